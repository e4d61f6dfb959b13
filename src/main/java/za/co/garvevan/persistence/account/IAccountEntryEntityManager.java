/*
 * Local EJB view of the account entry lookups implemented by AccountEntryEntityManager: a
 * filter-driven and a criteria-driven entry search, plus two VAT lookups that take lists of ids.
 * Each call runs one native query and returns its rows as a list.
 */
package za.co.garvevan.persistence.account;

import java.util.List;

import javax.ejb.Local;

import za.co.garvevan.dto.account.AccountEntryDTO;
import za.co.garvevan.dto.account.AccountEntrySelectionCriteriaDTO;
import za.co.garvevan.dto.account.GenericAccountEntryFilter;
import za.co.garvevan.dto.gui.request.alternative.AlternativeVATRequestFLO;
import za.co.garvevan.interfaces.account.IAccountEntryFLO;
import za.co.garvevan.persistence.account.entity.fastlane.AccountEntryVATTypeFLO;

@Local
public interface IAccountEntryEntityManager {

    public List<AccountEntryDTO> getAllReturnedAccountEntries(AccountEntrySelectionCriteriaDTO accSelectionCriteriaList);
    
	public <T extends IAccountEntryFLO> List<T> getAccountEntriesUsingFilter(
			GenericAccountEntryFilter filter, Class<T> returnClass);
    public List<AccountEntryVATTypeFLO> getAccountEntryVATTypes(List<Long> accountOidList, List<Long> vatTypes);
    public List<AlternativeVATRequestFLO> getAccountEntryForVATPayments(List<Long> vatPayments, List<Long> vatFTXTypes);
}
