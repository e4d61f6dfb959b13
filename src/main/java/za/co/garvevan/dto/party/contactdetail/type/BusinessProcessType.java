package za.co.garvevan.dto.party.contactdetail.type;

/**
 * The business processes a party can opt in to be contacted about.
 */
public enum BusinessProcessType
{
	UNDERWRITING("Underwriting"), DISBURSEMENT("Disbursement"), VALUE_SERVICES("Value Services"), BONUS_PAYMENT("Bonus Payment");

	private String process;

	BusinessProcessType(String process)
	{
		this.process = process;
	}

	public String getProcess()
	{
		return process;
	}
}
