/*
 * JPA entity for SRS.ESTABLISH_ALLOWANCE_RECOVERY, a lookup table that maps a month-in-service
 * number to an integer division factor. Queries return the whole table or the single row for one
 * month.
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
 * This is Entity class for ESTABLISH_ALLOWANCE_RECOVERY table.
 */
@Entity
@Table(name = "ESTABLISH_ALLOWANCE_RECOVERY", schema = "SRS")
@NamedQueries({
	// The month is the primary key, so the by-month query, bound positionally as parameter 1,
	// returns at most one row.
	@NamedQuery(name = EstablishAllowanceRecoveryEntity.FINDALL, query = "select object(o) from EstablishAllowanceRecoveryEntity o"),
	@NamedQuery(name = EstablishAllowanceRecoveryEntity.FIND_BY_MTH_OF_SVC, query = "select object(o) from EstablishAllowanceRecoveryEntity o where o.numMonthofService = ?1")
})
public class EstablishAllowanceRecoveryEntity implements Serializable {

	private static final long serialVersionUID = -2568197274897877131L;


	public static final String FINDALL = "EstablishRecover_findAll";

	public static final String FIND_BY_MTH_OF_SVC = "EstablishRecover_findByMthOfService";
	@Id
	@Column(name = "MONTH_IN_SERVICE")
	private int numMonthofService;

	// Stored and returned as an int; this class applies no range check, so zero or negative values
	// pass through unchanged.
	@Column(name = "DIV_FACTOR")
	private int divFactor;

	public int getDivFactor() {
		return this.divFactor;

	}

	public void setDivFactor(final int aiDivFactor) {
		this.divFactor = aiDivFactor;
	}

	public int getNumMonthofService() {
		return this.numMonthofService;
	}

	public void setNumMonthofService(final int asNumMonthofService) {
		this.numMonthofService = asNumMonthofService;
	}

}
//EOF
