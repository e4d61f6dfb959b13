/*
 * JAXB bean for one product code: the code is the element text and the two flags are attributes.
 */
package za.co.garvevan.xml.approvedproductlist;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlValue;

/**
 * A product code with its new business and servicing statuses.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class LibertyProductCode
{
	@XmlValue
	protected String content;

	/**
	 * Primitive booleans, so a missing attribute reads as false, the same as an explicit false.
	 */
	@XmlAttribute
	protected boolean newBus;

	@XmlAttribute
	protected boolean servicing;

	public String getContent()
	{
		return content;
	}

	public void setContent(String content)
	{
		this.content = content;
	}

	public boolean isNewBus()
	{
		return newBus;
	}

	public void setNewBus(boolean newBus)
	{
		this.newBus = newBus;
	}

	public boolean isServicing()
	{
		return servicing;
	}

	public void setServicing(boolean servicing)
	{
		this.servicing = servicing;
	}
}
