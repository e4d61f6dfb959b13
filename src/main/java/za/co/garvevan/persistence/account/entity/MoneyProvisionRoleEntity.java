/*
 * Maps a row of FTXSCHEMA.MONEYPROVISIONROLE, linking a money provision to a role player
 * identified by type, component and row ids. The parent is reachable two ways: as the raw
 * moneyProvisionOid, which the named query filters on, and as the moneyProvision association,
 * which MoneyProvisionEntity.moneyProvisionRoleList mirrors. Every field is ReadOnly.
 */
package za.co.garvevan.persistence.account.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

import org.apache.openjpa.persistence.ReadOnly;

/**
 * Entity representing one row of the table MONEYPROVISIONROLE
 */
@Entity
@Table(name="MONEYPROVISIONROLE",schema="FTXSCHEMA")
@NamedQueries({
        // Filters on the scalar column, so the caller needs only the provision id in parameter 1,
        // not a loaded MoneyProvisionEntity; no match gives an empty list.
        @NamedQuery(name="getMoneyProvisionRoleWithMoneyProvisionOID",
                query="SELECT object(role) FROM MoneyProvisionRoleEntity role " +
                        "WHERE role.moneyProvisionOid = ?1")
        })
public class MoneyProvisionRoleEntity implements Serializable {

    @Id
    @Column(name="OID")
    @ReadOnly
    private long oid;
    
    // Shares MONEYPROVISION_OID with the moneyProvision field below, so on a loaded row it equals
    // the oid of that parent entity.
    @Column(name="MONEYPROVISION_OID")
    @ReadOnly
    private long moneyProvisionOid;
    
    // Column MPRTYPEOID is exposed under the name typeId, so getTypeId and setTypeId read and
    // write this column's value.
    @Column(name="MPRTYPEOID")
    @ReadOnly
    private long typeId;
    
    @Column(name="ROLEPLAYERTYPEOID")
    @ReadOnly
    private long rolePlayerTypeOid;

    @Column(name="ROLEPLAYERCOMPONENTOID")
    @ReadOnly
    private long rolePlayerComponentOid;
    
    @Column(name="ROLEPLAYEROID")
    @ReadOnly
    private long roleplayerOid;
    
    // Owning side of the link to MoneyProvisionEntity; ManyToOne defaults to eager fetching, so
    // the parent is loaded along with each role.
    @ManyToOne
    @JoinColumn(name = "MONEYPROVISION_OID", referencedColumnName = "OID")
    @ReadOnly
    private MoneyProvisionEntity moneyProvision;
    
    public MoneyProvisionRoleEntity() {
        super();
    }
    
    public long getMoneyProvisionOid() {
        return moneyProvisionOid;
    }

    public void setMoneyProvisionOid(long moneyProvisionOid) {
        this.moneyProvisionOid = moneyProvisionOid;
    }

    public long getOid() {
        return oid;
    }

    public void setOid(long oid) {
        this.oid = oid;
    }

    public long getRolePlayerComponentOid() {
        return rolePlayerComponentOid;
    }

    public void setRolePlayerComponentOid(long rolePlayerComponentOid) {
        this.rolePlayerComponentOid = rolePlayerComponentOid;
    }

    public long getRoleplayerOid() {
        return roleplayerOid;
    }

    public void setRoleplayerOid(long roleplayerOid) {
        this.roleplayerOid = roleplayerOid;
    }

    public long getRolePlayerTypeOid() {
        return rolePlayerTypeOid;
    }

    public void setRolePlayerTypeOid(long rolePlayerTypeOid) {
        this.rolePlayerTypeOid = rolePlayerTypeOid;
    }

    public long getTypeId() {
        return typeId;
    }

    public void setTypeId(long typeId) {
        this.typeId = typeId;
    }

    public MoneyProvisionEntity getMoneyProvision() {
        return moneyProvision;
    }

    public void setMoneyProvision(MoneyProvisionEntity moneyProvision) {
        this.moneyProvision = moneyProvision;
    }
}
