/*
 * Maps SRS.MCCVALUES rows keyed by an MCC code string. Each row holds a branch code, who captured
 * it, and an effective-from and effective-to date. The single named query, referenced through its
 * constant, finds the row for one code.
 */
package za.co.garvevan.persistence.rating.entity;

import java.io.Serializable;
import java.sql.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

@Entity
@Table(name="MCCVALUES", schema="SRS")
@NamedQueries({
    // Because mccCode is the primary key, this query returns at most one row.
    @NamedQuery(name = MCCCodeEntity.MCCDETAILS_WITHMCCCODE, query= "SELECT object(o) from MCCCodeEntity o where o.mccCode = ?1")
})

public class MCCCodeEntity implements Serializable {
    
    private static final long serialVersionUID = -1L;
    
    public static final String MCCDETAILS_WITHMCCCODE = "MCCDETAILS_WITHMCCCODE";
    
	@Id
	@Column(name="MCCCODE")
	private String mccCode;
	
	@Column(name="BRANCHCODE")
	private String branchCode;
	
	@Column(name="CAPTUREDBY")
	private String capturedBy;
	
	// These fields are java.sql.Date, the imported type, so callers must pass that type rather
	// than java.util.Date.
	@Column(name="EFFECTIVEFROM")
	private Date effectiveFrom;
	
	@Column(name="EFFECTIVETO")
	private Date effectiveTo;

    public String getMccCode() {
        return mccCode;
    }

    public void setMccCode(String mccCode) {
        this.mccCode = mccCode;
    }

    public String getBranchCode() {
        return branchCode;
    }

    public void setBranchCode(String branchCode) {
        this.branchCode = branchCode;
    }

    public String getCapturedBy() {
        return capturedBy;
    }

    public void setCapturedBy(String capturedBy) {
        this.capturedBy = capturedBy;
    }

    public Date getEffectiveFrom() {
        return effectiveFrom;
    }

    public void setEffectiveFrom(Date effectiveFrom) {
        this.effectiveFrom = effectiveFrom;
    }

    public Date getEffectiveTo() {
        return effectiveTo;
    }

    public void setEffectiveTo(Date effectiveTo) {
        this.effectiveTo = effectiveTo;
    }
	

}
