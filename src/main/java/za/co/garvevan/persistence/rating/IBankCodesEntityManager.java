/*
 * Local EJB contract with one query that returns every BankCode entity.
 */
package za.co.garvevan.persistence.rating;

import java.util.List;

import javax.ejb.Local;

import za.co.garvevan.persistence.rating.entity.BankCode;

@Local
public interface IBankCodesEntityManager {
    
    List<BankCode> findAllBankCodes();
}
