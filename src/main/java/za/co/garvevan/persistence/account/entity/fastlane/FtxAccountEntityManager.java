/*
 * Reads money schedulers, their particular money provisions and those provisions' elements from
 * the account persistence unit. Each read is a named native query fetched from QueryHelper, with
 * its rows mapped onto a DTO class. The methods chain through their inputs: schedulers from
 * moneySchedulerPerAgmID go one at a time into allMoneyProvisionWithPmp, its provisions go into
 * getMoneyProvisionElementsList, and allMpWithElements then attaches the fetched elements to their
 * provisions. getRoleplayerOidUsingPaymentSchedulerOid is a separate single-value lookup. The only
 * shared state is the injected entity manager.
 */
package za.co.garvevan.persistence.account.entity.fastlane;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.NoResultException;
import javax.persistence.PersistenceContext;

import org.apache.openjpa.persistence.OpenJPAEntityManager;
import org.apache.openjpa.persistence.OpenJPAPersistence;
import org.apache.openjpa.persistence.OpenJPAQuery;

import za.co.garvevan.dto.account.MoneyProvisionElementDTO;
import za.co.garvevan.dto.account.MoneySchedulerDTO;
import za.co.garvevan.dto.account.ParticularMoneyProvisionDTO;
import za.co.garvevan.interfaces.account.IMoneyProvisionElementFLO;
import za.co.garvevan.interfaces.account.IMoneySchedulerFLO;
import za.co.garvevan.interfaces.account.IParticularMoneyProvisionFLO;
import za.co.garvevan.xml.queries.QueryHelper;

/**
 * Entity Manager class
 *
 */
@Stateless
public class FtxAccountEntityManager implements IFtxAccountEntityManager, Serializable {
	private static final long serialVersionUID = -6234393665235063275L;
	/**
     * JPA entity manager for the account persistence unit.
     */

     @PersistenceContext(unitName = "SRSAccountEJB", name = "SRSAccountEJB")
     EntityManager accEntityManager;

	/**
	 * Binds srsId to positional parameter 1 and typeOfFinTxRole to parameter 2 of the scheduler
	 * query; each row becomes a MoneySchedulerDTO, and a query that matches nothing gives an empty
	 * list.
	 */
	@Override
	public List<IMoneySchedulerFLO> moneySchedulerPerAgmID (Long srsId, Long typeOfFinTxRole) {
	
		 OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(accEntityManager);
		 String query = QueryHelper.getPersistentLayerQuery("Account", "RETRIEVE_MONEYSCHEDULER_INC_FINTXROLE_WITH_SRSID").getQuery();
		 OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query).setParameter(1, srsId).setParameter(2, typeOfFinTxRole);
		 jpaQuery.setResultClass(MoneySchedulerDTO.class);
		 List<IMoneySchedulerFLO> monSchedFLOList = new ArrayList<>();
		 monSchedFLOList = jpaQuery.getResultList();
		 
