/*
 * Stateless EJB that reads and writes request category and request kind reference data through
 * JPA. Lookups run named queries or find by primary key, and a missing key becomes
 * DataNotFoundException. Adding a category persists the parent and then each child link row.
 * Updating syncs the child list through PersistenceEntityHelper before merging the parent. The
 * detach methods cast to OpenJPA's EntityManager to reach its detach operations.
 */
package za.co.garvevan.persistence.agreement;

import java.io.Serializable;
import java.util.List;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.apache.log4j.Logger;
import org.apache.openjpa.persistence.OpenJPAEntityManager;
import org.apache.openjpa.persistence.OpenJPAPersistence;

import za.co.garvevan.exceptions.data.DataNotFoundException;
import za.co.garvevan.persistence.agreement.entity.RequestCategoryEntity;
import za.co.garvevan.persistence.agreement.entity.RequestCategoryKindsEntity;
import za.co.garvevan.persistence.agreement.entity.RequestKindEntity;
import za.co.garvevan.persistence.agreement.helpers.RequestCategoryToKindsRelationship;
import za.co.garvevan.persistence.common.helpers.PersistenceEntityHelper;

@Stateless
public class RequestEnumEntityManager implements Serializable, IRequestEnumEntityManager
{
   private static final long serialVersionUID = 2246899362313268217L;

   /**
    * An instance field rather than a static one, so each bean instance gets the logger for this
    * class.
    */
   private Logger logger = Logger.getLogger(RequestEnumEntityManager.class);

   /**
    * Injected by the container, bound to the SRSAgreementUnit persistence unit; every method here
    * goes through it.
    */
   @PersistenceContext(unitName = "SRSAgreementUnit", name = "SRSAgreementUnit")
   EntityManager entityManager;

   @Override
   public List<RequestCategoryEntity> findAllRequestCategories()
   {
      // getResultList returns a raw List, so the assignment is an unchecked conversion to the
      // entity type.
      List<RequestCategoryEntity> list = this.entityManager.createNamedQuery("AGM_RequestCategory_findAll").getResultList();
      return list;
   }

   @Override
   public List<RequestKindEntity> detach(List<RequestKindEntity> list)
   {
      // The standard EntityManager has no detachAll, so the OpenJPA interface is needed.
      OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(this.entityManager);
      // detachAll returns a collection typed from its argument, and the raw List cast lets it be
      // returned as the declared List.
      return (List) jpaEntityManager.detachAll(list);
   }
   
   @Override
   public RequestCategoryEntity findRequestCategory(long id) throws DataNotFoundException
   {
      // find returns null when no row has this id, which is the case turned into an exception
      // below.
      RequestCategoryEntity request = this.entityManager.find(RequestCategoryEntity.class, id);
      if (request == null)
      {
         throw new DataNotFoundException(
               "Unable to retrieve a request category entity with id \"" + id + "\"");
      }
      return request;
   }

   @Override
   public void addRequestCategory(RequestCategoryEntity requestCategory, String username)
   {
      // Save parent
      requestCategory.setCreatedBy(username);
      this.entityManager.persist(requestCategory);

      // Save children
      for (RequestCategoryKindsEntity requestCategoryKindsEntity : requestCategory
            .getRequestCategoryKindsList())
      {
         // Each child is pointed back at its parent before persist, so the insert carries the
         // parent link.
         requestCategoryKindsEntity.setRequestCategoryEntity(requestCategory);
         requestCategoryKindsEntity.setCreatedBy(username);
         this.entityManager.persist(requestCategoryKindsEntity);
      }
      
      // Runs after every persist call, so the id logged is whatever the entity holds at that
      // point.
      this.logger.info("Added request category with id " + requestCategory.getId());
   }

   @Override
   public RequestCategoryEntity updateRequestCategory(RequestCategoryEntity requestCategoryEntity, String username)
   {
      OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(this.entityManager);

      // One helper object describes the category-to-kinds link and is passed twice below, for both
      // relationship arguments the helper takes.
      RequestCategoryToKindsRelationship requestCategoryToKindsRelationship = new RequestCategoryToKindsRelationship();
      
      // Update the children only when a list is present
      if (requestCategoryEntity.getRequestCategoryKindsList() != null)
      {
         PersistenceEntityHelper.getInstance().updateParentAndChildList(
            jpaEntityManager, 
            requestCategoryEntity, 
            requestCategoryToKindsRelationship, 
            requestCategoryToKindsRelationship, // Same relationship as above
            RequestCategoryEntity.class, 
            RequestCategoryKindsEntity.class, 
            username);
      }

      // Re-merge the parent
      requestCategoryEntity = jpaEntityManager.merge(requestCategoryEntity);

      return requestCategoryEntity;
   }

   @Override
   public List<RequestKindEntity> findAllRequestKinds()
   {
      List<RequestKindEntity> list = this.entityManager.createNamedQuery("AGREEMENT.RequestKind_findAll").getResultList();
      return list;
   }

   @Override
   public RequestKindEntity findRequestKind(short id) throws DataNotFoundException
   {
      // The key is a short here, where category lookups use a long, so the id type must match
      // RequestKindEntity's key.
      RequestKindEntity request = this.entityManager.find(RequestKindEntity.class, id);
      if (request == null)
      {
         throw new DataNotFoundException(
               "Unable to retrieve a request category entity with id \"" + id + "\"");
      }
      return request;
   }

   @Override
   public RequestCategoryEntity detach(RequestCategoryEntity reference)
   {
      OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(this.entityManager);
      // detachCopy returns a detached copy of the category.
      return jpaEntityManager.detachCopy(reference);
   }
}
