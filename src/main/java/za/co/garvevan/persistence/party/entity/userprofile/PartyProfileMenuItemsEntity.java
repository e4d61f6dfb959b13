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
     * Cascade ALL reaches the owning profile: persisting, merging or removing a menu item does the
     * same to its PartyProfileEntity.
     */
    @ManyToOne(cascade = CascadeType.ALL)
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
