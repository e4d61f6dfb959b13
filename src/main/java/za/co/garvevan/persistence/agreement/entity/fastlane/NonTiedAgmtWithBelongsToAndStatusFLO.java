/*
 * Carries an agreement number, the agreement it belongs to, and a numeric status id.
 * getAgreementStatusType maps that id to the matching AgreementStatusType constant.
 */
package za.co.garvevan.persistence.agreement.entity.fastlane;

import za.co.garvevan.interfaces.agreements.AgreementStatusType;
import za.co.garvevan.interfaces.agreements.INonTiedAgmtWithBelongsToAndStatusFLO;

public class NonTiedAgmtWithBelongsToAndStatusFLO implements INonTiedAgmtWithBelongsToAndStatusFLO
{
  private Long agmtNumber;
  private Long belongsToAgmtNumber;
  private Long statusID;
  
  public Long getAgmtNumber()
  {
    return agmtNumber;
  }
  public void setAgmtNumber(Long agmtNumber)
  {
    this.agmtNumber = agmtNumber;
  }
  public Long getBelongsToAgmtNumber()
  {
    return belongsToAgmtNumber;
  }
  public void setBelongsToAgmtNumber(Long belongsToAgmtNumber)
  {
    this.belongsToAgmtNumber = belongsToAgmtNumber;
  }

  
  public Long getStatusID()
  {
    return statusID;
  }
  public void setStatusID(Long statusID)
  {
    this.statusID = statusID;
  }
  public AgreementStatusType getAgreementStatusType() {
    // This is a linear scan over every constant, and the first constant whose spec id equals
    // statusID wins. A null statusID throws NullPointerException on the first comparison, and an
    // id that matches nothing returns null.
    for (AgreementStatusType statusType : AgreementStatusType.values()) {
      if (statusType.getSpecId() == statusID.longValue()) {
        return statusType;
      }
    }
    return null;
  }

  

  
}
