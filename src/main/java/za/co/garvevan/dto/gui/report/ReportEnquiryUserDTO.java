package za.co.garvevan.dto.gui.report;

import java.io.Serializable;

/**
 * The user a report enquiry is made for. A non-blank UACF id limits the report to the requests
 * that user made.
 */
public class ReportEnquiryUserDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String uacfId;

	public String getUacfId() {
		return uacfId;
	}

	public void setUacfId(String uacfId) {
		this.uacfId = uacfId;
	}
}
