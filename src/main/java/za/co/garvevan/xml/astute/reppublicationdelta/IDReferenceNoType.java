package za.co.garvevan.xml.astute.reppublicationdelta;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * An identity reference number of the rep publication delta feed: the number as element content
 * and its kind in the IDType attribute.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IDReferenceNoType", propOrder = { "content" })
public class IDReferenceNoType {

	@XmlValue
	protected String content;
	@XmlAttribute(name = "IDType")
	protected String idType;

	public String getContent() {
		return content;
	}

	public void setContent(String value) {
		this.content = value;
	}

	public String getIDType() {
		return idType;
	}

	public void setIDType(String value) {
		this.idType = value;
	}
}
