package za.co.garvevan.dto.account;

import java.io.Serializable;
import za.co.garvevan.interfaces.account.IMoneySchedulerFLO;

/**
 * A money scheduler found through one of its financial transaction roles.
 */
public class MoneySchedulerDTO implements IMoneySchedulerFLO, Serializable {

    private static final long serialVersionUID = 1L;

    private Long oid;

    public Long getOid() {
        return oid;
    }

    public void setOid(Long oid) {
        this.oid = oid;
    }

}
