/*
 * Local EJB contract for saving a whole list of AphAumManagerFeeEntity objects in one call.
 */
package za.co.garvevan.persistence.agreement;

import java.util.List;

import javax.ejb.Local;

import za.co.garvevan.persistence.agreement.entity.AphAumManagerFeeEntity;

@Local
public interface AphAumManagerFeeEntityManager
{
    public void persistAphAumManagerFee(List<AphAumManagerFeeEntity> aumManagerFees);

}
