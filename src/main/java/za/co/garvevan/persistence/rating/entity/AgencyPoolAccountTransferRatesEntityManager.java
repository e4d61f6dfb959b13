/*
 * Local EJB contract that returns one transfer-rate entity for a tenure and group id.
 */
package za.co.garvevan.persistence.rating.entity;

import javax.ejb.Local;

@Local
public interface AgencyPoolAccountTransferRatesEntityManager {
    public AgencyPoolAccountTransferRatesEntity getRateByTenureAQCGroupID(String tenure, int aqcGroupID);

}
