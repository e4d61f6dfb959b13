/*
 * Local EJB contract with one keyless method that returns the agency pool interest rate entity.
 */
package za.co.garvevan.persistence.rating;

import javax.ejb.Local;

import za.co.garvevan.persistence.rating.entity.AgencyPoolInterestEntity;

@Local
public interface IAgencyPoolInterestEntityManager {
	public AgencyPoolInterestEntity getAgencyPoolInterestRate();

}
