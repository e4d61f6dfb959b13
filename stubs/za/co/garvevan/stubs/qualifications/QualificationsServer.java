/*
 * Stand-in for the qualifications REST service (not part of the product): a small HTTP server on
 * this machine that answers GET /qualifications/{id} with the JSON record of that user from a data
 * file, and 404 for a user it has no record of. The data file is one JSON object whose keys are
 * the user ids and whose values are the qualifications answers.
 *
 * Start: QualificationsServer [port [data file]], by default port 8089 and
 * stubs/qualifications/qualifications.json (run from the project root).
 */
package za.co.garvevan.stubs.qualifications;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class QualificationsServer
{
	private static final String PATH = "/qualifications/";

	private final HttpServer server;

	private final JsonNode records;

	/**
	 * Reads the data file and binds the port on the loopback address; start() begins serving.
	 */
	public QualificationsServer(int port, File dataFile) throws IOException
	{
		records = new ObjectMapper().readTree(dataFile);
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext(PATH, this::answer);
	}

	public void start()
	{
		server.start();
	}

	private void answer(HttpExchange exchange) throws IOException
	{
		String id = exchange.getRequestURI().getPath().substring(PATH.length());
		JsonNode record = "GET".equals(exchange.getRequestMethod()) ? records.get(id) : null;
		int status = record != null ? 200 : 404;
		byte[] body = (record != null ? record.toString() : "{\"error\":\"No learning data found for user " + id + "\"}").getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json");
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream out = exchange.getResponseBody())
		{
			out.write(body);
		}
	}

	public static void main(String[] args) throws IOException
	{
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
		File dataFile = new File(args.length > 1 ? args[1] : "stubs/qualifications/qualifications.json");
		new QualificationsServer(port, dataFile).start();
		System.out.println("Qualifications stand-in on http://localhost:" + port + PATH + "{id} answering from " + dataFile.getAbsolutePath());
	}
}
