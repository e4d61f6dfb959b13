/*
 * Pairs a personal assistant's name with that assistant's business contact points and
 * communication preferences, both held as nested objects that JAXB binds field by field. The
 * nested objects are not created on demand, unlike the assistant list in the party details. Their
 * getters return null until a setter or unmarshalling fills them.
 */
package za.co.garvevan.xml.autoreply.response;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * A personal assistant of the adviser with contact points and preferences.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class PersonalAssistantContactDetails
{
	protected String paName;

	protected BusinessContactPoints businessContactPoints;

	protected Communication communication;

	public String getPaName()
	{
		return paName;
	}

	public void setPaName(String paName)
	{
		this.paName = paName;
	}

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
