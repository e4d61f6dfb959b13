/*
 * Checks the core-transfer bean against the shared database. Transfer requests, their per-system
 * responses and control totals are stored through the bean or by raw SQL. They are then read back
 * as book-control counts and as report lists filtered by kind, consultant, user and start date.
 * bean() fetches the container bean on every call instead of caching it. findBookControlRecord is
 * keyed by the request id and system name set on the DTO that control builds.
 */
package za.co.garvevan.persistence.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.sql.Timestamp;
import java.util.List;

import org.junit.Test;

import za.co.garvevan.TestRows;
import za.co.garvevan.dto.gui.report.ReportEnquiryDTO;
import za.co.garvevan.dto.gui.report.ReportEnquiryUserDTO;
import za.co.garvevan.dto.report.BookControlDto;
import za.co.garvevan.dto.report.ReportEnquiryResponseDto;
import za.co.garvevan.interfaces.agreements.requests.RequestKindType;
import za.co.garvevan.persistence.core.entity.CoreControlResponse;
import za.co.garvevan.persistence.core.entity.CoreTransferRequest;
import za.co.garvevan.persistence.core.entity.CoreTransferResponse;
import za.co.garvevan.persistence.srs.SrsTests;

/**
 * Core transfer audit store (J3) and report enquiry (J4), through the running container.
 */
public class CoreJobsTest {

	private static ICoreEntityManager bean() {
		return SrsTests.bean(ICoreEntityManager.class);
	}

	/**
	 * Builds the lookup key; only the request id and system name are set.
	 */
	private static ReportEnquiryResponseDto control(long requestId, String system) {
		ReportEnquiryResponseDto dto = new ReportEnquiryResponseDto();
		dto.setRequestId(requestId);
		dto.setSystemName(system);
		return dto;
	}

	@Test
	public void transfersAreStoredAndCountedAgainstTheirControlTotals() throws Exception {
		CoreTransferRequest request = new CoreTransferRequest();
		request.setRequestId(62001L);
		request.setRequestType("book");
		request.setRequester("U62001");
		request.setRequestDate(new Timestamp(System.currentTimeMillis()));
		bean().saveCoreRequest(request);
		// Two responses are stored against a control total of "3", so the received and control
		// counts differ.
		for (int i = 0; i < 2; i++) {
			CoreTransferResponse response = new CoreTransferResponse();
			response.setCoreTransferRequest(request);
			response.setSystemName("SYS");
			bean().saveCoreResponse(response);
		}
		CoreControlResponse control = new CoreControlResponse();
		control.setCoreTransferRequest(request);
		control.setRequestId(62001L);
		control.setSystemName("SYS");
		// Set as a string but read back as the Long 3.
		control.setTotalCount("3");
		bean().saveBookControlResponse(control);

		BookControlDto book = bean().findBookControlRecord(control(62001L, "SYS"));
		assertEquals(Long.valueOf(62001L), book.getRequestId());
		assertEquals(Long.valueOf(3L), book.getControlRecord());
		assertEquals(Long.valueOf(2L), book.getReceivedRecord());
		// With no control row for system OTHER, the result is a DTO whose request id is null, not
		// a null DTO.
		assertNull(bean().findBookControlRecord(control(62001L, "OTHER")).getRequestId());
	}

	@Test
	public void controlTotalOfZeroReportsNothingReceived() throws Exception {
		// A control total of zero, with one response row stored anyway.
		TestRows.sql("INSERT INTO SRS.CORE_TRANSFER_REQUEST (REQUEST_ID, REQUEST_TYPE) VALUES (62002, 'book')",
				"INSERT INTO SRS.CORE_CONTROL_RESPONSE (REQUEST_ID, SYSTEM_NAME, TOTAL_COUNT) VALUES (62002, 'SYS', 0)",
				"INSERT INTO SRS.CORE_TRANSFER_RESPONSE (REQUEST_ID, SYSTEM_NAME) VALUES (62002, 'SYS')");
		// With a zero total the received count reads 0 even though a response exists.
		assertEquals(Long.valueOf(0L), bean().findBookControlRecord(control(62002L, "SYS")).getReceivedRecord());
	}

	@Test
	public void reportListsRequestsOfTheKindWithTheResponseContractNumber() throws Exception {
		// Request 62011 is a contract request whose own contract number is '0' and whose response
		// carries 12345; 62012 is a segment request with no response row.
		TestRows.sql("INSERT INTO SRS.CORE_TRANSFER_REQUEST (REQUEST_ID, REQUEST_TYPE, CONTRACT_NUMBER, FROM_CONSULTANT, REQUESTER, REQUEST_DATE)"
				+ " VALUES (62011, 'contract', '0', 'C62011', 'U62011', CURRENT_TIMESTAMP)",
				"INSERT INTO SRS.CORE_TRANSFER_RESPONSE (REQUEST_ID, SYSTEM_NAME, CONTRACT_NUMBER) VALUES (62011, 'SYS', '12345')",
				"INSERT INTO SRS.CORE_TRANSFER_REQUEST (REQUEST_ID, REQUEST_TYPE, CONTRACT_NUMBER, FROM_CONSULTANT, REQUESTER)"
						+ " VALUES (62012, 'segment', '777', 'C62011', 'U62011')");
		ReportEnquiryDTO enquiry = new ReportEnquiryDTO();
		enquiry.setRequestKind(RequestKindType.CONTRACT_REPORT);
		enquiry.setFromConsultatCode("C62011");
		// The literal string "null" is given as the to-consultant code; after findReport the field
		// reads as null.
		enquiry.setToConsultatCode("null");
		ReportEnquiryUserDTO user = new ReportEnquiryUserDTO();
		user.setUacfId("U62011");
		enquiry.setUser(user);

		List<ReportEnquiryResponseDto> report = bean().findReport(enquiry);
		assertEquals(1, report.size());
		// The contract number comes from the response row, not the request's '0'.
		assertEquals("12345", report.get(0).getContractNumber());
		assertEquals("SYS", report.get(0).getSystemName());
		assertNull(enquiry.getToConsultatCode());
		enquiry.setRequestKind(RequestKindType.SEGMENT_REPORT);
		// The segment request appears even without a response row, carrying the request's own
		// number.
		assertEquals("777", bean().findReport(enquiry).get(0).getContractNumber());
		// A start date one day ahead excludes both requests.
		enquiry.setStartDate(new Timestamp(System.currentTimeMillis() + 86400000L));
		assertTrue(bean().findReport(enquiry).isEmpty());
	}
}
