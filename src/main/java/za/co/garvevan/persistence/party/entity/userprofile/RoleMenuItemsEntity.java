/*
 * JPA entity mapped to PARTY.ROLE_MENUITEMS that ties a menu link, whose own columns come from
 * AbstractMenuLinkEntity, to one role.
 */
package za.co.garvevan.persistence.party.entity.userprofile;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Menu item link of a role, the role's counterpart of PartyProfileMenuItemsEntity.
 */
@Entity
@Table( name="ROLE_MENUITEMS", schema="PARTY")
public class RoleMenuItemsEntity extends AbstractMenuLinkEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Owning side of the many-to-one: the role's key is written into this row's ROLE_OID column.
     */
    @ManyToOne
    @JoinColumn(name="ROLE_OID")
    private RoleEntity roleEntity;

    public RoleMenuItemsEntity() {
        super();
    }

    public void setRoleEntity(RoleEntity roleEntity) {
        this.roleEntity = roleEntity;
    }
}
