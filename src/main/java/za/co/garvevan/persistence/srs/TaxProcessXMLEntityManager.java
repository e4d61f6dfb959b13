/*
 * Keeps the log of tax XML generation runs in srs.taxxmlgeneration. insertNewRun creates a run row
 * in its own transaction with all three counters at zero. Progress is then written either by
 * merging a changed entity through updateCurrentRun or by the udpate methods, which each set one
 * counter column with native SQL. retrieveTaxLog reads every row returned by a named native query
 * and copies each into a TaxLogDTO, replacing the stored party oid with the value found through
 * IPartyEntityManager.
 */
package za.co.garvevan.persistence.srs;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.ejb.EJB;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.apache.log4j.Logger;
import org.apache.openjpa.persistence.OpenJPAEntityManager;
import org.apache.openjpa.persistence.OpenJPAPersistence;
import org.apache.openjpa.persistence.OpenJPAQuery;

import za.co.garvevan.dto.taxxml.TaxLogDTO;
import za.co.garvevan.persistence.party.IPartyEntityManager;
import za.co.garvevan.persistence.srs.entity.TaxProcessXMLEntity;
import za.co.garvevan.xml.queries.QueryHelper;

/**
 * Entity Manager to handle the tax XML generation process log
 */
@Stateless
public class TaxProcessXMLEntityManager implements Serializable, ITaxProcessXMLEntityManager {

	private static final long serialVersionUID = 1L;
	private Logger logger = Logger.getLogger(TaxProcessXMLEntityManager.class);

	@PersistenceContext(unitName = "SRSPersistenceUnit", name = "SRSPersistenceUnit")
	EntityManager entityManager;

	@EJB
	IPartyEntityManager partyEntityManager;

	@Override
	public List<TaxLogDTO> retrieveTaxLog() {

		List<TaxLogDTO> allLogEntries = new ArrayList<TaxLogDTO>();
		//Get Open JPA Entity Manager
		OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(this.entityManager);
                TaxProcessXMLEntity newInstance = new TaxProcessXMLEntity();
		// The native query is looked up by name under "SrsEJB", and its rows are mapped straight
		// onto TaxProcessXMLEntity.
		String query3 = QueryHelper.getPersistentLayerQuery("SrsEJB", "RETRIEVE_TAX_DETAILS_STATUS").getQuery();
		OpenJPAQuery<TaxProcessXMLEntity> jpaQuery3 = jpaEntityManager.createNativeQuery(query3);

		jpaQuery3.setResultClass(TaxProcessXMLEntity.class);
		List<TaxProcessXMLEntity> listLogResult = jpaQuery3.getResultList();
		for (TaxProcessXMLEntity instEntity : listLogResult) {
			TaxLogDTO instDto = new TaxLogDTO();
			instDto.setId(instEntity.getId());
			instDto.setGenerateenddate(instEntity.getGenerateenddate());
			instDto.setGeneratestartdate(instEntity.getGeneratestartdate());
			instDto.setProcess(instEntity.getProcess());
			instDto.setStatus(instEntity.getStatus());
			instDto.setFileName(instEntity.getFileName());
			instDto.setMessage(instEntity.getMessage());
			instDto.setScheduled(instEntity.isScheduled());
			instDto.setAgreementKind(instEntity.getAgreementKind());
			instDto.setCurrentCount(instEntity.getCurrentCount());
			instDto.setSentCount(instEntity.getSentCount());
			instDto.setTotalCount(instEntity.getTotalCount());

			// The entity's uacfid is parsed as a long party oid, so a null or non-numeric value
			// throws NumberFormatException and fails the whole retrieval. The DTO gets the
			// looked-up value instead of the raw one.
			String uacf = partyEntityManager.findUacfIdForPartyOid(Long.parseLong(instEntity.getUacfid()));
			instDto.setUacfid(uacf);
			allLogEntries.add(instDto);
		}
		return allLogEntries;
	}

	@Override
	@TransactionAttribute(TransactionAttributeType.REQUIRES_NEW)
	public TaxProcessXMLEntity insertNewRun(TaxLogDTO taxDto) {
		TaxProcessXMLEntity taxEntity = new TaxProcessXMLEntity();

		taxEntity.setGenerateenddate(taxDto.getGenerateenddate());
		taxEntity.setUacfid(taxDto.getUacfid());
		taxEntity.setGeneratestartdate(taxDto.getGeneratestartdate());
		taxEntity.setStatus(taxDto.getStatus());
		taxEntity.setProcess(taxDto.getProcess());
		taxEntity.setFileName(taxDto.getFileName());
		// Messages longer than 250 characters keep only their first 250: a 300-character message
		// is stored as characters 0 to 249, and null stays null.
		taxEntity.setMessage((taxDto.getMessage() != null && taxDto.getMessage().length() > 250) ? taxDto.getMessage().substring(0, 250) : taxDto.getMessage());
		taxEntity.setAgreementKind(taxDto.getAgreementKind());
		taxEntity.setTotalCount(0L);
		taxEntity.setSentCount(0L);
		taxEntity.setCurrentCount(0L);
		taxEntity.setScheduled(taxDto.isScheduled());

		entityManager.persist(taxEntity);
		return taxEntity;
	}

	@Override
	public boolean updateCurrentRun(TaxProcessXMLEntity updateTaxLogEntity) {
	    OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(this.entityManager);
		// Merge copies the detached entity's state onto a managed instance; the method returns
		// true whenever merge does not throw.
		jpaEntityManager.merge(updateTaxLogEntity);
		return true;
	}

	@Override
	public boolean cancelPendCurrentRun() {
		return true;
	}

	@Override
	public TaxProcessXMLEntity findEntityById(long id) {
	    OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(this.entityManager);
		// Returns null when no row has this id.
		TaxProcessXMLEntity e = jpaEntityManager.find(TaxProcessXMLEntity.class, id);
		return e;
	}

	@Override
	public void udpateSentCount(long id, long total) {
        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(this.entityManager);
		// Each update sets one column directly in the database: id 7 with total 120 runs "update
		// srs.taxxmlgeneration set sent_count = 120 where id = 7". An entity for that row already
		// loaded in the persistence context keeps its old counter value.
		String sql = "update srs.taxxmlgeneration set sent_count = " + total + " where id = " + id;
		logger.info("Sql for updateSent = " + sql);
		jpaEntityManager.createNativeQuery(sql).executeUpdate();
	}

	@Override
	public void udpateTotalCount(long id, long total) {
        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(this.entityManager);
		String sql = "update srs.taxxmlgeneration set total_count = " + total + " where id = " + id;
		logger.info("Sql for updateTotal = " + sql);
		jpaEntityManager.createNativeQuery(sql).executeUpdate();
	}

	@Override
	public void udpateCurrentCount(long id, long total) {
        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(this.entityManager);
		String sql = "update srs.taxxmlgeneration set current_count = " + total + " where id = " + id;
		logger.info("Sql for updateCurrent = " + sql);
		jpaEntityManager.createNativeQuery(sql).executeUpdate();
	}

}
