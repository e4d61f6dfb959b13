package za.co.garvevan.interfaces.account;

import java.util.List;

/**
 * A particular money provision together with the money provision it belongs to.
 */
public interface IParticularMoneyProvisionFLO {

    /**
     * The oid of the money provision (MONEYPROVISION.OID).
     */
    public Long getOid();

    /**
     * The oid of the particular money provision (PARTICULARMONEYPROVISION.OID).
     */
    public Long getPoid();

    public List<IMoneyProvisionElementFLO> getMoneyProvisionElements();
}
