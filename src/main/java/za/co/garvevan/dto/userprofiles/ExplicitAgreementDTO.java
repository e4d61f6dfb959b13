/*
 * Holds one explicit agreement grant as a serializable bean, with a getter and setter per field
 * and no checks. The identifiers mix boxed and primitive types, so only the boxed ones can be
 * null. Times are kept by reference as java.sql.Timestamp, and the effective range as
 * java.util.Date.
 */
package za.co.garvevan.dto.userprofiles;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.Date;

/**
 * An explicit agreement grant of a party profile: add, delete and modify access on one agreement,
 * with its temporal fields.
 */
public class ExplicitAgreementDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Boxed Long, like partyProfileOid, so it is null until a value is set; the primitive ids
	 * below read as 0 instead.
	 */
	private Long explicitAgreementID;

	private Long partyProfileOid;

	/**
	 * Primitive long: an unset partyOid, like agreementOID, reads as 0, not null.
	 */
	private long partyOid;

	private long agreementOID;

	/**
	 * The three access flags are set independently of each other and are false when not set;
	 * nothing here makes one imply another.
	 */
	private boolean addAccess;

	private boolean delAccess;

	private boolean modifyAccess;

	/**
	 * The Timestamp is mutable and stored by reference, like the other time fields, so changing it
	 * afterwards changes this DTO.
	 */
	private Timestamp creationTime;

	private String createdBy;

	/**
	 * The effective range uses java.util.Date, while the creation, modification and replacement
	 * times use Timestamp.
	 */
	private Date effectiveFrom;

	private Date effectiveTo;

	private Timestamp modificationTime;

	private Timestamp replacementTime;

	/**
	 * Primitive int, so an unset version reads as 0.
	 */
	private int version;

	public Long getExplicitAgreementID() {
		return explicitAgreementID;
	}

	public void setExplicitAgreementID(Long explicitAgreementID) {
		this.explicitAgreementID = explicitAgreementID;
	}

	public Long getPartyProfileOid() {
		return partyProfileOid;
	}

	public void setPartyProfileOid(Long partyProfileOid) {
		this.partyProfileOid = partyProfileOid;
	}

	public long getPartyOid() {
		return partyOid;
	}

	public void setPartyOid(long partyOid) {
		this.partyOid = partyOid;
	}

	public long getAgreementOID() {
		return agreementOID;
	}

	public void setAgreementOID(long agreementOID) {
		this.agreementOID = agreementOID;
	}

	public boolean isAddAccess() {
		return addAccess;
	}

	public void setAddAccess(boolean addAccess) {
		this.addAccess = addAccess;
	}

	public boolean isDelAccess() {
		return delAccess;
	}

	public void setDelAccess(boolean delAccess) {
		this.delAccess = delAccess;
	}

	public boolean isModifyAccess() {
		return modifyAccess;
	}

	public void setModifyAccess(boolean modifyAccess) {
		this.modifyAccess = modifyAccess;
	}

	public Timestamp getCreationTime() {
		return creationTime;
	}

	public void setCreationTime(Timestamp creationTime) {
		this.creationTime = creationTime;
	}

	public String getCreatedBy() {
		return createdBy;
	}

	public void setCreatedBy(String createdBy) {
		this.createdBy = createdBy;
	}

	public Date getEffectiveFrom() {
		return effectiveFrom;
	}

	public void setEffectiveFrom(Date effectiveFrom) {
		this.effectiveFrom = effectiveFrom;
	}

	public Date getEffectiveTo() {
		return effectiveTo;
	}

	public void setEffectiveTo(Date effectiveTo) {
		this.effectiveTo = effectiveTo;
	}

	public Timestamp getModificationTime() {
		return modificationTime;
	}

	public void setModificationTime(Timestamp modificationTime) {
		this.modificationTime = modificationTime;
	}

	public Timestamp getReplacementTime() {
		return replacementTime;
	}

	public void setReplacementTime(Timestamp replacementTime) {
		this.replacementTime = replacementTime;
	}

	public int getVersion() {
		return version;
	}

	public void setVersion(int version) {
		this.version = version;
	}
}
