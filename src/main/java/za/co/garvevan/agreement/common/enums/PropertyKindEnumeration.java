package za.co.garvevan.agreement.common.enums;

/**
 * Property kinds as typed enumeration values: each kind has an int constant (_NAME) and an
 * instance (NAME) that carries it.
 */
public final class PropertyKindEnumeration {

    public static final int _AGGREGATEDNORMALPCR = 601;
    public static final int _RISKAQCVALUE = 602;
    public static final int _RISKAQCGROUPID = 603;
    public static final int _ADVPRACTICENUMBER = 604;
    public static final int _ADVPRACTICEMEMBERAGMTLIST = 605;

    public static final PropertyKindEnumeration ADVPRACTICENUMBER =
        new PropertyKindEnumeration(_ADVPRACTICENUMBER, "ADVPRACTICENUMBER");
    public static final PropertyKindEnumeration ADVPRACTICEMEMBERAGMTLIST =
        new PropertyKindEnumeration(_ADVPRACTICEMEMBERAGMTLIST, "ADVPRACTICEMEMBERAGMTLIST");

    private final int value;
    private final String name;

    private PropertyKindEnumeration(int value, String name) {
        this.value = value;
        this.name = name;
    }

    public int getValue() {
        return value;
    }

    public String toString() {
        return name;
    }
}
