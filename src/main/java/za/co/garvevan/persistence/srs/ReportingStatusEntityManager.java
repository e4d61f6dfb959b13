/*
 * Stores reporting statuses, each with at most one reply and that reply's meta rows, and reads
 * statuses and reporting history by document id or agreement number, optionally narrowed by
 * statement kind and a statement date range. Status finders run named JPQL queries and return
 * entities, while history finders run native SQL fetched from QueryHelper and map the rows to
 * ReportingHistoryFLO. In each finder the private isDateSearchEnabled check picks the query
 * variant, and that choice sets the positions of the remaining parameters. Every write flushes at
 * once, so a database failure is thrown from the method that caused it.
 */
package za.co.garvevan.persistence.srs;

import java.util.Collections;
import java.util.List;

import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.PersistenceException;
import javax.persistence.Query;

import org.apache.log4j.Logger;
import org.apache.openjpa.persistence.OpenJPAEntityManager;
import org.apache.openjpa.persistence.OpenJPAPersistence;
import org.apache.openjpa.persistence.OpenJPAQuery;
import org.apache.openjpa.persistence.jdbc.FetchMode;
import org.apache.openjpa.persistence.jdbc.JDBCFetchPlan;

import za.co.garvevan.dto.reports.ReportingStatusSearchDTO;
import za.co.garvevan.interfaces.reporting.ReportingHistoryFLO;
import za.co.garvevan.persistence.srs.entity.ReportingReplyEntity;
import za.co.garvevan.persistence.srs.entity.ReportingReplyErrorEntity;
import za.co.garvevan.persistence.srs.entity.ReportingReplyMetaEntity;
import za.co.garvevan.persistence.srs.entity.ReportingStatusEntity;
import za.co.garvevan.xml.queries.QueryHelper;

@Stateless
public class ReportingStatusEntityManager implements IReportingStatusEntityManager {

	@PersistenceContext(unitName = "SRSPersistenceUnit", name = "SRSPersistenceUnit")
	EntityManager entityManager;
	Logger logger = Logger.getLogger(ReportingStatusEntityManager.class);

	public ReportingStatusEntityManager() {
	}

	/**
	 * REQUIRES_NEW suspends any caller transaction, so this write commits or rolls back on its own
	 * when the method returns, whatever later happens to the caller.
	 */
	@TransactionAttribute(TransactionAttributeType.REQUIRES_NEW)
	@Override
	public void persistReportingStatus(ReportingStatusEntity entity) {
		persistReportingStatusInCurrentTransaction(entity);
	}

