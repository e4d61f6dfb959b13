/*
 * Maps the request kind and the raise, view, authorise and decline permissions of a request-action
 * table, storing each permission as a 'Y'/'N' character column behind Boolean accessors. Getters
 * pass the stored character through isAllow and setters through setAllow, so a null value passes
 * through both ways. isValueChanged supplies the field comparison that the base class isChanged
 * combines with its date and audit checks. compareTo orders rows by request kind and then version,
 * with unsaved rows last.
 */
package za.co.garvevan.persistence.party.entity;

import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.MappedSuperclass;

import za.co.garvevan.interfaces.agreements.requests.RequestKindType;
import za.co.garvevan.interfaces.persistence.IBiTemporable;

@MappedSuperclass
public abstract class AbstractRequestActionsEntity extends AbstractTemporablePartyEntity implements Comparable <AbstractRequestActionsEntity> {

 
    
    /**
     * Stored as the kind's integer code; getRequestKind maps it back through RequestKindType, and
     * setRequestKind needs a non-null argument because it reads that code directly.
     */
    @Column(name = "Request_Kind")
    private int requestKind;
    /**
     * Each flag starts as 'N', so a new entity denies every action until a setter changes it;
     * setting null writes a null column.
     */
    private Character isRaise = 'N';
    private Character isView = 'N';
    private Character isAuthorise = 'N';
    private Character isDecline = 'N';

    /**
     * Copies the flags and kind on top of the base copy, which also carries the oid.
     */
    public AbstractRequestActionsEntity(AbstractRequestActionsEntity entity ) {
        super(entity);
        isRaise = entity.isRaise;
        isView = entity.isView;
        isAuthorise = entity.isAuthorise;
        isDecline = entity.isDecline;
        requestKind = entity.requestKind;
    }
    public AbstractRequestActionsEntity() {
        super();
    }

// --------------------- GETTER / SETTER METHODS ---------------------
    public Boolean isAllowRaise() {
        return isAllow( isRaise );
    }

    public void setAllowRaise(Boolean allowRaise) {
        isRaise = setAllow( allowRaise );
    }

    public Boolean isAllowView() {
        return isAllow( isView );
    }

    public void setAllowView(Boolean allowView) {
        isView = setAllow( allowView );
    }

    public Boolean isAllowAuthorise() {
        return isAllow( isAuthorise );
    }

    public void setAllowAuthorise(Boolean allowAuthorise) {
        isAuthorise = setAllow( allowAuthorise );
    }

    public Boolean isAllowDecline() {
        return isAllow( isDecline );
    }

    public void setAllowDecline(Boolean allowDecline) {
        isDecline = setAllow( allowDecline );
    }


    public RequestKindType getRequestKind() {
        return RequestKindType.getRequestKindTypeForKind( requestKind ); 
    }

    public void setRequestKind(RequestKindType requestKind) {
        this.requestKind = requestKind .getRequestKind();
    }

// --------------------------- Inherited Methods ---------------------------
    /**
     * @return if the request kind or any of the allow flags differ from the given object
     * @param temporableObject the object to compare with
     */
    @Override
    public boolean isValueChanged(IBiTemporable temporableObject) {
        AbstractRequestActionsEntity object = (AbstractRequestActionsEntity) temporableObject;
        return
        (getRequestKind() != object.getRequestKind() ||
        isAllowAuthorise() != object.isAllowAuthorise() ||
        isAllowDecline() != object.isAllowDecline() ||
        isAllowRaise() != object.isAllowRaise() ||
        isAllowView() != object.isAllowView()
        );
    }
// --------------------- Methods ---------------------
    private Boolean isAllow( Character isAllow ) {
        // Only 'Y' reads as true; 'N' or any other character reads as false, and a null column
        // gives null.
        return isAllow == null ? null : isAllow.charValue() == 'Y';
    }
    private Character setAllow(Boolean allowRequest) {
        return allowRequest== null ? null : allowRequest ? 'Y' : 'N';
    }


    /**
     *
     * @param o the object to compare with
     * @return 0 for the same oid, entities without an oid sort last,
     * otherwise ordered by request kind and then by version
     */
    @Override
    public int compareTo(AbstractRequestActionsEntity o ) {
        int val = 0;
        // Two unsaved rows both have a null oid and compare equal here. Example: oid null against
        // oid 5 gives 1, so the unsaved row sorts after; oids 5 and 7 with the same kind and
        // versions 3 and 1 give 2.
        if( this == o || Objects.equals( getOid(), o.getOid() ) ) {
            val =  0;
        } else if( getOid() == null ) {
            val =  1;
        } else if( o.getOid() == null ) {
            val = -1;
        } else if( getRequestKind() == o.getRequestKind() ) {
            val = getVersion() - o.getVersion();
        } else {
            val = getRequestKind().getRequestKind() - o.getRequestKind().getRequestKind();
        }
        return val;
    }
}
