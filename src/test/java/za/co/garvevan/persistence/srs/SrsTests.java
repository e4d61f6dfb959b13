/*
 * Gives tests a container bean lookup and a single-number query against the test database.
 */
package za.co.garvevan.persistence.srs;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Properties;

import za.co.garvevan.Start;
import za.co.garvevan.helpers.lookup.ServiceLocator;
import za.co.garvevan.stubs.db2.DB2OnDerbyDriver;

/**
 * Looks beans up in the running container and counts rows in its database.
 */
public final class SrsTests {

	private SrsTests() {
	}

	public static <T> T bean(Class<T> type) {
		try {
			// Start.context() runs before every lookup, and any failure surfaces unchecked as
			// IllegalStateException.
			Start.context();
			return type.cast(ServiceLocator.lookupService(type));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	public static int count(String sql) {
		// Connects through the DB2-on-Derby driver directly, so the SQL is rewritten as for the
		// beans; only the first column of the first row is read.
		try (Connection connection = new DB2OnDerbyDriver().connect(Start.databaseUrl(), new Properties());
				Statement statement = connection.createStatement();
				ResultSet rs = statement.executeQuery(sql)) {
			rs.next();
			return rs.getInt(1);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
