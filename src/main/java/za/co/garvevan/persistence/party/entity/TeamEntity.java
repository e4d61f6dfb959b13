/*
 * Maps a team in PARTY.TEAM, with a name, an optional request category oid and its members as
 * TeamPartiesEntity rows. The member list is the inverse side of TeamPartiesEntity.teamEntity and
 * is loaded lazily, unless the OpenJPA "detail" fetch group is active. Removing a team cascades
 * the removal to its member rows. modificationTime is the optimistic-lock version, and a
 * pre-persist callback fills in the creation time.
 */
package za.co.garvevan.persistence.party.entity;

import java.sql.Timestamp;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.OneToMany;
import javax.persistence.PrePersist;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Version;

import org.apache.openjpa.persistence.FetchAttribute;
import org.apache.openjpa.persistence.FetchGroup;
import org.apache.openjpa.persistence.FetchGroups;

@Entity 
@Table(name="TEAM", schema="PARTY")
@NamedQueries({
    // The second query joins each team to its members and keeps teams that have a member whose
    // partyOid equals the first parameter. A party in several teams therefore returns several
    // teams.
    @NamedQuery(name=TeamEntity.NAMED_QUERY_ALL,
                  query="select object(o) from TeamEntity o"),
    @NamedQuery(name=TeamEntity.NAMED_QUERY_WITH_USER_PARTY_OID,
                  query="select object(o) from TeamEntity o,  in (o.teamMembersList)  t  where t.partyOid = ?1")
    })
@FetchGroups({ @FetchGroup(name="detail", attributes={
    @FetchAttribute(name="teamMembersList")
    }) })
public class TeamEntity implements IPartyEntity
{
  private static final long serialVersionUID = 6697818539494137394L;
  public static final String NAMED_QUERY_ALL = "PARTY.Team_findAll";
  public static final String NAMED_QUERY_WITH_USER_PARTY_OID = "PARTY.Team_findUserWithPartyOid";
  
  @Id
  @GeneratedValue(strategy = GenerationType.IDENTITY)
  @Column(name="OID")
  private Long oid;
  
  @Column(name="CREATIONTIME", updatable=false)
  private Timestamp creationTime;
  
  // As the @Version field, the provider changes this on each update and checks it on write. An
  // update made from a stale copy fails instead of overwriting newer data.
  @Column(name="ModificationTime")
  @Version 
  @Temporal(TemporalType.TIMESTAMP)
  private Timestamp modificationTime;
  

  // Without an annotation it is still persisted, in a column named after the field.
  private String createdBy;
  
  @Column(name="name")
  private String name;

  // Boxed Integer, so a team with no request category holds null.
  @Column(name="RequestCategory_oid", nullable=true)
  private Integer requestCategoryOid;

  // The member rows own the foreign key, so adding a member to this list alone writes nothing; the
  // member's teamEntity must be set. REMOVE cascades, so deleting a team deletes its member rows.
  @OneToMany(mappedBy="teamEntity", fetch=FetchType.LAZY, cascade=CascadeType.REMOVE)
  private List<TeamPartiesEntity> teamMembersList;

  // Copies the scalar fields, including oid and version, but not teamMembersList, which stays null
  // on the copy.
  public TeamEntity(TeamEntity other)
  {
    this.oid = other.oid;
    this.createdBy = other.createdBy;
    this.creationTime = other.creationTime;
    this.modificationTime = other.modificationTime;
    this.name = other.name;
    this.requestCategoryOid = other.requestCategoryOid;
  }
  
  public TeamEntity() {  };
  
  public String getName() {
    return name;
  }

  public void setName(String teamName) {
    this.name = teamName;
  }

  
  public Integer getRequestCategoryOid() {
    return requestCategoryOid;
  }

  public void setRequestCategoryOid(Integer requestCategoryOid) {
    this.requestCategoryOid = requestCategoryOid;
  }

  
  public List<TeamPartiesEntity> getTeamMembersList() {
    return teamMembersList;
  }

  public void setTeamMembersList(List<TeamPartiesEntity> teamMembersList) {
    this.teamMembersList = teamMembersList;
  }

  @Override
  public TeamEntity clone()
  {
    try
    {
      // Shallow copy: the clone shares the same teamMembersList instance as the original.
      return (TeamEntity) super.clone();
    }
    catch (CloneNotSupportedException e)
    {
      throw new InternalError(e.toString());
    }
  }
  
  @Override
  public String toString() 
  {
    // Members are left out, so printing a team never touches the lazy member list.
    return "oid=" + getOid() +
        " ,name=" + getName() +
        " ,modificationTime=" + getModificationTime() +
        " ,creationTime=" + getCreationTime() +
        " ,createdBy=" + getCreatedBy() +
        " ,requestCategoryOid=" + getRequestCategoryOid() +
        " ,obj=@" + Integer.toHexString(hashCode());
  }

  @PrePersist
  protected void prePersist()
  {
    // A creation time that was already set, for example by the copy constructor, is kept.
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
