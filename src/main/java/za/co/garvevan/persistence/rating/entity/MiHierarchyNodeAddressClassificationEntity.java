package za.co.garvevan.persistence.rating.entity;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

/**
 * Entity bean with JPA annotations
 *
 */
@Entity
@Table(name = "MIHIERARCHYNODEADDRESSCLASSIFICATION", schema = "SRS")
@NamedQueries({
        // findBySuburb upper-cases only the column. Callers must pass :suburb already in upper
        // case, or mixed-case input never matches.
        @NamedQuery(name = "MiHierarchyNodeAddressClassificationEntity.findAll", query = "SELECT m FROM MiHierarchyNodeAddressClassificationEntity m"),
        @NamedQuery(name = "MiHierarchyNodeAddressClassificationEntity.findBySuburb", query = "SELECT m FROM MiHierarchyNodeAddressClassificationEntity m WHERE UPPER(m.suburb) = :suburb"),
        @NamedQuery(name = MiHierarchyNodeAddressClassificationEntity.SUBURB_ALREADY_EXISTS, query = "select count(o) from MiHierarchyNodeAddressClassificationEntity o where o.suburb = :suburbName and o.mainTown = :mainTownName and o.town = :townName and o.province = :provinceName") })
public class MiHierarchyNodeAddressClassificationEntity implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Named query to check if suburb has already been captured
     */
    public static final String SUBURB_ALREADY_EXISTS = "getSuburbByTownMainTownAndProvince";

    // IDENTITY leaves oid null until the insert is flushed.
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "OID")
    private Integer oid;
    @Column(name = "SUBURB")
    private String suburb;
    @Column(name = "TOWN")
    private String town;
    @Column(name = "MAIN_TOWN")
    private String mainTown;
    @Column(name = "PROVINCE")
    private String province;
    @Column(name = "PROVINCE_CODE")
    private String provinceCode;
    @Column(name = "LIBERTY_AREA")
    private String libertyArea;
    @Column(name = "METRO")
    private Short metro;
    @Column(name = "OUTLYING")
    private Short outlying;

    public MiHierarchyNodeAddressClassificationEntity() {
    }

    // Sets only suburb. Equality and hashing depend on suburb, town, main town and province.
    public MiHierarchyNodeAddressClassificationEntity(String suburb) {
        this.suburb = suburb;
    }

    public Integer getOid() {
        return oid;
    }

    public void setOid(Integer oid) {
        this.oid = oid;
    }

    public String getSuburb() {
        return suburb;
    }

    public void setSuburb(String suburb) {
        this.suburb = suburb;
    }

    public String getTown() {
        return town;
    }

    public void setTown(String town) {
        this.town = town;
    }

    public String getMainTown() {
        return mainTown;
    }

    public void setMainTown(String mainTown) {
        this.mainTown = mainTown;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getLibertyArea() {
        return libertyArea;
    }

    public void setLibertyArea(String libertyArea) {
        this.libertyArea = libertyArea;
    }

    public Short getMetro() {
        return metro;
    }

    public void setMetro(Short metro) {
        this.metro = metro;
    }

    public Short getOutlying() {
        return outlying;
    }

    public void setOutlying(Short outlying) {
        this.outlying = outlying;
    }

    // Hashing uses suburb, town, main town and province, never oid, so it must change together
    // with equals. A null field hashes to 0. Changing any of these fields of an entity already in
    // a hash set leaves it in the wrong bucket.
    @Override
    public int hashCode() {
        int hash = 0;
        hash += (suburb != null ? suburb.hashCode() : 0);
        hash = 31 * hash + (town != null ? town.hashCode() : 0);
        hash = 31 * hash + (mainTown != null ? mainTown.hashCode() : 0);
        hash = 31 * hash + (province != null ? province.hashCode() : 0);
        return hash;
    }

    // Entities are equal when suburb, town, main town and province all match, so a Set keeps only
    // one of them. Null fields match other null fields.
    @Override
    public boolean equals(Object object) {
        if (!(object instanceof MiHierarchyNodeAddressClassificationEntity)) {
            return false;
        }
        MiHierarchyNodeAddressClassificationEntity other = (MiHierarchyNodeAddressClassificationEntity) object;
        if ((this.suburb == null && other.suburb != null) || (this.suburb != null && !this.suburb.equals(other.suburb))) {
            return false;
        }
        return Objects.equals(this.town, other.town) && Objects.equals(this.mainTown, other.mainTown)
                && Objects.equals(this.province, other.province);
    }

    @Override
    public String toString() {
        return "za.co.garvevan.rating.hierachy.Mihierarchynodeaddressclassification[ suburb=" + suburb + " ]";
    }

}
