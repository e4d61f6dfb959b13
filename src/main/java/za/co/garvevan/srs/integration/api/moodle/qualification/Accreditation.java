/*
 * Serializable bean for one accreditation exam in GetQualifications: its code and whether it was
 * passed.
 */
package za.co.garvevan.srs.integration.api.moodle.qualification;

import java.io.Serializable;

/**
 * A product accreditation exam written by the user.
 */
public class Accreditation implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String examCode;

	/**
	 * Primitive boolean, so an unset value reads as false, the same as a failed exam.
	 */
	private boolean examPassed;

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
}
