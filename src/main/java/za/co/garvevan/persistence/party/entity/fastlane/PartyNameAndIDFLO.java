/*
 * Serializable holder of a party's oid, name and type behind IPartyNameAndIdFLO, with plain
 * accessors and no derived values.
 */
package za.co.garvevan.persistence.party.entity.fastlane;

import java.io.Serializable;
import za.co.garvevan.interfaces.party.IPartyNameAndIdFLO;

/**
 * A party's oid, display name and party type.
 */
public class PartyNameAndIDFLO implements IPartyNameAndIdFLO, Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * A primitive long, unlike the extended name holder's Long, so an unset oid or type reads as 0
	 * and never as null.
	 */
	private long oid;
	private String name;
	private long type;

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

	public long getType() {
		return type;
	}

	public void setType(long type) {
		this.type = type;
	}
}
