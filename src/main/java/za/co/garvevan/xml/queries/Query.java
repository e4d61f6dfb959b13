package za.co.garvevan.xml.queries;

import java.io.Serializable;

/**
 * One SQL text of a module's query file, by name.
 */
public class Query implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String query;

	public Query(String query) {
		this.query = query;
	}

	public String getQuery() {
		return query;
	}
}
