/*
 * Serializable holder of one override row: agreement number, tax year, SARS code, company code, a
 * start and end date, and the amount. Each field has a plain accessor pair, and nothing checks one
 * field against another.
 */
package za.co.garvevan.persistence.rating.entity.fastlane;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * An override of the amount on a tax certificate, for one agreement, tax year, SARS code and company over a period.
 */
public class TaxCertificateOverridesFLO implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * agreementNr is a boxed Long and may be null, while taxYear and companyCode are primitive
	 * ints that read 0 when never set.
	 */
	private Long agreementNr;
	private int taxYear;
	private String sarsCode;
	private int companyCode;
	private Date startDate;
	private Date endDate;
	/**
	 * As a BigDecimal, the amount keeps the exact scale it was given, so for example 1250.50 stays
	 * at two decimal places.
	 */
	private BigDecimal amount;

	public Long getAgreementNr() {
		return agreementNr;
	}

	public void setAgreementNr(Long agreementNr) {
		this.agreementNr = agreementNr;
	}

	public int getTaxYear() {
		return taxYear;
	}

	public void setTaxYear(int taxYear) {
		this.taxYear = taxYear;
	}

	public String getSarsCode() {
		return sarsCode;
	}

	public void setSarsCode(String sarsCode) {
		this.sarsCode = sarsCode;
	}

	public int getCompanyCode() {
		return companyCode;
	}

	public void setCompanyCode(int companyCode) {
		this.companyCode = companyCode;
	}

	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public BigDecimal getAmount() {
		return amount;
	}

	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}
}
