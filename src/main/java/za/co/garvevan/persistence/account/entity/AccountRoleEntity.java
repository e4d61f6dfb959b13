/*
 * Maps each row of ACCOUNTSCHEMA.ACCOUNTROLE onto a flat entity whose six columns are all long
 * values. It has no relationship fields, so related rows are referenced only by their numeric ids.
 * Every mapped field is marked with OpenJPA's ReadOnly, so the setters only shape the in-memory
 * object. The single named query is how callers load all roles of one account.
 */
package za.co.garvevan.persistence.account.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

import org.apache.openjpa.persistence.ReadOnly;

/**
 * Entity representing one row of the table ACCOUNTROLE
 */
@Entity
@Table(name="ACCOUNTROLE",schema="ACCOUNTSCHEMA")
@NamedQueries({
        // Binds the account id as positional parameter 1 and returns every matching role row; an
        // account with none yields an empty list.
        @NamedQuery(name="getAccountRoleWithAccountOID",
                query="SELECT object(acc) FROM AccountRoleEntity acc WHERE acc.accountOid = ?1")
        })
public class AccountRoleEntity implements Serializable {

    @Id
    @Column(name="OID")
    @ReadOnly
    private long oid;
    
    // Holds the account id as a plain column rather than a mapped association, which is what lets
    // the named query compare it directly.
    @Column(name="ACCOUNT_OID")
    @ReadOnly
    private long accountOid;
    
    @Column(name="TYPEID")
    @ReadOnly
    private long typeId;
    
    @Column(name="ROLEPLAYERTYPEID")
    @ReadOnly
    private long rolePlayerTypeId;

    @Column(name="ROLEPLAYERCOMPONENTID")
    @ReadOnly
    private long rolePlayerComponentId;
    
    @Column(name="ROLEPLAYEROID")
    @ReadOnly
    private long roleplayerOid;
    
    public AccountRoleEntity() {
        super();
    }
    
    public long getAccountOid() {
        return accountOid;
    }

    public void setAccountOid(long accountOid) {
        this.accountOid = accountOid;
    }

    public long getOid() {
        return oid;
    }

    public void setOid(long oid) {
        this.oid = oid;
    }

    public long getRolePlayerComponentId() {
        return rolePlayerComponentId;
    }

    public void setRolePlayerComponentId(long rolePlayerComponentId) {
        this.rolePlayerComponentId = rolePlayerComponentId;
    }

    public long getRoleplayerOid() {
        return roleplayerOid;
    }

    public void setRoleplayerOid(long roleplayerOid) {
        this.roleplayerOid = roleplayerOid;
    }

    public long getRolePlayerTypeId() {
        return rolePlayerTypeId;
    }

    public void setRolePlayerTypeId(long rolePlayerTypeId) {
        this.rolePlayerTypeId = rolePlayerTypeId;
    }

    public long getTypeId() {
        return typeId;
    }

    public void setTypeId(long typeId) {
        this.typeId = typeId;
    }
}
