package za.co.garvevan.persistence.agreement.entity.fastlane;

import java.io.Serializable;

import za.co.garvevan.interfaces.agreements.IPropertyFLO;

/**
 * One property row. Used as a query result class, so the column labels are OID and VALUE.
 */
public class PropertyFLO implements IPropertyFLO, Serializable {

    private static final long serialVersionUID = 1L;

    private Long oid;
    private Object value;

    @Override
    public Long getOid() {
        return oid;
    }

    public void setOid(Long oid) {
        this.oid = oid;
    }

    @Override
    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
