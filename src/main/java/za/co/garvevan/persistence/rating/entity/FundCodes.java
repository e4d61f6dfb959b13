/*
 * Maps SRS.FUND_CODES rows, keyed by a numeric id; each row describes a fund by its code, batch,
 * description, reference, product code, optional category and DFM model. Four named queries,
 * referenced through the string constants, fetch funds by code, by id or by batch, or fetch all of
 * them. The two list queries sort by description in ascending order.
 */
package za.co.garvevan.persistence.rating.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

/**
 * The code lookup compares fundCode with IN against positional parameter 1, while the id and batch
 * lookups use plain equality.
 */
@Entity
@Table(name = "FUND_CODES", schema="SRS")
@NamedQueries(value = {
        @NamedQuery(name = FundCodes.GET_FUND_BY_CODE, query = "select object(o) from FundCodes o where o.fundCode IN (?1)"),
        @NamedQuery(name = FundCodes.GET_ALL_FUND_CODES, query = "select object(o) from FundCodes o order by o.fundDescription ASC"),
        @NamedQuery(name = FundCodes.GET_FUND_BY_CODEID, query = "select object(o) from FundCodes o where o.id = ?1"),
        @NamedQuery(name = FundCodes.GET_ALL_FUND_BY_BATCHCODE, query = "select object(o) from FundCodes o where o.batch = ?1 order by o.fundDescription ASC")
})
public class FundCodes implements Serializable {
    
    private static final long serialVersionUID = 1L;
    
    // The persistence unit registers the constant values, not the field names, as the query names,
    // and each value carries an SRS prefix.
    public static final String GET_FUND_BY_CODE       = "SRS.FundCodes_getFundByCode";
    public static final String GET_ALL_FUND_CODES     = "SRS.FundCodes_getAllFundCodes";
    public static final String GET_FUND_BY_CODEID     = "SRS.FundCodes_getFundByCodeId";
    public static final String GET_ALL_FUND_BY_BATCHCODE     = "SRS.FundCodes_getFundByBatchCode";
    
    // As a primitive, the id is 0 on a new instance until it is set.
    @Id
    @Column(name = "ID")
    private long id;
    
    // The batch query matches this value.
    @Column(name = "BATCH")
    private String batch;
    
    @Column(name = "FUND_CODES")
    private String fundCode;
    
    // reference and productCode are primitive ints, so unlike category they cannot hold a null
    // column value.
    @Column(name = "REFERENCE")
    private int reference;
    
    @Column(name = "FUND_DESCRIPTION")
    private String fundDescription;
    
    @Column(name = "PRODUCT_CODE")
    private int productCode;
    
    // Declared as Integer so that a row without a category reads as null.
    @Column(name = "FUNDCODE_CATEGORY")
    private Integer category;
    
    @Column(name = "DFM_MODEL")
    private String dfmModel;
    
    
    
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
    
    
    public String getBatch() {
        return batch;
    }

    public void setBatch(String batch) {
        this.batch = batch;
    }

    public String getFundCode() {
        return fundCode;
    }

    public void setFundCode(String fundCode) {
        this.fundCode = fundCode;
    }

    public int getReference() {
        return reference;
    }

    public void setReference(int reference) {
        this.reference = reference;
    }

    public String getFundDescription() {
        return fundDescription;
    }

    public void setFundDescription(String fundDescription) {
        this.fundDescription = fundDescription;
    }

    public int getProductCode() {
        return productCode;
    }

    public void setProductCode(int productCode) {
        this.productCode = productCode;
    }
	
	public Integer getCategory() {
		return category;
	}

	public void setCategory(Integer category) {
		this.category = category;
	}

    public String getDfmModel() {
        return dfmModel;
    }

    public void setDfmModel(String dfmModel) {
        this.dfmModel = dfmModel;
    }

}
