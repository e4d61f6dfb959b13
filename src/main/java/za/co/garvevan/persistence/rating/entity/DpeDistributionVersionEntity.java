/*
 * JPA entity for SRS.DPEDISTRIBUTIONVERSION, where each row ties a template ID and a distribution
 * kind to a distribution detail version number. Named queries fetch all rows, a row by its key,
 * rows by template ID or rows by distribution kind, and only the template query is exposed as a
 * constant. The detail version value has the same name and type as the key of
 * DpeDistributionDetailEntity, so it can be passed to that entity's key query to fetch the
 * matching detail.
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
@Table(name = "DPEDISTRIBUTIONVERSION", schema = "SRS")
@NamedQueries({
        // The parameters oid, templateid and distributionkind refer to the Java fields, not the
        // column names, so renaming a field means changing these queries to match.
        @NamedQuery(name = "Dpedistributionversion.findAll", query = "SELECT object(o)"
                + "FROM DpeDistributionVersionEntity o"),
        @NamedQuery(name = "Dpedistributionversion.findByOid", query = "SELECT object(o) "
                + "FROM DpeDistributionVersionEntity o "
                + "WHERE o.oid = :oid"),
        @NamedQuery(name = "Dpedistributionversion.findByTemplateid", query = "SELECT object(o) "
                + "FROM DpeDistributionVersionEntity o "
                + "WHERE o.templateid = :templateid"),
        @NamedQuery(name = "Dpedistributionversion.findByDistributionkind", query = "SELECT object(o) "
                + "FROM DpeDistributionVersionEntity o "
                + "WHERE o.distributionkind = :distributionkind") })
public class DpeDistributionVersionEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Find distribution version using template oid.
     */
    public static final String FIND_DISTRIBUTION_VERSION_BY_TEMPLATEOID = "Dpedistributionversion.findByTemplateid";

    // Assigned by the caller, not generated, so it must be set before the entity is persisted.
    @Id
    @Column(name = "OID")
    private Long oid;

    @Column(name = "TEMPLATEID")
    private Integer templateid;

    @Column(name = "DISTRIBUTIONKIND")
    private Integer distributionkind;

    // The only field not filtered by any named query here; it is read after a row is found by
    // template or kind.
    @Column(name = "DISTRIBUTIONDETAILVERSIONOID")
    private Long distributionDetailVersionOid;

    /**
     * Constructor.
     */
    public DpeDistributionVersionEntity() {
        super();
    }

    public Long getOid() {
        return this.oid;
    }

    public void setOid(final Long oid) {
        this.oid = oid;
    }

    public Integer getTemplateid() {
        return this.templateid;
    }

    public void setTemplateid(final Integer templateid) {
        this.templateid = templateid;
    }

    public Integer getDistributionkind() {
        return this.distributionkind;
    }

    public void setDistributionkind(final Integer distributionkind) {
        this.distributionkind = distributionkind;
    }

    public Long getDistributionDetailVersionOid() {
        return this.distributionDetailVersionOid;
    }

    // The parameter is spelled in lowercase but is stored in the camel-case field that is mapped
    // to the column.
    public void setDistributionDetailVersionOid(final Long distributiondetailversionoid) {
        this.distributionDetailVersionOid = distributiondetailversionoid;
    }

}
