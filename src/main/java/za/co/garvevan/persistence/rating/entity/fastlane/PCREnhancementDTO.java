/*
 * Holds one enhancement factor row together with the keys it belongs to, as a mutable serializable
 * bean that callers fill and read only through plain getters and setters. The keys id, agmtKind,
 * productRef and trCode are primitive longs and read as 0 when unset. By contrast agmtNo and the
 * three Integer fields can be null, so callers can tell an absent value from a stored zero.
 */
package za.co.garvevan.persistence.rating.entity.fastlane;

import java.io.Serializable;
import java.math.BigDecimal;

public class PCREnhancementDTO implements Serializable {
	
	/**
	 * Fixed so serialized instances stay readable after recompiling; changing it makes earlier
	 * serialized forms fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;
	
	private long id;
	
	private long agmtKind;
	
	private long productRef;
	
	private long trCode;
	
	private BigDecimal enhancementFactor;
	
	private Long agmtNo;
	
	private Integer guaranteeSelected;
	
	private Integer investmentSource;
	
	/**
	 * Nullable like the two Integer fields above it, so unboxing a null from any of them into an
	 * int throws NullPointerException.
	 */
	private Integer vatstatusApplicable;

	
	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public long getAgmtKind() {
		return agmtKind;
	}

	public void setAgmtKind(long agmtKind) {
		this.agmtKind = agmtKind;
	}

	public BigDecimal getEnhancementFactor() {
		return enhancementFactor;
	}

	public void setEnhancementFactor(BigDecimal enhancementFactor) {
		this.enhancementFactor = enhancementFactor;
	}

	public long getProductRef() {
		return productRef;
	}

	public void setProductRef(long productRef) {
		this.productRef = productRef;
	}

	public long getTrCode() {
		return trCode;
	}

	public void setTrCode(long trCode) {
		this.trCode = trCode;
	}

	public Long getAgmtNo() {
		return agmtNo;
	}

	public void setAgmtNo(Long agmtNo) {
		this.agmtNo = agmtNo;
	}

	public Integer getGuaranteeSelected() {
		return guaranteeSelected;
	}

	public void setGuaranteeSelected(Integer guaranteeSelected) {
		this.guaranteeSelected = guaranteeSelected;
	}

	public Integer getInvestmentSource() {
		return investmentSource;
	}

	public void setInvestmentSource(Integer investmentSource) {
		this.investmentSource = investmentSource;
	}

	public Integer getVatstatusApplicable() {
		return vatstatusApplicable;
	}

	public void setVatstatusApplicable(Integer vatstatusApplicable) {
		this.vatstatusApplicable = vatstatusApplicable;
	}

}
