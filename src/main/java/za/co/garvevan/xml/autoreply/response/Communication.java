package za.co.garvevan.xml.autoreply.response;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * The communication preferences of a party.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Communication
{
	protected List<CommunicationPreference> communicationPreference;

	/**
	 * Live list: callers add to it directly. Created on first use.
	 */
	public List<CommunicationPreference> getCommunicationPreference()
	{
		if (communicationPreference == null)
		{
			communicationPreference = new ArrayList<CommunicationPreference>();
		}
		return communicationPreference;
	}
}
