/*
 * Maps PARTY.ROLE_RULES, the temporal link from a role to a rule, with the rule reference and
 * temporal columns inherited from AbstractRuleLinkEntity. RoleEntity reaches these rows through
 * its lazy temporalRuleList and filters them in getRuleList. Two named queries return either all
 * versions or only the current rows for one role oid.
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
import za.co.garvevan.interfaces.persistence.ITemporable;

/**
 * When creating a RoleRulesEntity, all effectiveColumns must be set properly, otherwise
 * this table does not work nicely
 *
 */
@Entity
@SuppressWarnings("serial")
@NamedQueries({
    // The current query filters on a single role oid, so its sort by role oid is constant and the
    // rows come out ordered by version alone.
    @NamedQuery(name=RoleRulesEntity.NAMEDQUERY_ALL_WITH_ROLE_OID, query="select object(o) from RoleRulesEntity o where o.roleEntity.oid = ?1"),
    @NamedQuery(name=RoleRulesEntity.NAMEDQUERY_CURRENT_WITH_ROLE_OID, query="select object(o) from RoleRulesEntity o where o.roleEntity.oid = ?1 " +
    		" AND o.replacementTime >= '9999-12-31 23:59:59.999' " +
    		" AND o.effectiveFrom <= CURRENT_DATE  " + 
    		" AND o.effectiveTo > CURRENT_DATE "+
    		"order by o.roleEntity.oid, o.version")
})
@Table(name="ROLE_RULES", schema="PARTY")
public class RoleRulesEntity extends AbstractRuleLinkEntity implements Serializable, ITemporable {
    private static final long serialVersionUID = 1L;

	public static final String NAMEDQUERY_ALL_WITH_ROLE_OID = "PARTY.RoleRulesEntity_findAllWithRoleOid";
	public static final String NAMEDQUERY_CURRENT_WITH_ROLE_OID = "PARTY.RoleRulesEntity_findCurrentWithRoleOid";
	
    @ManyToOne
    @JoinColumn(name="ROLE_OID")
    private RoleEntity roleEntity;
    
    public RoleRulesEntity() {
        super();
    }
    
    // Only the role reference is copied here, and it is shared with the source.
    public RoleRulesEntity(RoleRulesEntity entity) {
        super(entity);
        
        this.roleEntity = entity.roleEntity;
    }

    public RoleEntity getRoleEntity() {
        return roleEntity;
    }

    public void setRoleEntity(RoleEntity roleEntity) {
        this.roleEntity = roleEntity;
    }
    
    public IBiTemporable cloneNew() {
        return new RoleRulesEntity(this);
    }

    // The copy keeps the same role but has no oid, so persisting it adds a new row.
    public IBiTemporable cloneNewTemporal() {
        RoleRulesEntity e = (RoleRulesEntity)cloneNew();
        e.setOid(null);
        return e;
    }

    // Defers to the base class, so a different role reference is not detected.
    public boolean isValueChanged(IBiTemporable temporableObject) {
        return super.isValueChanged(temporableObject);
    }

    // Requires a non-null rule entity, because its name is read directly.
    public String toString() {
        return "oid="+this.getOid()+
            " ,rule="+this.getRuleEntity().getName()+
            " ,version="+this.getVersion()+
            " ,effFrom="+this.getEffectiveFrom()+
            " ,effTo="+this.getEffectiveTo()+
            " ,replaceTime="+this.getReplacementTime()+
            " ,obj=@"+Integer.toHexString(this.hashCode())+
            " ,pRole="+this.getRoleEntity();
    }

}
