/*
 * Maps SRS.PREAUTHLIMITCATEGORY rows, each keyed by a short category code and linking a property
 * kind id to a preauthorisation limit held as a BigDecimal. Two named queries with positional
 * parameters find rows by category or by property kind.
 */
package za.co.garvevan.persistence.rating.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

@Entity
@Table(name = "PREAUTHLIMITCATEGORY", schema = "SRS")
@NamedQueries({
        // Because category is the id, the lookup by category returns at most one row; the property
        // kind lookup may return several.
        @NamedQuery(name = "Find_Rating_SRS_PreauthLimitCategoryByID", query = "SELECT object(o) from PreauthLimitCategory o where o.category = ?1"),
        @NamedQuery(name = "Find_Rating_SRS_PreauthLimitCategoryByKind", query = "SELECT object(o) from PreauthLimitCategory o where o.propertyKindId = ?1")
})
public class PreauthLimitCategory implements Serializable {
    // The length of 2 shapes the column when the provider generates the schema; the setter does
    // not check it.
    @Id
    @Column(name = "ID", length = 2)
    String category;

    @Column(name = "PROPERTYKIND_ID")
    int propertyKindId;

    // BigDecimal keeps the decimal limit exact, with no binary rounding.
    @Column(name = "PREAUTHORISATIONLIMIT")
    BigDecimal preauthLimit;

    // Required by the persistence provider to instantiate loaded rows.
    protected PreauthLimitCategory() {
    }

    // Every field must be supplied together when application code builds the entity.
    public PreauthLimitCategory(String category, int propertyKindId, BigDecimal preauthLimit) {
        this.category = category;
        this.propertyKindId = propertyKindId;
        this.preauthLimit = preauthLimit;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public BigDecimal getPreauthLimit() {
        return preauthLimit;
    }

    public void setPreauthLimit(BigDecimal preauthLimit) {
        this.preauthLimit = preauthLimit;
    }

    public int getPropertyKindId() {
        return propertyKindId;
    }

    public void setPropertyKindId(int propertyKindId) {
        this.propertyKindId = propertyKindId;
    }
}
