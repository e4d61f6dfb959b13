/*
 * JAXB bean grouping the adviser's business contact points and communication preferences for the
 * auto-reply response. Both are nested elements that stay null when absent.
 */
package za.co.garvevan.xml.autoreply.response;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * The intermediary's contact points and communication preferences.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class AdviserContactDetails
{
	/**
	 * The same contact type that each broker consultant carries, so a change to it affects both.
	 */
	protected BusinessContactPoints businessContactPoints;

	protected Communication communication;

	public BusinessContactPoints getBusinessContactPoints()
	{
		return businessContactPoints;
	}

	public void setBusinessContactPoints(BusinessContactPoints businessContactPoints)
	{
		this.businessContactPoints = businessContactPoints;
	}

	public Communication getCommunication()
	{
		return communication;
	}

	public void setCommunication(Communication communication)
	{
		this.communication = communication;
	}
}
