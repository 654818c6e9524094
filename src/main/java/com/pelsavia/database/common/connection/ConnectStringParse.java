package com.pelsavia.database.common.connection;

import com.pelsavia.database.common.ServerType;

import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Connection String parser that will determine the different pieces of the connect string including:
 * <li>username</li>
 * <li>password</li>
 * <li>server</li>
 * <li>port</li>
 * <li>database type</li>
 * <li>database sid/instance name</li>
 * <li>connection type (file, database, sample)</li>
 * <li>file name</li>
 * 
 * The following connection strings are acceptable:
 * <li>username/password@dbtype:hostname:sid</li>
 * <li>username@dbtype:hostname:sid</li>
 * <li>username@dbtype:hostname:port:sid</li>
 * <li>username@dbtype:URL:jdbc:foo:thin:@//localhost:port</li>
 * <li>file:PMDB.XML</li>
 * <li>sample:PMDB.XML</li>
 * 
 * The port is optional. If not given, the default port of the specified database type will be used.
 *
 */
public class ConnectStringParse {
	// The connection string used by this object.
	private String m_connectstring;
	// Extracted username
	private String m_username;
	// Extracted password
	private String m_password;
	// Extracted server
	private String m_server;
	// Extracted port (either specified by user or default)
	private String m_port;
	// Extracted database name (Oracle SID or SQL Server database)
	private String m_database;
	// Specified database server type ("Oracle", "SQLServer")
	private ServerType m_servertype;
	// Specified flat-file (data extract) file name
	private String m_filename;
	// Specified sample name
	private String m_sampleString;
	// The type of connection, either dbtypes, file, or sample.
	private DSType m_connectionType;

	private String m_databaseURL = "";


	/**
	 * Get an instance of this object with the passed in connect string.
	 *
	 * @param connectionString
	 * Connect string that will be parsed.
	 */
	public ConnectStringParse(String connectionString) {
		setConnectstring(connectionString);
	}

	/**
	 * @return the connectstring used to create this object.
	 */
	public String getConnectstring() {
		return m_connectstring;
	}

	/**
	 * Clear all the connection parameters
	 */
	public void clear() {
		m_connectstring = "";
		m_username = "";
		m_password = "";
		m_server = "";
		m_port = "";
		m_database = "";
		m_servertype = null;
		m_filename = "";
		m_connectionType = null;
		m_databaseURL = "";
	}

	/**
	 * The prefix before the first underscore, or else before the first dot, is upper-cased;
	 * "pmdb_x.xml" gives "PM", and a name with neither character gives "".
	 */
	public static String extractProductVersion(String filename) {
		int pos = filename.indexOf("_");
		if (pos == -1) {
			pos = filename.indexOf(".");
		}
		if (pos < 0) {
			return "";
		}
		String ver = filename.substring(0, pos).toUpperCase();
		if (ver.equalsIgnoreCase("PMDB")) {
			ver = "PM";
		} else if (ver.equalsIgnoreCase("MMDB")) {
			ver = "MM";
		}
		return ver;
	}

