/*
 * Maps one row of PARTY.EXPLICITAGREEMENT, a bitemporal link from a party profile to an agreement
 * oid that carries add, modify and delete access flags and a relationship id. Four named queries
 * fetch rows by profile oid, party oid or agreement oid, and the last three keep only current
 * rows. The flags are stored as "Y"/"N" strings but exposed as booleans. The copy constructor
 * backs cloneNew and cloneNewTemporal, and isValueChanged compares a copy against a stored row on
 * top of the base-class checks.
 */
package za.co.garvevan.persistence.party.entity.userprofile;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

import za.co.garvevan.interfaces.persistence.IBiTemporable;
import za.co.garvevan.persistence.party.entity.AbstractTemporablePartyEntity;

@SuppressWarnings("serial")
@Entity
@Table( name="EXPLICITAGREEMENT", schema="PARTY")
@NamedQueries({
   // The ALL query returns every version of every row for the profile. The CURRENT queries keep
   // only rows whose replacementTime is at or beyond the maximal timestamp literal and whose
   // effective period contains today, with the start inclusive and the end exclusive, so a row
   // with effectiveTo equal to today is dropped. Results are sorted by agreementOid, then by
   // version.
   @NamedQuery(name=PartyProfileExplicitAgreementsEntity.NAMEDQUERY_ALL_WITH_PROFILE_OID, query="select object(o) from PartyProfileExplicitAgreementsEntity o where o.partyProfileEntity.oid = ?1"),
   @NamedQuery(name=PartyProfileExplicitAgreementsEntity.NAMEDQUERY_CURRENT_WITH_PROFILE_OID, query="select object(o) from PartyProfileExplicitAgreementsEntity o where o.partyProfileEntity.oid = ?1 " +
   		" AND o.replacementTime >= '9999-12-31 23:59:59.999' " +
   		" AND o.effectiveFrom <= CURRENT_DATE  " + 
   		" AND o.effectiveTo > CURRENT_DATE "+
   		"order by o.agreementOid, o.version"),
   @NamedQuery(name=PartyProfileExplicitAgreementsEntity.NAMEDQUERY_CURRENT_WITH_PARTY_OID, query="select object(o) from PartyProfileExplicitAgreementsEntity o where o.partyProfileEntity.partyOid = ?1 " +
           " AND o.replacementTime >= '9999-12-31 23:59:59.999' " +
           " AND o.effectiveFrom <= CURRENT_DATE  " + 
           " AND o.effectiveTo > CURRENT_DATE "+
           "order by o.agreementOid, o.version"),
   @NamedQuery(name=PartyProfileExplicitAgreementsEntity.NAMEDQUERY_CURRENT_WITH_AGREEMENT_OID, query="select object(o) from PartyProfileExplicitAgreementsEntity o where o.agreementOid = ?1 " +
           " AND o.replacementTime >= '9999-12-31 23:59:59.999' " +
           " AND o.effectiveFrom <= CURRENT_DATE  " + 
           " AND o.effectiveTo > CURRENT_DATE "+
           "order by o.agreementOid, o.version")
})
public class PartyProfileExplicitAgreementsEntity extends AbstractTemporablePartyEntity implements Serializable {

    private static final long serialVersionUID       = 1L;

	// These constants are the names used by the @NamedQuery annotations above, so callers must
	// pass these same strings to run the queries.
	public static final String NAMEDQUERY_ALL_WITH_PROFILE_OID = "PARTY.PartyProfileExplicitAgreementsEntity_findAllWithProfileOid";
	public static final String NAMEDQUERY_CURRENT_WITH_PROFILE_OID = "PARTY.PartyProfileExplicitAgreementsEntity_findCurrentWithProfileOid";
	public static final String NAMEDQUERY_CURRENT_WITH_PARTY_OID = "PARTY.PartyProfileExplicitAgreementsEntity_findCurrentWithPartyOid";
	public static final String NAMEDQUERY_CURRENT_WITH_AGREEMENT_OID = "PARTY.PartyProfileExplicitAgreementsEntity_findCurrentWithAgreementOid";
	
    @Column(name="DEL_ACCESS")
    private String           delAccess;

    @Column(name="MODIFY_ACCESS")
    private String           modifyAccess;

    @Column(name="ADD_ACCESS")
    private String           addAccess;

