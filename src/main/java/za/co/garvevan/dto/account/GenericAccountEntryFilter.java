package za.co.garvevan.dto.account;

import java.io.Serializable;
import java.util.Collection;
import java.util.Date;
import java.util.List;

/**
 * Filter of the account entries posted between a start and an end date (both required), optionally
 * limited to account types, to the accounts of one agreement (when the agreement number is above
 * 0), to entry types and to entry types per product.
 */
public class GenericAccountEntryFilter implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The entry types that count for one product.
     */
    public static class ProductEarningDetail implements Serializable {

        private static final long serialVersionUID = 1L;

        private Integer productReference;
        private List<Long> earningsTypes;

        public Integer getProductReference() {
            return productReference;
        }

        public void setProductReference(Integer productReference) {
            this.productReference = productReference;
        }

        public List<Long> getEarningsTypes() {
            return earningsTypes;
        }

        public void setEarningsTypes(List<Long> earningsTypes) {
            this.earningsTypes = earningsTypes;
        }
    }

    private Date startDate;
    private Date endDate;
    private Collection<Long> accountTypes;
    private long agreementNumber;
    private List<Long> entryTypes;
    private Collection<ProductEarningDetail> productEarningsDetail;

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public Collection<Long> getAccountTypes() {
        return accountTypes;
    }

    public void setAccountTypes(Collection<Long> accountTypes) {
        this.accountTypes = accountTypes;
    }

    public long getAgreementNumber() {
        return agreementNumber;
    }

    public void setAgreementNumber(long agreementNumber) {
        this.agreementNumber = agreementNumber;
    }

    public List<Long> getEntryTypes() {
        return entryTypes;
    }

    public void setEntryTypes(List<Long> entryTypes) {
        this.entryTypes = entryTypes;
    }

    public Collection<ProductEarningDetail> getProductEarningsDetail() {
        return productEarningsDetail;
    }

    public void setProductEarningsDetail(Collection<ProductEarningDetail> productEarningsDetail) {
        this.productEarningsDetail = productEarningsDetail;
    }
}
