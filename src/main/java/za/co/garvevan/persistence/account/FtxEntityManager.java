/*
 * Looks up money provision elements and account roles through named JPA queries on the
 * container-injected entity manager. The money provision element lookup widens OpenJPA's fetch
 * plan so that related entities load with it. The account role lookup turns an empty result into
 * null.
 */
package za.co.garvevan.persistence.account;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.NoResultException;
import javax.persistence.PersistenceContext;

import org.apache.log4j.Logger;
import org.apache.openjpa.persistence.OpenJPAPersistence;
import org.apache.openjpa.persistence.OpenJPAQuery;

import za.co.garvevan.persistence.account.entity.AccountRoleEntity;
import za.co.garvevan.persistence.account.entity.MoneyProvisionElementEntity;

@Stateless
public class FtxEntityManager implements IFtxEntityManager {
    @PersistenceContext(unitName = "SRSAccountEJB", name = "SRSAccountEJB")
    EntityManager entityManager;
    Logger logger = Logger.getLogger(FtxEntityManager.class);
       
 
    @Override
    public MoneyProvisionElementEntity getMoneyProvisionElementWithSubclassEagerFetch(long mpeOid) {
        OpenJPAQuery query = OpenJPAPersistence.cast(entityManager
                .createNamedQuery("getMPEwithEagerFetchForPMPAndMPAndMPRole").setParameter(1, mpeOid));
        // Adds the named fetch group and limits eager traversal to three relationship levels.
        // getSingleResult throws when no row or more than one row matches, and nothing is caught
        // here.
        query.getFetchPlan().setMaxFetchDepth(3).addFetchGroup("eagerFetchAllMPERelatedEntities");
        MoneyProvisionElementEntity e = (MoneyProvisionElementEntity) query.getSingleResult();
        return e;
    }

    
    @Override
    public AccountRoleEntity getAccountRole(long oid) {
        // Only NoResultException is caught; more than one match still throws.
        try {
            return (AccountRoleEntity) entityManager
                    .createNamedQuery("getAccountRoleWithAccountOID").setParameter(1, oid).getSingleResult();
        } catch (NoResultException e) {
            return null;
        }
    }


}
