package za.co.garvevan;

import java.sql.Connection;
import java.sql.Statement;
import java.util.Properties;

import za.co.garvevan.stubs.db2.DB2OnDerbyDriver;

/**
 * Puts the rows a test needs into the running container's database.
 */
public final class TestRows {

	private TestRows() {
	}

	/** Runs each statement, committed, on the container's database. */
	public static void sql(String... statements) throws Exception {
		Start.context();
		try (Connection connection = new DB2OnDerbyDriver().connect(Start.databaseUrl(), new Properties());
				Statement statement = connection.createStatement()) {
			for (String sql : statements) {
				statement.execute(sql);
			}
		}
	}
}
