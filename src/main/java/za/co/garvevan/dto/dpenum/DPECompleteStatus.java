package za.co.garvevan.dto.dpenum;

/**
 * Final outcomes of a DPE batch, stored by name.
 */
public enum DPECompleteStatus {
	SUCCESSFUL, PARTIALLY_SUCCESSFUL, FAILED
}
