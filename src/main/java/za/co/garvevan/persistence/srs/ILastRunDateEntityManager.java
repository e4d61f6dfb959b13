/*
 * Local EJB contract for recorded daily, monthly and Ilanga monthly run dates. It returns the
 * latest run date before an end date, the first daily run date after a start date, and lists
 * covering a number of previous periods.
 */
package za.co.garvevan.persistence.srs;

import java.util.Date;
import java.util.List;

import javax.ejb.Local;

import za.co.garvevan.persistence.srs.entity.LastDailyRunDate;
import za.co.garvevan.persistence.srs.entity.LastIlangaMonthlyRunDate;
import za.co.garvevan.persistence.srs.entity.LastMonthlyRunDate;

@Local
public interface ILastRunDateEntityManager {

    public LastDailyRunDate findLastDailyRunDateBeforeEndDate(Date endDate);

    public LastIlangaMonthlyRunDate findLastIlangaMonthlyRunDateBeforeEndDate(Date endDate);
    
    public LastMonthlyRunDate findLastMonthlyRunDateBeforeEndDate(Date endDate);
    
    /**
     * periods sets how many past periods the returned list covers.
     */
    public List<LastMonthlyRunDate> findLastMonthlyRunDatesForPreviousPeriods(int periods);

    public List<LastIlangaMonthlyRunDate> findLastIlangaMonthlyRunDatesForPreviousPeriods(int periods);
    
    public List<LastDailyRunDate> findLastDailyRunDatesForPreviousPeriods(int periods);

    public LastDailyRunDate findFirstDailyRunDateAfterDate(Date startDate);

}
