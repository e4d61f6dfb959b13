package za.co.garvevan.persistence.rating;

import java.util.List;

import javax.ejb.Local;

import za.co.garvevan.persistence.flows.PrintRuleFLO;

/**
 * Returns flow objects rather than entities, and takes no filter argument.
 */
@Local
public interface IPrintRuleEngineEntityManager {
	
	/**
	 * This returns all print supress rules
	 * @return
	 */
	public List<PrintRuleFLO> getPrintSuppressRules();

}
