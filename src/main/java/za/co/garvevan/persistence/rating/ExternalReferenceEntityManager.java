/*
 * Hands out external reference values per node type from a counter row (MaxExternalRef) and a pool
 * of recovered values (RecoveredExternalRef), and lets callers release, commit or return a value
 * they were given. getAvailableExternalReference locks the counter row and may first reuse the
 * oldest eligible pooled value at or below the current maximum. Otherwise it increments the
 * counter, and as a last resort it reuses any eligible pooled value. Pooled rows are marked
 * through validUntil and dateReused, which the release, commit and recover methods clear or stamp,
 * and every change is flushed straight away.
 */
package za.co.garvevan.persistence.rating;

import java.util.Date;
import java.util.Objects;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.NoResultException;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

import za.co.garvevan.dto.rating.ExternalReferenceDTO;
import za.co.garvevan.exceptions.data.DataNotFoundException;
import za.co.garvevan.helpers.party.ExternalReferenceDataType;
import za.co.garvevan.helpers.party.ExternalReferenceUtil;
import za.co.garvevan.persistence.rating.entity.MaxExternalRef;
import za.co.garvevan.persistence.rating.entity.RecoveredExternalRef;

/**
 * @see IExternalReferenceEntityManager
 *
 */
@Stateless
public class ExternalReferenceEntityManager implements IExternalReferenceEntityManager {

	/**
	 * Container-managed context; entities loaded through it stay managed, so setter calls on them
	 * are written at the next flush without a merge.
	 */
	@PersistenceContext(unitName = "RatingPersistenceUnit", name = "RatingPersistenceUnit")
	private EntityManager entityManager;

	private static Logger logger = Logger.getLogger(ExternalReferenceEntityManager.class.getName());

	@Override
	public ExternalReferenceDTO getAvailableExternalReference(long nodeType) throws DataNotFoundException {
		return getAvailableExternalReference(nodeType, null, null);
	}

