/*
 * Stateless EJB that writes core transfer requests, responses and control responses through the
 * shared persistence context, and runs two reporting reads. Both reads build native SQL by string
 * concatenation, quote user-supplied text with escapeSql, and use OpenJPA's setResultClass to map
 * the column aliases onto DTO properties. findReport filters transfer requests by kind, date
 * range, consultants, contract and requester, then copies each row into a fresh DTO.
 * findBookControlRecord compares a control total with the number of responses received for one
 * request and system.
 */
package za.co.garvevan.persistence.core;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;
import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.PersistenceException;
import javax.sql.DataSource;

import org.apache.openjpa.persistence.ArgumentException;
import org.apache.openjpa.persistence.OpenJPAEntityManager;
import org.apache.openjpa.persistence.OpenJPAPersistence;
import org.apache.openjpa.persistence.OpenJPAQuery;

import za.co.garvevan.dto.gui.report.ReportEnquiryDTO;
import za.co.garvevan.dto.report.BookControlDto;
import za.co.garvevan.dto.report.ReportEnquiryResponseDto;
import za.co.garvevan.helpers.util.DateUtil;
import za.co.garvevan.persistence.core.entity.CoreControlResponse;
import za.co.garvevan.persistence.core.entity.CoreTransferRequest;
import za.co.garvevan.persistence.core.entity.CoreTransferResponse;
import za.co.garvevan.xml.queries.QueryHelper;

