/*
 * Contract for persisting a web service broadcast message entity; not annotated @Local.
 */
package za.co.garvevan.persistence.srs;

import za.co.garvevan.persistence.srs.entity.WebServiceMessagesEntity;

public interface IWebServiceMessagesEntityManager {

	public void persistBroadcastMessage(WebServiceMessagesEntity entity);

}
