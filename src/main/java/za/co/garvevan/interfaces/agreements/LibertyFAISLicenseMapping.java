package za.co.garvevan.interfaces.agreements;

/**
 * The FAIS licence an agreement kind trades under: the licensed party and its licence number.
 */
public enum LibertyFAISLicenseMapping {

    LIBERTY(1L, "2409");

    private final long partyOID;
    private final String licenceNumber;

    private LibertyFAISLicenseMapping(long partyOID, String licenceNumber) {
        this.partyOID = partyOID;
        this.licenceNumber = licenceNumber;
    }

    public long getPartyOID() {
        return partyOID;
    }

    public String getLicenceNumber() {
        return licenceNumber;
    }
}
