package za.co.garvevan.interfaces.persistence.agreement.request;

import java.util.Map;

import za.co.garvevan.interfaces.agreements.requests.PropertyKindType;

/**
 * A request enquiry row that takes the values of the additional properties asked for, by kind.
 */
public interface IRequestEnquiryProperties {

    void setAdditionalPropertyMap(Map<PropertyKindType, Object> additionalPropertyMap);
}
