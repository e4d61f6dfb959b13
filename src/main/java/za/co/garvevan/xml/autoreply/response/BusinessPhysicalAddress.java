/*
 * JAXB bean for a business physical address: a free-form address line plus separate parts from
 * unit, floor and building through street, suburb, city, region, postal code and country code.
 * Every part is optional text, bound by field name under FIELD access.
 */
package za.co.garvevan.xml.autoreply.response;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * A business physical address.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class BusinessPhysicalAddress
{
	/**
	 * Spelled addressline with a lowercase l. JAXB takes the element name from the field, so
	 * renaming the field changes the XML.
	 */
	protected String addressline;

	protected String buildingName;

	protected String city;

	/**
	 * Country code as text; no list of valid codes is enforced here.
	 */
	protected String countryCode;

	/**
	 * Floor, house and unit numbers are text, so values such as 12A fit.
	 */
	protected String floorNumber;

	protected String houseNumber;

	/**
	 * Kept as text, so postal codes with leading zeros survive.
	 */
	protected String postalCode;

	protected String region;

	protected String street;

	protected String suburb;

	protected String unitNumber;

	public String getAddressline()
	{
		return addressline;
	}

	public void setAddressline(String addressline)
	{
		this.addressline = addressline;
	}

	public String getBuildingName()
	{
		return buildingName;
	}

	public void setBuildingName(String buildingName)
	{
		this.buildingName = buildingName;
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

	public String getFloorNumber()
	{
		return floorNumber;
	}

	public void setFloorNumber(String floorNumber)
	{
		this.floorNumber = floorNumber;
	}

	public String getHouseNumber()
	{
		return houseNumber;
	}

	public void setHouseNumber(String houseNumber)
	{
		this.houseNumber = houseNumber;
	}

	public String getPostalCode()
	{
		return postalCode;
	}

	public void setPostalCode(String postalCode)
	{
		this.postalCode = postalCode;
	}

	public String getRegion()
	{
		return region;
	}

	public void setRegion(String region)
	{
		this.region = region;
	}

	public String getStreet()
	{
		return street;
	}

	public void setStreet(String street)
	{
		this.street = street;
	}

	public String getSuburb()
	{
		return suburb;
	}

	public void setSuburb(String suburb)
	{
		this.suburb = suburb;
	}

	public String getUnitNumber()
	{
		return unitNumber;
	}

	public void setUnitNumber(String unitNumber)
	{
		this.unitNumber = unitNumber;
	}
}
