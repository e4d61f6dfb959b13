package za.co.garvevan.srs.integration.api;

import java.util.Map;
import java.util.Optional;

import org.apache.log4j.Logger;

import za.co.garvevan.helpers.config.HelpersParameterFactory;

/**
 * Builds REST requests by request type from the settings: for a request type X the setting
 * rest.X.url holds the URL, with {name} placeholders.
 */
public class SRSRestRequestFactory
{
	private static final Logger logger = Logger.getLogger(SRSRestRequestFactory.class);

	private static final SRSRestRequestFactory instance = new SRSRestRequestFactory();

	private SRSRestRequestFactory()
	{
	}

	public static SRSRestRequestFactory getInstance()
	{
		return instance;
	}

	/**
	 * The request map holds "requestType" (String) and "urlPlaceHolders" (Map of placeholder name
	 * to value). Returns an empty Optional when the request type has no URL in the settings.
	 */
	@SuppressWarnings("unchecked")
	public Optional<SRSRestRequest<?>> getSrsRestRequest(Map<String, Object> request)
	{
		String requestType = (String) request.get("requestType");
		String url = getSetting("rest." + requestType + ".url");
		if (url == null)
		{
			logger.error("No URL set for REST request type " + requestType);
			return Optional.empty();
		}
		Map<String, String> placeHolders = (Map<String, String>) request.get("urlPlaceHolders");
		if (placeHolders != null)
		{
			for (Map.Entry<String, String> placeHolder : placeHolders.entrySet())
			{
				url = url.replace("{" + placeHolder.getKey() + "}", placeHolder.getValue());
			}
		}
		SRSRestRequest<String> restRequest = new SRSRestRequest<String>(url, "GET");
		return Optional.of(restRequest);
	}

	private String getSetting(String key)
	{
		String value = HelpersParameterFactory.getInstance().getParameter(key);
		return (value == null || value.trim().isEmpty()) ? null : value.trim();
	}
}
