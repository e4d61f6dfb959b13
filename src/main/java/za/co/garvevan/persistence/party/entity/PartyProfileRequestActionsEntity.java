/*
 * Maps one row of request permissions attached to a party profile, adding a many-to-one link to
 * that profile on top of the request kind and allow flags of AbstractRequestActionsEntity. Named
 * queries fetch all rows for a profile oid or only the current rows, the latter ordered by request
 * kind and then version, which matches compareTo for saved rows. isValueChanged reports a change
 * when the inherited flags or kind differ or when the linked profile is a different one.
 * cloneNewTemporal gives an oid-less copy for a new temporal row.
 */
package za.co.garvevan.persistence.party.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

import za.co.garvevan.helpers.util.CompareUtil;
import za.co.garvevan.interfaces.persistence.IBiTemporable;
import za.co.garvevan.persistence.party.entity.userprofile.PartyProfileEntity;

@Entity
@Table(name = "PPROF_REQUESTACTIONS", schema = "PARTY")
@NamedQueries (
        {
             @NamedQuery(name = "PARTY.PartyProfileRequestActionsEntity_findAllWithProfileOid",
                     query = "select object(o) from PartyProfileRequestActionsEntity o " +
                                                                "where o.partyProfileEntity.oid = ?1"),

             @NamedQuery(name = "PARTY.PartyProfileRequestActionsEntity_findCurrentWithProfileOid",
                     query = "select object(o) from PartyProfileRequestActionsEntity o " +
                                                                "where o.partyProfileEntity.oid = ?1 "    +
                                                                " AND o.replacementTime >= '9999-12-31 23:59:59.999' " +
                                                                " AND o.effectiveFrom <= CURRENT_DATE  " +
                                                                " AND o.effectiveTo > CURRENT_DATE " +
                                                                "order by o.requestKind, o.version")

             }
        )
public class PartyProfileRequestActionsEntity
        extends AbstractRequestActionsEntity
        implements Serializable {

    private static final long serialVersionUID = -2977062961983491414L;
    
    public final static String NAMEDQUERY_ALL_WITH_PROFILE_OID = "PARTY.PartyProfileRequestActionsEntity_findAllWithProfileOid";

    public final static String NAMEDQUERY_CURRENT_WITH_PROFILE_OID = "PARTY.PartyProfileRequestActionsEntity_findCurrentWithProfileOid";

    
    // Joined through the PProf_Oid column; both named queries filter on this profile's oid.
    @ManyToOne
    @JoinColumn(name = "PProf_Oid")
    private PartyProfileEntity partyProfileEntity;

    public PartyProfileRequestActionsEntity() {
        super();
    }

    public PartyProfileRequestActionsEntity(PartyProfileRequestActionsEntity entity) {
        super(entity);
        // The profile reference is shared with the source rather than copied, so both entities
        // point at the same profile object.
        this.partyProfileEntity = entity.partyProfileEntity;
    }
   
    public PartyProfileEntity getPartyProfileEntity() {
        return partyProfileEntity;
    }

    public void setPartyProfileEntity( PartyProfileEntity partyProfileEntity ) {
        this.partyProfileEntity = partyProfileEntity;
    }

    @Override
    public boolean isValueChanged(IBiTemporable temporableObject) {
        PartyProfileRequestActionsEntity other = (PartyProfileRequestActionsEntity)temporableObject;
        PartyProfileEntity otherProfileEntity = other.getPartyProfileEntity();
        // Profiles count as the same when CompareUtil finds the two references equal or, when both
        // are present, finds their oids equal, so two distinct instances with equal oids are not
        // treated as a change.
        boolean isPartyProf = CompareUtil.getInstance().isEqual(otherProfileEntity, partyProfileEntity) ||
                (otherProfileEntity != null && partyProfileEntity != null && 
                 CompareUtil.getInstance().isEqual(otherProfileEntity.getOid(),partyProfileEntity.getOid()));
        
        boolean isValueChanged = super.isValueChanged(temporableObject);
        
        boolean response= isValueChanged || !isPartyProf;
        return response;
    }
   
    @Override
    public IBiTemporable cloneNew() {
        return new PartyProfileRequestActionsEntity( this );
    }

    @Override
    public IBiTemporable cloneNewTemporal() {
        PartyProfileRequestActionsEntity e = (PartyProfileRequestActionsEntity) cloneNew();
        // Clearing the oid makes the provider insert the copy as a new row with a generated oid
        // instead of updating the source row.
        e.setOid(null);
        return e;
    }

    @Override
    public String toString() {
        // Also prints the linked profile through its own toString.
        return "oid="+getOid()+" ,kind="+getRequestKind().getRequestKind()+" ,view="+isAllowView()+" ,raise="+isAllowRaise()+" ,auth="+isAllowAuthorise()+" ,decl="+isAllowDecline()
        +" ,version="+getVersion()+" ,effFrom="+getEffectiveFrom()+" ,effTo="+getEffectiveTo()
        +" ,replaceTime="+getReplacementTime()+" ,modTime="+getModificationTime()
        +" ,obj=@"+Integer.toHexString(this.hashCode())+" ,pProf="+getPartyProfileEntity();
    }
}
