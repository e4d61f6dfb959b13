/*
 * A lazily created singleton that caches the agreement numbers found on PAYSTO roles for the
 * single role player SBFC_AGMT_NO. getAgreementNoByID reads through getCachedMap, which reloads
 * when timeCached is null or at least CACHE_TIME_IN_MILIS old. loadMap finds
 * IAgreementEntityManager through ServiceLocator, queries the roles, stores each agreement number
 * as both key and value, and stamps timeCached. The constructor loads straight away, so the first
 * getInstance call already queries the service.
 */
package za.co.garvevan.persistence.agreement.helpers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.naming.NamingException;

import org.apache.log4j.Logger;

import za.co.garvevan.dto.agreement.AgreementRoleDTO;
import za.co.garvevan.exceptions.data.DataNotFoundException;
import za.co.garvevan.exceptions.fatal.CommunicationException;
import za.co.garvevan.helpers.lookup.ServiceLocator;
import za.co.garvevan.interfaces.agreements.RoleKindType;
import za.co.garvevan.persistence.agreement.IAgreementEntityManager;

public class StandlibPCREnhancementsHelper implements Serializable {

	/**
	 * 3 * 60 * 60 gives 10800 seconds.
	 */
	public static final long CACHE_TIME_IN_SECONDS = 3 * 60 * 60;
	public static final Long SBFC_AGMT_NO = new Long(612);
	
	/**
	 * 10800 * 1000 gives 10,800,000 milliseconds.
	 */
	public static final long CACHE_TIME_IN_MILIS = CACHE_TIME_IN_SECONDS
    * 1000;

	private static final long serialVersionUID = 1L;

	private Map<Long, Long> cachedSBFCAGMTNosMap;

	private Long timeCached;

	private Logger logger = Logger.getLogger(getClass());

	private static StandlibPCREnhancementsHelper instance = null;

	private StandlibPCREnhancementsHelper() {
		// loadMap also sets timeCached, so reads within three hours reuse this first map. If it
		// throws, getInstance propagates the error, instance stays null, and the next call tries
		// again.
		cachedSBFCAGMTNosMap = loadMap();
	}

	/**
	 * Synchronized so concurrent first calls create only one instance.
	 */
	public static synchronized StandlibPCREnhancementsHelper getInstance() {
		if (instance == null) {
			instance = new StandlibPCREnhancementsHelper();
		}
		return instance;
	}

	public Long getAgreementNoByID(Long id) throws CommunicationException,
			DataNotFoundException {
		Map<Long, Long> cachedParametersMap = getCachedMap();
		// A hit returns the same number that was looked up, and a miss returns null. The map is
		// read outside the lock, which is safe against resetCache because that method swaps in a
		// new map instead of clearing the old one.
		if (cachedParametersMap.containsKey(id)) {
			return cachedParametersMap.get(id);
		}
		return null;
	}

	/**
	 * Empties the cache and clears timeCached, so the next read loads the map again.
	 */
	public synchronized void resetCache() {
		cachedSBFCAGMTNosMap = new HashMap<Long, Long>();
		timeCached = null;
	}

	private synchronized Map<Long, Long> getCachedMap() {
		if (timeCached != null
            && (System.currentTimeMillis() - timeCached) < CACHE_TIME_IN_MILIS) {
			return cachedSBFCAGMTNosMap;
		}
		logger.info("Initialise Helpers Parameter Cache");
		// If loadMap throws, the cache stays empty and timeCached stays cleared, so the next call
		// retries.
		resetCache();
		cachedSBFCAGMTNosMap = loadMap();
		return cachedSBFCAGMTNosMap;
	}

	private Map<Long, Long> loadMap() {
        IAgreementEntityManager agreementEntityManager;
		Map<Long, Long> vEnhancementsMap = new HashMap<Long, Long>();

		try {
            agreementEntityManager = (IAgreementEntityManager) ServiceLocator
                    .lookupService(IAgreementEntityManager.class);
        } catch (NamingException e) {
            throw new CommunicationException("Could not find the IRatingEntityManager", e);
        }
		List<Long> agmtList = new ArrayList<Long>();
		agmtList.add(SBFC_AGMT_NO);
		// The role-player list holds only SBFC_AGMT_NO.
		List<AgreementRoleDTO> roleList = agreementEntityManager.findAgreementRolesOfTypeForRolePlayers(agmtList, RoleKindType.PAYSTO, AgreementRoleDTO.class);
		for (AgreementRoleDTO roleDTO : roleList) {
			// Key and value are the same number, so repeated roles for one agreement collapse into
			// one entry.
			vEnhancementsMap.put(roleDTO.getAgreementNumber(), roleDTO.getAgreementNumber());
		}
		// The timestamp is set only after the lookup and query both succeed.
		timeCached = System.currentTimeMillis();
		return vEnhancementsMap;
	}	
}
