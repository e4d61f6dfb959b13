package za.co.garvevan.interfaces.persistence;

/**
 * A fetch type that names the OpenJPA fetch group it adds to a find.
 */
public interface IPersistenceFetchType {

	String getFetchGroup();
}
