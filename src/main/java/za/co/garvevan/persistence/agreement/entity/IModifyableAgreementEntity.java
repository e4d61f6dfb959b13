/*
 * Adds creation and modification timestamps and a creator name to the id contract, so agreement
 * entities can carry their own audit fields.
 */
package za.co.garvevan.persistence.agreement.entity;

import java.sql.Timestamp;

import za.co.garvevan.interfaces.persistence.IEntityCreatedBy;

public interface IModifyableAgreementEntity extends IAgreementEntity, IEntityCreatedBy {
	public Timestamp getCreationTime();

	public void setCreationTime(Timestamp f);

	public Timestamp getModificationTime();

	public void setModificationTime(Timestamp f);

	public String getCreatedBy();

	@Override
	public void setCreatedBy(String f);
}
