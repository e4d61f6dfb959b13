package za.co.garvevan.dto.account;

import java.io.Serializable;

/**
 * An account entry type chosen as a selection criterion.
 */
public class AccountEntryTypeDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long accountEntryTypeId;

    public Long getAccountEntryTypeId() {
        return accountEntryTypeId;
    }

    public void setAccountEntryTypeId(Long accountEntryTypeId) {
        this.accountEntryTypeId = accountEntryTypeId;
    }

}
