package za.co.garvevan.persistence.agreement.entity;

import java.io.Serializable;
import java.util.Date;

/**
 * A period from a start date to an end date. Used as a query result class, so the column labels
 * are STARTDATE and ENDDATE.
 */
public class DateRange implements Serializable {

    private static final long serialVersionUID = 1L;

    private Date startDate;
    private Date endDate;

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }
}
