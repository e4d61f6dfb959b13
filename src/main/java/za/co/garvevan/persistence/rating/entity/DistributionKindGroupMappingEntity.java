/*
 * JPA entity for rows of SRS.DISTRIBUTIONKIND_GROUP_MAPPING. Each row pairs a distribution kind
 * group with a distribution kind, each with its own reference value. It also holds a default
 * factor with minimum and maximum factors, a default schedule, and two Short flag columns. Rows
 * come back either all at once or filtered by group through the named queries, and each column is
 * read and written through a plain getter and setter without validation. The ID is generated by
 * the database as an identity column, so a new instance carries 0 until it is inserted.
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

/**
 * Distribution Kind Group Mapping definition.
 */
@Entity
@Table(name = "DISTRIBUTIONKIND_GROUP_MAPPING", schema = "SRS")
@NamedQueries({
        // The first query returns every row unfiltered. The second binds the named parameter
        // distributionKindGroup and compares it with equality, so callers must set that exact
        // parameter name and refer to the query through the constant declared below; a null
        // argument matches no rows, because SQL equality with null is never true.
        @NamedQuery(name = "FIND_ALL", query = "SELECT object(o) "
                + "from DistributionKindGroupMappingEntity o"),
        @NamedQuery(name = DistributionKindGroupMappingEntity.DISTRIBUTIONKINDGROUPMAPPINGS_FINDBY_DISTRIBUTION_KIND_GROUP, query = "SELECT object(o) FROM DistributionKindGroupMappingEntity o "
                + "WHERE o.distributionKindGroup = :distributionKindGroup ") })
public class DistributionKindGroupMappingEntity implements Serializable {
    // Changing this value makes instances that were serialized earlier fail to deserialize with an
    // InvalidClassException.
    private static final long serialVersionUID = 1L;

    /**
     * Query name for selecting mappings by distribution kind group.
     */
    public static final String DISTRIBUTIONKINDGROUPMAPPINGS_FINDBY_DISTRIBUTION_KIND_GROUP = "DistributionkindGroupMappingEntity.findByDkg";

    /**
     * The primary key of the DistributionKindGroupMappingEntity object.
     */
    @Id
    @Column(name = "ID")
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private long id;

    // This is the column the by-group query filters on. As an Integer, a null column value loads
    // as null rather than 0.
    @Column(name = "DISTRIBUTION_KIND_GROUP")
    private Integer distributionKindGroup;

    // Stored exactly as given; the class never checks it against distributionKindGroup.
    @Column(name = "DISTRIBUTION_KIND_GROUP_REFERENCE")
    private Integer distributionKindGroupReference;

    // The Integer wrapper lets a null column load as null.
    @Column(name = "DISTRIBUTION_KIND")
    private Integer distributionKind;

    // Like the other reference column, it is stored as given with no link checked by this class.
    @Column(name = "DISTRIBUTION_KIND_REF")
    private Integer distributionKindReference;

    // Nothing here keeps the default between the minimum and maximum factors; any caller relying
    // on that range must check it itself. Compare these values with compareTo rather than equals,
    // because BigDecimal.equals also compares scale, so 1.0 and 1.00 are not equal.
    @Column(name = "DEFAULT_DISTRIBUTION_FACTOR")
    private BigDecimal defaultDistributionFactor;

    // Together with the maximum, this bounds the factor range; the setter accepts any value,
    // including null or one above the maximum.
    @Column(name = "MINUMUM_DISTRIBUTION_FACTOR")
    private BigDecimal minumumDistributionFactor;

    // No check against the minimum or the default is made when this is set.
    @Column(name = "MAXIMUM_DISTRIBUTION_FACTOR")
    private BigDecimal maximumDistributionFactor;

    // Held as a BigInteger, so values beyond the long range load without overflow.
    @Column(name = "DEFAULT_DISTRIBUTION_SCHEDULE")
    private BigInteger defaultDistributionSchedule;

    // A raw Short flag with no boolean conversion, so callers must interpret the stored number
    // themselves.
    @Column(name = "DEFAULT_SCHEDULE_MAINTAINABLE")
    private Short defaultScheduleMaintainable;

    // A raw Short flag; null is kept as null.
    @Column(name = "DEFAULT_FACTOR_MAINTAINABLE")
    private Short defaultFactorMaintainable;

    // JPA needs a public or protected no-argument constructor to build instances when it loads
    // rows.
    public DistributionKindGroupMappingEntity() {
        super();
    }

    public long getId() {
        return this.id;
    }

    // With IDENTITY generation, the key is assigned on insert and written back by the provider, so
    // a value set here before persist has no effect on the key the database produces.
    public void setId(final long id) {
        this.id = id;
    }

    public Integer getDistributionKindGroup() {
        return this.distributionKindGroup;
    }

    public void setDistributionKindGroup(final Integer distributionKindGroup) {
        this.distributionKindGroup = distributionKindGroup;
    }

    public Integer getDistributionKindGroupReference() {
        return this.distributionKindGroupReference;
    }

    public void setDistributionKindGroupReference(final Integer distributionKindGroupReference) {
        this.distributionKindGroupReference = distributionKindGroupReference;
    }

    public Integer getDistributionKind() {
        return this.distributionKind;
    }

    public void setDistributionKind(final Integer distributionKind) {
        this.distributionKind = distributionKind;
    }

    public Integer getDistributionKindReference() {
        return this.distributionKindReference;
    }

    public void setDistributionKindReference(final Integer distributionKindReference) {
        this.distributionKindReference = distributionKindReference;
    }

    public BigDecimal getDefaultDistributionFactor() {
        return this.defaultDistributionFactor;
    }

    public void setDefaultDistributionFactor(final BigDecimal defaultDistributionFactor) {
        this.defaultDistributionFactor = defaultDistributionFactor;
    }

    public BigDecimal getMinumumDistributionFactor() {
        return this.minumumDistributionFactor;
    }

    public void setMinumumDistributionFactor(final BigDecimal minumumDistributionFactor) {
        this.minumumDistributionFactor = minumumDistributionFactor;
    }

    public BigDecimal getMaximumDistributionFactor() {
        return this.maximumDistributionFactor;
    }

    public void setMaximumDistributionFactor(final BigDecimal maximumDistributionFactor) {
        this.maximumDistributionFactor = maximumDistributionFactor;
    }

    public BigInteger getDefaultDistributionSchedule() {
        return this.defaultDistributionSchedule;
    }

    public void setDefaultDistributionSchedule(final BigInteger defaultDistributionSchedule) {
        this.defaultDistributionSchedule = defaultDistributionSchedule;
    }

    public Short getDefaultScheduleMaintainable() {
        return this.defaultScheduleMaintainable;
    }

    public void setDefaultScheduleMaintainable(final Short defaultScheduleMaintainable) {
        this.defaultScheduleMaintainable = defaultScheduleMaintainable;
    }

    public Short getDefaultFactorMaintainable() {
        return this.defaultFactorMaintainable;
    }

    public void setDefaultFactorMaintainable(final Short defaultFactorMaintainable) {
        this.defaultFactorMaintainable = defaultFactorMaintainable;
    }

}
