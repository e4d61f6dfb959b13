package za.co.garvevan.interfaces.account;

/**
 * A money scheduler found through one of its financial transaction roles.
 */
public interface IMoneySchedulerFLO {

    public Long getOid();
}
