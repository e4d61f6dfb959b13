/*
 * Holds a business postal address as nine separate strings. JAXB binds them straight from the
 * fields because field access is declared, so each element takes its field's name and the
 * accessors play no part in binding. No field is checked or required. A field left unset stays
 * null, and JAXB leaves its element out of the output.
 */
package za.co.garvevan.xml.autoreply.response;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * A business postal address.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class BusinessPostalAddress
{
	/**
	 * The element name follows this field's spelling exactly, lower-case l included, so renaming
	 * the field changes which XML element it reads and writes.
	 */
	protected String addressline;

	protected String boxNumber;

	protected String city;

	protected String countryCode;

	protected String postalCode;

	protected String postnetSuite;

	protected String privateBag;

	protected String region;

	protected String suburb;

	public String getAddressline()
	{
		return addressline;
	}

	public void setAddressline(String addressline)
	{
		this.addressline = addressline;
	}

	public String getBoxNumber()
	{
		return boxNumber;
	}

	public void setBoxNumber(String boxNumber)
	{
		this.boxNumber = boxNumber;
	}

	public String getCity()
	{
		return city;
	}

	public void setCity(String city)
	{
		this.city = city;
	}

	public String getCountryCode()
	{
		return countryCode;
	}

	public void setCountryCode(String countryCode)
	{
		this.countryCode = countryCode;
	}

	public String getPostalCode()
	{
		return postalCode;
	}

	public void setPostalCode(String postalCode)
	{
		this.postalCode = postalCode;
	}

	public String getPostnetSuite()
	{
		return postnetSuite;
	}

	public void setPostnetSuite(String postnetSuite)
	{
		this.postnetSuite = postnetSuite;
	}

	public String getPrivateBag()
	{
		return privateBag;
	}

	public void setPrivateBag(String privateBag)
	{
		this.privateBag = privateBag;
	}

	public String getRegion()
	{
		return region;
	}

	public void setRegion(String region)
	{
		this.region = region;
	}

	public String getSuburb()
	{
		return suburb;
	}

	public void setSuburb(String suburb)
	{
		this.suburb = suburb;
	}
}
