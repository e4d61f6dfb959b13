/*
 * Declares the properties of one result of IContractEnquiryEntityManager.searchByContractNo. It
 * repeats a subset of IContractEnquiry's properties without extending it. It also names the
 * executed date getExecutedDate rather than getExecutedDt, so code converting between the two must
 * map that pair by hand.
 */
package za.co.garvevan.persistence.agreement;

import java.math.BigDecimal;
import java.util.Date;

public interface IContractEnquiryFLO {
	
	
    public String getPolicyRef();
    public void setPolicyRef(String policyRef);

	public int getProductRef() ;

	public void setProductRef(int productRef) ;

	public Integer getBenefitType();

	public void setBenefitType(Integer benefitType) ;

	public Long getSrsAgmtCode() ;

	public void setSrsAgmtCode(Long srsAgmtCode) ;

	public int getCommKind();

	public void setCommKind(int commKind);

	public BigDecimal getAllocAmount() ;

	public void setAllocAmount(BigDecimal allocAmount);

	public int getContIncInd();
	public void setContIncInd(int contIncInd);

	public BigDecimal getDpeAmt();
	public void setDpeAmt(BigDecimal dpeAmt) ;

    public String getMovementCode();
	public void setMovementCode(String movementCode) ;
	public Long getMpId();
	public void setMpId(Long mpId);
	public Date getExecutedDate();
	public void setExecutedDate(Date date);

}
