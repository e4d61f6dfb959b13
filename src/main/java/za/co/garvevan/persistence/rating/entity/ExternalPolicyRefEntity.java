/*
 * JPA entity for SRS.EXTERNALPOLICYREF, keyed by a policy reference string and holding a company,
 * an external reference number, an update timestamp and an ADMIN_UACF value. It declares no named
 * queries, so rows are loaded by key or through queries defined elsewhere.
 */
package za.co.garvevan.persistence.rating.entity;

import java.io.Serializable;
import java.sql.Timestamp;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "EXTERNALPOLICYREF", schema = "SRS")
public class ExternalPolicyRefEntity implements Serializable {

	private static final long serialVersionUID = -5776375128738407988L;

	@Column(name = "COMPANY")
	private String company;

	/**
	 * The String key is assigned by the caller and must be set before persisting.
	 */
	@Id
	@Column(name = "POLICYREFERENCE")
	private String policyRef;
	
	@Column(name = "EXTERNALREFERENCE")
	private Long externalRef;

	/**
	 * The getter and setter pass this same mutable Timestamp object in and out, so changing it
	 * outside the entity changes the entity's field.
	 */
	@Column(name = "UPDATED")
	private Timestamp updateDate;

	@Column(name = "ADMIN_UACF")
	private String adminUACF;

	public String getAdminUACF() {
		return adminUACF;
	}

	public void setAdminUACF(String adminUACF) {
		this.adminUACF = adminUACF;
	}

	public String getCompany() {
		return company;
	}

	public void setCompany(String company) {
		this.company = company;
	}

	public Long getExternalRef() {
		return externalRef;
	}

	public void setExternalRef(Long externalRef) {
		this.externalRef = externalRef;
	}

	public String getPolicyRef() {
		return policyRef;
	}

	public void setPolicyRef(String policyRef) {
		this.policyRef = policyRef;
	}

	public Timestamp getUpdateDate() {
		return updateDate;
	}

	public void setUpdateDate(Timestamp updateDate) {
		this.updateDate = updateDate;
	}

}
