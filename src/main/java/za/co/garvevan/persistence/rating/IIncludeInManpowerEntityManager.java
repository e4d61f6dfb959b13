/*
 * Local EJB contract returning every include-in-manpower reporting entity as a list, with no
 * filter argument.
 */
package za.co.garvevan.persistence.rating;

import java.util.List;

import javax.ejb.Local;

import za.co.garvevan.persistence.rating.entity.IncludeInManpowerReportingEntity;

@Local
public interface IIncludeInManpowerEntityManager {
	
	public List<IncludeInManpowerReportingEntity> getIncludeInManpowerReporting();

}
