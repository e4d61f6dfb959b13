package za.co.garvevan.interfaces.agreements.requests;

import za.co.garvevan.agreement.common.enums.RequestKindEnumeration;

/**
 * Request kinds by the number held in AGREEMENT.REQUEST.KIND (and REQUESTKIND.ID).
 */
public enum RequestKindType {

    DISTRIBUTEPOLICYEARNING(1),
    RECORDPOLICYINFO(2),
    PAYE(3),
    CALCULATEPRODUCTIONCLUBSTATUS(RequestKindEnumeration._CALCULATEPRODUCTIONCLUBSTATUS),
    PROCESS_ADVANCED_PRACTICE_ACCOUNT_BALANCE_TRANSFER(RequestKindEnumeration._PROCESS_ADVANCED_PRACTICE_ACCOUNT_BALANCE_TRANSFER),
    CONTRACT_REPORT(159),
    SEGMENT_REPORT(160),
    BOOK_REPORT(161);

    private final int requestKind;

    private RequestKindType(int requestKind) {
        this.requestKind = requestKind;
    }

    public int getRequestKind() {
        return requestKind;
    }

    /** The request kind with the given number, or null when the number is unknown. */
    public static RequestKindType getRequestKindTypeForKind(int kind) {
        for (RequestKindType type : values()) {
            if (type.requestKind == kind) {
                return type;
            }
        }
        return null;
    }
}
