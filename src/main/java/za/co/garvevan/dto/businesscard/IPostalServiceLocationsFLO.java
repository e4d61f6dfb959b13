package za.co.garvevan.dto.businesscard;

/**
 * A row of postal service locations: the region, area and postal code ids.
 */
public interface IPostalServiceLocationsFLO {
}
