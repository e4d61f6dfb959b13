/*
 * Reads party registration summaries with native queries whose SQL is fetched by name from
 * QueryHelper under the PARTY group. Both methods bind their arguments by position and map rows
 * onto PartyRegistrationFLO. They return null instead of throwing when running the query fails, so
 * callers must tell null apart from an empty list.
 */
package za.co.garvevan.persistence.party;

import java.util.List;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.apache.log4j.Logger;
import org.apache.openjpa.persistence.OpenJPAEntityManager;
import org.apache.openjpa.persistence.OpenJPAPersistence;
import org.apache.openjpa.persistence.OpenJPAQuery;

import za.co.garvevan.persistence.party.entity.fastlane.PartyRegistrationFLO;
import za.co.garvevan.xml.queries.QueryHelper;

@Stateless
public class PartyRegistrationEntityManager implements IPartyRegistrationEntityManager {

	@PersistenceContext (unitName="SRSPartyUnit", name="SRSPartyUnit")
	EntityManager entityManager;

	Logger logger = Logger.getLogger(PartyRegistrationEntityManager.class);

	@Override
	public List<PartyRegistrationFLO> findAllActiveFAISDetailsWithStatus(long statusCode){	

		// Loading the query text and creating the query happen outside the try below, so failures
		// there propagate to the caller instead of producing null.
		String query = QueryHelper.getPersistentLayerQuery("PARTY", "FIND_FAIS_PARTY_REGISTRATIONS_USING_STATUSCODE").getQuery();

		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
		OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query.toString());
		jpaQuery.setResultClass(PartyRegistrationFLO.class);
		// statusCode is bound to the first placeholder of the stored SQL.
		jpaQuery.setParameter(1, statusCode);


		// any failure while running the query yields null
		try{
			return jpaQuery.getResultList();

		} catch (Exception e){
			logger.error("Failed to find FAIS party registrations for status code " + statusCode, e);
			return null;
		}

	}

	@Override
	public List<PartyRegistrationFLO> findAllActiveFAISDetailsWithStatusAndUpdatedByExternalSystem(long statusCode, int updatedByExternalSystem){

		String query = QueryHelper.getPersistentLayerQuery("PARTY", "FIND_FAIS_PARTY_REGISTRATIONS_USING_STATUSCODE_AND_UPDATEDBYEXTERNALSYSTEM").getQuery();

		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
		OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query.toString());
		jpaQuery.setResultClass(PartyRegistrationFLO.class);
		jpaQuery.setParameter(1, statusCode);
		// Placeholder order matters here: the status code goes first and the external-system value
		// second, as the stored query expects.
		jpaQuery.setParameter(2, updatedByExternalSystem);

		// any failure while running the query yields null
		try{
			return jpaQuery.getResultList();

		} catch (Exception e){
			logger.error("Failed to find FAIS party registrations for status code " + statusCode
					+ " and updated by external system " + updatedByExternalSystem, e);
			return null;
		}


	}
}
