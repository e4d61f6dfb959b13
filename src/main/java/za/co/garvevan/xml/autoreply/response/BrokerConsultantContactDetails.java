/*
 * JAXB bean for one broker consultant of an agreement: code, type, name, and nested contact points
 * and communication. brokerCode and brokerType have setters but no getters; under FIELD access
 * JAXB still reads these fields when writing XML.
 */
package za.co.garvevan.xml.autoreply.response;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * A sales or support broker consultant of an agreement.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class BrokerConsultantContactDetails
{
	/**
	 * Write-only from Java: set when building a response, and read back only by JAXB through the
	 * field.
	 */
	protected String brokerCode;

	protected String brokerType;

	protected String firstName;

	protected String lastName;

	/**
	 * These are the same contact types that AdviserContactDetails uses.
	 */
	protected BusinessContactPoints businessContactPoints;

	protected Communication communication;

	public void setBrokerCode(String brokerCode)
	{
		this.brokerCode = brokerCode;
	}

	public void setBrokerType(String brokerType)
	{
		this.brokerType = brokerType;
	}

	public String getFirstName()
	{
		return firstName;
	}

	public void setFirstName(String firstName)
	{
		this.firstName = firstName;
	}

	public String getLastName()
	{
		return lastName;
	}

	public void setLastName(String lastName)
	{
		this.lastName = lastName;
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
