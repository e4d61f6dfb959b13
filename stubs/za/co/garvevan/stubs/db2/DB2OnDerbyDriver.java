/*
 * Stand-in for DB2: a JDBC driver that hands each statement to Derby's embedded driver after
 * rewriting the few DB2-only forms that the project's SQL uses and Derby refuses. A null of
 * no stated type takes the parameter's own type, as Derby needs, as does a column compared with
 * the NULL keyword (DB2 takes an untyped NULL there), and a statement past its time
 * limit fails with DB2's error code. It is not a DB2 emulation; everything else goes to Derby
 * unchanged. URLs: jdbc:db2derby:<Derby database>.
 */
package za.co.garvevan.stubs.db2;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.SQLTimeoutException;
import java.sql.Statement;
import java.sql.Types;
import java.util.Properties;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DB2OnDerbyDriver implements Driver {

	public static final String PREFIX = "jdbc:db2derby:";

	private static final Pattern DECLARE_TEMP = Pattern.compile("(?is)^\\s*declare\\s+global\\s+temporary\\s+table\\b.*");
	private static final Pattern NOT_LOGGED = Pattern.compile("(?i)\\bnot\\s+logged\\b");
	private static final Pattern SESSION_INDEX = Pattern.compile("(?is)^\\s*create\\s+index\\s+\\S+\\s+on\\s+(session\\.\\w+).*");
	private static final Pattern OPTIMIZE_FOR = Pattern.compile("(?i)\\boptimize\\s+for\\s+\\d+\\s+rows?\\b");
	private static final Pattern ROW_NUMBER_NAME = Pattern.compile("(?i)\\brow_number\\b(?!\\s*\\()");
	private static final Pattern ORDERED_ROW_NUMBER = Pattern.compile("(?i)\\bselect\\s+row_number\\(\\)\\s*over\\s*\\(\\s*order\\s+by\\s+([^()]+)\\)\\s+as\\s+(\\w+)\\s*,");
	private static final Pattern ORDER_BY = Pattern.compile("(?i)order\\s+by\\b");
	private static final Pattern COMPARED_WITH_NULL = Pattern.compile("(?i)\\b(\\w+\\.\\w+)\\s*(<=|>=|<>|<|>|=)\\s*NULL\\b");
	private static final Pattern DATE_LESS_DAYS = Pattern.compile("(?i)\\b(current[ _]date)\\s*-\\s*(\\d+|\\?)(\\s+days?\\b)?");

	static {
		try {
			DriverManager.registerDriver(new DB2OnDerbyDriver());
		} catch (SQLException e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	/** The statement as Derby takes it. */
	public static String rewrite(String sql) {
		if (sql == null) {
			return null;
		}
		if (DECLARE_TEMP.matcher(sql).matches() && !NOT_LOGGED.matcher(sql).find()) {
			sql = sql.trim() + " NOT LOGGED";
		}
		Matcher index = SESSION_INDEX.matcher(sql);
		if (index.matches()) {
			// Derby keeps no index on a session table: a statement that changes nothing stands in.
			return "DELETE FROM " + index.group(1) + " WHERE 1 = 0";
		}
		sql = OPTIMIZE_FOR.matcher(sql).replaceAll("");
		sql = ROW_NUMBER_NAME.matcher(sql).replaceAll("\"ROW_NUMBER\"");
		for (Matcher window = ORDERED_ROW_NUMBER.matcher(sql); window.find(); window = ORDERED_ROW_NUMBER.matcher(sql)) {
			// Derby numbers rows in the order they come and takes no ORDER BY in OVER(): the rest
			// of the select becomes a derived table, numbered outside. It is sorted by the window's
			// order unless the select has an ORDER BY of its own, which then stands for it.
			StringBuilder topLevel = new StringBuilder();
			int end = window.end();
			for (int depth = 0; end < sql.length() && (depth > 0 || sql.charAt(end) != ')'); end++) {
				depth += sql.charAt(end) == '(' ? 1 : sql.charAt(end) == ')' ? -1 : 0;
				topLevel.append(depth == 0 ? sql.charAt(end) : ' ');
			}
			String rest = sql.substring(window.end(), end);
			String order = ORDER_BY.matcher(topLevel).find() ? "" : " ORDER BY " + window.group(1);
			sql = sql.substring(0, window.start()) + "SELECT row_number() over() AS " + window.group(2) + ", w.* FROM (SELECT " + rest + order + ") w" + sql.substring(end);
		}
		// NULLIF(c, c) is a null of the column's own type, so the comparison stays unknown.
		sql = COMPARED_WITH_NULL.matcher(sql).replaceAll("$1 $2 NULLIF($1, $1)");
		Matcher days = DATE_LESS_DAYS.matcher(sql);
		if (days.find()) {
			String amount = "?".equals(days.group(2)) ? "CAST(? AS INTEGER)" : days.group(2);
			sql = days.replaceAll("DATE({fn TIMESTAMPADD(SQL_TSI_DAY, -1 * " + Matcher.quoteReplacement(amount) + ", CURRENT_DATE)})");
		}
		return sql;
	}

	@Override
	public Connection connect(String url, Properties info) throws SQLException {
		if (!acceptsURL(url)) {
			return null;
		}
		Connection connection = DriverManager.getConnection("jdbc:derby:" + url.substring(PREFIX.length()), info);
		return wrap(connection, Connection.class);
	}

	/** A proxy of the JDBC object that rewrites every SQL text handed to it and wraps the statements it makes. */
	private static <T> T wrap(T target, Class<T> type) {
		InvocationHandler handler = (proxy, method, args) -> {
			if (args != null && args.length > 0 && args[0] instanceof String && takesSql(method)) {
				args[0] = rewrite((String) args[0]);
			}
			if (method.getName().equals("setNull") && args.length == 2 && (Integer) args[1] == Types.OTHER) {
				// DB2 takes a null of no stated type; Derby wants the parameter's own type.
				args[1] = ((PreparedStatement) target).getParameterMetaData().getParameterType((Integer) args[0]);
			}
			try {
				Object result = method.invoke(target, args);
				if (result instanceof CallableStatement) {
					return wrap((CallableStatement) result, CallableStatement.class);
				}
				if (result instanceof PreparedStatement) {
					return wrap((PreparedStatement) result, PreparedStatement.class);
				}
				if (result instanceof Statement) {
					return wrap((Statement) result, Statement.class);
				}
				return result;
			} catch (InvocationTargetException e) {
				if (e.getCause() instanceof SQLException && "XCL52".equals(((SQLException) e.getCause()).getSQLState())) {
					// A statement past its time limit fails on DB2 with SQLCODE -952.
					throw new SQLTimeoutException(e.getCause().getMessage(), "57014", -952, e.getCause());
				}
				throw e.getCause();
			}
		};
		return type.cast(Proxy.newProxyInstance(DB2OnDerbyDriver.class.getClassLoader(), new Class<?>[] { type }, handler));
	}

	private static boolean takesSql(Method method) {
		String name = method.getName();
		return name.startsWith("prepare") || name.startsWith("execute") || name.equals("addBatch") || name.equals("nativeSQL");
	}

	@Override
	public boolean acceptsURL(String url) {
		return url != null && url.startsWith(PREFIX);
	}

	@Override
	public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
		return new DriverPropertyInfo[0];
	}

	@Override
	public int getMajorVersion() {
		return 1;
	}

	@Override
	public int getMinorVersion() {
		return 0;
	}

	@Override
	public boolean jdbcCompliant() {
		return false;
	}

	@Override
	public Logger getParentLogger() throws SQLFeatureNotSupportedException {
		throw new SQLFeatureNotSupportedException();
	}
}
