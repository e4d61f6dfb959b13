/*
 * Local EJB contract with two contact-detail lookups by id, search type and source. Only
 * findContactDetails also declares a general Exception besides DataNotFoundException.
 */
package za.co.garvevan.persistence.external;

import javax.ejb.Local;

import za.co.garvevan.exceptions.data.DataNotFoundException;
import za.co.garvevan.interfaces.services.ServiceSearchType;
import za.co.garvevan.xml.autoreply.response.AutoRepliesResp;

@Local
public interface IAutoRepliesController
{
	AutoRepliesResp findContactDetails(String id, ServiceSearchType type, String source) throws DataNotFoundException, Exception;

	AutoRepliesResp findFAAndBCContactDetails(String id, ServiceSearchType type, String source) throws DataNotFoundException;
}
