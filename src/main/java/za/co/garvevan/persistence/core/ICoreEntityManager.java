/*
 * Local EJB view through which callers in the same application reach the core transfer store;
 * CoreEntityManager is the implementation shown.
 */
package za.co.garvevan.persistence.core;

import java.util.List;

import javax.ejb.Local;
import javax.persistence.PersistenceException;

import za.co.garvevan.dto.gui.report.ReportEnquiryDTO;
import za.co.garvevan.dto.report.BookControlDto;
import za.co.garvevan.dto.report.ReportEnquiryResponseDto;
import za.co.garvevan.persistence.core.entity.CoreControlResponse;
import za.co.garvevan.persistence.core.entity.CoreTransferRequest;
import za.co.garvevan.persistence.core.entity.CoreTransferResponse;

@Local
public interface ICoreEntityManager {
	
	/**
	 * The report methods declare a plain Exception.
	 */
	public List<ReportEnquiryResponseDto> findReport(ReportEnquiryDTO reportEnquiryRequestDto) throws Exception;
	public BookControlDto findBookControlRecord(ReportEnquiryResponseDto reportEnquiryResponseDto) throws Exception;
	/**
	 * The save methods declare PersistenceException and queue inserts in the caller's transaction.
	 */
	public void saveCoreRequest(CoreTransferRequest dto) throws PersistenceException;	
	public void saveCoreResponse(CoreTransferResponse dto) throws PersistenceException;	
	public void saveBookControlResponse(CoreControlResponse dto) throws PersistenceException;	
}
