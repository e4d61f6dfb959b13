/*
 * Maps a row of FTXSCHEMA.PARTICULARMONEYPROVISION, the middle link between a MoneyProvisionEntity
 * and its MoneyProvisionElementEntity rows. It points up to the MoneyProvisionEntity through
 * MONEYPROVISION_OID, and the element rows point back to it. The named query loads it downward
 * with its elements, and the fetch group lets a fetch plan continue upward from an element to the
 * parent provision. All fields are ReadOnly.
 */
package za.co.garvevan.persistence.account.entity;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.apache.openjpa.persistence.FetchAttribute;
import org.apache.openjpa.persistence.FetchGroup;
import org.apache.openjpa.persistence.FetchGroups;
import org.apache.openjpa.persistence.ReadOnly;

@Entity
@Table(name="PARTICULARMONEYPROVISION", schema="FTXSCHEMA")
@NamedQueries({
    // Because this is an inner JOIN FETCH over a collection, a provision without elements is not
    // returned, and the list can hold the same entity once per element, so the first result is
    // enough.
    @NamedQuery(name="getPMPWithMPEEagerFetch",
            query="SELECT object(pmp) FROM ParticularMoneyProvisionEntity pmp JOIN FETCH pmp.moneyProvisionElements " +
            		"WHERE pmp.oid = ?1")
})
@FetchGroups({
    @FetchGroup(name="eagerFetchAllMPERelatedEntities", attributes={
        @FetchAttribute(name="moneyProvision")
    })
})
public class ParticularMoneyProvisionEntity implements Serializable {

    @Id
    @Column(name="OID")
    @ReadOnly
    private long oid;
    
    @Column(name="PRODUCTREFERENCE")
    @ReadOnly
    private int productReference;
    
    @Column(name="SYSTEMDATE")
    @Temporal(TemporalType.TIMESTAMP)
    @ReadOnly
    private Date systemDate;
    
    // Inverse of MoneyProvisionElementEntity.particularMoneyProvision and lazy by default; the
    // named query above is what fills it in one statement.
    @OneToMany(mappedBy="particularMoneyProvision")
    @ReadOnly
    private List<MoneyProvisionElementEntity> moneyProvisionElements;
    
    // Owning side toward MoneyProvisionEntity and the target of this class's fetch group.
    @ManyToOne
    @JoinColumn(name="MONEYPROVISION_OID", referencedColumnName="OID")
    @ReadOnly
    private MoneyProvisionEntity moneyProvision;

    public List<MoneyProvisionElementEntity> getMoneyProvisionElements() {
		return moneyProvisionElements;
	}

	public void setMoneyProvisionElements(
			List<MoneyProvisionElementEntity> moneyProvisionElements) {
		this.moneyProvisionElements = moneyProvisionElements;
	}

	public long getOid() {
		return oid;
	}

	public void setOid(long oid) {
		this.oid = oid;
	}

	public int getProductReference() {
		return productReference;
	}

	public void setProductReference(int productReference) {
		this.productReference = productReference;
	}

	public Date getSystemDate() {
		return systemDate;
	}

	public void setSystemDate(Date systemDate) {
		this.systemDate = systemDate;
	}
    
    public MoneyProvisionEntity getMoneyProvision() {
        return moneyProvision;
    }

    public void setMoneyProvision(MoneyProvisionEntity moneyProvision) {
        this.moneyProvision = moneyProvision;
    }
}
