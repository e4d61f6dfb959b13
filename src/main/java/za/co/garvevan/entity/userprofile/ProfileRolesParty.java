/*
 * Maps one row of PARTY.PROFILE_ROLES_PARTY, which ties a party profile to a profile role. The
 * role reaches these rows through its party collection, which is mapped by the profileRolesOid
 * field here. The database generates the key on insert, prePersist fills the creation time only
 * when none was set, and the modified timestamp serves as the optimistic-lock version.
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
@Table(name = "PROFILE_ROLES_PARTY", schema = "PARTY")
public class ProfileRolesParty implements Serializable
{

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "PROFILE_ROLES_PARTY_OID")
    private long profileRolesPartyOid;
    
    @Version
    @Column(name = "TIME_MODIFIED")
    private Timestamp timeModified;

    @Column(name = "TIME_CREATED")
    private Timestamp timeCreated;
    
    @ManyToOne
    @JoinColumn(name = "PARTY_PROFILE_OID")
    private PartyProfile partyProfileOid;

    /**
     * This join column is the owning side of the role's party collection, so the link is stored by
     * setting this field, not by adding to that collection.
     */
    @ManyToOne
    @JoinColumn(name = "PROFILE_ROLES_OID")
    private ProfileRoles profileRolesOid;
    
	private static final long serialVersionUID = 1L;

	/**
	 * A creation time the caller already set is kept; only a null one gets the current time.
	 */
	@PrePersist
	protected void prePersist()
	{
		if ( timeCreated == null )
			timeCreated = new Timestamp(System.currentTimeMillis());
	}
    
	public long getProfileRolesPartyOid()
	{
		return profileRolesPartyOid;
	}

	public void setProfileRolesPartyOid(long profileRolesPartyOid)
	{
		this.profileRolesPartyOid = profileRolesPartyOid;
	}

	public Timestamp getTimeModified()
	{
		return timeModified;
	}

	public void setTimeModified(Timestamp timeModified)
	{
		this.timeModified = timeModified;
	}

	public Timestamp getTimeCreated()
	{
		return timeCreated;
	}

	public void setTimeCreated(Timestamp timeCreated)
	{
		this.timeCreated = timeCreated;
	}

	public PartyProfile getPartyProfileOid()
	{
		return partyProfileOid;
	}

	public void setPartyProfileOid(PartyProfile partyProfileOid)
	{
		this.partyProfileOid = partyProfileOid;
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
