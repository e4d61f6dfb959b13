/*
 * Maps rows of SRS.BANK_CODES, each giving a description for an agreement code, with one query
 * that returns every row.
 */
package za.co.garvevan.persistence.rating.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

@Entity
@Table(name = "BANK_CODES", schema = "SRS")
@NamedQueries(value = { @NamedQuery(name = "BankCodes_FindAll", query = "SELECT object(o) from BankCode o") })
public class BankCode {

    // The key field is named agreementId but is read from the SRS_AGREEMENT_CODE column; JPQL
    // refers to it by the field name.
    @Id
    @Column(name = "SRS_AGREEMENT_CODE")
    long agreementId;

    // The length of 50 only takes effect when JPA generates the schema; it is not checked when a
    // value is set.
    @Column(name = "DESCRIPTION", length = 50)
    String description;

    /**
     * @return the agreementId
     */
    public long getAgreementId() {
        return agreementId;
    }

    /**
     * @param agreementId
     *            the agreementId to set
     */
    public void setAgreementId(long agreementId) {
        this.agreementId = agreementId;
    }

    /**
     * @return the description
     */
    public String getDescription() {
        return description;
    }

    /**
     * @param description
     *            the description to set
     */
    public void setDescription(String description) {
        this.description = description;
    }

}
