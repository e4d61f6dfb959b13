/*
 * Stateless EJB for postal lookups: suburbs, cities, postal areas per region, postal codes per
 * area, and service locations by id. Each method loads its SQL text through QueryHelper by a
 * "Rating" key and runs it as a native OpenJPA query. setResultClass maps each row onto a DTO or
 * FLO type. Two methods splice generated SQL into placeholders in the loaded text before running
 * it: findSuburb fills @1, and findPostalServiceLocationsByIds fills @1, @region and @area.
 */
package za.co.garvevan.persistence.rating;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.apache.log4j.Logger;
import org.apache.openjpa.persistence.OpenJPAEntityManager;
import org.apache.openjpa.persistence.OpenJPAPersistence;
import org.apache.openjpa.persistence.OpenJPAQuery;

import za.co.garvevan.dto.businesscard.IPostalServiceLocationsFLO;
import za.co.garvevan.dto.businesscard.PostalServiceLocationsDTO;
import za.co.garvevan.dto.databaseenum.rating.PostalRegionDBEnumDTO;
import za.co.garvevan.dto.party.contactdetail.search.AddressSearchType;
import za.co.garvevan.dto.party.contactdetail.search.SuburbSearchDTO;
import za.co.garvevan.interfaces.party.PartyServiceLocationRetrieveType;
import za.co.garvevan.interfaces.rating.SuburbSearchType;
import za.co.garvevan.persistence.rating.entity.fastlane.PostalAreaFLO;
import za.co.garvevan.persistence.rating.entity.fastlane.PostalPostalCodeFLO;
import za.co.garvevan.xml.queries.QueryHelper;

@Stateless
public class PostalEntityManager implements IPostalEntityManager
{
	@PersistenceContext(unitName="RatingPersistenceUnit",name="RatingPersistenceUnit")
	private EntityManager entityManager;

    private Logger logger = Logger.getLogger(getClass());


