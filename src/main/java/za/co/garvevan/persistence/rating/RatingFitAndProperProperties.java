package za.co.garvevan.persistence.rating;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import javax.naming.NamingException;

import org.apache.log4j.Logger;

import za.co.garvevan.exceptions.data.DataNotFoundException;
import za.co.garvevan.exceptions.fatal.CommunicationException;
import za.co.garvevan.helpers.lookup.ServiceLocator;
import za.co.garvevan.persistence.rating.entity.fastlane.FitProperPropertiesFLO;

/**
 * This class is singleton and designed to be used for accessing the parameters for the fit and proper rating services.
 * The values are cached for up to 30 minutes. 
 */
public class RatingFitAndProperProperties implements Serializable
{
	/**
	 * 30 * 60 = 1,800 seconds, and 1,800 * 1,000 = 1,800,000 ms.
	 */
	public static final long CACHE_TIME_IN_SECONDS = 30 * 60;
	public static final long CACHE_TIME_IN_MILIS = CACHE_TIME_IN_SECONDS * 1000;
	
	/** The serial version */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Each constant carries the key of its row in the parameter table. getParameter caches values
	 * by that key.
	 */
	public enum FitAndProperRatingProperty
	{
		ADVISER_GROUPING_DATE("Adviser_Grouping_Date"),
		
		CPD_HOURS_REQUIRED("CPD_Hours_Required"),
		
		CPD_WINDOW_YEARS("CPD_Window_Years"),
		
		RE1_WAITING_PERIOD_YEARS("RE1_Waiting_Period_Years"),
		
		RE2_WAITING_PERIOD_YEARS("RE2_Waiting_Period_Years"),
		
		RE1_EXAM_CODE("RE1_Exam_Code"),
		
		RE2_EXAM_CODE("RE2_Exam_Code"),

		RE1_DUE_DATE("RE1_Due_Date"),
		
		RE2_DUE_DATE("RE2_Due_Date"),
		
		QUAL_GENERIC("Qualifications_Generic"),
		
		QUAL_POST_31122009("Qualifications_post_31122009"),
		
		QUAL_PRE_31122009("Qualifications_pre_31122009"),
		
		HON_AND_INTEGRITY_CHECK_MONTH("HON_AND_INTEGRITY_CHECK_MONTH");
		
		/** The table keys are important for obtaining values */
		private String tableKey;

		/**
		 * Returns the table key.
		 * 
		 * @return The tableKey.
		 */
		public String getTableKey()
		{
			return tableKey;
		}

		/**
		 * Sets the table key.
		 * 
		 * @param tableKey - Set the tableKey
		 */
		public void setTableKey(String tableKey)
		{
			// This changes the key on the shared enum constant for every user in the JVM. Values
			// already cached under the old key remain until the cache expires.
			this.tableKey = tableKey;
		}
		
		private FitAndProperRatingProperty(String tableKey)
		{
			this.tableKey = tableKey;
		}
	} 

	private Logger logger = Logger.getLogger(getClass());

	/**
	 * Only getCachedMap and resetCache assign this field. Reads go through getCachedMap so that
	 * expiry is checked first.
	 */
	private Map<String, String> doNotUseDirectly_cachedParametersMap;
	
	private Long timeCached;

	private static RatingFitAndProperProperties instance = null;

	private RatingFitAndProperProperties()
	{
	}

	public static synchronized RatingFitAndProperProperties getInstance()
	{
		// Created on the first call and shared afterwards.
		if(instance == null)
			instance = new RatingFitAndProperProperties();
		
		return instance;
	}

	/**
	 * Returns the parameter for the property
	 * 
	 * @param property The property.
	 * @return String Object.
	 * @throws CommunicationException
	 * @throws DataNotFoundException 
	 */
	public synchronized String getParameter(FitAndProperRatingProperty property) throws CommunicationException, DataNotFoundException
	{
		Map<String, String> cachedParametersMap = getCachedMap();	
		// containsKey is used rather than a null check on get, so a null value stored for a key is
		// served from the cache without another lookup.
		if(cachedParametersMap.containsKey(property.getTableKey()))
		{
			return cachedParametersMap.get(property.getTableKey());
		}

		String objectValue = getParameterValue(property);
		// A failed lookup throws before anything is stored, so the same key is fetched again on
		// the next call.
		cachedParametersMap.put(property.getTableKey(), objectValue);

		return objectValue;
	}
	
	public synchronized void resetCache()
	{
		// timeCached is left as it is, so this new map only lives until the current 30-minute
		// window ends.
		doNotUseDirectly_cachedParametersMap = new HashMap<String, String>();
	}
	
	/**
	 * Returns the parameter value of this parameter from the database. If none is found it will throw a
	 * DataNotFoundException.
	 * 
	 * @return String
	 * @throws CommunicationException
	 * @throws DataNotFoundException 
	 */
	private String getParameterValue(FitAndProperRatingProperty property) throws CommunicationException, DataNotFoundException
	{
		//Get the parameter self from the rating entity manager. 
		IRatingEntityManager ratingEntityManager;
		try
		{
			// The service is looked up on every cache miss. A NamingException is rethrown as
			// CommunicationException.
			ratingEntityManager = (IRatingEntityManager)ServiceLocator.lookupService(IRatingEntityManager.class);
		}
		catch(NamingException e)
		{
			throw new CommunicationException("Could not find the IRatingEntityManager", e);
		}			
		FitProperPropertiesFLO value = ratingEntityManager.getFitProperProperty(property);
		ratingEntityManager = null;
		// No row gives DataNotFoundException naming both the constant and its table key.
		if(value != null)
			return value.getValue();

		// throw exception
		throw new DataNotFoundException("Could not find a value for fit and proper property "+property+" with key "+property.getTableKey());
		
	}

	/**
	 * Returns the cached map or creates one if none is found.
	 * 
	 * @return Map
	 */
	private Map<String, String> getCachedMap()
	{
		//Check if the cached values has been created 
		if(this.timeCached != null && (System.currentTimeMillis() - this.timeCached) < CACHE_TIME_IN_MILIS)
		{
			// The map is reused while less than CACHE_TIME_IN_MILIS has passed since timeCached.
			// If cached at t, a read at t + 1,799,999 ms reuses it and a read at t + 1,800,000 ms
			// replaces it.
			return doNotUseDirectly_cachedParametersMap;
		}
		//The property has not yet been set or the time has expired so, initialize a new one.
		logger.info("Initialise Helpers Parameter Cache");
		// On expiry every cached value is dropped at once, not per key.
		doNotUseDirectly_cachedParametersMap = new HashMap<String, String>();
		timeCached = System.currentTimeMillis();
		
		return doNotUseDirectly_cachedParametersMap;
	}
	


}
