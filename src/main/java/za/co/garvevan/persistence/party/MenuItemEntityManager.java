package za.co.garvevan.persistence.party;

import java.io.Serializable;
import java.util.List;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.apache.log4j.Logger;
import org.apache.openjpa.persistence.OpenJPAEntityManager;
import org.apache.openjpa.persistence.OpenJPAPersistence;
import org.apache.openjpa.persistence.OpenJPAQuery;

import za.co.garvevan.exceptions.data.DataNotFoundException;
import za.co.garvevan.persistence.party.entity.userprofile.MenuItemEntity;

/**
 * Session EJB MenuItemEntityManager, This EJB will perform 
 * basic operations on the MenuItemEntity. 
 * 
 * Mainly Required to lookup menu
 * 
 */
@Stateless
public class MenuItemEntityManager implements Serializable, IMenuItemEntityManager {

	/** Serial Version UID. */
	private static final long serialVersionUID = 2553751681207458013L;

	/** Logger object created using Log4J. */
	private Logger logger = Logger.getLogger(MenuItemEntityManager.class);

   /**
    * Container-injected. The unit name must match a persistence unit defined for the deployment.
    */
   @PersistenceContext(unitName="SRSPartyUnit", name="SRSPartyUnit")
   EntityManager entityManager;

	/**
	 * This method will return all the MenuItemEntities
	 *  
	 * @return The required list.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<MenuItemEntity> findAllMenuItems() 
	{
		// Cast to OpenJPA types so the named query comes back as an OpenJPAQuery.
		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
		OpenJPAQuery query = jpaEntityManager.createNamedQuery("PARTY.MenuItemEntity_findAll");
		// getResultList is untyped, hence the unchecked suppression on this method.
		List<MenuItemEntity> list = query.getResultList();
		return list;
	}

	/**
	 * Finds the menu item with the given oid.
	 * 
	 * @param oid
	 * @return The menu item
	 * @throws DataNotFoundException if no menu item exists for the oid
	 */
	@Override
	public MenuItemEntity findMenuItem(long oid) throws DataNotFoundException
	{
		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
    	if (logger.isDebugEnabled()) {
			logger.debug("Find menu item for oid " + oid);
		}
		// JPA find returns null for an unknown key. The long oid is autoboxed to Long for the
		// lookup.
		MenuItemEntity entity = (MenuItemEntity) jpaEntityManager.find(MenuItemEntity.class, oid);
    	// Turns a missing row into the checked exception, so callers never receive null.
    	if (entity == null) {
    		throw new DataNotFoundException("No menu item found for id " + oid);
    	}
    	return entity;
	}

	@Override
	public void addMenuItem(MenuItemEntity entity, String createdBy) {
		// Set before persist so the creator is written with the insert.
		entity.setCreatedBy(createdBy);

		entityManager.persist(entity);
	}

	@Override
	public MenuItemEntity updateMenuItem(MenuItemEntity entity) {
		// merge returns the managed instance and leaves the argument as it was, so callers must
		// use the returned object.
		entity = entityManager.merge(entity);
		return entity;
	}
	
}
