package za.co.garvevan.agreement.common.enums;

/**
 * Request kinds as typed enumeration values: each kind has an int constant (_NAME); the
 * kinds used as values also have an instance (NAME) that carries it.
 */
public final class RequestKindEnumeration {

    public static final int _CALCULATEPRODUCTIONCLUBSTATUS = 120;
    public static final int _PROCESS_ADVANCED_PRACTICE_ACCOUNT_BALANCE_TRANSFER = 121;

    public static final RequestKindEnumeration PROCESS_ADVANCED_PRACTICE_ACCOUNT_BALANCE_TRANSFER =
        new RequestKindEnumeration(_PROCESS_ADVANCED_PRACTICE_ACCOUNT_BALANCE_TRANSFER);

    private final int value;

    private RequestKindEnumeration(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
