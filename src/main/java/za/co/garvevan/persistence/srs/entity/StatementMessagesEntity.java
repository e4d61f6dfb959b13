/*
 * JPA entity for SRS.STATEMENT_MESSAGES that records one sent statement: the agreement number, the
 * time it was sent, and the message XML as a single string. Its key is the OID column, which the
 * database generates.
 */
package za.co.garvevan.persistence.srs.entity;

import java.io.Serializable;
import java.sql.Timestamp;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * One statement message sent for an agreement, kept as its XML text.
 */
@Entity
@Table(name = "STATEMENT_MESSAGES", schema = "SRS")
public class StatementMessagesEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Id
	@Column(name = "OID")
	private long id;

	/**
	 * Boxed Long, so a message may be stored with no agreement number.
	 */
	@Column(name = "AGREEMENT_NR")
	private Long agreementNumber;

	/**
	 * A java.sql.Timestamp keeps the full time down to fractions of a second, unlike the DATE-only
	 * columns of Description.
	 */
	@Column(name = "TIME_SENT")
	private Timestamp timeSent;

	@Column(name = "XML_MESSAGE")
	private String xmlMessage;

	public long getId() {
		return id;
	}

	public Long getAgreementNumber() {
		return agreementNumber;
	}

	public void setAgreementNumber(Long agreementNumber) {
		this.agreementNumber = agreementNumber;
	}

	public Timestamp getTimeSent() {
		return timeSent;
	}

	public void setTimeSent(Timestamp timeSent) {
		this.timeSent = timeSent;
	}

	public String getXmlMessage() {
		return xmlMessage;
	}

	public void setXmlMessage(String xmlMessage) {
		this.xmlMessage = xmlMessage;
	}
}
