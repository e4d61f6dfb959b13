/*
 * JAXB bean wrapping the product codes of one agreement.
 */
package za.co.garvevan.xml.approvedproductlist;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * The product codes of an agreement with their selling statuses.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class LibertyApprovedProductList
{
	/**
	 * Repeated productCode elements bind here in document order. The field is null when there are
	 * none, because the getter creates no list.
	 */
	@XmlElement(name = "productCode")
	protected List<LibertyProductCode> productCodeList;

	public List<LibertyProductCode> getProductCodeList()
	{
		return productCodeList;
	}

	public void setProductCodeList(List<LibertyProductCode> productCodeList)
	{
		this.productCodeList = productCodeList;
	}
}
