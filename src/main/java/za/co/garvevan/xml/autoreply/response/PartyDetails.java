/*
 * Carries the adviser, FSP, branch and manager names of an auto-reply response, plus a list of
 * personal assistants, all bound by JAXB through the fields. Because binding reads the fields, the
 * fields that have only a setter are still written to and read from the XML. The contracted start
 * date is kept as plain text and is not parsed as a date.
 */
package za.co.garvevan.xml.autoreply.response;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Adviser, FSP, branch and personal assistant details of an auto-reply response.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class PartyDetails
{
	protected String faName;

	protected String faSurname;

	protected String fspName;

	protected String fspNumber;

	protected String branchName;

	protected String faManagerName;

	protected String faManagerSurname;

	protected String contractedStartDate;

	protected List<PersonalAssistantContactDetails> personalAssistant;

	public String getFaName()
	{
		return faName;
	}

	public void setFaName(String faName)
	{
		this.faName = faName;
	}

	public void setFaSurname(String faSurname)
	{
		this.faSurname = faSurname;
	}

	public void setFspName(String fspName)
	{
		this.fspName = fspName;
	}

	public String getFspNumber()
	{
		return fspNumber;
	}

	public void setFspNumber(String fspNumber)
	{
		this.fspNumber = fspNumber;
	}

	public String getBranchName()
	{
		return branchName;
	}

	public void setBranchName(String branchName)
	{
		this.branchName = branchName;
	}

	public void setFaManagerName(String faManagerName)
	{
		this.faManagerName = faManagerName;
	}

	public void setFaManagerSurname(String faManagerSurname)
	{
		this.faManagerSurname = faManagerSurname;
	}

	public void setContractedStartDate(String contractedStartDate)
	{
		this.contractedStartDate = contractedStartDate;
	}

	/**
	 * Live list: callers add to it directly. Created on first use.
	 */
	public List<PersonalAssistantContactDetails> getPersonalAssistant()
	{
		// The list is created on the first call, so callers never get null, and whatever they add
		// to the returned list is what gets marshalled. An empty list produces no
		// personalAssistant elements.
		if (personalAssistant == null)
		{
			personalAssistant = new ArrayList<PersonalAssistantContactDetails>();
		}
		return personalAssistant;
	}
}
