/*
 * Caches the risk benefits of one product reference in memory, keyed by benefit code, for lookup
 * by code. A single static instance serves all callers, and asking for a different product
 * reference replaces it, which reloads from the rating entity manager found through the service
 * locator. The map is reloaded on the first lookup once it is three hours old, and resetCache
 * forces that reload on the next lookup. Reloads and instance swaps run inside synchronized
 * methods.
 */
package za.co.garvevan.persistence.rating.helpers;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.naming.NamingException;

import org.apache.log4j.Logger;

import za.co.garvevan.exceptions.data.DataNotFoundException;
import za.co.garvevan.exceptions.fatal.CommunicationException;
import za.co.garvevan.helpers.lookup.ServiceLocator;
import za.co.garvevan.persistence.rating.IRatingEntityManager;
import za.co.garvevan.persistence.rating.entity.fastlane.RiskBenefitFLO;

public class RiskTermBenefitsHelper implements Serializable {

    /**
     * Three hours: 3 * 60 * 60 = 10,800 seconds, which becomes 10,800,000 milliseconds below.
     */
    public static final long CACHE_TIME_IN_SECONDS = 3 * 60 * 60L;
    public static final Long SBFC_AGMT_NO = new Long(612);
    public static final long CACHE_TIME_IN_MILIS = CACHE_TIME_IN_SECONDS * 1000L;
    private static final long serialVersionUID = 1L;
    private Map<Long, RiskBenefitFLO> cachedRiskBenefitMap;
    private Long timeCached;
    private Logger logger = Logger.getLogger(this.getClass());
    private int productRef;
    /**
     * Only one product's cache is held at a time; callers alternating between references 1 and 2
     * rebuild it, with a full database load, on every switch.
     */
    private static RiskTermBenefitsHelper instance = null;

    /** 
     * Will cache all risk benefits of the product on creation
     */
    private RiskTermBenefitsHelper(int productRef) {
        this.productRef = productRef;
        cachedRiskBenefitMap = loadMap();
    }

    public static synchronized RiskTermBenefitsHelper getInstance(int productRef) {
        if (instance == null || instance.productRef != productRef) {
            instance = new RiskTermBenefitsHelper(productRef);
        }
        return instance;
    }

    /**
     * Returns null when the code is missing from the current product's map; the call may first
     * trigger a reload if the cache has expired or was reset.
     */
    public RiskBenefitFLO getByBenefitType(Long id) throws CommunicationException, DataNotFoundException {
        Map<Long, RiskBenefitFLO> cachedParametersMap = getCachedMap();
        if (cachedParametersMap.containsKey(id)) {
            return cachedParametersMap.get(id);
        } else {
            return null;
        }
    }

    /**
     * Clear the cached parameter Map.
     */
    public synchronized void resetCache() {
        // timeCached is cleared, so the next lookup through getCachedMap reloads the map.
        cachedRiskBenefitMap = new HashMap<Long, RiskBenefitFLO>();
        timeCached = null;
    }

    /**
     * Reloads when never stamped or aged out: a map loaded at time t is served until t +
     * 10,800,000 ms, and the first call at or after that reloads it.
     */
    private synchronized Map<Long, RiskBenefitFLO> getCachedMap() {
        if (timeCached == null ||
                System.currentTimeMillis() - timeCached.longValue() >= CACHE_TIME_IN_MILIS) {
            logger.info("Initialise Helpers Parameter Cache");
            resetCache();
            cachedRiskBenefitMap = loadMap();
        }
        return cachedRiskBenefitMap;
    }

    @SuppressWarnings("unchecked")
    private Map<Long, RiskBenefitFLO> loadMap() {
        Map<Long, RiskBenefitFLO> vRiskBenefitMap = new HashMap<Long, RiskBenefitFLO>();
        IRatingEntityManager ratingEntityManager;
        try {
            ratingEntityManager = (IRatingEntityManager)ServiceLocator.lookupService(IRatingEntityManager.class);
        } catch (NamingException e) {
            throw new CommunicationException("Could not find the IRatingEntityManager", e);
        }
        List<RiskBenefitFLO> riskBenefits = ratingEntityManager.getAllRiskBenefitsByProductRef(productRef);
        for (RiskBenefitFLO riskBenefit : riskBenefits) {
            vRiskBenefitMap.put(riskBenefit.getBenefitCode(), riskBenefit);
        }

        timeCached = Long.valueOf(System.currentTimeMillis());
        return vRiskBenefitMap;
    }
}
