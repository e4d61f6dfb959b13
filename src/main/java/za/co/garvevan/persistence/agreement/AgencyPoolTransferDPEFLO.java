/*
 * Pairs a Long request id with a BigDecimal allocated amount in a serializable holder, and the
 * setters store values unchanged, including null.
 */
package za.co.garvevan.persistence.agreement;

import java.io.Serializable;
import java.math.BigDecimal;

public class AgencyPoolTransferDPEFLO implements Serializable{
	
	private static final long serialVersionUID = 1L;
	
	private Long requestId;
	/**
	 * BigDecimal keeps the amount's exact decimal scale, and no rounding or scale change happens
	 * in this class.
	 */
	private BigDecimal allocatedAmount;
	
	public Long getRequestId() {
		return requestId;
	}
	public void setRequestId(Long requestId) {
		this.requestId = requestId;
	}
	public BigDecimal getAllocatedAmount() {
		return allocatedAmount;
	}
	public void setAllocatedAmount(BigDecimal allocatedAmount) {
		this.allocatedAmount = allocatedAmount;
	}
	
}