	/**
	 * Returns a DTO holding the chosen reference plus the reserved, committed and reservedUntil
	 * values set by whichever branch supplied it. It throws IllegalArgumentException when a
	 * required anchor is missing and DataNotFoundException when no counter row or no value can be
	 * found.
	 */
	@Override
	public ExternalReferenceDTO getAvailableExternalReference(long nodeType, Long roleplayerTypeId, String anchor)
			throws DataNotFoundException {

		ExternalReferenceDTO responseDto = new ExternalReferenceDTO();
		responseDto.setNodeType(nodeType);
		responseDto.setRoleplayerTypeId(roleplayerTypeId);
		responseDto.setAnchor(anchor);

		if (logger.isDebugEnabled()) {
			logger.debug(String.format("Get next externalRef for nodeType=%1$d, rolePlayerType=%2$d, anchor=%3$s",
					nodeType, roleplayerTypeId, anchor));
		}
		String ret = null;

		// First of all check if this type requires an anchor
		boolean isRequireAnchor = ExternalReferenceUtil.isRecoveredRequireIDAnchor(nodeType);
		// Whether the node type needs an anchor decides both the argument check below and whether
		// pool lookups filter on the counter row's id.
		responseDto.setAnchorRequired(isRequireAnchor);
		MaxExternalRef externalRef = null;
		if (logger.isDebugEnabled()) {
			logger.debug(String.format("Found externalRef entity nodeType=%1$d, rolePlayerType=%2$d, anchor=%3$s",
					nodeType, roleplayerTypeId, anchor));
		}

		// If the anchor is not given and we do need it we are out of luck so bail

		if (isRequireAnchor && (anchor == null || anchor.length() == 0)) {
			// This fails before any database access, so a missing anchor never locks the counter
			// row.
			throw new IllegalArgumentException("Anchor is required for the node type " + nodeType);
		}

		// Now all is fine and we can get the externalRef
		externalRef = this.getMaxExternalReferenceEntity((int) nodeType, roleplayerTypeId, anchor);
		if (logger.isDebugEnabled()) {
			logger.debug(String.format("Found externalRef entity nodeType=%1$d, rolePlayerType=%2$d, anchor=%3$s",
					nodeType, roleplayerTypeId, anchor));
		}

		// The helper decides this before any recovery is tried, from the counter row's data type,
		// length, current value and bounds. When it is false, the only source of a value is the
		// recovered pool.
		boolean canBeIncremented = ExternalReferenceUtil.canBeIncremented(
				ExternalReferenceDataType.getDataType(externalRef.getDataType()), externalRef.getLength(),
				externalRef.getCurrentReference(), externalRef.getMinValue(), externalRef.getMaxValue());

		// Now check if this nodetype needs to check for previously committed values
		// before grabbing a new externalref - if it does first check that
		boolean isRecoverBeforeMax = ExternalReferenceUtil.isRecoverBeforeMax(nodeType);
		responseDto.setRecoverBeforeMax(isRecoverBeforeMax);

		// The current counter value is passed as an upper bound, so only pooled values not above
		// it are taken here. For anchor-requiring types the pool is also narrowed to this counter
		// row's id.
		if (isRecoverBeforeMax) {// the search is based on nodeType or plus id if it is needed
			try {
				ret = this.getNextRecoveredExternalReference((int) nodeType,
						(isRequireAnchor) ? Long.valueOf(externalRef.getId()) : null, externalRef.getCurrentReference(),
						responseDto);
				if (logger.isDebugEnabled()) {
					logger.debug(String.format(
							"Get interim recoveredExternalRef nodeType=%1$d, rolePlayerType=%2$d, anchor=%3$s, curRef=%4$s - value=%5$s",
							nodeType, roleplayerTypeId, anchor, externalRef.getCurrentReference(), ret));
				}
			} catch (DataNotFoundException e) {
				if (logger.isDebugEnabled()) {
					logger.debug(String.format(
							"Get interim (NOT FOUND) recoveredExternalRef nodeType=%1$d, rolePlayerType=%2$d, anchor=%3$s , curRef=%4$s - value=%5$s",
							nodeType, roleplayerTypeId, anchor, externalRef.getCurrentReference(), ret));
				}
			}
		}

		// The counter is incremented only when no pooled value was taken. For example, a pooled
		// value found above leaves ret set and the counter untouched.
		if (canBeIncremented && ret == null) {

			String incrementedReference = ExternalReferenceUtil.incrementReference(
					ExternalReferenceDataType.getDataType(externalRef.getDataType()), externalRef.getLength(),
					externalRef.getCurrentReference(), externalRef.getMinValue(), externalRef.getMaxValue());

			// A null result, or one equal to the current value, means the counter did not move.
			// ret then stays null and the fallback below is tried.
			if (incrementedReference != null && !incrementedReference.equals(externalRef.getCurrentReference())) {
				ret = incrementedReference;
				externalRef.setCurrentReference(incrementedReference);

				// Reserve for later use OR flag as commited on the first request
				if (isRecoverBeforeMax) {
					// For recover-before-max types the fresh value is also recorded in the pool.
					// Its dateRecovered is now, and pool queries require dateRecovered to be
					// earlier than their own current time, so the row only becomes eligible for
					// later requests.
					RecoveredExternalRef recoverEntity = new RecoveredExternalRef();
					recoverEntity.setDateRecovered(new Date());
					recoverEntity.setExternalID(externalRef.getId());
					recoverEntity.setNodeType(externalRef.getNodeType());
					recoverEntity.setExternalReference(incrementedReference);
					entityManager.persist(recoverEntity);

					// validUntil is set after persist and still reaches the database, because the
					// entity is already managed. A reserved value stays out of the pool until that
					// time passes or the value is released.
					if (ExternalReferenceUtil.isReserveForType(externalRef.getNodeType())) {
						recoverEntity.setValidUntilDate(
								ExternalReferenceUtil.getReserveTimeForType(externalRef.getNodeType()));
						responseDto.setReservedUntilTime(recoverEntity.getValidUntilDate());
						responseDto.setReserved(true);
						responseDto.setCommitted(false);
					} else {
						responseDto.setReserved(false);
						responseDto.setCommitted(true);
					}
					if (logger.isDebugEnabled()) {
						logger.debug(String.format(
								"Can increment (reserve recoveredRef) nodeType=%1$d, rolePlayerType=%2$d, anchor=%3$s ,ret=%4$s",
								nodeType, roleplayerTypeId, anchor, ret));
					}
				}
				// Writes the counter update and any new pool row before returning, within the same
				// transaction that took the write lock on the counter row.
				entityManager.flush();
			}

			if (logger.isDebugEnabled()) {
				logger.debug(String.format("Can increment nodeType=%1$d, rolePlayerType=%2$d, anchor=%3$s - value=%4$s",
						nodeType, roleplayerTypeId, anchor, ret));
			}
		} else {
			if (logger.isDebugEnabled()) {
				logger.debug(String.format("Can't increment nodeType=%1$d, rolePlayerType=%2$d, anchor=%3$s", nodeType,
						roleplayerTypeId, anchor));
			}
		}

		// This fallback has no upper bound, so any eligible pooled value of this type may be used.
		// If the pool is empty, the lookup's DataNotFoundException leaves the method here.
		if (ret == null) {
			ret = this.getNextRecoveredExternalReference((int) nodeType,
					(isRequireAnchor) ? Long.valueOf(externalRef.getId()) : null, null, responseDto);
			if (logger.isDebugEnabled()) {
				logger.debug(String.format(
						"Get recoveredExternalRef nodeType=%1$d, rolePlayerType=%2$d, anchor=%3$s - value=%4$s",
						nodeType, roleplayerTypeId, anchor, ret));
			}
		}

		if (ret == null) {
			throw new DataNotFoundException("No external reference could be found for type [" + nodeType
					+ "],roleplayerTypeId [" + roleplayerTypeId + "],anchor [" + anchor + "]");
		}

		responseDto.setReference(ret);
		// Every DTO returned reports reserved as true. The committed flag keeps whatever the
		// supplying branch set, or the DTO's default.
		if (!responseDto.isReserved()) {
			responseDto.setReserved(true);
		} // override reservetion for all other types

		return responseDto;
	}

