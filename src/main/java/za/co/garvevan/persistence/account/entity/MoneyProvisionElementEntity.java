/*
 * Maps a row of FTXSCHEMA.MONEYPROVISIONELEMENT. It carries ids of related type and account-entry
 * rows as plain long columns, a set of timestamp columns, a decimal base amount with its currency
 * code, and one navigable link to its ParticularMoneyProvisionEntity. The named query and the
 * fetch group are the two ways to load that link together with the element. The query joins it in
 * the same statement, while the fetch group, declared under the same name in
 * ParticularMoneyProvisionEntity and MoneyProvisionEntity, lets a fetch plan pull the whole chain
 * up to the money provision's role list. All fields are ReadOnly, so the setters only change the
 * loaded object.
 */
package za.co.garvevan.persistence.account.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.apache.openjpa.persistence.FetchAttribute;
import org.apache.openjpa.persistence.FetchGroup;
import org.apache.openjpa.persistence.FetchGroups;
import org.apache.openjpa.persistence.ReadOnly;

@Entity
@Table(name="MONEYPROVISIONELEMENT", schema="FTXSCHEMA")
@NamedQueries({   
        // Selects one element by OID parameter 1 and loads its particularMoneyProvision in the
        // same SQL statement; the JPQL itself joins no further, so the money provision and its
        // roles come from mapping defaults or an active fetch plan.
        @NamedQuery(name="getMPEwithEagerFetchForPMPAndMPAndMPRole",
        query="SELECT object(mpe) FROM MoneyProvisionElementEntity mpe JOIN FETCH " +
              "mpe.particularMoneyProvision WHERE mpe.oid = ?1")
}
)
@FetchGroups({
    // Adding this group to a fetch plan loads particularMoneyProvision here, moneyProvision on
    // ParticularMoneyProvisionEntity and moneyProvisionRoleList on MoneyProvisionEntity, since all
    // three classes declare a group of this name.
    @FetchGroup(name="eagerFetchAllMPERelatedEntities", attributes={
        @FetchAttribute(name="particularMoneyProvision")
    })
})
public class MoneyProvisionElementEntity implements Serializable 
{
    public MoneyProvisionElementEntity() {
    }
    
    // OID is the primary key and the value the named query matches against.
    @Column(name = "OID")
    @Id
    @ReadOnly
    private long oid;
    
    @ReadOnly
    @Column(name = "TYPEID")
    private long typeId;
    
    // These four ids reference other rows by number only; being primitive longs they read 0 rather
    // than null on a new instance that was never loaded or set.
    @ReadOnly
    @Column(name = "ACCOUNTENTRYTYPEOID")
    private long accountEntryTypeOid;
    
    @ReadOnly
    @Column(name = "PAYMENTTYPEOID")
    private long paymentTypeOid;
    
    @ReadOnly
    @Column(name = "SOURCEACCOUNTENTRYOID")
    private long sourceAccountEntryOid;
    
    @ReadOnly
    @Column(name = "TARGETACCOUNTENTRYOID")
    private long targetAccountEntryOid;
    
    @ReadOnly
    @Column(name = "FREQUENCY")
    private int frequency;
    
    // Mapped as an ordinary string column of up to 32 characters rather than as a JPA
    // discriminator column, so the mapping only reads its value and does not interpret it.
    @ReadOnly
    @Column(name = "DISCRIM_MONEYPROVISIONELEMENT", length=32)
    private String discrim_moneyProvisionElement;
    
