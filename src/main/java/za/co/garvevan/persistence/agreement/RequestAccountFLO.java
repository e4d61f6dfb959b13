/*
 * Holds one row of request account figures for an agreement: an opening balance, an amount, a
 * debit balance description and a current debit balance. Each field has a plain getter and setter
 * required by IRequestAccountFLO, and every field is a boxed type that stays null until it is set.
 */
package za.co.garvevan.persistence.agreement;

import java.io.Serializable;

public class RequestAccountFLO implements Serializable, IRequestAccountFLO
{

   /**
    * Boxed Long, so an agreement with no number set reads as null, not zero.
    */
   private Long agreementno;

   private Double monthOppAccBalance;

   private Double amount;

   private String debitBalDiscription;

   /**
    * Double, like the other amounts, so values hold binary floating-point precision, not exact
    * decimals.
    */
   private Double debitBalanceAsOfCcurrentdate;

   @Override
   public Long getAgreementno()
   {
      return agreementno;
   }

   @Override
   public void setAgreementno(Long agreementno)
   {
      this.agreementno = agreementno;
   }

   @Override
   public Double getMonthOppAccBalance()
   {
      return monthOppAccBalance;
   }

   @Override
   public void setMonthOppAccBalance(Double monthOppAccBalance)
   {
      this.monthOppAccBalance = monthOppAccBalance;
   }

   @Override
   public Double getAmount()
   {
      return amount;
   }

   @Override
   public void setAmount(Double amount)
   {
      this.amount = amount;
   }

   @Override
   public String getDebitBalDiscription()
   {
      return debitBalDiscription;
   }

   @Override
   public void setDebitBalDiscription(String debitBalDiscription)
   {
      this.debitBalDiscription = debitBalDiscription;
   }

   @Override
   public Double getDebitBalanceAsOfCcurrentdate()
   {
      return debitBalanceAsOfCcurrentdate;
   }

   @Override
   public void setDebitBalanceAsOfCcurrentdate(Double debitBalanceAsOfCcurrentdate)
   {
      this.debitBalanceAsOfCcurrentdate = debitBalanceAsOfCcurrentdate;
   }
}