	/**
	 * @see IExternalReferenceEntityManager#releaseReservedReference(ExternalReferenceDTO)
	 */
	@Override
	public boolean releaseReservedReference(ExternalReferenceDTO dto) throws DataNotFoundException {
		// Makes a reserved value available again by clearing its validUntil. The pool query
		// accepts rows whose validUntil and dateReused are both null, so the value can be handed
		// out again. A missing pool row surfaces as DataNotFoundException, so this method only
		// ever returns true.
		boolean isRequireAnchor = ExternalReferenceUtil.isRecoveredRequireIDAnchor(dto.getNodeType());
		boolean isRequireId = ExternalReferenceUtil.isRecoveredRequireIDAnchor(dto.getNodeType());

		if (logger.isDebugEnabled()) {
			logger.debug(String.format("Found externalRef entity nodeType=%1$d, rolePlayerType=%2$d, anchor=%3$s",
					dto.getNodeType(), dto.getRoleplayerTypeId(), dto.getAnchor()));
		}

		// If the anchor is not given and we do need it we are out of luck so bail
		if (isRequireAnchor && (dto.getAnchor() == null || dto.getAnchor().length() == 0)) {
			throw new IllegalArgumentException("Anchor is required for the node type " + dto.getNodeType());
		}

		// Now all is fine and we can get the externalRef id for recovered search
		// which requires DOUBLE SEARCH
		// first GET internal ID from max and then search recovered reference
		Long id = null;
		// The counter row id is looked up only for anchor-requiring types, because only their pool
		// rows are matched on externalID. For other types id stays null, and the match uses node
		// type and reference alone.
		if (isRequireId) {
			final MaxExternalRef externalRef = this.getMaxExternalReferenceEntity((int) dto.getNodeType(),
					dto.getRoleplayerTypeId(), dto.getAnchor());
			if (logger.isDebugEnabled()) {
				logger.debug(String.format("Found externalRef entity nodeType=%1$d, rolePlayerType=%2$d, anchor=%3$s",
						dto.getNodeType(), dto.getRoleplayerTypeId(), dto.getAnchor()));
			}
			if (externalRef != null) {
				id = externalRef.getId();
			}
		}

		// To get entity with WRITE lock
		RecoveredExternalRef recoveredRef = this.findRecoveredExternalRefWithRef((int) dto.getNodeType(), id,
				dto.getReference());
		final Date validUntil = recoveredRef.getValidUntilDate();
		recoveredRef.setValidUntilDate(null);
		entityManager.flush();
		logger.info(String.format("Found and updated recoveredRef entity nodeType=%1$d, externalId=%2$d, validUntilWas=%3$s - ",
				dto.getNodeType(), id, validUntil));

		return true;
	}

