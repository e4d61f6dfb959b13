package za.co.garvevan.xml.queries;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The SQL texts the beans load by name, kept in one XML file a module under queries/ on the
 * class path (queries/Party.xml: {@code <queries><query name="...">SQL</query></queries>}).
 * Callers spell a module in any case; each file is read once.
 */
public class QueryHelper {

	private static final String[] MODULES = { "Agreement", "Party", "Rating", "SrsEJB", "Account", "Common", "Intermediary" };

	private static final Map<String, Map<String, Query>> modules = new ConcurrentHashMap<String, Map<String, Query>>();

	public static Query getPersistentLayerQuery(String module, String name) {
		Query query = modules.computeIfAbsent(module.toUpperCase(Locale.ROOT), QueryHelper::load).get(name);
		if (query == null) {
			throw new IllegalArgumentException("No query " + name + " in module " + module);
		}
		return query;
	}

	private static Map<String, Query> load(String module) {
		for (String file : MODULES) {
			if (file.equalsIgnoreCase(module)) {
				try (InputStream in = QueryHelper.class.getResourceAsStream("/queries/" + file + ".xml")) {
					NodeList nodes = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in)
							.getElementsByTagName("query");
					Map<String, Query> queries = new HashMap<String, Query>();
					for (int i = 0; i < nodes.getLength(); i++) {
						Element e = (Element) nodes.item(i);
						queries.put(e.getAttribute("name"), new Query(e.getTextContent().trim()));
					}
					return queries;
				} catch (Exception e) {
					throw new IllegalStateException("Unable to read the queries of module " + module, e);
				}
			}
		}
		throw new IllegalArgumentException("No query module " + module);
	}
}
