/*
 * Links an oid to a productRef and a benefitCode, all nullable Longs that read null until set, in
 * a bean that is not Serializable with plain accessors.
 */
package za.co.garvevan.persistence.rating.entity.fastlane;

public class RiskBenefitFLO {

	private Long oid;
	private Long productRef;
	private Long benefitCode;

	public Long getOid() {
		return oid;
	}

	public void setOid(Long oid) {
		this.oid = oid;
	}

	public Long getProductRef() {
		return productRef;
	}

	public void setProductRef(Long productRef) {
		this.productRef = productRef;
	}

	public Long getBenefitCode() {
		return benefitCode;
	}

	public void setBenefitCode(Long benefitCode) {
		this.benefitCode = benefitCode;
	}
}