	/**
	 * @see IExternalReferenceEntityManager#commitReservedReference(ExternalReferenceDTO)
	 */
	@Override
	public boolean commitReservedReference(ExternalReferenceDTO dto) throws DataNotFoundException {
		// Marks a handed-out value as used by stamping dateReused. Pool lookups skip rows that
		// have a dateReused, so the value is not offered again unless recoverReference resets it.
		// validUntil is left unchanged and is only logged.
		boolean isRequireAnchor = ExternalReferenceUtil.isRecoveredRequireIDAnchor(dto.getNodeType());
		boolean isRequireId = ExternalReferenceUtil.isRecoveredRequireIDAnchor(dto.getNodeType());

		if (logger.isDebugEnabled()) {
			logger.debug(String.format("Found externalRef entity nodeType=%1$d, rolePlayerType=%2$d, anchor=%3$s",
					dto.getNodeType(), dto.getRoleplayerTypeId(), dto.getAnchor()));
		}

		// If the anchor is not given and we do need it we are out of luck so bail
		if (isRequireAnchor && (dto.getAnchor() == null || dto.getAnchor().length() == 0)) {
			throw new IllegalArgumentException("Anchor is required for the node type " + dto.getNodeType());
		}

		// Now all is fine and we can get the externalRef id for recovered search
		// which requires DOUBLE SEARCH
		// first GET internal ID from max and then search recovered reference
		Long id = null;
		if (isRequireId) {
			final MaxExternalRef externalRef = this.getMaxExternalReferenceEntity((int) dto.getNodeType(),
					dto.getRoleplayerTypeId(), dto.getAnchor());
			if (logger.isDebugEnabled()) {
				logger.debug(String.format("Found externalRef entity nodeType=%1$d, rolePlayerType=%2$d, anchor=%3$s",
						dto.getNodeType(), dto.getRoleplayerTypeId(), dto.getAnchor()));
			}
			if (externalRef != null) {
				id = externalRef.getId();
			}
		}

		// To get entity with WRITE lock
		RecoveredExternalRef recoveredRef = this.findRecoveredExternalRefWithRef((int) dto.getNodeType(), id,
				dto.getReference());
		final Date validUntil = recoveredRef.getValidUntilDate();
		recoveredRef.setDateReused(new Date(System.currentTimeMillis()));
		entityManager.flush();
		logger.info(String.format("Found and updated recoveredRef entity nodeType=%1$d, externalId=%2$d, validUntilWas=%3$s - ",
				dto.getNodeType(), id, validUntil));

		return true;
	}

	@Override
	public boolean recoverReference(ExternalReferenceDTO dto) throws DataNotFoundException {
		// Returns a value to the pool. An existing row for the node type, counter id and reference
		// is reset, and otherwise a new row is built. Either way dateRecovered becomes now, so the
		// value is eligible for requests made after this moment.
		boolean isRequireAnchor = ExternalReferenceUtil.isRecoveredRequireIDAnchor(dto.getNodeType());
		boolean isRequireId = ExternalReferenceUtil.isRecoveredRequireIDAnchor(dto.getNodeType());

		if (logger.isDebugEnabled()) {
			logger.debug(String.format("Found externalRef entity nodeType=%1$d, rolePlayerType=%2$d, anchor=%3$s",
					dto.getNodeType(), dto.getRoleplayerTypeId(), dto.getAnchor()));
		}

		// If the anchor is not given and we do need it we are out of luck so bail
		if (isRequireAnchor && (dto.getAnchor() == null || dto.getAnchor().length() == 0)) {
			throw new IllegalArgumentException("Anchor is required for the node type " + dto.getNodeType());
		}

		// Now all is fine and we can get the externalRef id for recovered search
		// which requires DOUBLE SEARCH
		// first GET internal ID from max and then search recovered reference
		Long id = null;
		if (isRequireId) {
			final MaxExternalRef externalRef = this.getMaxExternalReferenceEntity((int) dto.getNodeType(),
					dto.getRoleplayerTypeId(), dto.getAnchor());
			if (logger.isDebugEnabled()) {
				logger.debug(String.format("Found externalRef entity nodeType=%1$d, rolePlayerType=%2$d, anchor=%3$s",
						dto.getNodeType(), dto.getRoleplayerTypeId(), dto.getAnchor()));
			}
			if (externalRef != null) {
				id = externalRef.getId();
			}
		}

		// check reference
		RecoveredExternalRef recoveredRef = null;
		// A missing row is the normal case for a value that was never pooled, so the not-found
		// exception is swallowed and recoveredRef stays null.
		try {
			recoveredRef = this.findRecoveredExternalRefWithRef((int) dto.getNodeType(), id, dto.getReference());
		} catch (DataNotFoundException e) {
			// do nothing as already in variable
		}
		if (recoveredRef == null) {
			logger.info(String.format(
					"No existing externalRef found, add new - entity nodeType=%1$d, rolePlayerType=%2$d, anchor=%3$s",
					dto.getNodeType(), dto.getRoleplayerTypeId(), dto.getAnchor()));
			recoveredRef = new RecoveredExternalRef();
			recoveredRef.setDateRecovered(new Date());
			recoveredRef.setExternalID(id);
			recoveredRef.setNodeType((int) dto.getNodeType());
			recoveredRef.setExternalReference(dto.getReference());
		} else {
			recoveredRef.setDateRecovered(new Date());
			recoveredRef.setDateReused(null);
			// Clearing both dateReused and validUntil undoes an earlier commit or reservation, so
			// the row meets every pool condition again.
			recoveredRef.setValidUntilDate(null);
		}
		entityManager.persist(recoveredRef);
		entityManager.flush();
		
		logger.info(String.format("Recover ref added nodeType=%1$d, rolePlayerType=%2$d, anchor=%3$s ,ref=%4$s",
				dto.getNodeType(), dto.getRoleplayerTypeId(), dto.getAnchor(), dto.getReference()));
		
		return true;
	}

