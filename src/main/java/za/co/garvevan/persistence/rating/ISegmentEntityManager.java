/*
 * Declares the local EJB contract for segment names, segments and segment anchors. It offers
 * finders by id, name id, anchor id or a SegmentContextType with a long context id, plus add and
 * update calls. Every single-record finder except findSegment declares DataNotFoundException; the
 * list finders declare none.
 */
package za.co.garvevan.persistence.rating;

import java.util.List;

import javax.ejb.Local;

import za.co.garvevan.exceptions.data.DataNotFoundException;
import za.co.garvevan.interfaces.rating.difffactor.SegmentContextType;
import za.co.garvevan.persistence.rating.entity.SegmentAnchorEntity;
import za.co.garvevan.persistence.rating.entity.SegmentEntity;
import za.co.garvevan.persistence.rating.entity.SegmentNameEntity;

@Local
public interface ISegmentEntityManager {

	List<SegmentNameEntity> findAllSegmentNames();

	SegmentNameEntity findSegmentName(int segmentNameId) throws DataNotFoundException;

	/**
	 * The name add and update return boolean, while the segment add and update return void, so
	 * only the name writes report an outcome to the caller.
	 */
	boolean addSegmentName(SegmentNameEntity seg);

	boolean updateSegmentName(SegmentNameEntity seg);

	List<SegmentEntity> findAllSegments();

	SegmentEntity findSegment(int segmentId);

	List<SegmentEntity> findActiveSegmentWithNameId(int nameId);

	SegmentEntity findActiveSegmentWithAnchorId(int anchorId) throws DataNotFoundException;

	SegmentEntity findActiveSegmentWithContextTypeAndId(SegmentContextType contextType, long contextId) throws DataNotFoundException;

	void addSegment(SegmentEntity seg);

	void updateSegment(SegmentEntity seg);

	SegmentAnchorEntity findSegmentAnchorWithContextTypeAndId(SegmentContextType contextType, long contextId) throws DataNotFoundException;

	SegmentAnchorEntity findSegmentAnchor(int anchorId) throws DataNotFoundException;

}
