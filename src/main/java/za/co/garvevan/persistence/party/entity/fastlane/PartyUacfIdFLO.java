/*
 * Pairs a party oid with its uacfId string as two nullable fields with plain getters and setters.
 * It is serializable under a fixed version id of 1.
 */
package za.co.garvevan.persistence.party.entity.fastlane;

import java.io.Serializable;

public class PartyUacfIdFLO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long partyOid;

    private String uacfId;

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
