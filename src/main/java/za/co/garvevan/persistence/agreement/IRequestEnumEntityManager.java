/*
 * Declares the local contract for request reference data: request categories, which can be listed,
 * read, added and updated with the acting username, and request kinds, which can only be read. It
 * also offers detach helpers for both kinds of entity.
 */
package za.co.garvevan.persistence.agreement;

import java.util.List;

import javax.ejb.Local;

import za.co.garvevan.exceptions.data.DataNotFoundException;
import za.co.garvevan.persistence.agreement.entity.RequestCategoryEntity;
import za.co.garvevan.persistence.agreement.entity.RequestKindEntity;

@Local
public interface IRequestEnumEntityManager
{

   // Request category
   public List<RequestCategoryEntity> findAllRequestCategories();
   /**
    * Throws DataNotFoundException when no category has the id, so it never returns null.
    */
   public RequestCategoryEntity findRequestCategory(long id) throws DataNotFoundException;
   public RequestCategoryEntity updateRequestCategory(RequestCategoryEntity requestCategoryEntity, String username);
   public void addRequestCategory(RequestCategoryEntity requestCategoryEntity, String username);

   // Request kind
   public List<RequestKindEntity> findAllRequestKinds();
   /**
    * The two detach overloads cut entities loose from the persistence context, so later changes to
    * them are not written back.
    */
   public List<RequestKindEntity> detach(List<RequestKindEntity> entity);
   public RequestKindEntity findRequestKind(short id) throws DataNotFoundException;
   public RequestCategoryEntity detach(RequestCategoryEntity reference);
   
}
