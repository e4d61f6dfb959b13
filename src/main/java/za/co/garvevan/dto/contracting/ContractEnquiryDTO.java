/*
 * Carries the search values of a contract enquiry as four Strings and stores the comma-separated
 * lists unsplit.
 */
package za.co.garvevan.dto.contracting;

import java.io.Serializable;

/**
 * The search values of a contract (policy number) enquiry. The commission kinds and agreement numbers
 * are comma-separated lists.
 */
public class ContractEnquiryDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Because every field is a String, an agreement list such as "1001,1002" stays one unparsed
     * value here. Null, empty and malformed lists are all accepted as given.
     */
    private String contractNo;
    private String commKind;
    private String commKindsSet;
    private String agmtNumber;

    public String getContractNo() {
        return contractNo;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    public String getCommKind() {
        return commKind;
    }

    public void setCommKind(String commKind) {
        this.commKind = commKind;
    }

    public String getCommKindsSet() {
        return commKindsSet;
    }

    public void setCommKindsSet(String commKindsSet) {
        this.commKindsSet = commKindsSet;
    }

    public String getAgmtNumber() {
        return agmtNumber;
    }

    public void setAgmtNumber(String agmtNumber) {
        this.agmtNumber = agmtNumber;
    }
}
