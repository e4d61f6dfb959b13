/*
 * Checked exception that carries only a message string, nothing else.
 */
package za.co.garvevan.persistence.external;

public class PhysicalAddressException extends Exception
  {

  public PhysicalAddressException(String p_errorMessage)
    {
    super(p_errorMessage);
    }
  }
