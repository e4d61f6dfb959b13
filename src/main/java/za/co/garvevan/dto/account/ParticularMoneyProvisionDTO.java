/*
 * Holds a particular money provision's own key, the key of its parent money provision in poid, and
 * its element list, as a mutable Serializable bean behind IParticularMoneyProvisionFLO.
 */
package za.co.garvevan.dto.account;

import java.io.Serializable;
import java.util.List;
import za.co.garvevan.interfaces.account.IMoneyProvisionElementFLO;
import za.co.garvevan.interfaces.account.IParticularMoneyProvisionFLO;

/**
 * A particular money provision with the money provision it belongs to and, once attached, its elements.
 */
public class ParticularMoneyProvisionDTO implements IParticularMoneyProvisionFLO, Serializable {

    private static final long serialVersionUID = 1L;

    private Long oid;
    private Long poid;
    /**
     * Null until elements are attached; the setter stores the caller's list itself, so later
     * changes to that list show up here, and an empty list is distinct from null.
     */
    private List<IMoneyProvisionElementFLO> moneyProvisionElements;

    public Long getOid() {
        return oid;
    }

    public void setOid(Long oid) {
        this.oid = oid;
    }

    public Long getPoid() {
        return poid;
    }

    public void setPoid(Long poid) {
        this.poid = poid;
    }

    public List<IMoneyProvisionElementFLO> getMoneyProvisionElements() {
        return moneyProvisionElements;
    }

    public void setMoneyProvisionElements(List<IMoneyProvisionElementFLO> moneyProvisionElements) {
        this.moneyProvisionElements = moneyProvisionElements;
    }

}
