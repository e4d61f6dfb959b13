/*
 * Maps one response row in the SRS schema, linked many-to-one to its CoreTransferRequest so
 * several responses can belong to one request. Callers build a response, set the request and the
 * text fields, and persist it. id has no setter and reads null until the database fills it on
 * insert.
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

/**
 * Row in SRS.CORE_TRANSFER_RESPONSE: one system's answer to a core transfer request. The ID is
 * assigned by the database identity column on insert, and coreTransferRequest writes REQUEST_ID.
 */
@Entity
@Table(name = "CORE_TRANSFER_RESPONSE", schema = "SRS")
public class CoreTransferResponse implements Serializable
{
	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "ID")
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;

	/**
	 * REQUEST_ID here holds the value of the request's REQUEST_ID column; a null request writes
	 * null there.
	 */
	@ManyToOne
	@JoinColumn(name = "REQUEST_ID", referencedColumnName = "REQUEST_ID")
	private CoreTransferRequest coreTransferRequest;

	@Column(name = "SYSTEM_NAME")
	private String systemName;

	@Column(name = "CONTRACT_NUMBER")
	private String contractNumber;

	/**
	 * errorFlag is free text; nothing in this class limits its values.
	 */
	@Column(name = "ERROR_FLAG")
	private String errorFlag;

	@Column(name = "ERROR_MESSAGE")
	private String errorMessage;

	@Column(name = "TIME_CREATED")
	private Timestamp timeCreated;

	public Long getId()
	{
		return this.id;
	}

	public CoreTransferRequest getCoreTransferRequest()
	{
		return this.coreTransferRequest;
	}

	public void setCoreTransferRequest(CoreTransferRequest coreTransferRequest)
	{
		this.coreTransferRequest = coreTransferRequest;
	}

	public String getSystemName()
	{
		return this.systemName;
	}

	public void setSystemName(String systemName)
	{
		this.systemName = systemName;
	}

	public String getContractNumber()
	{
		return this.contractNumber;
	}

	public void setContractNumber(String contractNumber)
	{
		this.contractNumber = contractNumber;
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

	public Timestamp getTimeCreated()
	{
		return this.timeCreated;
	}

	public void setTimeCreated(Timestamp timeCreated)
	{
		this.timeCreated = timeCreated;
	}
}
