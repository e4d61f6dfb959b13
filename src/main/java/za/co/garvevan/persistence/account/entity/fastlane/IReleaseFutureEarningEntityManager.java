/*
 * Local EJB view of the future-earning release lookup and its log write; because it extends
 * ISRSConstants, every implementer inherits that interface's constants.
 */
package za.co.garvevan.persistence.account.entity.fastlane;

import java.util.List;

import javax.ejb.Local;

import za.co.garvevan.constants.ISRSConstants;
import za.co.garvevan.dto.account.DpeMpeDTO;
import za.co.garvevan.dto.account.DpeMpeGridDTO;
import za.co.garvevan.dto.account.ReleaseFutureEarningDTO;

/**
 * Interface IReleaseFutureEarningEntityManager
 * 
 */
@Local
public interface IReleaseFutureEarningEntityManager extends ISRSConstants {
	List<DpeMpeDTO> allDPELinkedFutureEarningsRelease(List<ReleaseFutureEarningDTO> mpDet);
	void writeToFutureEarningLog(List<DpeMpeGridDTO> logDetail, String userLog);
}
