/*
 * JAXB root bean for the libertyApprovedProductListResponse element. It echoes the id, type and
 * source system of the request, then holds either the party's agreement list or the error info.
 * Under FIELD access each field binds as a child element named after the field.
 */
package za.co.garvevan.xml.approvedproductlist;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Approved product list response for a submitted id and source system. A failed request
 * carries error info and no agreement list.
 */
@XmlRootElement(name = "libertyApprovedProductListResponse")
@XmlAccessorType(XmlAccessType.FIELD)
public class LibertyApprovedProductListResponse
{
	/**
	 * Kept as text and not parsed, so any id format round-trips unchanged.
	 */
	protected String idSubmitted;

	protected String sourceSystem;

	protected String typeSubmitted;

	/**
	 * Null on a failed request, so check errorInfo before walking the agreements.
	 */
	protected LibertyAgreementList agreementList;

	/**
	 * Filled only on failure; callers test it for null to tell success from error.
	 */
	protected LibertyErrorInfo errorInfo;

	public String getIdSubmitted()
	{
		return idSubmitted;
	}

	public void setIdSubmitted(String idSubmitted)
	{
		this.idSubmitted = idSubmitted;
	}

	public String getSourceSystem()
	{
		return sourceSystem;
	}

	public void setSourceSystem(String sourceSystem)
	{
		this.sourceSystem = sourceSystem;
	}

	public String getTypeSubmitted()
	{
		return typeSubmitted;
	}

	public void setTypeSubmitted(String typeSubmitted)
	{
		this.typeSubmitted = typeSubmitted;
	}

	public LibertyAgreementList getAgreementList()
	{
		return agreementList;
	}

	public void setAgreementList(LibertyAgreementList agreementList)
	{
		this.agreementList = agreementList;
	}

	public LibertyErrorInfo getErrorInfo()
	{
		return errorInfo;
	}

	public void setErrorInfo(LibertyErrorInfo errorInfo)
	{
		this.errorInfo = errorInfo;
	}
}
