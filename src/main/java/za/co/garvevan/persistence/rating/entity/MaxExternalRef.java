/*
 * Maps each row of the SRS.MAXEXTERNALREF table to an entity. Each row holds a current reference
 * string with its data type, length, and minimum and maximum kept as text, plus a node type and
 * three role-player columns. The persistence provider assigns the id from a database sequence on
 * persist and uses the version column for optimistic locking. Every other field is a plain
 * property with no checks.
 */
package za.co.garvevan.persistence.rating.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Version;

@Entity
@Table(name = "MAXEXTERNALREF", schema = "SRS")
public class MaxExternalRef implements Serializable {
	private static final long serialVersionUID = 7635581734795529088L;

	/**
	 * No setter exists, so only the provider assigns the id, and as a primitive long it reads 0
	 * until persist. With allocationSize 1 the provider asks SRS.MAX_REF_ID_SEQ for one value per
	 * new row instead of reserving a block of values in memory.
	 */
	@Id
    @Column(name = "ID")
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "id_seq")
    @SequenceGenerator(name = "id_seq", sequenceName = "SRS.MAX_REF_ID_SEQ", allocationSize = 1)
    private long id;

    @Column(name = "NODETYPE")
    private int nodeType;

    @Column(name = "CURRENTREFERENCE")
    private String currentReference;

    @Column(name = "DATATYPE")
    private int dataType;

    @Column(name = "LENGTH")
    private int length;

    /**
     * Minimum and maximum are kept as text, and nothing here checks that the minimum does not
     * exceed the maximum or that the current reference lies between them.
     */
    @Column(name = "MINVALUE")
    private String minValue;

    @Column(name = "MAXVALUE")
    private String maxValue;

    /**
     * The provider increments this on each update and makes the update conditional on the old
     * value, so a write based on a stale copy fails with an OptimisticLockException instead of
     * overwriting.
     */
    @Version
    @Column(name = "VERSION")
    private long version;

    @Column(name = "ROLEPLAYER_TYPEID")
    private long rolePlayerTypeId;

    @Column(name = "ROLEPLAYER_COMPID")
    private int rolePlayerCompId;

    @Column(name = "ROLEPLAYER_ANCHOR")
    private String rolePlayerAnchor;

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public String getCurrentReference() {
        return currentReference;
    }

    public void setCurrentReference(String currentReference) {
        this.currentReference = currentReference;
    }

    public String getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(String maxValue) {
        this.maxValue = maxValue;
    }

    public int getNodeType() {
        return nodeType;
    }

    public void setNodeType(int nodeType) {
        this.nodeType = nodeType;
    }

    public long getVersion() {
        return version;
    }

    /**
     * The provider compares against this value when it flushes an update, so setting it by hand
     * changes which stored version the update expects.
     */
    public void setVersion(long version) {
        this.version = version;
    }

    public String getMinValue() {
        return minValue;
    }

    public void setMinValue(String minValue) {
        this.minValue = minValue;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public long getId() {
        return id;
    }

    public long getRolePlayerTypeId() {
        return rolePlayerTypeId;
    }

    public void setRolePlayerTypeId(long rolePlayerTypeId) {
        this.rolePlayerTypeId = rolePlayerTypeId;
    }

    public int getRolePlayerCompId() {
        return rolePlayerCompId;
    }

    public void setRolePlayerCompId(int rolePlayerCompId) {
        this.rolePlayerCompId = rolePlayerCompId;
    }

    public String getRolePlayerAnchor() {
        return rolePlayerAnchor;
    }

    public void setRolePlayerAnchor(String rolePlayerAnchor) {
        this.rolePlayerAnchor = rolePlayerAnchor;
    }
}
