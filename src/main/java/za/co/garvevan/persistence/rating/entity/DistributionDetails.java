package za.co.garvevan.persistence.rating.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

/**
 * No serialVersionUID is declared, so the serialized form uses the computed default. Changing the
 * class can break reading instances serialized by an earlier build.
 */
@Entity
@Table(name="DISTRIBUTIONDETAILSVIEW",schema="srs")
@NamedQueries({
    // Takes the template id, the template description kind and the distribution kind description
    // kind, in that positional order. It returns rows sorted by distribution kind description, A
    // to Z. The name is a plain literal that callers must match.
    @NamedQuery(name = "getDistributionDetailsForTemplateID",
            query = "select object(o) from DistributionDetails o where o.templateId = ?1 and o.templateDescriptionKind= ?2 and o.distribKindDescriptionKind = ?3 order by o.distribKindDescription ASC")
    })
public class DistributionDetails implements Serializable 
{

	// The oid is the only key, so rows sharing a template are told apart by it alone.
	@Id
	@Column(name ="OID")
	long oid;
	
	@Column(name="TEMPLATEID")
	int templateId;
	
	@Column(name="TEMPLATE_DESCRIPTIONKIND")
	int templateDescriptionKind;
	
	@Column(name="TEMPLATE_DESCRIPTION",length=200)
	String templateDescription;
	
	@Column(name="DISTRIBKIND_DESCRIPTIONKIND")
	int distribKindDescriptionKind;
	
	@Column(name="DISTRIBKIND_DESCRIPTION",length=200)
	String distribKindDescription;
	
	// Length and scale matter only when the provider generates the schema. The value is read and
	// held as a float.
	@Column(name="FACTOR",scale=10,length=14)
	float factor;
	
	@Column(name="PAYMENT_SCHEDULE",length=200)
	String paymentSchedule;
	
	/**
	 * @return Returns the distribKindDescription.
	 */
	public String getDistribKindDescription()
	{
		return distribKindDescription;
	}
	/**
	 * @param distribKindDescription The distribKindDescription to set.
	 */
	public void setDistribKindDescription(String distribKindDescription)
	{
		this.distribKindDescription = distribKindDescription;
	}
	/**
	 * @return Returns the distribKindDescriptionKind.
	 */
	public int getDistribKindDescriptionKind()
	{
		return distribKindDescriptionKind;
	}
	/**
	 * @param distribKindDescriptionKind The distribKindDescriptionKind to set.
	 */
	public void setDistribKindDescriptionKind(int distribKindDescriptionKind)
	{
		this.distribKindDescriptionKind = distribKindDescriptionKind;
	}
	/**
	 * @return Returns the factor.
	 */
	public float getFactor()
	{
		return factor;
	}
	/**
	 * @param factor The factor to set.
	 */
	public void setFactor(float factor)
	{
		this.factor = factor;
	}
	/**
	 * @return Returns the oid.
	 */
	public long getOid()
	{
		return oid;
	}
	/**
	 * @param oid The oid to set.
	 */
	public void setOid(long oid)
	{
		this.oid = oid;
	}
	/**
	 * @return Returns the paymentSchedule.
	 */
	public String getPaymentSchedule()
	{
		return paymentSchedule;
	}
	/**
	 * @param paymentSchedule The paymentSchedule to set.
	 */
	public void setPaymentSchedule(String paymentSchedule)
	{
		this.paymentSchedule = paymentSchedule;
	}
	/**
	 * @return Returns the templateDescription.
	 */
	public String getTemplateDescription()
	{
		return templateDescription;
	}
	/**
	 * @param templateDescription The templateDescription to set.
	 */
	public void setTemplateDescription(String templateDescription)
	{
		this.templateDescription = templateDescription;
	}
	/**
	 * @return Returns the templateDescriptionKind.
	 */
	public int getTemplateDescriptionKind()
	{
		return templateDescriptionKind;
	}
	/**
	 * @param templateDescriptionKind The templateDescriptionKind to set.
	 */
	public void setTemplateDescriptionKind(int templateDescriptionKind)
	{
		this.templateDescriptionKind = templateDescriptionKind;
	}
	/**
	 * @return Returns the templateId.
	 */
	public int getTemplateId()
	{
		return templateId;
	}
	/**
	 * @param templateId The templateId to set.
	 */
	public void setTemplateId(int templateId)
	{
		this.templateId = templateId;
	}
}
