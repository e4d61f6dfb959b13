/*
 * Local EJB contract for communication preference lookups: a list by integer id, or one entity by
 * type and description.
 */
package za.co.garvevan.persistence.rating;

import java.util.List;

import javax.ejb.Local;

import za.co.garvevan.persistence.rating.entity.CommunicationPreference;

@Local
public interface ICommunicationPreferenceEntityManager {

	List<CommunicationPreference> getCommPrefByID(int param);

	CommunicationPreference getCommunicationPreference(String type, String desc);
}
