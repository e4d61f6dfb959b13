/*
 * Declares getters and setters for one contract enquiry row. These cover the policy reference and
 * start date, life assured, product and benefit, premium frequency, commission kind, amounts,
 * request and movement dates, request status and several Long identifiers.
 */
package za.co.garvevan.persistence.agreement;

import java.math.BigDecimal;
import java.util.Date;

public interface IContractEnquiry {
	public String getPolicyRef();
	
	public void setPolicyRef(String policyRef);

	public Date getPolicyStartDt() ;
	public void setPolicyStartDt(Date policyStartDt);

	public String getLifeAssuredName();
	public void setLifeAssuredName(String lifeAssuredName) ;

	/**
	 * The primitive int properties (productRef, premFreq, commKind, noOfMonths and contIncInd) can
	 * never be null, while the Integer, Long, Double and BigDecimal ones can. An implementation
	 * must therefore pick a value for each int property when the source has none.
	 */
	public int getProductRef() ;

	public void setProductRef(int productRef) ;

	public Integer getBenefitType();

	public void setBenefitType(Integer benefitType) ;

	public int getPremFreq() ;

	public void setPremFreq(int premFreq) ;

	public Long getSrsAgmtCode() ;

	public void setSrsAgmtCode(Long srsAgmtCode) ;

	public int getCommKind();

	public void setCommKind(int commKind);

	public int getNoOfMonths() ;

	public void setNoOfMonths(int noOfMonths);

	/**
	 * Money values use BigDecimal for exact decimal arithmetic, while getCommDiscFactor is a
	 * Double.
	 */
	public BigDecimal getAllocAmount() ;

	public void setAllocAmount(BigDecimal allocAmount);

	public BigDecimal getSsfAmount();
	
	public void setSsfAmount(BigDecimal ssfAmount);

	public int getContIncInd();
	public void setContIncInd(int contIncInd);

	public Double getCommDiscFactor();
	public void setCommDiscFactor(Double commDiscFactor) ;

	public BigDecimal getDpeAmt();
	public void setDpeAmt(BigDecimal dpeAmt) ;

    public Date getRequestedDt();
    public void setRequestedDt(Date requestedDt);

	public Date getExecutedDt();
	public void setExecutedDt(Date executedDt);



    public String getMovementCode();
	public void setMovementCode(String movementCode) ;
	
	public Date getMovementEffDt();
	public void setMovementEffDt(Date movementEffDt);
	public Long getReqStatus();
	public void setReqStatus(Long reqStatus);
	public Long getThirteenDigitCode();
	public void setThirteenDigitCode(Long thirteenDigitCode);	
	public Long getPartyId();	
	public void setPartyId(Long partyId);
	public Long getReqUacf();
	public void setReqUacf(Long reqUacf);
	public Long getAuthUacf();	
	public void setAuthUacf(Long authUacf);
	
	public Long getHasHomePartyOid();
	public void setHasHomePartyOid(Long hasHomePartyOid);
	
	public Long getMpId();
	public void setMpId(Long mpId);
	

}
