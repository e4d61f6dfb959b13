/*
 * Local EJB contract for case count bonus rows: the full list, or the single row for a given
 * number of months of service.
 */
package za.co.garvevan.persistence.rating;

import java.util.List;

import javax.ejb.Local;

import za.co.garvevan.persistence.rating.entity.CaseCountBonusPMSEntity;

@Local
public interface ICaseCountBonusPMSEntityManager {

    List<CaseCountBonusPMSEntity> findAllCCBPayablePerMonthOfService();
    CaseCountBonusPMSEntity findCCBPayableForNumOfMthOfService(int numOfMonthsOfService);
}
