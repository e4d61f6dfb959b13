/*
 * Maps rows of SRS.COSTCENTRE, keyed by a long number, with a cost-centre code, a name and a
 * description. Four named queries find rows by a LIKE pattern on the name, description or code, or
 * by an exact code.
 */
package za.co.garvevan.persistence.rating.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

@Entity
@Table(name = "COSTCENTRE", schema = "SRS")
@NamedQueries({
		// These query names have no constants and are used as literal strings. Each LIKE query
		// takes the whole pattern as ?1, so "AB%" matches values starting with AB, while a value
		// without wildcards matches only itself.
		@NamedQuery(name = "Find_Rating_SRS_CostCenterByPartialName", query = "SELECT object(o) from CostCenter o where o.name like ?1"),
		@NamedQuery(name = "Find_Rating_SRS_CostCenterByPartialDescription", query = "SELECT object(o) from CostCenter o where o.description like ?1"),
		@NamedQuery(name = "Find_Rating_SRS_CostCenterByPartialCostCenter", query = "SELECT object(o) from CostCenter o where o.costCenter like ?1"),
		@NamedQuery(name = "Find_Rating_SRS_CostCenterByExactCostCenter", query = "SELECT object(o) from CostCenter o where o.costCenter = ?1") })
public class CostCenter implements Serializable {

	private static final long serialVersionUID = -5776375128738407988L;

	// The fields are package-private, and the number is not generated, so callers set it before
	// persisting.
	@Id
	@Column(name = "NUMBER")
	long number;

	@Column(name = "COSTCENTRE", length = 10)
	String costCenter;

	@Column(name = "NAME", length = 50)
	String name;

	@Column(name = "DESCRIPTION", length = 60)
	String description;

	public String getCostCenter() {
		return costCenter;
	}

	public void setCostCenter(String costCenter) {
		this.costCenter = costCenter;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public long getNumber() {
		return number;
	}

	public void setNumber(long number) {
		this.number = number;
	}
}
