package za.co.garvevan.dto.reports;

import java.io.Serializable;
import java.util.Date;

/**
 * Criteria of a reporting status search. onlyProducedStatements null means all statements, TRUE
 * only produced ones and FALSE only those not produced. The dates apply only when both are set,
 * and a maxResults of 0 or less means no limit.
 */
public class ReportingStatusSearchDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private boolean fetchAllEagerly;
	private Boolean onlyProducedStatements;
	private Date start;
	private Date end;
	private int maxResults;

	public boolean isFetchAllEagerly() {
		return fetchAllEagerly;
	}

	public void setFetchAllEagerly(boolean fetchAllEagerly) {
		this.fetchAllEagerly = fetchAllEagerly;
	}

	public Boolean isOnlyProducedStatements() {
		return onlyProducedStatements;
	}

	public void setOnlyProducedStatements(Boolean onlyProducedStatements) {
		this.onlyProducedStatements = onlyProducedStatements;
	}

	public Date getStart() {
		return start;
	}

	public void setStart(Date start) {
		this.start = start;
	}

	public Date getEnd() {
		return end;
	}

	public void setEnd(Date end) {
		this.end = end;
	}

	public int getMaxResults() {
		return maxResults;
	}

	public void setMaxResults(int maxResults) {
		this.maxResults = maxResults;
	}
}
