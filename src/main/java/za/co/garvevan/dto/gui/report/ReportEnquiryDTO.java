package za.co.garvevan.dto.gui.report;

import java.io.Serializable;
import java.util.Date;

import za.co.garvevan.interfaces.agreements.requests.RequestKindType;

/**
 * Criteria of a core transfer report enquiry. The request kind picks the transfer type (book,
 * segment or contract); a null date, a null or blank code and a null user each leave that
 * criterion out.
 */
public class ReportEnquiryDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private RequestKindType requestKind;
	private Date startDate;
	private Date endDate;
	private String fromConsultatCode;
	private String toConsultatCode;
	private String contactNumber;
	private ReportEnquiryUserDTO user;

	public RequestKindType getRequestKind() {
		return requestKind;
	}

	public void setRequestKind(RequestKindType requestKind) {
		this.requestKind = requestKind;
	}

	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public String getFromConsultatCode() {
		return fromConsultatCode;
	}

	public void setFromConsultatCode(String fromConsultatCode) {
		this.fromConsultatCode = fromConsultatCode;
	}

	public String getToConsultatCode() {
		return toConsultatCode;
	}

	public void setToConsultatCode(String toConsultatCode) {
		this.toConsultatCode = toConsultatCode;
	}

	public String getContactNumber() {
		return contactNumber;
	}

	public void setContactNumber(String contactNumber) {
		this.contactNumber = contactNumber;
	}

	public ReportEnquiryUserDTO getUser() {
		return user;
	}

	public void setUser(ReportEnquiryUserDTO user) {
		this.user = user;
	}
}
