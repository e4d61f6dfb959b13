package za.co.garvevan.constants;

/**
 * The constants shared across the system's components; the beans of this tier implement it to
 * take them in.
 */
public interface ISRSConstants {
}
