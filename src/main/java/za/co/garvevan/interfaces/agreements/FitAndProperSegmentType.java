package za.co.garvevan.interfaces.agreements;

/**
 * Fit-and-proper segments by the name the segment property holds.
 */
public enum FitAndProperSegmentType {

    HEAD_OFFICE_029("029 Head Office");

    private final String psdName;

    private FitAndProperSegmentType(String psdName) {
        this.psdName = psdName;
    }

    public String getPsdName() {
        return psdName;
    }
}
