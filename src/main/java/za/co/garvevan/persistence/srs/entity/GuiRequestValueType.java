/*
 * Maps each supported Java value type to a string converter, so request values can be stored as
 * text and rebuilt later. getRequestValueForType finds a constant for an exact Class through a map
 * that is built lazily. convertToString checks that a non-primitive value's class matches before
 * converting, and convertFromString converts with no check.
 */
package za.co.garvevan.persistence.srs.entity;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Timestamp;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.common.domain.Percentage;
import za.co.garvevan.helpers.converters.values.strings.BigDecimalStringConverter;
import za.co.garvevan.helpers.converters.values.strings.BigIntegerStringConverter;
import za.co.garvevan.helpers.converters.values.strings.BooleanStringConverter;
import za.co.garvevan.helpers.converters.values.strings.CharacterStringConverter;
import za.co.garvevan.helpers.converters.values.strings.CurrencyAmountStringConverter;
import za.co.garvevan.helpers.converters.values.strings.DateStringConverter;
import za.co.garvevan.helpers.converters.values.strings.DoubleStringConverter;
import za.co.garvevan.helpers.converters.values.strings.FloatStringConverter;
import za.co.garvevan.helpers.converters.values.strings.IntegerStringConverter;
import za.co.garvevan.helpers.converters.values.strings.LongStringConverter;
import za.co.garvevan.helpers.converters.values.strings.PercentageStringConverter;
import za.co.garvevan.helpers.converters.values.strings.ShortStringConverter;
import za.co.garvevan.helpers.converters.values.strings.SqlDateStringConverter;
import za.co.garvevan.helpers.converters.values.strings.SqlTimestampStringConverter;
import za.co.garvevan.interfaces.converters.values.strings.IStringConverter;

/**
 * Specifies the possible data types that can be used for a value in a request.
 */
public enum GuiRequestValueType {

	/**
	 * The String constant uses an identity converter, so text is stored and returned unchanged,
	 * and null stays null.
	 */
	String(String.class, new IStringConverter<String>() {
		@Override
		public String fromString(String value) {
			return value;
		}

		@Override
		public String toString(String value) {
			return value;
		}
	}),
	Character(Character.class, new CharacterStringConverter()),
	Short(Short.class, new ShortStringConverter()),
	Integer(Integer.class, new IntegerStringConverter()),
	Long(Long.class, new LongStringConverter()),
	Float(Float.class, new FloatStringConverter()),
	Double(Double.class, new DoubleStringConverter()),
	Boolean(Boolean.class, new BooleanStringConverter()),
	/**
	 * Primitive constants reuse the wrapper converters but are keyed by the primitive class, so
	 * int.class finds PrimitiveInt while Integer.class finds Integer.
	 */
	PrimitiveChar(char.class, new CharacterStringConverter()),
	PrimitiveShort(short.class, new ShortStringConverter()),
	PrimitiveInt(int.class, new IntegerStringConverter()),
	PrimitiveLong(long.class, new LongStringConverter()),
	PrimitiveFloat(float.class, new FloatStringConverter()),
	PrimitiveDouble(double.class, new DoubleStringConverter()),
	PrimitiveBoolean(boolean.class, new BooleanStringConverter()),
	Date(Date.class, new DateStringConverter()),
	BigDecimal(BigDecimal.class, new BigDecimalStringConverter()),
	SqlDate(java.sql.Date.class, new SqlDateStringConverter()),
	SqlTimestamp(Timestamp.class, new SqlTimestampStringConverter()),
	CurrencyAmount(CurrencyAmount.class, new CurrencyAmountStringConverter()),
	Percentage(Percentage.class, new PercentageStringConverter()),
	BigInteger(BigInteger.class, new BigIntegerStringConverter());

	private Class<?> type;
	/**
	 * Volatile, so a thread that sees it as non-null also sees the fully built map that
	 * initialiseMap published.
	 */
	private static volatile Map<Class<?>, GuiRequestValueType> map;
	/**
	 * Raw type, so a converter accepts any Object at compile time; convertToString's class check
	 * is the guard for non-primitive constants.
	 */
	private IStringConverter converter;

	private GuiRequestValueType(Class<?> type, IStringConverter converter) {
		this.type = type;
		this.converter = converter;
	}

	public Class<?> getJavaType() {
		return type;
	}

	/**
	 * True for the seven Primitive constants, because their classes are primitive types such as
	 * int.class.
	 */
	public boolean isPrimitive() {
		return type.isPrimitive();
	}

	/**
	 * The lookup is on the exact Class, so a subclass of a listed class, or any unlisted class
	 * such as ArrayList, returns null rather than a near match.
	 */
	public static GuiRequestValueType getRequestValueForType(Class<?> type) {
		if (map == null) {
			initialiseMap();
		}

		return map.get(type);
	}

	/**
	 * Synchronized with a second null check, so threads that race past the first check in
	 * getRequestValueForType build the map only once.
	 */
	private static synchronized void initialiseMap() {
		if (map != null) {
			return;
		}
		Map<Class<?>, GuiRequestValueType> newMap = new HashMap<Class<?>, GuiRequestValueType>();

		// All 22 constants have distinct Java types, so no put replaces an earlier entry.
		for (GuiRequestValueType valueType : GuiRequestValueType.values()) {
			newMap.put(valueType.getJavaType(), valueType);
		}
		// The map is assigned only once complete, so readers never see it half filled.
		map = newMap;
	}

	/**
	 * Primitive constants skip the class check, because the value arrives boxed: PrimitiveInt
	 * given Integer 5 would fail an Integer.class != int.class test, so it goes straight to the
	 * converter.
	 */
	public String convertToString(Object obj) {
		if (!isPrimitive()) {
			// The class must match exactly. A java.sql.Date passed to Date is rejected even though
			// it extends java.util.Date. A null obj is passed on to the converter.
			if (obj != null && obj.getClass() != type) {
				throw new IllegalArgumentException("Invalid object value for enum type '" + this + "' (value = '" + obj + "')");
			}
		}

		return converter.toString(obj);
	}

	/**
	 * Nothing is checked here; the result and the handling of null or malformed text come from the
	 * constant's converter.
	 */
	public Object convertFromString(String string) {
		return converter.fromString(string);
	}
}
