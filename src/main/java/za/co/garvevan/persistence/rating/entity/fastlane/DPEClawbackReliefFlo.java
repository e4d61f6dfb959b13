/*
 * Holds one clawback relief row as a serializable bean: an id, a commission kind, a product
 * reference, an optional agreement kind and a payment scheduler value. It has no equality of its
 * own, so two instances compare equal only if they are the same object.
 */
package za.co.garvevan.persistence.rating.entity.fastlane;

import java.io.Serializable;

public class DPEClawbackReliefFlo implements Serializable {


    private static final long serialVersionUID = 1L;

    private long id;
    private long commissionKind;
    private long productReference;
    /**
     * The only boxed field, so agreement kind alone can be null; the primitives read 0 when unset.
     */
    private Long agreementKind;
    private int paymentScheduler;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getCommissionKind() {
        return commissionKind;
    }

    public void setCommissionKind(long commissionKind) {
        this.commissionKind = commissionKind;
    }

    public long getProductReference() {
        return productReference;
    }

    public void setProductReference(long productReference) {
        this.productReference = productReference;
    }

    public Long getAgreementKind() {
        return agreementKind;
    }

    public void setAgreementKind(Long agreementKind) {
        this.agreementKind = agreementKind;
    }

    public int getPaymentScheduler() {
        return paymentScheduler;
    }

    public void setPaymentScheduler(int paymentScheduler) {
        this.paymentScheduler = paymentScheduler;
    }


}
