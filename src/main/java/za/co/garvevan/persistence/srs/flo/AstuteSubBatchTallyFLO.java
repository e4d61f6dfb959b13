package za.co.garvevan.persistence.srs.flo;

/**
 *Flo for the Astute sub-batch tally count/monetary total 
 */
public class AstuteSubBatchTallyFLO {
	
	/**
	 * BatchNo field
	 */
	public String batchNo;

	/**
	 * counted Subtotal field
	 */
	public Long countedSubTotal;
	
	/**
	 * sent Subtotal field
	 */
	public Long sentSubTotal;	
	
	public String getBatchNo() {
		return batchNo;
	}

	public void setBatchNo(String batchNo) {
		this.batchNo = batchNo;
	}

	/**
	 * Both subtotals are boxed Longs and stay null until set, so callers that unbox them must
	 * handle null.
	 */
	public Long getCountedSubTotal() {
		return countedSubTotal;
	}

	public void setCountedSubTotal(Long countedSubTotal) {
		this.countedSubTotal = countedSubTotal;
	}

	public Long getSentSubTotal() {
		return sentSubTotal;
	}

	public void setSentSubTotal(Long sentSubTotal) {
		this.sentSubTotal = sentSubTotal;
	}
	
	
}
