package za.co.garvevan.persistence.party.helpers;

import java.io.Serializable;
import java.util.List;

import za.co.garvevan.persistence.party.entity.PartyLanguagesEntity;

/**
 * Pairs a party oid with that party's language entries, so they can be handled as one parent.
 */
public class PartyLanguagesParentWrapper implements Serializable
{
	/** Change this when the members in this class is changed */
	private static final long serialVersionUID = 1L;

	private Long oid;

	private List<PartyLanguagesEntity> childrenList;

	/**
	 * Constructor
	 */
	public PartyLanguagesParentWrapper()
	{
	}

	/**
	 * Constructor
	 * @param oid
	 * @param childrenList
	 */
	public PartyLanguagesParentWrapper(Long oid, List<PartyLanguagesEntity> childrenList)
	{
		this.oid = oid;
		// The list is kept as passed, not copied. Changes made through either reference are seen
		// by both.
		this.childrenList = childrenList;
	}

	/**
	 * @return Long
	 */
	public Long getOid()
	{
		return oid;
	}

	/**
	 * @param oid
	 */
	public void setOid(Long oid)
	{
		this.oid = oid;
	}

	/**
	 * attribute for  List<PartyLanguagesEntity> childrenList;
	 * @return
	 */
	public List<PartyLanguagesEntity> getChildrenList()
	{
		return childrenList;
	}

	/**
	 * Set the children list
	 * @param childrenList
	 */
	public void setChildrenList(List<PartyLanguagesEntity> childrenList)
	{
		this.childrenList = childrenList;

	}

}
