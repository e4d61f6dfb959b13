package za.co.garvevan.database;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

/**
 * Plain JDBC work on a connection the caller holds, such as the one under an EntityManager, so
 * that session tables filled here are seen by the caller's later queries. The connection stays
 * open.
 */
public class DBAccessor {

	/** Runs the statements as one batch and returns the update count of each. */
	public ArrayList<Integer> doBatchQueries(List<String> queries, Connection connection) throws SQLException {
		ArrayList<Integer> counts = new ArrayList<Integer>();
		try (Statement statement = connection.createStatement()) {
			for (String query : queries) {
				statement.addBatch(query);
			}
			for (int count : statement.executeBatch()) {
				counts.add(count);
			}
		}
		return counts;
	}
}
