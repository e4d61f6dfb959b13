package za.co.garvevan.exceptions.error;

/**
 * A web service could not answer the request.
 */
public class WebServiceException extends Exception {

	private static final long serialVersionUID = 1L;

	public WebServiceException(String message, Throwable cause) {
		super(message, cause);
	}
}
