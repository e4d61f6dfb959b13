package za.co.garvevan.persistence.rating.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

/**
 * IncludeInManpowerReportingEntity
 * 
 * IncludeInManpowerReportingEntity represents the table IncludeInManpowerReporting
 * - The table contains inforamtion on the party and inforamtion on whether or not
 *  to include the party in the manpower reports.
 * 
 */
@Entity
@Table(name="INCLUDEINMANPOWERREPORTING", schema="SRS")
@NamedQueries({
         // Loads every row with no filter and no ordering, so the result grows with the table and
         // its order is not fixed.
         @NamedQuery(name="getIncludeInManpowerReportingDetails" 
                , query= "select object(o) from IncludeInManpowerReportingEntity o") 
    })
public class IncludeInManpowerReportingEntity implements Serializable {
	
	@Id
	@Column(name="OID")
	long oId;
	
	// The @Column names must match the table exactly as written here. The field names differ from
	// them and are what JPQL queries use.
	@Column(name="SRSPartyName")
	String srsPartyName;

	// This is a Boolean wrapper, so null means no value is stored, which is distinct from false.
	// Check for null before unboxing.
	@Column(name="InculdeInManpower")
	Boolean includeInManpower;

	public long getoId() {
		return oId;
	}

	public void setoId(long oId) {
		this.oId = oId;
	}

	public String getSrsPartyName() {
		return srsPartyName;
	}

	public void setSrsPartyName(String srsPartyName) {
		this.srsPartyName = srsPartyName;
	}

	public Boolean getIncludeInManpower() {
		return includeInManpower;
	}

	public void setIncludeInManpower(Boolean includeInManpower) {
		this.includeInManpower = includeInManpower;
	}

	
}
