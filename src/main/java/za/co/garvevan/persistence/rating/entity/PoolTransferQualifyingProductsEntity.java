/*
 * Maps SRS.POOLTRANSFERQUALIFYINGPRODUCTS rows, each linking a product reference to a tenure,
 * premium frequency, commission kind and contribution increase indicator. Three named queries,
 * referenced through the string constants, either fetch whole rows for one tenure or return the
 * distinct product references or distinct commission kinds across the table. The caller assigns
 * the id, and the VERSION column is read and written like any other value.
 */
package za.co.garvevan.persistence.rating.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

@Entity
@Table(name = "POOLTRANSFERQUALIFYINGPRODUCTS", schema = "SRS")
@NamedQueries({
        // Takes a String bound to positional parameter 1 and compares it to tenure by exact
        // equality.
        @NamedQuery(name = PoolTransferQualifyingProductsEntity.GET_QUALIFYING_PRODUCT_BY_TENURE,
                query = "select object(o) from PoolTransferQualifyingProductsEntity o where o.tenure = ?1"),
        @NamedQuery(name = PoolTransferQualifyingProductsEntity.GET_DISTINCT_PRODUCTS,
                query = "select distinct(o.productReference) from PoolTransferQualifyingProductsEntity o"),
        @NamedQuery(name = PoolTransferQualifyingProductsEntity.GET_DISTINCT_COMMISSIONKIND,
                query = "select distinct(o.commissionKind) from PoolTransferQualifyingProductsEntity o")})
public class PoolTransferQualifyingProductsEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    public static final String GET_QUALIFYING_PRODUCT_BY_TENURE = "getQualifyingProductsByTenure";
    public static final String GET_DISTINCT_PRODUCTS = "getDistinctProducts";
    public static final String GET_DISTINCT_COMMISSIONKIND = "getDistinctCommissionKind";

    // With no generator, id must be set before persist; a new instance defaults to 0.
    @Id
    @Column(name = "ID")
    private int id;

    // Mapped with a plain @Column and not @Version, so the provider neither increments nor checks
    // verion on update.
    @Column(name = "VERSION")
    private int verion;

    @Column(name = "PRODUCTREFERENCE")
    private int productReference;

    @Column(name = "CONTRIBUTIONINCREASEINDICATOR")
    private int contributionIncreaseIndicator;

    @Column(name = "PREMIUMFREQUENCY")
    private int premiumFrequency;

    @Column(name = "TENURE")
    private String tenure;

    @Column(name = "COMMISSIONKIND")
    private int commissionKind;

    public int getVerion() {
        return verion;
    }

    public void setVerion(int verion) {
        this.verion = verion;
    }

    public int getProductReference() {
        return productReference;
    }

    public void setProductReference(int productReference) {
        this.productReference = productReference;
    }

    public int getContributionIncreaseIndicator() {
        return contributionIncreaseIndicator;
    }

    public void setContributionIncreaseIndicator(int contributionIncreaseIndicator) {
        this.contributionIncreaseIndicator = contributionIncreaseIndicator;
    }

    public int getPremiumFrequency() {
        return premiumFrequency;
    }

    public void setPremiumFrequency(int premiumFrequency) {
        this.premiumFrequency = premiumFrequency;
    }

    public String getTenure() {
        return tenure;
    }

    public void setTenure(String tenure) {
        this.tenure = tenure;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCommissionKind() {
        return commissionKind;
    }

    public void setCommissionKind(int commissionKind) {
        this.commissionKind = commissionKind;
    }
}
