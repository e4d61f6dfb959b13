/*
 * Records the outcome of one check as a pass flag, a reason text and a warning text, plus two
 * flags for whether the check applies to new business and to servicing. The flags are primitive
 * booleans, so a missing element leaves them false rather than null. The warning message has no
 * getter, but it is still bound through its field.
 */
package za.co.garvevan.xml.fais;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * One check: its result with reason and warning, and whether it counts for new business and
 * for servicing.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class LibertyCheck
{
	protected boolean result;

	protected String resultReason;

	protected String warningMessage;

	protected boolean newBusinessApplicable;

	protected boolean servicingApplicable;

	public boolean getResult()
	{
		return result;
	}

	public void setResult(boolean result)
	{
		this.result = result;
	}

	public String getResultReason()
	{
		return resultReason;
	}

	public void setResultReason(String resultReason)
	{
		this.resultReason = resultReason;
	}

	public void setWarningMessage(String warningMessage)
	{
		this.warningMessage = warningMessage;
	}

	public boolean isNewBusinessApplicable()
	{
		return newBusinessApplicable;
	}

	public void setNewBusinessApplicable(boolean newBusinessApplicable)
	{
		this.newBusinessApplicable = newBusinessApplicable;
	}

	public boolean isServicingApplicable()
	{
		return servicingApplicable;
	}

	public void setServicingApplicable(boolean servicingApplicable)
	{
		this.servicingApplicable = servicingApplicable;
	}
}
