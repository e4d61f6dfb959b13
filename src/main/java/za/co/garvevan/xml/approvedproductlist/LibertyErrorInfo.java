/*
 * JAXB bean carrying the error state and message of a failed approved product list request. Both
 * are plain text, and no fixed set of values is enforced here.
 */
package za.co.garvevan.xml.approvedproductlist;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Error state and message of a failed approved product list request.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class LibertyErrorInfo
{
	protected String errorState;

	protected String errorMessage;

	public String getErrorState()
	{
		return errorState;
	}

	public void setErrorState(String errorState)
	{
		this.errorState = errorState;
	}

	public String getErrorMessage()
	{
		return errorMessage;
	}

	public void setErrorMessage(String errorMessage)
	{
		this.errorMessage = errorMessage;
	}
}
