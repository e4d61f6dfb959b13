package com.ibm.etools.webservice.wscommonext;

/**
 * Stand-in for the application server's web-service timestamp type. The request enquiry only
 * names the class, to tell a property's declared type.
 */
public class Timestamp {
}
