/*
 * Wraps one physical JDBC connection for a pool: it leases the connection out, passes Connection
 * calls on to it and records pool statistics. openConnection reuses the physical link if it is
 * open, otherwise opens a new one, then resets per-lease state and returns a PConnection wrapper
 * built around this object. Callers then work through the delegating methods, most of which first
 * check through ensureOpen that the physical link still exists. close hands the object back to the
 * ConnectionLeaseListener for reuse and keeps the physical link open, while revoke and
 * releasePhysicalConnection close the link and drop the reference. Each ended lease feeds the
 * counters and lease-time sample of the monitor for the provider's database and pool, and the
 * nested Trace subclass also remembers where each lease was opened and which SQL was prepared.
 */
package com.pelsavia.infr.db;

import com.pelsavia.PhoenixException;
import com.pelsavia.common.exceptions.LeaseRequestDenied;
import com.pelsavia.common.exceptions.StatementRequestDenied;
import com.pelsavia.common.util.IOCloserUtils;
import com.pelsavia.infr.log.LogMgrRegistry;
import com.pelsavia.infr.perf.NormalCounter;
import com.pelsavia.infr.perf.SampleCounter;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.Array;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.NClob;
import java.sql.PreparedStatement;
import java.sql.SQLClientInfoException;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.SQLXML;
import java.sql.Savepoint;
import java.sql.Statement;
import java.sql.Struct;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

public class PoolableConnection implements Connection
{
	/**
	 * Null before the first openConnection when the object is built without a connection, and null
	 * again after releasePhysicalConnection; ensureOpen and isClosed both treat null as released.
	 */
	private Connection physicalConnection;

	private final ConnectionPropertyProvider provider;

	/**
	 * Tracks open physical links: openConnection increments it only when it opens a new link, and
	 * releasePhysicalConnection decrements it.
	 */
	private final NormalCounter connectionCounter;

	private final NormalCounter closeCounter;

	/**
	 * Reset by openConnection, by a successful renewal in checkLease and by close;
	 * getLeaseDuration measures from it in milliseconds.
	 */
	private long leaseStartTime = System.currentTimeMillis();

	/**
	 * In equals, this value together with lotNumber, the database id and the pool id identifies
	 * the connection; hashCode uses this value alone.
	 */
	private final int identifier;

	private final int lotNumber;

	private final ConnectionLeaseListener leaseListener;

	/**
	 * Receives one millisecond sample per ended lease, from close or from revoke.
	 */
	private final SampleCounter leaseTimer;

	private final NormalCounter revokeCounter;

	/*
	 * Constructor takes identifier which helps keep track of which connection was leased.
	 */

	public PoolableConnection(final ConnectionPropertyProvider propertyProvider, final ConnectionLeaseListener leaseListener, final int identifier, final int lotNumber)
	{
		// Leaves physicalConnection null, so the first openConnection opens a new physical link.
		// The four counters come from the monitor looked up by the provider's database id and pool
		// id.
		this.identifier = identifier;
		this.lotNumber = lotNumber;
		this.provider = propertyProvider;
		this.leaseListener = leaseListener;

		final SQLPerfMonitor perfMon = SQLPerfMonitor.getMonitor(propertyProvider.getDatabaseId(), propertyProvider.getPoolId());
		this.revokeCounter = perfMon.getConnectionsRevokedCounter();
		this.connectionCounter = perfMon.getAllocatedCounter();
		this.closeCounter = perfMon.getConnectionsRecycledCounter();
		this.leaseTimer = perfMon.getAverageLeaseTime();
	}

	public PoolableConnection(final ConnectionPropertyProvider propertyProvider, final ConnectionLeaseListener leaseListener, final Connection connection, final int identifier,
			final int lotNumber)
	{
		// Adopts an existing physical link. openConnection reuses it while it is open, without
		// running session settings or incrementing the allocated counter for it.
		this(propertyProvider, leaseListener, identifier, lotNumber);
		this.physicalConnection = connection;
	}

	private PConnection createWrapper()
	{
		// The wrapper type follows the provider's SQL trace setting at the moment of each call,
		// whether or not this object is a Trace.
		if (provider.getTraceSql())
		{
			return new PConnection.Trace(provider, this, identifier, lotNumber);
		}
		else
		{
			return new PConnection(provider, this, identifier, lotNumber);
		}
	}

