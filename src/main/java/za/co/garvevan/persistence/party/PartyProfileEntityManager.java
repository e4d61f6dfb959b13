/*
 * Loads, creates and updates party profiles, and runs read-only "fastlane" native queries that map
 * rows onto lightweight result objects. Lookups go by primary key, by uacf ID or by party oid.
 * Each accepts optional fetch types whose fetch groups are added to the entity manager's fetch
 * plan before the read, and each turns an empty result into DataNotFoundException.
 * persistPartyProfile stores menu items, roles, rules and explicit agreements before the profile,
 * stamping all but menu items as new temporal records. updatePartyProfile reconciles each non-null
 * child list through PersistenceEntityHelper, using the injected role, rule and request-action
 * managers to fetch current children, and then merges the profile.
 */
package za.co.garvevan.persistence.party;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.ejb.EJB;
import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.NoResultException;
import javax.persistence.PersistenceContext;

import org.apache.log4j.Logger;
import org.apache.openjpa.persistence.OpenJPAEntityManager;
import org.apache.openjpa.persistence.OpenJPAPersistence;
import org.apache.openjpa.persistence.OpenJPAQuery;

import za.co.garvevan.exceptions.data.DataNotFoundException;
import za.co.garvevan.helpers.persistence.TemporalityHelper;
import za.co.garvevan.interfaces.persistence.IPersistenceFetchType;
import za.co.garvevan.persistence.common.helpers.PersistenceEntityHelper;
import za.co.garvevan.persistence.party.entity.PartyProfileRequestActionsEntity;
import za.co.garvevan.persistence.party.entity.fastlane.PartyProfileFLO;
import za.co.garvevan.persistence.party.entity.fastlane.PartyProfileNameFLO;
import za.co.garvevan.persistence.party.entity.userprofile.PartyLogAction;
import za.co.garvevan.persistence.party.entity.userprofile.PartyProfileEntity;
import za.co.garvevan.persistence.party.entity.userprofile.PartyProfileExplicitAgreementsEntity;
import za.co.garvevan.persistence.party.entity.userprofile.PartyProfileMenuItemsEntity;
import za.co.garvevan.persistence.party.entity.userprofile.PartyProfileRolesEntity;
import za.co.garvevan.persistence.party.entity.userprofile.PartyProfileRulesEntity;
import za.co.garvevan.persistence.party.helpers.PartyProfileToMenuLinkRelationship;
import za.co.garvevan.persistence.party.helpers.PartyProfileToRequestActionsRelationship;
import za.co.garvevan.persistence.party.helpers.PartyProfileToRoleRelationship;
import za.co.garvevan.persistence.party.helpers.PartyProfileToRuleRelationship;

@Stateless
public class PartyProfileEntityManager implements Serializable, IPartyProfileEntityManager {

	/**
	 * for serialisation
	 */
	private static final long serialVersionUID = 2953751681207458019L;

	private Logger logger = Logger.getLogger(PartyProfileEntityManager.class);

	/**
	 * Container-injected entity manager for SRSPartyUnit; every method casts it to
	 * OpenJPAEntityManager to reach fetch plans, detach and result-class mapping.
	 */
	@PersistenceContext(unitName = "SRSPartyUnit", name = "SRSPartyUnit")
	EntityManager entityManager;

