/*
 * A JPA entity for one row of SRS.releasefelog, holding a policy reference, an srs id, an mpe oid,
 * an amount, a due date, a user id and a count. The database assigns the id when the row is
 * inserted. The provider manages creationTime as the optimistic-lock version. All other members
 * are plain getters and setters.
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
import javax.persistence.Version;

@Entity
@Table(name = "releasefelog", schema = "SRS")
public class ReleaseFutureEarningLogEntity implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * Filled from the identity column on insert, so it stays null until the row is flushed.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)	
	private Long id;
	
	@Column(name = "mpeoid")
	private Long mpeOid;
	
	@Column(name = "policyref")
	private String policyref;
	
	@Column(name = "srsid")
	private Long srsid;
	
	/**
	 * A wrapper type, so an unset amount is null rather than 0.
	 */
	@Column(name = "amount")	
	private Double amount;
	
	@Column(name = "dueDate")
	private Timestamp dueDate;
	
	@Column(name = "userId")
	private String userId;
	
	@Version
	@Column(name = "creationTime")
	private Timestamp creationTime;
	
	/**
	 * A Long wrapper, so it reads null until it is set.
	 */
	@Column(name = "countOf")
	private Long countOf;
	
	/**
	 * @return the countOf
	 */
	public Long getCountOf() {
		return countOf;
	}

	/**
	 * @param countOf the countOf to set
	 */
	public void setCountOf(Long countOf) {
		this.countOf = countOf;
	}

	public Timestamp getCreationTime() {
		return creationTime;
	}

	public void setCreationTime(Timestamp creationTime) {
		this.creationTime = creationTime;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getMpeOid() {
		return mpeOid;
	}

	public void setMpeOid(Long mpeOid) {
		this.mpeOid = mpeOid;
	}	

	public Double getAmount() {
		return amount;
	}

	public void setAmount(Double amount) {
		this.amount = amount;
	}

	public Timestamp getDueDate() {
		return dueDate;
	}

	public void setDueDate(Timestamp dueDate) {
		this.dueDate = dueDate;
	}

	public String getPolicyref() {
		return policyref;
	}

	public void setPolicyref(String policyref) {
		this.policyref = policyref;
	}

	public Long getSrsid() {
		return srsid;
	}

	public void setSrsid(Long srsid) {
		this.srsid = srsid;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
