/*
 * Maps SRS.PRODUCT_CODES rows, each holding a product code string with a batch, a reference
 * number, a description and two Long attributes. Four named queries, referenced through the string
 * constants, read all rows, one row by id, rows with one exact code, or rows whose code is in a
 * collection bound to the first parameter. The caller assigns the id, since no generator is
 * declared.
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
 * Bean implementation class for Enterprise Bean: ProductCodes
 */
@Entity
@Table(name = "PRODUCT_CODES", schema = "SRS")
@NamedQueries(
{ @NamedQuery(name = ProductCodes.GET_PRODUCT_CODE, query = "select object(o) from ProductCodes o where o.productCode IN (?1)"),
	@NamedQuery(name = ProductCodes.GET_ALL_PRODUCT_CODES, query = "select object(o) from ProductCodes o"), 
	@NamedQuery(name = ProductCodes.GET_PRODUCT_CODE_BY_ID, query = "select object(o) from ProductCodes o where o.id = ?1"),
	@NamedQuery(name = ProductCodes.GET_PRODUCT_CODE_BY_PRODUCT_CODE, query = "select object(o) from ProductCodes o where o.productCode = ?1") })
public class ProductCodes implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Get product code
	 */
	public static final String GET_PRODUCT_CODE = "SRS.ProductCodes.getProductByCode";
	/**
	 * Get all product codes
	 */
	public static final String GET_ALL_PRODUCT_CODES = "SRS.ProductCodes.getAllProductCodes";
	/**
	 * Get a product code by id
	 */
	public static final String GET_PRODUCT_CODE_BY_ID = "SRS.ProductCodes.getProductCodeById";
	/**
	 * Get a product code by code
	 */
	public static final String GET_PRODUCT_CODE_BY_PRODUCT_CODE = "SRS.ProductCodes.getProductCodeByCode";

	// A primitive long with no generator, so a new instance carries 0 unless setId is called
	// before persist.
	@Id
	@Column(name = "ID")
	private long id;

	@Column(name = "BATCH")
	private String batch;
	
	// Matched exactly by the by-code query, and against a bound collection of codes by the IN
	// query.
	@Column(name = "PRODUCT_CODE")
	private String productCode;
	
	// A primitive int, so a new instance persists 0 here when it is never set.
	@Column(name = "REFERENCE")
	private int reference;
	
	@Column(name = "PRODUCT_DESCRIPTION")
	private String productDescription;
	
	@Column(name = "LIBERTY_PRODUCT")
	private Long libertyProduct;
	
	// This and the field above are Long wrappers, so unlike id and reference they can hold null
	// for an absent column value.
	@Column(name = "PRODUCT_TYPE")
	private Long productType;

	/**
	 * Get the id
	 * 
	 * @return the id
	 */
	public long getId() {
		return id;
	}

	/**
	 * Set the id
	 * 
	 * @param id
	 *            the id to set
	 */
	public void setId(long id) {
		this.id = id;
	}

	public String getBatch() {
		return batch;
	}

	public void setBatch(String batch) {
		this.batch = batch;
	}

	public String getProductCode() {
		return productCode;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	public int getReference() {
		return reference;
	}

	public void setReference(int reference) {
		this.reference = reference;
	}

	public String getProductDescription() {
		return productDescription;
	}

	public void setProductDescription(String productDescription) {
		this.productDescription = productDescription;
	}

	public Long getLibertyProduct() {
		return libertyProduct;
	}

	public void setLibertyProduct(Long libertyProduct) {
		this.libertyProduct = libertyProduct;
	}

	public Long getProductType() {
		return productType;
	}

	public void setProductType(Long productType) {
		this.productType = productType;
	}
}
