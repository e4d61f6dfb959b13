/*
 * Serializable holder for one agreement's request. It carries request and settlement ids, request,
 * execution and tax-period dates, and annual and monthly amounts, each with its own sequence
 * number. It exposes only plain accessors, so nothing here keeps the amounts, dates or sequence
 * numbers consistent with one another.
 */
package za.co.garvevan.persistence.agreement.entity.fastlane;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class RequestPayeAggregateAmountFLO implements Serializable
{
  /**
   * Changing this value makes previously serialized instances fail to deserialize.
   */
  private static final long serialVersionUID = 1L;
  /**
   * These fields are package-private, so same-package code can bypass the setters. The primitive
   * longs read 0 rather than null when never set.
   */
  long agreementNr;
  long requestId;
  long settlementId;
  Date requestDate;
  Date executedDate;
  /**
   * taxPeriod is held as a full Date, and the getter returns the stored instance, so mutating it
   * changes this object.
   */
  Date taxPeriod;
  BigDecimal annualAmount;
  BigDecimal monthlyAmount;
  /**
   * The sequence numbers are plain longs, independent of the amounts, and unset values read 0.
   */
  long annualSequenceNr;
  long monthlySequenceNr;
  
  public long getAgreementNr()
  {
    return agreementNr;
  }
  public void setAgreementNr(long agreementNr)
  {
    this.agreementNr = agreementNr;
  }
  public long getRequestId()
  {
    return requestId;
  }
  public void setRequestId(long requestId)
  {
    this.requestId = requestId;
  }
  public long getSettlementId()
  {
    return settlementId;
  }
  public void setSettlementId(long settlementId)
  {
    this.settlementId = settlementId;
  }
  public Date getRequestDate()
  {
    return requestDate;
  }
  public void setRequestDate(Date requestDate)
  {
    this.requestDate = requestDate;
  }
  public Date getExecutedDate()
  {
    return executedDate;
  }
  public void setExecutedDate(Date executedDate)
  {
    this.executedDate = executedDate;
  }
  public BigDecimal getAnnualAmount()
  {
    return annualAmount;
  }
  public void setAnnualAmount(BigDecimal annualAmount)
  {
    this.annualAmount = annualAmount;
  }
  public BigDecimal getMonthlyAmount()
  {
    return monthlyAmount;
  }
  public void setMonthlyAmount(BigDecimal monthlyAmount)
  {
    this.monthlyAmount = monthlyAmount;
  }
  public Date getTaxPeriod()
  {
    return taxPeriod;
  }
  public void setTaxPeriod(Date taxPeriod)
  {
    this.taxPeriod = taxPeriod;
  }
  public long getAnnualSequenceNr()
  {
    return annualSequenceNr;
  }
  public void setAnnualSequenceNr(long annualSequenceNr)
  {
    this.annualSequenceNr = annualSequenceNr;
  }
  public long getMonthlySequenceNr()
  {
    return monthlySequenceNr;
  }
  public void setMonthlySequenceNr(long monthlySequenceNr)
  {
    this.monthlySequenceNr = monthlySequenceNr;
  }
}
