package za.co.garvevan.persistence.srs.entity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import za.co.garvevan.interfaces.converters.values.strings.IStringConverter;
import za.co.garvevan.interfaces.system.SystemModeType;

/**
 * 
 * Contains enums for the different system property types. For each enum constant there is a java type linked to it so 
 * that type safety is maintained when values are read and written.
 * 
 *
 */
public enum SystemPropertyValueType {
	
	/**
	 * Unlike the date converters, an unknown name throws IllegalArgumentException and null throws
	 * NullPointerException instead of returning null.
	 */
	SYSTEM_MODE(SystemModeType.class, new IStringConverter<SystemModeType>(){
		@Override
		public SystemModeType fromString(String obj) {
			return SystemModeType.valueOf(obj);
		}

		@Override
		public String toString(SystemModeType obj) {
			return obj.name();
		}
	}),
	
	SCHEDULED_COMM_LAST_REPORT_DATE(Date.class, new IStringConverter<Date>(){
		
		// This single formatter is shared by every caller of this constant.
		private final SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
		
		@Override
		public synchronized Date fromString(String obj) {
			// Null, empty and unparseable text all read as null, so a malformed stored value looks
			// the same as no date.
			if (obj == null || obj.equals("")) {
				return null;
			} else {
				try {
					return formatter.parse(obj);
				} catch (ParseException pe) {
					return null;
				}
			}
		}

		@Override
		public synchronized String toString(Date obj) {
			if (obj != null) {
				try {
					return formatter.format(obj);
				} catch(Exception e) {
					return "";
				}
			} 
			return "";
		}
	}),
	PAYE_SWITCHOVER_TO_LIBERTY_DATE(Date.class, new IStringConverter<Date>(){
		
		private final SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		
		@Override
		public synchronized Date fromString(String obj) {
			if (obj == null || obj.equals("")) {
				return null;
			} else {
				try {
					return formatter.parse(obj);
				} catch (ParseException pe) {
					return null;
				}
			}
		}

		@Override
		public synchronized String toString(Date obj) {
			if (obj != null) {
				try {
					return formatter.format(obj);
				} catch(Exception e) {
					return "";
				}
			} 
			return "";
		}
	});
	
	private Class<?> type;
	/**
	 * This is keyed by Java type, and two constants use Date.class. The later constant,
	 * PAYE_SWITCHOVER_TO_LIBERTY_DATE, overwrites the earlier one, so a lookup for Date.class
	 * never returns SCHEDULED_COMM_LAST_REPORT_DATE.
	 */
	private static Map<Class<?>, SystemPropertyValueType> map;
	private IStringConverter converter;
	
	private SystemPropertyValueType(Class<?> type, IStringConverter converter) {
		this.type = type;
		this.converter = converter;
	}
	
	public Class<?> getJavaType() {
		return type;
	}
	
	
	/**
	 * Returns the enum constant linked to the given java type
	 */
	public static synchronized SystemPropertyValueType getRequestValueForType(Class<?> claz) {
		
		if (map == null)
			initialiseMap();
		
		return map.get(claz);
	}
	
	private static synchronized void initialiseMap() {
		
		map = new HashMap<Class<?>, SystemPropertyValueType>();
		
		for (SystemPropertyValueType r : SystemPropertyValueType.values()) {
			map.put(r.getJavaType(), r);
		}
	}
	
	public String convertToString(Object obj) {
		
		// The class must match exactly, so a java.sql.Timestamp passed to a Date constant is
		// rejected. A null value is passed on to the converter.
		if (!getJavaType().isPrimitive() && obj != null && obj.getClass() != type)
			throw new IllegalArgumentException("Invalid object value for enum type '" + this + "' (value = '" + obj + "')");
		
		return converter.toString(obj);
	}
	
	public Object convertFromString(String obj) {		
		return converter.fromString(obj);
	}
}
