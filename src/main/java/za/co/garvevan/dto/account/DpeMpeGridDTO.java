/*
 * Holds one released money provision element for display and logging, as a mutable Serializable
 * bean with plain accessors and no interface. Unlike the other account DTOs, it uses Double for
 * the amount and java.sql.Timestamp for the due date, so values taken from a BigDecimal or a plain
 * Date must be converted.
 */
package za.co.garvevan.dto.account;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * One released money provision element as shown in the grid and written to the release log.
 */
public class DpeMpeGridDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long mpeOid;
    /**
     * A boxed Double: it can be null, and its value is binary floating point rather than an exact
     * decimal.
     */
    private Double amount;
    private Integer numOfMonths;
    private Timestamp dueDate;
    private String policyReference;
    private Long srsId;

    public Long getMpeOid() {
        return mpeOid;
    }

    public void setMpeOid(Long mpeOid) {
        this.mpeOid = mpeOid;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public Integer getNumOfMonths() {
        return numOfMonths;
    }

    public void setNumOfMonths(Integer numOfMonths) {
        this.numOfMonths = numOfMonths;
    }

    public Timestamp getDueDate() {
        return dueDate;
    }

    public void setDueDate(Timestamp dueDate) {
        this.dueDate = dueDate;
    }

    public String getPolicyReference() {
        return policyReference;
    }

    public void setPolicyReference(String policyReference) {
        this.policyReference = policyReference;
    }

    public Long getSrsId() {
        return srsId;
    }

    public void setSrsId(Long srsId) {
        this.srsId = srsId;
    }

}
