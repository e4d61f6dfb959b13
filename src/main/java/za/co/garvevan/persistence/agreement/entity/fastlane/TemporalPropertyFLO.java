package za.co.garvevan.persistence.agreement.entity.fastlane;

import java.util.Date;

/**
 * One row of a temporal property: the value with the period it is effective in and, for a
 * replaced row, when it was replaced. Column labels: OID, VALUE, EFFECTIVEFROM, EFFECTIVETO,
 * REPLACEMENTTIME.
 */
public class TemporalPropertyFLO extends PropertyFLO {

    private static final long serialVersionUID = 1L;

    private Date effectiveFrom;
    private Date effectiveTo;
    private Date replacementTime;

    public Date getEffectiveFrom() {
        return effectiveFrom;
    }

    public void setEffectiveFrom(Date effectiveFrom) {
        this.effectiveFrom = effectiveFrom;
    }

    public Date getEffectiveTo() {
        return effectiveTo;
    }

    public void setEffectiveTo(Date effectiveTo) {
        this.effectiveTo = effectiveTo;
    }

    public Date getReplacementTime() {
        return replacementTime;
    }

    public void setReplacementTime(Date replacementTime) {
        this.replacementTime = replacementTime;
    }
}
