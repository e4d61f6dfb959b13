package za.co.garvevan.persistence.rating.entity.fastlane;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * The subsidy amount and the number of months it is paid for one new to industry subsidy.
 */
public class NewToIndustryValuesFLO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String subsidyName;
	private BigDecimal amount;
	private int months;

	public String getSubsidyName() {
		return subsidyName;
	}

	public void setSubsidyName(String subsidyName) {
		this.subsidyName = subsidyName;
	}

	public BigDecimal getAmount() {
		return amount;
	}

	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}

	public int getMonths() {
		return months;
	}

	public void setMonths(int months) {
		this.months = months;
	}
}
