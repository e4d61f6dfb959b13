/*
 * Stateless bean that looks up communication preferences in the rating persistence unit, either by
 * id or by process and contact point. Each lookup expects one row and returns null when none
 * matches. A found entity is detached before it is returned.
 */
package za.co.garvevan.persistence.rating;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.NoResultException;
import javax.persistence.PersistenceContext;

import org.apache.log4j.Logger;
import org.apache.openjpa.persistence.OpenJPAEntityManager;
import org.apache.openjpa.persistence.OpenJPAPersistence;
import org.apache.openjpa.persistence.OpenJPAQuery;

import za.co.garvevan.persistence.rating.entity.CommunicationPreference;

@Stateless
public class CommunicationPreferenceEntityManager implements ICommunicationPreferenceEntityManager, Serializable {

	private static final long serialVersionUID = 1L;
	
	private Logger logger = Logger.getLogger(CommunicationPreferenceEntityManager.class);
	
	@PersistenceContext(unitName="RatingPersistenceUnit",name="RatingPersistenceUnit")
	EntityManager entityManager;
	
	/* (non-Javadoc)
	 * @see za.co.garvevan.persistence.rating.ICommunicationPreferenceEntityManager#getCommPrefByID(int)
	 */
	@Override
	public List<CommunicationPreference> getCommPrefByID(int id) {
		
		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);		
		// The named query is referenced by this exact spelling, so the name must match the query's
		// definition character for character.
		OpenJPAQuery query  = jpaEntityManager.createNamedQuery("SRS.CommuincationPreference_getCommPrefByID");
		query.setParameter(1, id);

		CommunicationPreference commPref = null;

		try {
			commPref = (CommunicationPreference)query.getSingleResult();
		} catch (NoResultException e) {
			// A missing row returns null, not an empty list, so callers must check for null before
			// using the list.
			return null;
		}
		
		// Detaching means later changes made by the caller to this object are not written back to
		// the database.
		jpaEntityManager.detach(commPref);		
					
		// The single result is wrapped in an immutable one-element list.
		return Collections.singletonList(commPref);
		
	}

	@Override
	public CommunicationPreference getCommunicationPreference(String process, String contactPoint) {
		
		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);		
		OpenJPAQuery query  = jpaEntityManager.createNamedQuery("SRS.CommuincationPreferenceByProcessContactPointOption");
		// Process is parameter 1 and contact point is parameter 2. If several rows match,
		// NonUniqueResultException is not caught and reaches the caller.
		query.setParameter(1, process);
		query.setParameter(2, contactPoint);

		CommunicationPreference commPref = null;

		try {
			commPref = (CommunicationPreference)query.getSingleResult();
		} catch (NoResultException e) {
			return null;
		}
		
		jpaEntityManager.detach(commPref);		
					
		return commPref;
	}
}
