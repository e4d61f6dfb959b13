package za.co.garvevan.interfaces.account;

import java.math.BigDecimal;
import java.util.Date;

/**
 * A DPE linked to a money provision whose future earnings may be released.
 */
public interface IFutureEarningFLO {

    public Long getComposite_id();

    public Long getId();

    /**
     * The role player of the DPE, which is the oid of the linked money provision.
     */
    public Long getRoleplayer_id();

    public String getPolicyReference();

    public int getProductReference();

    public BigDecimal getAmount();

    public String getLifeAssured();

    public Date getRequestedDate();

    public Date getExecutedDate();
}
