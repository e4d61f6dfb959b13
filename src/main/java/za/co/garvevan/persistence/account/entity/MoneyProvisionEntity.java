/*
 * Maps a row of FTXSCHEMA.MONEYPROVISION, the top of the provision graph. It exposes the inverse
 * lists of its ParticularMoneyProvisionEntity and MoneyProvisionRoleEntity children, whose
 * MONEYPROVISION_OID columns hold the foreign keys. Its fetch group extends the
 * eagerFetchAllMPERelatedEntities chain started from MoneyProvisionElementEntity so that role
 * lists arrive with the provision. All mapped fields are ReadOnly.
 */
package za.co.garvevan.persistence.account.entity;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.apache.openjpa.persistence.FetchAttribute;
import org.apache.openjpa.persistence.FetchGroup;
import org.apache.openjpa.persistence.FetchGroups;
import org.apache.openjpa.persistence.ReadOnly;

/**
 * Entity representing one row of the table FTXSCHEMA.MONEYPROVISION
 */
@Entity
@Table(name="MONEYPROVISION", schema="FTXSCHEMA")
@FetchGroups({
    // Names moneyProvisionRoleList only, so a fetch plan using this group does not by itself load
    // particularMoneyProvisionList.
    @FetchGroup(name="eagerFetchAllMPERelatedEntities", attributes={
        @FetchAttribute(name="moneyProvisionRoleList")
    })
})
public class MoneyProvisionEntity implements Serializable {

    public MoneyProvisionEntity() {
    }
    
    @Id
    @Column(name = "OID")
    @ReadOnly
    private long oid;
    
    @Column(name = "TYPEID")
    @ReadOnly
    private long typeId;
    
    @Column(name="DESCRIPTION")
    @ReadOnly
    private String description;
    
    // The four dates are TIMESTAMP columns, keeping the time of day; the getters return the stored
    // Date objects, not copies.
    @Column(name="STARTDATE")
    @Temporal(TemporalType.TIMESTAMP)
    @ReadOnly
    private Date startDate;
    
    @Column(name="ENDDATE")
    @Temporal(TemporalType.TIMESTAMP)
    @ReadOnly
    private Date endDate;
    
    @Column(name="PAIDTODATE")
    @Temporal(TemporalType.TIMESTAMP)
    @ReadOnly
    private Date paidToDate;
    
    @Column(name="NEXTEXECUTIONDATE")
    @Temporal(TemporalType.TIMESTAMP)
    @ReadOnly
    private Date nextExecutionDate;
    
    // Inverse side of ParticularMoneyProvisionEntity.moneyProvision; as a OneToMany it is lazy by
    // default, and replacing or editing this list changes no foreign key, since the owning field
    // lives on the child.
    @OneToMany(mappedBy="moneyProvision")
    @ReadOnly
    private List<ParticularMoneyProvisionEntity> particularMoneyProvisionList;
    
    // Inverse side of MoneyProvisionRoleEntity.moneyProvision, loaded with the provision when the
    // eagerFetchAllMPERelatedEntities group is active and otherwise lazily; a provision with no
    // role rows gives an empty list once loaded.
    @OneToMany(mappedBy="moneyProvision")
    @ReadOnly
    private List<MoneyProvisionRoleEntity> moneyProvisionRoleList;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public Date getNextExecutionDate() {
        return nextExecutionDate;
    }

    public void setNextExecutionDate(Date nextExecutionDate) {
        this.nextExecutionDate = nextExecutionDate;
    }

    public long getOid() {
        return oid;
    }

    public void setOid(long oid) {
        this.oid = oid;
    }

    public Date getPaidToDate() {
        return paidToDate;
    }

    public void setPaidToDate(Date paidToDate) {
        this.paidToDate = paidToDate;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public long getTypeId() {
        return typeId;
    }

    public void setTypeId(long typeId) {
        this.typeId = typeId;
    }

    public List<MoneyProvisionRoleEntity> getMoneyProvisionRoleList() {
        return moneyProvisionRoleList;
    }

    public void setMoneyProvisionRoleList(
            List<MoneyProvisionRoleEntity> moneyProvisionRoleList) {
        this.moneyProvisionRoleList = moneyProvisionRoleList;
    }

    public List<ParticularMoneyProvisionEntity> getParticularMoneyProvisionList() {
        return particularMoneyProvisionList;
    }

    public void setParticularMoneyProvisionList(
            List<ParticularMoneyProvisionEntity> particularMoneyProvisionList) {
        this.particularMoneyProvisionList = particularMoneyProvisionList;
    }
}
