/*
 * JAXB root bean for the autoRepliesResp element. It echoes the id, type and client reference of
 * the lookup, then holds the agreements, the adviser's contact details, the party details and the
 * error info. Each part is a nested element that is left null when absent; unlike the list inside
 * Agreements, nothing here is created on demand.
 */
package za.co.garvevan.xml.autoreply.response;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Auto-reply response: the agreements found for the submitted id, the adviser's contact
 * details and party details, and error info when some details were missing.
 */
@XmlRootElement(name = "autoRepliesResp")
@XmlAccessorType(XmlAccessType.FIELD)
public class AutoRepliesResp
{
	protected String id;

	protected String type;

	protected String clientRef;

	/**
	 * The wrapper creates its list on demand, but this field itself may be null, so check it
	 * before calling getAgreement.
	 */
	protected Agreements agreements;

	protected AdviserContactDetails adviserContactDetails;

	protected PartyDetails partyDetails;

	/**
	 * The unqualified type resolves within this package, not to the approved product list's error
	 * class.
	 */
	protected LibertyErrorInfo errorInfo;

	public String getId()
	{
		return id;
	}

	public void setId(String id)
	{
		this.id = id;
	}

	public String getType()
	{
		return type;
	}

	public void setType(String type)
	{
		this.type = type;
	}

	public String getClientRef()
	{
		return clientRef;
	}

	public void setClientRef(String clientRef)
	{
		this.clientRef = clientRef;
	}

	public Agreements getAgreements()
	{
		return agreements;
	}

	public void setAgreements(Agreements agreements)
	{
		this.agreements = agreements;
	}

	public AdviserContactDetails getAdviserContactDetails()
	{
		return adviserContactDetails;
	}

	public void setAdviserContactDetails(AdviserContactDetails adviserContactDetails)
	{
		this.adviserContactDetails = adviserContactDetails;
	}

	public PartyDetails getPartyDetails()
	{
		return partyDetails;
	}

	public void setPartyDetails(PartyDetails partyDetails)
	{
		this.partyDetails = partyDetails;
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
