/*
 * Reads and changes reject records through a container-managed JPA EntityManager, which most
 * methods unwrap to OpenJPA. The finders run named queries with positional parameters and tune
 * them through boostJPAQuery. They then clear the persistence context, so the entities they return
 * come back detached. Report and search methods instead load native SQL text by key from
 * QueryHelper and map the rows onto DTO classes; searchRejectedElement appends a WHERE clause
 * built by buildRejectsSearchQuery. deleteReject, updateReject and findRejectElementById work on
 * single entities by id through the plain EntityManager.
 */
package za.co.garvevan.persistence.srs;

import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.NoResultException;
import javax.persistence.PersistenceContext;

import org.apache.log4j.Logger;
import org.apache.openjpa.persistence.OpenJPAEntityManager;
import org.apache.openjpa.persistence.OpenJPAPersistence;
import org.apache.openjpa.persistence.OpenJPAQuery;
import org.apache.openjpa.persistence.jdbc.FetchDirection;
import org.apache.openjpa.persistence.jdbc.JDBCFetchPlan;
import org.apache.openjpa.persistence.jdbc.LRSSizeAlgorithm;
import org.apache.openjpa.persistence.jdbc.ResultSetType;

import za.co.garvevan.dto.dpe.DPEReportInfo;
import za.co.garvevan.dto.pretransactionreject.PreTransactionRejectSearchDTO;
import za.co.garvevan.exceptions.data.DataNotFoundException;
import za.co.garvevan.persistence.srs.entity.RejectElementEntity;
import za.co.garvevan.persistence.srs.flo.StanlibRejectsDPEFLO;
import za.co.garvevan.xml.queries.QueryHelper;

@Stateless
public class RejectElementEntityManager implements IRejectElementEntityManager {

  private static final long serialVersionUID = 1L;

  /**
   * Injected by the container from SRSPersistenceUnit; every method works through this one
   * context, casting it to OpenJPA where query tuning or native result mapping is needed.
   */
  @PersistenceContext(unitName = "SRSPersistenceUnit", name = "SRSPersistenceUnit")
  EntityManager entityManager;

  
  /**
   * Instance logger, used only to log the per-type DPE report query.
   */
  Logger logger = Logger.getLogger(RejectElementEntityManager.class);
  
  
  /**
   * @see za.co.garvevan.persistence.srs.IRejectElementEntityManager#findByBatchId(long)
   */

  @Override
  @SuppressWarnings("unchecked")
  public List<RejectElementEntity> findByBatchId(final long batchid) {
    // Each finder follows the same order: cast, create the named query, tune its fetch plan, bind
    // positional parameters, read the list, then clear; the parameter indexes must match the
    // placeholders in the named query.
    OpenJPAEntityManager openJPAEntityManager = OpenJPAPersistence.cast(entityManager);

    OpenJPAQuery jpaQuery = openJPAEntityManager.createNamedQuery("RejectElementEntity_findByBatchId");
    boostJPAQuery(jpaQuery);
    jpaQuery.setParameter(1, batchid);

    List<RejectElementEntity> resultList = jpaQuery.getResultList();
    // Clearing detaches every entity in the context, including those just returned, so later edits
    // to them are not tracked and must be sent back through updateReject to be saved.
    openJPAEntityManager.clear();
    return resultList;
  }

  @Override
  public List<RejectElementEntity> findByErrorCode(short errorCode) {
    OpenJPAEntityManager openJPAEntityManager = OpenJPAPersistence.cast(entityManager);

    OpenJPAQuery jpaQuery = openJPAEntityManager.createNamedQuery("RejectElementEntity_findByErrorCode");
    boostJPAQuery(jpaQuery);
    jpaQuery.setParameter(1, errorCode);

    List<RejectElementEntity> ret = jpaQuery.getResultList();
    openJPAEntityManager.clear();
    return ret;
  }

