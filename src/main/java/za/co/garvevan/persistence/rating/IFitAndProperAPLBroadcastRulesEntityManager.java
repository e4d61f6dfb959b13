package za.co.garvevan.persistence.rating;

import java.util.List;

import javax.ejb.Local;

import za.co.garvevan.exceptions.data.InconsistentDataException;
import za.co.garvevan.persistence.rating.entity.FitAndProperAPLBroadcastRules;

/**
 * A rules row is found by one of two prefixes: systemPrefix when the provider carries one,
 * productPrefix when the product has no external reference. Both single lookups declare
 * InconsistentDataException for a prefix matching more than one row, so each prefix is expected to
 * be unique. The list finders filter on the requiresAPL and requiresAddendum flags.
 */
@Local
public interface IFitAndProperAPLBroadcastRulesEntityManager {

	/**
	 * Retrieve a system APL Broadcast Rules by systemPrefix. 
	 * Only required when a division, agreementOID or consultant is available.
	 * Use this method when a systemPrefix is requred for specific providers (and not their divisions) only.
	 * 
	 * @param systemPrefix
	 * @return
	 * @throws InconsistentDataException An InconsistentDataException is thrown if the lookup for 
	 * systemPrefix yields more than a single result
	 */
	public FitAndProperAPLBroadcastRules getSystemAPLBroadcastRulesBySystemPrefix(String systemPrefix) throws InconsistentDataException;
	
	/**
	 * Retrieve a system APL Broadcast Rules by productPrefix.
	 * Only required when the product does NOT have external reference. 
	 * Use this method if the system does NOT require a systemPrefix for the broadcast rules.
	 * 
	 * @param productPrefix
	 * @return
	 * @throws InconsistentDataException An InconsistentDataException is thrown if the lookup for 
	 * productPrefix yields more than a single result
	 */
	public FitAndProperAPLBroadcastRules getSystemAPLBroadcastRulesByProductPrefix(String productPrefix) throws InconsistentDataException;
	
	/**
	 * Retrieves a list of FitAndProperAPLBroadcastRules that have requiresAPL == true
	 * @return List<FitAndProperAPLBroadcastRules>
	 */
	public List<FitAndProperAPLBroadcastRules> findSystemAPLBroadcastRulesRequiresAPL();
	
	/**
	 * Retrieves a list of FitAndProperAPLBroadcastRules that have requiresAddendum == true.
	 * @return List<FitAndProperAPLBroadcastRules>
	 */
	public List<FitAndProperAPLBroadcastRules> findSystemAPLBroadcastRulesRequiresAddendum();

}
