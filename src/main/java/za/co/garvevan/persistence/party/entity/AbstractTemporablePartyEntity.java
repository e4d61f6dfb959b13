/*
 * Base mapping for bi-temporal party rows: a database-generated oid, creation and replacement
 * times, an effective date range, a business version, the creator, and a timestamp that JPA uses
 * as its optimistic-lock version. Subclasses such as PartyLanguagesEntity build copies through the
 * copy constructor and clear the oid to insert a new temporal row, and they add their own fields
 * to isValueChanged. isChanged combines that value check with null-safe comparisons of the dates
 * and audit fields. prePersist fills the creation time on first insert when none was copied in.
 */
package za.co.garvevan.persistence.party.entity;

import java.io.Serializable;
import java.sql.Date;
import java.sql.Timestamp;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.MappedSuperclass;
import javax.persistence.PrePersist;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Version;

import za.co.garvevan.interfaces.persistence.IBiTemporable;

@MappedSuperclass
public abstract class AbstractTemporablePartyEntity
        implements Serializable, IBiTemporable {
    
    /**
     * Generated by the database on insert, so it is null on a new or oid-cleared copy until the
     * row is persisted.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "OID", nullable = false, unique = true)
    private java.lang.Long oid;
   
    /**
     * Written once on insert and never updated, since the column is not updatable.
     */
    @Column(name = "CREATIONTIME", updatable = false)
    private java.sql.Timestamp creationTime;
   
    private java.sql.Timestamp replacementTime;
    
    private java.sql.Date effectiveFrom;
    
    private java.sql.Date effectiveTo;
    
    /**
     * A plain mapped integer set by callers and separate from the JPA version;
     * AbstractRequestActionsEntity uses it as the secondary sort key in compareTo.
     */
    private int version;
   
    private java.lang.String createdBy;

    /**
     * JPA optimistic-lock field: the provider writes and checks this timestamp on update, which is
     * why the copy constructor leaves it unset.
     */
    @Column(name = "ModificationTime")
    @Version
    @Temporal(TemporalType.TIMESTAMP)
    private Timestamp modificationTime;

    /**
     * Copies every field but modificationTime, including oid. Subclasses clear the oid in
     * cloneNewTemporal so the copy persists as a new row. The JPA version field (modificationTime)
     * is left unwritten: OpenJPA counts an unmanaged instance whose version field was written as
     * detached, and such a copy would not be persisted.
     */
    public AbstractTemporablePartyEntity(AbstractTemporablePartyEntity entity) {
        creationTime = entity.creationTime;
        createdBy = entity.createdBy;
        effectiveFrom = entity.effectiveFrom;
        effectiveTo = entity.effectiveTo;
        replacementTime = entity.replacementTime;
        version   = entity.version;
        oid = entity.oid;
    }

    public AbstractTemporablePartyEntity() {
        super();
    }
    
    @PrePersist
    protected void prePersist() {
        if (creationTime == null) {
            creationTime = new java.sql.Timestamp(System.currentTimeMillis());
        }
    }

    public java.lang.Long getOid() {
        return this.oid;
    }
    
    public void setOid(java.lang.Long oid) {
        this.oid = oid;
    }

    public java.lang.String getCreatedBy() {
        return createdBy;
    }
    
    @Override
    public void setCreatedBy(java.lang.String createdBy) {
        this.createdBy = createdBy;
    }

    public java.sql.Timestamp getCreationTime() {
        return this.creationTime;
    }
    
    public void setCreationTime(java.sql.Timestamp creationTime) {
        this.creationTime = creationTime;
    }

    public java.sql.Date getEffectiveFrom() {
        return this.effectiveFrom;
    }
    
    @Override
    public void setEffectiveFrom(java.sql.Date effectiveFrom) {
        this.effectiveFrom = effectiveFrom;
    }

    public java.sql.Date getEffectiveTo() {
        return this.effectiveTo;
    }
    
    @Override
    public void setEffectiveTo(java.sql.Date effectiveTo) {
        this.effectiveTo = effectiveTo;
    }

    public java.sql.Timestamp getReplacementTime() {
        return this.replacementTime;
    }
    
    @Override
    public void setReplacementTime(java.sql.Timestamp replacementTime) {
        this.replacementTime = replacementTime;
    }

    
    public int getVersion() {
        return this.version;
    }
    
    @Override
    public void setVersion(int version) {
        this.version = version;
    }


    public Timestamp getModificationTime() {
        return modificationTime;
    }

    public void setModificationTime(Timestamp modificationTime) {
        this.modificationTime = modificationTime;
    }

    @Override
    public AbstractTemporablePartyEntity clone() {
        // Object.clone makes a shallow copy that keeps the oid and the modification time and
        // shares the mutable date and timestamp objects; CloneNotSupportedException surfaces as
        // InternalError.
        try {
            return (AbstractTemporablePartyEntity) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new InternalError(e.toString());
        }
    }
  /**
   * @param object the object to compare with
   * @return if any of the values differ, including effective dates and audit times
   */
  @Override
  public boolean isChanged(IBiTemporable object) {
        // The argument must be an AbstractTemporablePartyEntity, since the modification time is
        // read through a cast. The oid and the version field take no part in this comparison.
        boolean isValueChanged = isValueChanged( object );
        boolean isEffFrom = compareEquals( getEffectiveFrom(), object.getEffectiveFrom() );
        boolean isEffTo = compareEquals( getEffectiveTo(), object.getEffectiveTo() );
        boolean isCreatedBy = compareEquals( getCreatedBy(), object.getCreatedBy() );
        boolean isCreateTime = compareEquals( getCreationTime(), object.getCreationTime());
        boolean isModTime = compareEquals( getModificationTime(), ((AbstractTemporablePartyEntity)object).getModificationTime());
        boolean isReplace = compareEquals( getReplacementTime(), object.getReplacementTime());
        boolean isChanged = isValueChanged
                                || !isEffFrom
                                || !isEffTo
                                || !isCreatedBy
                                || !isCreateTime
                                || !isModTime
                                || !isReplace;
        return isChanged;
    }

  @Override
  public boolean isValueChanged(IBiTemporable temporableObject) {
        // Has no fields of its own to compare; subclasses override it, and PartyLanguagesEntity
        // ORs this result with its own checks.
        return false;
    }
    /**
     * Both null counts as equal, exactly one null as different, and otherwise the values are
     * compared by compareTo. Overload resolution picks the Timestamp form for timestamps, whose
     * comparison includes nanoseconds.
     */
    protected boolean compareEquals( Date obj1, Date obj2 ) {
        return obj1 == obj2 ||
                obj1 != null &&
                obj2 != null &&
                obj1.compareTo( obj2 ) == 0;
    }
    protected boolean compareEquals( Timestamp obj1, Timestamp obj2 ) {
        return obj1 == obj2 ||
                obj1 != null &&
                obj2 != null &&
                obj1.compareTo( obj2 ) == 0;
    }
    protected boolean compareEquals( String obj1, String obj2 ) {
        return obj1 == obj2 ||
                obj1 != null &&
                obj2 != null &&
                obj1.equals( obj2 );
    }
}
