/*
 * A JPA entity for one row of SRSEJB.REJECTELEMENT: a rejected request with its kind, reject time,
 * error text, exception chain, XML message, a link to its error code, many business columns, and
 * the batch and line it came from. Callers look up rejects through the named queries declared on
 * the class. These filter by batch, time window, request kind, error code or technical flag, and
 * sort the combined searches by component, agreement number and policy reference. The error code
 * loads eagerly with each reject. Every accessor is a plain get or set with no checks.
 */
package za.co.garvevan.persistence.srs.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Basic;
import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EntityResult;
import javax.persistence.FetchType;
import javax.persistence.FieldResult;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.Lob;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.SqlResultSetMapping;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.apache.openjpa.persistence.FetchAttribute;
import org.apache.openjpa.persistence.FetchGroup;
import org.apache.openjpa.persistence.FetchGroups;

/**
 * The fetch group adds the errorCode attribute to an OpenJPA fetch plan. The result set mapping
 * turns the ERRORCODE, DESCRIPTION, GUIMESSAGE and TECHNICALFLAG columns of a native query into
 * ErrorCodeElementEntity objects, not into rejects.
 */
@Entity
@Table(name = "REJECTELEMENT", schema = "SRSEJB")
@NamedQueries({ 
	// Every timestamp query always applies ?1 as the lower bound. A null ?2 drops the upper bound,
	// so ?1 set to the start of a day with ?2 null returns every reject from then on. A null ?4
	// likewise turns off the technical-flag filter. The component-id queries compare
	// UPPER(componentId) with LIKE, so ?5 must be upper case and carry its own wildcards, for
	// example "ABC%", because it is not upper-cased itself. Queries on errorCode fields join
	// through the many-to-one below. Only FIND_REJECTS uses a named parameter, :requestKind,
	// rather than positions.
	@NamedQuery(name = RejectElementEntity.FIND_BY_BATCHID, query = "select object(o) from RejectElementEntity o where o.batchId = ?1"), 
	@NamedQuery(name = RejectElementEntity.FIND_BY_REJECT_TS, query = "select object(o) from RejectElementEntity o where o.rejectTimestamp >= ?1 and (?2 is null or o.rejectTimestamp <= ?2)"),
	@NamedQuery(name = RejectElementEntity.FIND_BY_REQUESTKIND, query = "select object(o) from RejectElementEntity o where o.requestKind = ?1"),
	@NamedQuery(name = RejectElementEntity.FIND_BY_ERRORCODE, query = "select object(o) from RejectElementEntity o where o.errorCode.errorCode = ?1"),
	@NamedQuery(name = RejectElementEntity.FIND_BY_TS_REQKIND_TECHFLAG, query = "select object(o) from RejectElementEntity o where o.rejectTimestamp >= ?1 and (?2 is null or o.rejectTimestamp <= ?2) and o.requestKind = ?3 and (?4 is null or o.errorCode.technicalFlag = ?4) order by o.componentId, o.srsAgreementNumber, o.policyReference"),
	@NamedQuery(name = RejectElementEntity.FIND_BY_TS_REQKIND_TECHFLAG_CONTRACTNO, query = "select object(o) from RejectElementEntity o where o.rejectTimestamp >= ?1 and (?2 is null or o.rejectTimestamp <= ?2) and o.requestKind = ?3 and (?4 is null or o.errorCode.technicalFlag = ?4)  and (o.policyReference = ?5) order by o.componentId, o.srsAgreementNumber, o.policyReference"),
	@NamedQuery(name = RejectElementEntity.FIND_BY_TS_REQKIND_TECHFLAG_COMPONENTID, query = "select object(o) from RejectElementEntity o where o.rejectTimestamp >= ?1 and (?2 is null or o.rejectTimestamp <= ?2) and o.requestKind = ?3 and (?4 is null or o.errorCode.technicalFlag = ?4)  and (UPPER(o.componentId) like ?5) order by o.componentId, o.srsAgreementNumber, o.policyReference"),
	@NamedQuery(name = RejectElementEntity.FIND_BY_TS_REQKIND_TECHFLAG_CONTRACTNO_COMPID, query = "select object(o) from RejectElementEntity o where o.rejectTimestamp >= ?1 and (?2 is null or o.rejectTimestamp <= ?2) and o.requestKind = ?3 and (?4 is null or o.errorCode.technicalFlag = ?4)  and (UPPER(o.componentId) like ?5) and (o.policyReference = ?6) order by o.componentId, o.srsAgreementNumber, o.policyReference"),
	@NamedQuery(name = RejectElementEntity.FIND_REJECTS, query = "select object(o) from RejectElementEntity o where o.requestKind = :requestKind") })
