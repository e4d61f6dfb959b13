package za.co.garvevan.dto.account;

import java.io.Serializable;
import java.util.List;
import za.co.garvevan.interfaces.account.IParticularMoneyProvisionFLO;

/**
 * The particular money provisions, with their elements, whose future earnings are to be released.
 */
public class ReleaseFutureEarningDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<IParticularMoneyProvisionFLO> particularMPWithElements;

    public List<IParticularMoneyProvisionFLO> getParticularMPWithElements() {
        return particularMPWithElements;
    }

    public void setParticularMPWithElements(List<IParticularMoneyProvisionFLO> particularMPWithElements) {
        this.particularMPWithElements = particularMPWithElements;
    }

}
