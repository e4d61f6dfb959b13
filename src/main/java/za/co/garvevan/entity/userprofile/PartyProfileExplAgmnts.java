/*
 * Maps a row of PARTY.PARTY_PROFILE_EXPL_AGMNTS: one explicit agreement held by a party profile,
 * with add, delete and modify access flags and an ownership flag. Flags are stored as "Y"/"N" text
 * behind boolean accessors that test only the first character. Each row carries temporal data
 * (effective from and to dates, a replacement time and a version number) alongside creation audit
 * fields. The creation time is filled before the first insert when the caller left it null. A
 * shallow clone copies every field, including the id and the profile reference.
 */
package za.co.garvevan.entity.userprofile;

import java.io.Serializable;
import java.sql.Date;
import java.sql.Timestamp;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.PrePersist;
import javax.persistence.Table;

import za.co.garvevan.interfaces.persistence.ITemporable;

@Entity
@Table(name = "PARTY_PROFILE_EXPL_AGMNTS", schema = "PARTY")
public class PartyProfileExplAgmnts implements Serializable, ITemporable {
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "PARTY_PROFILE_EXPL_AGMNTS_ID")
	private long				partyProfileExplAgmntsId;
	@Column(name = "OWN_AGMNT")
	private String				ownAgmnt;
	@Column(name = "DEL_ACCESS")
	private String				delAccess;
	@Column(name = "MODIFY_ACCESS")
	private String				modifyAccess;
	@Column(name = "ADD_ACCESS")
	private String				addAccess;
	/**
	 * A plain integer column set by callers; it carries no version annotation, so the persistence
	 * provider does not maintain it.
	 */
	@Column(name = "VERSION")
	private int					version;
	@Column(name = "REPLACEMENTTIME")
	private Timestamp			replacementTime;
	@Column(name = "CREATEDBY")
	private String				createdBy;

	/**
	 * Excluded from updates, so the time stored at insert is kept.
	 */
	@Column(name = "CREATIONTIME", updatable = false)
	private Timestamp			creationTime;
	@Column(name = "EFFECTIVEFROM")
	private Date				effectiveFrom;
	@Column(name = "EFFECTIVETO")
	private Date				effectiveTo;
	
	@Column(name = "AGREEMENT_OID")
	private long agreementOid;
	
	
	/**
	 * Owning side of the link to PartyProfile: the PARTY_PROFILE_OID column is written from this
	 * field, not from the profile's agreement set.
	 */
	@ManyToOne
	@JoinColumn(name = "PARTY_PROFILE_OID")
	private PartyProfile		partyProfileOid;
	private static final long	serialVersionUID	= 1L;

	/**
	 * Runs just before insert and sets the creation time only if none was given.
	 */
	@PrePersist
	protected void prePersist() {
		if (this.creationTime == null)
			this.creationTime = new Timestamp(System.currentTimeMillis());
	}

	public long getPartyProfileExplAgmntsId() {
		return this.partyProfileExplAgmntsId;
	}

	public void setPartyProfileExplAgmntsId(long partyProfileExplAgmntsId) {
		this.partyProfileExplAgmntsId = partyProfileExplAgmntsId;
	}

	/**
	 * @return the ownAgmnt
	 */
	public boolean isOwnAgmnt() {
		// A null or empty stored value makes charAt throw; any first character other than 'Y'
		// reads as false.
		return ownAgmnt.charAt(0) == 'Y';
	}

	/**
	 * @param ownAgmnt
	 *            the ownAgmnt to set
	 */
	public void setOwnAgmnt(boolean ownAgmnt) {
		this.ownAgmnt = ownAgmnt ? "Y" : "N";
	}

	public PartyProfile getPartyProfileOid() {
		return this.partyProfileOid;
	}

	public void setPartyProfileOid(PartyProfile partyProfileOid) {
		this.partyProfileOid = partyProfileOid;
	}

	/**
	 * @return the addAccess
	 */
	public boolean isAddAccess() {
		return addAccess.charAt(0) == 'Y';
	}

	/**
	 * @param addAccess
	 *            the addAccess to set
	 */
	public void setAddAccess(boolean addAccess) {
		this.addAccess = addAccess ? "Y" : "N";
	}

	/**
	 * @return the delAccess
	 */
	public boolean isDelAccess() {
		return delAccess.charAt(0) == 'Y';
	}

	/**
	 * @param delAccess
	 *            the delAccess to set
	 */
	public void setDelAccess(boolean delAccess) {
		this.delAccess = delAccess ? "Y" : "N";
	}

	/**
	 * @return the modifyAccess
	 */
	public boolean isModifyAccess() {
		return modifyAccess.charAt(0) == 'Y';
	}

	/**
	 * @param modifyAccess
	 *            the modifyAccess to set
	 */
	public void setModifyAccess(boolean modifyAccess) {
		this.modifyAccess = modifyAccess ? "Y" : "N";
	}

	/**
	 * @return the createdBy
	 */
	public String getCreatedBy() {
		return createdBy;
	}

	/**
	 * @param createdBy
	 *            the createdBy to set
	 */
	public void setCreatedBy(String createdBy) {
		this.createdBy = createdBy;
	}

	public Timestamp getCreationTime() {
		return this.creationTime;
	}

	public Date getEffectiveFrom() {
		return this.effectiveFrom;
	}

	public void setEffectiveFrom(Date effectiveFrom) {
		this.effectiveFrom = effectiveFrom;
	}

	public Date getEffectiveTo() {
		return this.effectiveTo;
	}

	public void setEffectiveTo(Date effectiveTo) {
		this.effectiveTo = effectiveTo;
	}

	public Timestamp getReplacementTime() {
		return replacementTime;
	}

	public void setReplacementTime(Timestamp replacementTime) {
		this.replacementTime = replacementTime;
	}

	/**
	 * @return the version
	 */
	public int getVersion() {
		return version;
	}

	/**
	 * @param version
	 *            the version to set
	 */
	public void setVersion(int version) {
		this.version = version;
	}

	public void setCreationTime(Timestamp creationTime) {
		this.creationTime = creationTime;
	}

	
	@Override
	public PartyProfileExplAgmnts clone() {
		try {
			return (PartyProfileExplAgmnts) super.clone();
		}
		catch(CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
	}

	public long getAgreementOid() {
		return agreementOid;
	}

	public void setAgreementOid(long agreementOid) {
		this.agreementOid = agreementOid;
	}

}
