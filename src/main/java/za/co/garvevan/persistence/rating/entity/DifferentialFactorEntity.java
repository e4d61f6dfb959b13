/*
 * Holds one differential-factor row per advisor segment, product type and AQC value. Each row
 * carries the premium discount, deferred and upfront commission settings, PCR enhancement and
 * clawback periods, and a start and end date that bound when it applies. A row links to its
 * segment through a one-to-one association and stores the product as an enum ordinal. Callers pick
 * a named query by the constants below; the product-segment-AQC query returns only rows in force
 * on the database's current date. A version timestamp guards concurrent updates through optimistic
 * locking.
 */
package za.co.garvevan.persistence.rating.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Timestamp;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Version;

import za.co.garvevan.interfaces.rating.difffactor.AQCProductType;

/**
 * Entity to store differential factor values per advisor segment, product
 * and AQC.
 */
@Entity
@Table(name = "DIFF_FACTOR", schema = "SRS")
@NamedQueries({
    // The segment queries filter on the segment's id rather than the entity, so callers pass that
    // id. The broadcast query sorts by segment name and then by AQC value.
    @NamedQuery(name = DifferentialFactorEntity.DIFF_FACTOR_FINDALL,
            query = "SELECT object(o) from DifferentialFactorEntity o"),
    @NamedQuery(name = DifferentialFactorEntity.DIFF_FACTOR_FINDALL_FOR_BROADCAST,
            query = "SELECT object(o) from DifferentialFactorEntity o order by o.segmentNameEntity.segmentName, o.aqcValue"),
    @NamedQuery(name = DifferentialFactorEntity.DIFF_FACTOR_FIND_BY_INDEX, 
            query = "SELECT object(o) from DifferentialFactorEntity o where o.id = ?1"),
    @NamedQuery(name = DifferentialFactorEntity.DIFF_FACTOR_FIND_BY_SEGMENT, 
            query = "SELECT object(o) from DifferentialFactorEntity o where o.segmentNameEntity.id = ?1"),
    @NamedQuery(name = DifferentialFactorEntity.DIFF_FACTOR_FIND_BY_SEGMENT_AQCAPP, 
            query = "SELECT object(o) from DifferentialFactorEntity o where o.segmentNameEntity.id = ?1 and o.aqcAppCode = ?2"),
    @NamedQuery(name = DifferentialFactorEntity.DIFF_FACTOR_FIND_FOR_PRODUCT_SEGMENT_AQC, 
            query = "SELECT object(o) from DifferentialFactorEntity o " +
        		    "where o.productEntity = ?1 and o.segmentNameEntity.id = ?2 and o.aqcValue = ?3 " +
        		    "  and o.startDate <= current_date and (o.endDate is null or o.endDate > current_date)")
})
public class DifferentialFactorEntity implements Serializable
{
	private static final long serialVersionUID = 1L;

	// Each constant is the key passed to createNamedQuery and must match a name attribute above.
	// Named-query names share one namespace across the persistence unit.
	public static final String DIFF_FACTOR_FINDALL = "DiffFactorFindAll";
    public static final String DIFF_FACTOR_FIND_BY_INDEX = "DiffFactorFind_byIndex";
    public static final String DIFF_FACTOR_FIND_BY_SEGMENT = "DiffFactorFind_bySegment";
    public static final String DIFF_FACTOR_FIND_BY_SEGMENT_AQCAPP = "DiffFactorFind_bySegmentAndAqcApp";
    public static final String DIFF_FACTOR_FINDALL_FOR_BROADCAST = "DiffFactorFindAll_orderedForBroadcast";
    public static final String DIFF_FACTOR_FIND_FOR_PRODUCT_SEGMENT_AQC = "DiffFactor.findFactorByProductSegmentAQC";
 
    // The database assigns this on insert, so a new entity's id is null until it is persisted and
    // flushed.
    @Id
    @Column(name = "AQC_INDEX")
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer id;
    
	@Column(name = "AQC")
	private String aqcValue;
	
	// Join column advisor_segment holds the segment key. A row with no segment never matches the
	// segment-filtered queries.
	@OneToOne
	@JoinColumn(name = "advisor_segment")
	private SegmentNameEntity segmentNameEntity;
	
	// The enum is stored as its ordinal, so reordering or inserting constants in AQCProductType
	// changes which product existing rows map to. The product query binds an AQCProductType
	// constant as ?1.
	@Column(name = "AQC_PRODUCT_CODE")
	@Enumerated(EnumType.ORDINAL)
	private AQCProductType productEntity;

