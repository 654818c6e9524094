package com.pelsavia.infr.srvcs;

import com.pelsavia.PhoenixException;
import com.pelsavia.infr.admin.AdminMgr;
import com.pelsavia.infr.admin.MetaCfg;
import com.pelsavia.infr.admin.MetaConfigProvider;
import com.pelsavia.infr.admin.SettingsListener;
import com.pelsavia.infr.admin.SettingsManager;
import com.pelsavia.infr.db.DbCloser;
import com.pelsavia.infr.db.PrivUserResolver;
import com.pelsavia.infr.db.SQLConnectionPoolMgr;
import com.pelsavia.infr.q.VMIDGenerator;
import com.pelsavia.infr.log.LogMgrRegistry;
import com.pelsavia.infr.threadpool.Executable;
import com.pelsavia.infr.threadpool.ThreadPool;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Registration mechanism per each server. RegistryService periodically
 * registers itself in the registry on updates its entry informing other servers
 * that this server is up and running in the cluster.
 * 
 * Updates its own credentials (IP and Server-id) in the registry.
 */
public class RegistryServiceImpl implements SettingsListener, RegistryService,
		Executable {
	private AdminMgr adminManager;

	private SettingsManager settingsManager;

	/**
	 * Provider of core configuration. Used to determine how the registry
	 * database can be contacted.
	 */
	private MetaConfigProvider metaConfigProvider;

	private ThreadPool threadPool;

	private int refreshRate;

	private int stalePeriod;

	private boolean registered = false;

	private String ipAddress;

	private Connection connection;

	private String driverClass;

	private String jdbcUrl;

	private String dbUser;

	private String dbPassword;

	private String configName;
	
	/**
	 * Set by any failed registry call and cleared only by a successful connect(). While it is set,
	 * execute() reconnects first, and repeated failures are not logged again.
	 */
	private boolean connectionFailed = false;

	/**
	 * Makes begin() schedule the periodic task at most once. reschedule() resets this flag to
	 * registered, so a begin() after end() schedules again.
	 */
	private boolean scheduled = false;

	public void setSettingsManager(SettingsManager sm) {

		settingsManager = sm;
	}

	public void setAdminManager(AdminMgr am) {
		adminManager = am;
	}

	public void setThreadPool(ThreadPool tp) {
		threadPool = tp;
	}

	public void setMetaConfigProvider(MetaConfigProvider mcp) {
		metaConfigProvider = mcp;
	}

	public void init() throws PhoenixException {

		// The StalePeriod-versus-RefreshRate check in updated() is not applied here. init keeps
		// whatever values are configured.
		refreshRate = settingsManager
				.getIntSetting("Services.RegistryService.RefreshRate");
		stalePeriod = settingsManager
				.getIntSetting("Services.RegistryService.StalePeriod");

		configName = "uninitialized";

		adminManager.addSettingListener(
				"Services.RegistryService.RefreshRate", this);
		adminManager.addSettingListener("Services.RegistryService.StalePeriod",
				this);
		adminManager.addDuplicatedSettingListener("Database.Instance", this);

		try {
			ipAddress = InetAddress.getLocalHost().getHostAddress();
		} catch (UnknownHostException e) {
			LogMgrRegistry.getLogger2(RegistryServiceImpl.class).error(
					"Failure getting ip address of localhost", e);

			// When the host cannot be resolved, the server still registers, under 0.0.0.0.
			ipAddress = "0.0.0.0";
		}
		// if (bootstrap do nothing just use the default constructed
        // instance we need now
        // most likely we don't have a meta configuration to talk to the DB)
		if (System.getProperty("primavera.bootstrap.config") == null) {
			// When the bootstrap property is set, no connection details are loaded. Every later
			// connect() then fails the null check, and the service stays in the failed state.
			try {
				// Get the core configuration
				MetaCfg metaConfig = metaConfigProvider.getMetaConfig();
				// Resolve privileged user for the CORE configuration (will be
				// use to access the registry database)
				PrivUserResolver resolver = new PrivUserResolver(metaConfig
						.getMetaJDBCURL(), metaConfig.getMetaJDBCUser(),
						metaConfig.getMetaJDBCPasswd(), metaConfig
								.getMetaJDBCGroupId());
				// Uses core config to get meta database info
				driverClass = metaConfig.getMetaJDBCDriver();
				jdbcUrl = metaConfig.getMetaJDBCURL();
				dbUser = resolver.getPriviledgedUser();
				dbPassword = resolver.getPriviledgedPassword();
				connect();
			} catch (PhoenixException e) {
				LogMgrRegistry.getLogger2(RegistryServiceImpl.class).debug(
						"RegistryService Error: Connnect info: Driver= '"
								+ driverClass + "' URL= '" + jdbcUrl
								+ "' User= '" + dbUser + "'");
				LogMgrRegistry.getLogger2(RegistryServiceImpl.class).error(
						"Registry Service constructor initialization failure.",
						e);

				throw e;
			}
		}
		// begin() runs even without a connection. It records a failure instead of throwing.
		begin();

		LogMgrRegistry.getLogger2(RegistryServiceImpl.class).info(
				"Registry Service initialized successfully");

	}

	public void destroy() throws SQLException {

		// remove() connects if needed, so destroy may open a connection just to delete this
		// server's entry.
		remove(VMIDGenerator.getServerID());

		if (connection != null) {
			connection.close();
		}

		LogMgrRegistry.getLogger2(RegistryServiceImpl.class).info(
				"Registry Service destroyed successfully");
	}

	/**
	 * Starts registration and threads timed events
	 */
	public void begin() {
		// Repeated begin() calls do nothing until end() clears the flag.
		if (registered) {
			return;
		}

		CallableStatement cs = null;

		try {

			configName = metaConfigProvider.getMetaConfig()
					.getCurrentLocalCfgName();

			if (connection == null) {

				connect();
			}

			String serverId = VMIDGenerator.getServerID();

			cs = connection
					.prepareCall("{call bre_add(?,?,?,?)}");

			cs.setString(1, serverId);
			cs.setString(2, ipAddress);
			cs.setString(3, configName);
			cs.registerOutParameter(4, Types.CHAR);

			cs.execute();

			if (!scheduled) {
				// From here on, delay() and reschedule() below decide when and whether execute()
				// runs again.
				threadPool.schedule(this, this.refreshRate);
				scheduled = true;
			}

			// Set only after bre_add succeeds. If bre_add fails, nothing is scheduled, and
			// execute() will not run until begin() is called again.
			registered = true;

		} catch (Exception e) {
			if (!connectionFailed) {
				// log this.
				LogMgrRegistry.getLogger2(RegistryServiceImpl.class).error(
						"An attempt to update the server's credentials in the"
								+ " Database registry failed. IP: "
								+ ipAddress + " Configuration name: "
								+ configName, e);
			}

			connectionFailed = true;

		} finally {
			DbCloser.closeStatement(cs);
			// The connection is dropped only on failure. On success it stays open for the periodic
			// calls.
			if (connectionFailed) {
				DbCloser.closeConnection(connection);
				connection = null;
			}
		}
	}

	/**
	 * Cancels timer events, stops registration process
	 */
	public void end() {
		if (!registered) {
			return;
		}

		// Set thi to be fast so in case somebody else is looking for this
		// service it's not available
		remove(VMIDGenerator.getServerID());

		// Closing connection to avoid the registry service thing the we are
		// also registered
		try {
			if (connection != null) {
				connection.close();
			}
		} catch (Exception ioe) {
		}
		connection = null;

		// With registered cleared, reschedule() returns false and execute() returns at once, so
		// the periodic task stops.
		registered = false;

	}

	/**
	 * 
	 * Send keep alive and ping methods for each thread execute.
	 * 
	 */
	public void execute() {
		if (!registered) {
			return;
		}
		// After a failure, the run first reconnects, updates last_time on every bre_registry row,
		// and commits.
		if (connectionFailed) {
			Statement stmt = null;
			try {

				connect();

				stmt = connection.createStatement();
				// An unrecognized vendor marks the connection failed and returns before the
				// keep-alive, so the next run tries again.
				switch (this.getDBType()) {
				case SQLConnectionPoolMgr.DBTYPE_ORACLE:
					stmt.execute("update bre_registry set last_time = sysdate");
					break;

				case SQLConnectionPoolMgr.DBTYPE_SQLSERVER:
					stmt.execute("update bre_registry set last_time = GETDATE()");
					break;
				default:
					LogMgrRegistry.getLogger2(RegistryServiceImpl.class).error(
							"An attempt to connect to an unsupport vendor"
									+ " was made: " + this.getDBType());
					connectionFailed = true;

				}
				if (connectionFailed) {
					return;
				}
				connection.commit();
				String nl = System.getProperty("line.separator");
				LogMgrRegistry
						.getLogger2(RegistryServiceImpl.class)
						.info(
								"Primavera has re-established registry database connectivity"
										+ nl + "URL: " + this.jdbcUrl);

			} catch (SQLException e) {
				// log this.
				LogMgrRegistry.getLogger2(RegistryServiceImpl.class).error(
						"An attempt to update the server's credentials in the"
								+ " Database registry failed. IP: "
								+ ipAddress + " Configuration name: "
								+ configName, e);
				// On failure, the keep-alive, the config check and the ping are all skipped for
				// this run.
				return;
			} catch (PhoenixException pe) {
				// do nothing as this will happen until we
				// are able to contact the registry again
				return;
			} finally {
				DbCloser.closeStatement(stmt);
			}
		}
		// The keep-alive runs before ping, so this server's own entry is fresh when stale entries
		// are removed.
		sendKeepAlive();

		checkForConfigChange();

		ping();
	}

	/**
	 * @return 0 for Oracle, 1 for SQL Server, -1 for any other vendor
	 */
	public int getDBType() throws SQLException {
		int iDBType = SQLConnectionPoolMgr.DBTYPE_UNINITIALIZED;
		try 
		{
			// Needs an open connection; execute() calls this only right after connect(). Matching
			// is by substring, so any non-Oracle product name containing "sql" maps to the SQL
			// Server type.
			String sDBType = connection.getMetaData().getDatabaseProductName();
			sDBType = sDBType.toLowerCase();
		
			if (sDBType.indexOf("oracle") != -1) {
				iDBType = SQLConnectionPoolMgr.DBTYPE_ORACLE;
				
			} else if (sDBType.indexOf("sql") != -1) {
				iDBType = SQLConnectionPoolMgr.DBTYPE_SQLSERVER;
			}
		} catch (SQLException e) {
			throw e;
		}
		return iDBType;

	}

	public boolean reschedule() {
		// Keeps scheduled in step with registered, so once end() has run, the next begin()
		// schedules the task afresh.
		scheduled = registered;
		return registered;
	}

	public long delay() {
		return refreshRate;
	}

	/**
	 * Checks if db has changes in the configuration, if yes it refreshes the
	 * configuration.
	 */
	private void checkForConfigChange() {
		CallableStatement cs = null;
		try {
			boolean needToRefresh = false;

			if (connection == null) {

				connect();

			}

			String serverId = VMIDGenerator.getServerID();

			cs = connection
					.prepareCall("{call bre_checkChange(?, ?)}");

			cs.setString(1, serverId);
			cs.registerOutParameter(2, Types.CHAR);

			cs.execute();

			String changed = cs.getString(2);

			// make sure we clean up regardless of any exceptions
			cs.close();
			cs = null;

			// Only "Y", in either case and with surrounding spaces ignored, triggers a refresh.
			needToRefresh = changed.trim().equalsIgnoreCase("Y");

			if (needToRefresh) {
				// refresh the configuration
				adminManager.refreshConfiguration();
			}

		} catch (Exception e) {
			if (!connectionFailed) {
				// log this.
				LogMgrRegistry.getLogger2(RegistryServiceImpl.class).error(
						"An attempt to update the server's credentials in the"
								+ " Database registry failed. IP: "
								+ ipAddress + " Configuration name: "
								+ configName, e);
			}

			connectionFailed = true;

		} finally {
			try {
				if (cs != null) {
					cs.close();
				}
				if (connectionFailed && connection != null) {
					connection.close();
					connection = null;
				}
			} catch (SQLException ioe) {
				// ignore this one
			}

		}
	}

	private void sendKeepAlive() {
		CallableStatement cs = null;

		try {
			if (connection == null) {

				connect();
			}

			String serverId = VMIDGenerator.getServerID();

			cs = connection
					.prepareCall("{call bre_keepalive( ?,? ) }");

			cs.setString(1, serverId);
			cs.registerOutParameter(2, Types.CHAR);
			cs.execute();
			// make sure we clean up regardless of any exceptions
			cs.close();
			cs = null;

		} catch (Exception e) {
			if (!connectionFailed) {
				// log this.
				LogMgrRegistry.getLogger2(RegistryServiceImpl.class).error(
						"An attempt to update the server's credentials in the"
								+ " Database registry failed. IP: "
								+ ipAddress + " Configuration name: "
								+ configName, e);
			}

			connectionFailed = true;

		} finally {
			// just need to make sure we close out
			try {
				if (cs != null) {
					cs.close();
				}
				if (connectionFailed && connection != null) {
					connection.close();
					connection = null;
				}
			} catch (SQLException ioe) {
				// ignore this one
			}
		}
	}

	/**
	 * The current connection is always closed and discarded first, so no caller may keep
	 * statements from it across this call.
	 */
	private void connect() throws PhoenixException {
		// do a little cleanup first
		DbCloser.closeConnection(connection);

		connection = null;
		// do some sanity checks on our connection info
		if ((driverClass == null) || (jdbcUrl == null) || (dbUser == null)
				|| (dbPassword == null)) {

			// Only the first of a run of failures is logged, because connectionFailed suppresses
			// the rest.
			if (!connectionFailed)
			{
				// log this.
				LogMgrRegistry.getLogger2(RegistryServiceImpl.class).error(
						"Unable to connect to the registry database.");
				LogMgrRegistry
						.getLogger2(RegistryServiceImpl.class)
						.info(
								"RegistryService can not establish DB connection. Connnect info: Driver= '"
										+ driverClass
										+ " ' URL= '"
										+ jdbcUrl
										+ " ' User= '"
										+ dbUser
										+ "'");
			}

			connectionFailed = true;
			throw new PhoenixException("");
		}
		try {
			// The driver class is loaded by name before DriverManager is asked for the connection.
			Class.forName(driverClass);
			Properties properties = new Properties();
			properties.put("user", dbUser);
			properties.put("password", dbPassword);
			properties
					.put("oracle.net.ssl_cipher_suites",
							"(SSL_DH_anon_WITH_3DES_EDE_CBC_SHA, SSL_DH_anon_WITH_RC4_128_MD5, SSL_DH_anon_WITH_DES_CBC_SHA)");
			connection = DriverManager.getConnection(jdbcUrl, properties);
			// This is the only place connectionFailed is cleared.
			connectionFailed = false;

		} catch (Exception sqe) {
			LogMgrRegistry.getLogger2(RegistryServiceImpl.class).debug(
					"RegistryService Exception: Connnect info: Driver= '"
							+ driverClass + "' URL= '" + this.jdbcUrl
							+ "' User= '" + dbUser + "'");
			// Need to set connection to "fresh" usable state
			if (connection != null) {
				try {
					connection.close();
				} catch (Exception e) {
				}
			}
			connection = null;
			LogMgrRegistry.getLogger2(RegistryServiceImpl.class).error(
					"Unable to connect to the registry database.", sqe);
			throw new PhoenixException(sqe.getMessage(), sqe);

		}

	}

	/**
	 * Removes instances that are older than the StalePeriod.
	 */
	public int ping() {
		CallableStatement cs = null;
		int numRemoved = 0;

		try {
			if (connection == null) {

				connect();

			}

			cs = connection
					.prepareCall("{ call bre_ping( ?,? ) }");

			// Integer division turns milliseconds into whole seconds. 120000 becomes 120, and 1500
			// becomes 1.
			cs.setInt(1, stalePeriod / 1000);
			cs.registerOutParameter(2, Types.INTEGER);

			cs.execute();

			numRemoved = cs.getInt(2);

			// make sure we clean up regardless of any exceptions
			cs.close();
			cs = null;

		} catch (Exception e) {
			if (!connectionFailed) {
				// log this.
				LogMgrRegistry.getLogger2(RegistryServiceImpl.class).error(
						"An attempt to update the server's credentials in the"
								+ " Database registry failed. IP: "
								+ ipAddress + " Configuration name: "
								+ configName, e);
			}

			connectionFailed = true;
			numRemoved = 0;

		} finally {
			try {
				if (cs != null) {
					cs.close();
				}
				if (connectionFailed && connection != null) {
					connection.close();
					connection = null;
				}
			} catch (SQLException ioe) {
				// ignore this one
			}

		}

		return numRemoved;
	}

	/**
	 * Removes the given instance from bre_registry.
	 */
	public boolean remove(String instanceId) {
		CallableStatement cs = null;
		boolean successful = false;
		try {
			if (connection == null) {

				connect();

			}

			cs = connection
					.prepareCall("{call bre_remove( ?,? ) }");

			cs.setString(1, instanceId);
			cs.registerOutParameter(2, Types.INTEGER);

			cs.execute();

			// Success means the procedure reported a count above zero. An absent entry and any
			// failure both return false.
			successful = cs.getInt(2) > 0;

			// make sure we clean up regardless of any exceptions
			cs.close();
			cs = null;

		} catch (Exception e) {
			if (!connectionFailed) {
				// log this.
				LogMgrRegistry.getLogger2(RegistryServiceImpl.class).error(
						"An attempt to update the server's credentials in the"
								+ " Database registry failed. IP: "
								+ ipAddress + " Configuration name: "
								+ configName, e);
			}

			connectionFailed = true;

		} finally {
			try {
				if (cs != null) {
					cs.close();
				}
				if (connectionFailed && connection != null) {
					connection.close();
					connection = null;
				}
			} catch (SQLException ioe) {
				// ignore this one
			}
		}

		return successful;
	}

	public void updated(String settingName, int updateType, int id, Collection<String> changedItem) {
		// Not implementing array listening here. only updated for this class.
	}

	public void updated(String settingName, int changeType) {
		// just get the updated value on a setting change

		if (settingName.equals("Services.RegistryService.RefreshRate")) {
			refreshRate = settingsManager
					.getIntSetting("Services.RegistryService.RefreshRate");
		} else if (settingName.equals("Services.RegistryService.StalePeriod")) {
			stalePeriod = settingsManager
					.getIntSetting("Services.RegistryService.StalePeriod");
		}

		// Checked after every change. With refreshRate 60000 and stalePeriod 30000, stalePeriod
		// becomes 120000. Equal values are accepted.
		if (refreshRate > stalePeriod) {
			stalePeriod = refreshRate * 2;
			LogMgrRegistry
					.getLogger2(RegistryServiceImpl.class)
					.warn(
							"Invalid setting for RegistryService StalePeriod. StalePeriod must be greater than RefreshRate");
		}

	}

	public Collection<Map<String, String>> getDBList() {
		// collection of DB Map records
		List<Map<String, String>> dbList = new ArrayList<Map<String, String>>();

		Collection<Map<String, String>> dbCollection;
		try {
			dbCollection = settingsManager.getDuplicatedSettingMap("Database.Instance");
		} catch (NullPointerException ex) {
			LogMgrRegistry.getLogger2(RegistryServiceImpl.class).error("getDuplicatedSettingMap failed",ex);
			return dbList;
		}

		// A missing setting yields an empty list, never null.
		if (dbCollection == null) {
			return dbList;
		}
		for (Map<String, String> databaseInstance : dbCollection) {

			// Only id, Name and URL are copied. A key absent from the source maps to null.
			Map<String, String> nextDBMap = new HashMap<String, String>();
			nextDBMap.put("id", databaseInstance.get("id"));
			nextDBMap.put("Name", databaseInstance.get("Name"));
			nextDBMap.put("URL", databaseInstance.get("URL"));

			dbList.add(nextDBMap);
		}
		return dbList;
	}

}
