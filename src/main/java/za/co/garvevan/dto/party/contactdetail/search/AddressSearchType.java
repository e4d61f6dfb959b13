package za.co.garvevan.dto.party.contactdetail.search;

/**
 * The kind of address a suburb search is for: street addresses or post boxes.
 */
public enum AddressSearchType {
	STREET,
	BOX;
}
