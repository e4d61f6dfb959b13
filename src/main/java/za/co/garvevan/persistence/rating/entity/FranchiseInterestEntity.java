/*
 * Maps the SRS.FRANCHISEINTEREST table, where each row has an integer id, a description and a
 * float value. The two named queries return every row ordered by id, or the single row whose id
 * equals positional parameter 1.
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
 *
 * The persistent entity for the SRS.FRANCHISEINTEREST database table.
 * 
 */
@Entity
@Table(name="FRANCHISEINTEREST", schema="SRS")
@NamedQueries({
    // These query names are plain literals with no matching constants, so callers must spell them
    // exactly.
    @NamedQuery(name="allFranchiseInterest", query="SELECT object(o) FROM FranchiseInterestEntity o ORDER BY o.id")
    , @NamedQuery(name="franchiseInterestForId", query="SELECT object(o) FROM FranchiseInterestEntity o WHERE o.id = ?1")
})
public class FranchiseInterestEntity implements Serializable {
    private static final long serialVersionUID = -1460948292334852934L;

     
    // The fields are package-private, so classes in this package can reach them without the
    // accessors.
    @Id
    @Column(name="ID")
    int id;
    
    @Column(name="DESC")
    String description;
    
    @Column(name="VALUE")
    float value;

	public String getDescription() {
        return description;
    }


    public int getId() {
        return id;
    }


    public float getValue() {
        return value;
    }


    public void setDescription(String description) {
        this.description = description;
    }


    public void setId(int id) {
        this.id = id;
    }


    public void setValue(float value) {
        this.value = value;
    }
}