	/**
	 * Fails with StatementRequestDenied when the physical link is missing or closed, and also when
	 * isClosed itself throws SQLException, which the outer catch wraps. With renewable leases it
	 * asks the listener to extend the lease and restarts the lease clock only if renewal succeeds;
	 * after a denial the old start time stays, so the lease keeps aging.
	 */
	void checkLease() throws StatementRequestDenied
	{
		try
		{
			if (physicalConnection == null || physicalConnection.isClosed())
			{
				throw new StatementRequestDenied("Connection has been close or recycled. Database " + provider.getDatabaseName() + " pool " + provider.getPoolId());
			}
			if (provider.getRenewableLeases())
			{
				// Request connection manager to extend the lease
				try
				{
					leaseListener.renew(this);
					leaseStartTime = System.currentTimeMillis();
				}
				catch (final LeaseRequestDenied ex)
				{
					// Only logged; the current lease stays in place
					LogMgrRegistry.getLogger2(PoolableConnection.class).debug("Request to renew lease was denied on database " + provider.getDatabaseName() + " pool " + provider.getPoolId(),
							ex);
				}
			}
		}
		catch (final SQLException e)
		{
			throw new StatementRequestDenied("Database " + provider.getDatabaseName() + " pool " + provider.getPoolId(), e);
		}
	}

	Connection getPhysicalConnection()
	{
		return physicalConnection;
	}

	int getIdentifier()
	{
		return identifier;
	}

	int getLotNumber()
	{
		return lotNumber;
	}

	/*
	 * Database ID of this connection.
	 */

	String getDatabaseId()
	{
		return provider.getDatabaseId();
	}

	/*
	 * Show pool ID.
	 */

	String getPoolId()
	{
		return provider.getPoolId();
	}

	/**
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(final Object obj)
	{
		/*
		 * Verify that they are comparable.
		 */
		if (!(obj instanceof PoolableConnection))
		{
			return false;
		}
		/*
		 * Since both have the same type, we can extract data from it;
		 */
		final PoolableConnection target = (PoolableConnection) obj;
		final int targetId = target.getIdentifier();

