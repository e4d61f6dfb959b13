/*
 * Maps each row of SRS.MIHIERARCHYNODECHARACTERISTICS to an entity keyed by a caller-assigned oid,
 * carrying a branch type enum id and four descriptive text columns. Two named queries read it: one
 * filters by the enum id, and the other, registered under the value of ALL_TABLE_DATA, returns
 * every row. Equality, hashing and the string form depend on oid alone.
 */
package za.co.garvevan.persistence.rating.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

@Entity
@Table(name = "MIHIERARCHYNODECHARACTERISTICS", schema = "SRS")
@NamedQueries({
        // The query is looked up by this literal name. Its :branchTypeEnumid parameter is matched
        // against the field of that name, which maps to the ORG_EXT_TYPE_ENUM_ID column, so a Long
        // must be bound.
        @NamedQuery(name = "MiHierarchyNodeCharacteristicsEntity.findByBranchTypeEnumID", query = "SELECT m FROM MiHierarchyNodeCharacteristicsEntity m WHERE m.branchTypeEnumid = :branchTypeEnumid"),
        @NamedQuery(name = MiHierarchyNodeCharacteristicsEntity.ALL_TABLE_DATA, query = "select object(o) from MiHierarchyNodeCharacteristicsEntity o") })
public class MiHierarchyNodeCharacteristicsEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * All table data
     */
    public static final String ALL_TABLE_DATA = "getAllDetails";

    // No generator is declared, so oid must be set through the constructor or setter before the
    // entity is persisted.
    @Id
    @Column(name = "OID")
    private Long oid;
    @Column(name = "ORG_EXT_TYPE_ENUM_ID")
    private Long branchTypeEnumid;
    @Column(name = "BRANCH_TYPE")
    private String branchType;
    @Column(name = "MI_DIVISION")
    private String miDivision;
    @Column(name = "CHANNEL_GROUP")
    private String channelGroup;
    @Column(name = "SUPER_DIVISION")
    private String superDivision;

    public MiHierarchyNodeCharacteristicsEntity() {
    }

    // Setting oid alone is enough for this instance to compare equal to a loaded row with the same
    // oid.
    public MiHierarchyNodeCharacteristicsEntity(Long oid) {
        this.oid = oid;
    }

    public Long getOid() {
        return oid;
    }

    public void setOid(Long oid) {
        this.oid = oid;
    }

    public Long getBranchTypeEnumid() {
        return branchTypeEnumid;
    }

    public void setBranchTypeEnumid(Long branchTypeEnumid) {
        this.branchTypeEnumid = branchTypeEnumid;
    }

    public String getBranchType() {
        return branchType;
    }

    public void setBranchType(String branchType) {
        this.branchType = branchType;
    }

    public String getMiDivision() {
        return miDivision;
    }

    public void setMiDivision(String miDivision) {
        this.miDivision = miDivision;
    }

    public String getChannelGroup() {
        return channelGroup;
    }

    public void setChannelGroup(String channelGroup) {
        this.channelGroup = channelGroup;
    }

    public String getSuperDivision() {
        return superDivision;
    }

    public void setSuperDivision(String superDivision) {
        this.superDivision = superDivision;
    }

    // Uses Long.hashCode of oid, so oid 5 gives 5 and a null oid gives 0. Editing oid while the
    // entity sits in a hash set strands it in the old bucket.
    @Override
    public int hashCode() {
        int hash = 0;
        hash += (oid != null ? oid.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof MiHierarchyNodeCharacteristicsEntity)) {
            return false;
        }
        MiHierarchyNodeCharacteristicsEntity other = (MiHierarchyNodeCharacteristicsEntity) object;
        // Fails only when exactly one oid is null, or both are set and differ. So two entities
        // with null oid compare equal, and the other fields never affect the result.
        if ((this.oid == null && other.oid != null) || (this.oid != null && !this.oid.equals(other.oid))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "za.co.garvevan.persistence.rating.entity.MiHierarchyNodeCharacteristicsEntity[ oid=" + oid + " ]";
    }

}
