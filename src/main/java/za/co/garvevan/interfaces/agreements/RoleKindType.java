package za.co.garvevan.interfaces.agreements;

/**
 * Agreement role kinds by the number held in AGREEMENT.AGREEMENTROLE.AGMTROLEKIND_ID. The request
 * enquiry SQL writes 51 for the first authoriser; the query texts write 11 for belongs-to.
 */
public enum RoleKindType {

    PAYSTO(10),
    REQUESTOR(50),
    AUTHORISOR(51),
    HASSALESPANEL(60),
    HASSUPPORTPANEL(61),
    HASSERVICINGPANEL(62);

    private final int kind;

    private RoleKindType(int kind) {
        this.kind = kind;
    }

    public int getKind() {
        return kind;
    }
}
