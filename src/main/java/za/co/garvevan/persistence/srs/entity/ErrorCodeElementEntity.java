/*
 * Maps one row of SRSEJB.ERRORCODEELEMENT, which holds the description, the GUI message text and a
 * technical flag for a numeric error code. ErrorCodeElementEntityManagerBean runs
 * FIND_BY_ERROR_CODE to load one entry.
 */
package za.co.garvevan.persistence.srs.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

/**
 * The persistent class for the ERRORCODEELEMENT database table.
 * 
 */
@Entity
@Table(name = "ERRORCODEELEMENT", schema = "SRSEJB")
@NamedQueries({ @NamedQuery(name = ErrorCodeElementEntity.FIND_BY_ERROR_CODE, query = "select object(o) from ErrorCodeElementEntity o where o.errorCode = ?1") })
public class ErrorCodeElementEntity implements Serializable {

	private static final long serialVersionUID = -7985292239529212730L;

	// Both the annotation and the manager bean use this constant, so renaming it changes the
	// query's registered name and the lookup together.
	public static final String FIND_BY_ERROR_CODE = "ErrorCodeElementEntity_findByErrorCode";

	// The error code itself is the key, so the find query matches at most one row; its setter is
	// named setErrorcode.
	@Id
	@Column(name = "ERRORCODE")
	private short errorCode;

	@Column(name = "DESCRIPTION")
	private String description;

	@Column(name = "GUIMESSAGE")
	private String guimessage;

	@Column(name = "TECHNICALFLAG")
	private short technicalFlag;

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public short getErrorCode() {
		return this.errorCode;
	}

	public void setErrorcode(short errorCode) {
		this.errorCode = errorCode;
	}

	public String getGuimessage() {
		return this.guimessage;
	}

	public void setGuimessage(String guimessage) {
		this.guimessage = guimessage;
	}

	public short getTechnicalFlag() {
		return technicalFlag;
	}

	public void setTechnicalFlag(short technicalFlag) {
		this.technicalFlag = technicalFlag;
	}

}
