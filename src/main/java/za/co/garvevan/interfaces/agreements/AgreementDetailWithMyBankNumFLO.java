/*
 * Serializable row bean that pairs an agreement number with its MyBanking number. The setters fill
 * it from the lookup's columns and the getters serve IAgreementDetailWithMyBankNumFLO, so any
 * column that is not set reads as null.
 */
package za.co.garvevan.interfaces.agreements;

import java.io.Serializable;

/**
 * Result row of the MyBanking number lookups. Column labels: AGREEMENTNUMBER, MYBANKINGNUMBER.
 */
public class AgreementDetailWithMyBankNumFLO implements IAgreementDetailWithMyBankNumFLO, Serializable {

    private static final long serialVersionUID = 1L;

    private Long agreementNumber;
    private Long myBankingNumber;

    @Override
    public Long getAgreementNumber() {
        return agreementNumber;
    }

    public void setAgreementNumber(Long agreementNumber) {
        this.agreementNumber = agreementNumber;
    }

    @Override
    public Long getMyBankingNumber() {
        return myBankingNumber;
    }

    public void setMyBankingNumber(Long myBankingNumber) {
        this.myBankingNumber = myBankingNumber;
    }
}
