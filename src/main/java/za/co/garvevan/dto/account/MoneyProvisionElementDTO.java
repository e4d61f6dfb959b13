/*
 * Holds one money provision element as a mutable Serializable bean behind
 * IMoneyProvisionElementFLO. particularMoneyProvisionOid refers back by key to the particular
 * money provision that owns the element, so an element can be matched to the
 * ParticularMoneyProvisionDTO whose oid equals this key and placed in that object's element list.
 */
package za.co.garvevan.dto.account;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import za.co.garvevan.interfaces.account.IMoneyProvisionElementFLO;

/**
 * A money provision element of a particular money provision.
 */
public class MoneyProvisionElementDTO implements IMoneyProvisionElementFLO, Serializable {

    private static final long serialVersionUID = 1L;

    private Long oid;
    private Long particularMoneyProvisionOid;
    /**
     * Held by reference, not copied.
     */
    private Date dueDate;
    private BigDecimal baseAmount;

    public Long getOid() {
        return oid;
    }

    public void setOid(Long oid) {
        this.oid = oid;
    }

    public Long getParticularMoneyProvisionOid() {
        return particularMoneyProvisionOid;
    }

    public void setParticularMoneyProvisionOid(Long particularMoneyProvisionOid) {
        this.particularMoneyProvisionOid = particularMoneyProvisionOid;
    }

    public Date getDueDate() {
        return dueDate;
    }

    public void setDueDate(Date dueDate) {
        this.dueDate = dueDate;
    }

    public BigDecimal getBaseAmount() {
        return baseAmount;
    }

    public void setBaseAmount(BigDecimal baseAmount) {
        this.baseAmount = baseAmount;
    }

}
