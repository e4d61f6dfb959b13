package za.co.garvevan.dto.rating;

import java.io.Serializable;
import java.util.Date;

/**
 * One CPD cycle, from its start date to its end date. Cycles order by start date, so a sorted set
 * of them runs from the first cycle to the current one.
 */
public class CPDCycle implements Serializable, Comparable<CPDCycle>
{
	private static final long serialVersionUID = 1L;

	private Date cycleStartDate;

	private Date cycleEndDate;

	public Date getCycleStartDate()
	{
		return cycleStartDate;
	}

	public void setCycleStartDate(Date cycleStartDate)
	{
		this.cycleStartDate = cycleStartDate;
	}

	public Date getCycleEndDate()
	{
		return cycleEndDate;
	}

	public void setCycleEndDate(Date cycleEndDate)
	{
		this.cycleEndDate = cycleEndDate;
	}

	@Override
	public int compareTo(CPDCycle other)
	{
		return cycleStartDate.compareTo(other.cycleStartDate);
	}
}
