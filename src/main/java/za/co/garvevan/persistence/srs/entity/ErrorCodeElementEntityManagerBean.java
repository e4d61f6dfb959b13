/*
 * Stateless EJB that looks up one error-code entry through the FIND_BY_ERROR_CODE named query on
 * the SRS persistence unit, and logs each search.
 */
package za.co.garvevan.persistence.srs.entity;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.apache.log4j.Logger;
import org.apache.openjpa.persistence.OpenJPAEntityManager;
import org.apache.openjpa.persistence.OpenJPAPersistence;
import org.apache.openjpa.persistence.OpenJPAQuery;

@Stateless
public class ErrorCodeElementEntityManagerBean implements ErrorCodeElementEntityManager {

	private static final long serialVersionUID = 1L;
	private static Logger logger = Logger.getLogger(ErrorCodeElementEntityManagerBean.class);

	@PersistenceContext(unitName = "SRSPersistenceUnit", name = "SRSPersistenceUnit")
	EntityManager entityManager;

	@Override
	public ErrorCodeElementEntity getErrorCodeElement(short errorcode) {
		logger.info("Search for error code '"+errorcode+"'");
		// The cast to OpenJPA gives access to setResultClass on the query.
		OpenJPAEntityManager openJPAEntityManager  = OpenJPAPersistence.cast(entityManager);
		OpenJPAQuery jpaQuery = openJPAEntityManager.createNamedQuery(ErrorCodeElementEntity.FIND_BY_ERROR_CODE);
		// The code is boxed to Short to match the short key field in the ?1 comparison.
		jpaQuery.setParameter(1, Short.valueOf(errorcode));
		jpaQuery.setResultClass(ErrorCodeElementEntity.class);
		ErrorCodeElementEntity entity;
		try
		{
		  entity = (ErrorCodeElementEntity)jpaQuery.getSingleResult();
		}
		catch (Exception e)
		{
		  // Any failure, including no row or more than one row, is logged and turned into null, so
		  // callers must check the result for null.
		  logger.error("Unable to find single error code " + errorcode, e);
		  return null;
		}
		return entity;
	}
	
}
