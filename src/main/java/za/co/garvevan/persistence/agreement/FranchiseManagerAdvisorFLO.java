/*
 * Holds one franchise manager and advisor pairing as a plain serializable bean. It carries IDs and
 * kinds for both parties, the agreement status, incentive references, each side's thirteen-digit
 * code, and a start and end date. It implements IFranchiseManagerAdvisorFLO, which is the element
 * type of the list that IAgreementEntityManager.getTerminatedFranchiseAgreements returns, so
 * callers can work with it through that interface alone. Fields have no defaults and no checks, so
 * any unset property reads back as null.
 */
package za.co.garvevan.persistence.agreement;

import java.io.Serializable;
import java.util.Date;

/**
 * Serializable holds because every field is a Long or a Date, and both are serializable. Adding a
 * field of a non-serializable type would make serializing an instance fail.
 */
public class FranchiseManagerAdvisorFLO implements Serializable,IFranchiseManagerAdvisorFLO {

	/**
	 * Every numeric property is a boxed Long rather than a long, so an unset value is carried as
	 * null and callers must check before unboxing.
	 */
	private Long franschiseAdvisorId;
	private Long franchiseManagerId;
	private Long franchiseManagerIntemediaryAgreementKind;
	private Long franchiseManagerProductKind;

	private Long incentiveKind;


	private Long roleKind;
	private Long agreementStatus;
	private Long incentiveId;
	private Long franchiseAdvThirteenDigitCode;
	private Long franchiseManThirteenDigitCode;
    /**
     * The Date setters store the caller's object itself rather than a copy, so changing that Date
     * afterwards also changes what getStartDate and getEndDate return.
     */
    private Date startDate;
    private Date endDate;

	public Long
	getFranschiseAdvisorId() {
		return franschiseAdvisorId;
	}
	public void
	setFranschiseAdvisorId(Long franschiseAdvisorId) {
		this.franschiseAdvisorId = franschiseAdvisorId;
	}
	public Long
	getFranchiseManagerId() {
		return franchiseManagerId;
	}
	public void
	setFranchiseManagerId(Long franchiseManagerId) {
		this.franchiseManagerId = franchiseManagerId;
	}
	public Long
	getFranchiseManagerIntemediaryAgreementKind() {
		return franchiseManagerIntemediaryAgreementKind;
	}
	public void
	setFranchiseManagerIntemediaryAgreementKind(
			Long franchiseManagerIntemediaryAgreementKind) {
		this.franchiseManagerIntemediaryAgreementKind = franchiseManagerIntemediaryAgreementKind;
	}
	public Long
	getFranchiseManagerProductKind() {
		return franchiseManagerProductKind;
	}
	public void
	setFranchiseManagerProductKind(Long franchiseManagerProductKind) {
		this.franchiseManagerProductKind = franchiseManagerProductKind;
	}
	public Long
	getIncentiveKind() {
		return incentiveKind;
	}
	public void
	setIncentiveKind(Long incentiveKind) {
		this.incentiveKind = incentiveKind;
	}
	public Long
	getRoleKind() {
		return roleKind;
	}
	public void
	setRoleKind(Long roleKind) {
		this.roleKind = roleKind;
	}
	public Long
	getAgreementStatus() {
		return agreementStatus;
	}
	public void
	setAgreementStatus(Long agreementStatus) {
		this.agreementStatus = agreementStatus;
	}
	public Long
	getIncentiveId() {
		return incentiveId;
	}
	public void
	setIncentiveId(Long incentiveId) {
		this.incentiveId = incentiveId;
	}
	public Long
	getFranchiseAdvThirteenDigitCode() {
		return franchiseAdvThirteenDigitCode;
	}
	public void
	setFranchiseAdvThirteenDigitCode(Long franchiseAdvThirteenDigitCode) {
		this.franchiseAdvThirteenDigitCode = franchiseAdvThirteenDigitCode;
	}
	public Long
	getFranchiseManThirteenDigitCode() {
		return franchiseManThirteenDigitCode;
	}
	public void
	setFranchiseManThirteenDigitCode(Long franchiseManThirteenDigitCode) {
		this.franchiseManThirteenDigitCode = franchiseManThirteenDigitCode;
	}
    public Date
    getStartDate() {
        return startDate;
    }
    public void
    setStartDate(Date startDate) {
        this.startDate = startDate;
    }
    public Date
    getEndDate() {
        return endDate;
    }
    public void
    setEndDate(Date endDate) {
        this.endDate = endDate;
    }
}
