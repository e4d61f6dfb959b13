package za.co.garvevan.dto.agreement;

import java.io.Serializable;

import za.co.garvevan.interfaces.agreements.IAgreementRoleFLO;

/**
 * One agreement role. Used as a query result class, so the column labels are AGREEMENTNUMBER and
 * ROLEPLAYERID.
 */
public class AgreementRoleDTO implements IAgreementRoleFLO, Serializable {

    private static final long serialVersionUID = 1L;

    private Long agreementNumber;
    private Long rolePlayerID;

    @Override
    public Long getAgreementNumber() {
        return agreementNumber;
    }

    public void setAgreementNumber(Long agreementNumber) {
        this.agreementNumber = agreementNumber;
    }

    @Override
    public Long getRolePlayerID() {
        return rolePlayerID;
    }

    public void setRolePlayerID(Long rolePlayerID) {
        this.rolePlayerID = rolePlayerID;
    }
}
