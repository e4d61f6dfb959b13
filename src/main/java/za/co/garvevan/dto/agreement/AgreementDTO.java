package za.co.garvevan.dto.agreement;

import java.io.Serializable;

/**
 * Agreement context handed to the persistence tier.
 */
public class AgreementDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private int kind;

	public int getKind() {
		return kind;
	}

	public void setKind(int kind) {
		this.kind = kind;
	}
}
