/*
 * Collects the oids of the particular money provisions inside each release request and runs one
 * agreement-unit native query for the DPE rows linked to them. The rows become DpeMpeDTO objects,
 * each paired with a provision from a map built while the oids were collected. A second operation
 * writes one ReleaseFutureEarningLogEntity per grid row, stamped with the given user. The read and
 * the log write run through entity managers bound to different persistence units.
 */
package za.co.garvevan.persistence.account.entity.fastlane;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.ejb.EJB;
import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.apache.openjpa.persistence.OpenJPAEntityManager;
import org.apache.openjpa.persistence.OpenJPAPersistence;
import org.apache.openjpa.persistence.OpenJPAQuery;

import za.co.garvevan.dto.account.DPEDTO;
import za.co.garvevan.dto.account.DpeMpeDTO;
import za.co.garvevan.dto.account.DpeMpeGridDTO;
import za.co.garvevan.dto.account.ParticularMoneyProvisionDTO;
import za.co.garvevan.dto.account.ReleaseFutureEarningDTO;
import za.co.garvevan.interfaces.account.IFutureEarningFLO;
import za.co.garvevan.interfaces.account.IParticularMoneyProvisionFLO;
import za.co.garvevan.interfaces.agreements.ProductKindType;
import za.co.garvevan.persistence.account.IFtxEntityManager;
import za.co.garvevan.persistence.srs.entity.ReleaseFutureEarningLogEntity;
import za.co.garvevan.xml.queries.QueryHelper;

/**
 * Entity Manager class
 *         
 */
@Stateless
public class ReleaseFutureEarningEntityManager implements Serializable, IReleaseFutureEarningEntityManager  {
	
	private static final long serialVersionUID = 1L;
    /**
     * Agreement unit: the DPE_MPE_LINK query runs through this manager.
     */
    @PersistenceContext(unitName = "SRSAgreementUnit", name = "SRSAgreementUnit")
    EntityManager entityManager;
    @PersistenceContext(unitName = "SRSAccountEJB", name = "SRSAccountEJB")
    EntityManager entityManager2;
    /**
     * The log entities are persisted through this manager.
     */
    @PersistenceContext(unitName = "SRSPersistenceUnit", name = "SRSPersistenceUnit")
    EntityManager entityManager3;
    
    private @EJB IFtxEntityManager entMan;

