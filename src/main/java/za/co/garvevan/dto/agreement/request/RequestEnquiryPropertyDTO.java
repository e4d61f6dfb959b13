/*
 * Pairs a property kind with a conformance type to name one extra request property that an enquiry
 * returns per row; both are plain settable fields.
 */
package za.co.garvevan.dto.agreement.request;

import java.io.Serializable;
import za.co.garvevan.interfaces.agreements.requests.ConformanceType;
import za.co.garvevan.interfaces.agreements.requests.PropertyKindType;

/**
 * An additional request property for the enquiry to return with each row.
 */
public class RequestEnquiryPropertyDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Both fields start as null and may stay null; neither the setters nor the getters check for
     * it.
     */
    private PropertyKindType propertyKind;
    private ConformanceType conformanceType;

    public PropertyKindType getPropertyKind() {
        return propertyKind;
    }

    public void setPropertyKind(PropertyKindType propertyKind) {
        this.propertyKind = propertyKind;
    }

    public ConformanceType getConformanceType() {
        return conformanceType;
    }

    public void setConformanceType(ConformanceType conformanceType) {
        this.conformanceType = conformanceType;
    }
}
