/*
 * Getter and setter pairs for one transfer-rate row: a tenure string, an AQC group id, a
 * BigDecimal rate into the pool and one for drawing from it.
 */
package za.co.garvevan.persistence.rating;

import java.math.BigDecimal;

/**
 * Accessors for agency pool account transfer rate data.
 */
public interface IAgencyPoolAccountTransferRatesFLO {

	String getTenure();
	void setTenure(String tenure);
	int getAqcGroupId();
	void setAqcGroupId(int aqcId);
	BigDecimal getIntoPoolRate();
	void setIntoPoolRate(BigDecimal intoPoolRate);
	BigDecimal getPoolDrawRate();
	void setPoolDrawRate(BigDecimal poolDrawRate);
}
