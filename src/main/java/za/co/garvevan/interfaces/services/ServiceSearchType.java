package za.co.garvevan.interfaces.services;

/**
 * The kinds of id a service caller can submit to find an adviser: a party reference, an agreement
 * number or one of the agreement codes. The name is echoed back in the responses.
 */
public enum ServiceSearchType
{
	UACFID, PARTYOID, ID, PASSPORT, PROVIDENTFUNDNUMBER, LCBQUANTUMCODE, MEDSCHEMECODE, STANLINKUNITTRUSTCODE, STANLIBLINKEDBUSINESSCODE,
	LIBERTYACTIVECODE, COMPASSCODE, RISKFUNDCODE, STANLIBOFFSHOREUNITTRUSTCODE, THIRTEENDIGITCONSULTANTCODE, SRSID;
}
