/*
 * Serializable row holder of four numbers: a template id, an agreement kind, a distribution kind,
 * and the distribution kind used to recover it. All four are set and read through plain accessors.
 */
package za.co.garvevan.persistence.rating.entity.fastlane;

import java.io.Serializable;

/**
 * The distribution kind that recovers a distribution kind of a DPE template for one agreement kind.
 */
public class DpeDistributionKindRecoveryFLO implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * All four fields are primitives, so an unset template id or kind reads as 0 and absence
	 * cannot be signalled with null.
	 */
	private long templateId;
	private int agreementKind;
	private int distributionKind;
	private int recoveryDistributionKind;

	public long getTemplateId() {
		return templateId;
	}

	public void setTemplateId(long templateId) {
		this.templateId = templateId;
	}

	public int getAgreementKind() {
		return agreementKind;
	}

	public void setAgreementKind(int agreementKind) {
		this.agreementKind = agreementKind;
	}

	public int getDistributionKind() {
		return distributionKind;
	}

	public void setDistributionKind(int distributionKind) {
		this.distributionKind = distributionKind;
	}

	public int getRecoveryDistributionKind() {
		return recoveryDistributionKind;
	}

	public void setRecoveryDistributionKind(int recoveryDistributionKind) {
		this.recoveryDistributionKind = recoveryDistributionKind;
	}
}
