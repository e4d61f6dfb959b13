/*
 * Declares an empty public class with no fields, methods or behaviour.
 */
package za.co.garvevan.persistence.external;

public class AutoRepliesDTO
{

}
