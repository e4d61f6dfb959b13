/*
 * Applies an edited parent's child list to the persistence context and stores the resulting
 * children back on the parent through the relationship callbacks. The plain variant deletes
 * dropped children outright. The temporal variant keeps history instead: matchLists splits
 * children into removed, matched and added groups, and removed ones become matches whose copy ends
 * now. Every changed match then goes through createBiTemporalRecords to produce versioned rows.
 * All work happens on the OpenJPA entity manager the caller passes in.
 */
package za.co.garvevan.persistence.common.helpers;

import java.sql.Date;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.apache.log4j.Logger;
import org.apache.openjpa.persistence.OpenJPAEntityManager;

import za.co.garvevan.helpers.persistence.EntityHelper;
import za.co.garvevan.helpers.persistence.TemporalityHelper;
import za.co.garvevan.helpers.util.DateUtil;
import za.co.garvevan.interfaces.persistence.IBiTemporable;
import za.co.garvevan.interfaces.persistence.IEntityComparator;
import za.co.garvevan.interfaces.persistence.IEntityCreatedBy;
import za.co.garvevan.interfaces.persistence.IEntityRelationship;
import za.co.garvevan.interfaces.persistence.IEntityTemporalRelationship;

public class PersistenceEntityHelper extends EntityHelper {
	private static PersistenceEntityHelper instance;

	private Logger logger = Logger.getLogger(getClass());

	/**
	 * Created lazily on first call and reused afterwards; the instance holds no per-call state
	 * besides its logger.
	 */
	public static PersistenceEntityHelper getInstance(){
		if (instance == null){
			instance = new PersistenceEntityHelper();
		}

		return instance;
	}



	/**
	 * Loads the stored parent by the key the relationship reads from the incoming entity. That
	 * stored parent's children become the current list for the list-based overload, so the caller
	 * only supplies the edited entity.
	 */
	public <T,C> void updateParentAndChildList(OpenJPAEntityManager jpaEntityManager,
											   T entity, IEntityComparator<? super C> comparator, IEntityRelationship<T,C> relationship, Class<T> parentType, Class<C> childType, String createdBy){
		T currentEntity = jpaEntityManager.find(parentType, relationship.getParentPrimaryKey(entity));
		jpaEntityManager.detachCopy(currentEntity);
		updateParentAndChildList(jpaEntityManager, entity, comparator, relationship, relationship.getChildList(currentEntity), parentType, childType, createdBy);
	}
	public  <T,C> void updateParentAndChildList(OpenJPAEntityManager jpaEntityManager,
											   													 T entity,
											                                                     IEntityComparator<? super C> comparator,
											                                                     IEntityRelationship<T,C> relationship,
											                                                     List<C> currentChildList,
											                                                     Class<T> parentType,
											                                                     Class<C> childType,
                                                                                                 String createdBy) {
		// Children that identifyRecordsToBeRemoved picks out, comparing the current list with the
		// edited list through the comparator, are deleted before new or changed children are
		// saved.
		Collection<C> removeSet = getInstance().identifyRecordsToBeRemoved(
				currentChildList,
				relationship.getChildList(entity) ,
				comparator,
				childType);

		for(C c : removeSet){
			if (logger.isDebugEnabled()) logger.debug("  -- remove: "+ c);
			jpaEntityManager.remove(c);
		}

		List<C> childList = relationship.getChildList(entity);
		// Iterates over a copy because the merge branch removes and re-adds elements of the live
		// list. Each merged child is appended at the end, so existing children move behind new
		// ones: [existing a, new n] becomes [n, a'], where a' is the instance returned by merge.
		for(C c : new ArrayList<C>(childList)){

			if(relationship.isNewChild(c)){

                if (c instanceof IEntityCreatedBy){
                    ((IEntityCreatedBy)c).setCreatedBy(createdBy);
                }

				relationship.setParentOnChild(c, entity);
				if (logger.isDebugEnabled()) logger.debug("  -- persist: "+ c);

				jpaEntityManager.persist(c);

			}else{

				relationship.setParentOnChild(c, entity);
				if (logger.isDebugEnabled()) logger.debug("  -- merge: "+ c);

				// Replace the detached child with the merged instance
				childList.remove(c);
				childList.add(jpaEntityManager.merge(c));

			}

		}

	}

