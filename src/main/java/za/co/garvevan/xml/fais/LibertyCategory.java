/*
 * Pairs a FAIS category code with its supervision value as two JAXB-bound strings.
 * LibertySupervisions keeps a list of these, one per category.
 */
package za.co.garvevan.xml.fais;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * A FAIS category code and its supervision type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class LibertyCategory
{
	protected String code;

	protected String value;

	public String getCode()
	{
		return code;
	}

	public void setCode(String code)
	{
		this.code = code;
	}

	public String getValue()
	{
		return value;
	}

	public void setValue(String value)
	{
		this.value = value;
	}
}
