/*
 * Groups the four FAIS checks of a selling status (advice, intermediary, adviser licence and FSP
 * licence), each as its own LibertyCheck, together with the category supervisions and the FSP
 * licence number. JAXB binds every field as a child element named after the field. The two licence
 * checks are therefore told apart only by the names licenceCheckAdviser and licenceCheckFSP. Any
 * nested part is null when its element is absent.
 */
package za.co.garvevan.xml.fais;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * The FAIS checks of a selling status with the category supervisions and the FSP licence number.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class LibertyFAIS
{
	protected LibertyCheck adviceCheck;

	protected LibertyCheck intermediaryCheck;

	protected LibertyCheck licenceCheckAdviser;

	protected LibertyCheck licenceCheckFSP;

	/**
	 * Wraps the per-category supervision list. Its getCategory returns null until a list is set or
	 * unmarshalled.
	 */
	protected LibertySupervisions supervisionDetails;

	protected String fspFaisLicenceNumber;

	public LibertyCheck getAdviceCheck()
	{
		return adviceCheck;
	}

	public void setAdviceCheck(LibertyCheck adviceCheck)
	{
		this.adviceCheck = adviceCheck;
	}

	public LibertyCheck getIntermediaryCheck()
	{
		return intermediaryCheck;
	}

	public void setIntermediaryCheck(LibertyCheck intermediaryCheck)
	{
		this.intermediaryCheck = intermediaryCheck;
	}

	public LibertyCheck getLicenceCheckAdviser()
	{
		return licenceCheckAdviser;
	}

	public void setLicenceCheckAdviser(LibertyCheck licenceCheckAdviser)
	{
		this.licenceCheckAdviser = licenceCheckAdviser;
	}

	public LibertyCheck getLicenceCheckFSP()
	{
		return licenceCheckFSP;
	}

	public void setLicenceCheckFSP(LibertyCheck licenceCheckFSP)
	{
		this.licenceCheckFSP = licenceCheckFSP;
	}

	public LibertySupervisions getSupervisionDetails()
	{
		return supervisionDetails;
	}

	public void setSupervisionDetails(LibertySupervisions supervisionDetails)
	{
		this.supervisionDetails = supervisionDetails;
	}

	public String getFspFaisLicenceNumber()
	{
		return fspFaisLicenceNumber;
	}

	public void setFspFaisLicenceNumber(String fspFaisLicenceNumber)
	{
		this.fspFaisLicenceNumber = fspFaisLicenceNumber;
	}
}
