package za.co.garvevan.helpers.persistence;

import java.sql.Date;
import java.sql.Timestamp;

import za.co.garvevan.helpers.util.DateUtil;
import za.co.garvevan.interfaces.persistence.ITemporable;

/**
 * The open-ended dates of temporal records, and the defaults of a new one.
 */
public class TemporalityHelper {

	private static final TemporalityHelper instance = new TemporalityHelper();

	public static TemporalityHelper getInstance() {
		return instance;
	}

	public Date getMaxDatePart() {
		return new Date(DateUtil.getInstance().getMaxDatePart().getTime());
	}

	public Timestamp getMaxTimestamp() {
		return DateUtil.getInstance().getMaxTimestamp();
	}

	/** Whether the timestamp is the maximum one, which marks a record that is not replaced. */
	public boolean isMaxDate(Timestamp timestamp) {
		return timestamp != null && timestamp.getTime() >= getMaxTimestamp().getTime();
	}

	/**
	 * Gives a new record the defaults where they are unset: effective from today to the max date,
	 * not replaced, version 1; createdBy is always set.
	 */
	public void initialiseNewTemporalRecord(ITemporable record, String createdBy) {
		if (record.getEffectiveFrom() == null) {
			record.setEffectiveFrom(new Date(DateUtil.getInstance().getTodayDatePart().getTime()));
		}
		if (record.getEffectiveTo() == null) {
			record.setEffectiveTo(getMaxDatePart());
		}
		if (record.getReplacementTime() == null) {
			record.setReplacementTime(getMaxTimestamp());
		}
		if (record.getVersion() <= 0) {
			record.setVersion(1);
		}
		record.setCreatedBy(createdBy);
	}
}