  @Override
  public List<RejectElementEntity> findByRejectTimestamp(Date fromRejectTimestamp,
      Date toRejectTimestamp) {
    OpenJPAEntityManager openJPAEntityManager = OpenJPAPersistence.cast(entityManager);

    OpenJPAQuery jpaQuery = openJPAEntityManager
        .createNamedQuery("RejectElementEntity_findByRejectTimestamp");
    boostJPAQuery(jpaQuery);
    // Both bounds are passed unchanged as Date values; whether they are inclusive is decided by
    // the named query.
    jpaQuery.setParameter(1, fromRejectTimestamp);
    jpaQuery.setParameter(2, toRejectTimestamp);

    List<RejectElementEntity> ret = jpaQuery.getResultList();
    openJPAEntityManager.clear();
    return ret;
  }
  
  @Override
  public List<RejectElementEntity> findByRequestKind(short requestKind) {
    OpenJPAEntityManager openJPAEntityManager = OpenJPAPersistence.cast(entityManager);

    OpenJPAQuery jpaQuery = openJPAEntityManager
        .createNamedQuery("RejectElementEntity_findByRequestKind");
    boostJPAQuery(jpaQuery);
    jpaQuery.setParameter(1, requestKind);

    List<RejectElementEntity> ret = jpaQuery.getResultList();
    openJPAEntityManager.clear();
    return ret;
  }
 

  @Override
  public List<RejectElementEntity> findByTimestampRequestKindAndTechnicalFlag(Date fromRejectTimestamp, Date toRejectTimestamp, short requestKind, short technicalFlag) {
	    OpenJPAEntityManager openJPAEntityManager = OpenJPAPersistence.cast(entityManager);

	    OpenJPAQuery jpaQuery = openJPAEntityManager
	        .createNamedQuery("RejectElementEntity_findByTimestampRequestKindAndTechnicalFlag");
	    boostJPAQuery(jpaQuery);
	    jpaQuery.setParameter(1, fromRejectTimestamp);
	    jpaQuery.setParameter(2, toRejectTimestamp);
	    jpaQuery.setParameter(3, requestKind);
	    jpaQuery.setParameter(4, technicalFlag);

	    List<RejectElementEntity> ret = jpaQuery.getResultList();
	    openJPAEntityManager.clear();
	    return ret;
	  }

  @Override
  public List<RejectElementEntity> findByTimestampRequestKindTechnicalFlagAndContractSchemeNumber(Date fromRejectTimestamp, Date toRejectTimestamp, short requestKind, short technicalFlag,String contractSchemeNumber) {
			    OpenJPAEntityManager openJPAEntityManager = OpenJPAPersistence.cast(entityManager);

			    OpenJPAQuery jpaQuery = openJPAEntityManager
			        .createNamedQuery("RejectElementEntity_findByTimestampRequestKindTechnicalFlagAndContractSchemeNumber");
			    boostJPAQuery(jpaQuery);
			    jpaQuery.setParameter(1, fromRejectTimestamp);
			    jpaQuery.setParameter(2, toRejectTimestamp);
			    jpaQuery.setParameter(3, requestKind);	        
			    jpaQuery.setParameter(4, technicalFlag);
			    // The contract scheme number is parameter 5 here; the variant that also takes a
			    // component id binds it at a different position.
			    jpaQuery.setParameter(5, contractSchemeNumber);

			    List<RejectElementEntity> ret = jpaQuery.getResultList();
			    openJPAEntityManager.clear();
			    return ret;
			  }
  
  @Override
  public List<RejectElementEntity> findByTimestampRequestKindTechnicalFlagAndCompId(Date fromRejectTimestamp, 
		  															  			    Date toRejectTimestamp, 
		  															  			    short requestKind, 
		  															  			    short technicalFlag,
		  															  			    String componentId) {
		    OpenJPAEntityManager openJPAEntityManager = OpenJPAPersistence.cast(entityManager);

		    OpenJPAQuery jpaQuery = openJPAEntityManager
		        .createNamedQuery("RejectElementEntity_findByTimestampRequestKindAndTechnicalFlagCompId");
		    boostJPAQuery(jpaQuery);
		    jpaQuery.setParameter(1, fromRejectTimestamp);
		    jpaQuery.setParameter(2, toRejectTimestamp);
		    jpaQuery.setParameter(3, requestKind);	        
		    jpaQuery.setParameter(4, technicalFlag);
		    // The component id is wrapped in percent signs before binding, so "AB" is bound as
		    // "%AB%".
		    jpaQuery.setParameter(5, "%"+componentId+"%");
		    

		    List<RejectElementEntity> ret = jpaQuery.getResultList();
		    openJPAEntityManager.clear();
		    return ret;
 }
  
