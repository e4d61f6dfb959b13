package za.co.garvevan.helpers.config;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The settings of this tier, read once from helpers.properties on the class path. A system
 * property of the same key overrides a value.
 */
public class HelpersParameterFactory {

	private static final HelpersParameterFactory instance = new HelpersParameterFactory();

	private final Properties properties = new Properties();

	private HelpersParameterFactory() {
		try (InputStream in = HelpersParameterFactory.class.getResourceAsStream("/helpers.properties")) {
			properties.load(in);
		} catch (IOException e) {
			throw new IllegalStateException("Unable to read helpers.properties", e);
		}
	}

	public static HelpersParameterFactory getInstance() {
		return instance;
	}

	/** The value of the key, or null when it is not set. */
	public String getParameter(String key) {
		return System.getProperty(key, properties.getProperty(key));
	}

	/** The value of the setting as the given type (String or Integer), or null when it is not set. */
	public Object getParameter(HelperConfigParameterTypes type, Class<?> valueType) {
		String value = getParameter(type.getKey());
		if (value == null || valueType == String.class) {
			return value;
		}
		if (valueType == Integer.class) {
			return Integer.valueOf(value.trim());
		}
		throw new IllegalArgumentException("Unsupported setting type " + valueType.getName());
	}
}
