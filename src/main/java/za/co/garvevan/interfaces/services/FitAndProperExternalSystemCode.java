package za.co.garvevan.interfaces.services;

/**
 * The source systems that ask for fit and proper checks. The code is the prefix of the external
 * product codes of that system.
 */
public enum FitAndProperExternalSystemCode {

	LCB("LCB"), SBFC("SBF"), GATEWAY("GWY");

	private String code;

	FitAndProperExternalSystemCode(String code) {
		this.code = code;
	}

	public String getCode() {
		return this.code;
	}
}
