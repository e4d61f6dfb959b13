/*
 * Describes one external reference for a node type as a mutable serializable bean. It holds an
 * optional anchor, the reference text, and the flags and time that give its reservation and commit
 * state.
 */
package za.co.garvevan.dto.rating;

import java.io.Serializable;
import java.util.Date;

/**
 * An external reference handed out for a node type, with its reservation state.
 */
public class ExternalReferenceDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * This is a primitive long, so it defaults to 0; roleplayerTypeId below is a boxed Long and
	 * may be null.
	 */
	private long nodeType;
	private Long roleplayerTypeId;
	private String anchor;
	/**
	 * The boolean flags default to false, so a new instance reads as not needing an anchor, not
	 * recovering before max, not reserved and not committed until each is set.
	 */
	private boolean anchorRequired;
	private boolean recoverBeforeMax;
	/**
	 * Stored and returned by reference, and null until set; the class keeps no link between this
	 * time and the reserved flag, so each must be set on its own.
	 */
	private Date reservedUntilTime;
	private boolean reserved;
	private boolean committed;
	private String reference;

	public long getNodeType() {
		return nodeType;
	}

	public void setNodeType(long nodeType) {
		this.nodeType = nodeType;
	}

	public Long getRoleplayerTypeId() {
		return roleplayerTypeId;
	}

	public void setRoleplayerTypeId(Long roleplayerTypeId) {
		this.roleplayerTypeId = roleplayerTypeId;
	}

	public String getAnchor() {
		return anchor;
	}

	public void setAnchor(String anchor) {
		this.anchor = anchor;
	}

	public boolean isAnchorRequired() {
		return anchorRequired;
	}

	public void setAnchorRequired(boolean anchorRequired) {
		this.anchorRequired = anchorRequired;
	}

	public boolean isRecoverBeforeMax() {
		return recoverBeforeMax;
	}

	public void setRecoverBeforeMax(boolean recoverBeforeMax) {
		this.recoverBeforeMax = recoverBeforeMax;
	}

	public Date getReservedUntilTime() {
		return reservedUntilTime;
	}

	public void setReservedUntilTime(Date reservedUntilTime) {
		this.reservedUntilTime = reservedUntilTime;
	}

	public boolean isReserved() {
		return reserved;
	}

	public void setReserved(boolean reserved) {
		this.reserved = reserved;
	}

	public boolean isCommitted() {
		return committed;
	}

	public void setCommitted(boolean committed) {
		this.committed = committed;
	}

	public String getReference() {
		return reference;
	}

	public void setReference(String reference) {
		this.reference = reference;
	}
}
