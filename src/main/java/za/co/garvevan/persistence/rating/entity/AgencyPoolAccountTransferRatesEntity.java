/*
 * Maps rows of SRS.AGENCYPOOLACCOUNTTRANSFERRATES. Each row gives an into-pool rate and a pool
 * draw rate for one pair of tenure and group id, and one named query looks a row up by that pair.
 * Rates are BigDecimal, so they are held as exact decimals rather than doubles.
 */
package za.co.garvevan.persistence.rating.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

@Entity
@Table(name = "AGENCYPOOLACCOUNTTRANSFERRATES", schema = "SRS")
@NamedQueries(value = { @NamedQuery(name = AgencyPoolAccountTransferRatesEntity.GET_RATE_BY_TENURE_AQCGROUDID, 
                                    query = "select object(o) from AgencyPoolAccountTransferRatesEntity o where o.tenure = ?1 and o.aqcGroupId = ?2")
})
public class AgencyPoolAccountTransferRatesEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    // The query binds tenure as parameter 1 and the group id as parameter 2; the local manager
    // interface returns one entity for this pair.
    public final static String GET_RATE_BY_TENURE_AQCGROUDID = "SRS.GetRateByTenureAQCGroup";

    
    // The key is the ID column alone; tenure and group id are plain columns used only in the
    // query.
    @Column(name = "ID")
    @Id
    private Integer id;
    
    // Tenure is compared as a string, so the caller's value must equal the stored text exactly.
    @Column(name = "TENURE")
    private String tenure;

    @Column(name = "AQCGROUPID")
    private int aqcGroupId;

    @Column(name = "INTOPOOLRATE")
    private BigDecimal intoPoolRate;

    @Column(name = "POOLDRAWRATE")
    private BigDecimal poolDrawRate;

    /**
     * @return the tenure
     */
    public String getTenure() {
        return tenure;
    }

    /**
     * @return the aqcGroupId
     */
    public int getAqcGroupId() {
        return aqcGroupId;
    }

    /**
     * @param aqcGroupId the aqcGroupId to set
     */
    public void setAqcGroupId(Integer aqcGroupId) {
        // Unboxes the Integer argument into the int field, so passing null throws
        // NullPointerException.
        this.aqcGroupId = aqcGroupId;
    }

    /**
     * @return the intoPoolRate
     */
    public BigDecimal getIntoPoolRate() {
        return intoPoolRate;
    }

    /**
     * @param intoPoolRate the intoPoolRate to set
     */
    public void setIntoPoolRate(BigDecimal intoPoolRate) {
        this.intoPoolRate = intoPoolRate;
    }

    /**
     * @return the poolDrawRate
     */
    public BigDecimal getPoolDrawRate() {
        return poolDrawRate;
    }

    /**
     * @param poolDrawRate the poolDrawRate to set
     */
    public void setPoolDrawRate(BigDecimal poolDrawRate) {
        this.poolDrawRate = poolDrawRate;
    }

    /**
     * @param tenure the tenure to set
     */
    public void setTenure(String tenure) {
        this.tenure = tenure;
    }

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

}
