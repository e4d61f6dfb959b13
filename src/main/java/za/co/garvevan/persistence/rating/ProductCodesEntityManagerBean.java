/*
 * Stateless EJB implementing ProductCodesEntityManager over the RatingPersistenceUnit. The id and
 * code-list lookups use named queries that return ProductCodes entities. The other lookups run
 * native SQL loaded through QueryHelper and map rows onto ProductCodeFLO. The single-row lookups
 * return the first result, or null when nothing matches, instead of throwing.
 */
package za.co.garvevan.persistence.rating;

import java.io.Serializable;
import java.util.List;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.apache.log4j.Logger;
import org.apache.openjpa.persistence.OpenJPAEntityManager;
import org.apache.openjpa.persistence.OpenJPAPersistence;
import org.apache.openjpa.persistence.OpenJPAQuery;

import za.co.garvevan.persistence.rating.entity.ProductCodes;
import za.co.garvevan.persistence.rating.flo.ProductCodeFLO;
import za.co.garvevan.xml.queries.QueryHelper;

/**
 * ProductCodesEntityManagerBean
 *
 * Entity manager bean for ProductCodes.
 */
@Stateless
public class ProductCodesEntityManagerBean implements ProductCodesEntityManager, Serializable
{
    private Logger logger = Logger.getLogger(ProductCodesEntityManagerBean.class);

    @PersistenceContext(unitName="RatingPersistenceUnit",name="RatingPersistenceUnit")
    EntityManager entityManager;

    /**
     * Gets the ProductCodes based on a list of product codes passed to the method.
     *
     * @param productCodeIN  The product codes
     * @return  The ProductCodes list for the specified list of product codes.
     */
    @Override
    public List<ProductCodes> getProductByCode(final List<String> productCodeIN)
    {
        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
        OpenJPAQuery jpaQuery = jpaEntityManager.createNamedQuery("SRS.ProductCodes.getProductByCode");
        // The whole list is bound as positional parameter 1.
        jpaQuery.setParameter(1, productCodeIN);
        return jpaQuery.getResultList();
    }

    @Override
    @SuppressWarnings("unchecked")
	public List<ProductCodeFLO> getAllProductCodes()
    {
        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
        String query = QueryHelper.getPersistentLayerQuery("Rating","GET_ALL_AUM_PRODUCT_CODES").getQuery();
        OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query);
        // Each native row is mapped onto ProductCodeFLO.
        jpaQuery.setResultClass(ProductCodeFLO.class);
        return jpaQuery.getResultList();
    }
    
    
    /**
     * {@inheritDoc}
     */
    @Override
    public ProductCodes getProductCodeById(Long productCodeId) 
    {
        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
        OpenJPAQuery jpaQuery = jpaEntityManager.createNamedQuery("SRS.ProductCodes.getProductCodeById");
        jpaQuery.setParameter(1,productCodeId);
        // Returns the first matching entity, or null when the result list is empty. getResultList
        // is called once for the size check and again to read the element.
        return jpaQuery.getResultList().size()>0?(ProductCodes) jpaQuery.getResultList().get(0):null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ProductCodeFLO getProductCodeByProductCode(String productCode)
    {
        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
        String query = QueryHelper.getPersistentLayerQuery("Rating","GET_AUM_PRODUCT_CODES_BY_CODE").getQuery();
        OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query);
        jpaQuery.setParameter(1,productCode);
        jpaQuery.setResultClass(ProductCodeFLO.class);
        // Null is returned when there is no match. When several rows match, only the first one in
        // result order is returned.
        if(jpaQuery.getResultList() != null && !jpaQuery.getResultList().isEmpty())
        {
            return (ProductCodeFLO)jpaQuery.getResultList().get(0);
        }
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ProductCodeFLO getProductCodeByProductCodeAndProductType(String productCode, Long productType)
    {
        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
        String query = QueryHelper.getPersistentLayerQuery("Rating","GET_AUM_PRODUCT_CODES_BY_CODE_PRODUCT_TYPE").getQuery();
        OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query);
        jpaQuery.setParameter(1,productCode);
        // The product type is bound second, matching the order of the two parameters in the loaded
        // SQL.
        jpaQuery.setParameter(2,productType);
        jpaQuery.setResultClass(ProductCodeFLO.class);
        if(jpaQuery.getResultList() != null && !jpaQuery.getResultList().isEmpty())
        {
            return (ProductCodeFLO)jpaQuery.getResultList().get(0);
        }
        return null;
    }
}
