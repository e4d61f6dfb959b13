package za.co.garvevan.interfaces.persistence;

import java.util.Comparator;

/**
 * Compares entities of one type by identity, and tells a new (unsaved) entity from a stored one.
 */
public interface IEntityComparator<T> extends Comparator<T> {

	boolean isEqual(T object1, T object2);

	boolean isNew(T object);
}
