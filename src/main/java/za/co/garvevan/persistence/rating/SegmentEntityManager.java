/*
 * Reads and writes segment names, segments and segment anchors through the injected EntityManager
 * of the RatingPersistenceUnit. Lookups that expect one row use getSingleResult or find, and turn
 * an absent row into DataNotFoundException carrying the searched values. findSegment instead hands
 * back whatever find returns, null included. Updates merge through the OpenJPA cast and flush
 * straight away. Adding a segment persists a new anchor ahead of the segment itself.
 */
package za.co.garvevan.persistence.rating;

import java.io.Serializable;
import java.util.List;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.NoResultException;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

import org.apache.openjpa.persistence.OpenJPAEntityManager;
import org.apache.openjpa.persistence.OpenJPAPersistence;

import za.co.garvevan.exceptions.data.DataNotFoundException;
import za.co.garvevan.interfaces.rating.difffactor.SegmentContextType;
import za.co.garvevan.persistence.rating.entity.SegmentAnchorEntity;
import za.co.garvevan.persistence.rating.entity.SegmentEntity;
import za.co.garvevan.persistence.rating.entity.SegmentNameEntity;

/**
 * Entity manager definition and connectivity to the
 * segment entities
 *
 */
@Stateless
public class SegmentEntityManager implements ISegmentEntityManager, Serializable {
 
	private static final long serialVersionUID = 1L;

	@PersistenceContext(unitName = "RatingPersistenceUnit", name = "RatingPersistenceUnit")
	EntityManager entityManager;
	
	@SuppressWarnings("unchecked")
	@Override
	public List<SegmentNameEntity> findAllSegmentNames() {
		
		Query query = entityManager.createNamedQuery("Retrieve_All_Segment_Names");
		List<SegmentNameEntity> results = query.getResultList();
		return results;
	}
	
	@Override
	public boolean addSegmentName(SegmentNameEntity segmentEntity) {
		
		entityManager.persist(segmentEntity);
		
		return true;
	}

	@Override
	public boolean updateSegmentName(SegmentNameEntity segmentNameEntity) {

		// Flushing right after merge sends the UPDATE during this call, so database errors surface
		// here rather than at commit. The method returns true whenever it gets past the flush.
		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
		segmentNameEntity = jpaEntityManager.merge(segmentNameEntity);
		jpaEntityManager.flush();
		
		return true;
	}

	@Override
	public SegmentNameEntity findSegmentName(int id) throws DataNotFoundException {

		// The int id is boxed and bound as positional parameter 1. A missing row makes
		// getSingleResult throw NoResultException, which becomes DataNotFoundException with the id
		// in its message.
		Query query = entityManager.createNamedQuery("Retrieve_Id_Segment_Names").setParameter(1,  Integer.valueOf(id));
		
		try {
			
			SegmentNameEntity entity = (SegmentNameEntity) query.getSingleResult();
			return entity;
			
		} catch (NoResultException e) {
			throw new DataNotFoundException("Unable to find segment name for id " + id);
		}
		
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<SegmentEntity> findAllSegments() {
		
		Query query = entityManager.createNamedQuery("Segment_findAll");
		List<SegmentEntity> entities = (List<SegmentEntity>) query.getResultList();
		return entities;
	}

	@Override
	public SegmentEntity findSegment(int id) {
		// EntityManager.find returns null for an unknown id, and that null goes straight to the
		// caller, unlike findSegmentAnchor, which throws.
		return entityManager.find(SegmentEntity.class, id);
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<SegmentEntity> findActiveSegmentWithNameId(int id) {

		Query query = entityManager.createNamedQuery("segmentEntity.findActiveWithNameId").setParameter(1,  id);
		return query.getResultList();
	}

	@Override
	public SegmentEntity findActiveSegmentWithAnchorId(int id) throws DataNotFoundException {

		Query query = entityManager.createNamedQuery("segmentEntity.findWithAnchorId").setParameter(1,  id);
		
		try {
			SegmentEntity entity = (SegmentEntity) query.getSingleResult();
			return entity;
		} catch (NoResultException e) {
			throw new DataNotFoundException("Could not find an active segment for the anchor oid "+id);
		}
		
	}

	@Override
	public SegmentEntity findActiveSegmentWithContextTypeAndId(SegmentContextType contextType, long contextId) throws DataNotFoundException {

		// contextId binds placeholder 1 and contextType binds placeholder 2, the reverse of the
		// argument order. segmentAnchorEntity.findWithContextTypeAndId below uses the same
		// binding.
		Query query = entityManager.createNamedQuery("segmentEntity.findWithTypeContextId").setParameter(1, contextId).setParameter(2, contextType);
		
		try {
			SegmentEntity entity = (SegmentEntity) query.getSingleResult();
			return entity;
		} catch (NoResultException e) {
			throw new DataNotFoundException("Could not find an active segment for the context type "+contextType+" and id "+contextId);
		}
		
	}

	@Override
	public void addSegment(SegmentEntity addSegment) {
	
		// A segment must carry an anchor entity, or getAnchorEntity().getId() throws
		// NullPointerException. An anchor whose id is null is taken as new and persisted first, so
		// it is managed before the segment that refers to it is persisted. An anchor that already
		// has an id is not touched here.
		if (addSegment.getAnchorEntity().getId() == null )
			entityManager.persist(addSegment.getAnchorEntity());
		
		entityManager.persist(addSegment);
	}

	@Override
	public void updateSegment(SegmentEntity updateSegment) {

		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
		updateSegment = jpaEntityManager.merge(updateSegment);
		jpaEntityManager.flush();
	}

	@Override
	public SegmentAnchorEntity findSegmentAnchorWithContextTypeAndId(SegmentContextType segmentType, long segmentContextId) throws DataNotFoundException {

		Query query = entityManager.createNamedQuery("segmentAnchorEntity.findWithContextTypeAndId").setParameter(1, segmentContextId).setParameter(2, segmentType);

		try {
			SegmentAnchorEntity anchorEntity = (SegmentAnchorEntity) query.getSingleResult();
			return anchorEntity;
		} catch (NoResultException e) {
			throw new DataNotFoundException("Could not find a segment anchor for type "+segmentType+" and id "+segmentContextId);
		}

	}

	@Override
	public SegmentAnchorEntity findSegmentAnchor(int segmentAnchorId)	throws DataNotFoundException {

		SegmentAnchorEntity entity = entityManager.find(SegmentAnchorEntity.class, segmentAnchorId);
		
		if (entity == null)
			throw new DataNotFoundException("Could not find the segment anchor for id "+segmentAnchorId);
		
		return entity;
	}


	

	

}
