/*
 * JPA entity for one row of SRS.CORE_CONTROL_RESPONSE, holding a system name, a total count, an
 * error flag and message, and a creation time recorded against a transfer request. The REQUEST_ID
 * column is mapped twice. requestId is the writable copy, and coreTransferRequest is a read-only
 * many-to-one view of the same column.
 */
package za.co.garvevan.persistence.core.entity;

import java.io.Serializable;
import java.sql.Timestamp;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "CORE_CONTROL_RESPONSE", schema = "SRS")
public class CoreControlResponse implements Serializable
{
	public Long getId()
	{
		return this.id;
	}

	public void setId(Long id)
	{
		this.id = id;
	}

	
	public CoreTransferRequest getCoreTransferRequest() {
		return coreTransferRequest;
	}

	/**
	 * Changes only the in-memory link. The join column is neither insertable nor updatable, so the
	 * stored REQUEST_ID always comes from setRequestId.
	 */
	public void setCoreTransferRequest(CoreTransferRequest coreTransferRequest) {
		this.coreTransferRequest = coreTransferRequest;
	}

	public Long getRequestId()
	{
		return this.requestId;
	}

	public void setRequestId(Long requestId)
	{
		this.requestId = requestId;
	}

	public String getSystemName()
	{
		return this.systemName;
	}

	public void setSystemName(String systemName)
	{
		this.systemName = systemName;
	}

	public String getTotalCount()
	{
		return this.totalCount;
	}

	public void setTotalCount(String totalCount)
	{
		this.totalCount = totalCount;
	}

	public String getErrorFlag()
	{
		return this.errorFlag;
	}

	public void setErrorFlag(String errorFlag)
	{
		this.errorFlag = errorFlag;
	}

	public String getErrorMessage()
	{
		return this.errorMessage;
	}

	public void setErrorMessage(String errorMessage)
	{
		this.errorMessage = errorMessage;
	}

	public Timestamp getTimeCrated()
	{
		return this.timeCrated;
	}

	public void setTimeCrated(Timestamp timeCrated)
	{
		this.timeCrated = timeCrated;
	}

	/**
	 * The database identity column assigns this on insert, so it stays null on a new instance
	 * until it is persisted and flushed.
	 */
	@Id
	@Column(name = "ID")
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;

    /**
     * This is the field that actually writes REQUEST_ID, and it should match the request the
     * association points at.
     */
    @Column(name = "REQUEST_ID")
    private Long requestId;

    @Column(name = "SYSTEM_NAME")
    private String systemName;

    @Column(name = "TOTAL_COUNT")
    private String totalCount;

    @Column(name = "ERROR_FLAG")
    private String errorFlag;
    
    
    @Column(name = "ERROR_MESSAGE")
    private String errorMessage;    

    /**
     * Nothing here fills this timestamp, so callers set it before saving.
     */
    @Column(name = "TIME_CREATED")
    private Timestamp timeCrated;
   
    @ManyToOne
    @JoinColumn(name = "REQUEST_ID", referencedColumnName = "REQUEST_ID", insertable = false, updatable = false)
    private CoreTransferRequest coreTransferRequest;
    
}
