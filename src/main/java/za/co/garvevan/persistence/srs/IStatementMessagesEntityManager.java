/*
 * Contract for persisting a statement message entity; not annotated @Local.
 */
package za.co.garvevan.persistence.srs;

import za.co.garvevan.persistence.srs.entity.StatementMessagesEntity;

public interface IStatementMessagesEntityManager {

	void persistStatementMessage(StatementMessagesEntity messagesEntity);

}
