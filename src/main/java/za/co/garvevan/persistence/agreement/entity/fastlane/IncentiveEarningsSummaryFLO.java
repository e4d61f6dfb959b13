/*
 * Holds one row of incentive earnings for a request and category and turns it into a CSV line.
 * getObjectInCSVFormat writes five columns in the order the CSVHeader annotation names them:
 * request ID, category ID, then pcrTotal, rateUsed and earnings, each wrapped in double quotes.
 * totalAmount, paidToDate and amountPaid are carried with their accessors but are not part of the
 * CSV line.
 */
package za.co.garvevan.persistence.agreement.entity.fastlane;

import java.math.BigDecimal;

/**
 * Keep this header in step with the append order in getObjectInCSVFormat, where Aggregated Total
 * is filled from pcrTotal.
 */
@CSVHeader(headerString = "Incentive Request ID, Category ID, Aggregated Total, Rate Used, Earnings")
public class IncentiveEarningsSummaryFLO implements CSVFLO {

	private Long incentiveRequestID;
	
	private Long categoryID;

	private BigDecimal pcrTotal;
	
	private BigDecimal earnings;

	private BigDecimal rateUsed;

	private BigDecimal totalAmount;
	
	private BigDecimal paidToDate;
	
	private BigDecimal amountPaid;

	public BigDecimal getAmountPaid() {
		return amountPaid;
	}

	public void setAmountPaid(BigDecimal amountPaid) {
		this.amountPaid = amountPaid;
	}

	public Long getCategoryID() {
		return categoryID;
	}

	public void setCategoryID(Long categoryID) {
		this.categoryID = categoryID;
	}

	public BigDecimal getEarnings() {
		return earnings;
	}

	public void setEarnings(BigDecimal earnings) {
		this.earnings = earnings;
	}

	public Long getIncentiveRequestID() {
		return incentiveRequestID;
	}

	public void setIncentiveRequestID(Long incentiveRequestID) {
		this.incentiveRequestID = incentiveRequestID;
	}

	public BigDecimal getPaidToDate() {
		return paidToDate;
	}

	public void setPaidToDate(BigDecimal paidToDate) {
		this.paidToDate = paidToDate;
	}

	public BigDecimal getPcrTotal() {
		return pcrTotal;
	}

	public void setPcrTotal(BigDecimal pcrTotal) {
		this.pcrTotal = pcrTotal;
	}

	public BigDecimal getTotalAmount() {
		return totalAmount;
	}

	public void setTotalAmount(BigDecimal totalAmount) {
		this.totalAmount = totalAmount;
	}

	public BigDecimal getRateUsed() {
		return rateUsed;
	}
	
	public void setRateUsed(BigDecimal ratePerMilleUsed) {
		this.rateUsed = ratePerMilleUsed;
	}

	@Override
	public String getObjectInCSVFormat() {
		// The capacity of 100 is only a starting size, and the builder grows if the values are
		// longer.
		StringBuilder line = new StringBuilder(100);
		// A null ID is appended as the text null, because StringBuilder writes null objects that
		// way.
		line.append(getIncentiveRequestID());
		line.append(",");
		line.append(getCategoryID());
		line.append(",");
		// Each decimal is quoted, so the line for ids 7 and 3 with total 1500.00, rate 0.05 and
		// earnings 75.00 reads 7,3,"1500.00","0.05","75.00" with no trailing newline.
		line.append("\"");
		line.append(getPcrTotal());
		line.append("\"");
		line.append(",");
		line.append("\"");
		line.append(getRateUsed());
		line.append("\"");
		line.append(",");
		line.append("\"");
		line.append(getEarnings());
		line.append("\"");
		return line.toString();
	}

}