  @Override
  public List<RejectElementEntity> findByTimestampRequestKindTechnicalFlagContractSchemeNumberAndCompId(Date fromRejectTimestamp, 
																									    Date toRejectTimestamp, 
																									    short requestKind, 
																									    short technicalFlag,																									  
																									    String contractSchemeNumber,
																									    String componentId) {
		    OpenJPAEntityManager openJPAEntityManager = OpenJPAPersistence.cast(entityManager);

		    OpenJPAQuery jpaQuery = openJPAEntityManager
		        .createNamedQuery("RejectElementEntity_findByTimestampRequestKindTechnicalFlagAndContractSchemeNumberCompId");
		    boostJPAQuery(jpaQuery);
		    jpaQuery.setParameter(1, fromRejectTimestamp);
		    jpaQuery.setParameter(2, toRejectTimestamp);
		    jpaQuery.setParameter(3, requestKind);	        
		    jpaQuery.setParameter(4, technicalFlag);
		    // The component pattern is bound at position 5 and the contract scheme number at 6,
		    // the reverse of their order in the method signature; the named query must use the
		    // same positions.
		    jpaQuery.setParameter(5, "%"+componentId+"%");
		    jpaQuery.setParameter(6, contractSchemeNumber);
		    
		    List<RejectElementEntity> ret = jpaQuery.getResultList();
		    openJPAEntityManager.clear();
		    return ret;
  }
  
  @Override
  public List<String> getComponentIDsFromRejectElements() throws DataNotFoundException
  {
	    OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
	    // Native SQL is read from QueryHelper under the SrsEJB group; the rows are plain strings,
	    // and no clear follows here.
	    String query = QueryHelper.getPersistentLayerQuery("SrsEJB", "get_ComponentId_From_RejectElement" ).getQuery();
	    OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query);
	    jpaQuery.setResultClass(String.class);
	    List<String> ret = jpaQuery.getResultList();
	    return ret;
  }

  @Override
  public List<StanlibRejectsDPEFLO> findCountsOfRejectsbyRequestdate(Date requestedDate) throws DataNotFoundException {
	    OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
	    String query = QueryHelper.getPersistentLayerQuery("SrsEJB", "FIND_COUNTS_OF_REJECTS_BY_REQUESTDATE" ).getQuery();
	    OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query);
	    // The requested date is the only parameter, and each row is mapped onto
	    // StanlibRejectsDPEFLO.
	    jpaQuery.setParameter(1, requestedDate);
	    jpaQuery.setResultClass(StanlibRejectsDPEFLO.class);
	    List<StanlibRejectsDPEFLO> ret = jpaQuery.getResultList();
	    return ret;
}


  @Override
  public DPEReportInfo getRejectedDPEReportByBatchId(long batchId, Date rejectDate)
  {
	    DPEReportInfo reportInfo = null;
	    
	    try
	     {
		    OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
		    String query = QueryHelper.getPersistentLayerQuery("SrsEJB", "GET_REJECTED_DPE_BY_BATCHID" ).getQuery();
		    OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query);
		    jpaQuery.setParameter(1, batchId);
		    jpaQuery.setParameter(2, rejectDate);
		    // Parameter 3 is the moment of the call, taken from new Date(), so repeated calls bind
		    // different values.
		    jpaQuery.setParameter(3, new Date());
		    jpaQuery.setResultClass(DPEReportInfo.class);
		    
		    
		    // With no row, NoResultException is caught below and the method returns null; more
		    // than one row still raises JPA's NonUniqueResultException to the caller.
		    reportInfo = (DPEReportInfo)jpaQuery.getSingleResult();
	     } catch (NoResultException e){}
	    
	    return reportInfo;
  }



