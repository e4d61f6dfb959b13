/*
 * Serializable bean pairing a nullable agreement number with a nullable status ID;
 * FitAndProperDetailFLO extends it with fit-and-proper fields.
 */
package za.co.garvevan.persistence.agreement.entity.fastlane;

import java.io.Serializable;

public class AgreementStatusFLO implements Serializable {

	private static final long serialVersionUID = 1L;
	private Long agreementNumber;
	private Long statusID;
	
	public Long getAgreementNumber() {
		return agreementNumber;
	}
	public void setAgreementNumber(Long agreementNumber) {
		this.agreementNumber = agreementNumber;
	}
	public Long getStatusID() {
		return statusID;
	}
	public void setStatusID(Long statusID) {
		this.statusID = statusID;
	}
}
