/*
 * Stateless bean that loads EmployeeNumberDetailsEntity rows through the named query
 * getEmployeeNumberDetails on the agreement persistence unit.
 */
package za.co.garvevan.persistence.agreement;

import java.util.List;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

import za.co.garvevan.persistence.agreement.entity.EmployeeNumberDetailsEntity;

@Stateless
public class EmployeeNumberDetailsEntityManager implements IEmployeeNumberDetailsEntityManager
{
    @PersistenceContext(unitName = "SRSAgreementUnit", name = "SRSAgreementUnit")
    private EntityManager entityManager;

    /**
     * employeeNumber binds to parameter 1 and propertyKind to parameter 2, the reverse of the
     * argument order. No match gives an empty list.
     */
    public List<EmployeeNumberDetailsEntity> getEmployeeNumberDetails(long propertyKind,long employeeNumber)
    {
        Query query = entityManager.createNamedQuery("getEmployeeNumberDetails");        
        query.setParameter(1,employeeNumber);
        query.setParameter(2,propertyKind);
        
        List<EmployeeNumberDetailsEntity> ret = query.getResultList();
        
        return ret;
    }
}