    @Override
	public List<DpeMpeDTO> allDPELinkedFutureEarningsRelease (List<ReleaseFutureEarningDTO> mpDet) {
		
		StringBuilder roleID = new StringBuilder("");
		
		Map<Long, ParticularMoneyProvisionDTO> hashPMP = new HashMap<>();
		
		
		// Builds one comma-separated oid string across all requests, so oids 1 and 2 followed by 3
		// give "1,2,3"; a request with no provisions adds nothing, which prevents a doubled or
		// leading comma. Each provision is also stored in hashPMP by oid, and a repeated oid keeps
		// the last provision seen.
		for (ReleaseFutureEarningDTO e: mpDet){
			// separate the ids of this entry from those of the previous entries
			if (roleID.length() > 0 && !e.getParticularMPWithElements().isEmpty()) {
				roleID.append(",");
			}
			for(int a = 0; a<e.getParticularMPWithElements().size();a++){
				IParticularMoneyProvisionFLO temp = (IParticularMoneyProvisionFLO) e.getParticularMPWithElements().get(a);
				String mpid=temp.getOid().toString();
				// Each provision must be a ParticularMoneyProvisionDTO, or this cast throws
				// ClassCastException.
				hashPMP.put(temp.getOid(), (ParticularMoneyProvisionDTO) temp);
				
				if(a!=e.getParticularMPWithElements().size()-1){
					roleID.append(mpid).append(",");
				}
				else{
					roleID.append(mpid);
				}
			}
		}
		
		OpenJPAEntityManager jpaEntityManager3 = OpenJPAPersistence.cast(entityManager);
		String query3 = QueryHelper.getPersistentLayerQuery("Agreement", "DPE_MPE_LINK").getQuery();
		query3 = (query3.replace("@1", roleID.toString()));
		OpenJPAQuery jpaQuery3 = jpaEntityManager3.createNativeQuery(query3);
		jpaQuery3.setResultClass(DPEDTO.class);
		List<IFutureEarningFLO> dpeL = new ArrayList<>();
		dpeL = jpaQuery3.getResultList();
		Map<Long, DpeMpeDTO> dpeList = new HashMap<>();
		
		
		for (IFutureEarningFLO e :dpeL){
			
			DpeMpeDTO relfeInst = new DpeMpeDTO();
			//copy the fields from IFutureEarningFLO into DpeMpeDTO for display
			relfeInst.setComposite_id(e.getComposite_id());
			relfeInst.setExecutedDate(e.getExecutedDate());
			relfeInst.setPolicyReference(e.getPolicyReference());
			relfeInst.setRequestedDate(e.getRequestedDate());
			relfeInst.setProductReference(e.getProductReference());
			
			relfeInst.setProdRefEnum(ProductKindType.getProductKindType(e.getProductReference()));
			
			relfeInst.setId(e.getId());
			relfeInst.setRoleplayer_id(e.getRoleplayer_id());
			relfeInst.setAmount(e.getAmount());
			relfeInst.setLifeAssured(e.getLifeAssured());
			// Rows are keyed by roleplayer id, so when several rows share an id only the last one
			// read is kept, leaving one DTO per distinct roleplayer id.
			dpeList.put(e.getRoleplayer_id(), relfeInst);
			
		}
		
		List<DpeMpeDTO> tempL = new ArrayList<>();

		Iterator it = dpeList.entrySet().iterator();
	    while (it.hasNext()) {
	        Map.Entry pairs = (Map.Entry)it.next();
	        DpeMpeDTO temp = (DpeMpeDTO) pairs.getValue();
	        // hashPMP is keyed by provision oid but is read here with the roleplayer id key, so a
	        // DTO gets a provision only when those two values are equal and gets null otherwise;
	        // output order follows HashMap iteration, not query order.
	        ParticularMoneyProvisionDTO a = hashPMP.get(pairs.getKey());
	        temp.setPmpFLO(a);
	        
	        tempL.add(temp);
	    }
	    
	    return tempL;
	}
	
	/**
	 * Returns the current time from a default-zone Calendar; it is protected, so a subclass can
	 * override it.
	 */
	protected Date getCurrentDate(){
		Calendar calendar = Calendar.getInstance();
		Date now = calendar.getTime();
		return now;
	}

	@Override
	public void writeToFutureEarningLog(List<DpeMpeGridDTO> logDetail,String userLog) {
		
		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager3);
		
		Map<Long, DpeMpeGridDTO> feLogMap = new HashMap<>();
		
		for (DpeMpeGridDTO logInst: logDetail){
			feLogMap.put(logInst.getMpeOid(), logInst);
		}
		
		List<ReleaseFutureEarningLogEntity> releaseFELogList = new ArrayList<>();
		
		// Creates one entity per grid row, in input order, each with userLog as its user id; a
		// null numOfMonths throws NullPointerException at longValue.
		for (DpeMpeGridDTO inst : logDetail){
			ReleaseFutureEarningLogEntity ent = new ReleaseFutureEarningLogEntity();
			ent.setAmount(inst.getAmount());
			ent.setCountOf(inst.getNumOfMonths().longValue());
			ent.setDueDate(inst.getDueDate());
			ent.setMpeOid(inst.getMpeOid());
			ent.setPolicyref(inst.getPolicyReference());
			ent.setSrsid(inst.getSrsId());
			ent.setUserId(userLog);
			// persist only schedules the insert; a stateless bean method runs in the container
			// transaction by default, so the row reaches the database when that transaction
			// flushes or commits.
			jpaEntityManager.persist(ent);
		}
		
		
	}


	}
