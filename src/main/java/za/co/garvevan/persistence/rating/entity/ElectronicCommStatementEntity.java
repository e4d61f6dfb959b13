/*
 * JPA entity for SRS.ELECTRONICCOMMSTATEMENT, holding the name, layout and email recipient of a
 * statement for an agreement. One named query finds statements by agreement number using a
 * positional parameter. The fields have package access, so classes in the same package can read
 * and write them without going through the setters.
 */
package za.co.garvevan.persistence.rating.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

@Entity
@Table(name = "ELECTRONICCOMMSTATEMENT", schema = "SRS")
@NamedQueries(@NamedQuery(name = ElectronicCommStatementEntity.COMM_STATEMENT_FIND_AGREEMENT_NR, query = "SELECT object(o) from ElectronicCommStatementEntity o where o.agreementNr = ?1"))
public class ElectronicCommStatementEntity implements Serializable {

	private static final long serialVersionUID = -5776375128738407988L;

	public static final String COMM_STATEMENT_FIND_AGREEMENT_NR = "Find_ElectronicStatementWithAgreementNr";					

	@Id
	@Column(name = "OID")
	Long oid;

	/**
	 * The field is named agreementNr but maps to the SRSID column; JPQL uses the field name. As a
	 * primitive long, a null column cannot load into it.
	 */
	@Column(name = "SRSID")
	long agreementNr;
	
	@Column(name = "NAME")
	String name;

	@Column(name = "LAYOUT")
	String layout;

	@Column(name = "EMAILTO")
	String emailTo;

	public Long getOid() {
		return oid;
	}

	public void setOid(Long oid) {
		this.oid = oid;
	}

	public long getAgreementNr() {
		return agreementNr;
	}

	public void setAgreementNr(long agreementNr) {
		this.agreementNr = agreementNr;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getLayout() {
		return layout;
	}

	public void setLayout(String layout) {
		this.layout = layout;
	}

	public String getEmailTo() {
		return emailTo;
	}

	public void setEmailTo(String emailTo) {
		this.emailTo = emailTo;
	}

}
