package za.co.garvevan.interfaces.persistence;

import java.sql.Date;
import java.sql.Timestamp;

/**
 * A record valid from one date to another (effective dates), superseded at its replacement time,
 * and numbered by version.
 */
public interface ITemporable extends IEntityCreatedBy {

	String getCreatedBy();

	Timestamp getCreationTime();

	Date getEffectiveFrom();

	void setEffectiveFrom(Date effectiveFrom);

	Date getEffectiveTo();

	void setEffectiveTo(Date effectiveTo);

	Timestamp getReplacementTime();

	void setReplacementTime(Timestamp replacementTime);

	int getVersion();

	void setVersion(int version);
}
