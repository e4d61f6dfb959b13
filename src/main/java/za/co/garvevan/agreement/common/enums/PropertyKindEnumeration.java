package za.co.garvevan.agreement.common.enums;

/**
 * Property kinds as typed enumeration values: each kind has an int constant (_NAME); the
 * kinds used as values also have an instance (NAME) that carries it.
 */
public final class PropertyKindEnumeration {

    public static final int _AGGREGATEDNORMALPCR = 601;
    public static final int _RISKAQCVALUE = 602;
    public static final int _RISKAQCGROUPID = 603;
    public static final int _ADVPRACTICENUMBER = 604;
    public static final int _ADVPRACTICEMEMBERAGMTLIST = 605;

    public static final PropertyKindEnumeration ADVPRACTICENUMBER =
        new PropertyKindEnumeration(_ADVPRACTICENUMBER);
    public static final PropertyKindEnumeration ADVPRACTICEMEMBERAGMTLIST =
        new PropertyKindEnumeration(_ADVPRACTICEMEMBERAGMTLIST);

    private final int value;

    private PropertyKindEnumeration(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
