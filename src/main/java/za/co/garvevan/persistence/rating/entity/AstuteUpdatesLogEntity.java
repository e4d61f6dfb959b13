/*
 * Maps rows of SRS.ASTUTEBATCHERRORLOG. Each row records one error with its message, XML, time,
 * retry flag, FSP number and the formatted identifiers of a rep, key individual or sole
 * proprietor. Five named queries select unretried errors whose message contains exception, oldest
 * first. They return either all such errors, errors for one FSP and one identity column, or errors
 * for an FSP with no identity column set. The RepEntityType setters fill the identity columns
 * through getFormatedIDTypeAndNumber, so stored values and query parameters share the type:content
 * form.
 */
package za.co.garvevan.persistence.rating.entity;

import java.io.Serializable;
import java.sql.Timestamp;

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

import za.co.garvevan.xml.astute.reppublicationdelta.RepEntityType;

@NamedQueries({ 
	// Filter shared by all five queries: an errorRetried of null or 0 counts as not yet retried,
	// and the LIKE pattern selects messages that contain the text exception anywhere.
	@NamedQuery(name = AstuteUpdatesLogEntity.NAMED_QUERY_FIND_ALL_ERRORS_FOR_RETRY, query = "select object(o) from AstuteUpdatesLogEntity o where o.errorMessage like '%exception%' and (o.errorRetried is null or o.errorRetried = 0) order by o.errorTime asc"),
	@NamedQuery(name = AstuteUpdatesLogEntity.NAMED_QUERY_FIND_ALL_ERRORS_FOR_FSP_AND_REP, query = "select object(o) from AstuteUpdatesLogEntity o where o.errorMessage like '%exception%' and (o.errorRetried is null or o.errorRetried = 0)and o.fspnumber = :fspNumber and o.repTypeAndIDNumbers = :repIDDetail order by o.errorTime asc"),
	@NamedQuery(name = AstuteUpdatesLogEntity.NAMED_QUERY_FIND_ALL_ERRORS_FOR_FSP_AND_KI, query = "select object(o) from AstuteUpdatesLogEntity o where o.errorMessage like '%exception%' and (o.errorRetried is null or o.errorRetried = 0)and o.fspnumber = :fspNumber and o.keyIndividualTypeAndIdNumbers = :repIDDetail order by o.errorTime asc"),
	@NamedQuery(name = AstuteUpdatesLogEntity.NAMED_QUERY_FIND_ALL_ERRORS_FOR_FSP_AND_SP, query = "select object(o) from AstuteUpdatesLogEntity o where o.errorMessage like '%exception%' and (o.errorRetried is null or o.errorRetried = 0)and o.fspnumber = :fspNumber and o.soleProprieterTypeAndIdnumbers = :repIDDetail order by o.errorTime asc"),
	@NamedQuery(name = AstuteUpdatesLogEntity.NAMED_QUERY_FIND_ALL_ERRORS_FOR_FSP_ONLY, query = "select object(o) from AstuteUpdatesLogEntity o where o.errorMessage like '%exception%' and (o.errorRetried is null or o.errorRetried = 0)and o.fspnumber = :fspNumber and o.repTypeAndIDNumbers is null and o.soleProprieterTypeAndIdnumbers is null and o.keyIndividualTypeAndIdNumbers is null order by o.errorTime asc") })
@Entity
@Table(name = "ASTUTEBATCHERRORLOG", schema = "SRS")
public class AstuteUpdatesLogEntity implements Serializable {
	private static final long serialVersionUID = 473318695070064501L;
	
	public final static String NAMED_QUERY_FIND_ALL_ERRORS_FOR_RETRY = "AstuteBatchesEntity.NAMED_QUERY_FIND_ALL_ERRORS_FOR_RETRY";	
	public final static String NAMED_QUERY_FIND_ALL_ERRORS_FOR_FSP_AND_REP = "AstuteBatchesEntity.NAMED_QUERY_FIND_ALL_ERRORS_FOR_FSP_AND_REP";
	public final static String NAMED_QUERY_FIND_ALL_ERRORS_FOR_FSP_AND_KI = "AstuteBatchesEntity.NAMED_QUERY_FIND_ALL_ERRORS_FOR_FSP_AND_KI";
	public final static String NAMED_QUERY_FIND_ALL_ERRORS_FOR_FSP_AND_SP = "AstuteBatchesEntity.NAMED_QUERY_FIND_ALL_ERRORS_FOR_FSP_AND_SP";
	public final static String NAMED_QUERY_FIND_ALL_ERRORS_FOR_FSP_ONLY = "AstuteBatchesEntity.NAMED_QUERY_FIND_ALL_ERRORS_FOR_FSP_ONLY";	

	
	
