/*
 * Local EJB contract that reads the distribution details matching a template oid, a detail kind
 * and a version kind.
 */
package za.co.garvevan.persistence.rating;

import java.util.List;

import javax.ejb.Local;

import za.co.garvevan.persistence.rating.entity.DistributionDetails;

@Local
public interface IDistributionDetailsEntityManager {
	
	public List<DistributionDetails> getDistributionDetailsForTemplateID(int oid, int distributionDetailKind, int distributionVersionKind);
	

}
