/*
 * Read-only view of a party's phone number parts or email address, with an electronic type code
 * and party and contact-type ids.
 */
package za.co.garvevan.autoreplies;

public interface IContactDetailsElectronicFLO {
	public Long getPartyId();

	public Long getContactPrefType();

	public Long getContactPointType();

	public int getElectronicType();

	public String getCountryCode();

	public String getAreaCode();

	public String getLocalNumber();

	public String getEmailAddress();
}
