/*
 * Holds one channel's settings: an oid, a channel name and twenty-one int values in seven groups:
 * FaisAdviser, FaisFsp, Accreditation, RegExams, Cpd, Advice and Intermediary. Each group has a
 * waive...Nb value, a waive...Serv value and a warn value. The class is a serializable bean with
 * no logic, so each value is stored exactly as given.
 */
package za.co.garvevan.persistence.rating.entity.fastlane;

import java.io.Serializable;

public class FitProperChannelFLO implements Serializable{
    private static final long serialVersionUID = -6527671349180764447L;
       
    /**
     * Primitive long, so a new instance has oid 0 and channelName null until set.
     */
    private long oid;   
    private String channelName;
    /**
     * Each int field in a group starts at 0 on a new instance; the class puts no range on them, so
     * 0, 1 or any other int is kept as set.
     */
    private int waiveFaisAdviserNb;
    private int waiveFaisAdviserServ;
    /**
     * Warn fields drop the waive prefix and are named by the group followed by Warn, for example
     * faisAdviserWarn.
     */
    private int faisAdviserWarn;    
    private int waiveFaisFspNb;
    private int waiveFaisFspServ;
    private int faisFspWarn;
    private int waiveAccreditationNb;
    private int waiveAccreditationServ;
    /**
     * Named accreditWarn, not accreditationWarn, so its accessors are getAccreditWarn and
     * setAccreditWarn.
     */
    private int accreditWarn;
    private int waiveRegExamsNb;
    private int waiveRegExamsServ;
    private int regExamsWarn;   
    private int waiveCpdNb;
    private int waiveCpdServ;
    private int cpdWarn;    
    private int waiveAdviceNb;
    private int waiveAdviceServ;
    private int adviceWarn;    
    private int waiveIntermediaryNb;
    private int waiveIntermediaryServ;
    private int intermediaryWarn;   
    
    
    
	/**
	 * Accessors are not in field order. Accreditation and advice come first, then oid and channel
	 * name, then Cpd, Intermediary and RegExams, then the warn values, and the FaisAdviser and
	 * FaisFsp groups last.
	 */
	public int getWaiveAccreditationNb() {
		return waiveAccreditationNb;
	}
	public void setWaiveAccreditationNb(int waiveAccreditationNb) {
		this.waiveAccreditationNb = waiveAccreditationNb;
	}
	public int getWaiveAccreditationServ() {
		return waiveAccreditationServ;
	}
	public void setWaiveAccreditationServ(int waiveAccreditationServ) {
		this.waiveAccreditationServ = waiveAccreditationServ;
	}
	public int getWaiveAdviceNb() {
		return waiveAdviceNb;
	}
	public void setWaiveAdviceNb(int waiveAdviceNb) {
		this.waiveAdviceNb = waiveAdviceNb;
	}
	public int getWaiveAdviceServ() {
		return waiveAdviceServ;
	}
	public void setWaiveAdviceServ(int waiveAdviceServ) {
		this.waiveAdviceServ = waiveAdviceServ;
	}
	public long getOid() {
		return oid;
	}
	public void setOid(long oid) {
		this.oid = oid;
	}
	public String getChannelName() {
		return channelName;
	}
	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}
	public int getWaiveCpdNb() {
		return waiveCpdNb;
	}
	public void setWaiveCpdNb(int waiveCpdNb) {
		this.waiveCpdNb = waiveCpdNb;
	}
	public int getWaiveCpdServ() {
		return waiveCpdServ;
	}
	public void setWaiveCpdServ(int waiveCpdServ) {
		this.waiveCpdServ = waiveCpdServ;
	}
	public int getWaiveIntermediaryNb() {
		return waiveIntermediaryNb;
	}
	public void setWaiveIntermediaryNb(int waiveIntermediaryNb) {
		this.waiveIntermediaryNb = waiveIntermediaryNb;
	}
	public int getWaiveIntermediaryServ() {
		return waiveIntermediaryServ;
	}
	public void setWaiveIntermediaryServ(int waiveIntermediaryServ) {
		this.waiveIntermediaryServ = waiveIntermediaryServ;
	}
	public int getWaiveRegExamsNb() {
		return waiveRegExamsNb;
	}
	public void setWaiveRegExamsNb(int waiveRegExamsNb) {
		this.waiveRegExamsNb = waiveRegExamsNb;
	}
	public int getWaiveRegExamsServ() {
		return waiveRegExamsServ;
	}
	public void setWaiveRegExamsServ(int waiveRegExamsServ) {
		this.waiveRegExamsServ = waiveRegExamsServ;
	}
	/**
	 * The warn getters and setters run alphabetically here, one pair per group.
	 */
	public int getAccreditWarn() {
		return accreditWarn;
	}
	public void setAccreditWarn(int accreditWarn) {
		this.accreditWarn = accreditWarn;
	}
	public int getAdviceWarn() {
		return adviceWarn;
	}
	public void setAdviceWarn(int adviceWarn) {
		this.adviceWarn = adviceWarn;
	}
	public int getCpdWarn() {
		return cpdWarn;
	}
	public void setCpdWarn(int cpdWarn) {
		this.cpdWarn = cpdWarn;
	}
	public int getFaisAdviserWarn() {
		return faisAdviserWarn;
	}
	public void setFaisAdviserWarn(int faisAdviserWarn) {
		this.faisAdviserWarn = faisAdviserWarn;
	}
	public int getFaisFspWarn() {
		return faisFspWarn;
	}
	public void setFaisFspWarn(int faisFspWarn) {
		this.faisFspWarn = faisFspWarn;
	}
	public int getIntermediaryWarn() {
		return intermediaryWarn;
	}
	public void setIntermediaryWarn(int intermediaryWarn) {
		this.intermediaryWarn = intermediaryWarn;
	}	
	public int getRegExamsWarn() {
		return regExamsWarn;
	}
	public void setRegExamsWarn(int regExamsWarn) {
		this.regExamsWarn = regExamsWarn;
	}
	/**
	 * The FaisAdviser and FaisFsp waive pairs close the class, each with an Nb and a Serv
	 * accessor.
	 */
	public int getWaiveFaisAdviserNb() {
		return waiveFaisAdviserNb;
	}
	public void setWaiveFaisAdviserNb(int waiveFaisAdviserNb) {
		this.waiveFaisAdviserNb = waiveFaisAdviserNb;
	}
	public int getWaiveFaisAdviserServ() {
		return waiveFaisAdviserServ;
	}
	public void setWaiveFaisAdviserServ(int waiveFaisAdviserServ) {
		this.waiveFaisAdviserServ = waiveFaisAdviserServ;
	}
	public int getWaiveFaisFspNb() {
		return waiveFaisFspNb;
	}
	public void setWaiveFaisFspNb(int waiveFaisFspNb) {
		this.waiveFaisFspNb = waiveFaisFspNb;
	}
	public int getWaiveFaisFspServ() {
		return waiveFaisFspServ;
	}
	public void setWaiveFaisFspServ(int waiveFaisFspServ) {
		this.waiveFaisFspServ = waiveFaisFspServ;
	}
    

}
