/*
 * JPA entity for SRS.BROADCAST_MESSAGES, recording a sent broadcast for a party or agreement,
 * together with its XML body and send time. The communication type is stored as its short
 * description text and resolved back to the enum lazily on read. A pre-persist hook fills in the
 * send time when none was set.
 */
package za.co.garvevan.persistence.srs.entity;

import java.io.Serializable;
import java.sql.Timestamp;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.PrePersist;
import javax.persistence.Table;
import javax.persistence.Transient;

import za.co.garvevan.interfaces.broadcast.CommunicationType;

@Entity
@Table(name="BROADCAST_MESSAGES", schema="SRS")
@NamedQueries( {
	// Uses positional parameters: ?1 binds the party OID and ?2 the agreement number. A row
	// matches if either one is equal.
	@NamedQuery(
			name = BroadcastMessagesEntity.NAMEDQUERY_FINDALL_PARTY_OR_AGREEMENT,
			query = "select object(o) from BroadcastMessagesEntity o where (o.partyOid = ?1 or o.agreementNumber = ?2)")
	}
)
public class BroadcastMessagesEntity implements Serializable {
	
	private static final long serialVersionUID = -1644169341642744531L;
	
	public static final String NAMEDQUERY_FINDALL_PARTY_OR_AGREEMENT = "findAllForPartyOrAgreement";
	
	
	@GeneratedValue(strategy = GenerationType.IDENTITY)
    @Id
    @Column(name = "OID")
	private long id ;
	
	@Column(name="PARTY_OID")
	private Long partyOid;
	
	@Column(name="AGREEMENT_NR")
	private Long agreementNumber;

	@Column(name="REFERENCE")
	private Long reference;
	
	@Column(name="CREATED_BY", length = 10)
	private String createdBy; 

	// Persisted form of the communication type. getBroadcastType and setBroadcastType keep it in
	// step with the transient enum field.
	@Column(name="BROADCAST_TYPE", length = 50)
	private String broadcastType;
	
	// Not persisted, so it is null after loading and is filled on first read from broadcastType.
	@Transient
	private CommunicationType commType;
	
	@Column(name="TIME_SENT")
	private Timestamp timeSent;
	
	@Column(name ="XML_MESSAGE")
	private String xmlMessage;
	
	@PrePersist
	protected void prePersist()
	{
		// Only fills in the time when it is missing, so a time set before persisting is kept.
		if (this.timeSent == null) this.timeSent = new Timestamp(System.currentTimeMillis());

	}

	
	public long getId() {
		return id;
	}


	public void setId(long id) {
		this.id = id;
	}


	public Long getPartyOid() {
		return partyOid;
	}


	public void setPartyOid(Long partyOid) {
		this.partyOid = partyOid;
	}


	public Long getAgreementNumber() {
		return agreementNumber;
	}


	public void setAgreementNumber(Long agreementNumber) {
		this.agreementNumber = agreementNumber;
	}


	public Long getReference() {
		return reference;
	}


	public void setReference(Long reference) {
		this.reference = reference;
	}


	public String getCreatedBy() {
		return createdBy;
	}


	public void setCreatedBy(String createdBy) {
		this.createdBy = createdBy;
	}


	public CommunicationType getBroadcastType() {
		if (this.commType == null)
		{
			// Picks the first constant whose short description matches ignoring case. If nothing
			// matches, or broadcastType is null, the method returns null and searches again on the
			// next call.
			for (CommunicationType t : CommunicationType.values())
			{
				if (t.getShortDescription().equalsIgnoreCase(this.broadcastType))
				{
					this.commType = t;
					break;
				}
			}
		}
		return this.commType;
	}


	// Sets both fields together. A null argument throws NullPointerException when
	// getShortDescription is called on it.
	public void setBroadcastType(CommunicationType commType) {
		this.commType = commType;
		this.broadcastType = commType.getShortDescription();
	}


	public String getXmlMessage() {
		return xmlMessage;
	}


	public void setXmlMessage(String xmlMessage) {
		this.xmlMessage = xmlMessage;
	}

	
}
