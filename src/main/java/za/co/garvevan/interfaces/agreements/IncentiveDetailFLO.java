package za.co.garvevan.interfaces.agreements;

import java.util.Date;

/**
 * One incentive component of an agreement: its id, kind and validity dates.
 */
public interface IncentiveDetailFLO {

    Long getIncentiveId();

    Integer getKind();

    Date getStartDate();

    Date getEndDate();
}
