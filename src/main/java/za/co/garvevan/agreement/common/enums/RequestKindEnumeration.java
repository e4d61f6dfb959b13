package za.co.garvevan.agreement.common.enums;

/**
 * Request kinds as typed enumeration values: each kind has an int constant (_NAME) and an
 * instance (NAME) that carries it.
 */
public final class RequestKindEnumeration {

    public static final int _CALCULATEPRODUCTIONCLUBSTATUS = 120;
    public static final int _PROCESS_ADVANCED_PRACTICE_ACCOUNT_BALANCE_TRANSFER = 121;

    public static final RequestKindEnumeration CALCULATEPRODUCTIONCLUBSTATUS =
        new RequestKindEnumeration(_CALCULATEPRODUCTIONCLUBSTATUS, "CALCULATEPRODUCTIONCLUBSTATUS");
    public static final RequestKindEnumeration PROCESS_ADVANCED_PRACTICE_ACCOUNT_BALANCE_TRANSFER =
        new RequestKindEnumeration(_PROCESS_ADVANCED_PRACTICE_ACCOUNT_BALANCE_TRANSFER, "PROCESS_ADVANCED_PRACTICE_ACCOUNT_BALANCE_TRANSFER");

    private final int value;
    private final String name;

    private RequestKindEnumeration(int value, String name) {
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
