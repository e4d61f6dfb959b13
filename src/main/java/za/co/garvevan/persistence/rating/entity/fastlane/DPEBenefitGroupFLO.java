/*
 * Holds a benefit grouping for a movement code and product reference, identified by id. It defines
 * value equality over all four fields so instances work as keys in hash-based sets and maps.
 * equals and hashCode read the same fields, so equal objects always give equal hashes.
 */
package za.co.garvevan.persistence.rating.entity.fastlane;

import java.io.Serializable;

public class DPEBenefitGroupFLO implements Serializable {

    private static final long serialVersionUID = 2922808842510787249L;
    private long id;
    private String movementCode;
    private int benefitGrouping;
    private int productReference;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getMovementCode() {
        return movementCode;
    }

    public void setMovementCode(String movementCode) {
        this.movementCode = movementCode;
    }

    public int getBenefitGrouping() {
        return benefitGrouping;
    }

    public void setBenefitGrouping(int benefitGrouping) {
        this.benefitGrouping = benefitGrouping;
    }

    public int getProductReference() {
        return productReference;
    }

    public void setProductReference(int productReference) {
        this.productReference = productReference;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // Example: benefitGrouping 2, id 0, movementCode null, productReference 3 gives 33, then
        // 1023, then 31713, then 983106.
        int result = 1;
        result = prime * result + benefitGrouping;
        // Folds the 64-bit id into 32 bits by xor of its high and low halves; for id 4294967297
        // both halves are 1, so the term is 0.
        result = prime * result + (int) (id ^ (id >>> 32));
        result = prime * result
                + ((movementCode == null) ? 0 : movementCode.hashCode());
        result = prime * result + productReference;
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // getClass rather than instanceof, so an instance of any subclass is never equal to a
        // plain DPEBenefitGroupFLO.
        if (getClass() != obj.getClass())
            return false;
        DPEBenefitGroupFLO other = (DPEBenefitGroupFLO) obj;
        if (benefitGrouping != other.benefitGrouping)
            return false;
        if (id != other.id)
            return false;
        if (movementCode == null) {
            if (other.movementCode != null)
                return false;
        } else if (!movementCode.equals(other.movementCode))
            return false;
        if (productReference != other.productReference)
            return false;
        return true;
    }

    @Override
    public String toString() {
        return "DPEBenefitGroupFLO [id=" + id + ", movementCode=" + movementCode + ", benefitGrouping=" + benefitGrouping + ", productReference=" + productReference + "]";
    }
}
