/*
 * Serializable bean holding four lists for one user: qualifications, regulatory exams, CPD
 * activities and accreditations. The getters return the stored lists as they are, with no copying
 * and no defaulting, so callers must check each one for null before iterating.
 */
package za.co.garvevan.srs.integration.api.moodle.qualification;

import java.io.Serializable;
import java.util.List;

/**
 * The qualifications answer for one user: qualifications, regulatory exams, CPD activities and
 * product accreditations. A list the service leaves out is null.
 */
public class GetQualifications implements Serializable
{
	private static final long serialVersionUID = 1L;

	private List<Qualification> qualifications;

	private List<RegulatoryExam> regulatoryExams;

	private List<Cpd> cpds;

	/**
	 * Field and accessors use the singular name even though they hold a list of accreditations.
	 */
	private List<Accreditation> accreditation;

	public List<Qualification> getQualifications()
	{
		return qualifications;
	}

	public void setQualifications(List<Qualification> qualifications)
	{
		this.qualifications = qualifications;
	}

	public List<RegulatoryExam> getRegulatoryExams()
	{
		return regulatoryExams;
	}

	public void setRegulatoryExams(List<RegulatoryExam> regulatoryExams)
	{
		this.regulatoryExams = regulatoryExams;
	}

	public List<Cpd> getCpds()
	{
		return cpds;
	}

	public void setCpds(List<Cpd> cpds)
	{
		this.cpds = cpds;
	}

	public List<Accreditation> getAccreditation()
	{
		return accreditation;
	}

	public void setAccreditation(List<Accreditation> accreditation)
	{
		this.accreditation = accreditation;
	}
}
