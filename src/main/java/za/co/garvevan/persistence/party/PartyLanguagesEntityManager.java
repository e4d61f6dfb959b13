/*
 * Keeps a party's language rows in step with a supplied list and reads them back.
 * updatePartyLanguagesForParty wraps the party oid and the incoming list as a parent. It loads the
 * party's current rows through findAllCurrentPartyLanguagesForPartyOid and hands both to
 * PersistenceEntityHelper's temporal child-list update. It then re-reads the current rows to
 * return them. The current-row lookup detaches its results through detachPartyLanguagesList, while
 * findAllPartyLanguagesWithPartyOid returns query results as they come back.
 */
package za.co.garvevan.persistence.party;

import java.io.Serializable;
import java.util.List;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.apache.log4j.Logger;
import org.apache.openjpa.persistence.OpenJPAEntityManager;
import org.apache.openjpa.persistence.OpenJPAPersistence;

import za.co.garvevan.persistence.common.helpers.PersistenceEntityHelper;
import za.co.garvevan.persistence.party.entity.PartyLanguagesEntity;
import za.co.garvevan.persistence.party.helpers.PartyLanguagesParentToPartyLanguagesRelationship;
import za.co.garvevan.persistence.party.helpers.PartyLanguagesParentWrapper;

@Stateless
public class PartyLanguagesEntityManager implements Serializable, IPartyLanguagesEntityManager {

	/**
	 * for serialisation
	 */
	private static final long serialVersionUID = 2953751681207458033L;
	
	private Logger logger = Logger.getLogger(PartyLanguagesEntityManager.class);
	
	@PersistenceContext (unitName="SRSPartyUnit", name="SRSPartyUnit")
	EntityManager entityManager;
	
	/* (non-Javadoc)
	 * @see za.co.garvevan.persistence.party.IPartyLanguagesEntityManager#updatePartyLanguagesForParty(long, java.util.List, java.lang.String)
	 */
	@Override
	public List<PartyLanguagesEntity> updatePartyLanguagesForParty(long partyOid, List<PartyLanguagesEntity> languageList, String createdBy) {
		PartyLanguagesParentToPartyLanguagesRelationship relationship = new PartyLanguagesParentToPartyLanguagesRelationship();
		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
		// The party oid is boxed into the wrapper so the helper can treat the bare oid as the
		// parent of the incoming language list.
		PartyLanguagesParentWrapper wrapper = new PartyLanguagesParentWrapper(Long.valueOf(partyOid), languageList);
		
		logger.info("partyOid=" +partyOid +" ,partyLanguages=" + wrapper.getChildrenList());
		
		// Current rows are read before the update so the helper can compare them with the
		// wrapper's list; they come back detached.
		List<PartyLanguagesEntity> currentChildList = this.findAllCurrentPartyLanguagesForPartyOid(partyOid);
		
		logger.info("   current partyOid=" +partyOid +" ,partyLanguages=" + wrapper.getChildrenList());

		
		PersistenceEntityHelper.getInstance().updateParentAndTemporalChildList(jpaEntityManager, wrapper, currentChildList, relationship, relationship, PartyLanguagesParentWrapper.class, PartyLanguagesEntity.class, createdBy);
		// Re-querying rather than returning languageList means the result reflects what is current
		// after the helper's changes, detached like any other current-row read.
		return this.findAllCurrentPartyLanguagesForPartyOid(partyOid);
	}
	
	/* (non-Javadoc)
	 * @see za.co.garvevan.persistence.party.IPartyLanguagesEntityManager#findAllCurrentPartyLanguagesForPartyOid(long)
	 */
	@Override
	public List<PartyLanguagesEntity> findAllCurrentPartyLanguagesForPartyOid(long partyOid) {
		// The party oid is bound to positional parameter 1, and the results pass through
		// detachPartyLanguagesList, so callers get entities no longer managed by this bean's
		// persistence context.
		return detachPartyLanguagesList(
				(List<PartyLanguagesEntity>)entityManager.createNamedQuery("PARTY.PartyLanguagesEntity_findCurrentWithPartyOid").setParameter(1, partyOid).getResultList());
	}
	
	/* (non-Javadoc)
	 * @see za.co.garvevan.persistence.party.IPartyLanguagesEntityManager#findAllPartyLanguagesWithPartyOid(long)
	 */
	@Override
	public List<PartyLanguagesEntity> findAllPartyLanguagesWithPartyOid(long partyOid) {
		// Unlike the current-row lookup, these results are not detached.
		return (List<PartyLanguagesEntity>)entityManager.createNamedQuery("PARTY.PartyLanguagesEntity_findAllWithPartyOid").setParameter(1, partyOid).getResultList();
	}
	
	/* (non-Javadoc)
	 * @see za.co.garvevan.persistence.party.IPartyLanguagesEntityManager#detachPartyLanguagesList(java.util.List)
	 */
	@Override
	public List<PartyLanguagesEntity> detachPartyLanguagesList(List<PartyLanguagesEntity> list) {
		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
		return (List<PartyLanguagesEntity>)jpaEntityManager.detachAll(list);
	}

}
