/*
 * Serializable holder for one PAYE request record. It carries several numeric ids, request and
 * execution dates, tax start date, tax percentage and basis, directive start date and limit oid,
 * and monthly and annual payment amounts. It has only plain getters and setters, with no
 * validation, rounding or derived values.
 */
package za.co.garvevan.persistence.agreement.entity.fastlane;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class PAYERequestFLO implements Serializable
{

  /**
   * Changing this value makes earlier serialized instances fail to deserialize.
   */
  private static final long serialVersionUID = 1L;
  /**
   * The fields are package-private, so classes in the same package can read and write them without
   * the setters. The four ids are primitive longs and read 0, not null, until set.
   */
  long srsId;
  long settlementId;
  long payeId;
  long ateId;
  /**
   * The getters return the stored Date objects themselves, so a caller that mutates a returned
   * date changes this record.
   */
  Date executedDate;
  /**
   * requestDate and requestedDate are independent fields, and setting one does not touch the
   * other.
   */
  Date requestDate;
  Date requestedDate;
  Date taxStartDate;
  BigDecimal taxPercentage;
  /**
   * taxBasis and directiveLimitOid are boxed, so unlike the primitive ids they can be null when
   * unset.
   */
  Integer taxBasis;
  Date directiveEffectiveStartDate;
  Long directiveLimitOid;
  
  /**
   * The amounts are stored exactly as given, with no scale or rounding applied, and may be null.
   */
  BigDecimal monthlyPaymentAmount;
  BigDecimal annualPaymentAmount;
  
  public long getSrsId()
  {
    return srsId;
  }
  public void setSrsId(long srsId)
  {
    this.srsId = srsId;
  }
  public long getSettlementId()
  {
    return settlementId;
  }
  public void setSettlementId(long settlementId)
  {
    this.settlementId = settlementId;
  }
  public long getPayeId()
  {
    return payeId;
  }
  public void setPayeId(long payeId)
  {
    this.payeId = payeId;
  }
  public Date getExecutedDate()
  {
    return executedDate;
  }
  public void setExecutedDate(Date executedDate)
  {
    this.executedDate = executedDate;
  }
  public Date getRequestDate()
  {
    return requestDate;
  }
  public void setRequestDate(Date requestDate)
  {
    this.requestDate = requestDate;
  }
  public Date getRequestedDate()
  {
    return requestedDate;
  }
  public void setRequestedDate(Date requestedDate)
  {
    this.requestedDate = requestedDate;
  }
  public Date getTaxStartDate()
  {
    return taxStartDate;
  }
  public void setTaxStartDate(Date taxStartDate)
  {
    this.taxStartDate = taxStartDate;
  }
  public BigDecimal getTaxPercentage()
  {
    return taxPercentage;
  }
  public void setTaxPercentage(BigDecimal taxPercentage)
  {
    this.taxPercentage = taxPercentage;
  }
  public Integer getTaxBasis()
  {
    return taxBasis;
  }
  public void setTaxBasis(Integer taxBasis)
  {
    this.taxBasis = taxBasis;
  }
  public Date getDirectiveEffectiveStartDate()
  {
    return directiveEffectiveStartDate;
  }
  public void setDirectiveEffectiveStartDate(Date directiveEffectiveStartDate)
  {
    this.directiveEffectiveStartDate = directiveEffectiveStartDate;
  }
  public Long getDirectiveLimitOid()
  {
    return directiveLimitOid;
  }
  public void setDirectiveLimitOid(Long directiveLimitOid)
  {
    this.directiveLimitOid = directiveLimitOid;
  }
  public long getAteId()
  {
    return ateId;
  }
  public void setAteId(long ateId)
  {
    this.ateId = ateId;
  }
  public BigDecimal getMonthlyPaymentAmount()
  {
    return monthlyPaymentAmount;
  }
  public void setMonthlyPaymentAmount(BigDecimal monthlyPaymentAmount)
  {
    this.monthlyPaymentAmount = monthlyPaymentAmount;
  }
  public BigDecimal getAnnualPaymentAmount()
  {
    return annualPaymentAmount;
  }
  public void setAnnualPaymentAmount(BigDecimal annualPaymentAmount)
  {
    this.annualPaymentAmount = annualPaymentAmount;
  }
}
