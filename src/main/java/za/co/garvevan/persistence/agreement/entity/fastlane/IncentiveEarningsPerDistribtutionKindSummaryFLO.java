/*
 * Adds only a CSV header; all fields and behaviour come from IncentiveEarningsSummaryFLO.
 */
package za.co.garvevan.persistence.agreement.entity.fastlane;

@CSVHeader(headerString="Incentive Request ID, Distribution Kind, Aggregated Total, Rate Used, Earnings")
public class IncentiveEarningsPerDistribtutionKindSummaryFLO extends IncentiveEarningsSummaryFLO {

}