	/**
	 * The role-player and anchor lookup is used only when roleplayerTypeId is positive and the
	 * anchor is not blank. For example, a roleplayerTypeId of 0 or null, or an anchor of "  ",
	 * falls back to the node-type-only lookup, which needs exactly one counter row for the type.
	 */
	private MaxExternalRef getMaxExternalReferenceEntity(int nodeType, Long roleplayerTypeId, String anchor)
			throws DataNotFoundException {
		final boolean checkForAnchor = (Objects.nonNull(roleplayerTypeId) && roleplayerTypeId > 0
				&& !StringUtils.isBlank(anchor));

		final MaxExternalRef ref = (checkForAnchor)
				? findMaxExternalRefForTypeAnchor(nodeType, roleplayerTypeId, anchor)
				: findMaxExternalRefForType(nodeType);

		return ref;
	}

	/**
	 * Takes the oldest eligible pooled value and marks it at once. Reserving types get a
	 * validUntil from ExternalReferenceUtil and are flagged reserved; all other types get
	 * dateReused and are flagged committed. The flush writes the mark, so the value is not offered
	 * to the next request.
	 */
	private String getNextRecoveredExternalReference(int nodeType, Long id, String maxValue,
			ExternalReferenceDTO responseDto) throws DataNotFoundException {
		String ret = null;
		RecoveredExternalRef recoveredReference = null;
		recoveredReference = this.findRecoveredExternalRefForType(nodeType, id, maxValue);
		if (recoveredReference != null) {
			ret = recoveredReference.getExternalReference();

			if (ExternalReferenceUtil.isReserveForType(nodeType)) {
				recoveredReference.setValidUntilDate(ExternalReferenceUtil.getReserveTimeForType(nodeType));
				responseDto.setReservedUntilTime(recoveredReference.getValidUntilDate());
				responseDto.setReserved(true);
				responseDto.setCommitted(false);
			} else {
				recoveredReference.setDateReused(new Date());
				responseDto.setReserved(false);
				responseDto.setCommitted(true);
			}

			entityManager.flush();
		}
		return ret;
	}

	private MaxExternalRef findMaxExternalRefForType(int type) throws DataNotFoundException {
		MaxExternalRef ret = null;
		// The hints ask OpenJPA to lock the row read for writing and to run the read at
		// serializable isolation, so the counter row is held against concurrent writers for the
		// rest of the transaction.
		Query qry = entityManager.createQuery("select object(o) from MaxExternalRef o where o.nodeType = ?1")
				.setParameter(1, type).setHint("openjpa.FetchPlan.ReadLockMode", "WRITE")
				.setHint("openjpa.FetchPlan.Isolation", "SERIALIZABLE");
		try {
			ret = (MaxExternalRef) qry.getSingleResult();
			return ret;
		} catch (NoResultException e) {
			throw new DataNotFoundException("No max external reference could be found for type [" + type + "] ");
		}
	}

