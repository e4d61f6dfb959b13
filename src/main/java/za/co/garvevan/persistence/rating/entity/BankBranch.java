/*
 * Maps rows of SRS.BANKBRANCH. Each branch is identified by its name and code together and holds
 * the bank name, with one query for every row and one that filters on bank name.
 */
package za.co.garvevan.persistence.rating.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

@IdClass(BankBranchPK.class)
@Entity
@Table(name = "BANKBRANCH", schema = "SRS")
@NamedQueries(value = { @NamedQuery(name = "BankBranch_FindAll", query = "SELECT object(o) from BankBranch o"),
        @NamedQuery(name = "Find_BankBranchByBankName", query = "SELECT object(o) from BankBranch o where o.bankName like ?1") })
public class BankBranch implements Serializable {

    private static final long serialVersionUID = -5776375128738407988L;

    @Id
    @Column(name = "BRANCHNAME", length = 50)
    String branchName;

    @Id
    @Column(name = "BRANCHCODE")
    Long branchCode;

    // Find_BankBranchByBankName compares this column with LIKE against parameter 1. Callers add
    // any % wildcards themselves; a value without them matches only the exact name.
    @Column(name = "BANKNAME", length = 50)
    String bankName;

    /**
     * @return the bankName
     */
    public String getBankName() {
        return bankName;
    }

    /**
     * @return the branchCode
     */
    public Long getBranchCode() {
        return branchCode;
    }

    /**
     * @return the branchName
     */
    public String getBranchName() {
        return branchName;
    }

    /**
     * @param bankName the bankName to set
     */
    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    /**
     * @param branchCode the branchCode to set
     */
    public void setBranchCode(Long branchCode) {
        this.branchCode = branchCode;
    }

    /**
     * @param branchName the branchName to set
     */
    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

}
