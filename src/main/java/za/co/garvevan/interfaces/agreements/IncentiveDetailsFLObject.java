/*
 * Serializable row bean for the incentive lookups, filled column by column through its setters and
 * read through IncentiveDetailFLO. Nothing is validated, so an incentive with no end date returns
 * null from getEndDate.
 */
package za.co.garvevan.interfaces.agreements;

import java.io.Serializable;
import java.util.Date;

/**
 * Result row of the incentive lookups. Column labels: INCENTIVEID, KIND, STARTDATE, ENDDATE.
 */
public class IncentiveDetailsFLObject implements IncentiveDetailFLO, Serializable {

    private static final long serialVersionUID = 1L;

    private Long incentiveId;
    private Integer kind;
    private Date startDate;
    private Date endDate;

    @Override
    public Long getIncentiveId() {
        return incentiveId;
    }

    public void setIncentiveId(Long incentiveId) {
        this.incentiveId = incentiveId;
    }

    @Override
    public Integer getKind() {
        return kind;
    }

    public void setKind(Integer kind) {
        this.kind = kind;
    }

    @Override
    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    @Override
    public Date getEndDate() {
        return endDate;
    }

    /**
     * Keeps the caller's Date object itself rather than a copy, so later changes to that object
     * show through getEndDate.
     */
    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }
}
