/*
 * Holds two party nodes side by side, a home node and its parent, each with the same four values:
 * oid, external reference, type and name. There are only getters and setters. Nothing links the
 * two halves, so the class does not check that the parent belongs to the home node or that either
 * half is filled.
 */
package za.co.garvevan.persistence.party.entity.fastlane;

import java.io.Serializable;

public class HomeAndParentNodeFLO implements Serializable {
    /**
     * A fixed version id of 1. Changing it stops previously serialized instances from
     * deserializing.
     */
    private static final long serialVersionUID = 1L;

    private Long homePartyOid;

    private String homeExternalReference;

    private Long homeType;

    private String homeName;

    /**
     * All eight fields are reference types, so each stays null until set. A caller may fill only
     * the home half and leave the parent half null.
     */
    private Long parentPartyOid;

    private String parentExternalReference;

    private Long parentType;

    private String parentName;

    public Long getHomePartyOid() {
        return homePartyOid;
    }

    public void setHomePartyOid(Long homePartyOid) {
        this.homePartyOid = homePartyOid;
    }

    public String getHomeExternalReference() {
        return homeExternalReference;
    }

    public void setHomeExternalReference(String homeExternalReference) {
        this.homeExternalReference = homeExternalReference;
    }

    public Long getHomeType() {
        return homeType;
    }

    public void setHomeType(Long homeType) {
        this.homeType = homeType;
    }

    public String getHomeName() {
        return homeName;
    }

    public void setHomeName(String homeName) {
        this.homeName = homeName;
    }

    public Long getParentPartyOid() {
        return parentPartyOid;
    }

    public void setParentPartyOid(Long parentPartyOid) {
        this.parentPartyOid = parentPartyOid;
    }

    public String getParentExternalReference() {
        return parentExternalReference;
    }

    public void setParentExternalReference(String parentExternalReference) {
        this.parentExternalReference = parentExternalReference;
    }

    public Long getParentType() {
        return parentType;
    }

    public void setParentType(Long parentType) {
        this.parentType = parentType;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }
}
