package za.co.garvevan.interfaces.account;

import java.math.BigDecimal;
import java.util.Date;

/**
 * One row of ACCOUNTSCHEMA.ACCOUNTENTRY as read by the account entry queries.
 */
public interface IAccountEntryFLO {

    public Long getOid();

    /**
     * The oid of the account the entry is posted to (ACCOUNTID_OID).
     */
    public Long getAeoid();

    public Long getTypeOid();

    public Integer getProductReference();

    public String getExternalReference();

    public String getDebitCreditIndicator();

    public Long getMoneyProvisionElementId();

    public BigDecimal getAmount();

    public Date getPostedDate();
}
