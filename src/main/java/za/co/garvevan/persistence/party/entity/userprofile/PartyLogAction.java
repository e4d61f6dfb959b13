package za.co.garvevan.persistence.party.entity.userprofile;

import java.io.Serializable;
import java.sql.Timestamp;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.PrePersist;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.apache.log4j.Logger;

/**
 * An entity representing a logged action on a Party Profile
 */
@Entity
@Table(name = "PARTY_LOGACTION", schema = "PARTY")
public class PartyLogAction implements Serializable {
    /**
     * One row per logged action on a party profile. Rows are only inserted here: timeCreated is
     * never written on update.
     */
    private static final long serialVersionUID = 1L;

    private static final Logger logger = Logger.getLogger(PartyLogAction.class);

    /**
     * The database assigns the oid on insert, so it stays null until the entity is persisted and
     * flushed.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "OID")
    private Long oid;

    /**
     * These are primitive longs, so an unset profile or roleplayer is stored as 0 rather than
     * null. The context oids below are Long and may be null.
     */
    @Column(name = "PPROF_OID")
    private long profileOid;

    @Column(name = "ROLEPLAYER_OID")
    private long roleplayerOid;

    /**
     * Stored by ordinal, so reordering PartyProfileLogActionType constants changes the meaning of
     * existing rows.
     */
    @Column(name = "ACTION_TYPE")
    @Enumerated(EnumType.ORDINAL)
    private PartyProfileLogActionType actionType;

    @Column(name = "CONTEXT_PARTY_OID")
    private Long contextPartyOid;

    @Column(name = "CONTEXT_AGREEMENTNR")
    private Long contextAgreementNr;

    @Column(name = "WEBPAGE")
    private String webpage;

    /**
     * Not updatable: setTimeCreated after the insert has no effect on the stored row.
     */
    @Column(name = "TIME_CREATED", updatable = false)
    @Temporal(TemporalType.TIMESTAMP)
    private Timestamp timeCreated;

    /**
     * Runs before insert. A timestamp set by the caller is kept; otherwise the current time is
     * used.
     */
    @PrePersist
    protected void prePersist() {
        if (timeCreated == null) {
            timeCreated = new Timestamp(System.currentTimeMillis());
        }
    }

    /**
     * @return the oid
     */
    public Long getOid() {
        return oid;
    }

    /**
     * @param oid the oid to set
     */
    public void setOid(Long oid) {
        this.oid = oid;
    }

    /**
     * @return the profileOid
     */
    public long getProfileOid() {
        return profileOid;
    }

    /**
     * @param profileOid the profileOid to set
     */
    public void setProfileOid(long profileOid) {
        this.profileOid = profileOid;
    }

    /**
     * @return the roleplayerOid
     */
    public long getRoleplayerOid() {
        return roleplayerOid;
    }

    /**
     * @param roleplayerOid the roleplayerOid to set
     */
    public void setRoleplayerOid(long roleplayerOid) {
        this.roleplayerOid = roleplayerOid;
    }

    /**
     * @return the actionType
     */
    public PartyProfileLogActionType getActionType() {
        return actionType;
    }

    /**
     * @param actionType the actionType to set
     */
    public void setActionType(PartyProfileLogActionType actionType) {
        this.actionType = actionType;
    }

    /**
     * @return the contextPartyOid
     */
    public Long getContextPartyOid() {
        return contextPartyOid;
    }

    /**
     * @param contextPartyOid the contextPartyOid to set
     */
    public void setContextPartyOid(Long contextPartyOid) {
        this.contextPartyOid = contextPartyOid;
    }

    /**
     * @return the contextAgreementNr
     */
    public Long getContextAgreementNr() {
        return contextAgreementNr;
    }

    /**
     * @param contextAgreementNr the contextAgreementNr to set
     */
    public void setContextAgreementNr(Long contextAgreementNr) {
        this.contextAgreementNr = contextAgreementNr;
    }

    /**
     * @return the timeCreated
     */
    public Timestamp getTimeCreated() {
        return timeCreated;
    }

    /**
     * @param timeCreated the timeCreated to set
     */
    public void setTimeCreated(Timestamp timeCreated) {
        this.timeCreated = timeCreated;
    }

    /**
     * @return the webpage
     */
    public String getWebpage() {
        return webpage;
    }

    /**
     * @param webpage the webpage to set
     */
    public void setWebpage(String webpage) {
        this.webpage = webpage;
    }
}
