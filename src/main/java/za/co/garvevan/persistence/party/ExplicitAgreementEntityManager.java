/*
 * Stateless EJB that stores and queries the links between party profiles and explicit agreements
 * in the SRSPartyUnit persistence unit. Records are kept bi-temporally. A new record gets
 * open-ended effective and replacement times. An update goes through PersistenceEntityHelper,
 * which turns one change into a list of new and existing rows, and this class then persists or
 * merges each row. Lookups use named queries with one positional parameter, or a stored query with
 * a list of agreement numbers spliced into it. The detach methods hand records to OpenJPA's detach
 * calls.
 */
package za.co.garvevan.persistence.party;

import java.io.Serializable;
import java.sql.Date;
import java.sql.Timestamp;
import java.util.Collections;
import java.util.List;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

import org.apache.log4j.Logger;
import org.apache.openjpa.persistence.OpenJPAEntityManager;
import org.apache.openjpa.persistence.OpenJPAPersistence;

import za.co.garvevan.exceptions.data.DataNotFoundException;
import za.co.garvevan.helpers.persistence.TemporalityHelper;
import za.co.garvevan.helpers.util.DateUtil;
import za.co.garvevan.persistence.common.helpers.PersistenceEntityHelper;
import za.co.garvevan.persistence.party.entity.userprofile.PartyProfileEntity;
import za.co.garvevan.persistence.party.entity.userprofile.PartyProfileExplicitAgreementsEntity;
import za.co.garvevan.persistence.party.helpers.PartyProfileToExplicitAgreementRelationship;
import za.co.garvevan.xml.queries.QueryHelper;

@Stateless
public class ExplicitAgreementEntityManager implements Serializable, IExplicitAgreementEntityManager {

	private static final long serialVersionUID = 2953751681207458019L;

	private Logger logger = Logger.getLogger(ExplicitAgreementEntityManager.class);
	
	/**
	 * Injected by the container. Every method reads and writes through this one context, including
	 * where it is cast to OpenJPAEntityManager.
	 */
	@PersistenceContext(unitName = "SRSPartyUnit", name = "SRSPartyUnit")
	EntityManager entityManager;

	/**
	 * Throws DataNotFoundException when no stored record has the entity's oid. If isChanged finds
	 * no difference, nothing is written and the caller's own object is returned untouched.
	 */
	@Override
	public PartyProfileExplicitAgreementsEntity updatePartyProfileExplicitAgreement(PartyProfileExplicitAgreementsEntity entity, String updatedBy) throws DataNotFoundException {
		
		// Find the current profile explicit agreement
		PartyProfileExplicitAgreementsEntity currentEntity = findPartyProfileExplicitAgreement(entity.getOid());

		// if nothing updated we do nothing
		if (currentEntity.isChanged(entity)) {
			// The helper builds the rows for this change from the incoming and stored versions.
			// Rows without an oid are new and get persisted. The rest already exist and are
			// merged.
			List<PartyProfileExplicitAgreementsEntity> list = PersistenceEntityHelper.getInstance()
					.createBiTemporalRecords(entity, currentEntity, updatedBy);
			
			// Ends up holding the last row that was persisted. It stays null if every row in the
			// list already had an oid.
			PartyProfileExplicitAgreementsEntity retEntity = null;
			for (PartyProfileExplicitAgreementsEntity e : list) {
				if ( e.getOid() == null ) {
					entityManager.persist(e);
					retEntity = e;
				} else {
					// The merged copy is used only for the log line that follows; the row in the
					// list is not replaced.
					e = entityManager.merge(e);
				}
				logger.info("Updated entities:"+e);
			}
			return retEntity;
		}
		return entity;
	}

	/**
	 * Fills in defaults before persisting. effectiveFrom becomes today and effectiveTo becomes the
	 * DateUtil maximum date, but only when each is null. replacementTime is always overwritten
	 * with the maximum timestamp. The same instance is returned, now managed.
	 */
	@Override
	public PartyProfileExplicitAgreementsEntity addPartyProfileExplicitAgreement(PartyProfileExplicitAgreementsEntity entity, String createdBy) {
		DateUtil dateUtil = DateUtil.getInstance();

		// Set defaults for effective from and till / Replacement Time
		if (entity.getEffectiveFrom() == null) {
			entity.setEffectiveFrom(new java.sql.Date(System.currentTimeMillis()));
		}
		if (entity.getEffectiveTo() == null) {
			entity.setEffectiveTo(new java.sql.Date(dateUtil.getMaxDatePart().getTime()));
		}
		entity.setReplacementTime(dateUtil.getMaxTimestamp());
		
		entity.setCreatedBy(createdBy);
		logger.info("Before persist="+entity.toString());
		entityManager.persist(entity);

		return entity;
	}
	
	/**
	 * Reconciles the profile's in-memory explicit agreement list with the rows stored as current.
	 * It then merges the profile and returns the merged instance, which can be a different object
	 * from the argument.
	 */
	@Override
	public PartyProfileEntity updatePartyProfileExplicitAgreements(PartyProfileEntity profileEntity, String createdBy) {
		PartyProfileToExplicitAgreementRelationship relationship = new PartyProfileToExplicitAgreementRelationship();

		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
		logger.info("profileEntity=" + profileEntity.getExplicitAgreementList());
		
		// Loaded before the helper call, because the helper receives these rows alongside the
		// profile's own list.
		List<PartyProfileExplicitAgreementsEntity> currentChildList = findAllCurrentPartyProfileExplicitAgreementsForPartyProfile(profileEntity.getOid());
		logger.info("profileEntity=" + profileEntity.getExplicitAgreementList());
		// The same relationship object is passed for both relationship arguments of the helper.
		PersistenceEntityHelper.getInstance().updateParentAndTemporalChildList(jpaEntityManager, profileEntity,
				currentChildList, relationship,
				relationship, PartyProfileEntity.class, PartyProfileExplicitAgreementsEntity.class, createdBy);

		return (PartyProfileEntity) jpaEntityManager.merge(profileEntity);
	}

