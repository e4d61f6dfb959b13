package za.co.garvevan.interfaces.broadcast;

/**
 * Kinds of communication that are scheduled and broadcast. The name is what the scheduled
 * communication rows store, and the short description is what the broadcast message log stores.
 */
public enum CommunicationType {
	AGREEMENT("Agreement", "AGMT"),
	PARTY("Party", "PARTY"),
	HIERARCHY_NODE("HierarchyNode", "NODE");

	private String name;
	private String shortDescription;

	CommunicationType(String name, String shortDescription) {
		this.name = name;
		this.shortDescription = shortDescription;
	}

	public String getName() {
		return name;
	}

	public String getShortDescription() {
		return shortDescription;
	}

	/**
	 * Returns the type stored under the given name, or null for a null or unknown name.
	 */
	public static CommunicationType getTypeForName(String name) {
		if (name == null) {
			return null;
		}
		for (CommunicationType type : values()) {
			if (type.getName().equals(name)) {
				return type;
			}
		}
		return null;
	}
}
