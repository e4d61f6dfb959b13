/*
 * Holds the extra agreement detail values that IAgreementExtendedDetailFLO exposes, on top of
 * those inherited from AgreementDetailFLO. It has no logic of its own. Each value sits in one
 * field, with a getter that returns it unchanged and a setter that overwrites it, so values can be
 * filled in any order and set again at will. No setter checks its input, so any value, null
 * included, is accepted and handed back exactly as given. The class is Serializable, so an
 * instance can be written out and read back as a whole.
 */
package za.co.garvevan.persistence.agreement;

import java.io.Serializable;
import java.util.Date;

import za.co.garvevan.interfaces.agreements.IAgreementExtendedDetailFLO;

public class AgreementExtendedDetailFLO extends AgreementDetailFLO implements IAgreementExtendedDetailFLO, Serializable
{
    /**
     * Fixed at 1L. Serialized instances of this class can be read back only while this id stays
     * unchanged; changing it makes reading such data fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    /**
     * The fields have no access modifier, so code in the same package can read or write them
     * directly, bypassing the setters. Every field starts as null until it is set.
     */
    String statusReason;
    /**
     * The Date setters keep the caller's own Date object. Changing that Date after the call also
     * changes what the matching getter returns.
     */
    Date statusReasonStartDate;
    String salesCategory;
    Date salesCategoryStartDate;
    Long currentAccountId;
    Long paysToAgmNr;
    Long managedByAgmNr;
    Long hasHomePartyOid;
    Long belongsToAgmNr;
    /**
     * Integer and Long wrappers are used rather than primitives, so a missing value is held as
     * null instead of 0. A caller unboxing an unset value into an int or long gets a
     * NullPointerException.
     */
    Integer addendum;
    Integer belongsToAddendum;
    String limraTenure;
    Integer manpower;

    /* (non-Javadoc)
     * @see za.co.garvevan.interfaces.agreements.IAgreementExtendedDetailFLO#getStatusReason()
     */
    public String getStatusReason()
    {
        return statusReason;
    }
    public void setStatusReason(String statusReason)
    {
        this.statusReason = statusReason;
    }
    /* (non-Javadoc)
     * @see za.co.garvevan.interfaces.agreements.IAgreementExtendedDetailFLO#getStatusReasonStartDate()
     */
    public Date getStatusReasonStartDate()
    {
        return statusReasonStartDate;
    }
    public void setStatusReasonStartDate(Date statusReasonStartDate)
    {
        this.statusReasonStartDate = statusReasonStartDate;
    }
    /* (non-Javadoc)
     * @see za.co.garvevan.interfaces.agreements.IAgreementExtendedDetailFLO#getSalesCategory()
     */
    public String getSalesCategory()
    {
        return salesCategory;
    }
    public void setSalesCategory(String salesCategory)
    {
        this.salesCategory = salesCategory;
    }
    /* (non-Javadoc)
     * @see za.co.garvevan.interfaces.agreements.IAgreementExtendedDetailFLO#getSalesCategoryStartDate()
     */
    public Date getSalesCategoryStartDate()
    {
        return salesCategoryStartDate;
    }
    public void setSalesCategoryStartDate(Date salesCategoryStartDate)
    {
        this.salesCategoryStartDate = salesCategoryStartDate;
    }
    /* (non-Javadoc)
     * @see za.co.garvevan.interfaces.agreements.IAgreementExtendedDetailFLO#getCurrentAccountId()
     */
    public Long getCurrentAccountId()
    {
        return currentAccountId;
    }
    public void setCurrentAccountId(Long currentAccountId)
    {
        this.currentAccountId = currentAccountId;
    }
    /* (non-Javadoc)
     * @see za.co.garvevan.interfaces.agreements.IAgreementExtendedDetailFLO#getPaysToAgmNr()
     */
    public Long getPaysToAgmNr()
    {
        return paysToAgmNr;
    }
    public void setPaysToAgmNr(Long paysToAgmNr)
    {
        this.paysToAgmNr = paysToAgmNr;
    }
    /* (non-Javadoc)
     * @see za.co.garvevan.interfaces.agreements.IAgreementExtendedDetailFLO#getManagedByAgmNr()
     */
    public Long getManagedByAgmNr()
    {
        return managedByAgmNr;
    }
    public void setManagedByAgmNr(Long managedByAgmNr)
    {
        this.managedByAgmNr = managedByAgmNr;
    }
    /* (non-Javadoc)
     * @see za.co.garvevan.interfaces.agreements.IAgreementExtendedDetailFLO#getHasHomePartyOid()
     */
    public Long getHasHomePartyOid()
    {
        return hasHomePartyOid;
    }
    public void setHasHomePartyOid(Long hasHomePartyOid)
    {
        this.hasHomePartyOid = hasHomePartyOid;
    }
    /* (non-Javadoc)
     * @see za.co.garvevan.interfaces.agreements.IAgreementExtendedDetailFLO#getBelongsToAgmNr()
     */
    public Long getBelongsToAgmNr()
    {
        return belongsToAgmNr;
    }
    public void setBelongsToAgmNr(Long belongsToAgmNr)
    {
        this.belongsToAgmNr = belongsToAgmNr;
    }
    /* (non-Javadoc)
     * @see za.co.garvevan.interfaces.agreements.IAgreementExtendedDetailFLO#getAddendum()
     */
    public Integer getAddendum()
    {
        return addendum;
    }
    public void setAddendum(Integer addendum)
    {
        this.addendum = addendum;
    }
    /* (non-Javadoc)
     * @see za.co.garvevan.interfaces.agreements.IAgreementExtendedDetailFLO#getBelongsToAddendum()
     */
    public Integer getBelongsToAddendum()
    {
        return belongsToAddendum;
    }
    public void setBelongsToAddendum(Integer belongsToAddendum)
    {
        this.belongsToAddendum = belongsToAddendum;
    }
    /* (non-Javadoc)
     * @see za.co.garvevan.interfaces.agreements.IAgreementExtendedDetailFLO#getLimraTenure()
     */
    public String getLimraTenure()
    {
        return limraTenure;
    }
    public void setLimraTenure(String limraTenure)
    {
        this.limraTenure = limraTenure;
    }
    /* (non-Javadoc)
     * @see za.co.garvevan.interfaces.agreements.IAgreementExtendedDetailFLO#getManpower()
     */
    public Integer getManpower()
    {
        return manpower;
    }
    public void setManpower(Integer manpower)
    {
        this.manpower = manpower;
    }
    
    
}
