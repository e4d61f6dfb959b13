/*
 * Adds kind, status reason and end date to the properties inherited from AgreementStatusFLO, as a
 * plain bean filled by query result mapping.
 */
package za.co.garvevan.persistence.agreement.entity.fastlane;

import java.util.Date;

/**
 * An agreement's kind, status, status reason and end date. Column labels: AGREEMENTNUMBER,
 * STATUSID, KIND, STATUSREASON, ENDDATE.
 */
public class AgreementStatusAndStatusReasonFLO extends AgreementStatusFLO {

    private static final long serialVersionUID = 1L;

    /**
     * kind is a primitive int and reads 0 until set; unlike statusReason and endDate it has no
     * null state.
     */
    private int kind;
    private String statusReason;
    private Date endDate;

    public int getKind() {
        return kind;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    public String getStatusReason() {
        return statusReason;
    }

    public void setStatusReason(String statusReason) {
        this.statusReason = statusReason;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }
}
