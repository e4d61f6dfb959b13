/*
 * Stateless EJB that reads a sequence value for a DPE entry reference from the IntermediaryUnit
 * database. It runs a native SQL statement that is kept in the query store under Intermediary and
 * GET_DPE_ENTRYREF.
 */
package za.co.garvevan.persistence.intermediary;

import java.io.Serializable;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.apache.log4j.Logger;
import org.apache.openjpa.persistence.OpenJPAEntityManager;
import org.apache.openjpa.persistence.OpenJPAPersistence;
import org.apache.openjpa.persistence.OpenJPAQuery;

import za.co.garvevan.xml.queries.QueryHelper;

@Stateless
public class IntermediaryEntityManager implements Serializable, IIntermediaryEntityManager {

	private static final long serialVersionUID = -6970625089042800259L;

	private Logger logger = Logger.getLogger(IntermediaryEntityManager.class);

	@PersistenceContext(unitName = "IntermediaryUnit", name = "IntermediaryUnit")
	EntityManager entityManager;

	@Override
	public Long getSequenceForDPEEntryRef() {
		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
		// retrieve the sequence for the entry ref
		String query = QueryHelper.getPersistentLayerQuery("Intermediary", "GET_DPE_ENTRYREF").getQuery();

		// set the result class to get the return type
		OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query);
		// Makes OpenJPA map the single returned column to Long, which matches the cast on the
		// return line.
		jpaQuery.setResultClass(Long.class);
		
		// JPA getSingleResult expects exactly one row. It throws NoResultException when there are
		// no rows and NonUniqueResultException when there are several.
		return (Long) jpaQuery.getSingleResult();
	}

}
