package za.co.garvevan.dto.report;

import java.io.Serializable;

/**
 * Control totals of one system for a core transfer request: the count the system reported
 * (controlRecord) and the count of responses received (receivedRecord).
 */
public class BookControlDto implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long requestId;
	private String systemName;
	private Long controlRecord;
	private Long receivedRecord;

	public Long getRequestId() {
		return requestId;
	}

	public void setRequestId(Long requestId) {
		this.requestId = requestId;
	}

	public String getSystemName() {
		return systemName;
	}

	public void setSystemName(String systemName) {
		this.systemName = systemName;
	}

	public Long getControlRecord() {
		return controlRecord;
	}

	public void setControlRecord(Long controlRecord) {
		this.controlRecord = controlRecord;
	}

	public Long getReceivedRecord() {
		return receivedRecord;
	}

	public void setReceivedRecord(Long receivedRecord) {
		this.receivedRecord = receivedRecord;
	}
}
