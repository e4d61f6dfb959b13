/*
 * Persists in SRS.GUIREQUEST_TYPE a request type owned by a GuiRequestEntity, storing the type as
 * a single character. Its instanceList is the inverse side of
 * GuiRequestInstanceEntity.requestImageType and is loaded with it only under the "detail" fetch
 * group. The character is converted to and from GuiRequestImageTypeEntity on each access.
 */
package za.co.garvevan.persistence.srs.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

import org.apache.openjpa.persistence.FetchAttribute;
import org.apache.openjpa.persistence.FetchGroup;
import org.apache.openjpa.persistence.FetchGroups;

@Entity
@Table(name = "GUIREQUEST_TYPE", schema = "SRS")
@FetchGroups( { @FetchGroup(name = "detail", attributes = { @FetchAttribute(name = "instanceList") }) })
public class GuiRequestTypeEntity implements Serializable {
	private static final long serialVersionUID = 1L;

	public GuiRequestTypeEntity() {
	}

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID")
	private long id;

	// Owning side; REQUEST_ID is written from this field.
	@ManyToOne
	@JoinColumn(name = "REQUEST_ID")
	private GuiRequestEntity requestEntity;

	// Holds the GuiRequestImageTypeEntity character and is reached only through the conversion
	// accessors.
	@Column(name = "REQUEST_TYPE")
	private char requestType;

	// Instances are linked by setting their requestImageType; adding to this list alone does not
	// write REQUEST_TYPE_ID.
	@OneToMany(mappedBy = "requestImageType")
	private List<GuiRequestInstanceEntity> instanceList = new ArrayList<GuiRequestInstanceEntity>();

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public List<GuiRequestInstanceEntity> getInstanceList() {
		return instanceList;
	}

	public void setInstanceList(List<GuiRequestInstanceEntity> instanceList) {
		this.instanceList = instanceList;
	}

	// Converts the stored character on each call through getTypeFromChar.
	public GuiRequestImageTypeEntity getRequestImageType() {
		return GuiRequestImageTypeEntity.getTypeFromChar(requestType);
	}

	// A null argument throws NullPointerException from getImageChar before anything is stored.
	public void setRequestImageType(GuiRequestImageTypeEntity requestImageType) {
		this.requestType = requestImageType.getImageChar();
	}

	public GuiRequestEntity getRequestEntity() {
		return requestEntity;
	}

	public void setRequestEntity(GuiRequestEntity requestEntity) {
		this.requestEntity = requestEntity;
	}
}
