/*
 * Maps one row of PARTY.REQUEST_LIMITS_ROLE_LINK, which links a party role oid to a request kind
 * and a limit of a given type and amount, along with version, replacement-time and effective-date
 * fields for ITemporable. The request kind and limit type are stored as a raw int and char, and
 * their getters and setters convert them to and from RequestKindType and RequestLimitType on every
 * call. A pre-persist callback fills in the creation time, and clone gives a shallow copy.
 */
package za.co.garvevan.persistence.party.entity;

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
@Table(name="REQUEST_LIMITS_ROLE_LINK", schema="PARTY")
public class RequestLimitsRoleLinkEntity implements java.io.Serializable, ITemporable 
{
	private static final long serialVersionUID = 5011583040510287795L;
	
	@Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name="ID")
    private long id;
    
    @Column(name="Request_Kind")
    private int requestKind;

    @Column(name="Party_Roles_Oid")
    private long profileRolesOid;
    
    /**
     * Stores the RequestLimitType code, not the enum itself, so the column holds the single char
     * that getType returns.
     */
    @Column(name = "Limit_Type")
    private char requestLimitChar;
        
    /**
     * With no name given, JPA maps this field to a column named after the field.
     */
    @Column
    private BigDecimal requestLimitAmount;
    
	@Column(name="VERSION")
    private int version;
    
    @Column(name="REPLACEMENTTIME")
    private Timestamp replacementTime;
    
    @Column(name="CREATEDBY")
    private String createdBy;
    
    /**
     * JPA leaves this column out of UPDATE statements, so changing it after insert is never
     * written back.
     */
    @Column(name="CREATIONTIME", updatable=false)
    private Timestamp creationTime;
	
    @Column(name="EFFECTIVEFROM")
    private Date effectiveFrom;

    @Column(name="EFFECTIVETO")
    private Date effectiveTo;

    
    @PrePersist
    protected void prePersist() 
    {
       // A creation time that was already set, for example by a caller copying an older row, is
       // kept rather than overwritten.
       if (this.creationTime == null)
       {
    	   this.creationTime = new Timestamp(System.currentTimeMillis());
       }
    }

	public long getId() {
		return id;
	}

	public void setId(long partyProfileRulesOid) {
		this.id = partyProfileRulesOid;
	}

	public String getCreatedBy() {
		return createdBy;
	}

	public void setCreatedBy(String createdBy) {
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
	
 
    public RequestKindType getRequestKind()  {
        // The enum is rebuilt from the stored int on every call, so the stored value and the enum
        // cannot drift apart.
        return RequestKindType.getRequestKindTypeForKind(requestKind);
    }

    public void setRequestKind(RequestKindType requestKind) {
      // A null argument throws NullPointerException, because getRequestKind is called on it before
      // anything is stored.
      this.requestKind = requestKind.getRequestKind();
    }

    
    public BigDecimal getRequestLimitAmount() {
		return requestLimitAmount;
	}

	public void setRequestLimitAmount(BigDecimal requestLimitAmount) {
		this.requestLimitAmount = requestLimitAmount;
	}

	public RequestLimitType getRequestLimit() {
        return RequestLimitType.getRequestLimitType(requestLimitChar);
    }

    public void setRequestLimit(RequestLimitType requestLimit) {
        // A null argument throws NullPointerException, because the char code is read from the enum
        // before anything is stored.
        this.requestLimitChar = requestLimit.getType();
    }
    
	
    @Override
    public RequestLimitsRoleLinkEntity clone() 
    {
      try  {
        // Object.clone copies fields shallowly, so the copy shares the same Timestamp, Date and
        // BigDecimal instances as the original.
        return (RequestLimitsRoleLinkEntity) super.clone();
      }
      catch (CloneNotSupportedException e)
      {
        throw new InternalError(e.toString());
      }
    }
	
}