		return monSchedFLOList;
	}

	@Override
	public List<IParticularMoneyProvisionFLO> allMoneyProvisionWithPmp(IMoneySchedulerFLO moneySched) {
		
		SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
		Date feTargetDate = null;
		try {
			feTargetDate = sf.parse("2075-01-01"); // date from the far future
		} catch (ParseException e1) {
			e1.printStackTrace();
		}
		 
		OpenJPAEntityManager jpaEntityManager2 = OpenJPAPersistence.cast(accEntityManager);
		String query2 = QueryHelper.getPersistentLayerQuery("Account", "RETRIEVE_MONEYPROVISION_FROM_MONEYSCHEDULER").getQuery();
		// Only the scheduler's oid is read from moneySched; it is bound as parameter 1, and the
		// fixed date parsed above is bound as parameter 2.
		OpenJPAQuery jpaQuery2 = jpaEntityManager2.createNativeQuery(query2).setParameter(1, moneySched.getOid()).setParameter(2, feTargetDate);
		jpaQuery2.setResultClass(ParticularMoneyProvisionDTO.class);
		List<IParticularMoneyProvisionFLO> particularMoneyProvFloList = new ArrayList<>();
		particularMoneyProvFloList = jpaQuery2.getResultList();
		
		return particularMoneyProvFloList;
	}


	@Override
	public List<IMoneyProvisionElementFLO> getMoneyProvisionElementsList(List<IParticularMoneyProvisionFLO> provRecList) {
		
		List<Long> pmpIdsList = new ArrayList<Long>();
		StringBuilder allowedids = new StringBuilder("");
		
		// Joins the provisions' poid values with commas and no trailing comma, so poids 7, 9 and
		// 12 give "7,9,12"; an empty input leaves the string empty, and a null poid throws
		// NullPointerException at toString.
		for (IParticularMoneyProvisionFLO pmpFlo: provRecList) {
			pmpIdsList.add(pmpFlo.getPoid());
		}
		for(int a = 0; a<pmpIdsList.size();a++){
			String val=pmpIdsList.get(a).toString();
			if(a!=pmpIdsList.size()-1){
				allowedids.append(val).append(",");
			}
			else{
				allowedids.append(val);
			}
		}
		
		  OpenJPAEntityManager jpaEntityManager3 = OpenJPAPersistence.cast(accEntityManager);
		  String query3 = ""; 
		  query3 = QueryHelper.getPersistentLayerQuery("Account", "RETRIEVE_MONEYPROVISIONELEMENTS_FROM_PARTICULARMONEYPROV").getQuery();
		  // The id list is spliced into the query text in place of the @1 marker rather than bound
		  // as a parameter, so it must contain only the numeric ids built above.
		  query3 = (query3.replace("@1", allowedids.toString()));
		  
		  OpenJPAQuery jpaQuery3 = jpaEntityManager3.createNativeQuery(query3);
		  List<IMoneyProvisionElementFLO> elemList = new ArrayList<>();
		  
		  Map<String, Long> allMpesSums = new HashMap<>();
		  
		  jpaQuery3.setResultClass(MoneyProvisionElementDTO.class);
		  elemList = jpaQuery3.getResultList();
		  
		  return elemList;
		  
	}
	/**
	 * Attaches to each provision the elements whose particular money provision oid equals the
	 * provision's poid, the key the elements were fetched by. A provision with no match gets an
	 * empty list.
	 */
	@Override
	public List<IParticularMoneyProvisionFLO> allMpWithElements (List<IParticularMoneyProvisionFLO> mpList, List<IMoneyProvisionElementFLO> mpeList){
		
		List<IParticularMoneyProvisionFLO> complPmpList = new ArrayList<>();
		
		for (IParticularMoneyProvisionFLO pmpInst : mpList) {
			ParticularMoneyProvisionDTO pmpDto = new ParticularMoneyProvisionDTO();
			// The cast requires every provision to be a ParticularMoneyProvisionDTO, or it throws
			// ClassCastException; the object is changed in place, so the caller's mpList entries
			// also get the elements and the returned list holds those same instances.
			pmpDto = (ParticularMoneyProvisionDTO) pmpInst;
			List<IMoneyProvisionElementFLO> floPerProvList = new ArrayList<>();
			Long mpId = pmpDto.getPoid();
				for (IMoneyProvisionElementFLO mpeInst : mpeList) {
					Long mpeId = mpeInst.getParticularMoneyProvisionOid();
					// Every element is checked against every provision, so the cost grows with the
					// product of the two list sizes; an element with a null provision oid throws
					// NullPointerException, and a provision with a null poid matches nothing.
					if (mpeId.equals(mpId)) {
						
						floPerProvList.add(mpeInst);
					}
				}
			pmpDto.setMoneyProvisionElements(floPerProvList);
			IParticularMoneyProvisionFLO pmpFloWithElem = (IParticularMoneyProvisionFLO) pmpDto;
			complPmpList.add(pmpFloWithElem);
		}
		
		return complPmpList;
	}

	@Override
	public Long getRoleplayerOidUsingPaymentSchedulerOid(Long paymentSchedulerOid) {
		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(accEntityManager);
		String query = QueryHelper.getPersistentLayerQuery("Account", "GET_ROLEPLAYEROID_USING_PAYMENTSCHEDULER_OID") .getQuery();
		
		OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query);
		jpaQuery.setParameter(1,  paymentSchedulerOid);
		jpaQuery.setResultClass(java.lang.Long.class);
		
		Long theRoleplayerOid;
		try {
			// When no row matches the result is null; more than one row makes getSingleResult
			// throw NonUniqueResultException, which is not caught here.
			theRoleplayerOid = (Long) jpaQuery.getSingleResult();
		} catch (NoResultException noRe) {
			theRoleplayerOid = null;
		}
		return theRoleplayerOid;
	}
}
