/*
 * Maps one request limit for a party profile: the request kind as its integer code, the profile
 * oid as a plain column, a limit type stored as one character, and a limit amount. It keeps its
 * own temporal and audit columns instead of inheriting AbstractTemporablePartyEntity, and
 * prePersist fills the creation time when none is set. The enum-typed accessors convert to and
 * from the stored codes on each call.
 */
package za.co.garvevan.persistence.party.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Timestamp;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.PrePersist;
import javax.persistence.Table;

import za.co.garvevan.interfaces.agreements.requests.RequestKindType;
import za.co.garvevan.interfaces.persistence.ITemporable;

@Entity
@Table(name = "REQUEST_LIMITS_PROFILE_LINK", schema = "PARTY")
public class RequestLimitsProfileLinkEntity
        implements Serializable, ITemporable {

    private static final long serialVersionUID = 5011583040510287790L;
    
    /**
     * A primitive generated by the database on insert, so it reads 0 on an unsaved entity.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "ID")
    private long id;

    @Column(name = "Request_Kind")
    private int requestKind;

    @Column(name = "Party_Profile_Oid")
    private long partyProfileOid;

    @Column(name = "Limit_Type")
    private char requestLimitChar;
    
    @Column
    private BigDecimal requestLimitAmount;

    //////////
    // ITemporable class attributes
    //////////
    @Column(name = "VERSION")
    private int version;

    @Column(name = "REPLACEMENTTIME")
    private Timestamp replacementTime;

    @Column(name = "CREATEDBY")
    private java.lang.String createdBy;

    /**
     * Written once on insert; prePersist sets it only while it is still null, and the column is
     * never updated.
     */
    @Column(name = "CREATIONTIME", updatable = false)
    private Timestamp creationTime;

    @Column(name = "EFFECTIVEFROM")
    private Date effectiveFrom;

    @Column(name = "EFFECTIVETO")
    private Date effectiveTo;
    
    @PrePersist
    protected void prePersist() {
        if (creationTime == null) {
            creationTime = new Timestamp(System.currentTimeMillis());
        }
    }

    public long getId() {
        return id;
    }
    
    public void setId(long partyProfileRulesOid) {
        this.id = partyProfileRulesOid;
    }
    
    public java.lang.String getCreatedBy() {
        return createdBy;
    }
    
    public void setCreatedBy(java.lang.String createdBy) {
        this.createdBy = createdBy;
    }
    
    public Timestamp getCreationTime() {
        return creationTime;
    }
    
    public void setCreationTime(Timestamp creationTime) {
        this.creationTime = creationTime;
    }
    
    public Date getEffectiveFrom() {
        return effectiveFrom;
    }
    
    public void setEffectiveFrom(Date effectiveFrom) {
        this.effectiveFrom = effectiveFrom;
    }
    
    public Date getEffectiveTo() {
        return effectiveTo;
    }
    
    public void setEffectiveTo(Date effectiveTo) {
        this.effectiveTo = effectiveTo;
    }

    public Timestamp getReplacementTime() {
        return replacementTime;
    }
    
    public void setReplacementTime(Timestamp replacementTime) {
        this.replacementTime = replacementTime;
    }
    
    public int getVersion() {
        return version;
    }
    
    public void setVersion(int version) {
        this.version = version;
    }

    public RequestKindType getRequestKind() {
        return RequestKindType.getRequestKindTypeForKind( requestKind ); 
    }

    public void setRequestKind(RequestKindType requestKind) {
        // The argument must be non-null, as its integer code is read directly.
        this.requestKind = requestKind .getRequestKind();
    }

    public BigDecimal getRequestLimitAmount() {
        return requestLimitAmount;
    }

    public void setRequestLimitAmount(BigDecimal requestLimitAmount) {
        this.requestLimitAmount = requestLimitAmount;
    }
    
    public RequestLimitType getRequestLimit() {
        // Maps the stored character through RequestLimitType, for example 'A' to AUTHORISE and 'R'
        // to REQUEST.
        return RequestLimitType.getRequestLimitType(requestLimitChar);
    }
    
    public void setRequestLimit(RequestLimitType requestLimit) {
        // Stores the enum's character; passing null throws.
        this.requestLimitChar = requestLimit.getType();
    }

    @Override
    public RequestLimitsProfileLinkEntity clone() {
        try {
            // Shallow copy: the clone keeps the same id and shares the BigDecimal amount and the
            // mutable date and timestamp objects; CloneNotSupportedException surfaces as
            // InternalError.
            return (RequestLimitsProfileLinkEntity) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new InternalError(e.toString());
        }
    }
    
}
