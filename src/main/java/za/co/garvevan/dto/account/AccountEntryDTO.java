/*
 * Carries one account entry as a mutable Serializable bean exposed through IAccountEntryFLO; each
 * setter stores its argument as given and each getter returns it, so the row's values pass through
 * unchanged. Every field is a boxed or reference type, so any of them can hold null and a missing
 * value is never turned into 0.
 */
package za.co.garvevan.dto.account;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import za.co.garvevan.interfaces.account.IAccountEntryFLO;

/**
 * One account entry row, read by the account entry queries (column labels match the setters).
 */
public class AccountEntryDTO implements IAccountEntryFLO, Serializable {

    private static final long serialVersionUID = 1L;

    private Long oid;
    private Long aeoid;
    private Long typeOid;
    private Integer productReference;
    private String externalReference;
    /**
     * A String, so the indicator keeps whatever text it is given; nothing here checks it against a
     * debit or credit code.
     */
    private String debitCreditIndicator;
    private Long moneyProvisionElementId;
    /**
     * BigDecimal keeps the amount's scale, so 10.50 stays 10.50 rather than becoming the double
     * 10.5.
     */
    private BigDecimal amount;
    /**
     * A mutable java.util.Date held by reference: a caller that changes the Date it passed in or
     * got back also changes this entry's date.
     */
    private Date postedDate;

    public Long getOid() {
        return oid;
    }

    public void setOid(Long oid) {
        this.oid = oid;
    }

    public Long getAeoid() {
        return aeoid;
    }

    public void setAeoid(Long aeoid) {
        this.aeoid = aeoid;
    }

    public Long getTypeOid() {
        return typeOid;
    }

    public void setTypeOid(Long typeOid) {
        this.typeOid = typeOid;
    }

    public Integer getProductReference() {
        return productReference;
    }

    public void setProductReference(Integer productReference) {
        this.productReference = productReference;
    }

    public String getExternalReference() {
        return externalReference;
    }

    public void setExternalReference(String externalReference) {
        this.externalReference = externalReference;
    }

    public String getDebitCreditIndicator() {
        return debitCreditIndicator;
    }

    public void setDebitCreditIndicator(String debitCreditIndicator) {
        this.debitCreditIndicator = debitCreditIndicator;
    }

    public Long getMoneyProvisionElementId() {
        return moneyProvisionElementId;
    }

    public void setMoneyProvisionElementId(Long moneyProvisionElementId) {
        this.moneyProvisionElementId = moneyProvisionElementId;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public Date getPostedDate() {
        return postedDate;
    }

    public void setPostedDate(Date postedDate) {
        this.postedDate = postedDate;
    }

}
