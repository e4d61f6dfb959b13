/*
 * Holds one licence category record for a party registration: its oid, category type, start dates,
 * two int flags and a registration status code. It has only plain getters and setters. The fields
 * carry no access modifier, so other classes in this package can read and write them directly
 * without the accessors.
 */
package za.co.garvevan.persistence.party.entity.fastlane;

import java.io.Serializable;
import java.util.Date;

public class FaisLicenceCategoryFLO implements Serializable {

    /**
     * Fixed so that serialized instances stay readable after compatible changes to the class.
     * Altering it makes previously serialized forms fail to deserialize.
     */
    private static final long serialVersionUID = -5360012912744188879L;

    long oid;

    /**
     * The only boxed field apart from the two Dates. It stays null until set, whereas the
     * primitive fields default to 0.
     */
    Long categoryTypeId;

    Date categoryStartDate;

    /**
     * Kept as an int, not a boolean. isAdvisor returns this int unchanged, so callers compare it
     * themselves, and it reads 0 until set.
     */
    int  advisor;

    Date advisorStartDate;

    int  intermediary;

    Date intermediaryStartDate;

    long partyRegistrationAnchor;

    int registrationStatusCode;

    public int  isAdvisor() {
        return advisor;
    }

    public void setAdvisor(int advisor) {
        this.advisor = advisor;
    }

    public Date getAdvisorStartDate() {
        return advisorStartDate;
    }

    public void setAdvisorStartDate(Date advisorStartDate) {
        this.advisorStartDate = advisorStartDate;
    }

    public Long getCategoryTypeId() {
        return categoryTypeId;
    }

    public void setCategoryTypeId(Long categoryTypeId) {
        this.categoryTypeId = categoryTypeId;
    }

    public Date getCategoryStartDate() {
        return categoryStartDate;
    }

    public void setCategoryStartDate(Date categoryStartDate) {
        this.categoryStartDate = categoryStartDate;
    }

    public int  isIntermediary() {
        return intermediary;
    }

    public void setIntermediary(int intermediary) {
        this.intermediary = intermediary;
    }

    public Date getIntermediaryStartDate() {
        return intermediaryStartDate;
    }

    public void setIntermediaryStartDate(Date intermediaryStartDate) {
        this.intermediaryStartDate = intermediaryStartDate;
    }

    public long getOid() {
        return oid;
    }

    public void setOid(long oid) {
        this.oid = oid;
    }

    public long getPartyRegistrationAnchor() {
        return partyRegistrationAnchor;
    }

    public void setPartyRegistrationAnchor(long partyRegistrationAnchor) {
        this.partyRegistrationAnchor = partyRegistrationAnchor;
    }

    public int getRegistrationStatusCode() {
        return registrationStatusCode;
    }

    public void setRegistrationStatusCode(int registrationStatusCode) {
        this.registrationStatusCode = registrationStatusCode;
    }
}
