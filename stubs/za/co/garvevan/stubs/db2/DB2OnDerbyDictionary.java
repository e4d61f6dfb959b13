/*
 * Stand-in for DB2: OpenJPA's Derby dictionary, taking in addition the isolation hint
 * (openjpa.FetchPlan.Isolation) that OpenJPA takes only on DB2, written as Derby's own
 * WITH RR/RS/CS/UR clause of a SELECT, and the next value of a native sequence, which OpenJPA
 * reads only on DB2, in Derby's VALUES NEXT VALUE FOR form.
 */
package za.co.garvevan.stubs.db2;

import java.sql.Connection;

import org.apache.openjpa.jdbc.kernel.JDBCFetchConfiguration;
import org.apache.openjpa.jdbc.sql.DerbyDictionary;
import org.apache.openjpa.jdbc.sql.Select;

public class DB2OnDerbyDictionary extends DerbyDictionary {

	public DB2OnDerbyDictionary() {
		nextSequenceQuery = "VALUES NEXT VALUE FOR {0}";
	}

	@Override
	public boolean supportsIsolationForUpdate() {
		return true;
	}

	@Override
	protected String getForUpdateClause(JDBCFetchConfiguration fetch, boolean isForUpdate, Select sel) {
		if (fetch == null || fetch.getIsolation() == -1) {
			return super.getForUpdateClause(fetch, isForUpdate, sel);
		}
		String isolation;
		switch (fetch.getIsolation()) {
		case Connection.TRANSACTION_SERIALIZABLE:
			isolation = "RR";
			break;
		case Connection.TRANSACTION_REPEATABLE_READ:
			isolation = "RS";
			break;
		case Connection.TRANSACTION_READ_COMMITTED:
			isolation = "CS";
			break;
		default:
			isolation = "UR";
		}
		return (isForUpdate ? " " + forUpdateClause : "") + " WITH " + isolation;
	}
}
