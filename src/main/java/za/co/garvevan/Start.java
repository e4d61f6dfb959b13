package za.co.garvevan;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.CountDownLatch;

import javax.ejb.embeddable.EJBContainer;
import javax.naming.Binding;
import javax.naming.Context;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;

import za.co.garvevan.stubs.db2.DB2OnDerbyDriver;

/**
 * The start: sets the data sources on Derby through the DB2 stand-in driver, creates the schema
 * when its tables are missing and boots the embedded EJB container, which creates the beans.
 * The database is in memory unless the system property srs.database names a directory.
 * Tests and other callers take the running container's naming context from {@link #context()}.
 */
public final class Start {

	private static final String[] DATA_SOURCES = { "SrsDataSource", "AgreementDataSource", "SrsDataSourceNonJta" };

	private static EJBContainer container;

	private Start() {
	}

	public static void main(String[] args) throws Exception {
		for (String bean : beanNames()) {
			System.out.println("Bound: " + bean);
		}
		System.out.println("Started; stop with Ctrl+C.");
		CountDownLatch stopped = new CountDownLatch(1);
		Runtime.getRuntime().addShutdownHook(new Thread(() -> {
			container.close();
			stopped.countDown();
		}));
		stopped.await();
	}

	/** The naming context of the running container, which is booted on the first call. */
	public static synchronized Context context() {
		if (container == null) {
			String url = databaseUrl();
			createSchema(url);
			Properties properties = new Properties();
			for (String name : DATA_SOURCES) {
				properties.put(name, "new://Resource?type=DataSource");
				properties.put(name + ".JdbcDriver", DB2OnDerbyDriver.class.getName());
				properties.put(name + ".JdbcUrl", url);
				properties.put(name + ".JtaManaged", String.valueOf(!name.endsWith("NonJta")));
			}
			container = EJBContainer.createEJBContainer(properties);
		}
		return container.getContext();
	}

	/** The database's URL on the DB2 stand-in driver. */
	public static String databaseUrl() {
		return DB2OnDerbyDriver.PREFIX + System.getProperty("srs.database", "memory:srs") + ";create=true";
	}

	/** Runs schema.sql unless its first table is already there. */
	private static void createSchema(String url) {
		try (Connection connection = new DB2OnDerbyDriver().connect(url, new Properties()); Statement statement = connection.createStatement()) {
			try (ResultSet tables = connection.getMetaData().getTables(null, "PARTY", "TEAM", null)) {
				if (tables.next()) {
					return;
				}
			}
			StringBuilder sql = new StringBuilder();
			try (BufferedReader reader = new BufferedReader(new InputStreamReader(
					Start.class.getResourceAsStream("/schema.sql"), StandardCharsets.UTF_8))) {
				for (String line = reader.readLine(); line != null; line = reader.readLine()) {
					if (line.trim().startsWith("--")) {
						continue;
					}
					sql.append(line).append('\n');
					if (line.trim().endsWith(";")) {
						String text = sql.toString().trim();
						statement.execute(text.substring(0, text.length() - 1));
						sql.setLength(0);
					}
				}
			}
		} catch (Exception e) {
			throw new IllegalStateException("Unable to create the schema", e);
		}
	}

	/** The names of the beans' views bound in the running container. */
	public static List<String> beanNames() throws NamingException {
		return beans(context(), "java:global");
	}

	/** The names of the beans' views bound under the path. */
	private static List<String> beans(Context context, String path) throws NamingException {
		List<String> names = new ArrayList<String>();
		NamingEnumeration<Binding> bindings = context.listBindings(path);
		while (bindings.hasMore()) {
			Binding binding = bindings.next();
			String name = path + "/" + binding.getName();
			if (binding.getObject() instanceof Context) {
				names.addAll(beans(context, name));
			} else if (name.contains("!")) {
				names.add(name);
			}
		}
		return names;
	}
}
