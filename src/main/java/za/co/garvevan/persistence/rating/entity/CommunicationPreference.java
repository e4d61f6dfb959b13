/*
 * Maps rows of SRS.COMMUNICATIONPREFERENCE, each tying a business-process string and a
 * contact-point string to an integer type. Rows are fetched by id, or by the process and
 * contact-point pair, through the named queries keyed by the constants below.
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
@Table(name = "COMMUNICATIONPREFERENCE", schema = "SRS")
@NamedQueries({
        // Both parameters are positional and matched exactly: ?1 is the business process and ?2
        // the contact point. The mapping declares no uniqueness on that pair, so treat the result
        // as a list.
        @NamedQuery(name = CommunicationPreference.GET_COMM_PREF_BY_ID, query = "select object(o) from CommunicationPreference o where o.id = ?1"),
        @NamedQuery(name = CommunicationPreference.GET_COMM_PREF_BY_PROCESS_CONTACTPOINT_OPTION, query = "select object(o) from CommunicationPreference o where o.businessProcess = ?1 and o.contactPoint = ?2") })
public class CommunicationPreference implements Serializable {
	private static final long serialVersionUID = 1L;

	// These values are the keys passed to createNamedQuery and must match the name attributes
	// above.
	public final static String GET_COMM_PREF_BY_ID = "SRS.CommuincationPreference_getCommPrefByID";
	public final static String GET_COMM_PREF_BY_PROCESS_CONTACTPOINT_OPTION = "SRS.CommuincationPreferenceByProcessContactPointOption";

	// The id is not generated, so callers assign it before persisting.
	@Id
	@Column(name = "ID")
	private long id;
	@Column(name = "BUSINESSPROCESS")
	private String businessProcess;
	@Column(name = "CONTACTPOINT")
	private String contactPoint;
	// This is a primitive int, so a new instance reads 0 until it is set.
	@Column(name = "TYPE")
	private int type;

	/**
	 * @return long
	 */
	public long getId() {
		return id;
	}

	/**
	 * @param id
	 */
	public void setId(long id) {
		this.id = id;
	}

	/**
	 * @return String
	 */
	public String getBusinessProcess() {
		return businessProcess;
	}

	/**
	 * @param businessProcess
	 */
	public void setBusinessProcess(String businessProcess) {
		this.businessProcess = businessProcess;
	}

	/**
	 * @return String
	 */
	public String getContactPoint() {
		return contactPoint;
	}

	/**
	 * @param contactPoint
	 */
	public void setContactPoint(String contactPoint) {
		this.contactPoint = contactPoint;
	}

	/**
	 * @return int
	 */
	public int getType() {
		return type;
	}

	/**
	 * @param type
	 */
	public void setType(int type) {
		this.type = type;
	}
}
