package za.co.garvevan.persistence.agreement.entity.fastlane;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Used as an annotation on POJO used for FLO's used to
 * render a CSV file.
 * To be used on the class.
 *
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface CSVHeader {

	/**
	 * Read at runtime. Titles must follow the row's column order.
	 */
	public abstract String headerString();
	
}
