package za.co.garvevan.dto.dpenum;

/**
 * Error codes of the DPE (debatch) process, stored by name.
 */
public enum DebatchErrorCode {
	FILE_NOT_FOUND, INVALID_HEADER, INVALID_TRAILER, BATCH_OUT_OF_SEQUENCE, DUPLICATE_BATCH
}