	// With identity generation the database assigns the id on insert, so it stays null on a new
	// object until the insert is flushed.
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID")
	private Long id;

	@Column(name = "ERROR_MESSAGE")
	private String errorMessage;

	// Stored as a large object, so the XML body goes into a LOB column instead of a plain
	// character column.
	@Lob
	@Column(name="ERROR_XML")
	private String errorXML;
	
	@Column(name="ERROR_RETRIED")
	private Integer errorRetried;
	
	
	@Column(name = "ERROR_TIME")
	@Temporal(TemporalType.TIMESTAMP)
	private Timestamp errorTime;
	
	@Column(name = "FSP_NUMBER")
	private String fspnumber;

	@Column(name = "REP_ID_TYPE_AND_NUMBERS")
	private String repTypeAndIDNumbers;

	@Column(name = "KI_ID_TYPE_AND_NUMBERS")
	private String keyIndividualTypeAndIdNumbers;
	
	@Column(name="SP_ID_TYPE_AND_NUMBERS")
	private String soleProprieterTypeAndIdnumbers;
	
	public String getErrorMessage() {
		return errorMessage;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	public String getErrorXML() {
		return errorXML;
	}

	public void setErrorXML(String errorXML) {
		this.errorXML = errorXML;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Timestamp getErrorTime() {
		return errorTime;
	}

	public void setErrorTime(Timestamp errorTime) {
		this.errorTime = errorTime;
	}

	public Integer getErrorRetried() {
		return errorRetried;
	}

	public void setErrorRetried(Integer errorRetried) {
		this.errorRetried = errorRetried;
	}

	public String getFspnumber() {
		return fspnumber;
	}

	public void setFspnumber(String fspnumber) {
		this.fspnumber = fspnumber;
	}

	public String getKeyIndividualTypeAndIdNumbers() {
		return keyIndividualTypeAndIdNumbers;
	}

	public void setKeyIndividualTypeAndIdNumbers(
			String keyIndividualTypeAndIdNumbers) {
		this.keyIndividualTypeAndIdNumbers = keyIndividualTypeAndIdNumbers;
	}

	public String getRepTypeAndIDNumbers() {
		return repTypeAndIDNumbers;
	}

	public void setRepTypeAndIDNumbers(String repTypeAndIDNumbers) {
		this.repTypeAndIDNumbers = repTypeAndIDNumbers;
	}

	public String getSoleProprieterTypeAndIdnumbers() {
		return soleProprieterTypeAndIdnumbers;
	}

	public void setSoleProprieterTypeAndIdnumbers(
			String soleProprieterTypeAndIdnumbers) {
		this.soleProprieterTypeAndIdnumbers = soleProprieterTypeAndIdnumbers;
	}
	
	// This overloads the String setter, so a call with a literal null does not compile because it
	// is ambiguous; a cast picks one of the two.
	public void setSoleProprieterTypeAndIdnumbers(RepEntityType repentity) {
		// A null entity sets the column to null. A non-null entity with an incomplete ID reference
		// stores the empty string returned by getFormatedIDTypeAndNumber.
		if (repentity!=null) {
			this.soleProprieterTypeAndIdnumbers = getFormatedIDTypeAndNumber(repentity);
		} else {
			this.soleProprieterTypeAndIdnumbers = null;
		}
		
	}
	
	public void setKeyIndividualTypeAndIdNumbers(RepEntityType repentity) {
		if (repentity!=null) {
			this.keyIndividualTypeAndIdNumbers = getFormatedIDTypeAndNumber(repentity);
		} else {
			this.keyIndividualTypeAndIdNumbers = null;
		}
		
	}
	
	public void setRepTypeAndIDNumbers(RepEntityType repentity) {
		if (repentity!=null) {
			this.repTypeAndIDNumbers = getFormatedIDTypeAndNumber(repentity);
		} else {
			this.repTypeAndIDNumbers = null;
		}
		
	}
	
	// Joins the string form of the ID type and the content with a colon; for example, type A and
	// content 123 give A:123. Returns the empty string when the entity, its ID reference, the type
	// or the content is null.
	public static String getFormatedIDTypeAndNumber(RepEntityType repentity) {
		if (repentity!=null && repentity.getIDReferenceNo() != null && repentity.getIDReferenceNo().getIDType() !=null && repentity.getIDReferenceNo().getContent() != null) {
		return repentity.getIDReferenceNo().getIDType() + ":"
				+ repentity.getIDReferenceNo().getContent();
		
		} else {
			return "";
		}
	}



	
}