	/**
	 * Updates the bi-temporal child list of the given entity, closing removed
	 * records, creating new temporal versions for changed records and persisting
	 * added records.
	 */
	public <T,C extends IBiTemporable>  void updateParentAndTemporalChildList(OpenJPAEntityManager jpaEntityManager,
	                                                                        T entity,
	                                                                        Collection<C> currentChildList,
	                                                                        IEntityComparator<? super C> comparator,
	                                                                        IEntityTemporalRelationship<T,C> relationship,
	                                                                        Class<T> parentType,
	                                                                        Class<C> childType,
                                                                            String createdBy){




		if (logger.isDebugEnabled()){
			logger.debug("\n\n  -- Output of current Child List");
			for(C e : currentChildList){
				logger.debug("    -- " + e);
			}


			logger.debug("\n\n  -- Output of updated child list");
			for(C e : relationship.getChildList(entity)){
				logger.debug("    -- " + e);
			}

			logger.debug("\n\n");
			logger.debug("Starting update temporal");
		}

		// Splits the stored and edited children into removed, matched (current and updated pairs)
		// and added groups; every later step works from this result.
		MatchListResult<C> result = matchLists(currentChildList, relationship.getChildList(entity), comparator, childType);

		//Removes (Closes the current record)
		for(C c: result.getRemoveCollection()){

			if (logger.isDebugEnabled()) logger.debug("## Remove entity " +c);

			// A removal is not deleted. The stored row is reloaded by key and paired with a new
			// temporal copy whose effective-to is now, so it goes through the same matched
			// handling below as an edited record.
			C currentRecord = jpaEntityManager.find(childType, relationship.getChildPrimaryKey(c));
			C updatedObject = (C)currentRecord.cloneNewTemporal();
			updatedObject.setEffectiveTo(new java.sql.Date(System.currentTimeMillis()));
			result.addMatchedObject(currentRecord, updatedObject);

		}


		//non-removed and updated items.
		List<C> childList = new ArrayList<C>();



		for(MatchedObject<C> match : result.getMatchedObjectCollection()){

			C currentObj = match.getCurrentObject();
			C updatedObj = match.getUpdatedObject();


			// A changed pair is expanded by createBiTemporalRecords into the old row plus one or
			// two new versions; an unchanged pair keeps only the updated instance.
			if (currentObj.isChanged(updatedObj)){

				relationship.setParentOnChild(updatedObj, entity);

				if (logger.isDebugEnabled()){
					logger.debug("## Modifying entity " +currentObj);
					logger.debug("  -- NewRecord: " + updatedObj);
					logger.debug("  -- CurrentRecord: " + currentObj);
				}


				List<C> list = createBiTemporalRecords(updatedObj, currentObj,createdBy);

				if (logger.isDebugEnabled() && logger.isDebugEnabled()){
					logger.debug("  -- Output after");
					for(C e : list){
						logger.debug("    -- " + e);
					}
				}

				childList.addAll(list);


			}else{


				childList.add(updatedObj);

				if (logger.isDebugEnabled()) {
					logger.debug("## NoChange to entity " +currentObj);
					logger.info("  -- NewRecord: " + updatedObj);
					logger.info("  -- CurrentRecord: " + currentObj);
				}
			}


		}

		TemporalityHelper temporalityHelper = TemporalityHelper.getInstance();

		//added items
		List<C> newChildList = new ArrayList<C>();
		// New children get defaults for any unset field: effective-from now, the maximum date and
		// timestamp from TemporalityHelper, version 1 and the caller's name. They are persisted
		// here, not in the loop below.
		for(C c : result.getAddedCollection()){
			if(c.getEffectiveFrom() ==null) c.setEffectiveFrom(new Date(System.currentTimeMillis()));
			if(c.getEffectiveTo() == null) c.setEffectiveTo(temporalityHelper.getMaxDatePart());
			if(c.getReplacementTime() == null) c.setReplacementTime(temporalityHelper.getMaxTimestamp());
			if(c.getVersion() <= 0) c.setVersion(1);
			if(c.getCreatedBy() == null) c.setCreatedBy(createdBy) ;


			relationship.setParentOnChild(c, entity);
			jpaEntityManager.persist(c);
			if (logger.isDebugEnabled()) logger.debug("## Adding entity " + c);
			newChildList.add(c);
		}


		// Matched and versioned children are attached here. New ones are persisted unless
		// detached, and existing ones are replaced by the instance merge returns, which is what
		// goes into newChildList.
		for(C c : childList){

			if (logger.isDebugEnabled()) {
				logger.debug(" -- isPersistent="+ jpaEntityManager.isPersistent(c) + "  " +
						",isNewlyPersistent=" + jpaEntityManager.isNewlyPersistent(c) +
						"  ,isDetatched=" + jpaEntityManager.isDetached(c) +
						"  ,contains=" + jpaEntityManager.contains(c));
			}

			System.out.println(" -- isPersistent="+ jpaEntityManager.isPersistent(c) + "  " +
					",isNewlyPersistent=" + jpaEntityManager.isNewlyPersistent(c) +
					"  ,isDetatched=" + jpaEntityManager.isDetached(c) +
					"  ,contains=" + jpaEntityManager.contains(c));


			relationship.setParentOnChild(c, entity);

			if(relationship.isNewChild(c)){

				if (logger.isDebugEnabled()){
					logger.debug("      -- Persist: " + c);
				}
				if (!jpaEntityManager.isDetached(c)) {
					jpaEntityManager.persist(c);
				}

			}else{
				if (logger.isDebugEnabled()){
					logger.debug("      -- Merge  : " + c);
				}


				c = jpaEntityManager.merge(c);

				if (logger.isDebugEnabled()){		
					logger.debug("      -- Merge(aft): " + c);
				}
			}

			newChildList.add(c);
		}

		// Sorts only when the child type is Comparable. Otherwise added children come first,
		// followed by the matched ones in match order.
		if (Comparable.class.isAssignableFrom(childType)){
			Collections.sort((List) newChildList);
		}
		relationship.setChildList(entity, newChildList);

		logger.info("PartyProfile - update : " + entity + " - " + relationship.getChildList(entity).size());
	}



