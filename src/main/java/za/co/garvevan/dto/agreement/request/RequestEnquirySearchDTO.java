/*
 * Collects the criteria of a request enquiry: id, agreement and role player lists; agreement kind,
 * status and request kinds; a date type with start and end dates; workflow, policy and product
 * references; and contribution, premium, commission, fund, product and info kind values. It only
 * stores these values, and RequestEnquiryDPESearchDTO extends it with further criteria.
 */
package za.co.garvevan.dto.agreement.request;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import za.co.garvevan.interfaces.agreements.requests.RequestKindType;
import za.co.garvevan.interfaces.agreements.requests.RequestStatusType;

/**
 * The search values of a request enquiry. A null value (or empty list) sets no condition.
 */
public class RequestEnquirySearchDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Lists are kept by reference: the setter stores the caller's list and the getter returns it.
     * Changing a list after setting it therefore changes these criteria.
     */
    private List<Long> requestIdList;
    private List<Long> agreementIdList;
    /**
     * Single-valued numeric criteria are Integer so that null can mean no condition; a primitive
     * int would default to 0 and could not express that.
     */
    private Integer agreementKind;
    private RequestStatusType requestStatus;
    private List<RequestKindType> requestKindList;
    /**
     * dateType picks which request date startDate and endDate apply to, through its SQL field
     * name. The three values are stored independently, and nothing here ties them together or puts
     * the two dates in order.
     */
    private RequestEnquiryDateType dateType;
    private Date startDate;
    private Date endDate;
    private List<Long> rolePlayerIdList;
    /**
     * This is the only primitive boolean criterion, so it is always true or false and defaults to
     * false. Unlike the object-typed criteria, it cannot be left unset.
     */
    private boolean searchRequestorRolePlayers;
    /**
     * workFlowNr and policyReference are stored exactly as given, with no trimming or case change
     * here.
     */
    private String workFlowNr;
    private String policyReference;
    private Integer productReference;
    private Integer contributionIncreaseIndicator;
    private Integer premiumFrequency;
    private Integer commissionKind;
    private Integer fundCode;
    private Integer productCode;
    /**
     * infoKind is a String while the other kind criteria are Integer, matching the String infoKind
     * carried by RequestEnquiryAUMRowDTO rows.
     */
    private String infoKind;

    public List<Long> getRequestIdList() {
        return requestIdList;
    }

    public void setRequestIdList(List<Long> requestIdList) {
        this.requestIdList = requestIdList;
    }

    public List<Long> getAgreementIdList() {
        return agreementIdList;
    }

    public void setAgreementIdList(List<Long> agreementIdList) {
        this.agreementIdList = agreementIdList;
    }

    public Integer getAgreementKind() {
        return agreementKind;
    }

    public void setAgreementKind(Integer agreementKind) {
        this.agreementKind = agreementKind;
    }

    public RequestStatusType getRequestStatus() {
        return requestStatus;
    }

    public void setRequestStatus(RequestStatusType requestStatus) {
        this.requestStatus = requestStatus;
    }

    public List<RequestKindType> getRequestKindList() {
        return requestKindList;
    }

    public void setRequestKindList(List<RequestKindType> requestKindList) {
        this.requestKindList = requestKindList;
    }

    public RequestEnquiryDateType getDateType() {
        return dateType;
    }

    public void setDateType(RequestEnquiryDateType dateType) {
        this.dateType = dateType;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public List<Long> getRolePlayerIdList() {
        return rolePlayerIdList;
    }

    public void setRolePlayerIdList(List<Long> rolePlayerIdList) {
        this.rolePlayerIdList = rolePlayerIdList;
    }

    public boolean isSearchRequestorRolePlayers() {
        return searchRequestorRolePlayers;
    }

    public void setSearchRequestorRolePlayers(boolean searchRequestorRolePlayers) {
        this.searchRequestorRolePlayers = searchRequestorRolePlayers;
    }

    public String getWorkFlowNr() {
        return workFlowNr;
    }

    public void setWorkFlowNr(String workFlowNr) {
        this.workFlowNr = workFlowNr;
    }

    public String getPolicyReference() {
        return policyReference;
    }

    public void setPolicyReference(String policyReference) {
        this.policyReference = policyReference;
    }

    public Integer getProductReference() {
        return productReference;
    }

    public void setProductReference(Integer productReference) {
        this.productReference = productReference;
    }

    public Integer getContributionIncreaseIndicator() {
        return contributionIncreaseIndicator;
    }

    public void setContributionIncreaseIndicator(Integer contributionIncreaseIndicator) {
        this.contributionIncreaseIndicator = contributionIncreaseIndicator;
    }

    public Integer getPremiumFrequency() {
        return premiumFrequency;
    }

    public void setPremiumFrequency(Integer premiumFrequency) {
        this.premiumFrequency = premiumFrequency;
    }

    public Integer getCommissionKind() {
        return commissionKind;
    }

    public void setCommissionKind(Integer commissionKind) {
        this.commissionKind = commissionKind;
    }

    public Integer getFundCode() {
        return fundCode;
    }

    public void setFundCode(Integer fundCode) {
        this.fundCode = fundCode;
    }

    public Integer getProductCode() {
        return productCode;
    }

    public void setProductCode(Integer productCode) {
        this.productCode = productCode;
    }

    public String getInfoKind() {
        return infoKind;
    }

    public void setInfoKind(String infoKind) {
        this.infoKind = infoKind;
    }
}
