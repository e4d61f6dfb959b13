package za.co.garvevan.persistence.rating.entity.fastlane;

import java.io.Serializable;

/**
 * The value of one fit and proper parameter, read by its table key.
 */
public class FitProperPropertiesFLO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String value;

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
