package za.co.garvevan.dto.common;

import java.io.Serializable;

/**
 * An id with a text value, such as a category code and its total.
 */
public class ValuesDTO implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String id;

	private String text;

	public String getId()
	{
		return id;
	}

	public void setId(String id)
	{
		this.id = id;
	}

	public String getText()
	{
		return text;
	}

	public void setText(String text)
	{
		this.text = text;
	}
}
