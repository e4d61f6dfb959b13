package za.co.garvevan.interfaces.persistence;

import java.util.List;

/**
 * Links a parent entity to the list of its child entities.
 */
public interface IEntityRelationship<T, C> {

	Object getParentPrimaryKey(T entity);

	List<C> getChildList(T entity);

	void setChildList(T entity, List<C> childList);

	boolean isNewChild(C child);

	void setParentOnChild(C child, T parent);

	Object getChildPrimaryKey(C entity);
}