	// The segment and app-code query matches this primitive int as ?2; an unset value reads 0.
	@Column(name = "AQC_APP_CODE")
    private int aqcAppCode;

	// Money and percentage values use BigDecimal and read as null when the column is null.
	@Column(name = "PREM_DISC_PERCENT")
	private BigDecimal premiumDiscountPercent;
    
    @Column(name = "DEF_COMM_PERCENT")
	private BigDecimal deferredCommPercent;
    
    // These periods are boxed Integers: a null column reads as null, and unboxing it throws
    // NullPointerException.
    @Column(name = "DEF_PERIOD_YRS")
	private Integer deferredPeriodInYrs;
    
    @Column(name = "MONTH_PREM_AF")
	private BigDecimal monthPremiumAFactor;
    
    @Column(name = "PCR_ENH_PERCENT")
	private BigDecimal pcrEnhancementPercent;

    @Column(name = "MAX_UPFRONT_COMM_PERCENT")
	private BigDecimal maxUpfrontCommPercent;

	@Column(name = "MAX_COMM_TERM_YRS")
	private Integer maxCommTermYrs;
	
	@Column(name = "UPFRONT_COMM_CLAWBACK_YRS")
	private Integer upfrontCommClawbackInYrs;
	
	@Column(name = "PCR_CLAWBACK_MNTHS")
	private Integer pcrClawbackInMonths;
	
	// java.sql.Date needs no @Temporal. In the product query, a null start date fails the
	// comparison with current_date, so such a row is never returned.
	@Column(name = "START_DATE")
	private Date startDate;
	
	// A null end date leaves the row open-ended in the product query. A row whose end date equals
	// today is already excluded, because the end must be strictly later.
	@Column(name = "END_DATE")
	private Date endDate;
	
    // stored as "Y"/"N" rather than a true boolean
    @Column(name = "COMPETITOR_DISCOUNT")
    private String competitorDiscount;

    // The provider sets and compares this version value on each update. If another transaction
    // changed the row first, the update fails with an optimistic-lock error instead of overwriting
    // that change.
    @Column(name = "ModificationTime")
	@Version
	@Temporal(TemporalType.TIMESTAMP)
    private Timestamp modificationTime;

    
    // JPA needs the no-argument constructor to create instances when it loads rows.
    public DifferentialFactorEntity() 
    {
		super();
	}

	public Timestamp getModificationTime()
	{
		return modificationTime;
	}

	// Application code should not change this on a managed entity, because the provider uses it
	// for the version check.
	public void setModificationTime(Timestamp modificationTime)
	{
		this.modificationTime = modificationTime;
	}

	// Returns null for an entity that has not yet been inserted.
	public Integer getId()
	{
		return id;
	}

	public void setId(Integer id)
	{
		this.id = id;
	}

	/**
	 * @return Returns the aqcValue.
	 */
	public String getAqcValue()
	{
		return aqcValue;
	}

	/**
	 * @param aqcValue The aqcValue to set.
	 */
	public void setAqcValue(String aqcValue)
	{
		this.aqcValue = aqcValue;
	}

	/**
	 * @return Returns the deferredCommPercent.
	 */
	public BigDecimal getDeferredCommPercent()
	{
		return deferredCommPercent;
	}

	/**
	 * @param defCommPercent The deferredCommPercent to set.
	 */
	public void setDeferredCommPercent(BigDecimal defCommPercent)
	{
		this.deferredCommPercent = defCommPercent;
	}

	/**
	 * @return Returns the deferredPeriodInYrs.
	 */
	public Integer getDeferredPeriodInYrs()
	{
		return deferredPeriodInYrs;
	}

	/**
	 * @param defPeriodInYrs The deferredPeriodInYrs to set.
	 */
	public void setDeferredPeriodInYrs(Integer defPeriodInYrs)
	{
		this.deferredPeriodInYrs = defPeriodInYrs;
	}

	/**
	 * @return Returns the endDate.
	 */
	public Date getEndDate()
	{
		return endDate;
	}

	/**
	 * @param endDate The endDate to set.
	 */
	public void setEndDate(Date endDate)
	{
		this.endDate = endDate;
	}

	/**
	 * @return Returns the maxCommTermYrs.
	 */
	public Integer getMaxCommTermYrs()
	{
		return maxCommTermYrs;
	}

	/**
	 * @param maxCommTermYrs The maxCommTermYrs to set.
	 */
	public void setMaxCommTermYrs(Integer maxCommTermYrs)
	{
		this.maxCommTermYrs = maxCommTermYrs;
	}

