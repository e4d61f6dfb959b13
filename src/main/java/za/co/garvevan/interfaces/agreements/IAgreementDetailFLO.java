package za.co.garvevan.interfaces.agreements;

/**
 * Summary of one agreement: number, kind, 13-digit consultant code and current status.
 */
public interface IAgreementDetailFLO {

    Long getAgreementNumber();

    Long getConsCode();

    Long getStatusCode();

    String getStatus();

    Long getKind();
}
