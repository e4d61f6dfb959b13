/*
 * Maps one language of a party, keyed by the party's oid, with an integer language value and a
 * 'Y'/'N' spoken-only column. Rows are bi-temporal through the base class: cloneNew copies every
 * field including the oid, and cloneNewTemporal clears the oid so the copy is inserted as a new
 * row. Two named queries read either all rows for a party or only its current ones. isValueChanged
 * compares the language and the spoken-only flag.
 */
package za.co.garvevan.persistence.party.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

import za.co.garvevan.interfaces.persistence.IBiTemporable;

@Entity
@Table(schema = "PARTY", name = "PARTY_LANGUAGES")
@NamedQueries (
        {
             // The current query keeps rows whose replacement time is at or past the open-ended
             // marker and whose effective range holds today, with effectiveFrom inclusive and
             // effectiveTo exclusive.
             @NamedQuery(name = "PARTY.PartyLanguagesEntity_findAllWithPartyOid",    query = "select object(o) from PartyLanguagesEntity o " +
                                                                                        "where o.partyOid = ?1"),
             @NamedQuery(name = "PARTY.PartyLanguagesEntity_findCurrentWithPartyOid", query = "select object(o) from PartyLanguagesEntity o " +
                                                                                        "where o.partyOid = ?1 "    +
                                                                                        " AND o.replacementTime >= '9999-12-31 23:59:59.999' " +
                                                                                        " AND o.effectiveFrom <= CURRENT_DATE  " +
                                                                                        " AND o.effectiveTo > CURRENT_DATE " )
             })
public class PartyLanguagesEntity
        extends AbstractTemporablePartyEntity
        implements Serializable {

    private static final long serialVersionUID = 1L;
    
    public final static String NAMEDQUERY_ALL_PARTY_OID = "PARTY.PartyLanguagesEntity_findAllWithPartyOid";

    public final static String NAMEDQUERY_CURRENT_WITH_PARTY_OID = "PARTY.PartyLanguagesEntity_findCurrentWithPartyOid";

    @Column(name = "PARTY_OID")
    private long partyOid;

    @Column(name = "LANGUAGE_VALUE")
    private int languageType;

    // Null until set; the boolean setter writes only 'Y' or 'N', while the String setter stores
    // any value as given.
    @Column(name = "SPOKEN_ONLY")
    private String spokenOnly;
    
    public PartyLanguagesEntity() {
        super();
    }

    // The source must have spokenOnly set, because isSpokenOnly reads its first character.
    public PartyLanguagesEntity(PartyLanguagesEntity entity){
        super( entity );
        setPartyOid(entity.getPartyOid());
        setSpokenOnly(entity.isSpokenOnly());
        setLanguageType(entity.getLanguageType());
    }

    public boolean isSpokenOnly() {
        // Only a value starting with 'Y' reads as true, so "Yes" gives true and "N" gives false.
        return spokenOnly.charAt( 0 ) == 'Y';
    }

    public void setSpokenOnly(boolean spokenOnly) {
        this.spokenOnly = spokenOnly ? "Y" : "N";
    }

    public int getLanguageType() {
        return languageType;
    }

    public void setLanguageType(int languageType) {
        this.languageType = languageType;
    }

    public long getPartyOid() {
        return partyOid;
    }
    
    public void setPartyOid(long partyOid) {
        this.partyOid = partyOid;
    }
    public String getSpokenOnly() {
        return spokenOnly;
    }

    public void setSpokenOnly(String spokenOnly) {
        this.spokenOnly = spokenOnly;
    }

    @Override
    public IBiTemporable cloneNew() {
        return new PartyLanguagesEntity(this);
    }
    
    @Override
    public IBiTemporable cloneNewTemporal() {
        PartyLanguagesEntity e = (PartyLanguagesEntity) cloneNew();
        e.setOid( null );
        return e;
    }

    @Override
    public boolean isValueChanged( IBiTemporable temporableObject ) {
        PartyLanguagesEntity e = (PartyLanguagesEntity) temporableObject;
        // The base check always returns false, so only the spoken-only flag and the language value
        // decide; a change of party oid alone is not reported.
        return super.isValueChanged(temporableObject) ||
                e.isSpokenOnly() != isSpokenOnly() ||
                e.getLanguageType() != getLanguageType();
    }


    @Override
    public String toString() {
        // Tests spokenOnly for null first, so printing a partly built entity does not call
        // isSpokenOnly on a null value.
        return "oid="+getOid()+" ,partyOid="+getPartyOid()+" ,spokenOnly="+(spokenOnly == null ? null : isSpokenOnly())+" ,languageType="+getLanguageType()
        +" ,version="+getVersion()+" ,effFrom="+getEffectiveFrom()+" ,effTo="+getEffectiveTo()
        +" ,replaceTime="+getReplacementTime()+" ,modTime="+getModificationTime()
        +" ,obj=@"+Integer.toHexString(this.hashCode());
    }    
}