	/**
	 * Persists the status, then each reply and its meta rows. A PersistenceException is logged
	 * and rethrown, so the caller is told the write failed. Under JPA that exception still marks any
	 * active transaction for rollback.
	 */
	@Override
	public void persistReportingStatusInCurrentTransaction(ReportingStatusEntity entity) {
		try {
			// The reply list is read before the status is persisted. With two or more replies the
			// status has already been handed to persist when IllegalArgumentException is thrown,
			// and that exception passes the PersistenceException catch without being logged.
			List<ReportingReplyEntity> list = entity.getReplyList();
			entityManager.persist(entity);
			if (list != null) {
				if (list.size() > 1) {
					throw new IllegalArgumentException("Document replies are limited to 1.  Attempting to insert " + list.size() + " for document id " + entity.getElectronicDocumentId());
				}
				// Rows are persisted parent first: the status above, then each reply, then that
				// reply's meta rows.
				for (ReportingReplyEntity r : entity.getReplyList()) {
					entityManager.persist(r);
					if (r.getReplyMetaList() != null) {
						for (ReportingReplyMetaEntity m : r.getReplyMetaList()) {
							entityManager.persist(m);
							// The guard means these log lines are only built when debug logging is
							// enabled.
							if (this.logger.isDebugEnabled()) {
								this.logger.info("\t-- stored meta for reply = " + "r.id=" + m.getId() + "   ,r.name=" + m.getName() + "   ,r.value=" + m.getValue());
							}
						}
					}
					if (this.logger.isDebugEnabled()) {
						this.logger.info("stored reply = " + "r.id=" + r.getId() + "   ,r.docType=" + r.getDocumentType() + "   ,r.externalId=" + r.getExternalId() + "");
					}
				}
			}
			// Flushing here runs the inserts inside the try, so a constraint or connection failure
			// becomes a PersistenceException that is logged and rethrown from this method instead
			// of appearing at commit.
			entityManager.flush();
		}
		catch (PersistenceException e) {
			logger.warn("Could not persist reporting status", e);
			throw e;
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<ReportingStatusEntity> findReportingStatusByDocumentId(long documentId) {
		// Binds the document id as positional parameter 1; an id with no statuses gives an empty
		// list.
		Query query = this.entityManager.createNamedQuery("getReportingStatusByDocumentId");
		query.setParameter(1, documentId);

		return query.getResultList();
	}

	@SuppressWarnings("all")
	public List<ReportingStatusEntity> findReportingStatusByAgreement(long oid) {
		return Collections.EMPTY_LIST;
	}

    @SuppressWarnings("unchecked")
    @Override
	public List<ReportingStatusEntity> findReportingStatusByAgreementNumber(long agreementNumber, ReportingStatusSearchDTO searchCriteria) {
        // The OpenJPA view is needed to reach fetch plans; when eager fetching is requested, the
        // "detail" fetch group is added to the entity manager's plan before the query is created.
        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(this.entityManager);
		if (searchCriteria.isFetchAllEagerly()) {
		    jpaEntityManager.getFetchPlan().addFetchGroup("detail");
		}

		boolean isDateSearchEnabled = isDateSearchEnabled(searchCriteria);

		// The dated variant is used only when both start and end are set; a single bound falls
		// back to the undated query.
		Query query = jpaEntityManager.createNamedQuery(isDateSearchEnabled ? "getReportingStatusByAgreementAndStatementDate" : "getReportingStatusByAgreement");
		query.setParameter(1, agreementNumber);
		// Undated, the produced-statements flag is parameter 2; dated, start and end take 2 and 3,
		// so the flag moves to 4. The flag maps null to 3, TRUE to 0 and FALSE to 1, so FALSE with
		// a date range sets parameter 4 to 1.
		query.setParameter( !isDateSearchEnabled ? 2 : 4, searchCriteria.isOnlyProducedStatements() == null ? 3 : (searchCriteria.isOnlyProducedStatements().booleanValue() ? 0 : 1));
		if (isDateSearchEnabled) {
			query.setParameter(2, searchCriteria.getStart());
			query.setParameter(3, searchCriteria.getEnd());
		}
		// Eager mode adds "detail" to the query's own fetch plan and sets JOIN eager fetching, so
		// related rows come back in the same SQL; no result limit is applied on this path.
		if (searchCriteria.isFetchAllEagerly()) {
			this.logger.info("Eager reporting status search enabled - by kind");
			OpenJPAQuery<ReportingStatusEntity> kq = OpenJPAPersistence.cast(query);
			jpaEntityManager.getFetchPlan().addFetchGroup("detail");
			kq.getFetchPlan().addFetchGroup("detail");
			JDBCFetchPlan fetch = (JDBCFetchPlan) kq.getFetchPlan();
			fetch.setEagerFetchMode(FetchMode.JOIN);
		}
		else {
			// A maxResults of zero or less leaves the result count unlimited.
			if (searchCriteria != null && searchCriteria.getMaxResults() > 0) {
				query.setMaxResults(searchCriteria.getMaxResults());
			}
		}

		return query.getResultList();
	}

    @SuppressWarnings("unchecked")
    @Override
	public List<ReportingHistoryFLO> findReportingHistoryByAgreementNumber(long agreementNumber, ReportingStatusSearchDTO searchCriteria) {
		boolean isDateSearchEnabled = isDateSearchEnabled(searchCriteria);
		// Native SQL is looked up by name under "SRSEJB". Unlike the status finders, these queries
		// take no produced-statements flag, and the dated variant takes start and end at 2 and 3.
		String query = QueryHelper.getPersistentLayerQuery("SRSEJB", isDateSearchEnabled ? "getReportingHistoryByAgreementAndStatementDate" : "getReportingHistoryByAgreement").getQuery();

        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(this.entityManager);
        OpenJPAQuery<ReportingHistoryFLO> jpaQuery = jpaEntityManager.createNativeQuery(query);

        jpaQuery.setParameter(1, agreementNumber);
        if (isDateSearchEnabled) {
            jpaQuery.setParameter(2, searchCriteria.getStart());
            jpaQuery.setParameter(3, searchCriteria.getEnd());
        }
        // The limit applies whenever maxResults is positive, because this finder has no eager
        // branch.
        if (searchCriteria != null && searchCriteria.getMaxResults() > 0) {
            jpaQuery.setMaxResults(searchCriteria.getMaxResults());
        }

        jpaQuery.setResultClass(ReportingHistoryFLO.class);
		List<ReportingHistoryFLO> list = jpaQuery.getResultList();

		return list;
	}

	@Override
	public void persistReportingReplyError(ReportingReplyErrorEntity entity) {
		this.entityManager.persist(entity);
		this.entityManager.flush();
	}

    private boolean isDateSearchEnabled(ReportingStatusSearchDTO searchCriteria) {
        // Both bounds must be non-null; a null searchCriteria or one missing bound means an
        // undated search.
        return searchCriteria != null && searchCriteria.getStart() != null && searchCriteria.getEnd() != null;
    }

	@Override
	public void persistReportingReply(ReportingReplyEntity entity) {
		this.entityManager.persist(entity);
		this.entityManager.flush();
	}

	@SuppressWarnings("unchecked")
    @Override
	public List<ReportingStatusEntity> findReportingStatusByAgreementNumberAndStatementKind(long agreementNumber, int statementKind, ReportingStatusSearchDTO searchCriteria) {
        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(this.entityManager);
		boolean isDateSearchEnabled = isDateSearchEnabled(searchCriteria);
		// Statement kind sits at position 2, which pushes the other parameters one place on
		// compared with the agreement-only finder. Dated, the agreement, kind, start, end and flag
		// fill positions 1 to 5; undated, the flag is at 3.
		Query query = jpaEntityManager.createNamedQuery(isDateSearchEnabled ? "getReportingStatusByAgreementAndStatementDateAndStatementKind" : "getReportingStatusByAgreementAndStatementKind");

		query.setParameter(1, agreementNumber);
		query.setParameter(2, statementKind);
		query.setParameter( !isDateSearchEnabled ? 3 : 5, searchCriteria.isOnlyProducedStatements() == null ? 3 : (searchCriteria.isOnlyProducedStatements().booleanValue() ? 0 : 1));

		if (isDateSearchEnabled) {
			query.setParameter(3, searchCriteria.getStart());
			query.setParameter(4, searchCriteria.getEnd());
		}
		if (searchCriteria.isFetchAllEagerly()) {
			this.logger.info("Eager reporting status search enabled - by kind");
			OpenJPAQuery<ReportingStatusEntity> kq = OpenJPAPersistence.cast(query);
			jpaEntityManager.getFetchPlan().addFetchGroup("detail");
			kq.getFetchPlan().addFetchGroup("detail");
			JDBCFetchPlan fetch = (JDBCFetchPlan) kq.getFetchPlan();
			fetch.setEagerFetchMode(FetchMode.JOIN);
		}
		else {
			if (searchCriteria != null && searchCriteria.getMaxResults() > 0) {
				query.setMaxResults(searchCriteria.getMaxResults());
			}
		}

		return query.getResultList();
	}

    @SuppressWarnings("unchecked")
    @Override
	public List<ReportingHistoryFLO> findReportingHistoryByAgreementNumberAndStatementKind(long agreementNumber, int statementKind, ReportingStatusSearchDTO searchCriteria) {
		boolean isDateSearchEnabled = isDateSearchEnabled(searchCriteria);
		// The statement kind is bound at 2 here as well, so the dated variant takes start and end
		// at 3 and 4.
		String query = QueryHelper.getPersistentLayerQuery("SRSEJB", isDateSearchEnabled ? "getReportingHistoryByAgreementAndStatementDateAndStatementKind" : "getReportingHistoryByAgreementAndStatementKind").getQuery();

        OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(this.entityManager);
        OpenJPAQuery<ReportingHistoryFLO> jpaQuery = jpaEntityManager.createNativeQuery(query);

        jpaQuery.setParameter(1, agreementNumber);
        jpaQuery.setParameter(2, statementKind);
        if (isDateSearchEnabled) {
            jpaQuery.setParameter(3, searchCriteria.getStart());
            jpaQuery.setParameter(4, searchCriteria.getEnd());
        }
        if (searchCriteria != null && searchCriteria.getMaxResults() > 0) {
            jpaQuery.setMaxResults(searchCriteria.getMaxResults());
        }

        jpaQuery.setResultClass(ReportingHistoryFLO.class);
		List<ReportingHistoryFLO> list = jpaQuery.getResultList();

		return list;
	}

}
