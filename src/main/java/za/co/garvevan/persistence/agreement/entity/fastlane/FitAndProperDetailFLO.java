/*
 * Extends the agreement number and status pair from AgreementStatusFLO with fit-and-proper data
 * for one agreement: a kind, a segment, seven waiver flags and a belongsTo reference. It is a
 * plain serializable bean with no logic. The fields have no access modifier, so classes in this
 * package can read or write them directly, bypassing the setters.
 */
package za.co.garvevan.persistence.agreement.entity.fastlane;

public class FitAndProperDetailFLO extends AgreementStatusFLO {

	/**
	 * Kept separate from the parent's serialVersionUID, because each serializable class in the
	 * hierarchy is versioned on its own.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * A primitive int, so it defaults to 0 and can never be null, unlike the Integer and Long
	 * fields, which stay null until set.
	 */
	int kind;
	String fitAndPropSegment;
	/**
	 * The seven waiver flags are Integer, not boolean, so each one can also be null when no value
	 * was loaded. Nothing here limits which numbers they hold.
	 */
	Integer waiverCPDCheck;
	Integer waiverAdviserCheck;
	Integer waiverFSPCheck;
	Integer waiverProductCheck;
	Integer waiverRECheck;
	Integer waiverAdviceCheck;
	Integer waiverIntermediaryServiceCheck;
	/**
	 * A nullable Long; its meaning is not fixed by anything in this class.
	 */
	Long belongsTo;
	
	public int getKind() {
		return kind;
	}
	public void setKind(int kind) {
		this.kind = kind;
	}
	public String getFitAndPropSegment() {
		return fitAndPropSegment;
	}
	public void setFitAndPropSegment(String fitAndPropSegment) {
		this.fitAndPropSegment = fitAndPropSegment;
	}
	public Integer getWaiverCPDCheck() {
		return waiverCPDCheck;
	}
	public void setWaiverCPDCheck(Integer waiverCPDCheck) {
		this.waiverCPDCheck = waiverCPDCheck;
	}
	public Integer getWaiverAdviserCheck() {
		return waiverAdviserCheck;
	}
	public void setWaiverAdviserCheck(Integer waiverAdviserCheck) {
		this.waiverAdviserCheck = waiverAdviserCheck;
	}
	public Integer getWaiverFSPCheck() {
		return waiverFSPCheck;
	}
	public void setWaiverFSPCheck(Integer waiverFSPCheck) {
		this.waiverFSPCheck = waiverFSPCheck;
	}
	public Integer getWaiverProductCheck() {
		return waiverProductCheck;
	}
	public void setWaiverProductCheck(Integer waiverProductCheck) {
		this.waiverProductCheck = waiverProductCheck;
	}
	public Integer getWaiverRECheck() {
		return waiverRECheck;
	}
	public void setWaiverRECheck(Integer waiverRECheck) {
		this.waiverRECheck = waiverRECheck;
	}
	public Integer getWaiverAdviceCheck() {
		return waiverAdviceCheck;
	}
	public void setWaiverAdviceCheck(Integer waiverAdviceCheck) {
		this.waiverAdviceCheck = waiverAdviceCheck;
	}
	public Integer getWaiverIntermediaryServiceCheck() {
		return waiverIntermediaryServiceCheck;
	}
	public void setWaiverIntermediaryServiceCheck(
			Integer waiverIntermediaryServiceCheck) {
		this.waiverIntermediaryServiceCheck = waiverIntermediaryServiceCheck;
	}
	public Long getBelongsTo() {
		return belongsTo;
	}
	public void setBelongsTo(Long belongsTo) {
		this.belongsTo = belongsTo;
	}
	
}
