/*
 * Maps SRS.PCRENHANCEMENTS rows, each identified by the pair agreementKind and productReference
 * and carrying a TR code, a float enhancement factor and two int values. The nested Key class
 * supplies that pair as the id type, for example in find calls. The named lookup query filters on
 * both key columns, so it matches at most one row, while FIND_ALL returns every row.
 */
package za.co.garvevan.persistence.rating.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

@Entity
@IdClass(PCREnhancementsEntity.Key.class)
@Table(name = "PCRENHANCEMENTS", schema = "SRS")
@NamedQueries(
        {
                // Named query names are shared across the whole persistence unit, so this
                // unqualified name must not be used by any other entity.
                @NamedQuery(name = "FIND_ALL", query = "SELECT object(o) from PCREnhancementsEntity o"),
                @NamedQuery(name = PCREnhancementsEntity.NAMED_QUERY_FINDBY_AGREEMENTKIND_AND_PRODUCTREF,
                        query = "SELECT object(o) FROM PCREnhancementsEntity o WHERE o.agreementKind = :agreementKind and o.productReference = :productReference")
        }
)
public class PCREnhancementsEntity {

    public static final String NAMED_QUERY_FINDBY_AGREEMENTKIND_AND_PRODUCTREF = "PCREnhancementsEntity.findByAgreementKindAndProductRef";

    // Identity is agreementKind with productReference, the pair the lookup keys on.
    @Column(name = "AGREEMENTKIND")
    @Id
    private long agreementKind;

    @Column(name = "PRODUCTREFERENCE")
    @Id
    private long productReference;

    @Column(name = "TRCODE")
    private long trCode;


    // Held as a float, so a factor read back keeps only about seven significant digits.
    @Column(name = "ENHANCEMENTFACTOR")
    private float enhancementFactor;

    @Column(name = "GUARANTEESELECTED")
    private int guaranteeSelected;

    @Column(name = "INVESTMENTSOURCE")
    private int investmentSource;

    public long getAgreementKind() {
        return agreementKind;
    }

    public void setAgreementKind(long agreementKind) {
        this.agreementKind = agreementKind;
    }

    public float getEnhancementFactor() {
        return enhancementFactor;
    }

    public void setEnhancementFactor(float enhancementFactor) {
        this.enhancementFactor = enhancementFactor;
    }

    public long getProductReference() {
        return productReference;
    }

    public void setProductReference(long productReference) {
        this.productReference = productReference;
    }

    public long getTrCode() {
        return trCode;
    }

    public void setTrCode(long trCode) {
        this.trCode = trCode;
    }

    public int getGuaranteeSelected() {
        return guaranteeSelected;
    }

    public void setGuaranteeSelected(int guaranteeSelected) {
        this.guaranteeSelected = guaranteeSelected;
    }

    public int getInvestmentSource() {
        return investmentSource;
    }

    public void setInvestmentSource(int investmentSource) {
        this.investmentSource = investmentSource;
    }

    /**
     * Primary key: agreementKind with productReference.
     */
    public static class Key implements java.io.Serializable {
        private static final long serialVersionUID = 1L;
        public long agreementKind;
        public long productReference;

        @Override
        public boolean equals(Object obj) {
            // Keys are equal only when both parts match exactly; any non-Key argument, including
            // null, gives false.
            return obj instanceof Key && ((PCREnhancementsEntity.Key) obj).agreementKind == agreementKind && ((PCREnhancementsEntity.Key) obj).productReference == productReference;
        }

        @Override
        public int hashCode() {
            // Computed in long and cast to int, keeping the low 32 bits: agreementKind 2 with
            // productReference 5 gives 67. Distinct keys can share a hash, such as (0, 31) and (1,
            // 0), and equals then separates them.
            return (int) (agreementKind * 31 + productReference);
        }
    }
}
