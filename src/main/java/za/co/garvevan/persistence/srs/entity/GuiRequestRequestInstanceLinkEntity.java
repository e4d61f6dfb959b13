/*
 * Persists in SRS.GUIREQUEST_REQUESTINSTANCE_LINK a row that ties one GuiRequestRequestEntity to
 * one GuiRequestInstanceEntity and tags the link with a request type. That type is stored as a
 * single character and is exposed as a GuiRequestImageTypeEntity through that type's char
 * conversion methods.
 */
package za.co.garvevan.persistence.srs.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToOne;
import javax.persistence.Table;

@Entity
@Table(name = "GUIREQUEST_REQUESTINSTANCE_LINK", schema = "SRS")
public class GuiRequestRequestInstanceLinkEntity implements Serializable {
	private static final long serialVersionUID = 1L;

	public GuiRequestRequestInstanceLinkEntity() {
	}

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID")
	private long id;

	/**
	 * Stores the image type's character form; it is written only through setRequestImageType and
	 * read only through getRequestImageType.
	 */
	@Column(name = "REQUEST_TYPE")
	private char requestType;

	@ManyToOne
	@JoinColumn(name = "REQUEST_ID")
	private GuiRequestRequestEntity guirequestRequest;

	/**
	 * This side owns INSTANCE_ID, so the instance row itself holds no reference back to the link.
	 */
	@OneToOne
	@JoinColumn(name = "INSTANCE_ID")
	private GuiRequestInstanceEntity requestInstance;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public GuiRequestInstanceEntity getRequestInstance() {
		return requestInstance;
	}

	public void setRequestInstance(GuiRequestInstanceEntity requestInstance) {
		this.requestInstance = requestInstance;
	}

	/**
	 * Converts on each call, so the result depends on GuiRequestImageTypeEntity.getTypeFromChar,
	 * including for a character it does not recognise.
	 */
	public GuiRequestImageTypeEntity getRequestImageType() {
		return GuiRequestImageTypeEntity.getTypeFromChar(requestType);
	}

	/**
	 * Calls getImageChar on the argument, so passing null throws NullPointerException and leaves
	 * the stored character unchanged.
	 */
	public void setRequestImageType(GuiRequestImageTypeEntity requestImageType) {
		this.requestType = requestImageType.getImageChar();
	}

	public GuiRequestRequestEntity getGuirequestRequest() {
		return guirequestRequest;
	}

	public void setGuirequestRequest(GuiRequestRequestEntity guirequestRequest) {
		this.guirequestRequest = guirequestRequest;
	}
}