@FetchGroups( { @FetchGroup( name=RejectElementEntity.FETCH_ALL_ERRORCODES, attributes = @FetchAttribute(name = "errorCode") ) } )
@SqlResultSetMapping(name = RejectElementEntity.ERROR_CODE_ENTIY_MAPPING, 
entities = { @EntityResult(entityClass = ErrorCodeElementEntity.class, fields = {
				@FieldResult(name = "errorCode", column = "ERRORCODE"), 
				@FieldResult(name = "description", column = "DESCRIPTION"),
				@FieldResult(name = "guimessage", column = "GUIMESSAGE"),
				@FieldResult(name = "technicalFlag", column = "TECHNICALFLAG") }
) })
public class RejectElementEntity implements Serializable {
	// The fixed value keeps already serialized instances readable; changing it makes them fail to
	// deserialize.
	private static final long serialVersionUID = -8868976833383231451L;
	// The @NamedQuery annotations take their names from these constants, so each string is the one
	// place that query name is defined.
	public static final String FIND_BY_BATCHID = "RejectElementEntity_findByBatchId";
	public static final String FIND_BY_ERRORCODE = "RejectElementEntity_findByErrorCode";
	public static final String FIND_BY_REJECT_TS = "RejectElementEntity_findByRejectTimestamp";
	public static final String FIND_BY_REQUESTKIND = "RejectElementEntity_findByRequestKind";
	public static final String FIND_BY_TS_REQKIND_TECHFLAG = "RejectElementEntity_findByTimestampRequestKindAndTechnicalFlag";
	public static final String FIND_BY_TS_REQKIND_TECHFLAG_CONTRACTNO = "RejectElementEntity_findByTimestampRequestKindTechnicalFlagAndContractSchemeNumber";
	public static final String FIND_BY_TS_REQKIND_TECHFLAG_COMPONENTID = "RejectElementEntity_findByTimestampRequestKindAndTechnicalFlagCompId";
	public static final String FIND_BY_TS_REQKIND_TECHFLAG_CONTRACTNO_COMPID = "RejectElementEntity_findByTimestampRequestKindTechnicalFlagAndContractSchemeNumberCompId";
	// This query is bound by name, so it needs setParameter("requestKind", value) rather than a
	// positional index.
	public static final String FIND_REJECTS = "searchRejectedTransactions";
	// Adding this name to the OpenJPA fetch plan loads the errorCode attribute as declared in
	// @FetchGroup.
	public static final String FETCH_ALL_ERRORCODES = "eagerFetchAllErrorCodes";
	// Pass this name to a native query to get ErrorCodeElementEntity results through the mapping
	// above.
	public static final String ERROR_CODE_ENTIY_MAPPING = "errorCodeEntityMapping";

	// JPA needs a no-argument constructor to build instances from query results.
	public RejectElementEntity() {
	}

	// The value comes from a database sequence when the entity is persisted; before that, the
	// primitive holds 0.
	@Id
	@Column(name = "OID")
	@GeneratedValue(strategy = GenerationType.SEQUENCE)
	private long oid;

	// The queries compare this value with ?1 or ?3 and with :requestKind.
	@Column(name = "REQUESTKIND")
	private short requestKind;

	// Stores both date and time, so the range bounds in the queries cut inside a day, not only at
	// day edges.
	@Column(name = "REJECTTIMESTAMP")
	@Temporal(TemporalType.TIMESTAMP)
	private Date rejectTimestamp;

	// Marked for lazy loading, so the query result lists do not need to read this large text until
	// it is accessed.
	@Column(name = "EXCEPTIONCHAIN")
	@Basic(fetch = FetchType.LAZY)
	@Lob
	private String exceptionchain;

	// Lazy like exceptionchain, so listing rejects does not read each message body up front.
	@Column(name = "ERRORMESSAGE")
	@Basic(fetch = FetchType.LAZY)
	@Lob
	private String errormessage;

