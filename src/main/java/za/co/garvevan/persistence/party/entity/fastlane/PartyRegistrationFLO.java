/*
 * Holds a party registration summary: party anchor, agreement number, external reference, uacfId,
 * initials, full name, a status code and an external-update marker, all through plain getters and
 * setters. Several setters name their parameter differently from the field (idRegNum, partyId,
 * uacf), but each one just stores its argument in the matching field.
 */
package za.co.garvevan.persistence.party.entity.fastlane;

import java.io.Serializable;

public class PartyRegistrationFLO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long partyAnchor;

    private Long agreementNo;

    private String externalRef;

    private String uacfId;

    private String initials;

    private String fullName;

    /**
     * Both int fields default to 0 until set and can never be null, while the Long and String
     * fields read null until set.
     */
    private int regStatusCode;

    /**
     * Stored as an int rather than a boolean, and no meaning is given to its values here.
     */
    private int updatedByExternalSystem;

    public String getExternalRef() {
        return externalRef;
    }

    public void setExternalRef(String idRegNum) {
        this.externalRef = idRegNum;
    }

    public String getInitials() {
        return initials;
    }

    public void setInitials(String initials) {
        this.initials = initials;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public Long getPartyAnchor() {
        return partyAnchor;
    }

    public void setPartyAnchor(Long partyId) {
        this.partyAnchor = partyId;
    }

    public String getUacfId() {
        return uacfId;
    }

    public void setUacfId(String uacf) {
        this.uacfId = uacf;
    }

    public Long getAgreementNo() {
        return agreementNo;
    }

    public void setAgreementNo(Long agreementNo) {
        this.agreementNo = agreementNo;
    }

    public int getRegStatusCode() {
        return regStatusCode;
    }

    public void setRegStatusCode(int regStatusCode) {
        this.regStatusCode = regStatusCode;
    }

    public int getUpdatedByExternalSystem() {
        return updatedByExternalSystem;
    }

    public void setUpdatedByExternalSystem(int updatedByExternalSystem) {
        this.updatedByExternalSystem = updatedByExternalSystem;
    }
}
