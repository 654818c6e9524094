package com.pelsavia.database.common.connection;

import com.microsoft.sqlserver.jdbc.SQLServerDriver;
import com.pelsavia.database.common.ServerType;
import com.sybase.jdbc2.jdbc.SybDataSource;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Properties;

import oracle.jdbc.driver.OracleDriver;

public class DatabaseConnection {

	/**
	 * Set to a driver property name and value; neither is used in the methods here.
	 */
	public static final String ORACLE_ENCRYPTION_NAME = "oracle.net.ssl_cipher_suites";
	public static final String ORACLE_ENCRYPTION_VALUE = "(SSL_DH_anon_WITH_3DES_EDE_CBC_SHA, SSL_DH_anon_WITH_RC4_128_MD5, SSL_DH_anon_WITH_DES_CBC_SHA)";
	public static final String DB_DRV_USER = "user";
	public static final String DB_DRV_PASSWORD = "password";

	// The database connection.
	private Connection m_connection;
	private ServerType m_serverType;
	private String m_connectionString;

	// The parts of the connection string, established by setConnectionString.
	private String m_url;
	private String m_username;
	private String m_password;
	private String m_server;
	private String m_database;

	/**
	 * It only records whether the SSL URL was chosen; clearing it does not change an open
	 * connection.
	 */
	private Boolean m_useSSL = false;

	public DatabaseConnection() { 
	}

	/**
	 * Instantiates a DatabaseConnection object and establishes
	 * a {@link java.sql.Connection JDBC connection} from the given connect string .
	 *
	 * <p>
	 * Valid connect strings must be in the format:
	 *
	 * <pre>
	 * username/password@db_type:url:JDBC_URL
	 * </pre>
	 *
	 * For example:
	 *
	 * <pre>
	 * jdbc:oracle:thin:@&lt;localhost&gt;:1521:&lt;sid&gt;
	 * </pre>
	 *
	 * @param connectstring the connect string;
	 *
	 * @exception SQLException if the specified connect string is not composed
	 *                of supported data source identifiers or if an error occurs
	 *                connecting to the given data source
	 *
	 */
	public DatabaseConnection(String connectstring) throws SQLException {

		setConnectionString(connectstring);
	}

	/**
	 * Closes the current connection if it is open.
	 *
	 * @exception SQLException on any underlying data source communication
	 *            error
	 */

	public void close() throws SQLException {
		// Close the connection.
		if (m_connection != null && (! m_connection.isClosed()) )
			m_connection.close();
	}

	/**
	 * Gets the {@link java.sql.Connection} for this connection.
	 *
	 * @return the connection
	 */
	public Connection getConnection() {
		return m_connection;
	}

	/**
	 * Get the database portion of the connection string passed in to the constructor.
	 *
	 * @return the database string
	 */
	public String getDatabase() {
		return m_database;
	}

	/**
	 * Get the password portion of the connection string passed in to the constructor.
	 *
	 * @return the password string
	 */
	public String getPassword() {
		return m_password;
	}

	/**
	 * Get the server portion of the connection string passed in to the constructor.
	 *
	 * @return the serer string
	 */
	public String getServer() {
		return m_server;
	}

	/**
	 * Get the Server Type portion of the connection string passed in to the constructor.
	 *
	 * @return the Server Type string
	 */
	public ServerType getServerType() {
		return m_serverType;
	}

	/**
	 * Get the URL portion of the connection string passed in to the constructor.
	 *
	 * @return the URL
	 */
	public String getUrl() {
		return m_url;
	}

	/**
	 * Get the user name from the connection string passed in to the constructor.
	 *
	 * @return the username string.
	 */
	public String getUsername() {
		return m_username;
	}

	/**
	 * Get the connection string that was used to create this object.
	 *
	 * @return the connectString string
	 */
	public String getConnectionString() {
		return m_connectionString;
	}

