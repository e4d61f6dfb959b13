/*
 * Holds one result row of a commission-kind summary: the kind code, how many entries have that
 * kind, a name and the summed commission for the kind, all exposed through plain getters and
 * setters.
 */
package za.co.garvevan.persistence.agreement;

import java.io.Serializable;
import java.math.BigDecimal;

public class StanlibDPEReplyQueryFLO implements Serializable{
   
   /**
    * Boxed Integer, so a row without a kind reads as null.
    */
   private Integer commissionKind;
   
   /**
    * Number of entries counted for this commission kind.
    */
   private Integer commKindCount;
   
   private String name;
   
   /**
    * BigDecimal keeps the summed commission exact, unlike a Double.
    */
   private BigDecimal totalCommPerKind;

   public Integer getCommissionKind()
   {
      return commissionKind;
   }

   public void setCommissionKind(Integer commissionKind)
   {
      this.commissionKind = commissionKind;
   }

   public Integer getCommKindCount()
   {
      return commKindCount;
   }

   public void setCommKindCount(Integer commKindCount)
   {
      this.commKindCount = commKindCount;
   }

   public String getName()
   {
      return name;
   }

   public void setName(String name)
   {
      this.name = name;
   }

   public BigDecimal getTotalCommPerKind()
   {
      return totalCommPerKind;
   }

   public void setTotalCommPerKind(BigDecimal totalCommPerKind)
   {
      this.totalCommPerKind = totalCommPerKind;
   }
   
   
}
