/*
 * Serializable holder for one print rule row: ids for the rule, statement kind and agreement kind,
 * the agreement status as both text and a nullable number, and a printable flag stored as an int.
 */
package za.co.garvevan.persistence.flows;

import java.io.Serializable;

public class PrintRuleFLO implements Serializable {

	private static final long serialVersionUID = 1L;
	private long id;
	private long statementKindId;
	private long agreementKindId;
	private String agreementStatusString;
	/**
	 * Nullable, unlike the primitive ids. It is not kept in step with agreementStatusString,
	 * because each setter changes only its own field.
	 */
	private Long agreementStatus;
	/**
	 * Read only through isPrintable. It defaults to 0, so a new instance is not printable until
	 * setIsPrintable(1) is called.
	 */
	private int isPrintable;

	public long getAgreementKindId() {
		return agreementKindId;
	}

	public void setAgreementKindId(long agreementKindId) {
		this.agreementKindId = agreementKindId;
	}

	public Long getAgreementStatus() {
		return agreementStatus;
	}

	public void setAgreementStatus(Long agreementStatus) {
		this.agreementStatus = agreementStatus;
	}

	public String getAgreementStatusString() {
		return agreementStatusString;
	}

	public void setAgreementStatusString(String agreementStatusString) {
		this.agreementStatusString = agreementStatusString;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	/**
	 * Only the value 1 counts as printable. Values such as 0, 2 or -1 all give false.
	 */
	public boolean isPrintable() {
		if (isPrintable == 1) {
			return true;
		}
		return false;
	}

	public void setIsPrintable(int isPrintable) {
		this.isPrintable = isPrintable;
	}

	public long getStatementKindId() {
		return statementKindId;
	}

	public void setStatementKindId(long statementKindId) {
		this.statementKindId = statementKindId;
	}

}
