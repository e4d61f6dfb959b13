/*
 * Persists in SRS.GUIREQUEST_REQUEST one request record that belongs to a GuiRequestEntity and
 * carries a kind and an oid as plain numbers. Its instance rows are reached through
 * GuiRequestRequestInstanceLinkEntity, whose guirequestRequest field owns that relation. The named
 * query finds such records by the party oid of the parent GuiRequestEntity.
 */
package za.co.garvevan.persistence.srs.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.OneToMany;
import javax.persistence.Table;

import org.apache.openjpa.persistence.FetchAttribute;
import org.apache.openjpa.persistence.FetchGroup;
import org.apache.openjpa.persistence.FetchGroups;

/**
 * The named query joins through requestEntity and matches its partyOid against parameter 1; rows
 * with requestOid 0 are left out, so a record with party 42 and requestOid 0 is not returned for
 * ?1 = 42.
 */
@Entity
@Table(name = "GUIREQUEST_REQUEST", schema = "SRS")
@NamedQueries(value = {
		@NamedQuery(name = GuiRequestRequestEntity.NAMEDQUERY_REQUEST_ID_FOR_PARTY, query = "select object(o) from GuiRequestRequestEntity o where o.requestEntity.partyOid = ?1 AND o.requestOid <> 0")
})
@FetchGroups( { @FetchGroup(name = "detail", attributes = { @FetchAttribute(name = "requestInstanceList") }) })
public class GuiRequestRequestEntity implements Serializable {
	private static final long serialVersionUID = 1L;

	public static final String NAMEDQUERY_REQUEST_ID_FOR_PARTY = "SRS.GuiRequestRequestEntity_findWithLinkedPartyOid";
	public static final String NAMEDQUERY_REQUEST_ID_FOR_PARTY_AND_KINDS = "SRS.GuiRequestRequestEntity_findWithLinkedPartyOidAndKinds";

	public GuiRequestRequestEntity() {
	}

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID")
	private long id;

	@Column(name = "REQUEST_KIND")
	private long requestKind;

	// Plain number with no relation mapping; the value 0 is what the named query filters out.
	@Column(name = "REQUEST_OID")
	private long requestOid;

	// Owning side; the GUIREQUEST_ID column is written from this field.
	@ManyToOne
	@JoinColumn(name = "GUIREQUEST_ID")
	private GuiRequestEntity requestEntity;

	// Inverse side mapped by the link's guirequestRequest field, and loaded eagerly only under the
	// "detail" fetch group.
	@OneToMany(mappedBy = "guirequestRequest")
	private List<GuiRequestRequestInstanceLinkEntity> requestInstanceList = new ArrayList<GuiRequestRequestInstanceLinkEntity>();

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public long getRequestKind() {
		return requestKind;
	}

	public void setRequestKind(long requestKind) {
		this.requestKind = requestKind;
	}

	public long getRequestOid() {
		return requestOid;
	}

	public void setRequestOid(long requestOid) {
		this.requestOid = requestOid;
	}

	public List<GuiRequestRequestInstanceLinkEntity> getRequestInstanceList() {
		return requestInstanceList;
	}

	public void setRequestInstanceList(List<GuiRequestRequestInstanceLinkEntity> requestInstanceList) {
		this.requestInstanceList = requestInstanceList;
	}

	public GuiRequestEntity getRequestEntity() {
		return requestEntity;
	}

	public void setRequestEntity(GuiRequestEntity requestEntity) {
		this.requestEntity = requestEntity;
	}
}
