/*
 * Local EJB view of the account read operations that FtxAccountEntityManager implements, so
 * callers in the same application receive the stateless bean by injection.
 */
package za.co.garvevan.persistence.account.entity.fastlane;

import java.util.List;

import javax.ejb.Local;

import za.co.garvevan.interfaces.account.IMoneyProvisionElementFLO;
import za.co.garvevan.interfaces.account.IMoneySchedulerFLO;
import za.co.garvevan.interfaces.account.IParticularMoneyProvisionFLO;

/**
 * Interface IFtxAccountEntityManager
 * 
 */
@Local
public interface IFtxAccountEntityManager {
	
	List<IMoneySchedulerFLO> moneySchedulerPerAgmID(Long srsId, Long typeOfFinTxRole);
	List<IParticularMoneyProvisionFLO> allMoneyProvisionWithPmp(IMoneySchedulerFLO moneySched);
	List<IMoneyProvisionElementFLO> getMoneyProvisionElementsList(List<IParticularMoneyProvisionFLO> provRecList);
	/**
	 * Attaches elements to provisions by matching each element's provision oid to a provision's
	 * poid.
	 */
	List<IParticularMoneyProvisionFLO> allMpWithElements (List<IParticularMoneyProvisionFLO> mpList, List<IMoneyProvisionElementFLO> mpeList);
	Long getRoleplayerOidUsingPaymentSchedulerOid(Long paymentSchedulerOid);
}
