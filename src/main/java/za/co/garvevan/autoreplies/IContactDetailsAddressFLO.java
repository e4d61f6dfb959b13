/*
 * Read-only view of one party's address: street and building parts, area names, postal code and
 * box, an address type code, and party and contact-type ids.
 */
package za.co.garvevan.autoreplies;

public interface IContactDetailsAddressFLO {
	public String getCity();

	public String getRegion();

	public String getSubRegion();

	public String getStreet();

	public String getHouseNumber();

	public String getBuildingName();

	public String getFloorNumber();

	public String getUnitNumber();

	public String getPostalCode();

	public String getBoxNumber();

	public int getPostalAddressType();

	public Long getPartyid();

	public Long getContactPreferenceType();

	public Long getContactPointAnchorType();
}
