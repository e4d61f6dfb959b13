package za.co.garvevan.dto.dpenum;

/**
 * Product types of DPE payments, stored by name.
 */
public enum DPEProductType {
	COMMISSION, FEE
}
