/*
 * Maps each request-limit kind to the single character stored in the limit-type column, and back.
 */
package za.co.garvevan.persistence.party.entity;

import java.util.HashMap;
import java.util.Map;

public enum RequestLimitType {
    REQUEST('R'),
    AUTHORISE('A');

    private char type;

    // lazily built lookup from type code to constant
    private static volatile Map <Character, RequestLimitType> map;

    RequestLimitType(char type) {
        this.type = type;
    }
    
    public char getType() {
        return type;
    }

    /**
     * Builds the lookup on first use; concurrent first calls may each build a full map and publish
     * it through the volatile field. Unknown codes return null.
     */
    public static RequestLimitType getRequestLimitType(char type) {
        Map <Character, RequestLimitType> m = map;
        if(m == null) {
            m = new HashMap<Character, RequestLimitType>();
            for (RequestLimitType t : RequestLimitType.values()) {
                m.put(t.getType(), t);
            }
            map = m;
        }
        
        return m.get(type);
    }
}
