/*
 * JPA entity for one dated segment row, linked one-to-one to a SegmentAnchorEntity, holding five
 * AQC code strings and a start and end date. The named queries load all rows, or only the rows
 * active today found by the anchor's id, by the anchor's segment name id, or by the anchor's
 * context id and type. Whether a row is active depends on the database's current_date, so results
 * can change as the date moves even when no data changes. The database assigns the id, and
 * modificationTime is the optimistic-lock version.
 */
package za.co.garvevan.persistence.rating.entity;

import java.io.Serializable;
import java.sql.Date;
import java.sql.Timestamp;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Version;

/**
 * Entity for storing segment with dates valid
 *
 */
@Entity
@Table(name = "SEGMENT", schema = "SRS")
@NamedQueries(
{
		// In the three active queries a row counts when startDate is on or before today and
		// endDate is after today or null. A row starting today is returned, a row ending today is
		// not, and a null endDate means open-ended. If several rows for one anchor are active
		// today, all of them come back.
		@NamedQuery(name = SegmentEntity.NAMED_QUERY_ALL, query = "select object(o) from SegmentEntity o"),
		@NamedQuery(name = SegmentEntity.NAMED_QUERY_ACTIVE_WITH_SEGMENT_NAME_OID,
				query = "SELECT object(o) FROM SegmentEntity o " +
						" WHERE o.anchorEntity.segmentNameEntity.id = ?1 " +
						"and o.startDate <= current_date and (o.endDate > current_date or o.endDate is null)"),
		@NamedQuery(name = SegmentEntity.NAMED_QUERY_ACTIVE_WITH_SEGMENT_ANCHOR_OID,
				query = "SELECT object(o) FROM SegmentEntity o " +
				" WHERE o.anchorEntity.id = ?1 " +
				"and o.startDate <= current_date and (o.endDate > current_date or o.endDate is null)"),
		@NamedQuery(name = SegmentEntity.NAMED_QUERY_ACTIVE_WITH_TYPE_CONTEXTID,
		query = "SELECT object(o) FROM SegmentEntity o " +
		" WHERE o.anchorEntity.segmentContextId = ?1 " +
		"and o.anchorEntity.segmentContextType = ?2 " +
		" and o.startDate <= current_date and (o.endDate > current_date or o.endDate is null)")
}
)
public class SegmentEntity implements Serializable
{
	private static final long serialVersionUID = 1L;

	// These constants are the query names callers pass to the EntityManager, and each must match
	// the name in one annotation above.
	public static final String NAMED_QUERY_ALL = "Segment_findAll";
	
	public static final String NAMED_QUERY_ACTIVE_WITH_SEGMENT_NAME_OID = "segmentEntity.findActiveWithNameId";
	
	public static final String NAMED_QUERY_ACTIVE_WITH_TYPE_CONTEXTID = "segmentEntity.findWithTypeContextId";
	
	public static final String NAMED_QUERY_ACTIVE_WITH_SEGMENT_ANCHOR_OID = "segmentEntity.findWithAnchorId";
	
	@Column
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer id;
	@Column(name = "RISK_AQC")
	private String riskAqc;
	@Column(name = "INVEST_AQC")
	private String invAqc;
	@Column(name = "ELM_RISK_AQC")
	private String elmRiskAqc;
	@Column(name = "ELM_INVEST_AQC")
	private String elmInvAqc;
	@Column(name = "SHORT_TERM_AQC")
	private String shortTermAqc;
	@Column(name = "STARTDATE")
	private Date startDate;
	// A null endDate keeps the row active indefinitely once startDate is reached.
	@Column(name = "ENDDATE")
	private Date endDate;
	// Version column: the provider sets and advances it, and an update from a stale copy fails
	// with an optimistic lock error.
	@Column(name = "ModificationTime")
	@Version
	@Temporal(TemporalType.TIMESTAMP)
	private Timestamp modificationTime;
	// Joins SEGMENTANCHOR_ID to the anchor's ID column. The active queries follow this link to
	// reach segmentContextId, segmentContextType and segmentNameEntity, so renaming those fields
	// on either side breaks the queries.
	@OneToOne
	@JoinColumn(name = "SEGMENTANCHOR_ID", referencedColumnName = "ID")
	private SegmentAnchorEntity anchorEntity;
	

	public Timestamp getModificationTime() {
		return modificationTime;
	}
	public void setModificationTime(Timestamp modificationTime) {
		this.modificationTime = modificationTime;
	}
	/**
	 * @return the elmInvAqc
	 */
	public String getElmInvAqc()
	{
		return elmInvAqc;
	}
	/**
	 * @param elmInvAqc the elmInvAqc to set
	 */
	public void setElmInvAqc(String elmInvAqc)
	{
		this.elmInvAqc = elmInvAqc;
	}
	/**
	 * @return the elmRiskAqc
	 */
	public String getElmRiskAqc()
	{
		return elmRiskAqc;
	}
	/**
	 * @param elmRiskAqc the elmRiskAqc to set
	 */
	public void setElmRiskAqc(String elmRiskAqc)
	{
		this.elmRiskAqc = elmRiskAqc;
	}
	/**
	 * @return the endDate
	 */
	public Date getEndDate()
	{
		return endDate;
	}
	/**
	 * @param endDate the endDate to set
	 */
	public void setEndDate(Date endDate)
	{
		this.endDate = endDate;
	}
	/**
	 * @return the id
	 */
	public Integer getId()
	{
		return id;
	}
	/**
	 * @param id the id to set
	 */
	public void setId(Integer id)
	{
		this.id = id;
	}
	/**
	 * @return the invAqc
	 */
	public String getInvAqc()
	{
		return invAqc;
	}
	/**
	 * @param invAqc the invAqc to set
	 */
	public void setInvAqc(String invAqc)
	{
		this.invAqc = invAqc;
	}
	/**
	 * @return the riskAqc
	 */
	public String getRiskAqc()
	{
		return riskAqc;
	}
	/**
	 * @param riskAqc the riskAqc to set
	 */
	public void setRiskAqc(String riskAqc)
	{
		this.riskAqc = riskAqc;
	}
	/**
	 * @return the startDate
	 */
	public Date getStartDate()
	{
		return startDate;
	}
	/**
	 * @param startDate the startDate to set
	 */
	public void setStartDate(Date startDate)
	{
		this.startDate = startDate;
	}
	/**
	 * @return the anchorEntity
	 */
	public SegmentAnchorEntity getAnchorEntity()
	{
		return anchorEntity;
	}
	/**
	 * @param anchorEntity the anchorEntity to set
	 */
	public void setAnchorEntity(SegmentAnchorEntity anchorEntity)
	{
		this.anchorEntity = anchorEntity;
	}
	
	public String getShortTermAqc() {
		return shortTermAqc;
	}
	public void setShortTermAqc(String shortTermAqc) {
		this.shortTermAqc = shortTermAqc;
	}
}
