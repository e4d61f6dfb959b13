/*
 * Local EJB view exposing the single approved-product-list lookup: an id, how to read it, the
 * calling system, and whether to limit results to the searched agreement.
 */
package za.co.garvevan.persistence.external;

import javax.ejb.Local;

import za.co.garvevan.interfaces.services.FitAndProperExternalSystemCode;
import za.co.garvevan.interfaces.services.ServiceSearchType;
import za.co.garvevan.xml.approvedproductlist.LibertyApprovedProductListResponse;

@Local
public interface IApprovedProductListServiceController
{

	LibertyApprovedProductListResponse getApprovedProductList(String id, ServiceSearchType type,	FitAndProperExternalSystemCode sourceSystem, boolean limitToAgreement);
	

}
