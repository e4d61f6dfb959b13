package za.co.garvevan.exceptions.data;

/**
 * A query ran past its time limit.
 */
public class QueryTimeoutException extends Exception {

	private static final long serialVersionUID = 1L;

	public QueryTimeoutException() {
	}
}
