/*
 * Holds one logged run as a mutable serializable bean. It keeps the run's id, start and end
 * timestamps, process name, status code, user, file name, message, schedule flag, agreement kind
 * and three progress counts.
 */
package za.co.garvevan.dto.taxxml;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * One run of the tax XML generation process as shown in its log.
 */
public class TaxLogDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private long id;
	/**
	 * java.sql.Timestamp keeps nanoseconds, and its equals returns false for a plain Date of the
	 * same instant, so compare with getTime or compareTo. The bean properties are
	 * generatestartdate and generateenddate, all lower case.
	 */
	private Timestamp generatestartdate;
	private Timestamp generateenddate;
	private String process;
	/**
	 * Status is a primitive int code that reads 0 until set; nothing here checks its value.
	 */
	private int status;
	/**
	 * The bean property is uacfid in lower case, unlike uacfId in the security and report user
	 * beans, so copying by property name will not pair them.
	 */
	private String uacfid;
	private String fileName;
	private String message;
	private boolean scheduled;
	private String agreementKind;
	/**
	 * The counts are boxed Long and stay null until set, so unbox them only after a null check,
	 * for example before dividing currentCount by totalCount.
	 */
	private Long totalCount;
	private Long currentCount;
	private Long sentCount;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public Timestamp getGeneratestartdate() {
		return generatestartdate;
	}

	public void setGeneratestartdate(Timestamp generatestartdate) {
		this.generatestartdate = generatestartdate;
	}

	public Timestamp getGenerateenddate() {
		return generateenddate;
	}

	public void setGenerateenddate(Timestamp generateenddate) {
		this.generateenddate = generateenddate;
	}

	public String getProcess() {
		return process;
	}

	public void setProcess(String process) {
		this.process = process;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getUacfid() {
		return uacfid;
	}

	public void setUacfid(String uacfid) {
		this.uacfid = uacfid;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public boolean isScheduled() {
		return scheduled;
	}

	public void setScheduled(boolean scheduled) {
		this.scheduled = scheduled;
	}

	public String getAgreementKind() {
		return agreementKind;
	}

	public void setAgreementKind(String agreementKind) {
		this.agreementKind = agreementKind;
	}

	public Long getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(Long totalCount) {
		this.totalCount = totalCount;
	}

	public Long getCurrentCount() {
		return currentCount;
	}

	public void setCurrentCount(Long currentCount) {
		this.currentCount = currentCount;
	}

	public Long getSentCount() {
		return sentCount;
	}

	public void setSentCount(Long sentCount) {
		this.sentCount = sentCount;
	}
}
