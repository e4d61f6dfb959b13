package za.co.garvevan.srs.integration.api.exception;

/**
 * A REST call failed. For an error answer the message carries the HTTP status in brackets, such as
 * "[404]".
 */
public class ApiException extends Exception
{
	private static final long serialVersionUID = 1L;

	public ApiException(String message)
	{
		super(message);
	}

	public ApiException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
