/*
 * Holds one commission rate row as a serializable bean with plain getters and setters and no
 * checks. The row has a version, a product number and a commission kind, the aqc and price-segment
 * strings, and an aqc rate and a base rate as BigDecimal. It also has optional integer codes such
 * as premium type, lapse flag, premium month and the transaction codes.
 */
package za.co.garvevan.persistence.rating.entity.fastlane;

import java.io.Serializable;
import java.math.BigDecimal;

public class CommissionForPolicyInfoRateFLO implements Serializable {
	private static final long serialVersionUID = 1L;
	
	/**
	 * Boxed Integer, so oid is null until assigned, unlike versionId, productNr and commKind,
	 * which are primitives and default to 0.
	 */
	private Integer oid;
	
	private int versionId;
	private String aqc;
	private String priceSegment;
	private int productNr;
	private int commKind;
	/**
	 * BigDecimal keeps decimal rates exact; both rate fields start null and the getters hand back
	 * the stored instance.
	 */
	private BigDecimal aqcRate;
	/**
	 * Each boxed Integer from here down may be null when no value was set, so callers must check
	 * before unboxing.
	 */
	private Integer premiumType;
	private BigDecimal baseRate;
	/**
	 * Integer rather than boolean, so besides null any integer can be stored; the class gives no
	 * value a meaning of its own.
	 */
	private Integer isLapse;
	private Integer premiumMonth;
	private Integer pcrCode;
	private Integer transCode;
	private Integer fundCodeCategory;
	private Integer trCode;
	private Integer commissionTypeCode;

	public Integer getOid() {
		return oid;
	}
	public void setOid(Integer oid) {
		this.oid = oid;
	}
	
	public int getVersionId(){
		return versionId;
	}
	public void setVersionId(int version)
	{
		versionId=version;
	}
	public String getAqc() {
		return aqc;
	}
	public void setAqc(String aqc) {
		this.aqc = aqc;
	}
	public String getPriceSegment() {
		return priceSegment;
	}
	public void setPriceSegment(String priceSegment) {
		this.priceSegment = priceSegment;
	}
	public int getProductNr(){
		return productNr;
	}
	public void setProductNr(int productNr){
		this.productNr=productNr;
	}
	public int getCommKind() {
		return commKind;
	}
	public void setCommKind(int commKind) {
		this.commKind = commKind;
	}
	public BigDecimal getAqcRate() {
		return aqcRate;
	}
	public void setAqcRate(BigDecimal aqcRate) {
		this.aqcRate = aqcRate;
	}
	public Integer getPremiumType() {
		return premiumType;
	}
	public void setPremiumType(Integer premiumType) {
		this.premiumType = premiumType;
	}
	public BigDecimal getBaseRate() {
		return baseRate;
	}
	public void setBaseRate(BigDecimal baseRate) {
		this.baseRate = baseRate;
	}
	public Integer getIsLapse() {
		return isLapse;
	}
	public void setIsLapse(Integer isLapse) {
		this.isLapse = isLapse;
	}
	public Integer getPremiumMonth() {
		return premiumMonth;
	}
	public void setPremiumMonth(Integer premiumMonth) {
		this.premiumMonth = premiumMonth;
	}
	public Integer getPcrCode() {
		return pcrCode;
	}
	public void setPcrCode(Integer pcrCode) {
		this.pcrCode = pcrCode;
	}
	public Integer getTransCode() {
		return transCode;
	}
	public void setTransCode(Integer transCode) {
		this.transCode = transCode;
	}
	public Integer getFundCodeCategory() {
		return fundCodeCategory;
	}
	public void setFundCodeCategory(Integer fundCodeCategory) {
		this.fundCodeCategory = fundCodeCategory;
	}
	public Integer getTrCode() {
		return trCode;
	}
	public void setTrCode(Integer trCode) {
		this.trCode = trCode;
	}
	public Integer getCommissionTypeCode() {
		return commissionTypeCode;
	}
	public void setCommissionTypeCode(Integer commissionTypeCode) {
		this.commissionTypeCode = commissionTypeCode;
	}

}