    // Each date field uses TemporalType.TIMESTAMP, so the time of day is kept along with the date;
    // the getters hand back the stored Date object itself, so changing it changes this entity.
    @ReadOnly
    @Column(name="STARTDATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date startDate;
    
    @ReadOnly
    @Column(name="ENDDATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date endDate;
    
    @ReadOnly
    @Column(name="SYSTEMDATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date systemDate;
    
    @ReadOnly
    @Column(name="LASTUPDATEDDATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date lastUpdatedDate;
    
    @ReadOnly
    @Column(name="DUEDATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date dueDate;
    
    @ReadOnly
    @Column(name="EXECUTEDDATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date executedDate;
    
    @ReadOnly
    @Column(name="ANNIVERSARYDATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date anniversaryDate;
    
    @ReadOnly
    @Column(name="NEXTEXECUTIONDATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date nextExecutionDate;
    
    @ReadOnly
    @Column(name="GROWTHENDDATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date growthEndDate;
    
    // BigDecimal keeps the column's exact decimal value with no binary rounding; the amount is
    // paired with currencyCode and is null when the column is null.
    @ReadOnly
    @Column(name="BASEAMOUNT")
    private BigDecimal baseAmount;
    
    @ReadOnly
    @Column(name="CURRENCYCODE", length=250)
    private String currencyCode;
    
    // Owning side of the link to ParticularMoneyProvisionEntity through
    // PARTICULARMONEYPROVISION_OID, with ParticularMoneyProvisionEntity.moneyProvisionElements as
    // its inverse, so only this field describes the foreign key. As a ManyToOne it is fetched
    // eagerly by default under JPA.
    @ReadOnly
    @ManyToOne
    @JoinColumn(name = "PARTICULARMONEYPROVISION_OID", referencedColumnName = "OID")
    private ParticularMoneyProvisionEntity particularMoneyProvision;

    public long getAccountEntryTypeOid() {
        return accountEntryTypeOid;
    }

    public void setAccountEntryTypeOid(long accountEntryTypeOid) {
        this.accountEntryTypeOid = accountEntryTypeOid;
    }

    public Date getAnniversaryDate() {
        return anniversaryDate;
    }

    public void setAnniversaryDate(Date anniversaryDate) {
        this.anniversaryDate = anniversaryDate;
    }

    public BigDecimal getBaseAmount() {
        return baseAmount;
    }

    public void setBaseAmount(BigDecimal baseAmount) {
        this.baseAmount = baseAmount;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getDiscrim_moneyProvisionElement() {
        return discrim_moneyProvisionElement;
    }

    public void setDiscrim_moneyProvisionElement(
            String discrim_moneyProvisionElement) {
        this.discrim_moneyProvisionElement = discrim_moneyProvisionElement;
    }

    public Date getDueDate() {
        return dueDate;
    }

    public void setDueDate(Date dueDate) {
        this.dueDate = dueDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public Date getExecutedDate() {
        return executedDate;
    }

    public void setExecutedDate(Date executedDate) {
        this.executedDate = executedDate;
    }

    public int getFrequency() {
        return frequency;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public Date getGrowthEndDate() {
        return growthEndDate;
    }

    public void setGrowthEndDate(Date growthEndDate) {
        this.growthEndDate = growthEndDate;
    }

    public Date getLastUpdatedDate() {
        return lastUpdatedDate;
    }

    public void setLastUpdatedDate(Date lastUpdatedDate) {
        this.lastUpdatedDate = lastUpdatedDate;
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

    public ParticularMoneyProvisionEntity getParticularMoneyProvision() {
        return particularMoneyProvision;
    }

    public void setParticularMoneyProvision(
            ParticularMoneyProvisionEntity particularMoneyProvision) {
        this.particularMoneyProvision = particularMoneyProvision;
    }

    public long getPaymentTypeOid() {
        return paymentTypeOid;
    }

    public void setPaymentTypeOid(long paymentTypeOid) {
        this.paymentTypeOid = paymentTypeOid;
    }

    public long getSourceAccountEntryOid() {
        return sourceAccountEntryOid;
    }

    public void setSourceAccountEntryOid(long sourceAccountEntryOid) {
        this.sourceAccountEntryOid = sourceAccountEntryOid;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getSystemDate() {
        return systemDate;
    }

    public void setSystemDate(Date systemDate) {
        this.systemDate = systemDate;
    }

    public long getTargetAccountEntryOid() {
        return targetAccountEntryOid;
    }

    public void setTargetAccountEntryOid(long targetAccountEntryOid) {
        this.targetAccountEntryOid = targetAccountEntryOid;
    }

    public long getTypeId() {
        return typeId;
    }

    public void setTypeId(long typeId) {
        this.typeId = typeId;
    }
    
}