	/**
	 * These three injected managers are used only by updatePartyProfile, to fetch the currently
	 * stored role, rule and request-action children before the temporal update.
	 */
	@EJB
	IRoleEntityManager roleEntityManager;
	@EJB
	IRuleEntityManager ruleEntityManager;
	@EJB
	IRequestActionsEntityManager requestActionEntityManager;

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * za.co.garvevan.persistence.party.IPartyProfileEntityManager#findPartyProfile
	 * (long)
	 */
	@Override
	public PartyProfileEntity findPartyProfile(long id)
			throws DataNotFoundException {
		// Passing a null array, cast so the varargs overload is chosen, makes the fetch-group loop
		// skip, so only the default fetch plan applies.
		return findPartyProfile(id, (IPersistenceFetchType[]) null);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * za.co.garvevan.persistence.party.IPartyProfileEntityManager#findPartyProfile
	 * (long, za.co.garvevan.interfaces.persistence.IPersistenceFetchType[])
	 */
	@Override
	public PartyProfileEntity findPartyProfile(long id,
			IPersistenceFetchType... fetchList) throws DataNotFoundException {
		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence
				.cast(entityManager);

		if (logger.isDebugEnabled())
			logger.debug("Find party profile for oid " + id);

		// fetchList may be null; otherwise every entry's fetch group is added to this entity
		// manager's fetch plan before the find, so fields in those groups are loaded with the
		// profile.
		if (fetchList != null) {
			for (IPersistenceFetchType f : fetchList) {
				// add each fetchgroup
				jpaEntityManager.getFetchPlan().addFetchGroup(f.getFetchGroup());

				if (logger.isDebugEnabled())
					logger.debug("  -- Adding fetchgroup " + f.getFetchGroup());
			}
		}
		// find looks up by primary key and returns null when no row exists, which is turned into
		// DataNotFoundException below.
		PartyProfileEntity p = jpaEntityManager.find(PartyProfileEntity.class,
				id);

		if (p == null)
			throw new DataNotFoundException("No party profile found for id "
					+ id);

		return p;
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see za.co.garvevan.persistence.party.IPartyProfileEntityManager#findPartyProfileWithUacfID
	 * (java.lang.String)
	 */
	@Override
	public PartyProfileEntity findPartyProfileWithUacfID(String uacfID)
			throws DataNotFoundException {
		// Delegates with no fetch groups, just as the oid overload does.
		return findPartyProfileWithUacfID(uacfID, (IPersistenceFetchType[]) null);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * za.co.garvevan.persistence.party.IPartyProfileEntityManager#findPartyProfileWithUacfID
	 * (java.lang.String, za.co.garvevan.interfaces.persistence.IPersistenceFetchType[])
	 */
	@Override
	public PartyProfileEntity findPartyProfileWithUacfID(String uacfID,
			IPersistenceFetchType... fetchList) throws DataNotFoundException {
		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence
				.cast(entityManager);

		if (logger.isDebugEnabled())
			logger.debug("Find party profile for uacfID " + uacfID);

		if (fetchList != null) {
			for (IPersistenceFetchType f : fetchList) {
				// add each fetchgroup
				jpaEntityManager.getFetchPlan().addFetchGroup(f.getFetchGroup());

				if (logger.isDebugEnabled())
					logger.debug("  -- Adding fetchgroup " + f.getFetchGroup());
			}
		}
		
		// This is a native named query, so setResultClass is what maps the row onto
		// PartyProfileEntity. The uacf ID is upper-cased before binding, so a null uacfID throws
		// NullPointerException here.
		OpenJPAQuery q = jpaEntityManager.createNamedQuery("NATIVE.PARTY.PartyProfile_findPartyOidWithUacfID");
		q.setParameter(1, uacfID.toUpperCase());
		q.setResultClass(PartyProfileEntity.class);
		
		try {
			// getSingleResult throws NoResultException when no row matches, which is wrapped below
			// with the cause kept; more than one row raises NonUniqueResultException, which is not
			// caught.
			PartyProfileEntity profile = (PartyProfileEntity) q.getSingleResult();
			return profile;
		}
		catch (NoResultException e) {
			throw new DataNotFoundException("No party profile found for uacf ID "
					+ uacfID, e);
		}
	}
	
	/* (non-Javadoc)
	 * @see za.co.garvevan.persistence.party.IPartyProfileEntityManager#findPartyProfileWithPartyOid(long)
	 */
	@Override
	public PartyProfileEntity findPartyProfileWithPartyOid(long partyOid) throws DataNotFoundException {
		return findPartyProfileWithPartyOid(partyOid, (IPersistenceFetchType[]) null);
	}
	
	/* (non-Javadoc)
	 * @see za.co.garvevan.persistence.party.IPartyProfileEntityManager#findPartyProfileWithPartyOid(long, za.co.garvevan.interfaces.persistence.IPersistenceFetchType[])
	 */
	@Override
	public PartyProfileEntity findPartyProfileWithPartyOid(long partyOid, IPersistenceFetchType... fetchList) throws DataNotFoundException {
		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence
				.cast(entityManager);

		if (logger.isDebugEnabled())
			logger.debug("Find party profile for partyOid " + partyOid);

		if (fetchList != null) {
			for (IPersistenceFetchType f : fetchList) {
				// add each fetchgroup
				jpaEntityManager.getFetchPlan().addFetchGroup(f.getFetchGroup());

				if (logger.isDebugEnabled())
					logger.debug("  -- Adding fetchgroup " + f.getFetchGroup());
			}
		}
		
		// Unlike the uacf lookup, this named query is run without setResultClass, and the party
		// oid is bound unchanged to parameter 1.
		OpenJPAQuery q = jpaEntityManager.createNamedQuery("PARTY.PartyProfileEntity_findSingleWithPartyOid");
		q.setParameter(1, partyOid);
		
		try {
			// As with the uacf lookup, only a missing row becomes DataNotFoundException; several
			// rows surface as NonUniqueResultException.
			PartyProfileEntity profile = (PartyProfileEntity) q.getSingleResult();
			return profile;
		}
		catch (NoResultException e) {
			throw new DataNotFoundException("No party profile found for partyOid "
					+ partyOid, e);
		}
	}
	
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see za.co.garvevan.persistence.party.IPartyProfileEntityManager#findAllPartyProfileWithUacfIDLike
	 * (java.lang.String)
	 */
	@Override
	public List<PartyProfileEntity> findAllPartyProfileWithUacfIDLike(String uacfID) {
		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence
				.cast(entityManager);

		if (logger.isDebugEnabled())
			logger.debug("Find party profile for uacfID like '" + uacfID
					+ "'");

		// The argument is only upper-cased, with no wildcards added, so a caller pattern such as
		// "ab%" is bound as "AB%". No match yields an empty list rather than
		// DataNotFoundException.
		OpenJPAQuery q = jpaEntityManager.createNamedQuery("NATIVE.PARTY.PartyProfile_findPartyOidWithUacfIDLike");
		q.setParameter(1, uacfID.toUpperCase());
		q.setResultClass(PartyProfileEntity.class);
		
		List<PartyProfileEntity> list = (List<PartyProfileEntity>)q.getResultList();		
		return list;
	}

	/* (non-Javadoc)
	 * @see za.co.garvevan.persistence.party.IPartyProfileEntityManager#detachPartyProfile(za.co.garvevan.persistence.party.entity.userprofile.PartyProfileEntity)
	 */
	@Override
	public PartyProfileEntity detachPartyProfile(PartyProfileEntity t) {
		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence
				.cast(entityManager);

		// After detach the persistence context stops tracking t, so later changes to it are not
		// written unless it is merged again; the same instance is returned.
		jpaEntityManager.detach(t);

		return t;
	}

	
	/* (non-Javadoc)
	 * @see za.co.garvevan.persistence.party.IPartyProfileEntityManager#persistLogAction(za.co.garvevan.persistence.party.entity.userprofile.PartyLogAction)
	 */
	@Override
	public PartyLogAction persistLogAction(PartyLogAction logAction) {
		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
		// The log action is persisted and then detached at once, so the caller gets the same
		// object back, no longer managed by this context.
		jpaEntityManager.persist(logAction);
		jpaEntityManager.detach(logAction);

		return logAction;
	}
	
	/**
	 * Reconciles each child list of t that is not null, leaving a null list untouched, then merges
	 * the profile itself. Menu items use the plain parent-and-child update; roles, rules and
	 * request actions use the temporal variant, given the children currently stored for t's oid.
	 * Explicit agreements are not reconciled here. Callers should use the returned merged instance
	 * rather than t.
	 */
	@Override
	public PartyProfileEntity updatePartyProfile(PartyProfileEntity t,
			String updatedBy) {
		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence
				.cast(entityManager);

		if (t.getMenuitemList() != null) {
			// do merge children
			PartyProfileToMenuLinkRelationship relationship = new PartyProfileToMenuLinkRelationship();
			PersistenceEntityHelper.getInstance().updateParentAndChildList(
					jpaEntityManager, t, relationship, relationship,
					PartyProfileEntity.class, PartyProfileMenuItemsEntity.class,
					updatedBy);
		}

		if (t.getRoleList() != null) {
			// do updates for roles
			PartyProfileToRoleRelationship relationship = new PartyProfileToRoleRelationship();
			// Current roles are fetched by t's oid through the role manager and passed to the
			// helper with t as parent, so the helper can compare stored and supplied roles.
			List<PartyProfileRolesEntity> currentChildList = roleEntityManager
					.findCurrentPartyProfileRolesWithProfileOid(t.getOid());

			PersistenceEntityHelper.getInstance()
					.updateParentAndTemporalChildList(jpaEntityManager, t,
							currentChildList, relationship, relationship,
							PartyProfileEntity.class,
							PartyProfileRolesEntity.class, updatedBy);

		}
		if (t.getRuleList() != null) {
			// do updates for rules
			PartyProfileToRuleRelationship relationship = new PartyProfileToRuleRelationship();
			// Same pattern as roles, with current rules fetched through the rule manager.
			List<PartyProfileRulesEntity> currentChildList = ruleEntityManager
					.findCurrentPartyProfileRulesWithProfileOid(t.getOid());

			PersistenceEntityHelper.getInstance()
					.updateParentAndTemporalChildList(jpaEntityManager, t,
							currentChildList, relationship, relationship,
							PartyProfileEntity.class,
							PartyProfileRulesEntity.class, updatedBy);

		}

		if (t.getRequestActionList() != null) {
			// do updates for request actions
			PartyProfileToRequestActionsRelationship relationship = new PartyProfileToRequestActionsRelationship();
			// Same pattern again, with current request actions fetched through the request-action
			// manager.
			List<PartyProfileRequestActionsEntity> currentChildList = requestActionEntityManager
					.findCurrentPartyProfileRequestActionsForPartyProfile(t
							.getOid());

			PersistenceEntityHelper.getInstance()
					.updateParentAndTemporalChildList(jpaEntityManager, t,
							currentChildList, relationship, relationship,
							PartyProfileEntity.class,
							PartyProfileRequestActionsEntity.class, updatedBy);

		}

		// merge returns a managed instance; t is reassigned so the caller receives that instance
		// instead of the argument it passed in.
		t = jpaEntityManager.merge(t);

		return t;
	}

	/* (non-Javadoc)
	 * @see za.co.garvevan.persistence.party.IPartyProfileEntityManager#persistPartyProfile(za.co.garvevan.persistence.party.entity.userprofile.PartyProfileEntity, java.lang.String)
	 */
	@Override
	public void persistPartyProfile(PartyProfileEntity t, String createdBy) {
		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence
				.cast(entityManager);
		// Roles, rules and explicit agreements each go through initialiseNewTemporalRecord with
		// createdBy before persist, whereas menu items only get createdBy set.
		TemporalityHelper helper = TemporalityHelper.getInstance();

		if (t.getMenuitemList() != null) {
			// do persist children
			for (PartyProfileMenuItemsEntity e : t.getMenuitemList()) {
				e.setCreatedBy(createdBy);
				jpaEntityManager.persist(e);
			}
		}

		// Each non-null child list is persisted element by element. The persisted elements are
		// collected into a new list and set as the profile's temporal list, so that list holds the
		// same children in the same order.
		if (t.getRoleList() != null) {
			// do persist children
			List<PartyProfileRolesEntity> temporalRoleList = new ArrayList<PartyProfileRolesEntity>();

			for (PartyProfileRolesEntity e : t.getRoleList()) {
				helper.initialiseNewTemporalRecord(e, createdBy);
				jpaEntityManager.persist(e);
				temporalRoleList.add(e);
			}
			// make sure temporal list is added
			t.setTemporalRoleList(temporalRoleList);
		}

		if (t.getRuleList() != null) {
			// do persist children
			List<PartyProfileRulesEntity> temporalRuleList = new ArrayList<PartyProfileRulesEntity>();

			for (PartyProfileRulesEntity e : t.getRuleList()) {
				helper.initialiseNewTemporalRecord(e, createdBy);
				jpaEntityManager.persist(e);
				temporalRuleList.add(e);
			}
			// make sure temporal list is added
			t.setTemporalRuleList(temporalRuleList);
		}

		// Explicit agreements follow the roles and rules pattern; they are only persisted here,
		// since updatePartyProfile does not touch them.
		if (t.getExplicitAgreementList() != null) {
			// do persist children
			List<PartyProfileExplicitAgreementsEntity> temporalExplicitAgreementList = new ArrayList<PartyProfileExplicitAgreementsEntity>();

			for (PartyProfileExplicitAgreementsEntity e : t
					.getExplicitAgreementList()) {
				helper.initialiseNewTemporalRecord(e, createdBy);
				jpaEntityManager.persist(e);
				temporalExplicitAgreementList.add(e);

			}
			// make sure temporal list is added
			t.setTemporalExplicitAgreementList(temporalExplicitAgreementList);
		}

		// The profile is persisted last, after every child list has been persisted and its
		// temporal list set.
		jpaEntityManager.persist(t);
	}
	
	/* (non-Javadoc)
	 * @see za.co.garvevan.persistence.party.IPartyProfileEntityManager#findAllFastlanePartyProfileAndPerson()
	 */
	@Override
	public List<PartyProfileFLO> findAllFastlanePartyProfileAndPerson() {
		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence
				.cast(entityManager);
		
		// The query starts from person and left-joins profile, so a current person without a
		// profile still appears, with a null profile oid. A person row counts when its replacement
		// time is at or past the fixed upper timestamp and today falls in [effectiveFrom,
		// effectiveTo). External references of six characters or fewer are excluded, so "ABC1234"
		// (seven) qualifies and "ABC123" does not.
		String query = "select prof.oid, part.oid partyOid, part.externalreference uacfId from party.person part " +
				"  left join party.PARTYPROFILE prof on part.oid = prof.PARTY_OID " +
				"where part.replacementTime >= '9999-12-31 23:59:59.999' " +
				"and part.effectiveFrom <= CURRENT DATE  "+ 
				" AND part.effectiveTo > CURRENT DATE "+ 
				"and part.externalreference is not null  " +
				" and LENGTH(part.externalreference) > 6";
				
		// No parameters are bound; setResultClass maps each row onto PartyProfileFLO.
		OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query);
		jpaQuery.setResultClass(PartyProfileFLO.class);
		return (List<PartyProfileFLO>) jpaQuery.getResultList();
	
	}
	
	/* (non-Javadoc)
	 * @see za.co.garvevan.persistence.party.IPartyProfileEntityManager#findFastlanePartyProfileWithUacfIDLike(java.lang.String)
	 */
	@Override
	public List<PartyProfileFLO> findFastlanePartyProfileWithUacfIDLike(String uacfID) {
		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence
				.cast(entityManager);
		
		if (logger.isDebugEnabled())
			logger.debug("Find fast lane party profile for uacfID like '" + uacfID
					+ "'");
		
		// Because the WHERE clause tests person columns, a profile only appears when its person
		// row matches the pattern and is current, even though the join is a left join.
		String query = "select p.oid, p.party_oid partyOid, e.externalreference uacfId from party.PARTYPROFILE p" +
						" left join party.PERSON e on e.oid = p.PARTY_OID " +
						 "  where e.externalreference like ? " +
						"\tand e.replacementTime >= '9999-12-31 23:59:59.999' " +
						"\tAND e.effectiveFrom <= CURRENT_DATE AND e.effectiveTo > CURRENT_DATE";
		
		OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query);
		jpaQuery.setResultClass(PartyProfileFLO.class);
		// uacfID is bound as given, not upper-cased as in findAllPartyProfileWithUacfIDLike, so
		// case and wildcards are up to the caller.
		jpaQuery.setParameter(1, uacfID);
		return (List<PartyProfileFLO>) jpaQuery.getResultList();
	}
	
	/* (non-Javadoc)
	 * @see za.co.garvevan.persistence.party.IPartyProfileEntityManager#findFastlanePartyProfileNameWithUacfIDLike(java.lang.String)
	 */
	@Override
	@SuppressWarnings("unchecked")
	public List<PartyProfileNameFLO> findFastlanePartyProfileNameWithUacfIDLike(String uacfID) {
		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence
				.cast(entityManager);
		
		if (logger.isDebugEnabled())
			logger.debug("Find fast lane party profile for uacfID like '" + uacfID
					+ "'");
		
		
		// Profile is joined to both party name and person by party oid, and both the name row and
		// the person row must be current. A party with several current name rows therefore yields
		// one row per name.
		String query = "select p.oid, p.party_oid partyOid, per.externalreference uacfId , " +
						"\te.LASTNAME lastName, e.FIRSTNAME firstName from party.PARTYPROFILE p " +
						"join party.PARTYNAME e on e.ROLEPLAYERANCHOR = p.PARTY_OID "+
						"join party.PERSON per on per.oid = p.PARTY_OID "+ 
						"  where per.externalreference like ? " +
						"\tand e.replacementTime >= '9999-12-31 23:59:59.999' " +
						"\tAND e.effectiveFrom <= CURRENT_DATE AND e.effectiveTo > CURRENT_DATE"+
						"\tand per.replacementTime >= '9999-12-31 23:59:59.999' " +
						"\tAND per.effectiveFrom <= CURRENT_DATE AND per.effectiveTo > CURRENT_DATE ";
		
		OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query);
		jpaQuery.setResultClass(PartyProfileNameFLO.class);
		jpaQuery.setParameter(1, uacfID);
		return (List<PartyProfileNameFLO>) jpaQuery.getResultList();
	}
	


