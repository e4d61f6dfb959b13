package za.co.garvevan.dto.dpenum;

/**
 * States of a DPE batch or communication, stored by name.
 */
public enum DPEProcessStatus {
	PROCESSING, COMPLETED, REJECTED
}
