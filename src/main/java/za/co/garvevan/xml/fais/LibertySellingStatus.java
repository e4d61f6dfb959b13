/*
 * Carries the product accreditation, regulatory exams and CPD checks, the FAIS block, and two
 * overall flags: servicing status and new business status. Nothing in this class derives the
 * overall flags from the checks; they are bound exactly as they arrive in the XML. Being primitive
 * booleans, they read false when their elements are missing.
 */
package za.co.garvevan.xml.fais;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * The checks of a selling status and the servicing and new business statuses they give.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class LibertySellingStatus
{
	protected LibertyCheck productAccreditationCheck;

	protected LibertyCheck regulatoryExamsCheck;

	protected LibertyCheck cpdCheck;

	/**
	 * The explicit name maps this field to an upper-case FAIS element. Without it, JAXB would look
	 * for an element named fais, and this block would stay null when unmarshalled.
	 */
	@XmlElement(name = "FAIS")
	protected LibertyFAIS fais;

	protected boolean servicingStatus;

	protected boolean newBusinessStatus;

	public LibertyCheck getProductAccreditationCheck()
	{
		return productAccreditationCheck;
	}

	public void setProductAccreditationCheck(LibertyCheck productAccreditationCheck)
	{
		this.productAccreditationCheck = productAccreditationCheck;
	}

	public LibertyCheck getRegulatoryExamsCheck()
	{
		return regulatoryExamsCheck;
	}

	public void setRegulatoryExamsCheck(LibertyCheck regulatoryExamsCheck)
	{
		this.regulatoryExamsCheck = regulatoryExamsCheck;
	}

	public LibertyCheck getCpdCheck()
	{
		return cpdCheck;
	}

	public void setCpdCheck(LibertyCheck cpdCheck)
	{
		this.cpdCheck = cpdCheck;
	}

	public LibertyFAIS getFAIS()
	{
		return fais;
	}

	public void setFAIS(LibertyFAIS fais)
	{
		this.fais = fais;
	}

	public boolean getServicingStatus()
	{
		return servicingStatus;
	}

	public void setServicingStatus(boolean servicingStatus)
	{
		this.servicingStatus = servicingStatus;
	}

	public boolean getNewBusinessStatus()
	{
		return newBusinessStatus;
	}

	public void setNewBusinessStatus(boolean newBusinessStatus)
	{
		this.newBusinessStatus = newBusinessStatus;
	}
}
