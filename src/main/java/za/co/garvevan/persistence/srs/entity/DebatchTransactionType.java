/*
 * Maps each constant to the text stored in DPEFILECONFIG.TRANSACTION_TYPE. getTypeFromValue maps
 * text back.
 */
package za.co.garvevan.persistence.srs.entity;

import java.util.HashMap;
import java.util.Map;

public enum DebatchTransactionType {
    DPE("DPE"),
    PolicyInfo("POLICY_INFO");

    /**
     * volatile lets other threads see the fully built map. Racing first calls build identical
     * maps.
     */
    static volatile Map<String, DebatchTransactionType> map;

    String transactionType;

    DebatchTransactionType(String value) {
        this.transactionType = (value);
    }

    public String getTransactionType() {
        return this.transactionType;
    }

    // Case-insensitive lookup; the map is built lazily on first use
    public static DebatchTransactionType getTypeFromValue(String value) {
        // Unknown text returns null. A null value throws NullPointerException. For example,
        // "policy_info" returns PolicyInfo.
        if (map == null) {
            final Map<String, DebatchTransactionType> tmpMap = new HashMap<String, DebatchTransactionType>();
            for (final DebatchTransactionType t : values()) {
                tmpMap.put(t.getTransactionType().toUpperCase(), t);
            }
            map = tmpMap;
        }

        return map.get(value.toUpperCase());
    }
}
