package za.co.garvevan.persistence.agreement.entity.fastlane;

/**
 * To be implemented by any Fastlane Object that would like
 * some functionality to present itself in CSV format. 
 *
 */
public interface CSVFLO {

	/**
	 * Used to present the bean as a String.
	 */
	public String getObjectInCSVFormat();
	
}
