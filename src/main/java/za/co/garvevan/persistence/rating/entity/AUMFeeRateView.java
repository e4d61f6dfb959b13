/*
 * Maps rows of the SRS.CIAUMFEERATEVIEW view. Each row pairs a fund category and a sales category
 * with a rate, and one named query loads every row for a single sales category.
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
@Table(name = "CIAUMFEERATEVIEW", schema = "SRS")
@NamedQueries(value = { @NamedQuery(name = AUMFeeRateView.GET_AUM_RATE_VIEW_BY_SALES_CATEGORY, query = "select object(o) from AUMFeeRateView o where o.salesCategoryId = ?1") })
public class AUMFeeRateView implements Serializable {
    private static final long serialVersionUID = 6593077064508728829L;

    // Registered query name. Callers pass it to createNamedQuery and bind the sales category id as
    // positional parameter 1; the result list may be empty or hold several rows.
    public final static String GET_AUM_RATE_VIEW_BY_SALES_CATEGORY = "SRS." + "AumRateView" + ".getAumRateViewBySalesCategory";

    // The primary key is oid alone, so two rows with the same fund and sales category are still
    // distinct entities.
    @Id
    @Column(name = "OID")
    private long oid;

    @Column(name = "VERSIONID")
    private long versionId;

    @Column(name = "FUNDCATEGORYID")
    private long fundCategoryId;

    @Column(name = "SALESCATEGORYID")
    private long salesCategoryId;

    @Column(name = "RATE")
    private double rate;

    public long getOid() {
        return oid;
    }

    public void setOid(long oid) {
        this.oid = oid;
    }

    public long getVersionId() {
        return versionId;
    }

    public void setVersionId(long versionId) {
        this.versionId = versionId;
    }

    public long getFundCategoryId() {
        return fundCategoryId;
    }

    public void setFundCategoryId(long fundCategoryId) {
        this.fundCategoryId = fundCategoryId;
    }

    public long getSalesCategoryId() {
        return salesCategoryId;
    }

    public void setSalesCategoryId(long salesCategoryId) {
        this.salesCategoryId = salesCategoryId;
    }

    public double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

}
