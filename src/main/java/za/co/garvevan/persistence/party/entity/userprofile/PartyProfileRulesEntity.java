/*
 * Maps PARTY.PPROF_RULES, a temporal link from a party profile to a rule, with the rule reference
 * and temporal columns coming from AbstractRuleLinkEntity. Two named queries return either every
 * version or only the current rows for a profile oid, with current rows sorted by rule oid and
 * then version. Copies are made through the copy constructor, and cloneNewTemporal clears the oid
 * so the copy becomes a new row.
 */
package za.co.garvevan.persistence.party.entity.userprofile;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

import za.co.garvevan.interfaces.persistence.IBiTemporable;
import za.co.garvevan.interfaces.persistence.ITemporable;

/**
 * When linking a Rule via Role to PartyProfle, all the temporal columns like effectiveFrom, ... needs to be
 * set properly. Otherwise rules cannot be found when doing @NamedQuery on it.
 * 
 */

@Entity
@SuppressWarnings("serial")
@Table( name="PPROF_RULES", schema="PARTY")
@NamedQueries({
    // A row is current when replacementTime is at or past the maximal timestamp literal and
    // effectiveFrom <= today < effectiveTo. Rows whose temporal columns are left null fail these
    // comparisons and are never returned by the CURRENT query.
    @NamedQuery(name=PartyProfileRulesEntity.NAMEDQUERY_ALL_WITH_PROFILE_OID, query="select object(o) from PartyProfileRulesEntity o where o.partyProfileEntity.oid = ?1"),
    @NamedQuery(name=PartyProfileRulesEntity.NAMEDQUERY_CURRENT_WITH_PROFILE_OID, query="select object(o) from PartyProfileRulesEntity o where o.partyProfileEntity.oid = ?1 " +
    		" AND o.replacementTime >= '9999-12-31 23:59:59.999' " +
    		" AND o.effectiveFrom <= CURRENT_DATE  " + 
    		" AND o.effectiveTo > CURRENT_DATE "+
            "order by o.ruleEntity.oid, o.version")
})
public class PartyProfileRulesEntity  extends AbstractRuleLinkEntity implements Serializable, ITemporable {
    private static final long serialVersionUID = 1L;

	public static final String NAMEDQUERY_ALL_WITH_PROFILE_OID = "PARTY.PartyProfileRulesEntity_findAllWithProfileOid";
	public static final String NAMEDQUERY_CURRENT_WITH_PROFILE_OID = "PARTY.PartyProfileRulesEntity_findCurrentWithProfileOid";
    
    @ManyToOne
    @JoinColumn(name="PPROF_OID")
    private PartyProfileEntity partyProfileEntity;


    public PartyProfileRulesEntity() {
        super();
    }

    // Only the profile reference is copied here, and it is shared with the source.
    public PartyProfileRulesEntity(PartyProfileRulesEntity entity) {
        super(entity);
        
        this.partyProfileEntity = entity.partyProfileEntity;
    }
    
    public PartyProfileEntity getPartyProfileEntity() {
        return partyProfileEntity;
    }

    public void setPartyProfileEntity(PartyProfileEntity entity) {
        this.partyProfileEntity = entity;
    }

    public IBiTemporable cloneNew() {
        return new PartyProfileRulesEntity(this);
    }

    public IBiTemporable cloneNewTemporal() {
        PartyProfileRulesEntity e = (PartyProfileRulesEntity)cloneNew();
        e.setOid(null);
        return e;
    }

    // Defers entirely to the base class, so a changed profile link is not detected.
    public boolean isValueChanged(IBiTemporable temporableObject) {
        return super.isValueChanged(temporableObject);
    }

    public String toString() {
        // Requires getRuleEntity() to be non-null, because its name is read directly.
        return "oid="+this.getOid()+
            " ,rule="+this.getRuleEntity().getName()+
            " ,version="+this.getVersion()+
            " ,effFrom="+this.getEffectiveFrom()+
            " ,effTo="+this.getEffectiveTo()+
            " ,replaceTime="+this.getReplacementTime()+
            " ,obj=@"+Integer.toHexString(this.hashCode())+
            " ,pProf="+this.getPartyProfileEntity();
    }
}
