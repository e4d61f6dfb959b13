/*
 * JAXB bean gathering a party's business contact points: email, telephone, cell, fax, physical
 * address and postal address. Each is a nested element left null when absent. Cell and fax have
 * setters only, so Java code can set them but not read them back, while JAXB reads the fields
 * directly under FIELD access.
 */
package za.co.garvevan.xml.autoreply.response;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Business email, telephone, cell, fax, physical and postal address of a party.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class BusinessContactPoints
{
	/**
	 * Used for both adviser and broker consultant contacts, so changes here affect both.
	 */
	protected BusinessEmail businessEmail;

	protected BusinessTelephone businessTelephone;

	/**
	 * Write-only from Java; JAXB still marshals it from the field.
	 */
	protected BusinessCellNumber businessCellNumber;

	protected BusinessFaxNumber businessFaxNumber;

	protected BusinessPhysicalAddress businessPhysicalAddress;

	protected BusinessPostalAddress businessPostalAddress;

	public BusinessEmail getBusinessEmail()
	{
		return businessEmail;
	}

	public void setBusinessEmail(BusinessEmail businessEmail)
	{
		this.businessEmail = businessEmail;
	}

	public BusinessTelephone getBusinessTelephone()
	{
		return businessTelephone;
	}

	public void setBusinessTelephone(BusinessTelephone businessTelephone)
	{
		this.businessTelephone = businessTelephone;
	}

	public void setBusinessCellNumber(BusinessCellNumber businessCellNumber)
	{
		this.businessCellNumber = businessCellNumber;
	}

	public void setBusinessFaxNumber(BusinessFaxNumber businessFaxNumber)
	{
		this.businessFaxNumber = businessFaxNumber;
	}

	public BusinessPhysicalAddress getBusinessPhysicalAddress()
	{
		return businessPhysicalAddress;
	}

	public void setBusinessPhysicalAddress(BusinessPhysicalAddress businessPhysicalAddress)
	{
		this.businessPhysicalAddress = businessPhysicalAddress;
	}

	public BusinessPostalAddress getBusinessPostalAddress()
	{
		return businessPostalAddress;
	}

	public void setBusinessPostalAddress(BusinessPostalAddress businessPostalAddress)
	{
		this.businessPostalAddress = businessPostalAddress;
	}
}
