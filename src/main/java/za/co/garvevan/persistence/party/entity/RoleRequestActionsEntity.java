/*
 * Adds a link to a RoleEntity on top of the request-action fields inherited from
 * AbstractRequestActionsEntity, and maps it to PARTY.ROLE_REQUESTACTIONS. Two named queries load a
 * role's rows: every version, or only the current ones. The copy constructor, cloneNew and
 * cloneNewTemporal build copies for temporal updates, and cloneNewTemporal also clears the key.
 */
package za.co.garvevan.persistence.party.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

import za.co.garvevan.interfaces.persistence.IBiTemporable;
import za.co.garvevan.persistence.party.entity.userprofile.RoleEntity;

@Entity
@Table(name="ROLE_REQUESTACTIONS", schema="PARTY")
@NamedQueries({
// Both queries take the role oid as their only positional parameter.
@NamedQuery(name=RoleRequestActionsEntity.NAMEDQUERY_ALL_WITH_ROLE_OID, 
        query="select object(o) from RoleRequestActionsEntity o where o.roleEntity.oid = ?1"),
@NamedQuery(name=RoleRequestActionsEntity.NAMEDQUERY_CURRENT_WITH_ROLE_OID, 
        query="select object(o) from RoleRequestActionsEntity o where o.roleEntity.oid = ?1 " +
                " AND o.replacementTime >= '9999-12-31 23:59:59.999' " +
                " AND o.effectiveFrom <= CURRENT_DATE " +
                "  AND o.effectiveTo > CURRENT_DATE order by o.requestKind, o.version"),
})
public class RoleRequestActionsEntity extends AbstractRequestActionsEntity implements java.io.Serializable
{
  private static final long serialVersionUID = -4460790597970701314L;
  
  public static final String NAMEDQUERY_ALL_WITH_ROLE_OID = "PARTY.RoleRequestActionsEntity_findAllWithRoleOid";
  public static final String NAMEDQUERY_CURRENT_WITH_ROLE_OID = "PARTY.RoleRequestActionsEntity_findCurrentWithRoleOid";

  // Many action rows can point to the same role.
  @ManyToOne
  @Column(name="Role_Oid")
  private RoleEntity roleEntity;
  

  public RoleRequestActionsEntity() {  };
  
  public RoleRequestActionsEntity(RoleRequestActionsEntity other)
  {
    super(other);
    
    // The copy shares the same RoleEntity instance; the role itself is not duplicated.
    this.roleEntity = other.roleEntity;
  }

  
  public RoleEntity getRoleEntity() {
    return roleEntity;
  }

  public void setRoleEntity(RoleEntity roleEntity) {
    this.roleEntity = roleEntity;
  }
  
  @Override
  public IBiTemporable cloneNew()
  {
    return new RoleRequestActionsEntity(this);
  }

  @Override
  public IBiTemporable cloneNewTemporal()
  {
    // Builds the copy through the copy constructor, then clears the oid so the copy does not carry
    // the source row's key.
    RoleRequestActionsEntity e = (RoleRequestActionsEntity) this.cloneNew();
    e.setOid(null);
    return e;
  }
  
  @Override
  public String toString() 
  {
    // The identity hash tells apart copies that would otherwise print the same, such as a row and
    // its cloneNewTemporal copy before the copy gets a new oid.
    return "oid=" + getOid() +
        " ,kind=" + getRequestKind().getRequestKind() +
        " ,version=" + getVersion() +
        " ,effFrom=" + getEffectiveFrom() +
        " ,effTo=" + getEffectiveTo() +
        " ,replaceTime=" + getReplacementTime() +
        " ,view=" + isAllowView() +
        " ,raise=" + isAllowRaise() +
        " ,auth=" + isAllowAuthorise() +
        " ,decl=" + isAllowDecline() +
        " ,obj=@" + Integer.toHexString(hashCode()) + 
        " ,pRole=" + getRoleEntity();
  }
}
