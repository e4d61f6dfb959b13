/*
 * Holds one DPE row linked to a money provision as a mutable Serializable bean seen through
 * IFutureEarningFLO, and serves as the base that DpeMpeDTO extends with the matched provision. Its
 * three ids are Long, so each can be null, while productReference is an int that reads 0 when
 * unset.
 */
package za.co.garvevan.dto.account;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import za.co.garvevan.interfaces.account.IFutureEarningFLO;

/**
 * A DPE linked to a money provision, read by the DPE_MPE_LINK query.
 */
public class DPEDTO implements IFutureEarningFLO, Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The getters and setters keep the underscores, as in getComposite_id, so code that finds
     * properties by name must use these spellings.
     */
    private Long composite_id;
    private Long id;
    private Long roleplayer_id;
    private String policyReference;
    private int productReference;
    private BigDecimal amount;
    private String lifeAssured;
    /**
     * Both dates are java.util.Date held by reference, not copied, so a later change to a Date
     * that was passed in shows up here.
     */
    private Date requestedDate;
    private Date executedDate;

    public Long getComposite_id() {
        return composite_id;
    }

    public void setComposite_id(Long composite_id) {
        this.composite_id = composite_id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getRoleplayer_id() {
        return roleplayer_id;
    }

    public void setRoleplayer_id(Long roleplayer_id) {
        this.roleplayer_id = roleplayer_id;
    }

    public String getPolicyReference() {
        return policyReference;
    }

    public void setPolicyReference(String policyReference) {
        this.policyReference = policyReference;
    }

    public int getProductReference() {
        return productReference;
    }

    public void setProductReference(int productReference) {
        this.productReference = productReference;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public String getLifeAssured() {
        return lifeAssured;
    }

    public void setLifeAssured(String lifeAssured) {
        this.lifeAssured = lifeAssured;
    }

    public Date getRequestedDate() {
        return requestedDate;
    }

    public void setRequestedDate(Date requestedDate) {
        this.requestedDate = requestedDate;
    }

    public Date getExecutedDate() {
        return executedDate;
    }

    public void setExecutedDate(Date executedDate) {
        this.executedDate = executedDate;
    }

}
