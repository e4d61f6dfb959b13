/*
 * Looks up a type record by oid or by name through native SQL held under the "Common" group of
 * QueryHelper. The one matching row is mapped onto TypeFLO, or null is returned when nothing
 * matches.
 */
package za.co.garvevan.persistence.common;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.NoResultException;
import javax.persistence.PersistenceContext;

import org.apache.openjpa.persistence.OpenJPAEntityManager;
import org.apache.openjpa.persistence.OpenJPAPersistence;
import org.apache.openjpa.persistence.OpenJPAQuery;

import za.co.garvevan.interfaces.common.ITypeFLO;
import za.co.garvevan.persistence.common.flo.TypeFLO;
import za.co.garvevan.xml.queries.QueryHelper;

@Stateless
public class CommonEntityManager implements ICommonEntityManager {
	
	
	/**
	 * Injected by the container for the SRSCommonUnit unit. Each lookup casts it to the OpenJPA
	 * interface so that the native query can declare TypeFLO as its result class.
	 */
	@PersistenceContext(unitName="SRSCommonUnit", name="SRSCommonUnit")
	EntityManager entityManager;
	
	
	public ITypeFLO getType(long oid){
		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
    	
		String query = QueryHelper.getPersistentLayerQuery("Common", "GET_TYPE_BY_OID").getQuery();
		
		OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query);
		jpaQuery.setParameter(1,oid);
		jpaQuery.setResultClass(TypeFLO.class);
			
			
		// Only the no-row case becomes null. If the query returns more than one row,
		// getSingleResult still throws.
		try{
			return (ITypeFLO)jpaQuery.getSingleResult();
		}catch(NoResultException noResult){
		}
		
		return null;
	}

	public ITypeFLO getType(String name){
		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);

		String query = QueryHelper.getPersistentLayerQuery("Common", "GET_TYPE_BY_NAME").getQuery();

		OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query);
		jpaQuery.setParameter(1,name);
		jpaQuery.setResultClass(TypeFLO.class);


		try{
			return (ITypeFLO)jpaQuery.getSingleResult();
		}catch(NoResultException noResult){
		}

		return null;
	}
	
}
