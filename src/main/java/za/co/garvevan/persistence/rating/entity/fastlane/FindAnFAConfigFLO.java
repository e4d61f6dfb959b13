/*
 * Holds per-agreement settings: an agreement kind and an optional number, status and aqc level
 * strings, and three one-character flags. Each flag has a raw char getter and setter, plus a
 * boolean is-method that reads 'Y' as true.
 */
package za.co.garvevan.persistence.rating.entity.fastlane;

import java.io.Serializable;

public class FindAnFAConfigFLO implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * Fields have package access, so other classes in this package can read and write them without
	 * the accessors.
	 */
	long id;
	long agreementKind;
	Long agreementNr;
	String agreementStatus;
	String aqcLevel;
	char isRequireQualification;
	char isAllowOptin;
	char isPublish;
	
	public long getId() {
		return id;
	}
	public void setId(long id) {
		this.id = id;
	}
	public long getAgreementKind() {
		return agreementKind;
	}
	public void setAgreementKind(long agreementKind) {
		this.agreementKind = agreementKind;
	}
	public Long getAgreementNr() {
		return agreementNr;
	}
	public void setAgreementNr(Long agreementNr) {
		this.agreementNr = agreementNr;
	}
	public String getAgreementStatus() {
		return agreementStatus;
	}
	public void setAgreementStatus(String agreementStatus) {
		this.agreementStatus = agreementStatus;
	}
	public String getAqcLevel() {
		return aqcLevel;
	}
	public void setAqcLevel(String aqcLevel) {
		this.aqcLevel = aqcLevel;
	}
	public char getIsRequireQualification() {
		return isRequireQualification;
	}
	public void setIsRequireQualification(char isRequireQualification) {
		this.isRequireQualification = isRequireQualification;
	}
	public boolean isRequireQualification(){
		// Only uppercase 'Y' counts; 'y', 'N' or any other char gives false.
		return this.isRequireQualification == 'Y';
	}
	public char getIsAllowOptin() {
		return isAllowOptin;
	}
	public boolean isAllowOptin(){
		return this.isAllowOptin == 'Y';
	}
	public void setIsAllowOptin(char isAllowOptin) {
		this.isAllowOptin = isAllowOptin;
	}
	public char getIsPublish() {
		return isPublish;
	}
	public void setIsPublish(char isPublish) {
		this.isPublish = isPublish;
	}

	public boolean isPublish(){
		return this.isPublish == 'Y';
	}
}
