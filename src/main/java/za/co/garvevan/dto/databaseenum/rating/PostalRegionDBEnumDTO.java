package za.co.garvevan.dto.databaseenum.rating;

import java.io.Serializable;

/**
 * A postal region as a database enum: its key and name.
 */
public class PostalRegionDBEnumDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private int keyInt;
	private String name;

	public int getKeyInt() {
		return keyInt;
	}

	public void setKeyInt(int keyInt) {
		this.keyInt = keyInt;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
