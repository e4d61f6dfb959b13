package za.co.garvevan.exceptions.fatal;

/**
 * A call to another component or system failed; unchecked, as the beans throw it from methods that do not declare it.
 */
public class CommunicationException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public CommunicationException(String message, Throwable cause) {
		super(message, cause);
	}

	public CommunicationException(Throwable cause) {
		super(cause);
	}
}
