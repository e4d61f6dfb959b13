/*
 * Stateless bean that reads AQC product entities from the rating persistence unit, either all of
 * them, one by primary key or one by name. The two single-item lookups turn a missing row into
 * DataNotFoundException, so callers never receive null from them.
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
import za.co.garvevan.persistence.rating.entity.AQCProductEntity;

@Stateless
public class AQCProductEntityManager implements IAQCProductEntityManager, Serializable {

	private static final long serialVersionUID = 1L;

	@PersistenceContext(unitName = "RatingPersistenceUnit", name = "RatingPersistenceUnit")
	private EntityManager entityManager;

	public AQCProductEntityManager() {

	}

	@Override
	public List<AQCProductEntity> findAllAQCProducts() {
		Query query = entityManager.createNamedQuery("AQCProduct.findAll");
		// No matching rows gives an empty list rather than null.
		return query.getResultList();
	}

	@Override
	public AQCProductEntity findAQCProduct(int id) throws DataNotFoundException {
		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
		// find returns null when no row has this id, and the next check turns that into an
		// exception.
		AQCProductEntity entity = (AQCProductEntity) jpaEntityManager.find(AQCProductEntity.class, id);

		if (entity == null) {
			throw new DataNotFoundException("Unable to find an AQC Product with the id " + id);
		}

		return entity;
	}

	@Override
	public AQCProductEntity findAQCProductWithName(String name) throws DataNotFoundException {
		// The name is upper-cased before binding, so "abc" is bound as "ABC". A null name throws
		// NullPointerException here.
		Query query = entityManager.createNamedQuery("AQCProduct.findWithName").setParameter(1, name.toUpperCase());

		try {
			// Only NoResultException is translated; if several rows match,
			// NonUniqueResultException passes through to the caller.
			return (AQCProductEntity) query.getSingleResult();
		} catch (NoResultException e) {
			throw new DataNotFoundException("Unable to find an AQC Product with the name '" + name + "'");
		}
	}
}
