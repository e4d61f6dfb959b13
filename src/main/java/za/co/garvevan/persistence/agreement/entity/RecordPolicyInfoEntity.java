package za.co.garvevan.persistence.agreement.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Timestamp;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Maps AGREEMENT.APH_POLICY_INFO. Every field is an object type, so a NULL column reads as null.
 * Callers must null-check Long and Integer values before unboxing.
 */
@Entity
@Table( name = "APH_POLICY_INFO", schema = "AGREEMENT" )
public class RecordPolicyInfoEntity implements Serializable
{
    private static final long serialVersionUID = 1L;

    /**
     * structuredActId is the only key, so at most one row per structured act can be held. It has
     * no generation strategy, so the caller must set it before persisting.
     */
    @Column( name = "STRUCTUREDACT_ID" )
    @Id
    private Long                structuredActId;

    @Column( name = "INFO_KIND" )
    private String              infoKind;

    @Column( name = "BATCH_ID" )
    private Long                batchId;

    @Column( name = "LINE_NUMBER" )
    private Integer             lineNumber;

    /**
     * Date columns use java.sql.Date, which maps to SQL DATE with no time of day. Only
     * executedTimestamp keeps a time.
     */
    @Column( name = "PRICING_DATE" )
    private Date                pricingDate;

    @Column( name = "POLICY_REFERENCE" )
    private String              policyReference;

    @Column( name = "POLICY_START_DATE" )
    private Date                policyStartDate;

    @Column( name = "OWNER_NAME" )
    private String              ownerName;

    /**
     * productReference and fundCode are held as Integer, so leading zeros are not kept: a code
     * written 0042 reads back as 42.
     */
    @Column( name = "PRODUCT_REFERENCE" )
    private Integer             productReference;

    @Column( name = "FUND_CODE" )
    private Integer             fundCode;

    /**
     * BigDecimal keeps the column's scale. Compare amounts with compareTo, not equals: 1.0 and
     * 1.00 are compareTo-equal but not equals-equal.
     */
    @Column( name = "FUND_UNIT_COUNT" )
    private BigDecimal          fundUnitCount;

    @Column( name = "FUND_UNIT_PRICE" )
    private BigDecimal          fundUnitPrice;

    /**
     * Stored as given, never derived here. Nothing ties it to count times price, so 10 units at
     * 2.50 need not show 25.00 unless the writer sets it so.
     */
    @Column( name = "FUND_ASSET_VALUE" )
    private BigDecimal          fundAssetValue;

    @Column( name = "EXECUTED_TIMESTAMP" )
    private Timestamp           executedTimestamp;

    /**
     * @return the structuredActId
     */
    public Long getStructuredActId()
    {
        return structuredActId;
    }

    /**
     * @param structuredActId the structuredActId to set
     */
    public void setStructuredActId( Long structuredActId )
    {
        this.structuredActId = structuredActId;
    }

    /**
     * @return the infoKind
     */
    public String getInfoKind()
    {
        return infoKind;
    }

    /**
     * @param infoKind the infoKind to set
     */
    public void setInfoKind( String infoKind )
    {
        this.infoKind = infoKind;
    }

    /**
     * @return the batchId
     */
    public Long getBatchId()
    {
        return batchId;
    }

    /**
     * @param batchId the batchId to set
     */
    public void setBatchId( Long batchId )
    {
        this.batchId = batchId;
    }

    /**
     * @return the lineNumber
     */
    public Integer getLineNumber()
    {
        return lineNumber;
    }

    /**
     * @param lineNumber the lineNumber to set
     */
    public void setLineNumber( Integer lineNumber )
    {
        this.lineNumber = lineNumber;
    }

    /**
     * @return the pricingDate
     */
    public Date getPricingDate()
    {
        return pricingDate;
    }

    /**
     * @param pricingDate the pricingDate to set
     */
    public void setPricingDate( Date pricingDate )
    {
        // The given Date object itself is stored and the getter returns the same object.
        // java.sql.Date is mutable, so changes made through either reference change this entity.
        this.pricingDate = pricingDate;
    }

    /**
     * @return the policyReference
     */
    public String getPolicyReference()
    {
        return policyReference;
    }

    /**
     * @param policyReference the policyReference to set
     */
    public void setPolicyReference( String policyReference )
    {
        this.policyReference = policyReference;
    }

    /**
     * @return the policyStartDate
     */
    public Date getPolicyStartDate()
    {
        return policyStartDate;
    }

    /**
     * @param policyStartDate the policyStartDate to set
     */
    public void setPolicyStartDate( Date policyStartDate )
    {
        this.policyStartDate = policyStartDate;
    }

    /**
     * @return the ownerName
     */
    public String getOwnerName()
    {
        return ownerName;
    }

    /**
     * @param ownerName the ownerName to set
     */
    public void setOwnerName( String ownerName )
    {
        this.ownerName = ownerName;
    }

    /**
     * @return the productReference
     */
    public Integer getProductReference()
    {
        return productReference;
    }

    /**
     * @param productReference the productReference to set
     */
    public void setProductReference( Integer productReference )
    {
        this.productReference = productReference;
    }

    /**
     * @return the fundCode
     */
    public Integer getFundCode()
    {
        return fundCode;
    }

    /**
     * @param fundCode the fundCode to set
     */
    public void setFundCode( Integer fundCode )
    {
        this.fundCode = fundCode;
    }

    /**
     * @return the fundUnitCount
     */
    public BigDecimal getFundUnitCount()
    {
        return fundUnitCount;
    }

    /**
     * @param fundUnitCount the fundUnitCount to set
     */
    public void setFundUnitCount( BigDecimal fundUnitCount )
    {
        this.fundUnitCount = fundUnitCount;
    }

    /**
     * @return the fundUnitPrice
     */
    public BigDecimal getFundUnitPrice()
    {
        return fundUnitPrice;
    }

    /**
     * @param fundUnitPrice the fundUnitPrice to set
     */
    public void setFundUnitPrice( BigDecimal fundUnitPrice )
    {
        this.fundUnitPrice = fundUnitPrice;
    }

    /**
     * @return the fundAssetValue
     */
    public BigDecimal getFundAssetValue()
    {
        return fundAssetValue;
    }

    /**
     * @param fundAssetValue the fundAssetValue to set
     */
    public void setFundAssetValue( BigDecimal fundAssetValue )
    {
        this.fundAssetValue = fundAssetValue;
    }

    /**
     * @return the executedTimestamp
     */
    public Timestamp getExecutedTimestamp()
    {
        return executedTimestamp;
    }

    /**
     * @param executedTimestamp the executedTimestamp to set
     */
    public void setExecutedTimestamp( Timestamp executedTimestamp )
    {
        this.executedTimestamp = executedTimestamp;
    }

}
