/*
 * Maps each row of SRS.CCB_PAYABLE_PERMONTH to one month-of-service number, with the expected case
 * count and the bonus paid per case for that month. Callers load every row, or the row for one
 * month, through the two named queries whose names are the constants below.
 */
package za.co.garvevan.persistence.rating.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

/**
 * The persistence representation of a case count bonus payable per month of
 * service value.
 */
@Entity
@Table(name = "CCB_PAYABLE_PERMONTH", schema = "SRS")
@NamedQueries({
        // The month query binds an int as ?1. Because the month number is the primary key, it
        // returns at most one row.
        @NamedQuery(name = CaseCountBonusPMSEntity.CCB_PAYABLE_FINDALL, query = "select object(o) from CaseCountBonusPMSEntity o"),
        @NamedQuery(name = CaseCountBonusPMSEntity.CCB_PAYABLE_FIND_BY_MTH_OF_SVC, query = "select object(o) from CaseCountBonusPMSEntity o where o.numMonthofService = ?1")

})
public class CaseCountBonusPMSEntity implements Serializable {
	private static final long serialVersionUID = 791548063463349183L;
	public static final String CCB_PAYABLE_FINDALL = "CCB_findAll";
	public static final String CCB_PAYABLE_FIND_BY_MTH_OF_SVC = "CCB_findByMthOfService";
	// The month number is not generated, so the caller must set it before persisting; an unset one
	// reads as 0.
	@Id
	@Column(name = "NUM_MONTH_OF_SERVICE")
	private int numMonthofService;
	@Column(name = "EXP_CASE_COUNT")
	private int expectedCaseCount;
	@Column(name = "BONUS_PAYABLE_PER_CASE")
	private double bonusPayablePerCase;

	// JPA needs this no-argument constructor to build instances when it loads rows.
	public CaseCountBonusPMSEntity() {

	}

	/**
	 * @return double
	 */
	public double getBonusPayablePerCase() {
		return bonusPayablePerCase;
	}

	/**
	 * @param bonusPayablePerCase
	 */
	public void setBonusPayablePerCase(double bonusPayablePerCase) {
		this.bonusPayablePerCase = bonusPayablePerCase;
	}

	/**
	 * @return int
	 */
	public int getExpectedCaseCount() {
		return expectedCaseCount;
	}

	/**
	 * @param expectedCaseCount
	 */
	public void setExpectedCaseCount(int expectedCaseCount) {
		this.expectedCaseCount = expectedCaseCount;
	}

	/**
	 * @return int
	 */
	public int getNumMonthofService() {
		return numMonthofService;
	}

	/**
	 * @param numMonthofService
	 */
	public void setNumMonthofService(int numMonthofService) {
		this.numMonthofService = numMonthofService;
	}

}
