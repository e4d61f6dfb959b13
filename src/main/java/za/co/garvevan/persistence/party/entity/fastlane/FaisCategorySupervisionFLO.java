/*
 * Pairs a licence category id with a supervision code and its start and end dates. On request it
 * maps the code onto the SupervisionType enum. The setters only store values.
 */
package za.co.garvevan.persistence.party.entity.fastlane;

import java.io.Serializable;
import java.util.Date;

import za.co.garvevan.interfaces.agreements.SupervisionType;

public class FaisCategorySupervisionFLO implements Serializable {

    private static final long serialVersionUID = 6074592886830505709L;

    long faisLicenceCategoryOid;

    int supervisionOid;

    private Date supervisionStartDate;

    private Date supervisionEndDate;

    public long getFaisLicenceCategoryOid() {
        return faisLicenceCategoryOid;
    }

    public Date getSupervisionEndDate() {
        return supervisionEndDate;
    }

    public void setSupervisionEndDate(Date supervisionEndDate) {
        this.supervisionEndDate = supervisionEndDate;
    }

    public void setFaisLicenceCategoryOid(long faisLicenceCategoryOid) {
        this.faisLicenceCategoryOid = faisLicenceCategoryOid;
    }

    public int getSupervisionOid() {
        return supervisionOid;
    }

    public void setSupervisionOid(int supervisionOid) {
        this.supervisionOid = supervisionOid;
    }

    public Date getSupervisionStartDate() {
        return supervisionStartDate;
    }

    public void setSupervisionStartDate(Date supervisionStartDate) {
        this.supervisionStartDate = supervisionStartDate;
    }

    /**
     * Scans SupervisionType.values() in declaration order and returns the first constant whose
     * supervision oid, taken as an int, equals supervisionOid. It runs on every call, so it
     * follows the latest setSupervisionOid. If no constant matches, it returns NONE rather than
     * null.
     */
    public SupervisionType getSupervisionType() {
        for (SupervisionType type : SupervisionType.values()) {
            if (type.getSupervisionoid().intValue() == supervisionOid) {
                return type;
            }
        }

        return SupervisionType.NONE;
    }

}
