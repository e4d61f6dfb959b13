/*
 * Writes one batch reply entity to the RatingPersistenceUnit by passing it to the injected
 * EntityManager's persist. The insert itself reaches the database when the container transaction
 * flushes or commits, not necessarily during this call.
 */
package za.co.garvevan.persistence.rating;

import java.io.Serializable;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.apache.log4j.Logger;

import za.co.garvevan.persistence.rating.entity.StanlibDPEBatchReplyEntity;

/**
 * Responsible for saving the Stanlib DPE Batch Reply entity to
 * the database.
 *
 */
@Stateless
public class StanlibDPEBatchReplyEntityManager implements IStanlibDPEBatchReplyEntityManager, Serializable{
	private static final long serialVersionUID = -8386249497754662182L;
	private Logger logger = Logger.getLogger(StanlibDPEBatchReplyEntityManager.class);
	
	@PersistenceContext(unitName = "RatingPersistenceUnit", name="RatingPersistenceUnit")
	EntityManager entityManager;
	
	@Override
	public void persist(StanlibDPEBatchReplyEntity entity) {
		
		entityManager.persist(entity);
	}


}
