/*
 * JPA entity for SRS.DPETYPEREPORT linking one report to one DPE type through two many-to-one
 * joins, with an id the database generates on insert. Because this side carries the report column,
 * a DPETypeReport that is added to the report's list without a call to setReport is stored with no
 * report link.
 */
package za.co.garvevan.persistence.srs.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * The part of a batch report that covers one DPE type. This side owns DPEREPORT_ID, the column
 * behind DPEReport.reportPerTypeList.
 */
@Entity
@Table(name = "DPETYPEREPORT", schema = "SRS")
public class DPETypeReport implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * IDENTITY generation means getId returns 0 until the row has been inserted and flushed.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "ID")
    private long id;

    @ManyToOne
    @JoinColumn(name = "DPEREPORT_ID")
    private DPEReport report;

    @ManyToOne
    @JoinColumn(name = "DPETYPE_ID")
    private DPEType dpeType;

    public long getId() {
        return this.id;
    }

    public DPEReport getReport() {
        return this.report;
    }

    public void setReport(DPEReport report) {
        this.report = report;
    }

    public DPEType getDpeType() {
        return this.dpeType;
    }

    public void setDpeType(DPEType dpeType) {
        this.dpeType = dpeType;
    }
}
