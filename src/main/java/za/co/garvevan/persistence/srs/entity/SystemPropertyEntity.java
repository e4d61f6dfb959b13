/*
 * JPA entity for one row of SRS.SYSTEM_PROPERTY: a fixed id, the property name as an enum, and its
 * value as text. Only the value has accessors; JPA reads and writes the id and name through the
 * fields.
 */
package za.co.garvevan.persistence.srs.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * One system property: its SystemPropertyValueType and its value as text, which the type
 * converts.
 */
@Entity
@Table(name = "SYSTEM_PROPERTY", schema = "SRS")
public class SystemPropertyEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "ID")
	private long id;

	/**
	 * Stored by constant name, so renaming a constant leaves rows holding the old name unreadable.
	 */
	@Column(name = "PROPERTY_NAME")
	@Enumerated(EnumType.STRING)
	private SystemPropertyValueType propertyName;

	@Column(name = "PROPERTY_VALUE")
	private String value;

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
