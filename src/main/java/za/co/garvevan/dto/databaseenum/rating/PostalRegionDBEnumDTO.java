package za.co.garvevan.dto.databaseenum.rating;

import java.io.Serializable;

/**
 * A postal region as a database enum: its key.
 */
public class PostalRegionDBEnumDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private int keyInt;

	public int getKeyInt() {
		return keyInt;
	}

	public void setKeyInt(int keyInt) {
		this.keyInt = keyInt;
	}
}
