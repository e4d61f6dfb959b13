package za.co.garvevan.dto.common;

import java.io.Serializable;

/**
 * An id with its value, one row of a reference list.
 */
public class IDValueDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long id;
	private String value;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
