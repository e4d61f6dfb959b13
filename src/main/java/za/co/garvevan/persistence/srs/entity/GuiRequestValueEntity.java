/*
 * JPA entity for SRS.GUIREQUEST_VALUE that stores one request value as text together with a type
 * tag. It is linked to its request instance by a many-to-one join, and its id comes from the
 * database on insert.
 */
package za.co.garvevan.persistence.srs.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * One value of a request instance, held as text together with its GuiRequestValueType. This side
 * owns INSTANCE_ID, the column behind GuiRequestInstanceEntity.valueList.
 */
@Entity
@Table(name = "GUIREQUEST_VALUE", schema = "SRS")
public class GuiRequestValueEntity implements Serializable {
	private static final long serialVersionUID = 1L;

	public GuiRequestValueEntity() {
	}

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID")
	private long id;

	/**
	 * setRequestInstance is what fills INSTANCE_ID, so a value that is added only to the
	 * instance's list is stored without that link.
	 */
	@ManyToOne
	@JoinColumn(name = "INSTANCE_ID")
	private GuiRequestInstanceEntity requestInstance;

	/**
	 * EnumType.STRING stores the constant's name, so renaming a GuiRequestValueType constant
	 * breaks rows already stored, while reordering the constants does not.
	 */
	@Column(name = "VALUE_TYPE")
	@Enumerated(EnumType.STRING)
	private GuiRequestValueType valueType;

	/**
	 * Values of every type are stored as text here, and converting them by valueType is left to
	 * the code that reads them.
	 */
	@Column(name = "STRING_VALUE")
	private String value;

	public long getId() {
		return id;
	}

	public GuiRequestInstanceEntity getRequestInstance() {
		return requestInstance;
	}

	public void setRequestInstance(GuiRequestInstanceEntity requestInstance) {
		this.requestInstance = requestInstance;
	}

	public GuiRequestValueType getValueType() {
		return valueType;
	}

	public void setValueType(GuiRequestValueType valueType) {
		this.valueType = valueType;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
