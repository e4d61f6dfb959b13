/*
 * Serializable holder pairing a core exception code with its description text, both set and read
 * through plain accessors, with no checks and no derived values.
 */
package za.co.garvevan.persistence.rating.entity.fastlane;

import java.io.Serializable;

/**
 * A core exception code with its description.
 */
public class CoreExceptionCodesFLO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String code;
	private String description;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
