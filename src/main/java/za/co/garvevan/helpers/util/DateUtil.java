package za.co.garvevan.helpers.util;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Date helpers shared by the beans: date parts without time, the maximum date and timestamp that
 * mark an open-ended record, calendar arithmetic and the yyyy-MM-dd text form.
 */
public class DateUtil {

	private static final DateUtil instance = new DateUtil();

	/** The text form of a date, as SQL date literals take it. */
	private static final String DATE_PATTERN = "yyyy-MM-dd";

	private static final Timestamp MAX_TIMESTAMP = Timestamp.valueOf("9999-12-31 23:59:59.999");

	public static DateUtil getInstance() {
		return instance;
	}

	/** A new formatter for the yyyy-MM-dd form (formatters are not thread safe). */
	public DateFormat getNewDateFormat() {
		return new SimpleDateFormat(DATE_PATTERN);
	}

	public String dateFormat(String pattern, Date date) {
		return new SimpleDateFormat(pattern).format(date);
	}

	public Date getDateFromString(String value) throws ParseException {
		DateFormat format = getNewDateFormat();
		format.setLenient(false);
		return format.parse(value);
	}

	/** The date at midnight, or null for null. */
	public Date getDatePart(Date date) {
		if (date == null) {
			return null;
		}
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		return calendar.getTime();
	}

	public Date getTodayDatePart() {
		return getDatePart(new Date());
	}

	/** 9999-12-31, the end of a record that has no end. */
	public Date getMaxDatePart() {
		Calendar calendar = Calendar.getInstance();
		calendar.clear();
		calendar.set(9999, Calendar.DECEMBER, 31);
		return calendar.getTime();
	}

	/** 9999-12-31 23:59:59.999, the replacement time of a record not yet replaced. */
	public Timestamp getMaxTimestamp() {
		return new Timestamp(MAX_TIMESTAMP.getTime());
	}

	/** Compares the date parts only: -1, 0 or 1 as the first is before, on or after the second. */
	public int compareDatePart(Date date1, Date date2) {
		return Integer.signum(getDatePart(date1).compareTo(getDatePart(date2)));
	}

	public Date addDays(Date date, int days) {
		return add(date, Calendar.DAY_OF_MONTH, days);
	}

	public Date addMonths(Date date, int months) {
		return add(date, Calendar.MONTH, months);
	}

	public Date addYears(Date date, int years) {
		return add(date, Calendar.YEAR, years);
	}

	private Date add(Date date, int field, int amount) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		calendar.add(field, amount);
		return calendar.getTime();
	}
}
