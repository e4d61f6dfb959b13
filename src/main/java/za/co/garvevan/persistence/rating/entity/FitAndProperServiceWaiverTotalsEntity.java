package za.co.garvevan.persistence.rating.entity;

import java.io.Serializable;
import java.sql.Timestamp;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;
import javax.persistence.Version;

/**
 * The persistent entity for the SRS.FIT_PROPER_SERVICE_WAIVER_TOTALS database
 * table.
 * 
 */
@Entity
@Table(name="FIT_PROPER_SERVICE_WAIVER_TOTALS", schema="SRS")
@NamedQueries({
    // agreementNo is the primary key, so this returns at most one totals row per agreement.
    @NamedQuery(name=FitAndProperServiceWaiverTotalsEntity.NAMED_QUERY_GET_SERVICE_WAIVER_TOTALS_FOR_AGREEMENT,
                query="select object(o) from FitAndProperServiceWaiverTotalsEntity o where o.agreementNo =:agreementNo")
})
public class FitAndProperServiceWaiverTotalsEntity implements Serializable {
	
	// Keep this value fixed while serialized instances must stay readable. Changing it breaks
	// deserialization of objects written earlier.
	private static final long serialVersionUID = -9159929096557837623L;

	// The class name is used as a prefix so this query name stays unique within the persistence
	// unit.
	public static final String NAMED_QUERY_GET_SERVICE_WAIVER_TOTALS_FOR_AGREEMENT = "FitAndProperServiceWaiverTotalsEntity.NAMED_QUERY_GET_SERVICE_WAIVER_TOTALS_FOR_AGREEMENT";

	// The field is named agreementNo but maps to the AGREEMENT_ID column. JPQL queries use the
	// field name, and native SQL uses the column name.
	@Id
	@Column(name="AGREEMENT_ID")
	private Long agreementNo;
	
	// All counters are Long wrappers, so a null column stays null instead of becoming 0. Callers
	// must check for null before unboxing or adding values.
	@Column(name="TOTAL_CALLS")
	private Long totalCalls;

	// The counters come in pairs for each check type: one column ending NB and one ending SERV. A
	// new check type would follow the same pair shape.
	@Column(name="LICENCE_CHECK_ADVISER_NB")
	private Long checkAdviserNb;

	@Column(name="LICENCE_CHECK_ADVISER_SERV")
	private Long checkAdviserServ;

	@Column(name="LICENCE_CHECK_FSP_NB")
	private Long checkFspNb;

	@Column(name="LICENCE_CHECK_FSP_SERV")
	private Long checkFspServ;
	
	@Column(name="ACCREDITATION_NB")
	private Long accreditationNb;
	
	@Column(name="ACCREDITATION_SERV")
	private Long accreditationServ;

	@Column(name="REG_EXAMS_NB")
	private Long regExamsNb;
	
	@Column(name="REG_EXAMS_SERV")
	private Long regExamsServ;
	
	@Column(name="CPD_NB")
	private Long cpdNb;
	
	@Column(name="CPD_SERV")
	private Long cpdServ;
	
	@Column(name="ADVICE_NB")
	private Long adviceNb;
	
	@Column(name="ADVICE_SERV")
	private Long adviceServ;
	
	@Column(name="INTERMEDIARY_NB")
	private Long intermediaryNb;
	
	@Column(name="INTERMEDIARY_SERV")
	private Long intermediaryServ;

    // This is the optimistic lock column. The provider compares and advances this timestamp on
    // every update, so a concurrent change makes the write fail instead of silently overwriting.
    @Version()
    @Column(name="REPLACEMENTTIME")
    private Timestamp replacementTime;

    /**
     * @return the accreditationNb
     */
    public Long getAccreditationNb() {
        return accreditationNb;
    }

    /**
     * @param accreditationNb the accreditationNb to set
     */
    public void setAccreditationNb(Long accreditationNb) {
        this.accreditationNb = accreditationNb;
    }

    /**
     * @return the accreditationServ
     */
    public Long getAccreditationServ() {
        return accreditationServ;
    }

    /**
     * @param accreditationServ the accreditationServ to set
     */
    public void setAccreditationServ(Long accreditationServ) {
        this.accreditationServ = accreditationServ;
    }

    /**
     * @return the adviceNb
     */
    public Long getAdviceNb() {
        return adviceNb;
    }