@Stateless
public class CoreEntityManager implements ICoreEntityManager, Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The container injects a transaction-scoped persistence context for SRSPersistenceUnit into
     * each bean instance.
     */
    @PersistenceContext(unitName = "SRSPersistenceUnit", name = "SRSPersistenceUnit")
    EntityManager entityManager;

    @Resource(name = "SrsDataSource")
    DataSource datasource;

    /**
     * persist only schedules the insert, so database errors may surface at flush or commit,
     * outside this catch. Anything thrown here reaches the caller as a new PersistenceException
     * that carries no cause.
     */
    public void saveCoreRequest(CoreTransferRequest dto) throws PersistenceException {
        try {
            OpenJPAEntityManager jpaEntityManager = (OpenJPAEntityManager) OpenJPAPersistence.cast(entityManager);
            jpaEntityManager.persist(dto);
        } catch (Exception e) {
            throw new PersistenceException();
        }
    }

    /**
     * Same pattern as saveCoreRequest: the insert is queued now, and any exception is replaced by
     * a bare PersistenceException.
     */
    public void saveCoreResponse(CoreTransferResponse dto) throws PersistenceException {
        try {
            OpenJPAEntityManager jpaEntityManager = (OpenJPAEntityManager) OpenJPAPersistence.cast(entityManager);
            jpaEntityManager.persist(dto);
        } catch (Exception e) {
            throw new PersistenceException();
        }
    }

    /**
     * Same pattern again, for the control response that holds a system's total record count.
     */
    public void saveBookControlResponse(CoreControlResponse dto) throws PersistenceException {
        try {
            OpenJPAEntityManager jpaEntityManager = (OpenJPAEntityManager) OpenJPAPersistence.cast(entityManager);
            jpaEntityManager.persist(dto);
        } catch (Exception e) {
            throw new PersistenceException();
        }
    }
    
    // Doubles single quotes so a value cannot leave its SQL string literal
    private static String escapeSql(String value)
    {
    	// For example, O'Neil becomes O''Neil, and a null stays null.
    	return value == null ? null : value.replace("'", "''");
    }
    
    /**
     * Starts from the base report query that QueryHelper keeps under SrsEJB and CORE_REPORT, then
     * appends the WHERE clause. Request kind 161 gives 'book', 160 gives 'segment' and 159 gives
     * 'contract'. Every filter after that is joined with AND.
     */
    private String createFindRequestQuery(ReportEnquiryDTO reportEnquiryRequestDto)
    {
    	String query = null;
    	StringBuffer reportSql = new StringBuffer();
    	
    	reportSql.append(QueryHelper.getPersistentLayerQuery("SrsEJB", "CORE_REPORT").getQuery());
    	reportSql.append(" WHERE REQ.REQUEST_TYPE = ");
    	if(reportEnquiryRequestDto.getRequestKind().getRequestKind() == 161)
    	{
    		reportSql.append("'book'");	
    	}
    	else if(reportEnquiryRequestDto.getRequestKind().getRequestKind() == 160)
    	{
    		reportSql.append("'segment'");
    	}
    	if(reportEnquiryRequestDto.getRequestKind().getRequestKind() == 159)
    	{
    		reportSql.append("'contract'");
    	}
    	DateUtil.getInstance().getNewDateFormat();
    	// Timestamp.toString gives the JDBC form yyyy-mm-dd hh:mm:ss.fffffffff, which is quoted
    	// and compared with REQUEST_DATE. Both bounds are inclusive.
    	if(reportEnquiryRequestDto.getStartDate() != null)
    	{
    		reportSql.append(" AND ");
    		reportSql.append("REQ.");
    		reportSql.append("REQUEST_DATE");
    		reportSql.append(" >= ");
    		reportSql.append("'");
    		reportSql.append(new Timestamp(reportEnquiryRequestDto.getStartDate().getTime()));
    		reportSql.append("'");    		
    	}
    	
    	if(reportEnquiryRequestDto.getEndDate() != null)
    	{
    		reportSql.append(" AND ");
    		reportSql.append("REQ.");
    		reportSql.append("REQUEST_DATE");
    		reportSql.append(" <= ");
    		reportSql.append("'");
    		reportSql.append(new Timestamp(reportEnquiryRequestDto.getEndDate().getTime()));
    		reportSql.append("'");
    	}
    	
    	// The literal text "null", in any case and with surrounding spaces, is cleared on the
    	// caller's DTO itself. Blank or whitespace-only codes add no filter. The trim is used only
    	// in the checks: " abc " is appended as ' abc '.
    	if((reportEnquiryRequestDto.getFromConsultatCode() != null) && (reportEnquiryRequestDto.getFromConsultatCode().trim().equalsIgnoreCase("null")))
    	{
    		 reportEnquiryRequestDto.setFromConsultatCode(null); 
    	}
   	
    	if((reportEnquiryRequestDto.getFromConsultatCode() != null) && !reportEnquiryRequestDto.getFromConsultatCode().trim().equals(""))
    	{
    		reportSql.append(" AND ");
    		reportSql.append("REQ.");
    		reportSql.append("FROM_CONSULTANT");
    		reportSql.append(" = ");
    		reportSql.append("'");
    		reportSql.append(escapeSql(reportEnquiryRequestDto.getFromConsultatCode()));
    		reportSql.append("'");
    	}
    	
    	// Same normalisation and blank check as the from-consultant code, applied to the
    	// to-consultant code.
    	if((reportEnquiryRequestDto.getToConsultatCode() != null) && reportEnquiryRequestDto.getToConsultatCode().trim().equalsIgnoreCase("null"))
    	{
    		reportEnquiryRequestDto.setToConsultatCode(null);
    	}
    	
    	
    	if((reportEnquiryRequestDto.getToConsultatCode() != null) &&  !reportEnquiryRequestDto.getToConsultatCode().trim().equals(""))
    	{
        	reportSql.append(" AND ");
        	reportSql.append("REQ.");
        	reportSql.append("TO_CONSULTANT");
        	reportSql.append(" = ");
        	reportSql.append("'");
        	reportSql.append(escapeSql(reportEnquiryRequestDto.getToConsultatCode()));
        	reportSql.append("'");
        }
    	
    	// The contact number filters the CONTRACT_NUMBER column, and the literal "null" is cleared
    	// the same way.
    	if((reportEnquiryRequestDto.getContactNumber() != null) && reportEnquiryRequestDto.getContactNumber().trim().equalsIgnoreCase("null"))
    	{
    		reportEnquiryRequestDto.setContactNumber(null);
    	}
    	
    	if((reportEnquiryRequestDto.getContactNumber() != null) && !reportEnquiryRequestDto.getContactNumber().trim().equals(""))
    	{
    		reportSql.append(" AND ");
    		reportSql.append("REQ.");
    		reportSql.append("CONTRACT_NUMBER");
    		reportSql.append(" = ");
    		reportSql.append("'");
    		reportSql.append(escapeSql(reportEnquiryRequestDto.getContactNumber()));
    		reportSql.append("'");
    	}
    	 		
    	// The requester filter uses the user's UacfId. It is added only when the user and a
    	// non-blank id are both present, and there is no "null"-text check here.
    	if((reportEnquiryRequestDto.getUser() != null) && (reportEnquiryRequestDto.getUser().getUacfId() != null) && !reportEnquiryRequestDto.getUser().getUacfId().trim().equals(""))
    	{
    		reportSql.append(" AND ");
    		reportSql.append("REQ.");
    		reportSql.append("REQUESTER");
    		reportSql.append(" = ");
    		reportSql.append("'");
    		reportSql.append(escapeSql(reportEnquiryRequestDto.getUser().getUacfId()));
    		reportSql.append("'");
    	}

    	// Newest requests come first. The trailing space lets the isolation clause follow without
    	// a separator.
    	reportSql.append(" ORDER BY REQ.REQUEST_DATE DESC ");

		// WITH UR asks DB2 for uncommitted-read isolation, so the report does not wait on row
		// locks and may see uncommitted rows.
		reportSql.append("WITH UR");
    	query = reportSql.toString();
    	return query;
    }
    
    /**
     * The aliases requestId, systemName, controlRecord and receivedRecord must match
     * BookControlDto properties. receivedRecord counts CORE_TRANSFER_RESPONSE rows with the same
     * request id and system name. The join keeps only control rows whose request exists.
     */
    private String createFindControlQuery(ReportEnquiryResponseDto reportEnquiryResponseDto)
    {
    	String query = null;
    	StringBuffer bookControlSql = new StringBuffer();
    	
    	bookControlSql.append("SELECT ");
    	bookControlSql.append("CONTROL.REQUEST_ID as requestId,");
    	bookControlSql.append(" CONTROL.SYSTEM_NAME as systemName,");
    	bookControlSql.append("CONTROL.TOTAL_COUNT as controlRecord");
    	bookControlSql.append(",(SELECT COUNT(*) FROM SRS.CORE_TRANSFER_RESPONSE RES WHERE RES.REQUEST_ID=");
    	bookControlSql.append(reportEnquiryResponseDto.getRequestId());
    	bookControlSql.append(" AND RES.SYSTEM_NAME='");
    	bookControlSql.append(escapeSql(reportEnquiryResponseDto.getSystemName()));
    	bookControlSql.append("') AS receivedRecord");
    	bookControlSql.append(" FROM SRS.CORE_CONTROL_RESPONSE CONTROL JOIN SRS.CORE_TRANSFER_REQUEST REQ ON REQ.REQUEST_ID = CONTROL.REQUEST_ID");
    	bookControlSql.append(" WHERE CONTROL.REQUEST_ID=");
    	bookControlSql.append(reportEnquiryResponseDto.getRequestId());
    	bookControlSql.append(" AND CONTROL.SYSTEM_NAME='");
    	bookControlSql.append(escapeSql(reportEnquiryResponseDto.getSystemName()));
    	bookControlSql.append("'");
    	bookControlSql.append(" WITH UR");


    	query = bookControlSql.toString();
    	return query;
    }
    
    /**
     * getResultList failures of type ArgumentException become a bare Exception, and other runtime
     * exceptions pass through unchanged. No rows gives an empty list. Fields not copied below stay
     * at their DTO defaults.
     */
    public List<ReportEnquiryResponseDto> findReport(ReportEnquiryDTO reportEnquiryRequestDto) throws Exception {
    	List<ReportEnquiryResponseDto> resultVo = null;
    	List<ReportEnquiryResponseDto> result = null;
    	
    	result = new ArrayList<ReportEnquiryResponseDto>();
    	
    	OpenJPAEntityManager jpaEntityManager = (OpenJPAEntityManager) OpenJPAPersistence.cast(entityManager);
    	
    	String query = this.createFindRequestQuery(reportEnquiryRequestDto);
    	
    	// setResultClass is an OpenJPA extension, which is why the entity manager and the query
    	// are both cast.
    	OpenJPAQuery jpaQuery = (OpenJPAQuery) jpaEntityManager.createNativeQuery(query);
    	jpaQuery.setResultClass(ReportEnquiryResponseDto.class);
    	
    	try {
			resultVo = (List<ReportEnquiryResponseDto>) jpaQuery.getResultList(); 
		} catch (ArgumentException e) {
			throw new Exception();
		}
		
		for(ReportEnquiryResponseDto dto : resultVo)
		{
			ReportEnquiryResponseDto reportEnquiryResponseDto = new ReportEnquiryResponseDto();
			
			reportEnquiryResponseDto.setAuthorise(dto.getAuthorise());
			reportEnquiryResponseDto.setAuthoriser1(dto.getAuthoriser1());
			reportEnquiryResponseDto.setBranchIndicator(dto.getBranchIndicator());
			
			// The request's contract number wins unless it is null or "0". For "0", the number
			// from the response columns is used instead.
			if((dto.getContractNumber() != null) && !dto.getContractNumber().equals("0"))
			{
				reportEnquiryResponseDto.setContractNumber(dto.getContractNumber());
			}
			else
			{
				reportEnquiryResponseDto.setContractNumber(dto.getContractNumberRes());
			}
			
			reportEnquiryResponseDto.setCreateDate(dto.getCreateDate());
			reportEnquiryResponseDto.setError(dto.getError());
			reportEnquiryResponseDto.setErrorFlag(dto.getErrorFlag());
			reportEnquiryResponseDto.setExecutionDate(dto.getExecutionDate());
			reportEnquiryResponseDto.setFromConsultatCode(dto.getFromConsultatCode());
			reportEnquiryResponseDto.setModifiedDate(dto.getModifiedDate());
			reportEnquiryResponseDto.setRequestDate(dto.getRequestDate());
			reportEnquiryResponseDto.setRequestedDate(dto.getRequestedDate());
			reportEnquiryResponseDto.setRequestId(dto.getRequestId());
			reportEnquiryResponseDto.setRequestor(dto.getRequestor());
			reportEnquiryResponseDto.setSystemName(dto.getSystemName());
			reportEnquiryResponseDto.setToConsultatCode(dto.getToConsultatCode());
			reportEnquiryResponseDto.setTransferType(dto.getTransferType());
			reportEnquiryResponseDto.setFromConsultantStatus(dto.getFromConsultantStatus());
			reportEnquiryResponseDto.setToConsultantStatus(dto.getToConsultantStatus());
			reportEnquiryResponseDto.setPriBiblifeReference(dto.getPriBiblifeReference());

			result.add(reportEnquiryResponseDto);			
		}
		return result;
	}

	/**
	 * A new BookControlDto is always returned, with its fields unset when no row matches. If
	 * several rows match, each loop pass overwrites the DTO, so the last row's values remain.
	 */
	public BookControlDto findBookControlRecord(ReportEnquiryResponseDto reportEnquiryResponseDto) throws Exception {
		List<BookControlDto> resultVo = null;
		BookControlDto result = null;
		result = new BookControlDto();

		OpenJPAEntityManager jpaEntityManager = (OpenJPAEntityManager) OpenJPAPersistence.cast(entityManager);

		String query = this.createFindControlQuery(reportEnquiryResponseDto);

		OpenJPAQuery jpaQuery = (OpenJPAQuery) jpaEntityManager.createNativeQuery(query);
		jpaQuery.setResultClass(BookControlDto.class);

		try {
			resultVo = (List<BookControlDto>) jpaQuery.getResultList();
		} catch (ArgumentException e) {
			throw new Exception();
		}

		for (BookControlDto dto : resultVo)
		{

			result.setRequestId(dto.getRequestId());
			result.setSystemName(dto.getSystemName());
			result.setControlRecord(dto.getControlRecord());
			// A zero control total forces received to 0 even when responses were counted: with a
			// control of 0 and 3 received, the DTO reports 0.
			if(dto.getControlRecord() == 0){
				result.setReceivedRecord(Long.parseLong("0"));
			} else {
				result.setReceivedRecord(dto.getReceivedRecord());
			}
		}
		return result;
	}


}
