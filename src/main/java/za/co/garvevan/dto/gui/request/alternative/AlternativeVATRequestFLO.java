/*
 * Carries one VAT account entry's identifiers, amount and posting date as a mutable serializable
 * bean. Each getter returns the stored reference, and each setter replaces it without any check.
 */
package za.co.garvevan.dto.gui.request.alternative;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * A VAT account entry of a VAT payment, for an alternative VAT request.
 */
public class AlternativeVATRequestFLO implements Serializable {

    /**
     * Kept fixed so serialized instances stay readable after compatible field changes; changing
     * the value makes streams written earlier fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    private Long vatPaymentId;
    private Long accountEntryOid;
    private Long typeOid;
    private BigDecimal amount;
    /**
     * Date is mutable and getPostedDate hands out the stored instance itself, so a caller changing
     * the returned Date changes this entry too.
     */
    private Date postedDate;

    public Long getVatPaymentId() {
        return vatPaymentId;
    }

    public void setVatPaymentId(Long vatPaymentId) {
        this.vatPaymentId = vatPaymentId;
    }

    public Long getAccountEntryOid() {
        return accountEntryOid;
    }

    public void setAccountEntryOid(Long accountEntryOid) {
        this.accountEntryOid = accountEntryOid;
    }

    public Long getTypeOid() {
        return typeOid;
    }

    public void setTypeOid(Long typeOid) {
        this.typeOid = typeOid;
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
