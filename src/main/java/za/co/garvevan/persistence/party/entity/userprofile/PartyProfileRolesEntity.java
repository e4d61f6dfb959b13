/*
 * Maps PARTY.PPROF_ROLES, a bitemporal link that assigns a RoleEntity to a party profile. Two
 * named queries fetch either every version or only the current rows for a profile oid, with
 * current rows sorted by role oid and then version. The copy constructor backs cloneNew and
 * cloneNewTemporal, and compareTo orders links by role oid with unsaved links last.
 */
package za.co.garvevan.persistence.party.entity.userprofile;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

import za.co.garvevan.interfaces.persistence.IBiTemporable;
import za.co.garvevan.persistence.party.entity.AbstractTemporablePartyEntity;

@SuppressWarnings("serial")
@Entity
@Table( name="PPROF_ROLES", schema="PARTY")
@NamedQueries({
    @NamedQuery(name=PartyProfileRolesEntity.NAMEDQUERY_ALL_WITH_PROFILE_OID, query="select object(o) from PartyProfileRolesEntity o where o.partyProfileEntity.oid = ?1"),
    @NamedQuery(name=PartyProfileRolesEntity.NAMEDQUERY_CURRENT_WITH_PROFILE_OID, query="select object(o) from PartyProfileRolesEntity o where o.partyProfileEntity.oid = ?1 " +
    		" AND o.replacementTime >= '9999-12-31 23:59:59.999' " +
    		" AND o.effectiveFrom <= CURRENT_DATE  " + 
    		" AND o.effectiveTo > CURRENT_DATE "+
    		"order by o.roleEntity.oid, o.version")
})
public class PartyProfileRolesEntity extends AbstractTemporablePartyEntity implements Serializable,Comparable<PartyProfileRolesEntity> {
    private static final long serialVersionUID = 1L;
    
	public static final String NAMEDQUERY_ALL_WITH_PROFILE_OID = "PARTY.PartyProfileRolesEntity_findAllWithProfileOid";
	public static final String NAMEDQUERY_CURRENT_WITH_PROFILE_OID = "PARTY.PartyProfileRolesEntity_findCurrentWithProfileOid";

    @ManyToOne
    @JoinColumn(name="PPROF_OID")
    private PartyProfileEntity partyProfileEntity;
    
    @ManyToOne
    @JoinColumn(name="ROLE_OID")
    private RoleEntity roleEntity;

    public PartyProfileRolesEntity() {
        super();
    }

    // Copies the base-class state and shares, rather than duplicates, the profile and role
    // references.
    public PartyProfileRolesEntity(PartyProfileRolesEntity entity) {
        super(entity);
        
        this.partyProfileEntity = entity.partyProfileEntity;
        this.roleEntity = entity.roleEntity;
    }

    public PartyProfileEntity getPartyProfileEntity() {
        return partyProfileEntity;
    }

    public void setPartyProfileEntity(PartyProfileEntity partyProfileOid) {
        this.partyProfileEntity = partyProfileOid;
    }

    public RoleEntity getRoleEntity() {
        return roleEntity;
    }

    public void setRoleEntity(RoleEntity profileRolesOid) {
        this.roleEntity = profileRolesOid;
    }
    
    public IBiTemporable cloneNew() {
        return new PartyProfileRolesEntity(this);
    }

    // Clearing the oid makes the copy a new row when persisted, while it still points at the same
    // profile and role.
    public IBiTemporable cloneNewTemporal() {
        PartyProfileRolesEntity e = (PartyProfileRolesEntity)cloneNew();
        e.setOid(null);
        return e;
    }

    // Only the base-class check applies, so a link that points at a different role is not counted
    // as changed here.
    public boolean isValueChanged(IBiTemporable temporableObject) {
        return super.isValueChanged(temporableObject);
    }

    @Override
    public String toString() {
        // Requires a non-null roleEntity, because its name is read directly.
        return "oid="+this.getOid()+
            " ,role="+this.getRoleEntity().getName()+
            " ,version="+this.getVersion()+
            " ,effFrom="+this.getEffectiveFrom()+
            " ,effTo="+this.getEffectiveTo()+
            " ,replaceTime="+this.getReplacementTime()+
            " ,obj=@"+Integer.toHexString(this.hashCode())+
            " ,pProf="+this.getPartyProfileEntity();
    }

	@Override
	public int compareTo(PartyProfileRolesEntity o) {
        // Returns 0 for the same instance or when the oid check matches, so two unsaved links with
        // null oids compare as 0. An unsaved link sorts after a saved one: null against oid 5
        // gives 1. Between two saved links the role oids decide, so role 3 against role 7 gives a
        // negative value, and two links for the same role compare as 0 even when their oids
        // differ.
        int val = 0;
        if (this == o || this.getOid() == o.getOid()) {
            val = 0;
        } else if (this.getOid() == null) {
            val = 1;
        } else if (o.getOid() == null) {
            val = -1;
        } else {
            val = Long.compare(this.getRoleEntity().getOid(), o.getRoleEntity().getOid());
        }
	    return val;
	}

}
