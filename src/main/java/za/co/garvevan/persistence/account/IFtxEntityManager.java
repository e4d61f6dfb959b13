/*
 * Local EJB view of FtxEntityManager's lookups: a money provision element with eagerly fetched
 * related entities, and an account role that comes back null when none matches.
 */
package za.co.garvevan.persistence.account;

import javax.ejb.Local;

import za.co.garvevan.persistence.account.entity.AccountRoleEntity;
import za.co.garvevan.persistence.account.entity.MoneyProvisionElementEntity;

@Local
public interface IFtxEntityManager {           
   
    public MoneyProvisionElementEntity getMoneyProvisionElementWithSubclassEagerFetch(long mpeOid);

    public AccountRoleEntity getAccountRole(long oid);
}
