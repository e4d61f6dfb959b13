/*
 * Maps one row of SRS.FSB_REGISTRATION_RESPONSE, which links a response to its
 * FSBRegistrationMessagesEntity row by that row's oid and carries a carrier code reference. The
 * named queries fetch all rows, one row by oid, the rows for a message oid, or the rows for a
 * carrier code reference.
 */
package za.co.garvevan.persistence.srs.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

/**
 * The persistent class for the FSB_REGISTRATION_RESPONSE database table.
 * 
 */
@Entity
@Table(schema = "SRS", name = "FSB_REGISTRATION_RESPONSE")
@NamedQueries({
    // findByFsbRegistrationMessagesOid takes a named parameter, while findFsbRegistrationResponseByOid
    // and findRespByCarrierCodeRef take positional ?1. Bind each query in its own style.
    @NamedQuery(name = "findAll", query = "SELECT f FROM FsbRegistrationResponse f"),
    @NamedQuery(name = "findFsbRegistrationResponseByOid", query = "SELECT f FROM FsbRegistrationResponse f WHERE f.oid = ?1"),
    @NamedQuery(name = "findByFsbRegistrationMessagesOid", query = "SELECT f FROM FsbRegistrationResponse f WHERE f.fsbRegistrationMessagesOid = :fsbRegistrationMessagesOid"),
    @NamedQuery(name = "findRespByCarrierCodeRef", query = "SELECT object(o) FROM FsbRegistrationResponse o WHERE o.carrierCodeRef = ?1")

})
public class FsbRegistrationResponse implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "OID")
	private long oid;

	@Column(name = "FSB_REGISTRATION_MESSAGES_OID")
	private long fsbRegistrationMessagesOid;

	@Column(name = "CARRIER_CODE_REF")
	private String carrierCodeRef;

    // JPA needs this no-argument constructor to build instances when it loads rows.
    public FsbRegistrationResponse() {
    }

	// The Long is unboxed into the primitive field, so passing null throws NullPointerException;
	// setOid behaves the same way.
	public FsbRegistrationResponse(Long oid) {
		this.oid = oid;
	}

    // Boxes the primitive field, so it never returns null; a new instance built without an oid
    // reports 0.
    public Long getOid() {
        return oid;
    }

    public void setOid(Long oid) {
        this.oid = oid;
    }

    public long getFsbRegistrationMessagesOid() {
		return this.fsbRegistrationMessagesOid;
	}

	public void setFsbRegistrationMessagesOid(long fsbRegistrationMessagesOid) {
		this.fsbRegistrationMessagesOid = fsbRegistrationMessagesOid;
	}

	public String getCarrierCodeRef() {
		return carrierCodeRef;
	}

	public void setCarrierCodeRef(String carrierCodeRef) {
		this.carrierCodeRef = carrierCodeRef;
	}
}