	/**
	 * @return Returns the maxUpfrontCommPercent.
	 */
	public BigDecimal getMaxUpfrontCommPercent()
	{
		return maxUpfrontCommPercent;
	}

	/**
	 * @param maxUpfrontCommPercent The maxUpfrontCommPercent to set.
	 */
	public void setMaxUpfrontCommPercent(BigDecimal maxUpfrontCommPercent)
	{
		this.maxUpfrontCommPercent = maxUpfrontCommPercent;
	}

	/**
	 * @return Returns the monthPremiumAFactor.
	 */
	public BigDecimal getMonthPremiumAFactor()
	{
		return monthPremiumAFactor;
	}

	/**
	 * @param monthPremAFactor The monthPremiumAFactor to set.
	 */
	public void setMonthPremiumAFactor(BigDecimal monthPremAFactor)
	{
		this.monthPremiumAFactor = monthPremAFactor;
	}

	/**
	 * @return Returns the pcrClawbackInMonths.
	 */
	public Integer getPcrClawbackInMonths()
	{
		return pcrClawbackInMonths;
	}

	/**
	 * @param pcrClawbackInMonths The pcrClawbackInMonths to set.
	 */
	public void setPcrClawbackInMonths(Integer pcrClawbackInMonths)
	{
		this.pcrClawbackInMonths = pcrClawbackInMonths;
	}

	/**
	 * @return Returns the pcrEnhancementPercent.
	 */
	public BigDecimal getPcrEnhancementPercent()
	{
		return pcrEnhancementPercent;
	}

	/**
	 * @param pcrEnhPercent The pcrEnhancementPercent to set.
	 */
	public void setPcrEnhancementPercent(BigDecimal pcrEnhPercent)
	{
		this.pcrEnhancementPercent = pcrEnhPercent;
	}

	/**
	 * @return Returns the premiumDiscountPercent.
	 */
	public BigDecimal getPremiumDiscountPercent()
	{
		return premiumDiscountPercent;
	}

	/**
	 * @param premDiscPercent The premiumDiscountPercent to set.
	 */
	public void setPremiumDiscountPercent(BigDecimal premDiscPercent)
	{
		this.premiumDiscountPercent = premDiscPercent;
	}

	/**
	 * @return Returns the startDate.
	 */
	public Date getStartDate()
	{
		return startDate;
	}

	/**
	 * @param startDate The startDate to set.
	 */
	public void setStartDate(Date startDate)
	{
		this.startDate = startDate;
	}

	/**
	 * @return Returns the upfrontCommClawbackInYrs.
	 */
	public Integer getUpfrontCommClawbackInYrs()
	{
		return upfrontCommClawbackInYrs;
	}

	/**
	 * @param upfrontCommClawbackInYrs The upfrontCommClawbackInYrs to set.
	 */
	public void setUpfrontCommClawbackInYrs(Integer upfrontCommClawbackInYrs)
	{
		this.upfrontCommClawbackInYrs = upfrontCommClawbackInYrs;
	}


	/**
     * @return Returns the segmentNameEntity.
     */
    public SegmentNameEntity getSegmentNameEntity()
    {
        return segmentNameEntity;
    }

    /**
     * @param anchorEntity The segmentNameEntity to set.
     */
    public void setSegmentNameEntity(SegmentNameEntity anchorEntity)
    {
        this.segmentNameEntity = anchorEntity;
    }

    /**
     * @return Returns the productEntity.
     */
    public AQCProductType getProductEntity()
    {
        return productEntity;
    }

    /**
     * @param productEntity The productEntity to set.
     */
    public void setProductEntity(AQCProductType productEntity)
    {
        this.productEntity = productEntity;
    }

	public int getAqcAppCode()
	{
		return aqcAppCode;
	}

	public void setAqcAppCode(int aqcAppCode)
	{
		this.aqcAppCode = aqcAppCode;
	}

    // True only when the stored text is non-null and begins with an upper-case Y: "Y" or "Yes"
    // give true, while "y", "N" and null give false.
    public boolean isCompetitorDiscount()
    {
        return competitorDiscount != null && competitorDiscount.startsWith("Y");
    }

    // Writes exactly "Y" or "N", so a value saved through this setter reads back the same through
    // isCompetitorDiscount.
    public void setCompetitorDiscount(boolean cd)
    {
        competitorDiscount = cd ? "Y" : "N";
    }
}
