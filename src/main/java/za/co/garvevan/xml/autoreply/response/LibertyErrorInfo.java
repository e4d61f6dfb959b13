package za.co.garvevan.xml.autoreply.response;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * The messages of the contact details that could not be found.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class LibertyErrorInfo
{
	protected String errorMessage;

	public String getErrorMessage()
	{
		return errorMessage;
	}

	public void setErrorMessage(String errorMessage)
	{
		this.errorMessage = errorMessage;
	}
}
