/*
 * JPA entity for SRS.DPETYPE, one row per product type, stored as the DPEProductType constant
 * name. FIND_BY_TYPE finds rows by that enum.
 */
package za.co.garvevan.persistence.srs.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

import za.co.garvevan.dto.dpenum.DPEProductType;

/**
 * Defines a debatch type.<br>
 * <ul>
 * <li><b>id:</b> The type unique identifier ie primary key.</li>
 * <li><b>type:</b> The specific type associated with the payment. See DPEProductType.</li>
 * </ul>
 * <p>
 * </p>
 */

@Entity
@Table(name = "DPETYPE", schema = "SRS")
@NamedQueries(
        {
                @NamedQuery(
                        name = DPEType.FIND_BY_TYPE,
                        query = "select object(o) from DPEType o where o.type = ?1")
        })
public class DPEType implements Serializable {

    private static final long serialVersionUID = 1L;

    // Unlike the other query names, this one has no "SRS." prefix. Callers must use this constant
    // rather than retyping the name.
    public static final String FIND_BY_TYPE = "DPEType_findDPETypeByType";

    // Has no setter, so only the database assigns it.
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "ID")
    private long id;

    @Column(name = "TYPE")
    @Enumerated(EnumType.STRING)
    private DPEProductType type;

    public long getId() {
        return this.id;
    }

    public DPEProductType getType() {
        return this.type;
    }

    public void setType(DPEProductType type) {
        this.type = type;
    }
}
