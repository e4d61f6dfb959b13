/*
 * Maps one row of PARTY.ROLES_MENUITEMS, granting a profile role access to a menu item with
 * separate add, modify and delete permissions. Each permission is stored as a "Y"/"N" string and
 * read and written as a boolean through an is/set pair. The row belongs to the role's menu item
 * collection through the profileRolesOid field. It gets a database-generated key, a creation time
 * before insert and a version timestamp.
 */
package za.co.garvevan.entity.userprofile;

import java.io.Serializable;
import java.sql.Timestamp;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.PrePersist;
import javax.persistence.Table;
import javax.persistence.Version;

@Entity
@Table(name = "ROLES_MENUITEMS", schema = "PARTY")
public class RolesMenuitems implements Serializable
{

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "PROFILE_ROLES_MENUITEM_ID")
    private long profileRolesMenuitemId;
    
    @Column(name = "TIME_CREATED")
    private Timestamp timeCreated;
    
    /**
     * Starts as "N", so a newly built grant denies delete until setDelAccess(true) is called. The
     * modify and add flags below share this default, which also keeps their is-methods from
     * reading null on a fresh instance.
     */
    @Column(name = "DEL_ACCESS")
    private String delAccess = "N";
    
    @Column(name = "MODIFY_ACCESS")
    private String modifyAccess = "N";
    
    @Column(name = "ADD_ACCESS")
    private String addAccess = "N";

    @Version
    @Column(name = "TIME_MODIFIED")
    private Timestamp timeModified;
    
    @ManyToOne
    @JoinColumn(name = "MENU_ITEM_ID")
    private MenuItems menuItemId;

    /**
     * Owning side of the role's menu item collection, so the stored link follows this field.
     */
    @ManyToOne
    @JoinColumn(name = "PROFILE_ROLES_OID")
    private ProfileRoles profileRolesOid;
    
    private static final long serialVersionUID = 1L;

    @PrePersist
    protected void prePersist()
    {
        if (timeCreated == null)
        {
            timeCreated = new Timestamp(System.currentTimeMillis());
        }
    }
    
    public long getProfileRolesMenuitemId()
    {
        return profileRolesMenuitemId;
    }

    public void setProfileRolesMenuitemId(long profileRolesMenuitemId)
    {
        this.profileRolesMenuitemId = profileRolesMenuitemId;
    }

    public Timestamp getTimeCreated()
    {
        return timeCreated;
    }

    public void setTimeCreated(Timestamp timeCreated)
    {
        this.timeCreated = timeCreated;
    }

    public Timestamp getTimeModified()
    {
        return timeModified;
    }

    public void setTimeModified(Timestamp timeModified)
    {
        this.timeModified = timeModified;
    }

    public MenuItems getMenuItemId()
    {
        return menuItemId;
    }

    public void setMenuItemId(MenuItems menuItemId)
    {
        this.menuItemId = menuItemId;
    }

    /**
     * Only a leading upper-case 'Y' grants access; a row loaded with a null column value makes
     * charAt throw.
     */
    public boolean isAddAccess()
    {
        return ( this.addAccess.charAt(0) == 'Y' );
    }

    public void setAddAccess(boolean addAccess)
    {
        this.addAccess = ( addAccess ? "Y" : "N" );
    }

    public boolean isDelAccess()
    {
        return ( this.delAccess.charAt(0) == 'Y' );
    }

    public void setDelAccess(boolean delAccess)
    {
        this.delAccess = ( delAccess ? "Y" : "N" );
    }

    public boolean isModifyAccess()
    {
        return ( this.modifyAccess.charAt(0) == 'Y' );
    }

    public void setModifyAccess(boolean modifyAccess)
    {
        this.modifyAccess = ( modifyAccess ? "Y" : "N" );
    }

    public ProfileRoles getProfileRolesOid()
    {
        return profileRolesOid;
    }

    public void setProfileRolesOid(ProfileRoles profileRolesOid)
    {
        this.profileRolesOid = profileRolesOid;
    }
    
}
