package za.co.garvevan.persistence.rating;

import za.co.garvevan.persistence.rating.entity.PCREnhancementsEntity;

public interface IGatewayPCREnhancementEntityManager
{

	/**
	 * Returns a PCREnhancementsEntity for Gateway Product enhancements
	 * @param agreementKind
	 * @param productRef
	 * @return
	 */
	public PCREnhancementsEntity findEnhancementByAgreementKindAndProductRef(final long agreementKind, final long productRef);
}
