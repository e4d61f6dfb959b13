/*
 * Holds a landline number as three strings: local number, area code and country code. JAXB binds
 * each one through its field, and the parts are never joined or checked here.
 */
package za.co.garvevan.xml.autoreply.response;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * A business landline number.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class BusinessTelephone
{
	protected String localNumber;

	protected String areaCode;

	protected String countryCode;

	public String getLocalNumber()
	{
		return localNumber;
	}

	public void setLocalNumber(String localNumber)
	{
		this.localNumber = localNumber;
	}

	public String getAreaCode()
	{
		return areaCode;
	}

	public void setAreaCode(String areaCode)
	{
		this.areaCode = areaCode;
	}

	public String getCountryCode()
	{
		return countryCode;
	}

	public void setCountryCode(String countryCode)
	{
		this.countryCode = countryCode;
	}
}
