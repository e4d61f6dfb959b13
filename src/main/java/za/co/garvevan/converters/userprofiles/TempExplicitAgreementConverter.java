/*
 * Copies explicit agreement data between the persistence entity and its DTO in both directions.
 * Each to-method creates a fresh object and hands it to the matching merge method. mergeToDTO
 * reads the key, the profile link and the audit times from the entity. mergeToEntity writes back
 * the access flags, agreement, creator and temporal fields, turning incoming dates into
 * java.sql.Date values.
 */
package za.co.garvevan.converters.userprofiles;

import za.co.garvevan.dto.userprofiles.ExplicitAgreementDTO;
import za.co.garvevan.interfaces.converters.IConverter;
import za.co.garvevan.persistence.party.entity.userprofile.PartyProfileExplicitAgreementsEntity;

/**
 * Converts between explicit agreement entities and DTOs.
 *
 */
public class TempExplicitAgreementConverter implements IConverter<PartyProfileExplicitAgreementsEntity, ExplicitAgreementDTO> {

	@Override
	public ExplicitAgreementDTO toDTO(PartyProfileExplicitAgreementsEntity entity) {
		ExplicitAgreementDTO dto = new ExplicitAgreementDTO();
		this.mergeToDTO(entity, dto);
		return dto;
	}

	@Override
	public PartyProfileExplicitAgreementsEntity toEntity(ExplicitAgreementDTO dto) {
		PartyProfileExplicitAgreementsEntity entity = new PartyProfileExplicitAgreementsEntity();
		this.mergeToEntity(dto, entity);
		// The key is copied here rather than in mergeToEntity, so merging into an existing entity
		// leaves its identity unchanged.
		entity.setOid(dto.getExplicitAgreementID());
		return entity;
	}

	@Override
	public void mergeToDTO(PartyProfileExplicitAgreementsEntity entity, ExplicitAgreementDTO dto) {
		dto.setExplicitAgreementID(entity.getOid());
		// The entity must already carry its party profile, since both profile ids are read through
		// it.
		dto.setPartyProfileOid(entity.getPartyProfileEntity().getOid());
		dto.setPartyOid(entity.getPartyProfileEntity().getPartyOid());
		dto.setAgreementOID(entity.getAgreementOid());
		dto.setAddAccess(entity.isAddAccess());
		dto.setDelAccess(entity.isDelAccess());
		dto.setModifyAccess(entity.isModifyAccess());
		dto.setCreationTime(entity.getCreationTime());
		dto.setCreatedBy(entity.getCreatedBy());
		dto.setEffectiveFrom(entity.getEffectiveFrom());
		dto.setEffectiveTo(null);
		dto.setEffectiveTo(entity.getEffectiveTo());
		dto.setModificationTime(entity.getModificationTime());
		dto.setReplacementTime(entity.getReplacementTime());
		dto.setVersion(entity.getVersion());
	}

	@Override
	public void mergeToEntity(ExplicitAgreementDTO dto, PartyProfileExplicitAgreementsEntity entity) {
		entity.setAddAccess(dto.isAddAccess());
		entity.setDelAccess(dto.isDelAccess());
		entity.setModifyAccess(dto.isModifyAccess());
		entity.setAgreementOid(dto.getAgreementOID());
		entity.setCreatedBy(dto.getCreatedBy());
		// A missing start date defaults to the current moment, so the stored period always has a
		// beginning; a DTO with no effectiveFrom gets the millis of the conversion time.
		if (dto.getEffectiveFrom() == null) {
			entity.setEffectiveFrom(new java.sql.Date(new java.util.Date().getTime()));
		} else {
			entity.setEffectiveFrom(new java.sql.Date(dto.getEffectiveFrom().getTime()));
		}
		// A missing end date is stored as null, leaving the period open-ended.
		if (dto.getEffectiveTo() == null) {
			entity.setEffectiveTo(null);
		} else {
			entity.setEffectiveTo(new java.sql.Date(dto.getEffectiveTo().getTime()));

		}
		entity.setReplacementTime(dto.getReplacementTime());
		entity.setModificationTime(dto.getModificationTime());
		entity.setVersion(dto.getVersion());
	}

}
