/*
 * Declares local EJB lookups that each take one kind of agreement code or account number and
 * return the matching AgreementCodesDTO. Each single-result finder declares DataNotFoundException.
 * The three findAll variants return a List and declare no checked exception, so how callers meet
 * an absent match depends on which form they call. Numeric codes are passed as primitive long and
 * cannot be null; provident fund, risk fund and offshore unit trust codes are Strings.
 */
package za.co.garvevan.persistence.agreement;

import java.util.List;

import javax.ejb.Local;

import za.co.garvevan.dto.agreement.AgreementCodesDTO;
import za.co.garvevan.exceptions.data.DataNotFoundException;

@Local
public interface IAgreementCodesEntityManager {

    public AgreementCodesDTO
    findAgreementCodesWithConsultantCode(long consultantCode) throws DataNotFoundException;

    public AgreementCodesDTO
    findAgreementCodesWithCompassCode(long compassCode) throws DataNotFoundException;

    public AgreementCodesDTO
    findAgreementCodesWithLibertyActiveCode(long libertyActiveCode) throws DataNotFoundException;

    public AgreementCodesDTO
    findAgreementCodesWithMedschemeCode(long medschemeCode) throws DataNotFoundException;

    public AgreementCodesDTO
    findAgreementCodesWithProvidentFundNumber(String providentFundNumber) throws DataNotFoundException;

    /**
     * Unlike findAgreementCodesWithProvidentFundNumber, this returns every match as a list and
     * declares no DataNotFoundException.
     */
    public List<AgreementCodesDTO>
    findAllAgreementCodesWithProvidentFundNumber(String providentFundNumber);

    public AgreementCodesDTO
    findAgreementCodesWithProperAgreementCode(long properAgreementCode) throws DataNotFoundException;

    public AgreementCodesDTO
    findAgreementCodesWithStanlibLinkedBusinessCode(long linkedBusinessCode) throws DataNotFoundException;

    public AgreementCodesDTO
    findAgreementCodesWithStanlibUnitTrustCode(long unitTrustCode) throws DataNotFoundException;

    public AgreementCodesDTO
    findAgreementCodesWithLCBQuantumCode(long quantumCode) throws DataNotFoundException;

    public AgreementCodesDTO
    findAgreementCodesWithStandardBankBondAccountNumber1(long accountNumber) throws DataNotFoundException;

    public AgreementCodesDTO
    findAgreementCodesWithStandardBankBondAccountNumber2(long accountNumber) throws DataNotFoundException;

    public AgreementCodesDTO
    findAgreementCodesWithStandardBankBondAccountNumber3(long accountNumber) throws DataNotFoundException;

    public AgreementCodesDTO
    findAgreementCodesWithStandardBankBondAccountNumber4(long accountNumber) throws DataNotFoundException;

    public AgreementCodesDTO
    findAgreementCodesWithStandardBankBondAccountNumber5(long accountNumber) throws DataNotFoundException;

    public AgreementCodesDTO
    findAgreementCodesWithObjectId(long objectId) throws DataNotFoundException;

    public AgreementCodesDTO
    findAgreementCodesWithRiskFundCode(String riskFundCode) throws DataNotFoundException;

    public List<AgreementCodesDTO>
    findAllAgreementCodesWithRiskFundCode(String riskFundCode);

    public AgreementCodesDTO
    findAgreementCodesWithStanlibOffshoreUnitTrustCode(String offshoreUnitTrustCode) throws DataNotFoundException;

    List<AgreementCodesDTO>
    findAllAgreementCodesWithStanlibOffshoreUnitTrustCode(String offshoreUnitTrustCode);

}
