/*
 * Maps rows of SRS.DISTRIBUTIONKIND_GROUP_DEFAULT_VALUES. Each row gives, for one integer
 * distribution-kind group, a default, minimum and maximum distribution factor, a default
 * distribution schedule number, a reference group number and two Short flags saying whether the
 * default schedule and the default factor are maintainable. Rows are listed with FIND_ALL or
 * filtered by group through the query named by the constant below.
 */
package za.co.garvevan.persistence.rating.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

/*
 * This class hold the default values of DistribKind commission groups.
 */

@Entity
@Table(name = "DISTRIBUTIONKIND_GROUP_DEFAULT_VALUES", schema = "SRS")
@NamedQueries({
        // FIND_ALL has no constant and is used as this literal. Named-query names are shared
        // across the persistence unit, so it must stay unique there.
        @NamedQuery(name = "FIND_ALL",
                query = "SELECT object(o) from DistributionKindGroupDefaultValuesEntity o"),
        @NamedQuery(name = DistributionKindGroupDefaultValuesEntity.DISTRIBUTION_KIND_GROUP_DEFAULT_VALUES_FIND_BY_DESCRIPTION_KIND,
        query = "SELECT object(o) FROM DistributionKindGroupDefaultValuesEntity o WHERE o.distributionKindGroup = :distributionKindGroup")})
/**
 * This entity represents the possible default values for various distribution kind groups.
 * 
 */
public class DistributionKindGroupDefaultValuesEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    // Unlike the positional queries on the other entities, the group query binds a named
    // parameter. Callers must call setParameter("distributionKindGroup", value) with an Integer,
    // and more than one row may come back for a group.
    public static final String DISTRIBUTION_KIND_GROUP_DEFAULT_VALUES_FIND_BY_DESCRIPTION_KIND = "DistributionKindGroupDefaultValuesEntity.findByDescriptionkind";

    // The database generates this on insert; as a primitive long it reads 0 until the row is
    // persisted and flushed.
    @Id
    @Column(name = "ID")
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private long id;

    // This is the value the group query matches, so a row with a null group is never returned by
    // it.
    @Column(name = "DISTRIBUTION_KIND_GROUP")
    private Integer distributionKindGroup;

    @Column(name = "DISTRIBUTION_KIND_GROUP_REFERENCE")
    private Integer distributionKindGroupReference;

    // These are nullable BigDecimals: a null column reads as null, not zero.
    @Column(name = "DEFAULT_DISTRIBUTION_FACTOR")
    private BigDecimal defaultDistributionFactor;

    @Column(name = "MINUMUM_DISTRIBUTION_FACTOR")
    private BigDecimal minumumDistributionFactor;

    @Column(name = "MAXIMUM_DISTRIBUTION_FACTOR")
    private BigDecimal maximumDistributionFactor;

    // A BigInteger holding the column's integer value; like the other boxed fields, it can be
    // null.
    @Column(name = "DEFAULT_DISTRIBUTION_SCHEDULE")
    private BigInteger defaultDistributionSchedule;

    // These are boxed Shorts: a null column reads as null, so unboxing one to short without a
    // check throws NullPointerException.
    @Column(name = "DEFAULT_SCHEDULE_MAINTAINABLE")
    private Short defaultScheduleMaintainable;

    @Column(name = "DEFAULT_FACTOR_MAINTAINABLE")
    private Short defaultFactorMaintainable;

    public long getId()
    {
        return id;
    }

    public void setId(long id)
    {
        this.id = id;
    }

    public Integer getDistributionKindGroup()
    {
        return distributionKindGroup;
    }

    public void setDistributionKindGroup(Integer distributionKindGroup)
    {
        this.distributionKindGroup = distributionKindGroup;
    }

    public Integer getDistributionKindGroupReference()
    {
        return distributionKindGroupReference;
    }

    public void setDistributionKindGroupReference(Integer distributionKindGroupReference)
    {
        this.distributionKindGroupReference = distributionKindGroupReference;
    }

    public BigDecimal getDefaultDistributionFactor()
    {
        return defaultDistributionFactor;
    }

    public void setDefaultDistributionFactor(BigDecimal defaultDistributionFactor)
    {
        this.defaultDistributionFactor = defaultDistributionFactor;
    }

    public BigDecimal getMinumumDistributionFactor()
    {
        return minumumDistributionFactor;
    }

    public void setMinumumDistributionFactor(BigDecimal minumumDistributionFactor)
    {
        this.minumumDistributionFactor = minumumDistributionFactor;
    }

    public BigDecimal getMaximumDistributionFactor()
    {
        return maximumDistributionFactor;
    }

    public void setMaximumDistributionFactor(BigDecimal maximumDistributionFactor)
    {
        this.maximumDistributionFactor = maximumDistributionFactor;
    }

    public BigInteger getDefaultDistributionSchedule() 
    {
		return defaultDistributionSchedule;
	}

	public void setDefaultDistributionSchedule(BigInteger defaultDistributionSchedule) 
	{
		this.defaultDistributionSchedule = defaultDistributionSchedule;
	}

	public Short getDefaultScheduleMaintainable()
    {
        return defaultScheduleMaintainable;
    }

    public void setDefaultScheduleMaintainable(Short defaultScheduleMaintainable)
    {
        this.defaultScheduleMaintainable = defaultScheduleMaintainable;
    }

    public Short getDefaultFactorMaintainable()
    {
        return defaultFactorMaintainable;
    }

    public void setDefaultFactorMaintainable(Short defaultFactorMaintainable)
    {
        this.defaultFactorMaintainable = defaultFactorMaintainable;
    }

}
