package za.co.garvevan.persistence.account.entity.fastlane;

import java.io.Serializable;

/**
 * Holds an account entry oid together with its VAT type, for FLO queries.
 *
 */

public class AccountEntryVATTypeFLO implements Serializable {

	private static final long serialVersionUID = 3885423771727035975L;
	
	long accountEntryOid;
	/**
	 * vatType is a boxed Long so it can be null when no VAT type is known, unlike the primitive
	 * oid, which defaults to zero.
	 */
	Long vatType;
	
	/**
	 * @return the accountEntryOid
	 */
	public long getAccountEntryOid() {
		return accountEntryOid;
	}
	/**
	 * @param accountEntryOid the accountEntryOid to set
	 */
	public void setAccountEntryOid(long accountEntryOid) {
		this.accountEntryOid = accountEntryOid;
	}
	/**
	 * @return the vatType
	 */
	public Long getVatType() {
		return vatType;
	}
	/**
	 * @param vatType the vatType to set
	 */
	public void setVatType(Long vatType) {
		this.vatType = vatType;
	}
	
	
}
