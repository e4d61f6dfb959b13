package za.co.garvevan.srs.integration.api;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A REST request ready to send: its URL with the placeholders filled in, the HTTP method and the
 * headers.
 */
public class SRSRestRequest<T>
{
	private String url;

	private String method;

	private Map<String, String> headers = new LinkedHashMap<String, String>();

	public SRSRestRequest(String url, String method)
	{
		this.url = url;
		this.method = method;
	}

	public String getUrl()
	{
		return url;
	}

	public Map<String, String> getHeaders()
	{
		return headers;
	}

	/**
	 * Header values are left out, as they may hold credentials.
	 */
	@Override
	public String toString()
	{
		return method + " " + url + " headers " + headers.keySet();
	}
}
