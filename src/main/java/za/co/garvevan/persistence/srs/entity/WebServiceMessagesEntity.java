/*
 * JPA entity for one row of SRS.WEBSERVICE_MESSAGES, recording a web service call: service type,
 * client, agreement number, party and start time. The database generates the id when the row is
 * inserted. Callers fill the other fields through the setters before persisting.
 */
package za.co.garvevan.persistence.srs.entity;

import java.io.Serializable;
import java.sql.Timestamp;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

import za.co.garvevan.interfaces.services.WebServiceType;

/**
 * One logged call of a web service: which service, which client, and for which agreement and
 * party.
 */
@Entity
@Table(name = "WEBSERVICE_MESSAGES", schema = "SRS")
public class WebServiceMessagesEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * IDENTITY leaves the id to the database column, so on a new object it stays 0 until the
	 * provider inserts the row.
	 */
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Id
	@Column(name = "OID")
	private long id;

	/**
	 * Boxed Long so that a call with no agreement or party can store NULL rather than 0.
	 */
	@Column(name = "AGREEMENT_NR")
	private Long agreementNumber;

	@Column(name = "PARTY_OID")
	private Long partyOid;

	/**
	 * Stored as the enum constant's name, so renaming a constant orphans rows that hold the old
	 * name.
	 */
	@Column(name = "WEBSERVICE_TYPE")
	@Enumerated(EnumType.STRING)
	private WebServiceType webServiceType;

	@Column(name = "CLIENT")
	private String client;

	@Column(name = "TIME_START")
	private Timestamp timeStart;

	/**
	 * No-argument constructor that JPA needs in order to create instances.
	 */
	public WebServiceMessagesEntity() {
	}

	public long getId() {
		return id;
	}

	public Long getAgreementNumber() {
		return agreementNumber;
	}

	public void setAgreementNumber(Long agreementNumber) {
		this.agreementNumber = agreementNumber;
	}

	public Long getPartyOid() {
		return partyOid;
	}

	public void setPartyOid(Long partyOid) {
		this.partyOid = partyOid;
	}

	public WebServiceType getWebServiceType() {
		return webServiceType;
	}

	public void setWebServiceType(WebServiceType webServiceType) {
		this.webServiceType = webServiceType;
	}

	public String getClient() {
		return client;
	}

	public void setClient(String client) {
		this.client = client;
	}

	public Timestamp getTimeStart() {
		return timeStart;
	}

	public void setTimeStart(Timestamp timeStart) {
		this.timeStart = timeStart;
	}
}
