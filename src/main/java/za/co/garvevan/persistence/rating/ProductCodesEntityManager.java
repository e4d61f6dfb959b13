/*
 * Local EJB contract for product-code lookups: by a list of codes, the full list as ProductCodeFLO
 * rows, and single lookups by id, by code, or by code and product type.
 */
package za.co.garvevan.persistence.rating;

import java.util.List;

import javax.ejb.Local;

import za.co.garvevan.persistence.rating.entity.ProductCodes;
import za.co.garvevan.persistence.rating.flo.ProductCodeFLO;

@Local
public interface ProductCodesEntityManager
{
    public List<ProductCodes> getProductByCode(final List<String> productCodeIN);

    public List<ProductCodeFLO> getAllProductCodes();

    ProductCodes getProductCodeById(Long productCodeId);

    ProductCodeFLO getProductCodeByProductCode(String productCode);

    ProductCodeFLO getProductCodeByProductCodeAndProductType(String productCode, Long productType);

}
