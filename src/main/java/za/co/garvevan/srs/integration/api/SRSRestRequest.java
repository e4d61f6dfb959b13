package za.co.garvevan.srs.integration.api;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A REST request ready to send: its URL with the placeholders filled in, the HTTP method, the
 * headers and a body of type T (none for a GET).
 */
public class SRSRestRequest<T>
{
	private String url;

	private String method;

	private Map<String, String> headers = new LinkedHashMap<String, String>();

	private T body;

	public SRSRestRequest(String url, String method)
	{
		this.url = url;
		this.method = method;
	}

	public String getUrl()
	{
		return url;
	}

	public String getMethod()
	{
		return method;
	}

	public Map<String, String> getHeaders()
	{
		return headers;
	}

	public T getBody()
	{
		return body;
	}

	public void setBody(T body)
	{
		this.body = body;
	}

	/**
	 * Header values are left out, as they may hold credentials.
	 */
	@Override
	public String toString()
	{
		return method + " " + url + " headers " + headers.keySet() + (body != null ? " body " + body : "");
	}
}