	/**
	 * Sets the connectstring used by this object. The connectstring is parsed and each component is stored in the
	 * various member variables.
	 *
	 * @param connectstring
	 * Should be of the format username/password@dbtype:hostname:port:sid, file:filename or sample:name
	 */
	public void setConnectstring(String connectstring) {
		// Clear all previous values
		clear();

		m_connectstring = connectstring;

		// The prefix test ignores case, and the five characters of "file:" are dropped, so
		// "FILE:a.xml" gives "a.xml".
		if (connectstring.toLowerCase().startsWith("file:")) {
			m_filename = connectstring.substring(5);
			m_connectionType = DSType.FILE;
		} else if (connectstring.toLowerCase().startsWith("sample:")) {
			// Everything after the first colon is taken, so "sample:PMDB.XML" gives "PMDB.XML".
			m_sampleString = connectstring.substring(connectstring.indexOf(":") + 1, connectstring.length());
			m_connectionType = DSType.SAMPLE;
		} else {
			// Parse connect string.
			m_connectionType = DSType.DATABASE;
			// The last at-sign before a ":URL:" part (a URL has its own '@' and '/'), else the last
			// one, so a password may contain '@'; a slash counts only before that at-sign.
			int url = connectstring.toUpperCase().indexOf(":URL:");
			int at = url < 0 ? connectstring.lastIndexOf('@') : connectstring.lastIndexOf('@', url);
			int slash = connectstring.indexOf('/');
			if (at > 0 && slash > at) slash = -1;

			// Get username.
			if (slash > 0) { // username and password?
				m_username = connectstring.substring(0, slash);
			} else if (at > 0) { // username only
				m_username = connectstring.substring(0, at);
			} else {
				m_username = "";
			}

			if (slash > 0) { // username and password?
				if (at > 0) { // database info follows
					// "u/p@or:h:s" gives a password of "p", the text between the slash and the
					// last at-sign.
					m_password = connectstring.substring(slash + 1, at);
				} else {
					m_password = connectstring.substring(slash + 1);
				}
			} else {
				m_password = "";
			}

			if (at > 0) {
				String dbinfo = connectstring.substring(at + 1);
				// Empty fields vanish with StringTokenizer, so "::" counts as a single separator.
				StringTokenizer st = new StringTokenizer(dbinfo, ":");

				if (st.hasMoreTokens()) {
					// Get server type (ss?, or)
					m_servertype = translateDatabaseType(st.nextToken());
				} else {
					m_servertype = null;
				}

				if (st.hasMoreTokens()) {
					// Get server name.
					String next = st.nextToken();
					// After URL the remaining tokens are joined with ':' again;
					// "jdbc:foo:thin:@//h:1" is rebuilt as it was written.
					if (next.equalsIgnoreCase("URL")) {
						String separator = "";
						while (st.hasMoreTokens()) {
							m_databaseURL += separator + st.nextToken();
							separator = ":";
						}
					} else {
						//else, the next token is the server.
						m_server = next;
					}
				} else {
					m_server = "";
				}

				if (st.hasMoreTokens()) {
					String third = st.nextToken();

					// Four fields mean host:port:sid; three mean host:sid with a default port.
					if (st.hasMoreElements()) {
						// Get port, if one present.
						m_port = third;
						m_database = st.nextToken();
					} else {
						// No port given, use default.
						m_database = third;
						if (m_servertype == null) {
							// The type name was not recognised, so no default port can be looked
							// up and this fixed value is used.
							m_port = "9999";
						} else {
							m_port = Integer.toString(m_servertype.getDefaultPortNumber());
						}
					}
				}
			} // end of (at > 0)
		}
	} // end of setConnectstring

	/**
	 * Take the string referring to the server type and map it to the ServerType value.
	 * @param dbtype
	 * @return the translated constant for the database type. NULL if no match found.
	 */
	private static ServerType translateDatabaseType(String dbtype) {
		// Both the full name and the short code are accepted, ignoring case.
		if ((dbtype.compareToIgnoreCase("SQLSERVER") == 0) || (dbtype.compareToIgnoreCase("SS") == 0)) {
			return ServerType.SQLSERVER;
		} else if ((dbtype.compareToIgnoreCase("ORACLE") == 0) || (dbtype.compareToIgnoreCase("OR") == 0)) {
			return ServerType.ORACLE;
		} else if ((dbtype.compareToIgnoreCase("SYBASE") == 0) || (dbtype.compareToIgnoreCase("ASA") == 0)) {
			return ServerType.SYBASE;
		} else {
			return null;
		}
	}

	public String getDatabase() {
		return m_database;
	}

	public String getPassword() {
		return m_password;
	}

	public String getPort() {
		return m_port;
	}

