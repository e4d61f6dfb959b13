/*
 * Serializable data holder for an agency pool account transfer rate. It holds an id, a tenure, an
 * AQC group id, and the into-pool and pool-draw rates as BigDecimal, with plain getters and
 * setters.
 */
package za.co.garvevan.persistence.rating;

import java.io.Serializable;
import java.math.BigDecimal;

public class AgencyPoolAccountTransferRatesFLO implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The boxed Integer fields can be null, which leaves them unset.
	 */
	private Integer id;
	
	private String tenure;

	private Integer aqcGroupId;

	/**
	 * BigDecimal keeps the rates exact, avoiding binary floating-point rounding.
	 */
	private BigDecimal intoPoolRate;

	private BigDecimal poolDrawRate;

	public String getTenure() {
		return tenure;
	}

	public Integer getAqcGroupId() {
		return aqcGroupId;
	}

	public void setAqcGroupId(Integer aqcGroupId) {
		this.aqcGroupId = aqcGroupId;
	}

	public BigDecimal getIntoPoolRate() {
		return intoPoolRate;
	}

	public void setIntoPoolRate(BigDecimal intoPoolRate) {
		this.intoPoolRate = intoPoolRate;
	}

	public BigDecimal getPoolDrawRate() {
		return poolDrawRate;
	}

	public void setPoolDrawRate(BigDecimal poolDrawRate) {
		this.poolDrawRate = poolDrawRate;
	}

	public void setTenure(String tenure) {
		this.tenure = tenure;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

}
