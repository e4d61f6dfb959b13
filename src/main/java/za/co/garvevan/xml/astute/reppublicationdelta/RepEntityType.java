package za.co.garvevan.xml.astute.reppublicationdelta;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A rep, key individual or sole proprietor of the rep publication delta feed, identified by its
 * ID reference number.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RepEntityType", propOrder = { "idReferenceNo" })
public class RepEntityType {

	@XmlElement(name = "IDReferenceNo")
	protected IDReferenceNoType idReferenceNo;

	public IDReferenceNoType getIDReferenceNo() {
		return idReferenceNo;
	}

	public void setIDReferenceNo(IDReferenceNoType value) {
		this.idReferenceNo = value;
	}
}
