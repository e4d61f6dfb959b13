/*
 * Local EJB contract for bank branch lookups, returning every branch or only those under a given
 * bank name.
 */
package za.co.garvevan.persistence.rating;

import java.util.List;

import javax.ejb.Local;

import za.co.garvevan.persistence.rating.entity.BankBranch;

@Local
public interface IBankBranchEntityManager {

    List<BankBranch> findAllBankBranches();

    List<BankBranch> findAllBankBranchesForBankName(String bankName);
}
