package za.co.garvevan.persistence.srs.entity;

/**
 * Kinds of bulk-load batch, where toString returns a readable label instead of the constant name.
 */
public enum BulkLoadBatchType {
	AGREEMENT("Agreement"),
	EXTERNAL_PAYMENTS("External Payments");

	private String description;
	

	BulkLoadBatchType(String description){
		this.description = description;
	}
	
	
	@Override
	public String toString() {
		return this.description;
	}

}
