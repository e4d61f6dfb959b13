/*
 * Holds one parent-child link between two parties, along with the manager tied to it. It is six
 * plain fields with a getter and setter each, and it has no logic or checks. Every value is set
 * from outside.
 */
package za.co.garvevan.persistence.party.entity.fastlane;

public class AdditionalBranchOFFLO {

    private Long parentOID;

    private Long parentType;

    private Long childOID;

    /**
     * This is the only primitive id here, so it reads 0 until set and can never be null, unlike
     * the Long fields beside it.
     */
    private long childType;

    private Long managerOID;

    private Long managerRoleType;


    public Long getParentOID() {
        return parentOID;
    }

    public void setParentOID(Long parentOID) {
        this.parentOID = parentOID;
    }

    public Long getParentType() {
        return parentType;
    }

    public void setParentType(Long parentType) {
        this.parentType = parentType;
    }

    public Long getChildOID() {
        return childOID;
    }

    public void setChildOID(Long childOID) {
        this.childOID = childOID;
    }

    public long getChildType() {
        return childType;
    }

    public void setChildType(long childType) {
        this.childType = childType;
    }

    public Long getManagerOID() {
        return managerOID;
    }

    public void setManagerOID(Long managerOID) {
        this.managerOID = managerOID;
    }

    public Long getManagerRoleType() {
        return managerRoleType;
    }

    public void setManagerRoleType(Long managerRoleType) {
        this.managerRoleType = managerRoleType;
    }
}
