package za.co.garvevan.interfaces.system;

/**
 * Modes the system runs in, stored by name as a system property.
 */
public enum SystemModeType {
	ONLINE,
	MAINTENANCE
}
