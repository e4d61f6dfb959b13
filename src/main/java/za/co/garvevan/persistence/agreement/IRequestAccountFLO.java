/*
 * Declares the request account row returned by
 * IAgreementEntityManager.findRequestsByAgmtNoAndExecutedDates: an agreement number, balances, an
 * amount and a debit balance description.
 */
package za.co.garvevan.persistence.agreement;

public interface IRequestAccountFLO {
	public Long getAgreementno();
	
	public void setAgreementno(Long agreementno);

	/**
	 * The balances and the amount are boxed Double values, so each may be null.
	 */
	public Double getMonthOppAccBalance();
	
	public void setMonthOppAccBalance(Double monthOppAccBalance);

	public Double getAmount();
	
	public void setAmount(Double amount);
	
	public String getDebitBalDiscription();
	
	public void setDebitBalDiscription(String debitBalDiscription);
	
	public Double getDebitBalanceAsOfCcurrentdate();
	
	public void  setDebitBalanceAsOfCcurrentdate(Double debitBalanceAsOfCcurrentdate);
}
