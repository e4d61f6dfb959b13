package za.co.garvevan.dto.agreement;

import java.io.Serializable;

import za.co.garvevan.interfaces.agreements.IAgreementCodesFLO;

/**
 * The external codes of one agreement (object id). Used as a query result class, so each column
 * label is the name of one field.
 */
public class AgreementCodesDTO implements IAgreementCodesFLO, Serializable {

    private static final long serialVersionUID = 1L;
    private Long objectId;
    private Long consultantCode;
    private String compassCode;
    private String libertyActiveCode;
    private String medschemeCode;
    private String providentFundNumber;
    private String properAgreementCode;
    private String stanlibLinkedBusinessCode;
    private String stanlibUnitTrustCode;
    private String lcbQuantumCode;
    private String standardBankBondAccountNumber1;
    private String standardBankBondAccountNumber2;
    private String standardBankBondAccountNumber3;
    private String standardBankBondAccountNumber4;
    private String standardBankBondAccountNumber5;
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

    public String getCompassCode() {
        return compassCode;
    }

    public void setCompassCode(String compassCode) {
        this.compassCode = compassCode;
    }

    public String getLibertyActiveCode() {
        return libertyActiveCode;
    }

    public void setLibertyActiveCode(String libertyActiveCode) {
        this.libertyActiveCode = libertyActiveCode;
    }

    public String getMedschemeCode() {
        return medschemeCode;
    }

    public void setMedschemeCode(String medschemeCode) {
        this.medschemeCode = medschemeCode;
    }

    public String getProvidentFundNumber() {
        return providentFundNumber;
    }

    public void setProvidentFundNumber(String providentFundNumber) {
        this.providentFundNumber = providentFundNumber;
    }

    public String getProperAgreementCode() {
        return properAgreementCode;
    }

    public void setProperAgreementCode(String properAgreementCode) {
        this.properAgreementCode = properAgreementCode;
    }

    public String getStanlibLinkedBusinessCode() {
        return stanlibLinkedBusinessCode;
    }

    public void setStanlibLinkedBusinessCode(String stanlibLinkedBusinessCode) {
        this.stanlibLinkedBusinessCode = stanlibLinkedBusinessCode;
    }

    public String getStanlibUnitTrustCode() {
        return stanlibUnitTrustCode;
    }

    public void setStanlibUnitTrustCode(String stanlibUnitTrustCode) {
        this.stanlibUnitTrustCode = stanlibUnitTrustCode;
    }

    public String getLcbQuantumCode() {
        return lcbQuantumCode;
    }

    public void setLcbQuantumCode(String lcbQuantumCode) {
        this.lcbQuantumCode = lcbQuantumCode;
    }

    public String getStandardBankBondAccountNumber1() {
        return standardBankBondAccountNumber1;
    }

    public void setStandardBankBondAccountNumber1(String standardBankBondAccountNumber1) {
        this.standardBankBondAccountNumber1 = standardBankBondAccountNumber1;
    }

    public String getStandardBankBondAccountNumber2() {
        return standardBankBondAccountNumber2;
    }

    public void setStandardBankBondAccountNumber2(String standardBankBondAccountNumber2) {
        this.standardBankBondAccountNumber2 = standardBankBondAccountNumber2;
    }

    public String getStandardBankBondAccountNumber3() {
        return standardBankBondAccountNumber3;
    }

    public void setStandardBankBondAccountNumber3(String standardBankBondAccountNumber3) {
        this.standardBankBondAccountNumber3 = standardBankBondAccountNumber3;
    }

    public String getStandardBankBondAccountNumber4() {
        return standardBankBondAccountNumber4;
    }

    public void setStandardBankBondAccountNumber4(String standardBankBondAccountNumber4) {
        this.standardBankBondAccountNumber4 = standardBankBondAccountNumber4;
    }

    public String getStandardBankBondAccountNumber5() {
        return standardBankBondAccountNumber5;
    }

    public void setStandardBankBondAccountNumber5(String standardBankBondAccountNumber5) {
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
