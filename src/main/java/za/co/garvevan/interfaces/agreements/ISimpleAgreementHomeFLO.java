package za.co.garvevan.interfaces.agreements;

/**
 * The home (branch) party of an agreement: its oid and name.
 */
public interface ISimpleAgreementHomeFLO {

    String getName();

    Long getPartyOID();
}
