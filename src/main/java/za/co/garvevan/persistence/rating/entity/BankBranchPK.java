/*
 * Composite key value for BankBranch made of branch name and branch code, with value equality so
 * that two key objects naming the same branch match.
 */
package za.co.garvevan.persistence.rating.entity;

import java.io.Serializable;

/**
 * Primary key of BankBranch: the branch name with the branch code.
 */
public class BankBranchPK implements Serializable {

    private static final long serialVersionUID = 1L;

    public String branchName;
    public Long branchCode;

    public BankBranchPK() {
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof BankBranchPK))
            return false;
        BankBranchPK other = (BankBranchPK) obj;
        // A null field equals only null, so two keys with both fields unset are equal.
        return (branchName == null ? other.branchName == null : branchName.equals(other.branchName))
                && (branchCode == null ? other.branchCode == null : branchCode.equals(other.branchCode));
    }

    @Override
    public int hashCode() {
        // Combines the parts as 31*name+code, counting a null part as 0. For example, name null
        // and code 5L give 31*0+5 = 5, which keeps hashCode consistent with equals.
        return 31 * (branchName == null ? 0 : branchName.hashCode()) + (branchCode == null ? 0 : branchCode.hashCode());
    }
}
