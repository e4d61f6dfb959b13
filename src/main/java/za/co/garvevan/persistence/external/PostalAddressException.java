/*
 * Checked exception whose only content is the message passed in.
 */
package za.co.garvevan.persistence.external;

public class PostalAddressException extends Exception 
{
		public PostalAddressException(String p_errorMessage) {
        super(p_errorMessage);
    }
}
