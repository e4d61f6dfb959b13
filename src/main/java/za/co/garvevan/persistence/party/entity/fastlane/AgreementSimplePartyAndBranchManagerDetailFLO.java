/*
 * Carries a flat record of an agreement number, an advisor's name and identity details, and a
 * branch manager's name and contact details, through plain getters and setters. Nothing is
 * computed or checked. Each field is a reference type that stays null until its setter is called,
 * and the class is not declared Serializable.
 */
package za.co.garvevan.persistence.party.entity.fastlane;

public class AgreementSimplePartyAndBranchManagerDetailFLO {

    /**
     * Stored as a Long, so a missing agreement number reads as null rather than 0. Unboxing it
     * into a long in that case throws NullPointerException.
     */
    private Long agreementNo;

    private String advisorName;

    private String idnumber;

    private String idType;

    private String branchManagerName;

    private  String managersnumber;

    private String managerscellnumber;

    private String  managersEmail;

    public String getAdvisorName() {
        return advisorName;
    }

    public void setAdvisorName(String advisorName) {
        this.advisorName = advisorName;
    }

    public Long getAgreementNo() {
        return agreementNo;
    }

    public void setAgreementNo(Long agreementNo) {
        this.agreementNo = agreementNo;
    }

    public String getBranchManagerName() {
        return branchManagerName;
    }

    public void setBranchManagerName(String branchManagerName) {
        this.branchManagerName = branchManagerName;
    }

    public String getIdnumber() {
        return idnumber;
    }

    public void setIdnumber(String idnumber) {
        this.idnumber = idnumber;
    }

    public String getIdType() {
        return idType;
    }

    public void setIdType(String idType) {
        this.idType = idType;
    }

    public String getManagerscellnumber() {
        return managerscellnumber;
    }

    public void setManagerscellnumber(String managerscellnumber) {
        this.managerscellnumber = managerscellnumber;
    }

    public String getManagersEmail() {
        return managersEmail;
    }

    public void setManagersEmail(String managersEmail) {
        this.managersEmail = managersEmail;
    }

    public String getManagersnumber() {
        return managersnumber;
    }

    public void setManagersnumber(String managersnumber) {
        this.managersnumber = managersnumber;
    }
}
