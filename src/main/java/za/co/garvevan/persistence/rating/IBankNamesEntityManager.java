/*
 * Local EJB contract with one method that returns every BankName entity.
 */
package za.co.garvevan.persistence.rating;

import java.util.List;

import javax.ejb.Local;

import za.co.garvevan.persistence.rating.entity.BankName;

@Local
public interface IBankNamesEntityManager {

	List<BankName> findAllBankNames();
}
