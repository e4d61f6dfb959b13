/*
 * JPA entity for SRS.FIT_PROPER_APL_BROADCAST_RULES, where each row holds a consumer, a system
 * prefix, a product prefix and two integer flags. The flags are read and written as booleans.
 * Named queries return the rows whose flag equals 1, or the rows for a given system or product
 * prefix. The boolean accessors and the queries both treat only the value 1 as set, and writes
 * through the class store only 1 or 0, so a row saved here always agrees with what the queries
 * select.
 */
package za.co.garvevan.persistence.rating.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

/**
 * This class represents the FIT_PROPER_APL_BROADCAST_RULES table.
 */
@Entity
@Table(name = "FIT_PROPER_APL_BROADCAST_RULES", schema = "SRS")
@NamedQueries({
	// The flag queries compare against the literal 1, so a row holding any other non-zero value is
	// not returned. The prefix queries bind a String positionally as parameter 1.
	@NamedQuery(name = FitAndProperAPLBroadcastRules.FIND_BY_DO_APL,
			query = "select object(o) from FitAndProperAPLBroadcastRules o "
			+ "where o.doAPL = 1"),
    @NamedQuery(name = FitAndProperAPLBroadcastRules.FIND_BY_CHECK_ADDENDUUM,
			query = "select object(o) from FitAndProperAPLBroadcastRules o "
			+ "where o.checkAddendum = 1"),
	@NamedQuery(name = FitAndProperAPLBroadcastRules.GET_BY_SYSTEM_PREFIX,
			query = "select object(o) from FitAndProperAPLBroadcastRules o "
			+ "where o.systemPrefix = ?1"),
	@NamedQuery(name = FitAndProperAPLBroadcastRules.GET_BY_PRODUCT_PREFIX,
			query = "select object(o) from FitAndProperAPLBroadcastRules o "
			+ "where o.productPrefix = ?1") })
public class FitAndProperAPLBroadcastRules implements Serializable {

	private static final long serialVersionUID = -1641511923414407887L;

	// These names are plain strings; callers must use the constants so that they match the
	// annotation names exactly.
	public static final String FIND_BY_DO_APL = "SRS.FitAndProperAPLBroadcastRules_getExtProductRequiresAPL";
	
	public static final String FIND_BY_CHECK_ADDENDUUM = "SRS.FitAndProperAPLBroadcastRules_getExtProductRequiresAddendum";
	
	public static final String GET_BY_SYSTEM_PREFIX = "SRS.FitAndProperAPLBroadcastRules_getExtProductAPLAddendumBySystemPrefix";
	
	public static final String GET_BY_PRODUCT_PREFIX = "SRS.FitAndProperAPLBroadcastRules_getExtProductAPLAddendumByProductPrefix";

	// Primary Key
	@Id
	@Column(name = "ID")
	private long id;

	// Consumer value
	@Column(name = "CONSUMER")
	private String consumer;

	// System prefix value
	@Column(name = "SYSTEM_PREFIX")
	private String systemPrefix;

	// Product prefix value
	@Column(name = "PRODUCT_PREFIX")
	private String productPrefix;
	
	// Do APL values
	@Column(name = "DO_APL")
	private int doAPL;
	
	// Check Addendum values
	@Column(name = "CHECK_ADDENDUM")
	private int checkAddendum;

	
	public long getId() {
		return this.id;
	}

	public void setId(final long id) {
		this.id = id;
	}

	public String getConsumer() {
		return this.consumer;
	}

	public void setConsumer(final String consumer) {
		this.consumer = consumer;
	}

	public String getSystemPrefix() {
		return this.systemPrefix;
	}

	public void setSystemPrefix(final String systemPrefix) {
		this.systemPrefix = systemPrefix;
	}

	public String getProductPrefix() {
		return this.productPrefix;
	}

	public void setProductPrefix(final String productPrefix) {
		this.productPrefix = productPrefix;
	}
	
	// True only for exactly 1; a stored 2, for example, reads as false, just as FIND_BY_DO_APL
	// would leave that row out.
	public boolean isRequiringAPL() {
		return (this.doAPL == 1);
	}

	// Stores 1 for true and 0 for false, the only values this class ever writes.
	public void setRequiringAPL(final boolean doAPL) {
		this.doAPL = doAPL? 1 : 0;
	}

	// Like isRequiringAPL, only a stored 1 counts as true.
	public boolean isRequiringAddendumCheck() {
		return (this.checkAddendum == 1);
	}

	// Pairs with isRequiringAddendumCheck even though the names differ. Because @Id sits on a
	// field, JPA uses field access, so method names do not affect the mapping.
	public void setCheckAddendumCheck(final boolean checkAddendum) {
		this.checkAddendum = checkAddendum? 1 : 0;
	}
	
}
