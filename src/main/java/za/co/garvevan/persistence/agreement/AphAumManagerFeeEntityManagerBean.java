/*
 * Stateless bean that implements AphAumManagerFeeEntityManager by passing each entity in the list
 * to the agreement persistence unit's EntityManager.
 */
package za.co.garvevan.persistence.agreement;

import java.util.List;

import javax.annotation.Resource;
import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.sql.DataSource;

import za.co.garvevan.persistence.agreement.entity.AphAumManagerFeeEntity;

@Stateless
public class AphAumManagerFeeEntityManagerBean implements AphAumManagerFeeEntityManager
{
    @PersistenceContext(unitName = "SRSAgreementUnit", name = "SRSAgreementUnit")
    EntityManager entityManager;

    @Resource(name = "AgreementDataSource")
    DataSource agreementDatasource;

    public void persistAphAumManagerFee(List<AphAumManagerFeeEntity> aumManagerFees)
    {
        // A null or empty list does nothing, so callers need not check before calling.
        if (aumManagerFees != null && !aumManagerFees.isEmpty())
        {
            for(AphAumManagerFeeEntity aphAumManagerFeeEntity : aumManagerFees)
            {
                // persist makes the entity managed; the insert itself is written when the
                // container's transaction flushes or commits.
                entityManager.persist(aphAumManagerFeeEntity);
            }
        }

    }

}