@Override
@SuppressWarnings("unchecked")
public List<DPEReportInfo> findRejectedDPEReportPerTypeByBatchId(long batchId, Date rejectDate) {
	    OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
	    String query = QueryHelper.getPersistentLayerQuery("SrsEJB", "FIND_REJECTED_DPE_PERTYPE_BY_BATCHID" ).getQuery();
	    OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query);
	    jpaQuery.setParameter(1, batchId);
	    jpaQuery.setParameter(2, rejectDate);
	    jpaQuery.setParameter(3, new Date());
	    jpaQuery.setResultClass(DPEReportInfo.class);
	    // Logs the query object at info level before it runs.
	    logger.info(jpaQuery);
	    return jpaQuery.getResultList();
}



@Override
public List<RejectElementFLO> searchRejectedElement(PreTransactionRejectSearchDTO searchDTO) {

  OpenJPAEntityManager jpaEntityManager = OpenJPAPersistence.cast(entityManager);
  // IMPORTANT fetch group requires user defined fetchgroup
  
  jpaEntityManager.getFetchPlan().addFetchGroups(new String[] { "eagerFetchAllErrorCodes" });
  String query = QueryHelper.getPersistentLayerQuery("SrsEJB", "FIND_REJECTS").getQuery();
  // The built fragment is appended straight to the base query text; a null search DTO adds
  // nothing.
  query = query.concat(buildRejectsSearchQuery(searchDTO));
  

  OpenJPAQuery jpaQuery = jpaEntityManager.createNativeQuery(query);
  jpaQuery.setResultClass(RejectElementFLO.class);
  List<RejectElementFLO> ret = jpaQuery.getResultList();
  jpaEntityManager.clear();
  return ret;
}








  /**
   * Applies the same JDBC tuning to each named finder: rows are fetched 100 at a time through a
   * scroll-insensitive, forward-direction result set, and the list size is found by moving to the
   * last row.
   */
  private void boostJPAQuery(OpenJPAQuery opj) {
    // boost certain behaviour for faster retrieval
    JDBCFetchPlan fetch = (JDBCFetchPlan) opj.getFetchPlan();
    fetch.setFetchBatchSize(100);
    fetch.setResultSetType(ResultSetType.SCROLL_INSENSITIVE);
    fetch.setFetchDirection(FetchDirection.FORWARD);
    fetch.setLRSSizeAlgorithm(LRSSizeAlgorithm.LAST);
  }

  /**
   * Adds filters in a fixed order: request kind, contract scheme number, component id, from date,
   * to date, technical flag, agreement number. Each filter after the first gets an AND prefix, and
   * WHERE goes in front only if some filter was added. For request kind 3 and technical flag 1 the
   * result is " WHERE  R.REQUESTKIND = 3 AND  E.TECHNICALFLAG = 1 FETCH FIRST 2000 ROWS ONLY WITH
   * UR ". The R and E aliases must exist in the base FIND_REJECTS query.
   */
  private String buildRejectsSearchQuery(PreTransactionRejectSearchDTO searchDTO) {
  	//Build search query
  	StringBuilder searchQuery = new StringBuilder("");
  	if(searchDTO != null){
  		//request kind
  		if(searchDTO.getRequestKind() > 0){
  			// A request kind of zero or less skips this filter.
  			if(searchQuery.length() > 0){
  				searchQuery.append(" AND ");
  			}
  			searchQuery.append(" R.REQUESTKIND = ");
  			searchQuery.append(searchDTO.getRequestKind());
  		}
  		
  		//contract scheme number
  		if(searchDTO.getContractSchemeNumber() != null && !searchDTO.getContractSchemeNumber().trim().equals("")){
  			// A null value, or one that is blank after trimming, skips the filter; the value
  			// written into the SQL is not trimmed.
  			if(searchQuery.length() > 0){
  				searchQuery.append(" AND ");
  			}
  			searchQuery.append(" R.POLICYREFERENCE = '");
  			// Each single quote is doubled so the value stays inside the SQL string literal, so
  			// O'Neil becomes O''Neil.
  			searchQuery.append(searchDTO.getContractSchemeNumber().replace("'", "''")).append("'");
  		}
  		
  		//component id
  		if(searchDTO.getComponentId() != null && !searchDTO.getComponentId().trim().equals("")){
  			if(searchQuery.length() > 0){
  				searchQuery.append(" AND ");
  			}
  			searchQuery.append(" R.COMPONENTID = '");
  			searchQuery.append(searchDTO.getComponentId().replace("'", "''")).append("'");
  		}
  		
  		//from date
  		if(searchDTO.getFromDate() != null){
  			if(searchQuery.length() > 0){
  				searchQuery.append(" AND ");
  			}
  			// Converting to Timestamp makes toString give the yyyy-mm-dd hh:mm:ss.fffffffff form
  			// that is written into the literal.
  			Timestamp fromDate = new Timestamp(searchDTO.getFromDate().getTime());
  			searchQuery.append(" R.REJECTTIMESTAMP >= '");
  			searchQuery.append(fromDate).append("'");
  		}
  		
  		//to date
  		if(searchDTO.getToDate() != null){
  			//get the max date
  			Calendar cal = GregorianCalendar.getInstance();
  			cal.setTime(searchDTO.getToDate());
  			// Moves the upper bound to 23:59:59 of the given day so the whole day is included.
  			// Milliseconds are set to 999, so 10:15:30.250 becomes 23:59:59.999.
  			cal.set(Calendar.HOUR_OF_DAY, 23);
  			cal.set(Calendar.MINUTE, 59);
  			cal.set(Calendar.SECOND, 59);
  			cal.set(Calendar.MILLISECOND, 999);
  			Timestamp toDate = new Timestamp(cal.getTime().getTime());
  		
  			if(searchQuery.length() > 0){
  				searchQuery.append(" AND ");
  			}
  			searchQuery.append(" R.REJECTTIMESTAMP <= '");
  			searchQuery.append(toDate).append("'");
  		}
  		
  		//Technical Flag
  		if(searchDTO.getTechnicalFlag() != -1){
  			// -1 means no technical-flag filter; any other value, 0 included, is applied.
  			if(searchQuery.length() > 0){
  				searchQuery.append(" AND ");
  			}
  			searchQuery.append(" E.TECHNICALFLAG = ");
  			searchQuery.append(searchDTO.getTechnicalFlag());
  		}
  		
  		//Agreement nr.
  		if(searchDTO.getAgreementNr() != null){
  			if(searchQuery.length() > 0){
  				searchQuery.append(" AND ");
  			}
  			// The agreement number is appended without quotes, as a numeric literal.
  			searchQuery.append(" R.SRSAGREEMENTNUMBER = ");
  			searchQuery.append(searchDTO.getAgreementNr());
  		}
  		
  		if(searchQuery.length() > 0){
  			// WHERE is inserted only after all filters are in, so a DTO with no filters set yields
  			// just the row limit below.
  			searchQuery.insert(0, " WHERE ");
  		}
  		
  		// Caps the result at 2000 rows and reads with uncommitted-read isolation; this is appended
  		// for every non-null DTO.
  		searchQuery.append(" FETCH FIRST 2000 ROWS ONLY WITH UR ");
  		
  		
  		
  		
  	}
  	// A null DTO returns an empty string, so the base query runs with no filter and no row limit.
  	return searchQuery.toString();
  }
  
  @Override
  public void deleteReject(long id) throws DataNotFoundException{
	  // find returns null when no row has this id, and the branch below turns that into
	  // DataNotFoundException.
	  RejectElementEntity reject = this.entityManager.find(RejectElementEntity.class, id);
	  
	  if (reject != null){
		  this.entityManager.remove(reject);
	  }else{
		  throw new DataNotFoundException("Unable to find reject with oid '"+id+"'");
	  }
	  
  }
  
  @Override
  public void updateReject(RejectElementEntity reject){
	  
	  
	  if (reject != null){
		  // merge copies the given state onto a managed instance, and the passed object itself
		  // stays unmanaged; a null argument is ignored without error.
		  this.entityManager.merge(reject);
	  }
  }
  
  @Override
  public RejectElementEntity findRejectElementById(long id){
	  RejectElementEntity reject = null;
	  
	  // Returns null when no reject has this id, following EntityManager.find.
	  reject = this.entityManager.find(RejectElementEntity.class, id);

	  return reject;
  }
  
}
