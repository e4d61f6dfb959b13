/*
 * Declares the local EJB contract for storing and querying scheduled communication rows. Finders
 * return either entity objects or flat ScheduledCommunicationFLO rows, and the persist methods
 * write entities. The update methods mark due rows as succeeded or failed, either by a list of row
 * IDs or by effective date, communication ID, type and optional secondary type. Both failure
 * updates are declared REQUIRES_NEW, so they commit in a transaction of their own.
 */
package za.co.garvevan.persistence.communication;

import java.util.Collection;
import java.util.Date;
import java.util.List;

import javax.ejb.Local;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;

import za.co.garvevan.interfaces.broadcast.CommunicationType;
import za.co.garvevan.persistence.communication.entity.ScheduledCommunicationEntity;

@Local
public interface IScheduledCommunicationEntityManager {
	public void delete(ScheduledCommunicationEntity nodeRebroadcast);

	public Collection<ScheduledCommunicationEntity> findAllErrors();

	/**
	 * Callers pass a positive leeway; the implementation looks for a row of the same ID and type
	 * scheduled within that many minutes either side of scheduledDate.
	 */
	public boolean recordExists(long communicationID,
			CommunicationType type, Date scheduledDate, int minutesLeeway);

	public Collection<ScheduledCommunicationEntity> findAllScheduledCommunications(
			Date effectiveDate);

	public Collection<ScheduledCommunicationFLO> findAllScheduledCommunicationFLOs(
			Date effectiveDate);

	public Collection<ScheduledCommunicationEntity> findAllScheduledByCommIDAndType(
			Date effectiveDate, long communicationID, CommunicationType type,
			String secondaryCommunicationType);

	public void persist(ScheduledCommunicationEntity nodeRebroadcast);

	public void persistList(
			List<ScheduledCommunicationEntity> nodeRebroadcasts);

	public boolean updateForSuccess(List<ScheduledCommunicationFLO> list);

	public boolean updateForSuccess(Date effectiveDate,
			long communicationID, CommunicationType type,
			String secondaryCommunicationType);
	
	@TransactionAttribute(TransactionAttributeType.REQUIRES_NEW)
	public boolean updateForFailure(List<ScheduledCommunicationFLO> list, String error);

	@TransactionAttribute(TransactionAttributeType.REQUIRES_NEW)
	public boolean updateForFailure(Date effectiveDate, long communicationID,
			CommunicationType type, String secondaryCommunicationType, String error);

	
}
