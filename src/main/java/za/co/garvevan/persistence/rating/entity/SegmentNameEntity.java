/*
 * JPA entity holding one segment name with an id assigned by the database, which
 * SegmentAnchorEntity references through its SEGMENTNAME_ID join column. Two named queries return
 * every name, or the one whose id equals ?1.
 */
package za.co.garvevan.persistence.rating.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

/**
 * Entity for storing segment name
 *
 */
@Entity
@Table(name = "SEGMENTNAME", schema = "SRS")
@NamedQueries(
  {
    // SEGMENT_NAME_FIND_BY_ID filters on the id key, so ?1 must be bound with a value of the id's
    // Integer type, and it returns at most one row.
    @NamedQuery(name = SegmentNameEntity.NAMED_QUERY_ALL, query = "select object(o) from SegmentNameEntity o"),
    @NamedQuery(name = SegmentNameEntity.SEGMENT_NAME_FIND_BY_ID, query = "select object(o) from SegmentNameEntity o where o.id = ?1")
})
public class SegmentNameEntity implements Serializable
{
	private static final long serialVersionUID = 1L;

	public static final String NAMED_QUERY_ALL = "Retrieve_All_Segment_Names";

	public static final String SEGMENT_NAME_FIND_BY_ID = "Retrieve_Id_Segment_Names";

  @Id
  @GeneratedValue(strategy = GenerationType.IDENTITY)
  @Column(name = "Id")
  private Integer id;    // id is also Primary Key

  // Free text with no uniqueness declared here, so two ids may share one name.
  @Column(name = "segmentName")
  private String segmentName;

	/**
   * @return the id
   */
  public Integer getId()
  {
    return id;
  }

  /**
   * @return the segmentName
   */
  public String getSegmentName()
  {
    return segmentName;
  }

  /**
   * @param id the id to set
   */
  public void setId(Integer id)
  {
    this.id = id;
  }

  /**
   * @param segmentName the segmentName to set
   */
  public void setSegmentName(String segmentName)
  {
    this.segmentName = segmentName;
  }

	
}
