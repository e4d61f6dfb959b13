package za.co.garvevan.exceptions.error.request;

/**
 * A request enquiry could not be carried out.
 */
public class RequestException extends Exception {

	private static final long serialVersionUID = 1L;

	public RequestException(String message, Throwable cause) {
		super(message, cause);
	}
}
