package za.co.garvevan.interfaces.common;

/**
 * A type of the common type table: its oid and name.
 */
public interface ITypeFLO {

	public long getOid();

	public String getName();
}
