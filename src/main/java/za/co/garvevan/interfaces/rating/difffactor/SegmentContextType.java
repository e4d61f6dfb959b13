package za.co.garvevan.interfaces.rating.difffactor;

/**
 * What a segment anchor's context id names. SEGMENT_ANCHOR.SEGMENTCONTEXT_TYPE holds the ordinal,
 * so the constants keep their order.
 */
public enum SegmentContextType {
	AGREEMENT,
	PARTY;
}
