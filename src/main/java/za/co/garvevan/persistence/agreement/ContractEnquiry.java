/*
 * Plain value holder implementing IContractEnquiry. Each value sits in a private field, reached
 * only through a getter that returns it as stored and a setter that replaces it, with no checks,
 * defaults or derived values. No field depends on another, so callers may set them in any order
 * and leave any of them unset. Compared with ContractEnquiryFLO in this package, it carries a
 * wider set of values, such as policyStartDt, premFreq, noOfMonths, ssfAmount, reqStatus, reqUacf
 * and authUacf. It also carries the shared ones like policyRef, commKind and mpId.
 */
package za.co.garvevan.persistence.agreement;

import java.math.BigDecimal;
import java.util.Date;

/**
 * This is an object to hold the persisted data of a contract enquiry.
 *
 */
public class ContractEnquiry implements IContractEnquiry{

    private String policyRef;
    private Date policyStartDt;
    private String lifeAssuredName;
    /**
     * productRef, premFreq, commKind, noOfMonths and contIncInd are primitive ints. An unset value
     * reads as 0 and cannot be told apart from a real 0, unlike the boxed fields, which read as
     * null.
     */
    private int productRef;
    private Integer benefitType;
    private int premFreq;
    private Long srsAgmtCode;
    private int commKind;
    private int noOfMonths;
    /**
     * Amounts are BigDecimal, which keeps decimal values exact; a value such as 0.10 is stored
     * without the rounding error a double would add.
     */
    private BigDecimal allocAmount;
    private BigDecimal ssfAmount;
    private int contIncInd;
    /**
     * commDiscFactor is a Double, so unlike the BigDecimal amounts it holds a binary
     * floating-point value, and it may be null.
     */
    private Double commDiscFactor;
    private BigDecimal dpeAmt;
    /**
     * The Date fields hold the caller's own Date object. Changing that object after setRequestedDt
     * or any other Date setter also changes what the getter returns.
     */
    private Date requestedDt;
    private Date executedDt;
    private String movementCode;
    private Date movementEffDt;
    private Long reqStatus;
    /**
     * The Long ids and codes are boxed, so null stands for unset; unboxing a null one into a long
     * throws NullPointerException.
     */
    private Long thirteenDigitCode;
    private Long partyId;
    private Long reqUacf;
    private Long authUacf;
    private Long hasHomePartyOid;
    private Long mpId;
    
    public String getPolicyRef()
    {
        return policyRef;
    }
    public void setPolicyRef(String policyRef)
    {
        this.policyRef = policyRef;
    }
    public Date getPolicyStartDt()
    {
        return policyStartDt;
    }
    public void setPolicyStartDt(Date policyStartDt)
    {
        this.policyStartDt = policyStartDt;
    }
    public String getLifeAssuredName()
    {
        return lifeAssuredName;
    }
    public void setLifeAssuredName(String lifeAssuredName)
    {
        this.lifeAssuredName = lifeAssuredName;
    }
    public int getProductRef()
    {
        return productRef;
    }
    /**
     * Takes a primitive int, so a caller passing a null Integer gets a NullPointerException during
     * unboxing, before this method runs.
     */
    public void setProductRef(int productRef)
    {
        this.productRef = productRef;
    }
    public Integer getBenefitType()
    {
        return benefitType;
    }
    public void setBenefitType(Integer benefitType)
    {
        this.benefitType = benefitType;
    }
    public int getPremFreq()
    {
        return premFreq;
    }
    public void setPremFreq(int premFreq)
    {
        this.premFreq = premFreq;
    }
    public Long getSrsAgmtCode()
    {
        return srsAgmtCode;
    }
    public void setSrsAgmtCode(Long srsAgmtCode)
    {
        this.srsAgmtCode = srsAgmtCode;
    }
    public int getCommKind()
    {
        return commKind;
    }
    public void setCommKind(int commKind)
    {
        this.commKind = commKind;
    }
    public int getNoOfMonths()
    {
        return noOfMonths;
    }
    public void setNoOfMonths(int noOfMonths)
    {
        this.noOfMonths = noOfMonths;
    }
    public BigDecimal getAllocAmount()
    {
        return allocAmount;
    }
    public void setAllocAmount(BigDecimal allocAmount)
    {
        this.allocAmount = allocAmount;
    }
    public BigDecimal getSsfAmount()
    {
        return ssfAmount;
    }
    public void setSsfAmount(BigDecimal ssfAmount)
    {
        this.ssfAmount = ssfAmount;
    }
    public int getContIncInd()
    {
        return contIncInd;
    }
    public void setContIncInd(int contIncInd)
    {
        this.contIncInd = contIncInd;
    }
    public Double getCommDiscFactor()
    {
        return commDiscFactor;
    }
    public void setCommDiscFactor(Double commDiscFactor)
    {
        this.commDiscFactor = commDiscFactor;
    }
    public BigDecimal getDpeAmt()
    {
        return dpeAmt;
    }
    public void setDpeAmt(BigDecimal dpeAmt)
    {
        this.dpeAmt = dpeAmt;
    }
    public Date getRequestedDt()
    {
        return requestedDt;
    }
    public void setRequestedDt(Date requestedDt)
    {
        this.requestedDt = requestedDt;
    }
    public Date getExecutedDt()
    {
        return executedDt;
    }
    public void setExecutedDt(Date executedDt)
    {
        this.executedDt = executedDt;
    }
    public String getMovementCode()
    {
        return movementCode;
    }
    public void setMovementCode(String movementCode)
    {
        this.movementCode = movementCode;
    }
    public Date getMovementEffDt()
    {
        return movementEffDt;
    }
    public void setMovementEffDt(Date movementEffDt)
    {
        this.movementEffDt = movementEffDt;
    }
    public Long getReqStatus()
    {
        return reqStatus;
    }
    public void setReqStatus(Long reqStatus)
    {
        this.reqStatus = reqStatus;
    }
    public Long getThirteenDigitCode()
    {
        return thirteenDigitCode;
    }
    public void setThirteenDigitCode(Long thirteenDigitCode)
    {
        this.thirteenDigitCode = thirteenDigitCode;
    }
    public Long getPartyId()
    {
        return partyId;
    }
    public void setPartyId(Long partyId)
    {
        this.partyId = partyId;
    }
    public Long getReqUacf()
    {
        return reqUacf;
    }
    public void setReqUacf(Long reqUacf)
    {
        this.reqUacf = reqUacf;
    }
    public Long getAuthUacf()
    {
        return authUacf;
    }
    public void setAuthUacf(Long authUacf)
    {
        this.authUacf = authUacf;
    }
    public Long getHasHomePartyOid()
    {
        return hasHomePartyOid;
    }
	public void setHasHomePartyOid(Long hasHomePartyOid) 
	{
		this.hasHomePartyOid = hasHomePartyOid;
	}
	public Long getMpId()
	{
		return mpId;
	}
	public void setMpId(Long mpId)
	{
		this.mpId = mpId;
	}
    
    
}
