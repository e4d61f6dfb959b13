package za.co.garvevan.xml.autoreply.response;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * The agreements of an auto-reply response.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Agreements
{
	protected List<Agreement> agreement;

	/**
	 * Live list: callers add to it directly. Created on first use.
	 */
	public List<Agreement> getAgreement()
	{
		if (agreement == null)
		{
			agreement = new ArrayList<Agreement>();
		}
		return agreement;
	}
}
