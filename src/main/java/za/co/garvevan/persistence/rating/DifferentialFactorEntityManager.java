/*
 * Reads and writes differential factor entities in the rating persistence unit, casting the
 * injected EntityManager to OpenJPA's form in each method. Lookups run by primary key, by named
 * queries that return lists, or by one single-result query on product type, segment id and AQC
 * code. For the key lookup and that single-result query, a missing row becomes a
 * DataNotFoundException instead of null. The broadcast list is re-sorted in memory, and writes
 * either persist a new entity or merge and flush an existing one.
 */
package za.co.garvevan.persistence.rating;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.NoResultException;
import javax.persistence.PersistenceContext;

import org.apache.openjpa.persistence.OpenJPAEntityManager;
import org.apache.openjpa.persistence.OpenJPAPersistence;
import org.apache.openjpa.persistence.OpenJPAQuery;

import za.co.garvevan.exceptions.data.DataNotFoundException;
import za.co.garvevan.interfaces.rating.difffactor.AQCApplicableType;
import za.co.garvevan.interfaces.rating.difffactor.AQCProductType;
import za.co.garvevan.persistence.rating.entity.DifferentialFactorEntity;

@Stateless
public class DifferentialFactorEntityManager implements IDifferentialFactorEntityManager {

	@PersistenceContext(	  unitName="RatingPersistenceUnit", 
			name="RatingPersistenceUnit")
	private EntityManager entityManager;


	public DifferentialFactorEntityManager() {
		super();
	}

	/**
	 * A missing row comes back from find as null and is turned into a DataNotFoundException; index
	 * 42 gives the message "Could not find factor entity for index 42".
	 */
	public DifferentialFactorEntity findDiffFactorForIndex(int index) throws DataNotFoundException {
		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
		DifferentialFactorEntity entity = jpaEntityManager.find(DifferentialFactorEntity.class, index);
		
		if(entity == null){
			throw new DataNotFoundException("Could not find factor entity for index "+index);
		}
		return entity;
	}

	public List<DifferentialFactorEntity> findAllFromDiffFactor(){
		List<DifferentialFactorEntity> list = null;
		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
		OpenJPAQuery query = jpaEntityManager.createNamedQuery("DiffFactorFindAll");
		list = query.getResultList(); 
		return list;
	}

	public List<DifferentialFactorEntity>  findAllDiffFactorOrderedForBroadcast()
	{
		List<DifferentialFactorEntity> list = null;
		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
		OpenJPAQuery query = jpaEntityManager.createNamedQuery("DiffFactorFindAll_orderedForBroadcast");
		// Copied into a new ArrayList so that Collections.sort works on a list this method owns,
		// not on the one the query returned.
		list= new ArrayList<DifferentialFactorEntity>(query.getResultList());

		// Compares segment name, then AQC value, then product type, then product name, and returns
		// at the first key that differs. Rows equal on all four give 0 and, because
		// Collections.sort is stable, keep their query order.
		Comparator<DifferentialFactorEntity> comparator = new Comparator<DifferentialFactorEntity>() {

			public int compare(DifferentialFactorEntity o1, DifferentialFactorEntity o2) {
				// calc equality or difference
				int compare = 0;
				if ((compare = o1.getSegmentNameEntity()
						.getSegmentName().compareTo(o2.getSegmentNameEntity().getSegmentName())) != 0)
					return compare;
				if ((compare = o1.getAqcValue().compareTo(o2.getAqcValue()))!=0)
					return compare;
				if ((compare=o1.getProductEntity().getType().compareTo(o2.getProductEntity().getType()))!=0)
					return compare;
				if ((compare = o1.getProductEntity().getName().compareTo(o2.getProductEntity().getName()))!=0)
					return compare;
				return 0;
			}
		};
		Collections.sort(list, comparator);
		return list;
	}
	@SuppressWarnings("rawtypes")
	public DifferentialFactorEntity findDiffFactorForProductSegmentNameAQC(AQCProductType productType, 
			int segmentId, String aqcCode) throws DataNotFoundException {

		DifferentialFactorEntity diffFactorEntity = null;
		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
		OpenJPAQuery query = jpaEntityManager.createNamedQuery("DiffFactor.findFactorByProductSegmentAQC");
		query.setParameter(1, productType);
		query.setParameter(2, segmentId);
		// The code is bound in upper case, so "abc" is passed as "ABC"; a null aqcCode throws
		// NullPointerException before the query runs.
		query.setParameter(3, aqcCode.toUpperCase());
		try{
			// Only NoResultException is translated; several matches throw
			// NonUniqueResultException, which passes through to the caller.
			diffFactorEntity = (DifferentialFactorEntity) query.getSingleResult();
		} catch(NoResultException nrE){
			throw new DataNotFoundException("Unable to find a factor for the given combination of product, segment and aqcCode");
		}
		return diffFactorEntity;
	}

	@SuppressWarnings("rawtypes")
	public List<DifferentialFactorEntity> findDiffFactorForSegmentName(int segmentId) {
		List<DifferentialFactorEntity> list = null;
		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
		OpenJPAQuery query = jpaEntityManager.createNamedQuery("DiffFactorFind_bySegment");
		query.setParameter(1, segmentId);
		list = query.getResultList(); 
		return list;
	}

	@SuppressWarnings("rawtypes")
	public List<DifferentialFactorEntity> findDiffFactorForSegmentAndAqcAppType(int segmentId,
			AQCApplicableType applicableType){
		List<DifferentialFactorEntity> list = null;
		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
		OpenJPAQuery query = jpaEntityManager.createNamedQuery("DiffFactorFind_bySegmentAndAqcApp");
		query.setParameter(1, segmentId);
		// Binds applicableType.getValue() rather than the enum itself, so a null type throws
		// NullPointerException.
		query.setParameter(2, applicableType.getValue());
		list = query.getResultList(); 
		return list;
	}

	public void  addDiffFactor(DifferentialFactorEntity addFactor){

		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
		jpaEntityManager.persist(addFactor);

	}

	public void updateDiffFactor(DifferentialFactorEntity updFactor){

		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
		// merge returns a managed copy while the caller's object stays unattached. flush writes at
		// once, so database errors surface in this call rather than at commit.
		updFactor = jpaEntityManager.merge(updFactor);
		jpaEntityManager.flush();
	}

}
