/*
 * Maps one row per party of the SRS.FIT_PROPER_MI_DATA table, keyed by the party OID, with a CPD
 * cycle start date and two RE due dates. Callers read a party's row with the select query and
 * write dates through the insert and update named queries. Each of those queries binds the party
 * OID and one date from named parameters. The string constants hold the query names, so the
 * annotations and callers use the same names. The getters and setters only read and write the
 * fields.
 */
package za.co.garvevan.persistence.rating.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

/**
 * The persistent entity for the SRS.FIT_PROPER_MI_DATA database table.
 *
 */
@NamedQueries({
    // The select query filters on the id field, so it returns at most one entity. Each update
    // changes only one date column for the matching party, so setting all three dates takes three
    // separate updates.
    @NamedQuery(name=FitAndProperMIDataEntity.NAMED_QUERY_GET_MI_DATA_FOR_PARTY_OID, 
                query="select object(o) from FitAndProperMIDataEntity o where o.partyOid =:partyOid"),       

    @NamedQuery(name=FitAndProperMIDataEntity.NAMED_QUERY_INSERT_CPD_CYCLE_START_DATE, 
                query="insert into FitAndProperMIDataEntity (PARTY_OID,CPD_CYCLE1_START_DATE) values(:partyOid,:cpdStartDate)"),
    @NamedQuery(name=FitAndProperMIDataEntity.NAMED_QUERY_INSERT_RE1_DUE_DATE,
                query="insert into FitAndProperMIDataEntity (PARTY_OID,RE1_DUE_DATE) values(:partyOid,:re1DueDate)"),
    @NamedQuery(name=FitAndProperMIDataEntity.NAMED_QUERY_INSERT_RE2_DUE_DATE,
                query="insert into FitAndProperMIDataEntity (PARTY_OID,RE2_DUE_DATE) values(:partyOid,:re2DueDate)"),

    @NamedQuery(name=FitAndProperMIDataEntity.NAMED_QUERY_UPDATE_CPD_CYCLE1_START_DATE, 
                query="update FitAndProperMIDataEntity set CPD_CYCLE1_START_DATE = :cpdStartDate where PARTY_OID = :partyOid "),
    @NamedQuery(name=FitAndProperMIDataEntity.NAMED_QUERY_UPDATE_RE1_DUE_DATE, 
                query="update FitAndProperMIDataEntity set RE1_DUE_DATE = :re1DueDate where PARTY_OID = :partyOid"),
    @NamedQuery(name=FitAndProperMIDataEntity.NAMED_QUERY_UPDATE_RE2_DUE_DATE, 
                query="update FitAndProperMIDataEntity set RE2_DUE_DATE = :re2DueDate where PARTY_OID = :partyOid")
})
@Entity
@Table(name="FIT_PROPER_MI_DATA", schema="SRS")
public class FitAndProperMIDataEntity implements Serializable {
    
    private static final long serialVersionUID = -1614383428895174665L;
    
    // The entity-name prefix keeps each query name apart from names declared on other entities,
    // because named query names share one namespace in a persistence unit.
    public static final String NAMED_QUERY_GET_MI_DATA_FOR_PARTY_OID = "FitAndProperMIDataEntity.NAMED_QUERY_GET_MI_DATA_FOR_PARTY_OID";
    public static final String NAMED_QUERY_INSERT_CPD_CYCLE_START_DATE = "FitAndProperMIDataEntity.NAMED_QUERY_INSERT_CPD_CYCLE_START_DATE";
    public static final String NAMED_QUERY_INSERT_RE1_DUE_DATE = "FitAndProperMIDataEntity.NAMED_QUERY_INSERT_RE1_DUE_DATE";
    public static final String NAMED_QUERY_INSERT_RE2_DUE_DATE = "FitAndProperMIDataEntity.NAMED_QUERY_INSERT_RE2_DUE_DATE";
    public static final String NAMED_QUERY_UPDATE_CPD_CYCLE1_START_DATE ="FitAndProperMIDataEntity.NAMED_QUERY_UPDATE_CPD_CYCLE1_START_DATE";
    public static final String NAMED_QUERY_UPDATE_RE1_DUE_DATE = "FitAndProperMIDataEntity.NAMED_QUERY_UPDATE_RE1_DUE_DATE" ;
    public static final String NAMED_QUERY_UPDATE_RE2_DUE_DATE = "FitAndProperMIDataEntity.NAMED_QUERY_UPDATE_RE2_DUE_DATE";
    
    

	// The party OID is the primary key, so a party has at most one row; the select and update
	// queries both filter on it.
	@Id
	@Column(name="PARTY_OID")
	private Long partyOid;
	
	@Column(name="CPD_CYCLE1_START_DATE")
	private Date cpdCycle1StartDate;
	
	@Column(name="RE1_DUE_DATE")
	private Date re1DueDate;
	
	@Column(name="RE2_DUE_DATE")
	private Date re2DueDate;

    /**
     * @return the cpdCycle1StartDate
     */
    public Date getCpdCycle1StartDate() {
        // Returns the field's own Date reference, so changing the returned object changes this
        // entity's state.
        return cpdCycle1StartDate;
    }

    /**
     * @param cpdCycle1StartDate the cpdCycle1StartDate to set
     */
    public void setCpdCycle1StartDate(Date cpdCycle1StartDate) {
        this.cpdCycle1StartDate = cpdCycle1StartDate;
    }

    /**
     * @return the partyOid
     */
    public Long getPartyOid() {
        return partyOid;
    }

    /**
     * @param partyOid the partyOid to set
     */
    public void setPartyOid(Long partyOid) {
        this.partyOid = partyOid;
    }

    /**
     * @return the re1DueDate
     */
    public Date getRe1DueDate() {
        return re1DueDate;
    }

    /**
     * @param re1DueDate the re1DueDate to set
     */
    public void setRe1DueDate(Date re1DueDate) {
        this.re1DueDate = re1DueDate;
    }

    /**
     * @return the re2DueDate
     */
    public Date getRe2DueDate() {
        return re2DueDate;
    }

    /**
     * @param re2DueDate the re2DueDate to set
     */
    public void setRe2DueDate(Date re2DueDate) {
        this.re2DueDate = re2DueDate;
    }
	
	
	
	
	
}
