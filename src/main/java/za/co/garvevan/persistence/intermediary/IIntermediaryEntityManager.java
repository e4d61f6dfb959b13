/*
 * Local EJB contract for fetching a sequence value used as a DPE entry reference.
 */
package za.co.garvevan.persistence.intermediary;

import javax.ejb.Local;

@Local
public interface IIntermediaryEntityManager {

	public Long getSequenceForDPEEntryRef();
}
