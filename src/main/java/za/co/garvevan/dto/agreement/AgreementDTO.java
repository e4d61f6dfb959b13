package za.co.garvevan.dto.agreement;

import java.io.Serializable;

/**
 * An agreement as a context for other lookups: its number and kind.
 */
public class AgreementDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private long agreementNumber;
    private int kind;

    public long getAgreementNumber() {
        return agreementNumber;
    }

    public void setAgreementNumber(long agreementNumber) {
        this.agreementNumber = agreementNumber;
    }

    public int getKind() {
        return kind;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }
}
