/*
 * Declares accessors for a segment's numeric ID and its name.
 */
package za.co.garvevan.persistence.rating.entity;

public interface ISegmentEntity {

	long getSegmentID();
	
	void setSegmentID(long segmentID);
	
	String getSegmentName();
	
	void setSegmentName(String segmentName);
	
	
}
