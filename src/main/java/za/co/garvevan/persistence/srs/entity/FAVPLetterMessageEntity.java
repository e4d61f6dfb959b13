/*
 * Maps one row of SRS.FAVP_LETTER_MESSAGES, which stores a letter message text against an
 * agreement id and a partner agreement id, with a start timestamp. Rows are found either by oid or
 * by that pair of ids, bound as ?1 and ?2 in that order.
 */
package za.co.garvevan.persistence.srs.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Lob;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "FAVP_LETTER_MESSAGES", schema = "SRS")
@NamedQueries({
		@NamedQuery(name = "findFAVPLetterMsgByAgreementIdAndPartnerId", query = "select object(o) from FAVPLetterMessageEntity o where o.agmtId = ?1 and o.partnerAgmtId = ?2"),
		@NamedQuery(name = "findByOid", query = "SELECT object(o) FROM FAVPLetterMessageEntity o WHERE o.oid = ?1")})
public class FAVPLetterMessageEntity implements Serializable {

	private static final long serialVersionUID = -3759934896662276506L;

	// With IDENTITY generation the database assigns oid on insert, so the field reads 0 until the
	// new row is flushed.
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "OID")
	private long oid;

	@Column(name = "AGMTID")
	private long agmtId;

	@Column(name = "PARTNER_AGMTID")
	private long partnerAgmtId;

	// Mapped as a large object, so the message text is not held to a fixed column length.
	@Lob
	@Column(name = "MESSAGE")
	private String message;

	@Column(name = "STARTDATE")
	@Temporal(TemporalType.TIMESTAMP)
	private Date startDate;

	public long getAgmtId() {
		return agmtId;
	}

	public void setAgmtId(long agmtId) {
		this.agmtId = agmtId;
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

	public long getPartnerAgmtId() {
		return partnerAgmtId;
	}

	public void setPartnerAgmtId(long partnerAgmtId) {
		this.partnerAgmtId = partnerAgmtId;
	}

	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}
}
