/*
 * JPA entity that anchors a segment name to a context, identified by a numeric context id plus a
 * SegmentContextType. Its one named query finds the anchor for a given id and type, and
 * SegmentEntity rows join to it and query through its fields. Each row has a key assigned by the
 * database and a timestamp version used for optimistic locking.
 */
package za.co.garvevan.persistence.rating.entity;

import java.io.Serializable;
import java.sql.Timestamp;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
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

import za.co.garvevan.interfaces.rating.difffactor.SegmentContextType;

/**
 * Entity for storing the anchor link to the segment
 */
@Entity
@Table(name = "SEGMENT_ANCHOR", schema = "SRS")
@NamedQueries(
{
	// Parameters bind in order: ?1 is the long context id and ?2 a SegmentContextType value. Both
	// refer to field names, not columns.
	@NamedQuery(
		name = SegmentAnchorEntity.NAMED_QUERY_SEGMENT_ANCHOR_WITH_CONTEXT_TYPE_ID,
		query = "select object(o) from SegmentAnchorEntity o where o.segmentContextId = ?1 and o.segmentContextType = ?2"
	  )
})
public class SegmentAnchorEntity implements Serializable
{
	/**
	 * <code>NAMED_QUERY_SEGMENT_ANCHOR_WITH_CONTEXT_TYPE_ID</code>
	 */
	public static final String NAMED_QUERY_SEGMENT_ANCHOR_WITH_CONTEXT_TYPE_ID = "segmentAnchorEntity.findWithContextTypeAndId";
	
	private static final long serialVersionUID = 1L;
	
	@Column
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer id;
	@Column(name = "SEGMENTCONTEXT_ID")
	private long segmentContextId;
	// Stored as the enum constant's ordinal, so inserting or reordering constants in
	// SegmentContextType changes what existing rows mean.
	@Column(name = "SEGMENTCONTEXT_TYPE")
	@Enumerated(EnumType.ORDINAL)
	private SegmentContextType segmentContextType;	
	@OneToOne
	@JoinColumn(name = "SEGMENTNAME_ID")
	private SegmentNameEntity segmentNameEntity;
	// The provider manages this as the optimistic-lock version: it sets the value on persist and
	// checks and advances it on update. An update made from a stale copy therefore fails with an
	// optimistic lock error, and callers normally leave it alone.
	@Column(name = "ModificationTime")
	@Version
	@Temporal(TemporalType.TIMESTAMP)
	private Timestamp modificationTime;
	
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
	 * @return the segmentContexId
	 */
	public long getSegmentContext_Id()
	{
		// The accessor names differ from the field names. The mapping and the named query use
		// segmentContextId and segmentContextType, not these names.
		return segmentContextId;
	}
	/**
	 * @param segmentContexId the segmentContexId to set
	 */
	public void setSegmentContext_Id(long segmentContexId)
	{
		this.segmentContextId = segmentContexId;
	}
	/**
	 * @return the segmentNameId
	 */
	public SegmentNameEntity getSegmentNameId()
	{
		// Returns the whole SegmentNameEntity even though the method name ends in Id; the join
		// column holds that entity's id.
		return segmentNameEntity;
	}
	/**
	 * @param segmentNameId the segmentNameId to set
	 */
	public void setSegmentNameId(SegmentNameEntity segmentNameId)
	{
		this.segmentNameEntity = segmentNameId;
	}
	/**
	 * @return the segmentType
	 */
	public SegmentContextType getSegmentType()
	{
		return segmentContextType;
	}
	/**
	 * @param segmentType the segmentType to set
	 */
	public void setSegmentType(SegmentContextType segmentType)
	{
		this.segmentContextType = segmentType;
	}
	public Timestamp getModificationTime() {
		return modificationTime;
	}
	public void setModificationTime(Timestamp modificationTime) {
		this.modificationTime = modificationTime;
	}
	
	
}
