package za.co.garvevan.persistence.rating.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

/**
 * Entity for the provident fund fringe benefit tax threshold per tax year
 */
@Entity
@Table(name ="TAX_THRESHOLD_PROVIDENT_FUND_FRINGE_BENEFIT", schema = "SRS")
@NamedQueries(
{
        // Takes the Integer tax year as ?1. Nothing in this mapping keeps tax years unique, so a
        // single-result read relies on the table holding one row per year.
        @NamedQuery(name = TaxTresholdProvidentFundFringeBenefit.GET_THRESHOLD_BY_TAXYEAR, query = "select object(o) from TaxTresholdProvidentFundFringeBenefit o where o.taxYear = ?1")
})
public class TaxTresholdProvidentFundFringeBenefit implements Serializable
{
	/**
	 * serialVersionUID of this entity for serialization
	 */
	private static final long serialVersionUID = 1L;
	
	public static final String  GET_THRESHOLD_BY_TAXYEAR= "getThresholdByTaxYear";
	
	// Filled by the database identity column, so it stays null until persisted.
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "OID")
    private Long oid;
	
	@Column(name = "TAX_YEAR")
    private Integer taxYear;
    
	// Compare BigDecimal amounts with compareTo, not equals: equals treats 1.0 and 1.00 as
	// different because their scales differ.
	@Column(name = "THRESHOLD")
    private BigDecimal threshold;
    
	// The field keeps the spelling remunetationPercentage, and the getter and setter follow it.
	// Only the column name is spelled REMUNERATION_PERCENTAGE.
	@Column(name = "REMUNERATION_PERCENTAGE")
    private BigDecimal remunetationPercentage;
    
    // This is a primitive boolean, so a new instance is false until set.
    @Column(name = "ENABLE_SMOOTHING")
    private boolean enableSmoothing;
	
	/**
	 * no-arg default constructor
	 */
	public TaxTresholdProvidentFundFringeBenefit()
	{
		// JPA needs a no-arg constructor to create instances when loading rows.
		super();
	}
    
    /**
     * @return the oid
     */
    public Long getOid()
    {
        return oid;
    }

    /**
     * @param oid the oid to set
     */
    public void setOid(Long oid)
    {
        this.oid = oid;
    }

    /**
     * @return the taxYear
     */
    public Integer getTaxYear()
    {
        return taxYear;
    }

    /**
     * @param taxYear the taxYear to set
     */
    public void setTaxYear(Integer taxYear)
    {
        this.taxYear = taxYear;
    }

    /**
     * @return the treshold
     */
    public BigDecimal getThreshold()
    {
        return threshold;
    }

    /**
     * @param treshold the treshold to set
     */
    public void setThreshold(BigDecimal treshold)
    {
        this.threshold = treshold;
    }

    /**
     * @return the remunetationPercentage
     */
    public BigDecimal getRemunetationPercentage() {
        return remunetationPercentage;
    }

    /**
     * @param remunetationPercentage the remunetationPercentage to set
     */
    public void setRemunetationPercentage(BigDecimal remunetationPercentage) {
        this.remunetationPercentage = remunetationPercentage;
    }

    /**
     * @return the enableSmoothing
     */
    public boolean isEnableSmoothing() {
        return enableSmoothing;
    }

    /**
     * @param enableSmoothing the enableSmoothing to set
     */
    public void setEnableSmoothing(boolean enableSmoothing) {
        this.enableSmoothing = enableSmoothing;
    }
}
