/*
 * JPA mapping of SRS.AGENCYPOOLINTEREST, read through getters only, with one named query that
 * returns every row ordered by id. The query name lives in a public constant so that callers can
 * refer to it without repeating the string.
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

/**
 * The persistent entity for the SRS.AGENCYPOOLINTEREST table: the interest rate of the agency
 * pool.
 */
@Entity
@Table(name = "AGENCYPOOLINTEREST", schema = "SRS")
@NamedQueries({
    // Ordering by id means a caller that keeps only the first result, for example with
    // setMaxResults(1), gets the row with the lowest id.
    @NamedQuery(name = AgencyPoolInterestEntity.GET_AGENCY_POOL_INTEREST_RATE, query = "SELECT object(o) FROM AgencyPoolInterestEntity o ORDER BY o.id")
})
public class AgencyPoolInterestEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    public static final String GET_AGENCY_POOL_INTEREST_RATE = "getAgencyPoolInterestRate";

    @Id
    @Column(name = "ID")
    private int id;

    @Column(name = "INTERESTRATE")
    private BigDecimal interestRate;

    public int getId() {
        return id;
    }

    public BigDecimal getInterestRate() {
        return interestRate;
    }
}
