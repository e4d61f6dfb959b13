/*
 * JAXB bean for one agreement in the auto-reply response: kind, number, consultant code, status
 * with its reason, and the broker consultants. The scalar fields have getters and setters. The
 * consultant list has only a getter, which creates the list on first call, so callers fill it by
 * adding to the returned list.
 */
package za.co.garvevan.xml.autoreply.response;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * One agreement of an auto-reply response with its broker consultants.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Agreement
{
	protected String agreementKind;

	protected String agreementNr;

	protected String consultantCode;

	protected String status;

	protected String statusReason;

	/**
	 * Has no setter. Under FIELD access JAXB fills this field directly, and Java code adds entries
	 * through the getter.
	 */
	protected List<BrokerConsultantContactDetails> brokerConsultant;

	public String getAgreementKind()
	{
		return agreementKind;
	}

	public void setAgreementKind(String agreementKind)
	{
		this.agreementKind = agreementKind;
	}

	public String getAgreementNr()
	{
		return agreementNr;
	}

	public void setAgreementNr(String agreementNr)
	{
		this.agreementNr = agreementNr;
	}

	public String getConsultantCode()
	{
		return consultantCode;
	}

	public void setConsultantCode(String consultantCode)
	{
		this.consultantCode = consultantCode;
	}

	public String getStatus()
	{
		return status;
	}

	public void setStatus(String status)
	{
		this.status = status;
	}

	public String getStatusReason()
	{
		return statusReason;
	}

	public void setStatusReason(String statusReason)
	{
		this.statusReason = statusReason;
	}

	/**
	 * Live list: callers add to it directly. Created on first use.
	 */
	public List<BrokerConsultantContactDetails> getBrokerConsultant()
	{
		// A null list is replaced by an empty one that is stored in the field, so later calls
		// return the same list and additions persist.
		if (brokerConsultant == null)
		{
			brokerConsultant = new ArrayList<BrokerConsultantContactDetails>();
		}
		return brokerConsultant;
	}
}