	/**
	 * Same shape as the uacf name search, but it filters on last name and caps the number of rows
	 * returned.
	 */
	@Override
	public List<PartyProfileNameFLO> findFastlanePartyProfileNameWithLastnameLike(String name, int resultLimit) {
		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence
				.cast(entityManager);
		
		if (logger.isDebugEnabled())
			logger.debug("Find fast lane party profile name for lastname like '" + name
					+ "'");
		
		// resultLimit is concatenated into the SQL rather than bound; as an int it can add only
		// digits and a sign, so 25 gives "fetch first 25 rows only". The name pattern is bound as
		// given, so callers add their own wildcards, for example "VAN%".
		String query = "select p.oid, p.party_oid partyOid, e.LASTNAME lastName, e.FIRSTNAME firstName, "+
						"\tper.externalreference uacfId from party.PARTYPROFILE p "+
						"join party.PARTYNAME e on e.ROLEPLAYERANCHOR = p.PARTY_OID "+
						"join party.PERSON per on per.oid = p.PARTY_OID "+
						"where e.LASTNAME like ? " +
						"\tand e.replacementTime >= '9999-12-31 23:59:59.999' "+
						"\tAND e.effectiveFrom <= CURRENT_DATE AND e.effectiveTo > CURRENT_DATE "+
						"\tand per.replacementTime >= '9999-12-31 23:59:59.999' " +
						"\tAND per.effectiveFrom <= CURRENT_DATE AND per.effectiveTo > CURRENT_DATE "+
						"fetch first "+resultLimit+" rows only" ;
		
		OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query);
		jpaQuery.setResultClass(PartyProfileNameFLO.class);
		jpaQuery.setParameter(1, name);
		return (List<PartyProfileNameFLO>) jpaQuery.getResultList();	
	}

}
