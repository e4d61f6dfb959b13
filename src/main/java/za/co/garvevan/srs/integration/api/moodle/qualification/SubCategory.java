package za.co.garvevan.srs.integration.api.moodle.qualification;

import java.io.Serializable;

/**
 * A FAIS sub-category: its code (such as 1.20) and, as name, its qualification group (G, S or SP).
 */
public class SubCategory implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String code;

	private String name;

	public String getCode()
	{
		return code;
	}

	public void setCode(String code)
	{
		this.code = code;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}
}