	public String getServer() {
		return m_server;
	}

	public String getUsername() {
		return m_username;
	}

	/**
	 * @return the specified server type, or null if it was not recognized.
	 */
	public ServerType getDbtype() {
		return m_servertype;
	}

	/**
	 * Get the URL text
	 * 
	 * @return the specified URL text from within the connection string
	 */
	public String getDatabaseUrl() {
		// If the DatabaseURL was not specified use built-in values.
		if (m_databaseURL != "") {
			return m_databaseURL;
		} else {
			if (m_connectionType == DSType.DATABASE) {
				if (m_servertype == ServerType.ORACLE) {
					// "u/p@or:h:1521:s" gives "jdbc:oracle:thin:@h:1521:s".
					return "jdbc:oracle:thin:@" + m_server + ":" + m_port + ":" + m_database;
				} else if (m_servertype == ServerType.SQLSERVER) {
					return "jdbc:sqlserver://" + m_server
							+ ":" + m_port + ";database=" + m_database;
				} else if (m_servertype == ServerType.SYBASE) {
					return "jdbc:sybase:Tds:" + m_server + ":" + m_port + "?ServiceName=" + m_database;
				} else {
					return "";
				}
			} else {
				return "";
			}
		}
	}

	/**
	 * Get the ssl URL text
	 * This is used when Oracle SSL is turned on.
	 * 
	 * @return the specified ssl URL text from within the connection string
	 */
	public String getSSLDatabaseUrl() {
		if (m_databaseURL != "") {
			return m_databaseURL;
		} else {
			if (m_connectionType == DSType.DATABASE) {
				if (m_servertype == ServerType.ORACLE) {
					// The database part is used as the service name here, not as a SID.
					return "jdbc:oracle:thin:@(DESCRIPTION=(ADDRESS=(PROTOCOL=tcps)(HOST=" + m_server + ")(PORT=" + m_port + "))(CONNECT_DATA=(SERVICE_NAME="
							+ m_database + ")))";
				}
			}
		}
		return "";
	}

	/**
	 * Get the connection type
	 * 
	 * @return the connection type: file, database connection or sample
	 */
	public DSType getConnectionType() {
		return m_connectionType;
	}
	/**
	 * @return the filename from within the connection string (for a FILE data source)
	 */
	public String getFilename() {
		return m_filename;
	}
	/**
	 * @return the sample string from within the connection string (for a SAMPLE data source)
	 */
	public String getSampleString() {
		return m_sampleString;
	}
	/**
	 * @return the display form of the connection string with the password hidden(applies to a DATABASE data source)
	 */
	public String getConnectstringForDisplay() {
		String displayString = "";
		if (getConnectionType() == DSType.FILE || getConnectionType() == DSType.SAMPLE) {
			displayString = getConnectstring();
		}
		if (getConnectionType() == DSType.DATABASE) {
			// The quoted pattern and replacement keep regex characters in the username or password
			// from being read as syntax; only the first match is masked.
			displayString = getConnectstring().replaceFirst(Pattern.quote(getUsername() + "/" + getPassword()),
					Matcher.quoteReplacement(getUsername() + "/" + "*********"));
		}
		return displayString;
	}

	@Override
	public String toString() {
		// This output contains the password in plain text.
		StringBuffer sbuf = new StringBuffer();
		sbuf.append("{");
		sbuf.append("USERNAME:" + this.m_username);
		sbuf.append(" ");
		sbuf.append("PASSWORD:" + this.m_password);
		sbuf.append(" ");
		sbuf.append("HOSTNAME:" + this.m_server);
		sbuf.append(" ");
		sbuf.append("SERVERTYPE:" + this.m_servertype);
		sbuf.append(" ");
		sbuf.append("PORT:" + this.m_port);
		sbuf.append(" ");
		sbuf.append("DATABSE:" + this.m_database);
		sbuf.append("}");
		return (sbuf.toString());
	}
}
