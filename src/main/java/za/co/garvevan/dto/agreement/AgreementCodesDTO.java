/*
 * Gathers an agreement's external codes into one mutable Serializable bean behind
 * IAgreementCodesFLO, keyed by the agreement's object id. Each code is read and written through
 * its own accessor pair with no checks, and any code the agreement lacks stays null. Most codes
 * are Long, while the provident fund number, the risk fund code and the last code are Strings, so
 * values with letters or leading zeros fit only in those three fields.
 */
package za.co.garvevan.dto.agreement;

import java.io.Serializable;

import za.co.garvevan.interfaces.agreements.IAgreementCodesFLO;

/**
 * The external codes of one agreement (object id). Used as a query result class, so each column
 * label is the name of one field.
 */
public class AgreementCodesDTO implements IAgreementCodesFLO, Serializable {

    /**
     * A fixed serialVersionUID lets older serialized forms still be read after a field is added,
     * with the new field null, but renaming or retyping a field breaks them.
     */
    private static final long serialVersionUID = 1L;
    private Long objectId;
    /**
     * Renaming any field breaks the query mapping unless the matching column label is renamed with
     * it.
     */
    private Long consultantCode;
    private Long compassCode;
    private Long libertyActiveCode;
    private Long medschemeCode;
    /**
     * A String, unlike the Long codes around it, so a value with a leading zero or with letters
     * keeps its exact text.
     */
    private String providentFundNumber;
    private Long properAgreementCode;
    private Long stanlibLinkedBusinessCode;
    private Long stanlibUnitTrustCode;
    private Long lcbQuantumCode;
    /**
     * The five bond account numbers are separate fields rather than a list, so an agreement holds
     * at most five, and each unset one reads null; a sixth would need a new field, getter, setter
     * and column.
     */
    private Long standardBankBondAccountNumber1;
    private Long standardBankBondAccountNumber2;
    private Long standardBankBondAccountNumber3;
    private Long standardBankBondAccountNumber4;
    private Long standardBankBondAccountNumber5;
    /**
     * This field and the one after it are Strings, like the provident fund number.
     */
    private String riskFundCode;
    private String stanlibOffshoreUnitTrustCode;

    @Override
    public Long getObjectId() {
        return objectId;
    }

    public void setObjectId(Long objectId) {
        this.objectId = objectId;
    }

    public Long getConsultantCode() {
        return consultantCode;
    }

    public void setConsultantCode(Long consultantCode) {
        this.consultantCode = consultantCode;
    }

    public Long getCompassCode() {
        return compassCode;
    }

    public void setCompassCode(Long compassCode) {
        this.compassCode = compassCode;
    }

    public Long getLibertyActiveCode() {
        return libertyActiveCode;
    }

    public void setLibertyActiveCode(Long libertyActiveCode) {
        this.libertyActiveCode = libertyActiveCode;
    }

    public Long getMedschemeCode() {
        return medschemeCode;
    }

    public void setMedschemeCode(Long medschemeCode) {
        this.medschemeCode = medschemeCode;
    }

    public String getProvidentFundNumber() {
        return providentFundNumber;
    }

    public void setProvidentFundNumber(String providentFundNumber) {
        this.providentFundNumber = providentFundNumber;
    }

    public Long getProperAgreementCode() {
        return properAgreementCode;
    }

    public void setProperAgreementCode(Long properAgreementCode) {
        this.properAgreementCode = properAgreementCode;
    }

    public Long getStanlibLinkedBusinessCode() {
        return stanlibLinkedBusinessCode;
    }

    public void setStanlibLinkedBusinessCode(Long stanlibLinkedBusinessCode) {
        this.stanlibLinkedBusinessCode = stanlibLinkedBusinessCode;
    }

    public Long getStanlibUnitTrustCode() {
        return stanlibUnitTrustCode;
    }

    public void setStanlibUnitTrustCode(Long stanlibUnitTrustCode) {
        this.stanlibUnitTrustCode = stanlibUnitTrustCode;
    }

    public Long getLcbQuantumCode() {
        return lcbQuantumCode;
    }

    public void setLcbQuantumCode(Long lcbQuantumCode) {
        this.lcbQuantumCode = lcbQuantumCode;
    }

    public Long getStandardBankBondAccountNumber1() {
        return standardBankBondAccountNumber1;
    }

    public void setStandardBankBondAccountNumber1(Long standardBankBondAccountNumber1) {
        this.standardBankBondAccountNumber1 = standardBankBondAccountNumber1;
    }

    public Long getStandardBankBondAccountNumber2() {
        return standardBankBondAccountNumber2;
    }

    public void setStandardBankBondAccountNumber2(Long standardBankBondAccountNumber2) {
        this.standardBankBondAccountNumber2 = standardBankBondAccountNumber2;
    }

    public Long getStandardBankBondAccountNumber3() {
        return standardBankBondAccountNumber3;
    }

    public void setStandardBankBondAccountNumber3(Long standardBankBondAccountNumber3) {
        this.standardBankBondAccountNumber3 = standardBankBondAccountNumber3;
    }

    public Long getStandardBankBondAccountNumber4() {
        return standardBankBondAccountNumber4;
    }

    public void setStandardBankBondAccountNumber4(Long standardBankBondAccountNumber4) {
        this.standardBankBondAccountNumber4 = standardBankBondAccountNumber4;
    }

    public Long getStandardBankBondAccountNumber5() {
        return standardBankBondAccountNumber5;
    }

    public void setStandardBankBondAccountNumber5(Long standardBankBondAccountNumber5) {
        this.standardBankBondAccountNumber5 = standardBankBondAccountNumber5;
    }

    public String getRiskFundCode() {
        return riskFundCode;
    }

    public void setRiskFundCode(String riskFundCode) {
        this.riskFundCode = riskFundCode;
    }

    public String getStanlibOffshoreUnitTrustCode() {
        return stanlibOffshoreUnitTrustCode;
    }

    public void setStanlibOffshoreUnitTrustCode(String stanlibOffshoreUnitTrustCode) {
        this.stanlibOffshoreUnitTrustCode = stanlibOffshoreUnitTrustCode;
    }
}
