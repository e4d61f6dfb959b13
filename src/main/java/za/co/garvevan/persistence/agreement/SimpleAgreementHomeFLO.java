/*
 * Carries a flat summary of an agreement's home: the agreement number, the party OID, a name and
 * the home start and end dates. It implements ISimpleAgreementHomeFLO for readers, and its plain
 * setters let a query result fill it.
 */
package za.co.garvevan.persistence.agreement;

import java.io.Serializable;
import java.util.Date;

import za.co.garvevan.interfaces.agreements.ISimpleAgreementHomeFLO;

public class SimpleAgreementHomeFLO implements ISimpleAgreementHomeFLO, Serializable{

   /**
    * A fixed serialVersionUID keeps serialized instances compatible while the fields stay
    * unchanged.
    */
   private static final long serialVersionUID = 1L;
   
   private Long agreementNumber;

   /**
    * Boxed, so a home with no party reads as null.
    */
   private Long partyOID;
   
   private String name;
   
   /**
    * java.util.Date is mutable, and the getters and setters hand out and keep the same instance,
    * so changing a returned date changes this object.
    */
   private Date homeEndDate;
   
   private Date homeStartDate;

   public Date getHomeEndDate()
   {
      return homeEndDate;
   }

   public void setHomeEndDate(Date homeEndDate)
   {
      this.homeEndDate = homeEndDate;
   }

   public Date getHomeStartDate()
   {
      return homeStartDate;
   }

   public void setHomeStartDate(Date homeStartDate)
   {
      this.homeStartDate = homeStartDate;
   }

   @Override
   public String getName()
   {
      return name;
   }

   public void setName(String name)
   {
      this.name = name;
   }

   public Long getAgreementNumber()
   {
      return agreementNumber;
   }

   public void setAgreementNumber(Long agreementNumber)
   {
      this.agreementNumber = agreementNumber;
   }

   @Override
   public Long getPartyOID()
   {
      return partyOID;
   }

   public void setPartyOID(Long partyOID)
   {
      this.partyOID = partyOID;
   }
   
   
}