	private RecoveredExternalRef findRecoveredExternalRefForType(int type, Long id, String maxId)
			throws DataNotFoundException {
		RecoveredExternalRef ret = null;
		// Eligible pool rows were recovered before now, were never reused, and were either never
		// reserved or reserved until a time already past.
		String queryString = "select object(o) from RecoveredExternalRef o where o.nodeType = ?1 "
				+ "AND o.dateRecovered < ?2 " + "AND o.dateReused IS NULL "
				+ "AND (o.validUntilDate IS NULL or o.validUntilDate < current_timestamp) ";

		// add externalID as a filter condition if it is needed
		if (id != null) {
			queryString += "AND o.externalID = ?3 ";
		}
		// maxId is bound as the next positional parameter
		int maxIdParam = (id != null) ? 4 : 3;
		if (maxId != null) {
			// The bound compares reference text, so it follows string ordering.
			queryString += " AND o.externalReference <= ?" + maxIdParam + " ";
		}
		queryString += "order by o.dateRecovered ASC";

		Query qry = entityManager.createQuery(queryString).setParameter(1, type).setParameter(2, new Date());

		// if it is needed add the paramaeter
		if (id != null) {
			qry.setParameter(3, id);
		}
		if (maxId != null) {
			qry.setParameter(maxIdParam, maxId);
		}

		qry.setHint("openjpa.FetchPlan.ReadLockMode", "WRITE").setHint("openjpa.FetchPlan.Isolation", "SERIALIZABLE")
				.setMaxResults(1);
		if (logger.isDebugEnabled()) {
			logger.debug(queryString + "\nnodeType=" + type + "  ,id=" + id + "  ,maxId=" + maxId);
		}

		try {
			ret = (RecoveredExternalRef) qry.getSingleResult();
			// Reloads the locked row from the database, so the fields the caller checks and
			// changes are current rather than cached in the persistence context.
			entityManager.refresh(ret);
			return ret;
		} catch (NoResultException e) {
			throw new DataNotFoundException("No recovered external reference could be found for type [" + type + "] ");
		}
	}

	/**
	 * Finds the pool row that holds a specific reference, without the reuse and validUntil
	 * filters, so release, commit and recover can act on a row whatever its state. The results are
	 * ordered by validUntil and only the first row is kept.
	 */
	private RecoveredExternalRef findRecoveredExternalRefWithRef(int type, Long id, String ref)
			throws DataNotFoundException {
		RecoveredExternalRef ret = null;
		String queryString = "select object(o) from RecoveredExternalRef o where o.nodeType = ?1 "
				+ "AND o.dateRecovered < ?2 " + "AND o.externalReference = ?3";

		// add externalID as a filter condition if it is needed
		if (id != null) {
			queryString += "AND o.externalID = ?4 ";
		}
		queryString += "order by o.validUntilDate ASC";

		Query qry = entityManager.createQuery(queryString).setParameter(1, type).setParameter(2, new Date())
				.setParameter(3, ref);
		// if it is needed add the paramaeter
		if (id != null) {
			qry.setParameter(4, id);
		}
		qry.setHint("openjpa.FetchPlan.ReadLockMode", "WRITE").setHint("openjpa.FetchPlan.Isolation", "SERIALIZABLE")
				.setMaxResults(1);

		try {
			ret = (RecoveredExternalRef) qry.getSingleResult();
			entityManager.refresh(ret);
			return ret;
		} catch (NoResultException e) {
			throw new DataNotFoundException("No recovered external reference could be found for type [" + type + "] ");
		}
	}

	/**
	 * Looks up the counter row for a node type, role-player type and anchor, locked the same way
	 * as the node-type-only lookup.
	 */
	private MaxExternalRef findMaxExternalRefForTypeAnchor(int type, Long roleplayerTypeId, String anchor)
			throws DataNotFoundException {
		MaxExternalRef ret = null;
		Query qry = entityManager
				.createQuery("select object(o) from MaxExternalRef o "
						+ "where o.nodeType = ?1" + "AND o.rolePlayerTypeId = ?2 " + "AND o.rolePlayerAnchor = ?3 ")
				.setParameter(1, type).setParameter(2, roleplayerTypeId).setParameter(3, anchor)
				.setHint("openjpa.FetchPlan.ReadLockMode", "WRITE").setHint("openjpa.FetchPlan.Isolation", "SERIALIZABLE");
		try {
			ret = (MaxExternalRef) qry.getSingleResult();
			return ret;
		} catch (NoResultException e) {
			throw new DataNotFoundException(
					"No max external reference could be found for type [" + type + "], roleplayerTypeId ["
							+ roleplayerTypeId + "], anchor [" + anchor + "]");
		}
	}

	/**
	 * Persists a new counter row. Nothing is flushed here, so the row is written when the caller's
	 * transaction flushes or commits.
	 */
	@Override
	public void save(MaxExternalRef maxExternalRef) {
		this.entityManager.persist(maxExternalRef);
	}

}
