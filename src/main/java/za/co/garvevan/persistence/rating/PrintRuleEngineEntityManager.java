/*
 * Stateless EJB that loads print-suppression rules by running the native SQL stored under the
 * "Rating" key GET_PRINT_SUPRESS_RULES. Each row is mapped onto a PrintRuleFLO.
 */
package za.co.garvevan.persistence.rating;

import java.io.Serializable;
import java.util.List;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.apache.openjpa.persistence.OpenJPAEntityManager;
import org.apache.openjpa.persistence.OpenJPAPersistence;
import org.apache.openjpa.persistence.OpenJPAQuery;

import za.co.garvevan.persistence.flows.PrintRuleFLO;
import za.co.garvevan.xml.queries.QueryHelper;

@Stateless
public class PrintRuleEngineEntityManager implements IPrintRuleEngineEntityManager, Serializable
 {
	private static final long serialVersionUID = 1L;

	@PersistenceContext(unitName="RatingPersistenceUnit",name="RatingPersistenceUnit")
    EntityManager entityManager;
	 
	@Override
	@SuppressWarnings("unchecked")
	public List<PrintRuleFLO> getPrintSuppressRules()
	{
        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
        String query = QueryHelper.getPersistentLayerQuery("Rating", "GET_PRINT_SUPRESS_RULES").getQuery();
        OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query);
        // setResultClass makes OpenJPA build one PrintRuleFLO per returned row.
        jpaQuery.setResultClass(PrintRuleFLO.class);
		return jpaQuery.getResultList();		
	}	
}
