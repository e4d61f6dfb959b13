package za.co.garvevan.dto.agreement.core;

import java.io.Serializable;

/**
 * The contract of a core transfer and its reference in the receiving system.
 */
public class CoreTransferDto implements Serializable {

	private static final long serialVersionUID = 1L;

	private String contractNumber;
	private String priBibLife;

	public String getContractNumber() {
		return contractNumber;
	}

	public void setContractNumber(String contractNumber) {
		this.contractNumber = contractNumber;
	}

	public String getPriBibLife() {
		return priBibLife;
	}

	public void setPriBibLife(String priBibLife) {
		this.priBibLife = priBibLife;
	}
}
