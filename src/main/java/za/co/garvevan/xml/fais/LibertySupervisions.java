/*
 * Wraps the list of category supervisions, one LibertyCategory per repeated category element.
 * Unlike the lists created on demand in the auto-reply types, getCategory returns null until a
 * list is set or unmarshalled.
 */
package za.co.garvevan.xml.fais;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * The supervision of each FAIS category of the product.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class LibertySupervisions
{
	protected List<LibertyCategory> category;

	public List<LibertyCategory> getCategory()
	{
		return category;
	}

	public void setCategory(List<LibertyCategory> category)
	{
		this.category = category;
	}
}
