package za.co.garvevan.dto.account;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import za.co.garvevan.interfaces.agreements.IAgreementAccountFLO;

/**
 * Selection of the account entries of one agreement account's role player over a period, optionally
 * limited to one product and to some entry types. The product and the entry type list must not be
 * null.
 */
public class AccountEntrySelectionCriteriaDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private IAgreementAccountFLO selectedAccountRole;
    private Date fromDate;
    private Date toDate;
    private ProductDTO selectedProductList;
    private List<AccountEntryTypeDTO> selectedAccountEntryTypeList;

    public IAgreementAccountFLO getSelectedAccountRole() {
        return selectedAccountRole;
    }

    public void setSelectedAccountRole(IAgreementAccountFLO selectedAccountRole) {
        this.selectedAccountRole = selectedAccountRole;
    }

    public Date getFromDate() {
        return fromDate;
    }

    public void setFromDate(Date fromDate) {
        this.fromDate = fromDate;
    }

    public Date getToDate() {
        return toDate;
    }

    public void setToDate(Date toDate) {
        this.toDate = toDate;
    }

    public ProductDTO getSelectedProductList() {
        return selectedProductList;
    }

    public void setSelectedProductList(ProductDTO selectedProductList) {
        this.selectedProductList = selectedProductList;
    }

    public List<AccountEntryTypeDTO> getSelectedAccountEntryTypeList() {
        return selectedAccountEntryTypeList;
    }

    public void setSelectedAccountEntryTypeList(List<AccountEntryTypeDTO> selectedAccountEntryTypeList) {
        this.selectedAccountEntryTypeList = selectedAccountEntryTypeList;
    }

}
