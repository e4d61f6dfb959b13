/*
 * JAXB bean for the party part of the answer: its name, its oid kept as text, and its agreements.
 */
package za.co.garvevan.xml.approvedproductlist;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * The party and its active agreements.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class LibertyAgreementList
{
	protected String partyName;

	protected String partyOid;

	/**
	 * Each agreement appears as a repeated agreement element with no wrapper. The field stays null
	 * when none appear, because the getter does not create a list.
	 */
	@XmlElement(name = "agreement")
	protected List<LibertyAgreement> agreementList;

	public String getPartyName()
	{
		return partyName;
	}

	public void setPartyName(String partyName)
	{
		this.partyName = partyName;
	}

	public String getPartyOid()
	{
		return partyOid;
	}

	public void setPartyOid(String partyOid)
	{
		this.partyOid = partyOid;
	}

	public List<LibertyAgreement> getAgreementList()
	{
		return agreementList;
	}

	public void setAgreementList(List<LibertyAgreement> agreementList)
	{
		this.agreementList = agreementList;
	}
}
