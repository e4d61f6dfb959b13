package za.co.garvevan.interfaces.persistence;

/**
 * Links a parent entity to a list of bi-temporal child entities.
 */
public interface IEntityTemporalRelationship<T, C> extends IEntityRelationship<T, C> {
}
