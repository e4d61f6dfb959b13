/*
 * Local EJB contract with one method that returns every bank verification rule entity.
 */
package za.co.garvevan.persistence.rating;

import java.util.List;

import javax.ejb.Local;

import za.co.garvevan.persistence.rating.entity.BankVerificationRulesEntity;

@Local
public interface IBankVerificationRulesEntityManager {

    List<BankVerificationRulesEntity> findAllBankVerificationRules();
}
