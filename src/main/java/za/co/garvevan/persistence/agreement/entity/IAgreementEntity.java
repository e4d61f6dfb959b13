package za.co.garvevan.persistence.agreement.entity;

/**
 * Common id contract for agreement entities. The id is a boxed Long, so null can mark an entity
 * that has no id yet.
 */
public interface IAgreementEntity {

	/** Get the ID of this entity */
	public Long getId();

	public void setId(Long id);
}
