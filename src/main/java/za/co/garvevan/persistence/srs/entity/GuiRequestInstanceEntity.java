/*
 * Persists one node of a tree of object descriptions in SRS.GUIREQUEST_INSTANCE. Each row records
 * a class name, an object name, a level, an array level and six Y/N flags. Each node points to its
 * parent and to a GuiRequestTypeEntity, and it exposes its children and its GuiRequestValueEntity
 * rows as inverse lists. Boolean accessors convert between Java booleans and the 'Y'/'N'
 * characters held in the columns. A transient slot carries a live object alongside the row without
 * being stored.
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
import javax.persistence.Transient;

import org.apache.openjpa.persistence.FetchAttribute;
import org.apache.openjpa.persistence.FetchGroup;
import org.apache.openjpa.persistence.FetchGroups;

/**
 * The OpenJPA fetch group "detail" names childList and valueList, so both lists are loaded with
 * the entity only when that group is active in the fetch plan.
 */
@Entity
@Table(name = "GUIREQUEST_INSTANCE", schema = "SRS")
@FetchGroups( { @FetchGroup(name = "detail", attributes = { @FetchAttribute(name = "childList"),
				@FetchAttribute(name = "valueList") }) })
public class GuiRequestInstanceEntity implements Serializable {
	private static final long serialVersionUID = 1L;

	public GuiRequestInstanceEntity() {
	}

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID")
	private long id;

	// Owning side of the relation whose inverse is GuiRequestTypeEntity.instanceList, so setting
	// this field is what writes REQUEST_TYPE_ID.
	@ManyToOne
	@JoinColumn(name = "REQUEST_TYPE_ID")
	private GuiRequestTypeEntity requestImageType;

	@Column(name = "LEVEL")
	private int level;

	@Column(name = "CLASS_NAME")
	private String className;

	@Column(name = "OBJECT_NAME")
	private String objectName;

	// Each flag column holds 'Y' or 'N' and starts as 'N', so a new entity reads as false for
	// every flag until its setter is called.
	@Column(name = "ISBASETYPE")
	private char baseType = 'N';

	@Column(name = "ISPRIMITIVE")
	private char primitive = 'N';

	@Column(name = "ISCOLLECTION")
	private char collection = 'N';

	@Column(name = "ISARRAY")
	private char array = 'N';

	@Column(name = "ISENUM")
	private char enumType = 'N';

	@Column(name = "ISNULL")
	private char isNull = 'N';

	@Column(name = "ARRAY_LEVEL")
	private int arrayLevel;

	@Override
	public String toString() {
		// A root node has no parent, so parentId prints as "null" instead of throwing; the
		// primitive flag is the only flag not printed.
		return "id=" + id + ", level=" + level + " ,parentId=" + (parentRequestInstance == null ? null : parentRequestInstance.getId())
				+ " ,isBaseType=" + baseType + " ,isCol=" + collection + " ,isArray=" + array + " ,isEnum=" + enumType + " ,isNull=" + isNull
				+ " ,arrayLevel=" + arrayLevel + ", class=" + className + " ,object=" + objectName;
	}

	// Inverse side mapped by parentRequestInstance: the PARENT_ID column is written from the
	// child's parent field, so adding a child here alone does not link it in the database.
	@OneToMany(mappedBy = "parentRequestInstance")
	private List<GuiRequestInstanceEntity> childList = new ArrayList<GuiRequestInstanceEntity>();

	// Owning side of the self-reference; null marks a node with no parent.
	@ManyToOne
	@JoinColumn(name = "PARENT_ID")
	private GuiRequestInstanceEntity parentRequestInstance;

	// Inverse side mapped by the value entity's requestInstance field, which owns the foreign key.
	@OneToMany(mappedBy = "requestInstance")
	private List<GuiRequestValueEntity> valueList = new ArrayList<GuiRequestValueEntity>();

	// Not mapped to any column, so it is lost when the entity is serialized by the persistence
	// layer or reloaded; it is set and read only through its own accessors.
	@Transient
	private Object instanceObject;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public String getClassName() {
		return className;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	public String getObjectName() {
		return objectName;
	}

	public void setObjectName(String objectName) {
		this.objectName = objectName;
	}

	public GuiRequestInstanceEntity getParentRequestInstance() {
		return parentRequestInstance;
	}

	public void setParentRequestInstance(GuiRequestInstanceEntity parentRequestInstance) {
		this.parentRequestInstance = parentRequestInstance;
	}

	public GuiRequestTypeEntity getRequestImageType() {
		return requestImageType;
	}

	public void setRequestImageType(GuiRequestTypeEntity requestImageType) {
		this.requestImageType = requestImageType;
	}

	// Only 'Y' reads as true; 'N' or any other character loaded from the column reads as false.
	public boolean isBaseType() {
		return baseType == 'Y';
	}

	public void setBaseType(boolean isBaseType) {
		this.baseType = isBaseType ? 'Y' : 'N';
	}

	public boolean isPrimitive() {
		return primitive == 'Y';
	}

	public void setPrimitive(boolean isPrimitive) {
		this.primitive = isPrimitive ? 'Y' : 'N';
	}

	public boolean isEnum() {
		return enumType == 'Y';
	}

	public void setEnum(boolean isEnum) {
		this.enumType = isEnum ? 'Y' : 'N';
	}

	public boolean isCollection() {
		return collection == 'Y';
	}

	public void setCollection(boolean isCollection) {
		this.collection = isCollection ? 'Y' : 'N';
	}

	public boolean isArray() {
		return array == 'Y';
	}

	public void setArray(boolean isArray) {
		this.array = isArray ? 'Y' : 'N';
	}

	public int getArrayLevel() {
		return arrayLevel;
	}

	public void setArrayLevel(int arrayLevel) {
		this.arrayLevel = arrayLevel;
	}

	public List<GuiRequestInstanceEntity> getChildList() {
		return childList;
	}

	// Replaces the list reference itself, so a list passed here is the one later changed by
	// callers of getChildList.
	public void setChildList(List<GuiRequestInstanceEntity> childList) {
		this.childList = childList;
	}

	public List<GuiRequestValueEntity> getValueList() {
		return valueList;
	}

	public void setValueList(List<GuiRequestValueEntity> valueList) {
		this.valueList = valueList;
	}

	public Object getInstanceObject() {
		return instanceObject;
	}

	public void setInstanceObject(Object instanceObject) {
		this.instanceObject = instanceObject;
	}

	// Same 'Y' test as the other flags; setNull(true) stores 'Y', and false stores 'N'.
	public boolean isNull() {
		return isNull == 'Y';
	}

	public void setNull(boolean isNull) {
		this.isNull = isNull ? 'Y' : 'N';
	}
}