    /**
     * @param adviceNb the adviceNb to set
     */
    public void setAdviceNb(Long adviceNb) {
        this.adviceNb = adviceNb;
    }

    /**
     * @return the adviceServ
     */
    public Long getAdviceServ() {
        return adviceServ;
    }

    /**
     * @param adviceServ the adviceServ to set
     */
    public void setAdviceServ(Long adviceServ) {
        this.adviceServ = adviceServ;
    }

    /**
     * @return the agreementNo
     */
    public Long getAgreementNo() {
        return agreementNo;
    }

    /**
     * @param agreementNo the agreementNo to set
     */
    public void setAgreementNo(Long agreementNo) {
        this.agreementNo = agreementNo;
    }

    /**
     * @return the checkAdviserNb
     */
    public Long getCheckAdviserNb() {
        return checkAdviserNb;
    }

    /**
     * @param checkAdviserNb the checkAdviserNb to set
     */
    public void setCheckAdviserNb(Long checkAdviserNb) {
        this.checkAdviserNb = checkAdviserNb;
    }

    /**
     * @return the checkAdviserServ
     */
    public Long getCheckAdviserServ() {
        return checkAdviserServ;
    }

    /**
     * @param checkAdviserServ the checkAdviserServ to set
     */
    public void setCheckAdviserServ(Long checkAdviserServ) {
        this.checkAdviserServ = checkAdviserServ;
    }

    /**
     * @return the checkFspNb
     */
    public Long getCheckFspNb() {
        return checkFspNb;
    }

    /**
     * @param checkFspNb the checkFspNb to set
     */
    public void setCheckFspNb(Long checkFspNb) {
        this.checkFspNb = checkFspNb;
    }

    /**
     * @return the checkFspServ
     */
    public Long getCheckFspServ() {
        return checkFspServ;
    }

    /**
     * @param checkFspServ the checkFspServ to set
     */
    public void setCheckFspServ(Long checkFspServ) {
        this.checkFspServ = checkFspServ;
    }

    /**
     * @return the cpdNb
     */
    public Long getCpdNb() {
        return cpdNb;
    }

    /**
     * @param cpdNb the cpdNb to set
     */
    public void setCpdNb(Long cpdNb) {
        this.cpdNb = cpdNb;
    }

    /**
     * @return the cpdServ
     */
    public Long getCpdServ() {
        return cpdServ;
    }

    /**
     * @param cpdServ the cpdServ to set
     */
    public void setCpdServ(Long cpdServ) {
        this.cpdServ = cpdServ;
    }

    /**
     * @return the intermediaryNb
     */
    public Long getIntermediaryNb() {
        return intermediaryNb;
    }

    /**
     * @param intermediaryNb the intermediaryNb to set
     */
    public void setIntermediaryNb(Long intermediaryNb) {
        this.intermediaryNb = intermediaryNb;
    }

    /**
     * @return the intermediaryServ
     */
    public Long getIntermediaryServ() {
        return intermediaryServ;
    }

    /**
     * @param intermediaryServ the intermediaryServ to set
     */
    public void setIntermediaryServ(Long intermediaryServ) {
        this.intermediaryServ = intermediaryServ;
    }

    /**
     * @return the regExamsNb
     */
    public Long getRegExamsNb() {
        return regExamsNb;
    }

    /**
     * @param regExamsNb the regExamsNb to set
     */
    public void setRegExamsNb(Long regExamsNb) {
        this.regExamsNb = regExamsNb;
    }

    /**
     * @return the regExamsServ
     */
    public Long getRegExamsServ() {
        return regExamsServ;
    }

    /**
     * @param regExamsServ the regExamsServ to set
     */
    public void setRegExamsServ(Long regExamsServ) {
        this.regExamsServ = regExamsServ;
    }

    /**
     * @return the totalCalls
     */
    public Long getTotalCalls() {
        return totalCalls;
    }

    /**
     * @param totalCalls the totalCalls to set
     */
    public void setTotalCalls(Long totalCalls) {
        this.totalCalls = totalCalls;
    }

    /**
     * @return the replacementTime
     */
    public Timestamp getReplacementTime() {
        return replacementTime;
    }

    /**
     * @param replacementTime the replacementTime to set
     */
    public void setReplacementTime(Timestamp replacementTime) {
        // Setting this by hand changes the value the next update is checked against. On a managed
        // instance it is normally left to the provider.
        this.replacementTime = replacementTime;
    }
	
}
