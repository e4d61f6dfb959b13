package za.co.garvevan.interfaces.account;

/**
 * A money provision element, keyed to its particular money provision.
 */
public interface IMoneyProvisionElementFLO {

    public Long getParticularMoneyProvisionOid();
}
