package za.co.garvevan.persistence.agreement.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * JPA entity for AGREEMENT.APHAUMMANAGERFEE, one row per oid. No relationships are mapped, so
 * links to other rows are held only as raw Long ids.
 */
@Entity
@Table( name = "APHAUMMANAGERFEE", schema = "AGREEMENT" )
public class AphAumManagerFeeEntity implements Serializable
{
    private static final long serialVersionUID = 1L;

    /**
     * A primitive long, so a new instance has oid 0 rather than null. There is no generation
     * strategy, so the caller must set it before persisting.
     */
    @Column( name = "OID" )
    @Id
    private long oid;

    /**
     * These columns are boxed Long, so a NULL column reads back as null rather than 0. Check for
     * null before unboxing.
     */
    @Column( name = "INCENTIVE_OID" )
    private Long incentiveOid;

    @Column( name = "INCENTIVE_AGM" )
    private Long incentiveAgm;

    @Column( name = "RECORD_POLICY_INFO_ID" )
    private Long recordPolicyInfoId;

    @Column( name = "POLICY_INFO_AGM" )
    private Long policyInfoAgm;

    @Column( name = "CATEGORY_ID" )
    private Long categoryId;

    /**
     * @return the oid
     */
    public long getOid() {
        return oid;
    }

    /**
     * @param oid the oid to set
     */
    public void setOid(long oid) {
        this.oid = oid;
    }

    /**
     * @return the incentiveOid
     */
    public Long getIncentiveOid() {
        return incentiveOid;
    }

    /**
     * @param incentiveOid the incentiveOid to set
     */
    public void setIncentiveOid(Long incentiveOid) {
        this.incentiveOid = incentiveOid;
    }

    /**
     * @return the incentiveAgm
     */
    public Long getIncentiveAgm() {
        return incentiveAgm;
    }

    /**
     * @param incentiveAgm the incentiveAgm to set
     */
    public void setIncentiveAgm(Long incentiveAgm) {
        this.incentiveAgm = incentiveAgm;
    }

    /**
     * @return the recordPolicyInfoId
     */
    public Long getRecordPolicyInfoId() {
        return recordPolicyInfoId;
    }

    /**
     * @param recordPolicyInfoId the recordPolicyInfoId to set
     */
    public void setRecordPolicyInfoId(Long recordPolicyInfoId) {
        this.recordPolicyInfoId = recordPolicyInfoId;
    }

    /**
     * @return the policyInfoAgm
     */
    public Long getPolicyInfoAgm() {
        return policyInfoAgm;
    }

    /**
     * @param policyInfoAgm the policyInfoAgm to set
     */
    public void setPolicyInfoAgm(Long policyInfoAgm) {
        this.policyInfoAgm = policyInfoAgm;
    }

    /**
     * @return the categoryId
     */
    public Long getCategoryId() {
        return categoryId;
    }

    /**
     * @param categoryId the categoryId to set
     */
    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }
}
