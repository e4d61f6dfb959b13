/*
 * Maps one row of SRS.FSB_REGISTRATION_MESSAGES, which holds a registration message for a party
 * and agreement together with its outcome: result code, status text, carrier code reference and
 * response time. Four named queries look rows up by party and agreement, by FSP registration
 * number and ID number, by carrier code reference, or by oid. Each query binds its positional
 * parameters in the order they appear. FsbRegistrationResponse rows refer back to a row here
 * through fsbRegistrationMessagesOid and carry the same CARRIER_CODE_REF column.
 */
package za.co.garvevan.persistence.srs.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Lob;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "FSB_REGISTRATION_MESSAGES", schema = "SRS")
@NamedQueries({
        // Here parameter 1 is the party id and parameter 2 the agreement id. In the next query,
        // parameter 1 is the FSP registration number and parameter 2 the ID number.
        @NamedQuery(name = "findFSBRegistrationMessagesByPartyIdAndAgreementId", query = "select object(o) from FSBRegistrationMessagesEntity o where o.partyId = ?1 and o.agreementId = ?2"),
        @NamedQuery(name = "findFSBRegMessageByFSPReferencNumber", query = "select object(o) from FSBRegistrationMessagesEntity o where o.fspRegistrationNumber = ?1 and o.idNumber = ?2"),
        @NamedQuery(name = "findByCarrierCodeRef", query = "SELECT object(o) FROM FSBRegistrationMessagesEntity o WHERE o.carrierCodeRef = ?1"),
		@NamedQuery(name = "findByOID", query = "SELECT object(o) FROM FSBRegistrationMessagesEntity o WHERE o.oid = ?1")})
public class FSBRegistrationMessagesEntity implements Serializable {

	// No generated value is declared, so the caller supplies oid before persisting.
	@Id
	@Column(name = "OID")
	private long oid;

	@Column(name = "PARTY_ID")
	private long partyId;

	@Column(name = "AGREEMENT_ID")
	private long agreementId;

	@Lob
	@Column(name = "MESSAGE")
	private String message;

	@Column(name = "STARTDATE")
	@Temporal(TemporalType.TIMESTAMP)
	private Date startDate;

    // These length values size the columns when the schema is generated from this mapping; they do
    // not check values in Java.
    @Column(name = "ID_NUMBER", length = 13)
    private String idNumber;

    @Column(name = "FSP_REGISTRATION_NUMBER", length = 20)
    private String fspRegistrationNumber;

    // The field is a primitive, so a row saved before any outcome is known stores 0 rather than
    // null.
    @Column(name = "RESULT_CODE")
    private int resultCode;

    @Column(name = "REGISTRATION_STATUS", length = 100)
    private String registrationStatus;

	@Column(name = "CARRIER_CODE_REF")
    private String carrierCodeRef;

	@Column(name = "RESPONSE_DATE")
	@Temporal(TemporalType.TIMESTAMP)
	private Date responseDate;

	public Date getResponseDate() {
		return responseDate;
	}

	public void setResponseDate(Date responseDate) {
		this.responseDate = responseDate;
	}

	public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public String getRegistrationStatus() {
        return registrationStatus;
    }

    public void setRegistrationStatus(String registrationStatus) {
        this.registrationStatus = registrationStatus;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public long getAgreementId() {
		return agreementId;
	}

	public void setAgreementId(long agreementId) {
		this.agreementId = agreementId;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public long getOid() {
		return oid;
	}

	public void setOid(long oid) {
		this.oid = oid;
	}

	public long getPartyId() {
		return partyId;
	}

	public void setPartyId(long partyId) {
		this.partyId = partyId;
	}

	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public String getCarrierCodeRef() {
		return carrierCodeRef;
	}

	public void setCarrierCodeRef(String carrierCodeRef) {
		this.carrierCodeRef = carrierCodeRef;
	}

	public String getFspRegistrationNumber() {
		return fspRegistrationNumber;
	}

	public void setFspRegistrationNumber(String fspRegistrationNumber) {
		this.fspRegistrationNumber = fspRegistrationNumber;
	}
}
