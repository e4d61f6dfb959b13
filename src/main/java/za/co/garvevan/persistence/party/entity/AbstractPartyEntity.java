/*
 * Supplies the column mappings that each subclass entity inherits: an oid generated by the
 * database, a creation time stamped on first persist when none is set, a version timestamp that
 * the JPA provider maintains, and the creator's name, each with plain accessors.
 */
package za.co.garvevan.persistence.party.entity;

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

/**
 * Mapped base for party rows that carry an identity oid, creation and modification times and a
 * creator. It has no table of its own.
 */
@MappedSuperclass
public abstract class AbstractPartyEntity implements IPartyEntity {

  private static final long serialVersionUID = 1L;

  /**
   * With IDENTITY, the database assigns the oid on insert, so a new entity reads null until it is
   * flushed.
   */
  @Id
  @GeneratedValue(strategy = GenerationType.IDENTITY)
  @Column(name="OID")
  private Long oid;

  /**
   * updatable=false means a creation time changed after the insert is never written back.
   */
  @Column(name="CREATIONTIME", updatable=false)
  private Timestamp creationTime;

  // JPA optimistic-lock version: a write carrying a stale value fails.
  @Column(name="ModificationTime")
  @Version
  @Temporal(TemporalType.TIMESTAMP)
  private Timestamp modificationTime;

  private String createdBy;

  @PrePersist
  protected void prePersist()
  {
    // A creation time the caller set stays as it is; only a null one gets the current time, just
    // before the insert.
    if (creationTime == null)
      creationTime = new Timestamp(System.currentTimeMillis());
  }

  @Override
  public Long getOid()
  {
    return this.oid;
  }

  @Override
  public void setOid(Long oid)
  {
    this.oid = oid;
  }

  @Override
  public Timestamp getCreationTime()
  {
    return this.creationTime;
  }

  @Override
  public void setCreationTime(Timestamp creationTime)
  {
    this.creationTime = creationTime;
  }

  @Override
  public Timestamp getModificationTime()
  {
    return modificationTime;
  }

  @Override
  public void setModificationTime(Timestamp modificationTime)
  {
    this.modificationTime = modificationTime;
  }

  @Override
  public String getCreatedBy()
  {
    return createdBy;
  }

  @Override
  public void setCreatedBy(String createdBy)
  {
    this.createdBy = createdBy;
  }
}
