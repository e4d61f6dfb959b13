/*
 * Maps a lookup row with getters and no setters, so its fields are filled by the persistence
 * provider through field access, and the named query returns every row of the table.
 */
package za.co.garvevan.persistence.party.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

/**
 * A branch type of the lookup table PARTY.BRANCHTYPE.
 */
@Entity
@Table(name="BRANCHTYPE", schema="PARTY")
@NamedQueries({
    @NamedQuery(name="getBranchTypeDetails", query="select object(o) from BranchTypeEntity o")
    })
public class BranchTypeEntity implements Serializable
{
  private static final long serialVersionUID = 1L;

  // oid has no @GeneratedValue, so the key comes from the existing row rather than being assigned
  // on insert.
  @Id
  @Column(name="OID")
  private Long oid;

  @Column(name="NAME")
  private String name;

  @Column(name="DESCRIPTION")
  private String description;

  public Long getOid() {
    return oid;
  }

  public String getName() {
    return name;
  }

  public String getDescription() {
    return description;
  }
}