		final String targetdbId = target.getDatabaseId();
		final String targetPoolId = target.getPoolId();
		final int lotNumber = target.getLotNumber();
		// Equal only when identifier, lot number, database id and pool id all match; for example,
		// identifier 5 in lot 1 and identifier 5 in lot 2 share hash code 5 but are not equal.
		return this.identifier == targetId && this.lotNumber == lotNumber && provider.getDatabaseId().equals(targetdbId) && provider.getPoolId().equals(targetPoolId);
	}

	/**
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode()
	{
		// Consistent with equals, because equal connections share the same identifier.
		return identifier;
	}

	/**
	 * Open the physical connection and return a proxied connection. The returned connection is guaranteed to be proxied (and of specific subtype) Depending on the SQL trace setting, the return type is
	 * {@link PConnection.Trace} or {@link PConnection}.
	 * 
	 * @return a proxied connection.
	 */
	PConnection openConnection() throws SQLException
	{
		// A physical link that is present and open is reused; only a missing or closed one is
		// replaced by a new link.
		if (physicalConnection == null || physicalConnection.isClosed())
		{
			final Properties properties = new Properties();
			properties.setProperty("user", provider.getUserName());
			properties.setProperty("password", provider.getPassword());
			// The Oracle-specific properties apply when the configured type is Oracle or the URL
			// contains "oracle" in any letter case, as in "jdbc:Oracle:thin:...". They also
			// require the driver that accepts the URL to report major version 10 or higher;
			// DriverManager.getDriver throws SQLException when no registered driver accepts the
			// URL.
			if ((provider.getDBType() == SQLConnectionPoolMgr.DBTYPE_ORACLE || provider.getURL().toLowerCase().indexOf("oracle") >= 0)
					&& DriverManager.getDriver(provider.getURL()).getMajorVersion() >= 10)
			{
				properties.setProperty("oracle.jdbc.V8Compatible", "true");
				properties.setProperty("oracle.net.ssl_cipher_suites",
						"(SSL_DH_anon_WITH_3DES_EDE_CBC_SHA, SSL_DH_anon_WITH_RC4_128_MD5, SSL_DH_anon_WITH_DES_CBC_SHA)");
				// The read timeout is the provider's maximum lease duration, passed as a decimal
				// string.
				properties.setProperty("oracle.jdbc.ReadTimeout", String.valueOf(provider.getMaxLeaseDuration()));
			}
			if (provider.getDBType() == SQLConnectionPoolMgr.DBTYPE_SQLSERVER)
			{
				properties.setProperty("sendStringParamAsUnicode", "false"); // use non-Unicode strings
			}

			physicalConnection = DriverManager.getConnection(provider.getURL(), properties);

			// Session settings run once for each new physical link, before it is counted or handed
			// out; a reused link does not run them again.
			applySessionSettings();
			connectionCounter.incrementCounter();
		}

		// Runs for every lease, whether the link is reused or new, so each lease starts in
		// auto-commit mode with a fresh lease clock, whatever the previous holder left behind.
		physicalConnection.setAutoCommit(true);
		leaseStartTime = System.currentTimeMillis();
		// Isolation is reapplied only when the product name is "Microsoft SQL Server" (ignoring
		// case), the major version is 8 and the current level differs from the configured one. Any
		// other database keeps whatever level the link already has.
		if (physicalConnection.getMetaData().getDatabaseProductName().equalsIgnoreCase("Microsoft SQL Server"))
		{
			final DatabaseMetaData dmd = physicalConnection.getMetaData();

			final int isolationlevel = provider.getIsolationLevel();
			if (dmd.getDatabaseMajorVersion() == 8)
			{
				if (physicalConnection.getTransactionIsolation() != isolationlevel)
					physicalConnection.setTransactionIsolation(isolationlevel);

			}

		}

		return createWrapper();
	}

	/*
	 * Execute the configured session setting commands on the new physical connection.
	 */

	private void applySessionSettings() throws SQLException
	{
		// Set any session settings
		final Map sessionSettings = provider.getSessionSettings();
		// An empty map creates no statement. Otherwise each entry value is executed as one SQL
		// command on a single statement, in the map's iteration order, and null or empty values
		// are skipped. A command that fails is logged with its key and value and the loop goes on,
		// so one bad setting neither stops the rest nor prevents the connection from opening.
		if (sessionSettings.size() > 0)
		{
			final Iterator iterator = sessionSettings.entrySet().iterator();
			Statement statement = null;
			try
			{
				statement = physicalConnection.createStatement();
				while (iterator.hasNext())
				{
					final Map.Entry entry = (Map.Entry) iterator.next();
					final String value = (String) entry.getValue();
					if (value != null && value.length() > 0)
					{
						try
						{
							statement.execute(value);
						}
						catch (final SQLException ex)
						{
							final StringBuilder builder = new StringBuilder(
									"Error executing SessionSetting command during DB connection initialization. Erroneous command is: ");

							builder.append("Session Setting option ");
							builder.append((String) entry.getKey());
							builder.append('=');
							builder.append(value);

							LogMgrRegistry.getLogger2(PoolableConnection.class).error(builder.toString(), ex);
						}
					}
				}
			}
			finally
			{
				// Runs whether the loop completes or an exception ends it early.
				DbCloser.closeStatement(statement);
			}
		}
	}

	/**
	 * Unlike isClosed, this returns false instead of throwing when the driver's isClosed check
	 * fails.
	 */
	boolean isPhysicalOpen()
	{
		try
		{
			return physicalConnection != null && !physicalConnection.isClosed();
		}
		catch (final SQLException ex)
		{
			return false;
		}
	}

	/**
	 * Milliseconds since the lease clock was last reset; for example, a lease started 1500 ms ago
	 * gives 1500. The long difference is cast to int, which holds values up to Integer.MAX_VALUE
	 * ms, about 24.8 days.
	 */
	public int getLeaseDuration()
	{
		return (int) (System.currentTimeMillis() - leaseStartTime);
	}

	/**
	 * Rolls back any open transaction before closing, so uncommitted work is discarded. A
	 * SQLException is only logged. Whenever a reference existed, even to a link that was already
	 * closed, the reference is dropped, the allocated counter is decremented and true is returned.
	 * When there was no reference it returns false and leaves the counter alone.
	 */
	boolean releasePhysicalConnection()
	{
		if (physicalConnection != null)
		{
			try
			{
				if (!physicalConnection.isClosed())
				{
					if (!physicalConnection.getAutoCommit())
					{
						physicalConnection.rollback();
					}
					DbCloser.closeConnection(physicalConnection);
				}
			}
			catch (final SQLException ex)
			{
				LogMgrRegistry.getLogger2(PoolableConnection.class).warn("Error attempting to release a physical database connection", ex);
			}

			physicalConnection = null;
			connectionCounter.decrementCounter();
			return true;
		}
		return false;
	}

	/**
	 * Ends a lease by force: it records a revocation and the lease duration, then closes the
	 * physical link through releasePhysicalConnection. If the link is missing or already closed it
	 * throws SQLException and changes no counter.
	 */
	public void revoke() throws SQLException
	{
		if (physicalConnection != null && !physicalConnection.isClosed())
		{
			revokeCounter.incrementCounter();
			leaseTimer.addSample(getLeaseDuration());
			releasePhysicalConnection();
		}
		else
		{
			throw new SQLException("Connection was found to be null or closed when revoke was invoked");
		}
	}

	/**
	 * Guard for the delegating methods: it passes only while a physical link is present and open;
	 * otherwise it throws SQLException naming the database and pool.
	 */
	private void ensureOpen() throws SQLException
	{
		if (physicalConnection != null && !physicalConnection.isClosed())
		{
			return;
		}
		throw new SQLException("Connection has been relesed. Database Name " + provider.getDatabaseName() + " pool id " + provider.getPoolId());
	}

	@Override
	public void clearWarnings() throws SQLException
	{
		ensureOpen();
		physicalConnection.clearWarnings();
	}

	/**
	 * Returns the lease to the pool and keeps the physical link open. Pending work is rolled back
	 * and auto-commit restored so the next holder starts clean, the lease time and recycle count
	 * are recorded, the clock is reset and the listener recycles this object. On a released link
	 * this throws through ensureOpen, and a denial from the listener is only logged, so close
	 * still returns normally.
	 */
	@Override
	public void close() throws SQLException
	{
		ensureOpen();
		try
		{
			// If not autocommit, rollback all.
			if (!physicalConnection.getAutoCommit())
			{
				physicalConnection.rollback();
				physicalConnection.setAutoCommit(true);
			}
			leaseTimer.addSample(getLeaseDuration());
			closeCounter.incrementCounter();
			leaseStartTime = System.currentTimeMillis();
			leaseListener.recycle(this);
		}
		catch (final LeaseRequestDenied ex)
		{
			LogMgrRegistry.getLogger2(PoolableConnection.class).error("Lease terminate request was denied",
					new PhoenixException("An attempt to close statement has failed. Database Name " + provider.getDatabaseName(), ex));
		}
	}

	@Override
	public void commit() throws SQLException
	{
		ensureOpen();
		physicalConnection.commit();
	}

	@Override
	public Statement createStatement() throws SQLException
	{
		ensureOpen();
		// Each new statement passes through resetStatement before the caller gets it.
		return resetStatement(physicalConnection.createStatement());
	}

	@Override
	public Statement createStatement(final int resultSetType, final int resultSetConcurrency) throws SQLException
	{
		ensureOpen();
		return resetStatement(physicalConnection.createStatement(resultSetType, resultSetConcurrency));
	}

	@Override
	public Statement createStatement(final int resultSetType, final int resultSetConcurrency, final int resultSetHoldability) throws SQLException
	{
		ensureOpen();
		return resetStatement(physicalConnection.createStatement(resultSetType, resultSetConcurrency, resultSetHoldability));
	}

	@Override
	public boolean getAutoCommit() throws SQLException
	{
		ensureOpen();
		return physicalConnection.getAutoCommit();
	}

	@Override
	public String getCatalog() throws SQLException
	{
		ensureOpen();
		return physicalConnection.getCatalog();
	}

	@Override
	public int getHoldability() throws SQLException
	{
		ensureOpen();
		return physicalConnection.getHoldability();
	}

	@Override
	public DatabaseMetaData getMetaData() throws SQLException
	{
		ensureOpen();
		return physicalConnection.getMetaData();
	}

	@Override
	public int getTransactionIsolation() throws SQLException
	{
		ensureOpen();
		return physicalConnection.getTransactionIsolation();
	}

	@Override
	public Map<String, Class<?>> getTypeMap() throws SQLException
	{
		ensureOpen();
		return physicalConnection.getTypeMap();
	}

	@Override
	public SQLWarning getWarnings() throws SQLException
	{
		ensureOpen();
		return physicalConnection.getWarnings();
	}

	@Override
	public boolean isClosed() throws SQLException
	{
		// Does not call ensureOpen, so it answers true for a released link instead of throwing.
		return physicalConnection == null || physicalConnection.isClosed();
	}

	@Override
	public boolean isReadOnly() throws SQLException
	{
		ensureOpen();
		return physicalConnection.isReadOnly();
	}

	@Override
	public String nativeSQL(final String sql) throws SQLException
	{
		ensureOpen();
		return physicalConnection.nativeSQL(sql);
	}

	/**
	 * Clears batch entries and warnings; the overload is chosen by the static type of the
	 * statement passed in.
	 */
	private Statement resetStatement(final Statement stmt) throws SQLException
	{
		stmt.clearBatch();
		stmt.clearWarnings();
		return stmt;
	}

	/**
	 * The cast selects the PreparedStatement overload so that parameters are cleared too; without
	 * the cast the call would resolve to this same method and recurse without end.
	 */
	private CallableStatement resetStatement(final CallableStatement stmt) throws SQLException
	{
		resetStatement((PreparedStatement) stmt);
		return stmt;
	}

	private PreparedStatement resetStatement(final PreparedStatement stmt) throws SQLException
	{
		stmt.clearBatch();
		stmt.clearWarnings();
		stmt.clearParameters();
		return stmt;
	}

	@Override
	public CallableStatement prepareCall(final String sql) throws SQLException
	{
		ensureOpen();
		return resetStatement(physicalConnection.prepareCall(sql));
	}

	@Override
	public CallableStatement prepareCall(final String sql, final int resultSetType, final int resultSetConcurrency) throws SQLException
	{
		ensureOpen();
		return resetStatement(physicalConnection.prepareCall(sql, resultSetType, resultSetConcurrency));
	}

	@Override
	public CallableStatement prepareCall(final String sql, final int resultSetType, final int resultSetConcurrency, final int resultSetHoldability) throws SQLException
	{
		ensureOpen();
		return resetStatement(physicalConnection.prepareCall(sql, resultSetType, resultSetConcurrency, resultSetHoldability));
	}

	@Override
	public PreparedStatement prepareStatement(final String sql) throws SQLException
	{
		ensureOpen();
		return resetStatement(physicalConnection.prepareStatement(sql));
	}

	@Override
	public PreparedStatement prepareStatement(final String sql, final int autoGeneratedKeys) throws SQLException
	{
		ensureOpen();
		return resetStatement(physicalConnection.prepareStatement(sql, autoGeneratedKeys));
	}

	@Override
	public PreparedStatement prepareStatement(final String sql, final int[] columnIndexes) throws SQLException
	{
		ensureOpen();
		return resetStatement(physicalConnection.prepareStatement(sql, columnIndexes));
	}

	@Override
	public PreparedStatement prepareStatement(final String sql, final String[] columnNames) throws SQLException
	{
		ensureOpen();
		return resetStatement(physicalConnection.prepareStatement(sql, columnNames));
	}

	@Override
	public PreparedStatement prepareStatement(final String sql, final int resultSetType, final int resultSetConcurrency) throws SQLException
	{
		ensureOpen();
		return resetStatement(physicalConnection.prepareStatement(sql, resultSetType, resultSetConcurrency));
	}

	@Override
	public PreparedStatement prepareStatement(final String sql, final int resultSetType, final int resultSetConcurrency, final int resultSetHoldability) throws SQLException
	{
		ensureOpen();
		return resetStatement(physicalConnection.prepareStatement(sql, resultSetType, resultSetConcurrency, resultSetHoldability));
	}

	@Override
	public void releaseSavepoint(final Savepoint savepoint) throws SQLException
	{
		ensureOpen();
		physicalConnection.releaseSavepoint(savepoint);
	}

	@Override
	public void rollback() throws SQLException
	{
		ensureOpen();
		physicalConnection.rollback();
	}

	@Override
	public void rollback(final Savepoint savepoint) throws SQLException
	{
		ensureOpen();
		physicalConnection.rollback(savepoint);
	}

	@Override
	public void setAutoCommit(final boolean autoCommit) throws SQLException
	{
		ensureOpen();
		physicalConnection.setAutoCommit(autoCommit);
	}

	@Override
	public void setCatalog(final String catalog) throws SQLException
	{
		ensureOpen();
		physicalConnection.setCatalog(catalog);
	}

	@Override
	public void setHoldability(final int holdability) throws SQLException
	{
		ensureOpen();
		physicalConnection.setHoldability(holdability);
	}

	@Override
	public void setReadOnly(final boolean readOnly) throws SQLException
	{
		ensureOpen();
		physicalConnection.setReadOnly(readOnly);
	}

	@Override
	public Savepoint setSavepoint() throws SQLException
	{
		ensureOpen();
		return physicalConnection.setSavepoint();
	}

	@Override
	public Savepoint setSavepoint(final String name) throws SQLException
	{
		ensureOpen();
		return physicalConnection.setSavepoint(name);
	}

	@Override
	public void setTransactionIsolation(final int level) throws SQLException
	{
		ensureOpen();
		physicalConnection.setTransactionIsolation(level);
	}

	@Override
	public void setTypeMap(final Map<String, Class<?>> map) throws SQLException
	{
		ensureOpen();
		physicalConnection.setTypeMap(map);
	}

	/**
	 * Answers false here; Trace overrides it to answer true.
	 */
	public boolean isTracing()
	{
		return false;
	}

	/**
	 * Lease-debugging variant. openConnection captures the stack that opened the lease and starts
	 * an empty list of prepared SQL, and each overriding prepare method appends its SQL with one
	 * stack frame to queryTracker. revoke and finalize then log both.
	 */
	public static final class Trace extends PoolableConnection
	{
		/**
		 * Text of the stack captured by the last openConnection; it is null until the first open,
		 * so toString prints "null" before then.
		 */
		private String lastStackTrace = null;

		/**
		 * Cleared on each openConnection, so it holds only SQL prepared during the current lease.
		 */
		private final HistTracker queryTracker = new HistTracker();

		Trace(final ConnectionPropertyProvider propertyProvider, final ConnectionLeaseListener eventsListener, final int identifier, final int lotNumber)
		{
			super(propertyProvider, eventsListener, identifier, lotNumber);
		}

		Trace(final ConnectionPropertyProvider propertyProvider, final ConnectionLeaseListener eventsListener, final Connection connection, final int identifier, final int lotNumber)
		{
			super(propertyProvider, eventsListener, connection, identifier, lotNumber);
		}

		/**
		 * @see java.lang.Object#toString()
		 */
		@Override
		public String toString()
		{
			return (super.toString() + System.getProperty("line.separator") + lastStackTrace);
		}

		/**
		 * @see PoolableConnection#prepareStatement(java.lang.String)
		 */
		@Override
		public PreparedStatement prepareStatement(final String sql) throws SQLException
		{
			// The SQL is recorded only after super succeeds, so a prepare that fails leaves no
			// entry.
			final PreparedStatement ps = super.prepareStatement(sql);
			// Index 0 is the top of the stack and the last element is the bottom, so length - 3
			// picks the third frame from the bottom of the thread's stack; with 12 frames that is
			// index 9.
			final StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
			queryTracker.addTrace(sql, stackTrace[stackTrace.length - 3]);
			return ps;
		}

		/**
		 * @see PoolableConnection#prepareCall(java.lang.String, int, int)
		 */
		@Override
		public CallableStatement prepareCall(final String sql, final int resultSetType, final int resultSetConcurrency) throws SQLException
		{
			final CallableStatement cs = super.prepareCall(sql, resultSetType, resultSetConcurrency);
			final StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
			queryTracker.addTrace(sql, stackTrace[stackTrace.length - 3]);
			return cs;
		}

		/**
		 * @see PoolableConnection#prepareCall(java.lang.String, int, int, int)
		 */
		@Override
		public CallableStatement prepareCall(final String sql, final int resultSetType, final int resultSetConcurrency, final int holdability) throws SQLException
		{
			final CallableStatement cs = super.prepareCall(sql, resultSetType, resultSetConcurrency, holdability);
			final StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
			queryTracker.addTrace(sql, stackTrace[stackTrace.length - 3]);
			return cs;
		}

		/**
		 * The createStatement variants are not overridden, so SQL run through plain statements
		 * never reaches queryTracker.
		 */
		@Override
		public CallableStatement prepareCall(final String sql) throws SQLException
		{
			final CallableStatement cs = super.prepareCall(sql);
			final StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
			queryTracker.addTrace(sql, stackTrace[stackTrace.length - 3]);
			return cs;
		}

		/**
		 * @see PoolableConnection#prepareStatement(java.lang.String, int, int, int)
		 */
		@Override
		public PreparedStatement prepareStatement(final String sql, final int resultSetType, final int resultSetConcurrency, final int holdability) throws SQLException
		{
			final PreparedStatement ps = super.prepareStatement(sql, resultSetType, resultSetConcurrency, holdability);
			final StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
			queryTracker.addTrace(sql, stackTrace[stackTrace.length - 3]);
			return ps;
		}

		/**
		 * @see PoolableConnection#prepareStatement(java.lang.String, int, int)
		 */
		@Override
		public PreparedStatement prepareStatement(final String sql, final int resultSetType, final int resultSetConcurrency) throws SQLException
		{
			final PreparedStatement ps = super.prepareStatement(sql, resultSetType, resultSetConcurrency);
			final StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
			queryTracker.addTrace(sql, stackTrace[stackTrace.length - 3]);
			return ps;
		}

		@Override
		public PreparedStatement prepareStatement(final String sql, final int holdability) throws SQLException
		{
			final PreparedStatement ps = super.prepareStatement(sql, holdability);
			final StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
			queryTracker.addTrace(sql, stackTrace[stackTrace.length - 3]);
			return ps;
		}

		/**
		 * @see PoolableConnection#prepareStatement(java.lang.String, int[])
		 */
		@Override
		public PreparedStatement prepareStatement(final String sql, final int[] columnIndexes) throws SQLException
		{
			final PreparedStatement ps = super.prepareStatement(sql, columnIndexes);
			final StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
			queryTracker.addTrace(sql, stackTrace[stackTrace.length - 3]);
			return ps;
		}

		/**
		 * @see PoolableConnection#prepareStatement(java.lang.String, java.lang.String[])
		 */
		@Override
		public PreparedStatement prepareStatement(final String sql, final String[] columnNames) throws SQLException
		{
			final PreparedStatement ps = super.prepareStatement(sql, columnNames);
			final StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
			queryTracker.addTrace(sql, stackTrace[stackTrace.length - 3]);
			return ps;
		}

		/**
		 * @see java.lang.Object#finalize()
		 */
		@Override
		protected void finalize() throws Throwable
		{
			// Runs when the garbage collector finalizes an instance whose physical link is still
			// open. It logs where the lease was opened and the SQL that lease prepared, then
			// continues with the inherited finalization.
			if (super.isPhysicalOpen())
			{
				LogMgrRegistry.getLogger2(Trace.class).error("Failed to close a connection leased at " + System.getProperty("line.separator") + lastStackTrace);
				final StringWriter writer = new StringWriter();
				new PrintWriter(writer).printf("Query Stack when connection leaked %n%s", queryTracker.dumpTraces());
				LogMgrRegistry.getLogger2(Trace.class).error(writer.toString());
			}
			super.finalize();
		}

		/**
		 * @see PoolableConnection#revoke()
		 */
		@Override
		public void revoke() throws SQLException
		{
			// Logs only after super.revoke succeeds; when the link was already gone, the
			// SQLException from super skips the logging.
			super.revoke();
			final StringWriter writer = new StringWriter();
			new PrintWriter(writer).printf("Query Stack when revoked %n %s", queryTracker.dumpTraces());
			LogMgrRegistry.getLogger2(Trace.class).error(writer.toString());
			LogMgrRegistry.getLogger2(Trace.class).error("Revoked connection leased at " + System.getProperty("line.separator") + lastStackTrace);
		}

		/**
		 * @see PoolableConnection#isTracing()
		 */
		@Override
		public boolean isTracing()
		{
			return true;
		}

		/**
		 * @see PoolableConnection#openConnection()
		 */
		@Override
		PConnection openConnection() throws SQLException
		{
			// If super.openConnection throws, the previous lease's query history and stack stay
			// untouched. On success the history restarts and the current stack is stored as text,
			// captured through an Exception that is built but never thrown.
			final PConnection connection = super.openConnection();
			queryTracker.clearTraces();
			StringWriter sw = null;
			PrintWriter pw = null;
			try
			{
				final Exception e = new Exception();
				e.fillInStackTrace();
				sw = new StringWriter();
				pw = new PrintWriter(sw);
				e.printStackTrace(pw);
				pw.flush();
				lastStackTrace = sw.toString();
			}
			finally
			{
				// Closing the PrintWriter also closes the StringWriter, whose text has already
				// been copied into lastStackTrace.
				IOCloserUtils.close(pw);
			}
			return connection;
		}

	}

	/**
	 * Like the methods above, these calls pass through ensureOpen before delegating.
	 */
	@Override
	public Array createArrayOf(final String typeName, final Object[] elements) throws SQLException
	{
		ensureOpen();
		return physicalConnection.createArrayOf(typeName, elements);
	}

	@Override
	public Blob createBlob() throws SQLException
	{
		ensureOpen();
		return physicalConnection.createBlob();
	}

	@Override
	public Clob createClob() throws SQLException
	{
		ensureOpen();
		return physicalConnection.createClob();
	}

	@Override
	public NClob createNClob() throws SQLException
	{
		ensureOpen();
		return physicalConnection.createNClob();
	}

	@Override
	public SQLXML createSQLXML() throws SQLException
	{
		ensureOpen();
		return physicalConnection.createSQLXML();
	}

	@Override
	public Struct createStruct(final String typeName, final Object[] attributes) throws SQLException
	{
		ensureOpen();
		return physicalConnection.createStruct(typeName, attributes);
	}

	@Override
	public Properties getClientInfo() throws SQLException
	{
		ensureOpen();
		return physicalConnection.getClientInfo();
	}

	@Override
	public String getClientInfo(final String name) throws SQLException
	{
		ensureOpen();
		return physicalConnection.getClientInfo(name);
	}

	@Override
	public boolean isValid(final int timeout) throws SQLException
	{
		ensureOpen();
		return physicalConnection.isValid(timeout);
	}

	@Override
	public void setClientInfo(final Properties properties) throws SQLClientInfoException
	{
		try
		{
			// The ensureOpen failure is rewrapped with its message, SQL state and cause, and with
			// no map of failed properties.
			ensureOpen();
		}
		catch (final SQLException e)
		{
			// Only SQLClientInfoException may be thrown from here
			throw new SQLClientInfoException(e.getMessage(), e.getSQLState(), null, e);
		}
		physicalConnection.setClientInfo(properties);
	}

	@Override
	public void setClientInfo(final String name, final String value) throws SQLClientInfoException
	{
		try
		{
			ensureOpen();
		}
		catch (final SQLException e)
		{
			// Only SQLClientInfoException may be thrown from here
			throw new SQLClientInfoException(e.getMessage(), e.getSQLState(), null, e);
		}
		physicalConnection.setClientInfo(name, value);
	}

	@Override
	public boolean isWrapperFor(final Class<?> iface) throws SQLException
	{
		ensureOpen();
		return physicalConnection.isWrapperFor(iface);
	}

	@Override
	public <T> T unwrap(final Class<T> iface) throws SQLException
	{
		ensureOpen();
		return physicalConnection.unwrap(iface);
	}

	// JDBC 4.1 methods, passed on to the physical connection.
	public void setSchema(String schema) throws SQLException
	{
		physicalConnection.setSchema(schema);
	}

	public String getSchema() throws SQLException
	{
		return physicalConnection.getSchema();
	}

	public void abort(java.util.concurrent.Executor executor) throws SQLException
	{
		physicalConnection.abort(executor);
	}

	public void setNetworkTimeout(java.util.concurrent.Executor executor, int milliseconds) throws SQLException
	{
		physicalConnection.setNetworkTimeout(executor, milliseconds);
	}

	public int getNetworkTimeout() throws SQLException
	{
		return physicalConnection.getNetworkTimeout();
	}
}
