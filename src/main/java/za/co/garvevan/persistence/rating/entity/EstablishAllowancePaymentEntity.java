/*
 * JPA entity for SRS.ESTABLISH_ALLOWANCE_PAY, a lookup table that maps a month-in-service number
 * to an earned percentage. Queries return the whole table or the row for one month.
 */
package za.co.garvevan.persistence.rating.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

/**
 * Establish Allowance Payment Table mapping class.
 *
 */
@Entity
@Table(name = "ESTABLISH_ALLOWANCE_PAY", schema = "SRS")
@NamedQueries({
        // Because the month is the primary key, the by-month query returns at most one row;
        // callers bind it positionally as parameter 1 with an int.
        @NamedQuery(name = EstablishAllowancePaymentEntity.FINDALL, query = "select object(o) from EstablishAllowancePaymentEntity o"),
        @NamedQuery(name = EstablishAllowancePaymentEntity.FIND_BY_MTH_OF_SVC, query = "select object(o) from EstablishAllowancePaymentEntity o where o.numMonthofService = ?1") })
public class EstablishAllowancePaymentEntity implements Serializable {

    private static final long serialVersionUID = 6583685142127057990L;

    public static final String FINDALL = "EstablishPay_findAll";

    public static final String FIND_BY_MTH_OF_SVC = "EstablishPay_findByMthOfService";

    // A primitive int, so a new instance has key 0 until it is set.
    @Id
    @Column(name = "MONTH_IN_SERVICE")
    private int numMonthofService;

    // Stored as a binary double, so decimal values such as 0.1 are approximate and should not be
    // compared with ==.
    @Column(name = "EARNED_PERCENT")
    private double earnedPercent;

    public double getEarnedPercent() {
        return this.earnedPercent;

    }

    public void setEarnedPercent(final double asEarnedPercent) {
        this.earnedPercent = asEarnedPercent;
    }

    public int getNumMonthofService() {
        return this.numMonthofService;
    }

    public void setNumMonthofService(final int asNumMonthofService) {
        this.numMonthofService = asNumMonthofService;
    }

}
