package za.co.garvevan.exceptions.fatal;

/**
 * The configuration stored in the database contradicts what the code expects.
 */
public class InconsistentConfigurationException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public InconsistentConfigurationException(String message) {
		super(message);
	}
}
