package za.co.garvevan.interfaces.agreements;

/**
 * An agreement number with its MyBanking number.
 */
public interface IAgreementDetailWithMyBankNumFLO {

    Long getAgreementNumber();

    Long getMyBankingNumber();
}
