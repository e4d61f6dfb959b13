/*
 * Describes one segment: its id, context, type, name id, four single-character aqc flags, and a
 * start and end date, in a serializable bean.
 */
package za.co.garvevan.persistence.rating.entity.fastlane;

import java.io.Serializable;

public class SegmentFlo implements Serializable {

	/**
	 * With no serialVersionUID declared, the runtime derives one from the class shape, so changing
	 * its members can stop earlier serialized instances from loading.
	 */
	private long id;
	private long contextid;
	private int segmenttype;
	private long segmentnameid;
	/**
	 * The char flags read as the zero char until set, not as a space or a letter.
	 */
	private char riskaqc;
	private char elmriskaqc;
	private char invaqc;
	private char elminvaqc;
	/**
	 * The dates are stored and returned by reference, so a caller's later change to the same Date
	 * object shows up here too.
	 */
	private java.sql.Date startdate;
	private java.sql.Date enddate;

	/**
	 * This getter and getSegmentContextid both return contextid, which only setSegmentContextid
	 * writes.
	 */
	public long getContextid() {
		return contextid;
	}
	
	public void setSegmentContextid(long contextid) {
		this.contextid = contextid;
	}

	public long getSegmentContextid() {
		return contextid;
	}

	public int getSegmenttype() {
		return segmenttype;
	}

	public void setSegmenttype(int contexttype) {
		this.segmenttype = contexttype;
	}

	public char getElminvaqc() {
		return elminvaqc;
	}

	public void setElminvaqc(char elminvaqc) {
		this.elminvaqc = elminvaqc;
	}

	public char getElmriskaqc() {
		return elmriskaqc;
	}

	public void setElmriskaqc(char elmriskaqc) {
		this.elmriskaqc = elmriskaqc;
	}

	public java.sql.Date getEnddate() {
		return enddate;
	}

	public void setEnddate(java.sql.Date enddate) {
		this.enddate = enddate;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public char getInvaqc() {
		return invaqc;
	}

	public void setInvaqc(char invaqc) {
		this.invaqc = invaqc;
	}

	public char getRiskaqc() {
		return riskaqc;
	}

	public void setRiskaqc(char riskaqc) {
		this.riskaqc = riskaqc;
	}

	public long getSegmentnameid() {
		return segmentnameid;
	}

	public void setSegmentnameid(long segmentnameid) {
		this.segmentnameid = segmentnameid;
	}

	public java.sql.Date getStartdate() {
		return startdate;
	}

	public void setStartdate(java.sql.Date startdate) {
		this.startdate = startdate;
	}

}
