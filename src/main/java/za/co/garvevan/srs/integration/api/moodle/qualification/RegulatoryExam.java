/*
 * Serializable bean for one regulatory exam: its code, a pass flag and the date it was written.
 */
package za.co.garvevan.srs.integration.api.moodle.qualification;

import java.io.Serializable;
import java.util.Date;

/**
 * A regulatory exam (RE1, RE2) written by the user.
 */
public class RegulatoryExam implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String examCode;

	/**
	 * Primitive boolean, so an unset value reads as false.
	 */
	private boolean examPassed;

	/**
	 * java.util.Date holds a full instant, so a time of day may be present even when only a date
	 * is meant.
	 */
	private Date examDate;

	public String getExamCode()
	{
		return examCode;
	}

	public void setExamCode(String examCode)
	{
		this.examCode = examCode;
	}

	public boolean isExamPassed()
	{
		return examPassed;
	}

	public void setExamPassed(boolean examPassed)
	{
		this.examPassed = examPassed;
	}

	public Date getExamDate()
	{
		return examDate;
	}

	public void setExamDate(Date examDate)
	{
		this.examDate = examDate;
	}
}
