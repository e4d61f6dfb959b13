package za.co.garvevan.helpers.communication;

/**
 * A mail could not be sent.
 */
public class MailingException extends Exception
{
	private static final long serialVersionUID = 1L;

	public MailingException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
