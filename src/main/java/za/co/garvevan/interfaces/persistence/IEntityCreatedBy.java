package za.co.garvevan.interfaces.persistence;

/**
 * An entity that records who created it.
 */
public interface IEntityCreatedBy {

	void setCreatedBy(String createdBy);
}
