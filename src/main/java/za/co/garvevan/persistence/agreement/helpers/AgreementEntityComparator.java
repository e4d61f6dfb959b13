/*
 * Decides identity and order for agreement entities purely by their Long id. A null id marks an
 * entity as new and sorts it first.
 */
package za.co.garvevan.persistence.agreement.helpers;

import za.co.garvevan.interfaces.persistence.IEntityComparator;
import za.co.garvevan.persistence.agreement.entity.AbstractBasicAgreementEntity;

public class AgreementEntityComparator implements IEntityComparator<AbstractBasicAgreementEntity>
{

  @Override
  public boolean isEqual(AbstractBasicAgreementEntity object1, AbstractBasicAgreementEntity object2)
  {
    // Two distinct objects whose first id is null throw NullPointerException here. A non-null
    // first id against a null second id gives false.
    return object1 == object2 || (object1 != null && object2 != null && object1.getId().equals(object2.getId()));
  }

  @Override
  public boolean isNew(AbstractBasicAgreementEntity object)
  {
    // A null object throws NullPointerException rather than counting as new.
    return object.getId() == null;
  }

  @Override
  public int compare(AbstractBasicAgreementEntity o1, AbstractBasicAgreementEntity o2)
  {
    // entities without an id sort before those with one
    if (o1.getId() == o2.getId())
      return 0;
    if (o1.getId() == null)
      return -1;
    if (o2.getId() == null)
      return 1;
    // Only reached with two non-null ids. Equal values held in different Long objects fall through
    // the reference check above and get 0 here, and ids 3 and 9 give a negative result.
    return Long.compare(o1.getId(), o2.getId());
  }

}