	/**
	 * EntityManager.find returns null for an unknown key. That case is turned into
	 * DataNotFoundException, so callers never get null back.
	 */
	@Override
	public PartyProfileExplicitAgreementsEntity findPartyProfileExplicitAgreement(long oid) throws DataNotFoundException {
		PartyProfileExplicitAgreementsEntity entity = entityManager.find(PartyProfileExplicitAgreementsEntity.class, oid);
		if ( entity == null ) {
			throw new DataNotFoundException("No explicit agreement found for oid="+oid);
		}
		return entity;
	}

	/**
	 * Binds the profile oid to parameter 1 of the named query. An unknown oid yields an empty
	 * list, not an exception.
	 */
	@Override
	public List<PartyProfileExplicitAgreementsEntity> findAllPartyProfileExplicitAgreementsForPartyProfile(long partyProfileOid) {
		List<PartyProfileExplicitAgreementsEntity> list = entityManager.createNamedQuery("PARTY.PartyProfileExplicitAgreementsEntity_findAllWithProfileOid")
				.setParameter(1, partyProfileOid).getResultList();
		return list;
	}

	@Override
	public List<PartyProfileExplicitAgreementsEntity> findAllCurrentPartyProfileExplicitAgreementsForPartyProfile(
			long partyProfileOid) {
		List<PartyProfileExplicitAgreementsEntity> list = entityManager
				.createNamedQuery("PARTY.PartyProfileExplicitAgreementsEntity_findCurrentWithProfileOid")
				.setParameter(1, partyProfileOid).getResultList();
		return list;
	}

	/**
	 * Same pattern as the profile lookup, but keyed by the party oid through a different named
	 * query.
	 */
	@Override
	public List<PartyProfileExplicitAgreementsEntity> findAllCurrentPartyProfileExplicitAgreementsForPartyOid(
			long partyOid) {
		List<PartyProfileExplicitAgreementsEntity> list = entityManager
				.createNamedQuery("PARTY.PartyProfileExplicitAgreementsEntity_findCurrentWithPartyOid")
				.setParameter(1, partyOid).getResultList();
		return list;
	}
	
	/**
	 * Binds the agreement number to parameter 1 of the named query. When nothing matches, the
	 * result is an empty list.
	 */
	@Override
	public List<PartyProfileExplicitAgreementsEntity> findAllPartyProfileExplicitAgreementsWithAgreement(long agreementNr) {
		List<PartyProfileExplicitAgreementsEntity> list = entityManager
					.createNamedQuery("PARTY.PartyProfileExplicitAgreementsEntity_findCurrentWithAgreementOid")
					.setParameter(1, agreementNr).getResultList();
		return list;
	}

	/**
	 * Returns an empty list without querying when no agreement numbers are given. Each number must
	 * be non-null, because it is unboxed to long in the loop.
	 */
	@Override
	public List<PartyProfileExplicitAgreementsEntity> findAllPartyProfileExplicitAgreementsWithPartyAndAgreement(long partyOid,
			Long... agreementNrs) {
		if (agreementNrs.length == 0) {
			return Collections.emptyList();
		}
		// Joins the numbers with commas; for example, 12, 34 and 56 become "12,34,56". That text
		// replaces the @1 marker in stored query PL000017 before the query is parsed.
		StringBuilder builder = new StringBuilder();
		for (long agreementNr : agreementNrs) {
			if (builder.length() > 0) {
				builder.append(",");
			}
			builder.append(agreementNr);
		}
		
		String queryString = QueryHelper.getPersistentLayerQuery("Party", "PL000017").getQuery()
				.replace("@1", builder.toString());
		
		Query query = entityManager.createQuery(queryString);
		
		// Parameters 1 and 2 take today's date. Parameters 3 to 5 take the current timestamp, 6
		// takes the maximum timestamp from TemporalityHelper, and 7 takes the party oid. The clock
		// is read twice, so the date and the timestamp can differ by the milliseconds between the
		// two reads.
		java.sql.Date sqlToday = new java.sql.Date(System.currentTimeMillis());
		java.sql.Timestamp timeStampToday = new java.sql.Timestamp(System.currentTimeMillis());
		query.setParameter(1, sqlToday);
		query.setParameter(2, sqlToday);
		query.setParameter(3, timeStampToday);
		query.setParameter(4, timeStampToday);
		query.setParameter(5, timeStampToday);
		query.setParameter(6, TemporalityHelper.getInstance().getMaxTimestamp());
		query.setParameter(7, partyOid);
		return query.getResultList();	
	}

	/**
	 * Hands the entity to OpenJPA's detachCopy. Whatever that call returns is not passed back to
	 * the caller.
	 */
	@Override
	public void detachPartyProfileExplicitAgreement(PartyProfileExplicitAgreementsEntity entity) {
		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
		jpaEntityManager.detachCopy(entity);
	}

	/**
	 * Returns the collection that OpenJPA's detachAll gives back, cast to the raw List type to fit
	 * the declared return type.
	 */
	@Override
	public List<PartyProfileExplicitAgreementsEntity> detachPartyProfileExplicitAgreementList(List<PartyProfileExplicitAgreementsEntity> list) {
		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
		return (List) jpaEntityManager.detachAll(list);
	}
}