	// Not a LOB and not lazy, so this column is read with every row.
	@Column(name = "XMLMESSAGE")
	private String xmlmessage;

	// Joined through ERRORCODE_ERRORCODE and loaded with the reject. Only DETACH cascades, so
	// detaching a reject also detaches its error code, but persist, merge and remove do not reach
	// it. Under JPA rules the error code must already be managed or stored when a reject that
	// points to it is flushed. The queries filter on errorCode.errorCode and
	// errorCode.technicalFlag through this link.
	@ManyToOne(fetch = FetchType.EAGER, cascade = CascadeType.DETACH)
	@JoinColumn(name = "ERRORCODE_ERRORCODE")
	private ErrorCodeElementEntity errorCode;

	// First sort key of the combined searches, and matched case-insensitively through UPPER(...)
	// LIKE in the component-id queries.
	@Column(name = "COMPONENTID")
	private String componentId;

	@Column(name = "COMMISSIONKIND")
	private int commissionkind;

	// Second sort key in the combined searches.
	@Column(name = "SRSAGREEMENTNUMBER")
	private long srsAgreementNumber;

	@Column(name = "PRODUCTREFERENCE")
	private int productreference;

	@Column(name = "MOVEMENTEFFDATE")
	private Date movementeffdate;

	@Column(name = "MOVEMENTCODE")
	private String movementcode;

	// A Double wrapper, so the amount can be null. The currency code beside it is a primitive
	// short and reads 0 when unset.
	@Column(name = "AMOUNT")
	private Double amount;

	@Column(name = "AMOUNTCURRCODE")
	private short amountcurrcode;

	// Third sort key, and matched exactly (no LIKE, no case change) by the contract-number
	// queries.
	@Column(name = "POLICYREFERENCE")
	private String policyReference;

	@Column(name = "PREMIUMFREQUENCY")
	private short premiumfrequency;

	@Column(name = "CONTINCRIND")
	private short contincrind;

	@Column(name = "POLICYSTARTDATE")
	private Date policystartdate;

	@Column(name = "GROWTHPENSIONIND")
	private String growthpensionind;

	@Column(name = "CIONBALANCEIND")
	private String cionbalanceind;

	@Column(name = "NUMBEROFMONTHS")
	private short numberofmonths;

	@Column(name = "LIFEASSURED")
	private String lifeassured;

	@Column(name = "BENEFITTYPE")
	private int benefittype;

	@Column(name = "DESCRIPTION")
	private String description;

	@Column(name = "REQUESTEDDATE")
	private Date requesteddate;

	// Stored as a wrapper and so may be null, unlike the primitive numeric columns, which default
	// to 0.
	@Column(name = "COMMISSIONDISCOUNTFACTOR")
	private Double commissiondiscountfactor;

	@Column(name = "GUARDBANKFUNDCODE")
	private String guardbankfundcode;

	@Column(name = "COMPASSTRANSACTIONCODE")
	private String compasstransactioncode;

	@Column(name = "COMPASSMOVEMENTTRANSACTIONCODE")
	private String compassmovementtransactioncode;
	
	// FIND_BY_BATCHID matches on this; an entity with no batch set holds 0.
	@Column(name = "BATCHID")
	private long batchId;
	
	// Together with batchId, this places a reject at a line within its batch.
	@Column(name = "LINENUMBER")
	private int lineNumber;

	public Double getAmount() {
		return amount;
	}

	public void setAmount(Double amount) {
		this.amount = amount;
	}

	public short getAmountcurrcode() {
		return amountcurrcode;
	}

	public void setAmountcurrcode(short amountcurrcode) {
		this.amountcurrcode = amountcurrcode;
	}

	public int getBenefittype() {
		return benefittype;
	}

	public void setBenefittype(int benefittype) {
		this.benefittype = benefittype;
	}

	public String getCionbalanceind() {
		return cionbalanceind;
	}

	public void setCionbalanceind(String cionbalanceind) {
		this.cionbalanceind = cionbalanceind;
	}

	public Double getCommissiondiscountfactor() {
		return commissiondiscountfactor;
	}

	public void setCommissiondiscountfactor(Double commissiondiscountfactor) {
		this.commissiondiscountfactor = commissiondiscountfactor;
	}

	public int getCommissionkind() {
		return commissionkind;
	}

