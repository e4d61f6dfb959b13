package za.co.garvevan.dto.databaseenum;

import java.io.Serializable;

/**
 * A FAIS supervision type as held in the database: its name. DatabaseEnumHelper builds it from
 * the type key and name.
 */
public class FAISSupervisionTypeDBEnumDTO implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String name;

	public FAISSupervisionTypeDBEnumDTO(int key, String name)
	{
		this.name = name;
	}

	public String getName()
	{
		return name;
	}
}
