/*
 * Plain bean holding an oid and a name, filled by query result mapping.
 */
package za.co.garvevan.persistence.common.flo;

import java.io.Serializable;

import za.co.garvevan.interfaces.common.ITypeFLO;

/**
 * Row of the Common GET_TYPE_BY_* queries.
 */
public class TypeFLO implements ITypeFLO, Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * oid is a primitive long, so it reads 0 until set and cannot be null.
	 */
	private long oid;

	private String name;

	public long getOid() {
		return oid;
	}

	public void setOid(long oid) {
		this.oid = oid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
