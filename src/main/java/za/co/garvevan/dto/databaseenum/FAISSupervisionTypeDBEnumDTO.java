package za.co.garvevan.dto.databaseenum;

import java.io.Serializable;

/**
 * A FAIS supervision type as held in the database: its type key and name.
 */
public class FAISSupervisionTypeDBEnumDTO implements Serializable
{
	private static final long serialVersionUID = 1L;

	private int key;

	private String name;

	public FAISSupervisionTypeDBEnumDTO(int key, String name)
	{
		this.key = key;
		this.name = name;
	}

	public int getKeyInt()
	{
		return key;
	}

	public String getName()
	{
		return name;
	}
}
