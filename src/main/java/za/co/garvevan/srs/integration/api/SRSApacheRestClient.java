package za.co.garvevan.srs.integration.api;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Map;
import java.util.TimeZone;

import org.apache.http.HttpEntity;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import za.co.garvevan.srs.integration.api.exception.ApiException;

/**
 * Sends REST requests with Apache HttpClient and binds the JSON answer to Resp. Dates in the JSON
 * are yyyy-MM-dd; fields the answer class does not know are skipped.
 */
public class SRSApacheRestClient<Req, Resp>
{
	private final Class<Resp> responseClass;

	private final ObjectMapper mapper;

	public SRSApacheRestClient(Class<Resp> responseClass)
	{
		this.responseClass = responseClass;
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		dateFormat.setTimeZone(TimeZone.getDefault());
		this.mapper = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false).setDateFormat(dateFormat)
				.setTimeZone(TimeZone.getDefault());
	}

	/**
	 * Sends the request as a GET. An answer other than 2xx throws ApiException with the status in
	 * brackets, e.g. "[404]"; so does a failure to connect or to read the answer.
	 */
	public Resp makeGet(SRSRestRequest<Req> request) throws ApiException
	{
		HttpGet get = new HttpGet(request.getUrl());
		get.setHeader("Accept", "application/json");
		for (Map.Entry<String, String> header : request.getHeaders().entrySet())
		{
			get.setHeader(header.getKey(), header.getValue());
		}
		try (CloseableHttpClient client = HttpClients.createDefault(); CloseableHttpResponse response = client.execute(get))
		{
			int status = response.getStatusLine().getStatusCode();
			HttpEntity entity = response.getEntity();
			String body = entity != null ? EntityUtils.toString(entity, StandardCharsets.UTF_8) : null;
			if (status < 200 || status > 299)
			{
				throw new ApiException("GET " + request.getUrl() + " failed [" + status + "]: " + body);
			}
			return mapper.readValue(body, responseClass);
		}
		catch (IOException e)
		{
			throw new ApiException("GET " + request.getUrl() + " failed: " + e.getMessage(), e);
		}
	}
}
