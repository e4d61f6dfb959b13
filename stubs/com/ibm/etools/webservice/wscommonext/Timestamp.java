/*
 * Stand-in for the application server's web-service timestamp type, which cannot be had here.
 * The project's code only compares a property's type with this class, so it holds nothing.
 */
package com.ibm.etools.webservice.wscommonext;

public class Timestamp {
}
