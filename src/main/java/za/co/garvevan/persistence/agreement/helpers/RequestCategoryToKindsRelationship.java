/*
 * Tells generic relationship handling how a RequestCategoryEntity links to its
 * RequestCategoryKindsEntity children. Keys come from getId on each side, the child list is read
 * and replaced on the parent, and the back-reference is set on each child. Parent identity,
 * newness and ordering are inherited from AgreementEntityComparator, so they follow its id-based
 * rules.
 */
package za.co.garvevan.persistence.agreement.helpers;

import java.util.List;

import za.co.garvevan.interfaces.persistence.IEntityRelationship;
import za.co.garvevan.persistence.agreement.entity.RequestCategoryEntity;
import za.co.garvevan.persistence.agreement.entity.RequestCategoryKindsEntity;

public class RequestCategoryToKindsRelationship extends AgreementEntityComparator implements IEntityRelationship<RequestCategoryEntity, RequestCategoryKindsEntity>
{

  @Override
  public Object getParentPrimaryKey(RequestCategoryEntity entity)
  {
    return entity.getId();
  }

  @Override
  public List<RequestCategoryKindsEntity> getChildList(RequestCategoryEntity entity)
  {
    return entity.getRequestCategoryKindsList();
  }

  @Override
  public boolean isNewChild(RequestCategoryKindsEntity child)
  {
    // A child counts as new by the same null-id rule the parent uses.
    return child.getId() == null;
  }

  @Override
  public void setParentOnChild(RequestCategoryKindsEntity child, RequestCategoryEntity parent)
  {
    // Only the child's side is set, and the child is not added to the parent's list.
    child.setRequestCategoryEntity(parent);

  }

  @Override
  public void setChildList(RequestCategoryEntity entity, List<RequestCategoryKindsEntity> childList)
  {
    // The list reference is replaced as given, and the parent is not set on its elements, so both
    // sides need their own calls.
    entity.setRequestCategoryKindsList(childList);

  }

  @Override
  public Object getChildPrimaryKey(RequestCategoryKindsEntity entity)
  {
    return entity.getId();
  }


}
