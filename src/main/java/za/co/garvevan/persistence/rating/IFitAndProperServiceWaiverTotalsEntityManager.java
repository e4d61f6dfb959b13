/*
 * Local EJB contract that loads fit and proper service waiver totals by agreement number and
 * persists them, returning the entity instance.
 */
package za.co.garvevan.persistence.rating;

import javax.ejb.Local;

import za.co.garvevan.persistence.rating.entity.FitAndProperServiceWaiverTotalsEntity;

@Local
public interface IFitAndProperServiceWaiverTotalsEntityManager 
{
	public FitAndProperServiceWaiverTotalsEntity getFitAndProperServiceWaiverTotalsForAgreementNo(Long agreementNo);

	public FitAndProperServiceWaiverTotalsEntity persist(FitAndProperServiceWaiverTotalsEntity entity);
}