	/**
	 * @param connectionString the new connection string to be used for this object
	 * @throws SQLException  if the specified connect string is not composed
	 *                of supported data source identifiers or if an error occurs
	 *                connecting to the given data source
	 */
	public void setConnectionString(String connectionString) throws SQLException {

		Connection tempConn = null;

		// Save the connection string for later use.
		m_connectionString = connectionString;
		// The constructor already parses the string, so the next call parses it a second time.
		ConnectStringParse parsedConnectionString = new ConnectStringParse(connectionString);
		parsedConnectionString.setConnectstring(connectionString);

		// Only values beginning with Y or T, in any case, select the SSL URL; for types other than
		// Oracle that URL is empty.
		String ssl = System.getenv("PRM_SSL_CONNECTION");
		if (ssl != null) {
			ssl = ssl.toUpperCase();
			if (ssl.startsWith("Y") || ssl.startsWith("T")) {
				m_useSSL = true;
				m_url = parsedConnectionString.getSSLDatabaseUrl();
			} else {
				m_url = parsedConnectionString.getDatabaseUrl();
			}
		} else {
			m_url = parsedConnectionString.getDatabaseUrl();
		}

		final Properties connectionProps = new Properties();
		// Store the connection information and register the JDBC driver.
		m_username = parsedConnectionString.getUsername();
		m_password = parsedConnectionString.getPassword();
		m_server = parsedConnectionString.getServer();
		m_database = parsedConnectionString.getDatabase();
		// An unrecognised type registers no driver, and m_serverType keeps its previous value.
		if (parsedConnectionString.getDbtype() == ServerType.ORACLE) {
			DriverManager.registerDriver(new OracleDriver());
			m_serverType = ServerType.ORACLE;
		} else if (parsedConnectionString.getDbtype() == ServerType.SQLSERVER) {
			DriverManager.registerDriver(new SQLServerDriver());
			// Set for SQL Server connections only.
			connectionProps.put("responseBuffering", "adaptive");
			m_serverType = ServerType.SQLSERVER;
		} else if (parsedConnectionString.getDbtype() == ServerType.SYBASE) {
			DriverManager.registerDriver(new SybDataSource());
			m_serverType = ServerType.SYBASE;
		}

		// close the connection.
		close();

		// create the connection.
		connectionProps.put(DB_DRV_USER, m_username);
		connectionProps.put(DB_DRV_PASSWORD, m_password);
		// If connecting fails, m_connection still refers to the closed old connection.
		tempConn = DriverManager.getConnection(m_url, connectionProps);
		m_connection = tempConn;
		postConnection();
	}

	/**
	 * If needed, provide a method to tell this object to use an already established connection, which this class did
	 * not create.
	 *
	 * @param conn
	 *            the connection to use.
	 * @param type
	 *            the type of connection being used.
	 */
	public void setConnection(Connection conn, ServerType type) {
		// Nothing is closed here, so an existing connection is simply replaced; close later acts
		// on the new one.
		m_connection = conn;
		m_serverType = type;
	}


	private void postConnection() throws SQLException {
		if (m_serverType == ServerType.SQLSERVER) {
			Statement stmt = m_connection.createStatement();
			// Runs once per new SQL Server connection made by setConnectionString, not on
			// connections passed to setConnection.
			stmt.execute("set language english");
		} 
	}

	/**
	 * For the sample mains: connects with the connect string of system property dbtools.connect,
	 * else defaultString; without a database says so and exits.
	 */
	public static DatabaseConnection openFromSetting(String defaultString) {
		String cs = System.getProperty("dbtools.connect", defaultString);
		try {
			return new DatabaseConnection(cs);
		} catch (SQLException e) {
			System.err.println("This tool needs a database; cannot connect to " + cs.substring(cs.lastIndexOf('@') + 1)
					+ " (set -Ddbtools.connect=user/password@type:host[:port]:name): " + e.getMessage());
			System.exit(1);
			return null;
		}
	}

	public Boolean isUseSSL() {
		return m_useSSL;
	}

	public void setUseSSL(Boolean useSSL) {
		m_useSSL = useSSL;
	}

}
