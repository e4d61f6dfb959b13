/*
 * JAXB bean for one agreement in an approved product list answer: its kind, consultant code, SRS
 * id and the nested list of approved product codes. Under FIELD access JAXB reads and writes the
 * protected fields directly, so the accessors serve Java callers only.
 */
package za.co.garvevan.xml.approvedproductlist;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * An active agreement with its approved products.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class LibertyAgreement
{
	protected String agreementKind;

	protected String consultantCode;

	protected String srsId;

	/**
	 * Nested element that holds the product codes; null when it is absent.
	 */
	protected LibertyApprovedProductList approvedProductList;

	public String getAgreementKind()
	{
		return agreementKind;
	}

	public void setAgreementKind(String agreementKind)
	{
		this.agreementKind = agreementKind;
	}

	public String getConsultantCode()
	{
		return consultantCode;
	}

	public void setConsultantCode(String consultantCode)
	{
		this.consultantCode = consultantCode;
	}

	public String getSrsId()
	{
		return srsId;
	}

	public void setSrsId(String srsId)
	{
		this.srsId = srsId;
	}

	public LibertyApprovedProductList getApprovedProductList()
	{
		return approvedProductList;
	}

	public void setApprovedProductList(LibertyApprovedProductList approvedProductList)
	{
		this.approvedProductList = approvedProductList;
	}
}
