package za.co.garvevan.xml.autoreply.response;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Whether a party opted in to one contact point (SMS or Email) for one business process.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class CommunicationPreference
{
	protected String contactPoint;

	protected String processType;

	protected boolean optedIn;

	public String getContactPoint()
	{
		return contactPoint;
	}

	public void setContactPoint(String contactPoint)
	{
		this.contactPoint = contactPoint;
	}

	public void setProcessType(String processType)
	{
		this.processType = processType;
	}

	public boolean isOptedIn()
	{
		return optedIn;
	}

	public void setOptedIn(boolean optedIn)
	{
		this.optedIn = optedIn;
	}
}
