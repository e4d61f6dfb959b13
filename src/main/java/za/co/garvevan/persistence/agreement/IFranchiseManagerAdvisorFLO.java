/*
 * Declares the property contract for a franchise manager and advisor pairing: both parties' IDs
 * and thirteen-digit codes, agreement kind, product kind, incentive kind, role kind, status,
 * incentive ID and a date range.
 */
package za.co.garvevan.persistence.agreement;

import java.util.Date;

/**
 * FranchiseManagerAdvisorFLO implements this interface, and
 * IAgreementEntityManager.getTerminatedFranchiseAgreements returns lists typed by it, so callers
 * depend only on these methods.
 */
public interface IFranchiseManagerAdvisorFLO {

	public Long
	getFranchiseManagerId();
	public void
	setFranchiseManagerId(Long franchiseManagerId);
	public Long
	getFranschiseAdvisorId();
	public void
	setFranschiseAdvisorId(Long franschiseAdvisorId);	
	public Long
	getFranchiseManagerIntemediaryAgreementKind();
	public void
	setFranchiseManagerIntemediaryAgreementKind(Long franchiseManagerIntemediaryAgreementKind);
	public Long
	getFranchiseManagerProductKind();
	public void
	setFranchiseManagerProductKind(Long franchiseManagerProductKind);
	public Long
	getIncentiveKind();
	public void
	setIncentiveKind(Long incentiveKind);
	public Long
	getRoleKind();
	public void
	setRoleKind(Long roleKind);
	public Long
	getAgreementStatus();
	public void
	setAgreementStatus(Long agreementStatus);
	public Long
	getIncentiveId();
	public void
	setIncentiveId(Long incentiveId);
	public Long
	getFranchiseAdvThirteenDigitCode();
	public void
	setFranchiseAdvThirteenDigitCode(Long franchiseAdvThirteenDigitCode);
	public Long
	getFranchiseManThirteenDigitCode();
	public void
	setFranchiseManThirteenDigitCode(Long franchiseManThirteenDigitCode);
	public Date
	getStartDate();
	public void
	setStartDate(Date startDate);
	public Date
	getEndDate();
	public void
	setEndDate(Date endDate);
}
