package za.co.garvevan.persistence.rating.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

/**
 * Distribution Kind Group Rates.
 */
@Entity
@Table(name = "DISTRIBUTIONKIND_GROUP_RATES", schema = "SRS")
@NamedQueries({
        // Parameters for the group and template queries bind to Integer fields. Each row maps to
        // one entity keyed by id, so the DISTINCT query returns each stored row once.
        @NamedQuery(name = "FIND_ALL", query = "SELECT object(o) "
                + "from DistributionKindGroupRatesEntity o"),
        @NamedQuery(name = DistributionKindGroupRatesEntity.NAMED_QUERY_FINDBY_DISTRIBUTION_KIND_GROUP, query = "SELECT object(o) FROM DistributionKindGroupRatesEntity o "
                + "WHERE o.distributionKindGroup = :distributionKindGroup"),
        @NamedQuery(name = DistributionKindGroupRatesEntity.NAMED_QUERY_GET_DISTINCT_OBJECTS, query = "SELECT DISTINCT object(o) FROM DistributionKindGroupRatesEntity o "),
        @NamedQuery(name = DistributionKindGroupRatesEntity.NAMED_QUERY_FINDBY_TEMPLATE_ID, query = "SELECT object(o) FROM DistributionKindGroupRatesEntity o "
                + "WHERE o.templateId = :templateId") })
public class DistributionKindGroupRatesEntity implements Serializable {

    // Fixed serialization id. Changing it breaks deserialization of previously serialized
    // instances.
    private static final long serialVersionUID = 1L;

    /**
     * Query name for selecting DistributionKindGroupRatesEntity entries
     * by distribution kind group.
     */
    public static final String NAMED_QUERY_FINDBY_DISTRIBUTION_KIND_GROUP = "DistributionKindGroupRatesEntity.findByDkg";
    /**
     * Find DistributionKindGroupRatesEntity with templateID.
     */
    public static final String NAMED_QUERY_FINDBY_TEMPLATE_ID = "DistributionKindGroupRatesEntity.findByTemplateID";

    /**
     * Get DISTINCT DistributionKindGroupRatesEntity objects.
     */
    public static final String NAMED_QUERY_GET_DISTINCT_OBJECTS = "DistributionKindGroupRatesEntity.getDistinctObjects";

    /**
     * The primary key of the table DistributionKindGroupRatesEntity.
     */
    @Id
    @Column(name = "ID")
    private long id;

    // TEMPLATE_ID may be NULL and then reads as null. NAMED_QUERY_FINDBY_TEMPLATE_ID filters on
    // this field.
    @Column(name = "TEMPLATE_ID")
    private Integer templateId;

    @Column(name = "DISTRIBUTION_KIND_GROUP")
    private Integer distributionKindGroup;

    @Column(name = "DISTRIBUTION_KIND_GROUP_REFERENCE")
    private Integer distributionKindGroupReference;

    // Exact decimal factor. A value such as 0.125 is kept without rounding.
    @Column(name = "DISTRIBUTION_FACTOR")
    private BigDecimal distributionFactor;

    // This is an Integer here, while the default schedule in DistributionKindGroupMappingEntity is
    // a BigInteger. Values from there above Integer.MAX_VALUE do not fit.
    @Column(name = "DISTRIBUTION_SCHEDULE")
    private Integer distributionSchedule;

    // The persistence provider needs this no-argument constructor to instantiate rows.
    public DistributionKindGroupRatesEntity() {
        super();
    }

    /**
     * Get ID.
     * 
     * @return long
     */
    public long getId() {
        return this.id;
    }

    /**
     * Set ID.
     * 
     * @param id
     *            of the DistributionKindGroupRatesEntity record
     */
    public void setId(final long id) {
        // No generator is declared for id, so a new record must get a unique value here before it
        // is persisted. An id that is never set stays 0.
        this.id = id;
    }

    /**
     * Get TemplateId.
     * 
     * @return Integer
     */
    public Integer getTemplateId() {
        return this.templateId;
    }

    /**
     * Set the TemplateId.
     * 
     * @param templateId
     *            of the DistributionKindGroupRatesEntity record
     */
    public void setTemplateId(final Integer templateId) {
        this.templateId = templateId;
    }

    /**
     * Get DistributionKindGroup.
     * 
     * @return Integer
     */
    public Integer getDistributionKindGroup() {
        return this.distributionKindGroup;
    }

    /**
     * Set the DistributionKindGroup.
     * 
     * @param distributionKindGroup
     *            of the DistributionKindGroupRatesEntity record
     */
    public void setDistributionKindGroup(final Integer distributionKindGroup) {
        this.distributionKindGroup = distributionKindGroup;
    }

    /**
     * Get DistributionKindGroupReference.
     * 
     * @return Integer
     */
    public Integer getDistributionKindGroupReference() {
        return this.distributionKindGroupReference;
    }

    /**
     * Set the DistributionKindGroupReference.
     * 
     * @param distributionKindGroupReference
     *            of the DistributionKindGroupRatesEntity record
     */
    public void setDistributionKindGroupReference(final Integer distributionKindGroupReference) {
        this.distributionKindGroupReference = distributionKindGroupReference;
    }

    /**
     * Get DistributionFactor.
     * 
     * @return BigDecimal
     */
    public BigDecimal getDistributionFactor() {
        return this.distributionFactor;
    }

    /**
     * Set the DistributionFactor.
     * 
     * @param distributionFactor
     *            of the DistributionKindGroupRatesEntity record
     */
    public void setDistributionFactor(final BigDecimal distributionFactor) {
        this.distributionFactor = distributionFactor;
    }

    /**
     * Get DistributionSchedule.
     * 
     * @return Integer
     */
    public Integer getDistributionSchedule() {
        return this.distributionSchedule;
    }

    /**
     * Set the DistributionSchedule.
     * 
     * @param distributionSchedule
     *            of the DistributionKindGroupRatesEntity record
     */
    public void setDistributionSchedule(final Integer distributionSchedule) {
        this.distributionSchedule = distributionSchedule;
    }

}