	public void setCommissionkind(int commissionkind) {
		this.commissionkind = commissionkind;
	}

	public String getCompassmovementtransactioncode() {
		return compassmovementtransactioncode;
	}

	public void setCompassmovementtransactioncode(
			String compassmovementtransactioncode) {
		this.compassmovementtransactioncode = compassmovementtransactioncode;
	}

	public String getCompasstransactioncode() {
		return compasstransactioncode;
	}

	public void setCompasstransactioncode(String compasstransactioncode) {
		this.compasstransactioncode = compasstransactioncode;
	}

	public String getComponentId() {
		return componentId;
	}

	public void setComponentId(String componentId) {
		this.componentId = componentId;
	}

	public short getContincrind() {
		return contincrind;
	}

	public void setContincrind(short contincrind) {
		this.contincrind = contincrind;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	// Already loaded because the relationship is eager; returns null when the join column is null.
	public ErrorCodeElementEntity getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(ErrorCodeElementEntity errorCode) {
		this.errorCode = errorCode;
	}

	public String getGrowthpensionind() {
		return growthpensionind;
	}

	public void setGrowthpensionind(String growthpensionind) {
		this.growthpensionind = growthpensionind;
	}

	public String getGuardbankfundcode() {
		return guardbankfundcode;
	}

	public void setGuardbankfundcode(String guardbankfundcode) {
		this.guardbankfundcode = guardbankfundcode;
	}

	public String getLifeassured() {
		return lifeassured;
	}

	public void setLifeassured(String lifeassured) {
		this.lifeassured = lifeassured;
	}

	public String getMovementcode() {
		return movementcode;
	}

	public void setMovementcode(String movementcode) {
		this.movementcode = movementcode;
	}

	public Date getMovementeffdate() {
		return movementeffdate;
	}

	public void setMovementeffdate(Date movementeffdate) {
		this.movementeffdate = movementeffdate;
	}

	public short getNumberofmonths() {
		return numberofmonths;
	}

	public void setNumberofmonths(short numberofmonths) {
		this.numberofmonths = numberofmonths;
	}

	public long getOid() {
		return oid;
	}

	public void setOid(long oid) {
		this.oid = oid;
	}

	public String getPolicyReference() {
		return policyReference;
	}

	public void setPolicyReference(String policyReference) {
		this.policyReference = policyReference;
	}

	public Date getPolicystartdate() {
		return policystartdate;
	}

	public void setPolicystartdate(Date policystartdate) {
		this.policystartdate = policystartdate;
	}

	public short getPremiumfrequency() {
		return premiumfrequency;
	}

	public void setPremiumfrequency(short premiumfrequency) {
		this.premiumfrequency = premiumfrequency;
	}

	public int getProductreference() {
		return productreference;
	}

	public void setProductreference(int productreference) {
		this.productreference = productreference;
	}

	public Date getRejectTimestamp() {
		return rejectTimestamp;
	}

	public void setRejectTimestamp(Date rejectTimestamp) {
		this.rejectTimestamp = rejectTimestamp;
	}

	public Date getRequesteddate() {
		return requesteddate;
	}

	public void setRequesteddate(Date requesteddate) {
		this.requesteddate = requesteddate;
	}

	public short getRequestKind() {
		return requestKind;
	}

	public void setRequestKind(short requestKind) {
		this.requestKind = requestKind;
	}

	public long getSrsAgreementNumber() {
		return srsAgreementNumber;
	}

	public void setSrsAgreementNumber(long srsAgreementNumber) {
		this.srsAgreementNumber = srsAgreementNumber;
	}

	public String getXmlmessage() {
		return xmlmessage;
	}

	public void setXmlmessage(String xmlmessage) {
		this.xmlmessage = xmlmessage;
	}

	public String getErrormessage() {
		return errormessage;
	}

	public void setErrormessage(String errormessage) {
		this.errormessage = errormessage;
	}
	
	public String getExceptionchain() {
		return exceptionchain;
	}

	public void setExceptionchain(String exceptionchain) {
		this.exceptionchain = exceptionchain;
	}

	public long getBatchId() {
		return batchId;
	}

	public void setBatchId(long batchId) {
		this.batchId = batchId;
	}

	public int getLineNumber() {
		return lineNumber;
	}

	public void setLineNumber(int lineNumber) {
		this.lineNumber = lineNumber;
	}
}
