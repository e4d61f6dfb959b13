/*
 * Carries a party's agreement number, licence number, identity value and identity type through
 * plain getters and setters. It can be passed around as the IPartyAgmtIdAndFAISNumberFLO interface
 * it implements.
 */
package za.co.garvevan.persistence.party.entity.fastlane;

import za.co.garvevan.interfaces.party.IPartyAgmtIdAndFAISNumberFLO;

public class PartyAgmtIdAndFAISNumberFLO implements IPartyAgmtIdAndFAISNumberFLO {

    private Long agmtNumber;

    private String faisLicenceNumber;

    private String partyID;

    /**
     * The identity type is a Long code, kept apart from the partyID string it describes. Both stay
     * null until set.
     */
    private Long partyIDType;

    public Long getAgmtNumber() {
        return agmtNumber;
    }

    public void setAgmtNumber(Long agmtNumber) {
        this.agmtNumber = agmtNumber;
    }

    public String getFaisLicenceNumber() {
        return faisLicenceNumber;
    }

    public void setFaisLicenceNumber(String faisLicenceNumber) {
        this.faisLicenceNumber = faisLicenceNumber;
    }

    public String getPartyID() {
        return partyID;
    }

    public void setPartyID(String partyID) {
        this.partyID = partyID;
    }

    public Long getPartyIDType() {
        return partyIDType;
    }

    public void setPartyIDType(Long partyIDType) {
        this.partyIDType = partyIDType;
    }
}
