/*
 * Maps one membership row in PARTY.TEAM_PARTIES, linking a party oid to a TeamEntity. This side
 * owns the relationship: the Team_Oid column is written from teamEntity, and
 * TeamEntity.teamMembersList only mirrors it. Like TeamEntity, it carries a generated oid, a
 * creation time set before first persist if missing, and a modificationTime used as the
 * optimistic-lock version.
 */
package za.co.garvevan.persistence.party.entity;

import java.sql.Timestamp;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.PrePersist;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Version;

@Entity 
@Table(name="TEAM_PARTIES", schema="PARTY")
public class TeamPartiesEntity implements java.io.Serializable, IPartyEntity 
{
	private static final long serialVersionUID = 6697818539494137398L;

	/**
	 * Setting this is what assigns the member to a team in the database; many member rows can
	 * point to one team.
	 */
	@ManyToOne
    @Column(name="Team_Oid")
    private TeamEntity teamEntity;
	
	/**
	 * Holds only the party's key; no Party entity is mapped here.
	 */
	@Column(name="Party_Oid")
	private Long partyOid;
	
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name="OID")
	private Long oid;
	
	@Column(name="CREATIONTIME", updatable=false)
	private Timestamp creationTime;
	
	/**
	 * The provider changes this on each update and rejects writes made from a stale copy.
	 */
	@Column(name="ModificationTime")
	@Version 
    @Temporal(TemporalType.TIMESTAMP)
	private Timestamp modificationTime;

	private String createdBy;

	
	public TeamPartiesEntity() 
	{
	}


	/**
	 * Copies every field through the setters, including oid and version, so the copy refers to the
	 * same row and the same TeamEntity instance.
	 */
	public TeamPartiesEntity(TeamPartiesEntity t) 
	{
		setCreatedBy(t.getCreatedBy());
		setCreationTime(t.getCreationTime());
		setModificationTime(t.getModificationTime());
		setOid(t.getOid());
		setPartyOid(t.getPartyOid());
		setTeamEntity(t.getTeamEntity());
	}

	
	public Long getPartyOid()
	{
		return this.partyOid;
	}

	
	public void setPartyOid(Long oid)
	{
		this.partyOid = oid;
	}


  public TeamEntity getTeamEntity()
  {
    return teamEntity;
  }


  public void setTeamEntity(TeamEntity teamEntity)
  {
    this.teamEntity = teamEntity;
  }


  @Override
  public TeamPartiesEntity clone() 
	{
    try
    {
      // Shallow copy: the clone shares the same TeamEntity instance.
      return (TeamPartiesEntity) super.clone();
    }
    catch (CloneNotSupportedException e)
    {
      throw new InternalError(e.toString());
    }
	}

	
	@Override
	public String toString() 
	{
		// The parent team is shown only by its identity hash, or null when no team is set, so its
		// fields are never printed from here.
		return "oid=" + getOid() +
		    " ,partyOid=" + getPartyOid() +
        " ,modificationTime=" + getModificationTime() +
        " ,creationTime=" + getCreationTime() +
        " ,createdBy=" + getCreatedBy() +
        " ,parentObj=@" + (getTeamEntity() == null ? null : Integer.toHexString(getTeamEntity().hashCode())) +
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
    return this.modificationTime;
  }


  @Override
  public void setModificationTime(Timestamp modificationTime)
  {
    this.modificationTime = modificationTime;
  }


  @Override
  public String getCreatedBy()
  {
    return this.createdBy;
  }


  @Override
  public void setCreatedBy(String createdBy)
  {
    this.createdBy = createdBy;
  }
	
}
