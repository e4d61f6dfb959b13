/*
 * Stateless EJB that reads `ElectronicDocumentEntity` rows, either by content id through a named
 * query or by primary key through `find`, using the container-managed `SRSPersistenceUnit` entity
 * manager.
 */
package za.co.garvevan.persistence.srs;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

import org.apache.log4j.Logger;

import za.co.garvevan.persistence.srs.entity.ElectronicDocumentEntity;

@Stateless
public class ElectronicDocumentEntityManager implements IElectronicDocumentEntityManager {
    
	@PersistenceContext(unitName="SRSPersistenceUnit",name="SRSPersistenceUnit")
    EntityManager entityManager;


    Logger logger = Logger.getLogger(ElectronicDocumentEntityManager.class);
   
    @Override
    public ElectronicDocumentEntity findElectronicDocumentByContentId(long contentOid) {
        Query query = entityManager.createNamedQuery("findElectronicDocumentByContentId");
        // These OpenJPA hints set this query's fetch-plan read lock mode to WRITE and its
        // isolation to NONE.
        query.setHint("openjpa.FetchPlan.ReadLockMode", "WRITE");
        query.setHint("openjpa.FetchPlan.Isolation", "NONE");
        query.setParameter(1, contentOid);
        // With at most one row fetched, several matching documents yield the first in query order
        // rather than a non-unique error.
        query.setMaxResults(1);
	// When no document matches, `getSingleResult` throws `NoResultException`, which is not caught
	// here and reaches the caller.
	Object result = query.getSingleResult();
	if(result!=null && result instanceof ElectronicDocumentEntity) {
	    return (ElectronicDocumentEntity) result;
	}
	return null;
    }

    @Override
    public ElectronicDocumentEntity findElectronicDocumentByOid(long oid) {
    // Returns null when no row has this oid.
    ElectronicDocumentEntity ret = (ElectronicDocumentEntity)entityManager.find(ElectronicDocumentEntity.class,oid);
        return ret;
    }
}
