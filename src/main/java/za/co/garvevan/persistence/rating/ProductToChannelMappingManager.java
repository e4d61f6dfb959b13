/*
 * Stateless EJB that finds the channel mapping for a product kind. It runs the native SQL stored
 * under GET_CHANNEL_FOR_PRODUCT with the kind bound as parameter 1 and maps the row onto
 * ProductChannelMappingFLO.
 */
package za.co.garvevan.persistence.rating;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.apache.openjpa.persistence.OpenJPAEntityManager;
import org.apache.openjpa.persistence.OpenJPAPersistence;
import org.apache.openjpa.persistence.OpenJPAQuery;

import za.co.garvevan.persistence.rating.entity.fastlane.ProductChannelMappingFLO;
import za.co.garvevan.xml.queries.QueryHelper;

@Stateless
public class ProductToChannelMappingManager implements IProductToChannelMappingManager
{
    @PersistenceContext(unitName="RatingPersistenceUnit",name="RatingPersistenceUnit")
    EntityManager entityManager;

    /**
     * {@inheritDoc}
     */
    @Override
    public ProductChannelMappingFLO getChannelForProduct(long productKind)
    {
        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
        String query = QueryHelper.getPersistentLayerQuery("Rating","GET_CHANNEL_FOR_PRODUCT").getQuery();
        OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query);
        jpaQuery.setParameter(1,productKind);
        jpaQuery.setResultClass(ProductChannelMappingFLO.class);
        // getSingleResult throws when no mapping or more than one mapping exists for the kind, so
        // callers never receive null here.
        return (ProductChannelMappingFLO)jpaQuery.getSingleResult();
    }
}
