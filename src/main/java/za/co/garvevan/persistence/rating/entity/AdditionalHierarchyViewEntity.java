/*
 * Maps rows of SRS.ADDITIONALMIHIERARCHYVIEWS. Each row describes one hierarchy view by its level
 * and by filter columns such as agreement kind, role kind, excluded role kind, sales category and
 * branch type. Three named queries read the table: every row, the rows at one level, and the
 * single row with a given oid. All columns use boxed types, so a NULL column reads back as null
 * rather than zero.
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
@Table(name = "ADDITIONALMIHIERARCHYVIEWS", schema = "SRS")
@NamedQueries({ @NamedQuery(name = AdditionalHierarchyViewEntity.ALL_TABLE_DATA,
		query = "select object(o) from AdditionalHierarchyViewEntity o"), 
		@NamedQuery(name = AdditionalHierarchyViewEntity.LOWER_LEVELS,
		query = "select object(o) from AdditionalHierarchyViewEntity o where o.level = ?1"),
		@NamedQuery(name = AdditionalHierarchyViewEntity.GET_SINGLE_ADDITIONAL_HIERARCHY_VIEW,
		query = "select object(o) from AdditionalHierarchyViewEntity o where o.oid = ?1")})
public class AdditionalHierarchyViewEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	// These query names carry no entity prefix, so each must stay unique across the whole
	// persistence unit.
	public final static String ALL_TABLE_DATA = "getALLTableDetails";
	// The wanted level is bound as positional parameter 1; an Integer argument matches the field
	// type.
	public final static String LOWER_LEVELS = "getLowerLevels";
	// The oid is bound as parameter 1; because oid is the key, at most one row matches.
	public final static String GET_SINGLE_ADDITIONAL_HIERARCHY_VIEW = "getAdditionalHierarchyViewWithOid";
	
	@Id
	@Column(name = "OID")
	private Long oid;
	
	@Column(name = "LEVEL")
	private Integer level;
	
	@Column(name = "DESCRIPTION")
	private String description;
	
	@Column(name = "AGREEMENT_KIND_ID")
	private Integer agreementKindId;

	@Column(name = "ROLE_KIND")
	private Integer roleKind;
	
	@Column(name = "EXCLUDED_ROLE_KIND")
	private Integer excludedRoleKind;
	
	@Column(name = "SALESCATEGORY")
	private Integer salesCategory;
	
	@Column(name = "BRANCH_TYPE")
	private Long branchType;
	
	// Kept as the raw string from USES_LOWER_LEVEL; nothing here converts it to a boolean.
	@Column(name = "USES_LOWER_LEVEL")
	private String usesLowerLevel;
	
	
	// No-argument constructor that JPA uses when it builds entities from query results.
	public AdditionalHierarchyViewEntity() {
		super();
	}

	public Long getOid() {
		return oid;
	}

	public void setOid(Long oid) {
		this.oid = oid;
	}

	public Integer getLevel() {
		return level;
	}

	public void setLevel(Integer level) {
		this.level = level;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Integer getAgreementKindId() {
		return agreementKindId;
	}

	public void setAgreementKindId(Integer agreementKindId) {
		this.agreementKindId = agreementKindId;
	}

	public Integer getRoleKind() {
		return roleKind;
	}

	public void setRoleKind(Integer roleKind) {
		this.roleKind = roleKind;
	}

	public Integer getSalesCategory() {
		return salesCategory;
	}

	public void setSalesCategory(Integer salesCategory) {
		this.salesCategory = salesCategory;
	}

	public Long getBranchType() {
		return branchType;
	}

	public void setBranchType(Long branchType) {
		this.branchType = branchType;
	}
	public String getUsesLowerLevel() {
		return usesLowerLevel;
	}

	public void setUsesLowerLevel(String usesLowerLevel) {
		this.usesLowerLevel = usesLowerLevel;
	}

	public Integer getExcludedRoleKind() {
		return excludedRoleKind;
	}

	public void setExcludedRoleKind(Integer excludedRoleKind) {
		this.excludedRoleKind = excludedRoleKind;
	}

}