	/**
	 * Turns one edited record into version rows, with the old record first; the old record is
	 * modified in place. The list holds one element when nothing changed or neither branch fits,
	 * two for a type 2 change and three for a type 1 change.
	 */
	public <T extends IBiTemporable > List<T> createBiTemporalRecords(T newRecord, T oldRecord, String createdBy){

		List<T> response = new ArrayList<T>();
		response.add(oldRecord);

		TemporalityHelper temporalityHelper = TemporalityHelper.getInstance();
		java.util.Date  now = new java.util.Date();
		Timestamp nowTimestamp = new Timestamp(now.getTime());
		int currentVersion = oldRecord.getVersion();
		DateUtil dateUtil = DateUtil.getInstance();
		java.sql.Date nowDatePart = new Date(dateUtil.getDatePart(new java.util.Date()).getTime());

		java.util.Date newEffToDatePart = dateUtil.getDatePart(newRecord.getEffectiveTo());
		java.util.Date newEffFromDatePart = dateUtil.getDatePart(newRecord.getEffectiveFrom());

		//Determine whether the values and/or the effective dates have changed
		boolean isValueChanged = oldRecord.isValueChanged(newRecord);
		// Only the new dates are truncated, so this relies on the old effective dates already
		// being date-only; any time part on them would count as a date change.
		boolean isDatesChanged =  !(newEffFromDatePart.equals(oldRecord.getEffectiveFrom())) || !(newEffToDatePart.equals(oldRecord.getEffectiveTo()));

		logger.debug("    ==isValueChanged=" + isValueChanged + "  ,isDatesChanged=" + isDatesChanged);

		if(isValueChanged || isDatesChanged){

			// Type 2 is a correction of history. It applies when the dates moved but the values
			// did not, or when the new range ends before today, or when it starts before the old
			// one. For example, old v3 with an effective-to moved into the past gives [v3 replaced
			// now, v4 with the edited dates].
			if(isDatesChanged && (!isValueChanged ||
					( newEffToDatePart.compareTo(nowDatePart)<0 ||
							(newEffFromDatePart.compareTo(dateUtil.getDatePart(oldRecord.getEffectiveFrom())) <0)))){
				//TYPE 2

				if (logger.isDebugEnabled()) logger.debug("    ==Type2");

				//update content of current record to current time
				oldRecord.setReplacementTime(nowTimestamp);

				newRecord = (T)newRecord.cloneNewTemporal() ;

				currentVersion++;

				newRecord.setVersion(currentVersion);
				newRecord.setCreatedBy(createdBy);
				newRecord.setReplacementTime(temporalityHelper.getMaxTimestamp());

				response.add(newRecord);

			}else if ((isValueChanged && !isDatesChanged) ||

					(newEffToDatePart.compareTo(nowDatePart) >= 0    &&
							newEffFromDatePart.compareTo(dateUtil.getDatePart(oldRecord.getEffectiveFrom())) >= 0 &&
							newEffFromDatePart.compareTo(nowDatePart) >= 0)    ) {

				// Type 1 is a change from a point in time. For example, old v3 starting day D with
				// only a value change today T gives [v3 replaced now, a middle v4 with the old
				// values ending T, a new v5 with the new values starting T].
				if (logger.isDebugEnabled()) logger.debug("    ==Type1");


				//update content of current record to current time
				oldRecord.setReplacementTime(nowTimestamp);

				//create new record with effective to date prior to effective from in the new date.


				T middleEntity = (T)oldRecord.cloneNewTemporal();


				// The pivot is today unless the edit moved the effective-from, in which case it is
				// the new effective-from day; the middle row ends and the new row starts on that
				// same day.
				java.sql.Date pivotDatePart = nowDatePart;

				if (newEffFromDatePart.compareTo(oldRecord.getEffectiveFrom()) != 0){
					pivotDatePart = new java.sql.Date(dateUtil.getDatePart(newRecord.getEffectiveFrom()).getTime());
				}

				currentVersion++;
				middleEntity.setVersion(currentVersion);
				middleEntity.setReplacementTime(temporalityHelper.getMaxTimestamp());
				middleEntity.setEffectiveTo(pivotDatePart);

				response.add(middleEntity);

				newRecord = (T)newRecord.cloneNewTemporal();
				newRecord.setEffectiveFrom(pivotDatePart);


				currentVersion++;
				newRecord.setVersion(currentVersion);
				response.add(newRecord);
				newRecord.setReplacementTime(temporalityHelper.getMaxTimestamp());
				newRecord.setCreatedBy(createdBy);

			}else{
				// Any other combination is only logged; the list holds just the old record, and
				// its replacement time is left unchanged.
				logger.error("Invalid temporal type");
			}
		}else{
			logger.warn("Attempted to create bi-temporal records when no data has changed, please check isValueChanged and isChanged implementation for the given class type "
					+ newRecord.getClass().getName());
		}

		return response;
	}
}
