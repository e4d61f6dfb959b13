package za.co.garvevan.exceptions.data;

/**
 * The stored data contradicts itself.
 */
public class InconsistentDataException extends Exception {

	private static final long serialVersionUID = 1L;

	public InconsistentDataException(String message) {
		super(message);
	}
}
