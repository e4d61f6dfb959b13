/*
 * Read-only JPA mapping of SRS.BANKNAMES in which the bank name itself is the primary key, so each
 * name appears once. Its one named query lists all names ordered by bankName.
 */
package za.co.garvevan.persistence.rating.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

/**
 * A bank name, read from SRS.BANKNAMES: the distinct bank names of SRS.BANKBRANCH.
 */
@Entity
@Table(name = "BANKNAMES", schema = "SRS")
@NamedQueries(value = { @NamedQuery(name = "BankNames_FindAll", query = "SELECT object(o) from BankName o order by o.bankName") })
public class BankName implements Serializable {

    private static final long serialVersionUID = 1L;

    // As the key, a name cannot repeat, and the column holds at most 50 characters.
    @Id
    @Column(name = "BANKNAME", length = 50)
    String bankName;

    public String getBankName() {
        return bankName;
    }
}
