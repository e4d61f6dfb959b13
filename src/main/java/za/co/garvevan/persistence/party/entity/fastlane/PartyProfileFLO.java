/*
 * Links a profile oid to a party oid and its uacfId string. It has three nullable fields with
 * plain getters and setters and no checks, and it is serializable under a fixed version id of 1.
 */
package za.co.garvevan.persistence.party.entity.fastlane;

import java.io.Serializable;

public class PartyProfileFLO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long oid;

    private Long partyOid;

    private String uacfId;

    public Long getOid() {
        return oid;
    }

    public void setOid(Long oid) {
        this.oid = oid;
    }

    public Long getPartyOid() {
        return partyOid;
    }

    public void setPartyOid(Long partyOid) {
        this.partyOid = partyOid;
    }

    public String getUacfId() {
        return uacfId;
    }

    public void setUacfId(String uacfId) {
        this.uacfId = uacfId;
    }
}
