/*
 * JAXB bean holding a business email address as plain text; no format check is made.
 */
package za.co.garvevan.xml.autoreply.response;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * A business email address.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class BusinessEmail
{
	protected String address;

	public String getAddress()
	{
		return address;
	}

	public void setAddress(String address)
	{
		this.address = address;
	}
}
