/*
 * Is the root of the selling status document, bound by JAXB to the libertySellingStatusResponse
 * element. It echoes back the submitted id, its type and the product code. The outcome arrives
 * either as a selling status or as error info. Both fields are held independently and neither is
 * checked, so a caller learns which one arrived by testing each for null.
 */
package za.co.garvevan.xml.fais;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Fit-and-proper selling status response for a submitted id and product code. A failed
 * request carries error info and no selling status.
 */
@XmlRootElement(name = "libertySellingStatusResponse")
@XmlAccessorType(XmlAccessType.FIELD)
public class LibertySellingStatusResponse
{
	protected String idSubmitted;

	protected String typeSubmitted;

	protected String productCode;

	protected LibertySellingStatus sellingStatus;

	/**
	 * This is the FAIS-package error type with state and message, not the auto-reply one of the
	 * same simple name.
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

	public String getTypeSubmitted()
	{
		return typeSubmitted;
	}

	public void setTypeSubmitted(String typeSubmitted)
	{
		this.typeSubmitted = typeSubmitted;
	}

	public String getProductCode()
	{
		return productCode;
	}

	public void setProductCode(String productCode)
	{
		this.productCode = productCode;
	}

	public LibertySellingStatus getSellingStatus()
	{
		return sellingStatus;
	}

	public void setSellingStatus(LibertySellingStatus sellingStatus)
	{
		this.sellingStatus = sellingStatus;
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
