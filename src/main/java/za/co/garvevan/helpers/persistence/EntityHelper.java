package za.co.garvevan.helpers.persistence;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import za.co.garvevan.helpers.util.DateUtil;
import za.co.garvevan.interfaces.persistence.IEntityComparator;
import za.co.garvevan.interfaces.persistence.ITemporable;

/**
 * Compares a stored child list with an updated one: which records are removed, which are matched
 * (stored and updated versions of one record) and which are added.
 */
public class EntityHelper {

	/** The records of current that have no equal in updated. */
	public <C> Collection<C> identifyRecordsToBeRemoved(Collection<C> current, Collection<C> updated,
			IEntityComparator<? super C> comparator, Class<C> type) {
		List<C> remove = new ArrayList<C>();
		if (current == null) {
			return remove;
		}
		for (C c : current) {
			if (find(updated, c, comparator) == null) {
				remove.add(c);
			}
		}
		return remove;
	}

	/**
	 * Splits the two lists: new records of updated are added, records of both are matched, and
	 * records of current alone are removed.
	 */
	public <C> MatchListResult<C> matchLists(Collection<C> current, Collection<C> updated,
			IEntityComparator<? super C> comparator, Class<C> type) {
		MatchListResult<C> result = new MatchListResult<C>();
		result.removeCollection.addAll(identifyRecordsToBeRemoved(current, updated, comparator, type));
		if (updated != null) {
			for (C u : updated) {
				C c = comparator.isNew(u) ? null : find(current, u, comparator);
				if (c == null) {
					result.addedCollection.add(u);
				} else {
					result.addMatchedObject(c, u);
				}
			}
		}
		return result;
	}

	/**
	 * The records that are current now: not replaced, and effective from today or before until
	 * after today.
	 */
	public <T> List<T> createActiveTemporalityList(List<T> list) {
		List<T> active = new ArrayList<T>();
		if (list == null) {
			return active;
		}
		DateUtil dateUtil = DateUtil.getInstance();
		Date today = dateUtil.getTodayDatePart();
		Timestamp max = dateUtil.getMaxTimestamp();
		for (T t : list) {
			ITemporable record = (ITemporable) t;
			if (record.getReplacementTime() != null && record.getReplacementTime().getTime() >= max.getTime()
					&& record.getEffectiveFrom() != null && !record.getEffectiveFrom().after(today)
					&& record.getEffectiveTo() != null && record.getEffectiveTo().after(today)) {
				active.add(t);
			}
		}
		return active;
	}

	/** The element of the list equal to the object; the object goes first to the comparator, as a
	 * stored record's identity is never null. */
	private <C> C find(Collection<C> list, C object, IEntityComparator<? super C> comparator) {
		if (list != null) {
			for (C c : list) {
				if (comparator.isEqual(object, c)) {
					return c;
				}
			}
		}
		return null;
	}

	/** The outcome of matchLists. */
	public static class MatchListResult<C> {
		private final List<C> removeCollection = new ArrayList<C>();
		private final List<C> addedCollection = new ArrayList<C>();
		private final List<MatchedObject<C>> matchedObjectCollection = new ArrayList<MatchedObject<C>>();

		public Collection<C> getRemoveCollection() {
			return removeCollection;
		}

		public Collection<C> getAddedCollection() {
			return addedCollection;
		}

		public Collection<MatchedObject<C>> getMatchedObjectCollection() {
			return matchedObjectCollection;
		}

		public void addMatchedObject(C currentObject, C updatedObject) {
			matchedObjectCollection.add(new MatchedObject<C>(currentObject, updatedObject));
		}
	}

	/** The stored and the updated version of one record. */
	public static class MatchedObject<C> {
		private final C currentObject;
		private final C updatedObject;

		public MatchedObject(C currentObject, C updatedObject) {
			this.currentObject = currentObject;
			this.updatedObject = updatedObject;
		}

		public C getCurrentObject() {
			return currentObject;
		}

		public C getUpdatedObject() {
			return updatedObject;
		}
	}
}