	/**
	 * {@inheritDoc}
	 */
	@Override
	@SuppressWarnings("unchecked")
	public List<SuburbSearchDTO> findSuburb(SuburbSearchType type, String searchString, AddressSearchType searchType)
	{
		// A null search string returns an empty list without touching the database.
		if (searchString == null) return new ArrayList<SuburbSearchDTO>(0);
		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
		String query = QueryHelper.getPersistentLayerQuery("Rating", "FIND_SUBURB").getQuery();

		//
		// Build the query text
		//
		String where = "";
		// The search type picks which column is matched with LIKE. The optional address type then
		// narrows rows to that type or to 'BOTH', so a BOTH row matches either STREET or BOX.
		if (type == SuburbSearchType.CITY) where = " s.CITYNAME like ? ";
		else if (type == SuburbSearchType.POST_CODE) where = " s.POSTALCODE like ? ";
		else if (type == SuburbSearchType.SUBURB_NAME) where = " s.SUBURBNAME like ? ";
		if(null != searchType)
		{
			if(searchType==AddressSearchType.STREET)
				where = where + " and s.ADDRESSTYPE in ('STREET','BOTH') ";
			else if(searchType== AddressSearchType.BOX)
				where = where + " and s.ADDRESSTYPE in ('BOX','BOTH') ";
		}
		// String.replace substitutes every "@1" in the loaded SQL with the built where clause.
		query = query.replace("@1", " where " + where);

		// The search text is upper-cased and given a trailing % so the match is a prefix match.
		// For example, "pret" becomes "PRET%".
		OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query).setParameter(1,
				searchString.toUpperCase() + "%");
		jpaQuery.setResultClass(SuburbSearchDTO.class);
		List<SuburbSearchDTO> result = jpaQuery.getResultList();
		return result;
	}


	/**
	 * {@inheritDoc}
	 */
    @Override
    @SuppressWarnings("unchecked")
    public List<PostalAreaFLO> findPostalAreaWithRegion(PostalRegionDBEnumDTO regionDTO)
    {
        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
        String query = QueryHelper.getPersistentLayerQuery("Rating", "FIND_POSTALAREA_WITH_REGION").getQuery();

        // Only the region's integer key from the DTO is bound as the query parameter.
        OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query).setParameter(1,regionDTO.getKeyInt());
        jpaQuery.setResultClass(PostalAreaFLO.class);
        return jpaQuery.getResultList();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @SuppressWarnings("unchecked")
    public List<PostalPostalCodeFLO> findPostalPostalCodeWithArea(int areaKey)
    {
        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
        String query = QueryHelper.getPersistentLayerQuery("Rating", "FIND_POSTAL_POSTALCODE_WITH_AREA").getQuery();

        OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query).setParameter(1,areaKey);
        jpaQuery.setResultClass(PostalPostalCodeFLO.class);
        return jpaQuery.getResultList();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @SuppressWarnings("unchecked")
    public List<String> findCity(String searchString)
    {
        if (searchString == null) return new ArrayList<String>(0);
        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
        String query = QueryHelper.getPersistentLayerQuery("Rating", "FIND_CITY").getQuery();

        // The city match uses the same upper-case prefix pattern as findSuburb, and a null input
        // has already returned an empty list.
        OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query).setParameter(1,searchString.toUpperCase() + "%");
        jpaQuery.setResultClass(String.class);
        List<String> result = jpaQuery.getResultList();
        return result;
    }

	public  static void main(String[] args)
    {
        PostalEntityManager pem = new PostalEntityManager();
        pem.findPostalServiceLocationsByIds(PostalServiceLocationsDTO.class,Arrays.asList(28L,38l),Arrays.asList(8l),Arrays.asList(8l), PartyServiceLocationRetrieveType.AREA);
    }

    /**
     * {@inheritDoc}
     */
	@Override
	@SuppressWarnings("unchecked")
    public <T extends IPostalServiceLocationsFLO> List<T> findPostalServiceLocationsByIds(Class<T> clazz,Collection<Long> regionKeys,
            Collection<Long> areaKeys, Collection<Long> postalKeys,PartyServiceLocationRetrieveType... serviceChildrenRetreivalType)
    {

                OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
                String query = QueryHelper.getPersistentLayerQuery("Rating", "FIND_POSTAL_SERVICE_LOCATIONS_WITH_IDS").getQuery();


                // The varargs become a set, so a null array or an empty call gives an empty set
                // and duplicate entries have no effect.
                Set<PartyServiceLocationRetrieveType> set =
                        new HashSet<PartyServiceLocationRetrieveType>();
                if(serviceChildrenRetreivalType!=null)
                    set.addAll(Arrays.asList(serviceChildrenRetreivalType));

                // With ALL present, neither @region nor @area receives key lists, so both stay
                // "0".
                final  boolean showRelatedChildren = set.contains(PartyServiceLocationRetrieveType.ALL);
                StringBuilder where = new StringBuilder();
               // These default to "0" and are replaced by a key list only when keys of that level
               // were passed and that level is neither ALL nor named in the set.
               String regionChildren = "0";
                String areaChildren = "0";
                if(regionKeys!=null && regionKeys.size()>0)
                {
                    where.append(" r.id in (");
                    String r = buildList(regionKeys);
                    // Example: regionKeys [28, 38] with the set {AREA}. The where clause gets "
                    // r.id in (28, 38)" and regionChildren becomes "28, 38", because REGION is not
                    // in the set.
                    if(!showRelatedChildren && !set.contains(PartyServiceLocationRetrieveType.REGION))
                        regionChildren = r;
                    where.append(r);
                    where.append(") \n");
                }

                if(areaKeys!=null && areaKeys.size()>0)
                {
                    // The conditions for regions, areas and postal codes are joined with OR, so a
                    // row matching any of the given ids is returned.
                    if(where.length()>0)
                        where.append(" or ");

                    where.append(" a.id in (");
                    String a = buildList(areaKeys);
                    if(!showRelatedChildren && !set.contains(PartyServiceLocationRetrieveType.AREA))
                        areaChildren = a;
                    where.append(a);
                    where.append(") \n");
                }
                if(postalKeys!=null && postalKeys.size()>0)
                {
                    if(where.length()>0)
                        where.append(" or ");
                    where.append(" pc.id in (");
                    where.append(buildList(postalKeys));
                    where.append(") \n");
                }
                // Null or empty collections add nothing, so if all three are empty the query would
                // have no where condition and the call is rejected instead.
                if(where.length() == 0)
                    throw new IllegalArgumentException("At least one non null list is required with at least one value");

                // The generated where text and the two child lists replace every occurrence of
                // their placeholders. The ids are written into the SQL as text rather than bound
                // as parameters.
                query = query.replace("@1",where.toString());
                query = query.replace("@region",regionChildren);
                query = query.replace("@area",areaChildren);

                if(logger.isDebugEnabled())
                    logger.debug("Service location query:\n" + query);

                OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query);
                // The caller's class decides the row type, which must implement
                // IPostalServiceLocationsFLO.
                jpaQuery.setResultClass(clazz);
                return jpaQuery.getResultList();
    }

    /**
     * This joins ids with ", ". For example, [28, 38] becomes "28, 38". A null element is appended
     * as the text null.
     */
    private String buildList(Collection<Long> list)
    {

        StringBuilder b = new StringBuilder();
        for(Long id: list)
        {
            if(b.length()>0)
                b.append(", ");
            b.append(id);
        }
        return b.toString();
    }
}
