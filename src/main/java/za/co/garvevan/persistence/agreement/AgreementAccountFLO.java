/*
 * Carries an agreement number and a role player's id, type and component id as nullable Longs,
 * read through IAgreementAccountFLO's getters and filled through the setters here. The object only
 * stores what it is given, so any consistency between the four values is up to the code that fills
 * it.
 */
package za.co.garvevan.persistence.agreement;

import java.io.Serializable;

import za.co.garvevan.interfaces.agreements.IAgreementAccountFLO;

public class AgreementAccountFLO implements IAgreementAccountFLO, Serializable {

    private static final long serialVersionUID = 1L;
    private Long agreementNumber;
    private Long rolePlayerID;
    /**
     * The role player type is a plain Long code rather than an enum, so any number, or null, is
     * accepted.
     */
    private Long rolePlayerType;
    private Long rolePlayerComponentID;

    /*
     * (non-Javadoc)
     * 
     * @see za.co.garvevan.interfaces.agreements.IAgreementAccountFLO#getAgreementNumber()
     */
    public Long getAgreementNumber() {
        return agreementNumber;
    }

    public void setAgreementNumber(Long agreementNumber) {
        this.agreementNumber = agreementNumber;
    }

    /*
     * (non-Javadoc)
     * 
     * @see za.co.garvevan.interfaces.agreements.IAgreementAccountFLO#getRolePlayerID()
     */
    public Long getRolePlayerID() {
        return rolePlayerID;
    }

    public void setRolePlayerID(Long rolePlayerID) {
        this.rolePlayerID = rolePlayerID;
    }

    /*
     * (non-Javadoc)
     * 
     * @see za.co.garvevan.interfaces.agreements.IAgreementAccountFLO#getRolePlayerType()
     */
    public Long getRolePlayerType() {
        return rolePlayerType;
    }

    public void setRolePlayerType(Long rolePlayerType) {
        this.rolePlayerType = rolePlayerType;
    }

    /*
     * (non-Javadoc)
     * 
     * @see za.co.garvevan.interfaces.agreements.IAgreementAccountFLO#getRolePlayerComponentID()
     */
    public Long getRolePlayerComponentID() {
        return rolePlayerComponentID;
    }

    /**
     * No setter copies or checks its argument, so each getter returns exactly the last value set,
     * or null if none was.
     */
    public void setRolePlayerComponentID(Long rolePlayerComponentID) {
        this.rolePlayerComponentID = rolePlayerComponentID;
    }

}
