/*
 * Holds either a servicing panel with its consultant or an agreement with its code, in one mutable
 * serializable bean. Every field is a reference type, so the fields a row never sets stay null.
 */
package za.co.garvevan.dto.persistence.party.flow;

import java.io.Serializable;

/**
 * A servicing panel with its consultant, or an agreement with its thirteen-digit code.
 */
public class PanelDetailFLO implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long panelPartyOid;
	private String panelName;
	private Long consultantPartyOid;
	private String consultantName;
	/**
	 * This is a boxed Long, so an absent agreement number reads as null rather than 0.
	 */
	private Long agreementNumber;
	/**
	 * Kept as a String, which keeps any leading zeros that a numeric type would drop; the setter
	 * checks neither length nor content.
	 */
	private String thirteenDigitCode;

	public Long getPanelPartyOid() {
		return panelPartyOid;
	}

	public void setPanelPartyOid(Long panelPartyOid) {
		this.panelPartyOid = panelPartyOid;
	}

	public String getPanelName() {
		return panelName;
	}

	public void setPanelName(String panelName) {
		this.panelName = panelName;
	}

	public Long getConsultantPartyOid() {
		return consultantPartyOid;
	}

	public void setConsultantPartyOid(Long consultantPartyOid) {
		this.consultantPartyOid = consultantPartyOid;
	}

	public String getConsultantName() {
		return consultantName;
	}

	public void setConsultantName(String consultantName) {
		this.consultantName = consultantName;
	}

	public Long getAgreementNumber() {
		return agreementNumber;
	}

	public void setAgreementNumber(Long agreementNumber) {
		this.agreementNumber = agreementNumber;
	}

	public String getThirteenDigitCode() {
		return thirteenDigitCode;
	}

	public void setThirteenDigitCode(String thirteenDigitCode) {
		this.thirteenDigitCode = thirteenDigitCode;
	}
}
