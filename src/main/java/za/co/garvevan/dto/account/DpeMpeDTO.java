/*
 * Adds two values to the inherited DPE fields: the product kind as a ProductKindType and the
 * matched particular money provision. Both are null until set, and serialization writes them along
 * with the DPEDTO fields.
 */
package za.co.garvevan.dto.account;

import za.co.garvevan.interfaces.account.IParticularMoneyProvisionFLO;
import za.co.garvevan.interfaces.agreements.ProductKindType;

/**
 * A DPE paired with the particular money provision whose future earnings it releases.
 */
public class DpeMpeDTO extends DPEDTO {

    private static final long serialVersionUID = 1L;

    private ProductKindType prodRefEnum;
    private IParticularMoneyProvisionFLO pmpFLO;

    public ProductKindType getProdRefEnum() {
        return prodRefEnum;
    }

    public void setProdRefEnum(ProductKindType prodRefEnum) {
        this.prodRefEnum = prodRefEnum;
    }

    public IParticularMoneyProvisionFLO getPmpFLO() {
        return pmpFLO;
    }

    public void setPmpFLO(IParticularMoneyProvisionFLO pmpFLO) {
        this.pmpFLO = pmpFLO;
    }

}
