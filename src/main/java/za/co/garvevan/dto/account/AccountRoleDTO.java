package za.co.garvevan.dto.account;

import java.io.Serializable;

/**
 * The account role chosen as a selection criterion: the role player that holds the account.
 */
public class AccountRoleDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long rolePlayerID;
    private Long rolePlayerType;

    public Long getRolePlayerID() {
        return rolePlayerID;
    }

    public void setRolePlayerID(Long rolePlayerID) {
        this.rolePlayerID = rolePlayerID;
    }

    public Long getRolePlayerType() {
        return rolePlayerType;
    }

    public void setRolePlayerType(Long rolePlayerType) {
        this.rolePlayerType = rolePlayerType;
    }

}
