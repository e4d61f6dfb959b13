/*
 * Holds the criteria of a DPE request enquiry. It adds DPE type, distribution kind, allocation
 * amount, two indicator flags, entry reference, month count and component kinds to the inherited
 * common criteria. It only stores these values and applies none of them itself.
 */
package za.co.garvevan.dto.agreement.request;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * The search values of a request enquiry over DPE requests: the common values and the DPE's own.
 */
public class RequestEnquiryDPESearchDTO extends RequestEnquirySearchDTO {

    private static final long serialVersionUID = 1L;

    private String dpeType;
    private Integer distributionKind;
    private BigDecimal allocAmount;
    /**
     * Both indicators are Boolean rather than boolean, so each has three states: true, false, and
     * null, which leaves that criterion unset.
     */
    private Boolean commissionBalanceIndicator;
    private Boolean growthPensionIndicator;
    private String entryRef;
    private Integer numberOfMonths;
    /**
     * The setter stores the caller's list and the getter returns that same list. A caller that
     * changes the list after setting it therefore changes these criteria too. An empty list, like
     * null, sets no condition.
     */
    private List<Integer> componentKindList;

    public String getDpeType() {
        return dpeType;
    }

    public void setDpeType(String dpeType) {
        this.dpeType = dpeType;
    }

    public Integer getDistributionKind() {
        return distributionKind;
    }

    public void setDistributionKind(Integer distributionKind) {
        this.distributionKind = distributionKind;
    }

    public BigDecimal getAllocAmount() {
        return allocAmount;
    }

    public void setAllocAmount(BigDecimal allocAmount) {
        this.allocAmount = allocAmount;
    }

    public Boolean getCommissionBalanceIndicator() {
        return commissionBalanceIndicator;
    }

    public void setCommissionBalanceIndicator(Boolean commissionBalanceIndicator) {
        this.commissionBalanceIndicator = commissionBalanceIndicator;
    }

    public Boolean getGrowthPensionIndicator() {
        return growthPensionIndicator;
    }

    public void setGrowthPensionIndicator(Boolean growthPensionIndicator) {
        this.growthPensionIndicator = growthPensionIndicator;
    }

    public String getEntryRef() {
        return entryRef;
    }

    public void setEntryRef(String entryRef) {
        this.entryRef = entryRef;
    }

    public Integer getNumberOfMonths() {
        return numberOfMonths;
    }

    public void setNumberOfMonths(Integer numberOfMonths) {
        this.numberOfMonths = numberOfMonths;
    }

    public List<Integer> getComponentKindList() {
        return componentKindList;
    }

    public void setComponentKindList(List<Integer> componentKindList) {
        this.componentKindList = componentKindList;
    }
}
