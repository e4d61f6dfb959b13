package za.co.garvevan.persistence.srs.entity;

import java.sql.Timestamp;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * This class represents the tax process entity to keep track of tax XML generation activity
 * 
 */
@Entity
@Table(name = "taxxmlgeneration", schema="SRS")
public class TaxProcessXMLEntity {

	/**
	 * The id is assigned by the database identity column and stays 0 until the insert is flushed.
	 */
	@Id
	@Column(name = "ID") @GeneratedValue(strategy = GenerationType.IDENTITY)
	private long id;

	@Column(name = "GENERATEDSTARTDATE")
	private Timestamp generatestartdate;

	@Column(name = "PROCESS")
	private String process;

	@Column(name = "STATUS")
	private int status;

	@Column(name = "UACFID")
	private String uacfid;

	@Column(name = "GENERATEENDDATE")
	private Timestamp generateenddate;
	
	/**
	 * A message for the process, truncated when too long
	 */
	@Column(name = "MESSAGE")
	private String message;
	
	@Column(name = "SCHEDULED_JOB")
	private String scheduled;
	
	@Column(name = "FILE_NAME")
	private String fileName;
	
	@Column(name = "AGREEMENT_KIND")
	private String agreementKind;
	
	/**
	 * The counts are nullable wrappers, so callers must handle null before doing arithmetic on
	 * them.
	 */
	@Column(name = "TOTAL_COUNT")
	private Long totalCount;
	
	@Column(name = "CURRENT_COUNT")
	private Long currentCount;
	
	@Column(name = "SENT_COUNT")
	private Long sentCount;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public Timestamp getGenerateenddate() {
		return generateenddate;
	}

	public void setGenerateenddate(Timestamp generateenddate) {
		this.generateenddate = generateenddate;
	}

	public Timestamp getGeneratestartdate() {
		return generatestartdate;
	}

	public void setGeneratestartdate(Timestamp generatestartdate) {
		this.generatestartdate = generatestartdate;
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
	
	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		// Messages longer than 3500 characters are cut to their first 3500 characters. For
		// example, a 5000-character message is stored as 3500 characters, while one of exactly
		// 3500 is kept whole.
		if(message != null && message.length() > 3500){
			message = message.substring(0, 3500);
		}
		this.message = message;
	}
	

	public boolean isScheduled() {
		// SCHEDULED_JOB holds "Y" or "N". The check trims and ignores case, so " y " reads as
		// true, while null or any other text reads as false.
		return ( this.scheduled != null &&  this.scheduled.trim().equalsIgnoreCase("Y"));
	}

	public void setScheduled(boolean scheduled) {
		// This always writes "Y" or "N", so no null is stored once the setter has been called.
		this.scheduled = ((scheduled) ? ("Y") : ("N"));
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	/**
	 * @return the agreementKind
	 */
	public String getAgreementKind() {
		return agreementKind;
	}

	/**
	 * @param agreementKind the agreementKind to set
	 */
	public void setAgreementKind(String agreementKind) {
		this.agreementKind = agreementKind;
	}

	/**
	 * @return the totalCount
	 */
	public Long getTotalCount() {
		return totalCount;
	}

	/**
	 * @param totalCount the totalCount to set
	 */
	public void setTotalCount(Long totalCount) {
		this.totalCount = totalCount;
	}

	/**
	 * @return the currentCount
	 */
	public Long getCurrentCount() {
		return currentCount;
	}

	/**
	 * @param currentCount the currentCount to set
	 */
	public void setCurrentCount(Long currentCount) {
		this.currentCount = currentCount;
	}

	/**
	 * @return the sentCount
	 */
	public Long getSentCount() {
		return sentCount;
	}

	/**
	 * @param sentCount the sentCount to set
	 */
	public void setSentCount(Long sentCount) {
		this.sentCount = sentCount;
	}

	
}
