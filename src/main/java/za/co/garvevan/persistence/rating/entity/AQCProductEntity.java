/*
 * Read-only JPA mapping of SRS.AQCPRODUCT rows, exposing only getters, with two named queries: one
 * lists every row in id order and one matches a single exact name.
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
 * The persistent entity for the SRS.AQCPRODUCT table. Names are held in upper case.
 */
@Entity
@Table(name = "AQCPRODUCT", schema = "SRS")
@NamedQueries({
    // The name query compares with = against positional parameter 1, so only rows whose stored
    // text matches exactly are returned. Since name is not the key, that can be several rows.
    @NamedQuery(name = "AQCProduct.findAll", query = "SELECT object(o) FROM AQCProductEntity o ORDER BY o.id"),
    @NamedQuery(name = "AQCProduct.findWithName", query = "SELECT object(o) FROM AQCProductEntity o WHERE o.name = ?1")
})
public class AQCProductEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @Column(name = "ID")
    private int id;

    @Column(name = "NAME", length = 50)
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
