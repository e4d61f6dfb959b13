package za.co.garvevan.dto.pretransactionreject;

import java.io.Serializable;
import java.util.Date;

/**
 * Criteria of a reject search. A request kind of 0 or less, a blank text, a null date or agreement
 * number, and a technical flag of -1 each leave that criterion out.
 */
public class PreTransactionRejectSearchDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private short requestKind;
	private String contractSchemeNumber;
	private String componentId;
	private Date fromDate;
	private Date toDate;
	private short technicalFlag;
	private Long agreementNr;

	public short getRequestKind() {
		return requestKind;
	}

	public void setRequestKind(short requestKind) {
		this.requestKind = requestKind;
	}

	public String getContractSchemeNumber() {
		return contractSchemeNumber;
	}

	public void setContractSchemeNumber(String contractSchemeNumber) {
		this.contractSchemeNumber = contractSchemeNumber;
	}

	public String getComponentId() {
		return componentId;
	}

	public void setComponentId(String componentId) {
		this.componentId = componentId;
	}

	public Date getFromDate() {
		return fromDate;
	}

	public void setFromDate(Date fromDate) {
		this.fromDate = fromDate;
	}

	public Date getToDate() {
		return toDate;
	}

	public void setToDate(Date toDate) {
		this.toDate = toDate;
	}

	public short getTechnicalFlag() {
		return technicalFlag;
	}

	public void setTechnicalFlag(short technicalFlag) {
		this.technicalFlag = technicalFlag;
	}

	public Long getAgreementNr() {
		return agreementNr;
	}

	public void setAgreementNr(Long agreementNr) {
		this.agreementNr = agreementNr;
	}
}
