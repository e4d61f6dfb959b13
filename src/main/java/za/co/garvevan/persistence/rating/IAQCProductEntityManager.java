/*
 * Local EJB contract for AQC product lookups: list all products, or fetch one by id or by name,
 * with DataNotFoundException declared on the single lookups.
 */
package za.co.garvevan.persistence.rating;

import java.util.List;

import javax.ejb.Local;

import za.co.garvevan.exceptions.data.DataNotFoundException;
import za.co.garvevan.persistence.rating.entity.AQCProductEntity;

@Local
public interface IAQCProductEntityManager {
	List<AQCProductEntity> findAllAQCProducts();
	AQCProductEntity findAQCProduct(int aqcProductId) throws DataNotFoundException;
    AQCProductEntity findAQCProductWithName(String name) throws DataNotFoundException;
}
