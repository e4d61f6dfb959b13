package za.co.garvevan.exceptions.data;

/**
 * The data could not be updated as asked.
 */
public class DataUpdateException extends Exception {

	private static final long serialVersionUID = 1L;

	public DataUpdateException(String message) {
		super(message);
	}
}
