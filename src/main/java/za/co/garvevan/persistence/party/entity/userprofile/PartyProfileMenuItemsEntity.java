package za.co.garvevan.persistence.party.entity.userprofile;

import java.io.Serializable;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table( name="PPROF_MENUITEMS", schema="PARTY")
@SuppressWarnings("serial")
public class PartyProfileMenuItemsEntity extends AbstractMenuLinkEntity implements Serializable {

    private static final long serialVersionUID = 1L;
    
    /**
     * Persisting, merging, refreshing or detaching a menu item does the same to its
     * PartyProfileEntity. Removing a menu item leaves the profile in place.
     */
    @ManyToOne(cascade = {CascadeType.PERSIST, CascadeType.MERGE, CascadeType.REFRESH, CascadeType.DETACH})
    @JoinColumn(name="PPROF_OID")
    private PartyProfileEntity partyProfileEntity;

    public PartyProfileMenuItemsEntity() {
        super();
    }

    public PartyProfileEntity getPartyProfileEntity() {
        return partyProfileEntity;
    }

    public void setPartyProfileEntity(PartyProfileEntity partyProfileOid) {
        this.partyProfileEntity = partyProfileOid;
    }
}
