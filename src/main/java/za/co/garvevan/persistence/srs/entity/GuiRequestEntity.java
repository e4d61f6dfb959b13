/*
 * Maps one row of SRS.GUIREQUEST: a request of some kind raised for a party and an agreement, with
 * its creator and its request, requested and executed timestamps. Two one-to-many lists hold
 * GuiRequestTypeEntity and GuiRequestRequestEntity children, and each child owns its link through
 * its requestEntity field. The detail fetch group names both lists, so an OpenJPA fetch plan can
 * load them with the parent. The named query finds the requests linked to a given request oid.
 */
package za.co.garvevan.persistence.srs.entity;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.OneToMany;
import javax.persistence.Table;

import org.apache.openjpa.persistence.FetchAttribute;
import org.apache.openjpa.persistence.FetchGroup;
import org.apache.openjpa.persistence.FetchGroups;

@Entity
@Table(schema = "SRS", name = "GUIREQUEST")
@FetchGroups({
    @FetchGroup(name="detail", attributes={
        @FetchAttribute(name="instanceTypeList"),
        @FetchAttribute(name="requestList")
    })
})
@NamedQueries({
    // Joins each request to its requestList children and keeps those whose requestOid equals ?1.
    // The query has no DISTINCT, so a request with two matching children appears twice.
    @NamedQuery(name = GuiRequestEntity.NAMEDQUERY_HAS_LINKED_REQUEST_OID, query = "select object(o) from GuiRequestEntity o, IN(o.requestList) r where r.requestOid = ?1")
})
public class GuiRequestEntity implements Serializable {
private static final long serialVersionUID = 1L;

public static final String NAMEDQUERY_HAS_LINKED_REQUEST_OID = "SRS.GuiRequestEntity_findWithLinkedRequestOid";

// Prints only the scalar fields and not the child lists, so calling it never touches them; a
// missing party or agreement prints as null.
@Override
	public String toString()
	{
		String rv = "id=" + id + ", kind=" + guiRequestKind ;
		rv += ", party=" + partyOid + " ,agreement=" + agreementNr;
		return rv;
	}

// The database assigns id on insert, so it reads 0 until the row is flushed.
@Id
@GeneratedValue(strategy = GenerationType.IDENTITY)
@Column(name="ID")
private long id;

public long getId()
{
	return id;
}


public void setId(long id)
{
	this.id = id;
}


@Column(name="GUIREQUEST_KIND")
private long guiRequestKind;

public long getGuiRequestKind()
{
	return guiRequestKind;
}

public void setGuiRequestKind(long guiRequestKind)
{
	this.guiRequestKind = guiRequestKind;
}


// This field is a boxed Long, unlike most numeric fields here, so the party column (like
// agreement) can be left null.
@Column(name="PARTY_OID")
private Long partyOid;

public Long getPartyOid()
{
	return partyOid;
}


public void setPartyOid(Long partyOid)
{
	this.partyOid = partyOid;
}


@Column(name="AGREEMENT_NR")
private Long agreementNr;

public Long getAgreementNr()
{
	return agreementNr;
}


public void setAgreementNr(Long agreementNr)
{
	this.agreementNr = agreementNr;
}


@Column(name="CREATED_BY")
private long createdByOid;

public long getCreatedByOid()
{
	return createdByOid;
}


public void setCreatedByOid(long createdByOid)
{
	this.createdByOid = createdByOid;
}

@Column(name="REQUEST_DATE")
private Timestamp requestDate;

public Timestamp getRequestDate()
{
	return requestDate;
}


public void setRequestDate(Timestamp requestDate)
{
	this.requestDate = requestDate;
}


@Column(name="REQUESTED_DATE")
private Timestamp requestedDate;

public Timestamp getRequestedDate()
{
	return requestedDate;
}


public void setRequestedDate(Timestamp requestedDate)
{
	this.requestedDate = requestedDate;
}


@Column(name="EXECUTED_DATE")
private Timestamp executedDate;

public Timestamp getExecutedDate()
{
	return executedDate;
}


public void setExecutedDate(Timestamp executedDate)
{
	this.executedDate = executedDate;
}

// mappedBy makes the child's requestEntity field own the link. Adding to this list alone does not
// save the association; the child must also point back to this request.
@OneToMany(mappedBy="requestEntity")
private List<GuiRequestTypeEntity> instanceTypeList = new ArrayList<GuiRequestTypeEntity>();

public List<GuiRequestTypeEntity> getInstanceTypeList()
{
	return instanceTypeList;
}

public void setInstanceTypeList(List<GuiRequestTypeEntity> instanceTypeList)
{
	this.instanceTypeList = instanceTypeList;
}

@OneToMany(mappedBy="requestEntity")
private List<GuiRequestRequestEntity> requestList = new ArrayList<GuiRequestRequestEntity>();

public List<GuiRequestRequestEntity> getRequestList()
{
	return requestList;
}

public void setRequestList(List<GuiRequestRequestEntity> requestList)
{
	this.requestList = requestList;
}




}
