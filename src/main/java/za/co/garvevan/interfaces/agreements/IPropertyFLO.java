package za.co.garvevan.interfaces.agreements;

/**
 * One property row: its oid and its value.
 */
public interface IPropertyFLO {

    Long getOid();

    Object getValue();
}