    @Column(name="AGREEMENT_OID")
    private long           agreementOid;

    @Column(name="RELATIONSHIP")
    private long             relationshipId;

    @ManyToOne
    @JoinColumn(name="PPROF_OID")
    private PartyProfileEntity partyProfileEntity;

    public PartyProfileExplicitAgreementsEntity() {
        super();
    }
    
    // This is a shallow copy: the base-class state comes from super(entity), and the profile
    // reference is shared rather than duplicated.
    public PartyProfileExplicitAgreementsEntity(PartyProfileExplicitAgreementsEntity entity) {
        super(entity);

        this.delAccess = entity.delAccess;
        this.modifyAccess = entity.modifyAccess;
        this.addAccess = entity.addAccess;
        this.agreementOid = entity.agreementOid;
        this.partyProfileEntity = entity.partyProfileEntity;
        this.relationshipId = entity.relationshipId;
    }

    public PartyProfileEntity getPartyProfileEntity() {
        return partyProfileEntity;
    }

    public void setPartyProfileEntity(PartyProfileEntity partyProfileOid) {
        this.partyProfileEntity = partyProfileOid;
    }

    // Only the first character is read, so "Y" gives true and "N" gives false. The column must
    // hold at least one character.
    public boolean isAddAccess() {
        return addAccess.charAt(0) == 'Y';
    }

    public void setAddAccess(boolean addAccess) {
        this.addAccess = addAccess ? "Y" : "N";
    }

    public boolean isDelAccess() {
        return delAccess.charAt(0) == 'Y';
    }

    public void setDelAccess(boolean delAccess) {
        this.delAccess = delAccess ? "Y" : "N";
    }

    public boolean isModifyAccess() {
        return modifyAccess.charAt(0) == 'Y';
    }

    public void setModifyAccess(boolean modifyAccess) {
        this.modifyAccess = modifyAccess ? "Y" : "N";
    }

    public long getAgreementOid() {
        return agreementOid;
    }

    public void setAgreementOid(long agreementOid) {
        this.agreementOid = agreementOid;
    }
    
    // Builds the copy through the copy constructor. Callers get an IBiTemporable and must cast it
    // to reach the access flags.
    public IBiTemporable cloneNew() {
        return new PartyProfileExplicitAgreementsEntity(this);
    }

    // Clearing the oid on the copy makes persisting it insert a new row beside the source, still
    // linked to the same profile.
    public IBiTemporable cloneNewTemporal() {
        PartyProfileExplicitAgreementsEntity e = (PartyProfileExplicitAgreementsEntity)cloneNew();
        e.setOid(null);
        return e;
    }

    public long getRelationshipId() {
        return relationshipId;
    }

    public void setRelationshipId(long relationshipId) {
        this.relationshipId = relationshipId;
    }
    
    // Throws ClassCastException if given another entity type. A difference in any of the three
    // flags or in the relationship id counts as a change, as does whatever the base class checks,
    // while agreementOid and the profile link are not compared. Example: equal flags with
    // relationship 4 against 5 gives true.
    public boolean isValueChanged(IBiTemporable temporableObject) {
        PartyProfileExplicitAgreementsEntity e = (PartyProfileExplicitAgreementsEntity)temporableObject;
        return super.isValueChanged(temporableObject) ||
            e.isAddAccess() != this.isAddAccess() ||
            e.isDelAccess() != this.isDelAccess() ||
            e.isModifyAccess() != this.isModifyAccess() ||
            e.getRelationshipId() != this.getRelationshipId();
    }

    // Prints the raw flag strings rather than the booleans, so a null column shows as "null"
    // instead of throwing. pProf appends the profile's own toString.
    public String toString() {
        return "oid="+this.getOid()+
            " ,agreementNr="+this.getAgreementOid()+
            " ,add="+addAccess+
            " ,del="+delAccess+
            " ,modify="+modifyAccess+
            " ,version="+this.getVersion()+
            " ,effFrom="+this.getEffectiveFrom()+
            " ,effTo="+this.getEffectiveTo()+
            " ,replaceTime="+this.getReplacementTime()+
            " ,modTime="+this.getModificationTime()+ 
            " ,obj=@"+Integer.toHexString(this.hashCode())+
            " ,pProf="+this.getPartyProfileEntity();
    }
}
