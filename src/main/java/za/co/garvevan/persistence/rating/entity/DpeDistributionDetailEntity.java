/*
 * JPA entity for SRS.DPEDISTRIBUTIONDETAIL, where each row holds a factor and a payment schedule
 * version number keyed by a distribution detail version number. Named queries look rows up by key,
 * by exact factor or by payment schedule version, and only the key lookup is exposed as a
 * constant. The key has the same name and type as the distributionDetailVersionOid column of
 * DpeDistributionVersionEntity, so a value read there can be bound to the key query here.
 */
package za.co.garvevan.persistence.rating.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

@Entity
@Table(name = "DPEDISTRIBUTIONDETAIL", schema = "SRS")
@NamedQueries({
        // Only the key query has a constant. The other names must be typed exactly as these
        // literals, and each query's parameter name must match the one bound by the caller.
        @NamedQuery(name = "DpedistributiondetailEntity.findAll", query = "SELECT object(o) FROM DpeDistributionDetailEntity o"),
        @NamedQuery(name = "DpedistributiondetailEntity.findByDistributiondetailversionoid", query = "SELECT object(o) FROM DpeDistributionDetailEntity o WHERE o.distributiondetailversionoid = :distributiondetailversionoid"),
        @NamedQuery(name = "DpedistributiondetailEntity.findByFactor", query = "SELECT object(o) FROM DpeDistributionDetailEntity o WHERE o.factor = :factor"),
        @NamedQuery(name = "DpedistributiondetailEntity.findByPaymentscheduleversionoid", query = "SELECT object(o) FROM DpeDistributionDetailEntity o WHERE o.paymentscheduleversionoid = :paymentscheduleversionoid") })
public class DpeDistributionDetailEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Find distribution details using distribution version oid.
     */
    public static final String FIND_DISTRIBUTION_DETAIL_VERSION_OID = "DpedistributiondetailEntity.findByDistributiondetailversionoid";

    // Not generated: the caller must set the key before persisting. optional = false tells the
    // provider that the column never holds null.
    @Id
    @Basic(optional = false)
    @Column(name = "DISTRIBUTIONDETAILVERSIONOID")
    private Long distributiondetailversionoid;

    // The factor query matches this with SQL equality on the stored number.
    @Column(name = "FACTOR")
    private BigDecimal factor;

    // BigInteger holds schedule version numbers that exceed the long range.
    @Column(name = "PAYMENTSCHEDULEVERSIONOID")
    private BigInteger paymentscheduleversionoid;

    /**
     * Constructor.
     */
    public DpeDistributionDetailEntity() {
        super();
    }

    public Long getDistributiondetailversionoid() {
        return this.distributiondetailversionoid;
    }

    public void setDistributiondetailversionoid(final Long distributiondetailversionoid) {
        this.distributiondetailversionoid = distributiondetailversionoid;
    }

    public BigDecimal getFactor() {
        return this.factor;
    }

    public void setFactor(final BigDecimal factor) {
        this.factor = factor;
    }

    public BigInteger getPaymentscheduleversionoid() {
        return this.paymentscheduleversionoid;
    }

    public void setPaymentscheduleversionoid(final BigInteger paymentscheduleversionoid) {
        this.paymentscheduleversionoid = paymentscheduleversionoid;
    }

}
