package za.co.garvevan.interfaces.services;

/**
 * Web services whose calls are logged.
 */
public enum WebServiceType {
	Intermediary
}
