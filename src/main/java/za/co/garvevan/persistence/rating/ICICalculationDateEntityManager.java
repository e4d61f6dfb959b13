/*
 * Local EJB contract for reading fast-lane calculation dates of one CIDateType between a start
 * date and an end date, returned as CalculationDateFLO rows.
 */
package za.co.garvevan.persistence.rating;

import java.util.Date;
import java.util.List;

import javax.ejb.Local;

import za.co.garvevan.interfaces.rating.ci.CIDateType;
import za.co.garvevan.persistence.rating.entity.fastlane.CalculationDateFLO;

/**
 * Entity manager for the calculation date entity
 */
@Local
public interface ICICalculationDateEntityManager {

    public List<CalculationDateFLO> findFastLaneCalculationDatesForPeriod(CIDateType dateType, Date startDate, Date endDate);
}
