/*
 * Declares one local EJB lookup that returns employee number detail entities for a given agreement
 * number and employee number.
 */
package za.co.garvevan.persistence.agreement;

import java.util.List;

import javax.ejb.Local;

import za.co.garvevan.persistence.agreement.entity.EmployeeNumberDetailsEntity;

@Local
public interface IEmployeeNumberDetailsEntityManager {

     public List<EmployeeNumberDetailsEntity>
     getEmployeeNumberDetails(long agreementNo, long employeeNo);
}
