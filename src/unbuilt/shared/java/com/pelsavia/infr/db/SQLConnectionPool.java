/*
 * Pools JDBC connections for one configured database, handing PConnection objects out through
 * getConnection and taking PoolableConnection wrappers back through recycle. Two sets guarded by
 * m_lock hold idle and leased wrappers. leaseConnection creates wrappers on demand up to
 * m_maxConnection and waits on m_lock when the pool is full, while recycle and lease revocation
 * wake waiters. init reads the driver, ids and task intervals supplied through the setters, so
 * those setters are called first; it then schedules a resize task and a maintenance task that
 * rewraps idle wrappers, revokes over-long leases and runs a date query as a health check. reinit
 * starts a new lot so that older wrappers are released when returned, and terminate clears the
 * state and marks the pool inactive.
 */
package com.pelsavia.infr.db;

import com.pelsavia.PhoenixException;
import com.pelsavia.common.exceptions.InvalidDatabaseVendorException;
import com.pelsavia.common.exceptions.LeaseRequestDenied;
import com.pelsavia.common.exceptions.LeaseRequestWaitTimeoutException;
import com.pelsavia.common.exceptions.ServerDateFetchException;
import com.pelsavia.infr.log.LogFactory;
import com.pelsavia.infr.threadpool.Executable;
import com.pelsavia.infr.threadpool.ThreadPool;

import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.sql.DataSource;

/**
 * A simple SQL (JDBC driver) connection pool class. It offers key management capabilities of the database connection
 * pool, including re-sizing, revocation of expired leases, and re-initialization. This class maintains tracking of
 * idle and leased database connections through data structures. Debugging is also supported by emitting a stack-trace
 * of all threads on Connection attempts that time out.<br>
 */
public class SQLConnectionPool
    implements CBODataSource, InspectableDataSource, ConnectionLeaseListener, ConnectionPropertyProvider, OptimalRefreshDataSource, DataSource
{
    /**
     * Wrappers ready to lease, guarded by m_lock; reset sets this to null during terminate.
     */
    private Set<PoolableConnection>       m_idleConnections;
    /**
     * Wrappers currently handed out; leaseConnection moves a wrapper here from the idle set and
     * recycle moves it back, both under m_lock.
     */
    private Set<PoolableConnection>       m_leasedConnections;
    /**
     * Also the monitor that leasing threads wait on and that recycle, failed leases and revocation
     * notify.
     */
    private final Object                  m_lock;    // lock to control access to the set arrays

    /**
     * Highest leased count seen since resizePool last reset it; leaseConnection raises it,
     * resizePool trims idle wrappers down to it, and validateConnections uses it to gauge load.
     */
    private int m_maxUsedConnections;
    /**
     * reinit increments it; recycle releases any returned wrapper whose d() value differs from it
     * instead of pooling it.
     */
    private int m_lotNumber;                         // lot of connections from same pool

    // Properties of the connection:
    private String  m_url;                           // JDBC URL of the database
    /**
     * fetchServerDate picks its query for 0 and 1, and any value outside 0 to 2 is rejected there;
     * reset sets -1.
     */
    private int     m_dbType;                        // database type (oracle, sql server...)
    private String  m_encoding;                      // database encoding
    private String  m_authenticationMode;
    private String  m_databaseName;                  // display name of database
    private int     m_groupId;
    private String  m_databaseId;
    private String  m_userName;                      // user name for the database
    private String  m_driver;                        // full class name of the JDBC driver
    private boolean m_cboEnabled;                    // whether CBO optimization has been enabled
    private boolean m_logMatchingSQL;                // whether sql statement matching should be logged
    /**
     * setIsolationLevel stores one of two java.sql.Connection constants; reset sets -1.
     */
    private int     m_isolationLevel;                // 1 is for TRANSACTION_READ_UNCOMMITTED
    private String  m_tableOwner;
    private String  m_poolId;

    // Pool tuning parameters:
    private int     m_connectionPoolResizeRate;
    /**
     * Interval handed to ThreadPool.schedule for the maintenance task, used for its first run and
     * by its delay().
     */
    private int     m_maintenanceFrequency;
    /**
     * When false, renew returns false without checking any limits.
     */
    private boolean m_renewableLeases;
    /**
     * Minimum number of unleased slots (cap minus leased count) that must remain for renew to
     * grant a renewal.
     */
    private int     m_renewableLeasesFreeLimit;
    /**
     * Compared against elapsed System.currentTimeMillis time in leaseConnection and passed to
     * Object.wait, so it is in milliseconds; getLoginTimeout also reports it.
     */
    private int     m_leaseRequestWaitTimeout;
    /**
     * Cap on idle plus leased wrappers; leaseConnection stops creating wrappers at this total and
     * reduceIdleConnections trims idle ones above it.
     */
    private int     m_maxConnection;
    /**
     * Leases whose getLeaseDuration exceeds this value are revoked by the maintenance task.
     */
    private int     m_maxLeaseDuration;
    private int     m_fetchSize;

    private Map<String, String> m_sessionSettings;  // session settings to be configured  for this database instance
    private String  m_password;                     // user password for database
    private String  m_schema;                       // PMDB or MMDB
    /**
     * Chooses traced wrappers in createConnection and rewrap, and turns on caller logging and the
     * all-thread stack dump after a lease timeout.
     */
    private boolean m_traceSql;
    /**
     * Created in init; leaseConnection, recycle and revokeConnection update its counters and
     * reinit resets them.
     */
    private SQLPerfMonitor m_perfMonitor;
    /**
     * init sets it true; both scheduled tasks stop rescheduling once it is false, and recycle
     * releases returned connections while it is false.
     */
    private boolean   m_active;                       // false once the pool has been terminated
    private boolean   m_optimalRefresh;

    /**
     * Advanced for every wrapper leaseConnection creates; neither reset nor reinit touches it, so
     * ids keep growing across lots.
     */
    private int m_nextConnectionIdentifier = 1;       // identifier for the next created connection

    /**
     * Configuration text that setIsolationLevel maps to Connection.TRANSACTION_READ_UNCOMMITTED;
     * any other text gives read-committed.
     */
    public static final String TRANSACTION_READ_UNCOMMITTED = "TRANSACTION_READ_UNCOMMITTED";

    /**
     * Initialize an empty connection pool.
     */
    public SQLConnectionPool()
    {
        // Only the sets and the lock are created here; settings come from the setters and the
        // monitor and tasks from init.
        m_idleConnections    = new HashSet<PoolableConnection>();
        m_leasedConnections  = new HashSet<PoolableConnection>();
        m_lock               = new Object();
    }

    /**
     * Builds a new wrapper tagged with the current lot number, choosing PoolableConnection.Trace
     * when getTraceSql is true.
     */
    private PoolableConnection createConnection(final int connectionId) {
        if (getTraceSql()) {
            return new PoolableConnection.Trace(this, this,
                    connectionId, m_lotNumber);
        } else {
            return new PoolableConnection(this, this, connectionId, m_lotNumber);
        }
    }

    /**
     * Returns a wrapper whose tracing matches the current setting, copying b(), c() and d() into a
     * new object when it does not; with tracing just turned on, a plain wrapper comes back as a
     * Trace wrapper, while a matching one is returned unchanged. A new object may be returned, so
     * callers store the result, as recycle and rewrapIdleConnections do.
     */
    private PoolableConnection rewrap(final PoolableConnection connection) {
        if (getTraceSql() && !connection.isTracing()) {
            return new PoolableConnection.Trace(this, this,
                    connection.b(), connection.c(), connection.d());
        } else if (!getTraceSql() && connection.isTracing()) {
            return new PoolableConnection(this, this,
                    connection.b(), connection.c(), connection.d());
        }
        return connection;
    }

    /**
     * Zeroes or nulls the tuning values, identifiers and both connection sets under m_lock;
     * terminate calls it while already holding the lock, which works because Java monitors are
     * reentrant.
     */
    private void reset() {
        synchronized (m_lock) {
            m_renewableLeasesFreeLimit = 0;
            m_leaseRequestWaitTimeout  = 0;
            m_maxConnection            = 0;
            m_maxLeaseDuration         = 0;
            m_fetchSize                = 0;
            m_maintenanceFrequency     = 0;
            m_groupId                  = 0;
            m_lotNumber                = 0;
            m_maxUsedConnections       = 0;

            m_url                = null;
            m_databaseId         = null;
            m_authenticationMode = null;
            m_databaseName       = null;
            m_poolId             = null;
            m_schema             = null;
            m_tableOwner         = null;
            m_encoding           = null;
            m_userName           = null;
            m_driver             = null;
            m_sessionSettings    = null;
            m_perfMonitor        = null;

            m_isolationLevel = -1;
            m_dbType         = -1;

            m_logMatchingSQL    = false;
            m_cboEnabled        = false;
            m_renewableLeases   = false;
            m_traceSql          = false;

            m_active = false;

            // With this set null, the SQLException path in leaseConnection checks for null before
            // removing a failed lease.
            m_leasedConnections = null;
            m_idleConnections   = null;
        }
    }

    /**
     * Marks the pool inactive, takes the idle set and identifiers under the lock, clears state
     * with reset, then releases the idle wrappers outside the lock. A second call returns at once
     * because m_active is already false.
     */
    public void terminate() {
        if (!m_active) {
            return;
        }

        m_active = false; // no new leases could be made
        /*
            Physically release all idle connections. The physical connections are closed on
           this thread. Any remaining threads which have connections in their possession will
           not be affected; when these connections are returned, they will be disposed.
        */
        Set idle = null;
        String poolId;
        String databaseName;
        synchronized (m_lock) {
            // The idle set reference is captured before reset nulls the field, so it can still be
            // released after the lock is dropped.
            idle = m_idleConnections;
            // Pool id and name are copied here because reset nulls them before the final log line.
            poolId = m_poolId;
            databaseName = m_databaseName;
            reset();
        }
        // Releasing happens outside m_lock, so closing physical connections does not hold up other
        // threads waiting on the lock.
        int releasedCount  = releaseConnections(idle);
        LogFactory.getLogger(SQLConnectionPool.class).info("Connection pool " + poolId + " on database " + databaseName + " was terminated. " + releasedCount + " connections were released");
    }

    /**
     * Loads the driver first so a missing class throws before the pool becomes active or any task
     * is scheduled; each task uses its interval both for the first run and from delay().
     */
    public void init(ThreadPool pool) throws PhoenixException {
        loadDriver();
        m_perfMonitor = SQLPerfMonitor.a(m_databaseId, m_poolId);
        m_active = true;

        // Resize task: resizePool and then reduceIdleConnections run in one lock hold, so the cap
        // trim sees the set already shrunk toward peak usage.
        pool.schedule(new Executable() {
            public long delay() {
                return m_connectionPoolResizeRate;
            }

            public void execute() {
                // obtain lock and perform pool tuning operations
                synchronized (m_lock) {
                    resizePool();
                    reduceIdleConnections();
                }
            }

            // Keeps rescheduling until terminate or reset clears m_active.
            public boolean reschedule() {
                return m_active;
            }
        }, m_connectionPoolResizeRate);

        pool.schedule(new Executable() {
            public long delay() {
                return m_maintenanceFrequency;
            }

            // Maintenance task: each step takes m_lock on its own, so other threads can lease
            // between the steps.
            public void execute() {
                rewrapIdleConnections();
                revokeExpiredConnections();
                validateConnections();
            }

            public boolean reschedule() {
                return m_active;
            }
        }, m_maintenanceFrequency);
    }


    /**
     * Attempt to renew a connection lease. Returns false if leases are not renewable. Otherwise the lease is renewed
     * unless fewer connections than the configured free limit remain available.
     */
    public boolean renew(PoolableConnection connection) throws LeaseRequestDenied
    {
        if (m_renewableLeases) {
            int availableLimit;

            synchronized (m_lock) {
                // Free slots are counted against the cap, not the idle set; with a cap of 20 and
                // 17 leased, 3 remain, which a free limit of 5 denies and a limit of 3 grants.
                availableLimit = m_maxConnection - m_leasedConnections.size();
            }

            if (availableLimit < m_renewableLeasesFreeLimit) {
                throw new LeaseRequestDenied(
                    "Avaliable limit of " + availableLimit + " less than configured free limit "
                            + m_renewableLeasesFreeLimit);
            } else {
                return true;
            }
        }

        return false;
    }

    /**
     * Starts a new lot: wrappers still leased carry the old lot number, so recycle releases them
     * on return, while the old idle wrappers are released here outside the lock.
     */
    public void reinit()
    {
        Set old = null;
        synchronized (m_lock) {
            old = m_idleConnections;
            ++m_lotNumber;   // establish new lot of connections
            m_idleConnections = new HashSet<PoolableConnection>();
            m_leasedConnections = new HashSet<PoolableConnection>();
            // Peak usage restarts from zero for the new lot, so the next resizePool run is not
            // based on the discarded lot.
            m_maxUsedConnections = 0;
        }

        int releasedCount = releaseConnections(old);
        LogFactory.getLogger(SQLConnectionPool.class).debug("Reinitializing connection pool " + m_poolId + " on database " + m_databaseName + ". Current lot is " + m_lotNumber + " Number of connections released " + releasedCount);
        m_perfMonitor.resetAllCounters();
    }

    /**
     * Counts wrappers for which both h() and i() return true; the short-circuit && calls i() only
     * when h() is true. The set is read without m_lock, so callers pass one they have already
     * detached from the pool fields.
     */
    private int releaseConnections(final Set<PoolableConnection> connections) {
        int releasedCount = 0;

        for (Iterator it = connections.iterator(); it.hasNext(); ) {
            PoolableConnection connection = (PoolableConnection)it.next();
            if (connection.h() && connection.i()) {
                releasedCount++;
            }
        }
        return releasedCount;
    }

    /**
     * Takes any idle wrapper, creating new wrappers while the total is under the cap and otherwise
     * waiting on m_lock, until one is idle or the wait timeout has elapsed; the physical
     * connection is then obtained by calling g() outside the lock.
     */
    private PConnection leaseConnection() throws PhoenixException {
        final long requestStartTime = System.currentTimeMillis();
        int waitDuration = 0;
        PoolableConnection result = null;
        PConnection physicalConnection = null;

        synchronized (m_lock) {
            // Both conditions are re-checked after each wait or creation; with a 5000 ms timeout,
            // a thread woken after 1200 ms with nothing idle loops again, and once 5000 ms have
            // elapsed it leaves with the set still empty. A timeout of 0 skips the loop, so the
            // lease then succeeds only if a wrapper is already idle.
            while (m_idleConnections.isEmpty() && waitDuration < m_leaseRequestWaitTimeout) {
                // Each wait may last a full timeout, so a thread that has already waited 4999 ms
                // of a 5000 ms timeout can wait up to about 5000 ms more.
                if (m_idleConnections.size() + m_leasedConnections.size() >= m_maxConnection) {
                    try {
                        // The b() counter stays raised for the duration of the wait and is lowered
                        // in finally, also when the wait is interrupted.
                        m_perfMonitor.b().incrementCounter();
                        m_lock.wait(m_leaseRequestWaitTimeout);
                    }
                    catch (InterruptedException e) {
                        // An interrupt becomes a PhoenixException naming the database, thrown
                        // while the lock is still held and released on exit.
                        PhoenixException p = new PhoenixException(e.getMessage() + ": on database " + m_databaseName, e);
                        LogFactory.getLogger(SQLConnectionPool.class).info("DBConnectionPool InterruptedException", p);
                        throw p;
                    }
                    finally {
                        m_perfMonitor.b().decrementCounter();
                    }
                } else {
                    // Under the cap a new wrapper goes into the idle set, which ends the loop; the
                    // identifier counter is advanced under m_lock, so ids are unique within the
                    // pool.
                    m_idleConnections.add(createConnection(m_nextConnectionIdentifier++));
                }

                // Elapsed milliseconds since the request began, cast to int.
                waitDuration = (int)(System.currentTimeMillis() - requestStartTime);
            }

            // Reached when time ran out with nothing idle, or when the timeout is zero or negative
            // and the set was already empty.
            if (m_idleConnections.isEmpty()) {
                m_perfMonitor.getLeaseRequestDeniedCounter().incrementCounter();
                LeaseRequestWaitTimeoutException e = new LeaseRequestWaitTimeoutException(
                        "Lease request timeout while waiting for a connection to become available. Database  " + m_databaseName);
                e.fillInStackTrace();
                LogFactory.getLogger(SQLConnectionPool.class).error(e.getMessage(), e);
                // Lease failed: Iterate through stack traces of all threads,
                // logging to report where connection leases are held.
                if (getTraceSql()) {
                    StringBuilder info = new StringBuilder(128);
                    Map traces = Thread.getAllStackTraces();
                    String sep = System.getProperty("line.separator");

                    info.append("********* ERROR: ATTEMPTING TO LEASE *********").append(sep);
                    for (Iterator it = traces.entrySet().iterator(); it.hasNext();) {
                        Map.Entry ent = (Map.Entry)it.next();
                        info.append(((Thread)ent.getKey()).getName()).append(sep);
                        StackTraceElement[] elems = (StackTraceElement[])ent.getValue();
                        for (int ii=0; ii < elems.length; ++ii) {
                            info.append("\t").append(elems[ii].toString()).append(sep);
                        }
                        info.append(sep);
                    }
                    LogFactory.getLogger(SQLConnectionPool.class).error(info.toString());
                }
                // End tracing of connections.
                throw e;
            }

            m_perfMonitor.getLeaseRequestSucceededCounter().incrementCounter();
            // HashSet order is unspecified, so any idle wrapper may be chosen.
            Iterator it = m_idleConnections.iterator();
            if (it.hasNext()) {            // expected to succeed always (if m_idleConnections not empty)
                result = (PoolableConnection)it.next();
                // The peak is taken from the leased count before this lease is added; with 4
                // already leased, taking a fifth records 4.
                if (m_leasedConnections.size() > m_maxUsedConnections) {
                    m_maxUsedConnections = m_leasedConnections.size();
                }
                it.remove();
                m_leasedConnections.add(result);
            } else {
                throw new LeaseRequestWaitTimeoutException(
                    "Lease request timeout while waiting for a connection to become available. Database  " + m_databaseName);
            }
            // Release the lock before initializing the connection, which may take a while.
        }

        // The physical connection is obtained outside the lock; if this fails, the wrapper is
        // removed from the leased set and one waiter is woken.
        try {
            physicalConnection = result.g();
            m_perfMonitor.i().incrementCounter();
            // Counters are updated only after g() succeeds; c() is adjusted by the whole request
            // time in milliseconds, including any wait.
            int duration = (int)(System.currentTimeMillis() - requestStartTime);
            m_perfMonitor.c().adjustCounter(duration);
            m_perfMonitor.g().incrementCounter();
            return physicalConnection;
        }
        catch (SQLException e) {
            synchronized (m_lock) {
                // The null check covers a pool terminated while g() was running, since reset nulls
                // the set.
                if (m_leasedConnections != null) {
                    m_leasedConnections.remove(result);
                    // Removing the failed lease frees one slot under the cap, so a single waiter
                    // is woken to create a replacement.
                    m_lock.notify();
                }
            }
            LogFactory.getLogger(SQLConnectionPool.class).error("Establish connection error.", e);
            throw new PhoenixException("Establish connection error.", e);
        }
    }

    /**
     * Returns a connection to the pool so that it can be reused. Connections from an older lot, or returned after the
     * pool has become inactive, are physically released instead. Returning a connection wakes up one thread waiting
     * for a lease.
     */
    public void recycle(final PoolableConnection connection) {
        // The lot check comes before the active check, so an old-lot wrapper has i() called and is
        // dropped without touching the sets or the perf counter, even on an active pool.
        if (connection.d() != getLotNumber()) {
            connection.i();
            LogFactory.getLogger(SQLConnectionPool.class).debug(
                    "Released physical database connection since lot numbers are not equals. Connection lot number " +
                    connection.d() + " pool lot number " + getLotNumber() + " Database " + m_databaseName + " Pool " + m_poolId);
        } else if (isActive()) {
            m_perfMonitor.i().decrementCounter();

            synchronized (m_lock) {
                m_leasedConnections.remove(connection);
                // The idle set receives the rewrapped object, which differs from the returned one
                // when tracing changed since the lease.
                m_idleConnections.add(rewrap(connection));
                m_lock.notify();// wake up waiting thread (if any) -- only one connection returned
            }
        } else {
            connection.i();
            LogFactory.getLogger(SQLConnectionPool.class).warn("Released physical database connection due to inactive pool. Database " + m_databaseName + " Pool " + m_poolId);
        }
    }

    // Revoke the supplied lease.
    private void revokeConnection(PoolableConnection lease)
    {
        // Calls revoke on a lease already taken out of the leased set; the i() counter is lowered
        // in finally whether revoke succeeds or throws, and a failure is only logged.
        try {
            lease.revoke();     // unsolicited revocation of lease
        } catch (SQLException e) {
            // Revocation should never fail. In the event that it does,
            // log the failure and return.
            LogFactory.getLogger(SQLConnectionPool.class).warn("Revoking of connection failed, a new connection is being created to replace the one revoked",e);
            return;
        }  finally{
            m_perfMonitor.i().decrementCounter();
        }
    }

    /**
     * Package-visible, unsynchronized read of the current lot; recycle compares each returned
     * wrapper's d() value with it.
     */
    int getLotNumber()
    {
        return m_lotNumber;
    }

    /**
     * Load the configured JDBC driver through class loading reflection mechanism.
     */
    private void loadDriver() throws PhoenixException {
        // Class.forName loads and initializes the named class, running its static initializer; a
        // missing class is logged and rethrown as PhoenixException.
        try {
            Class.forName(m_driver);
        }
        catch (ClassNotFoundException e) {
            LogFactory.getLogger(SQLConnectionPool.class).error("Unable to load database driver " + m_driver + " for database " + m_databaseName, e);
            throw new PhoenixException(e.getMessage(), e);
        }
    }



    /**
     * String configuration parameter validation method.
     *
     * @param elementName element in this config file we're working on
     * @param value text value of element
     * @return always true
     */
    public boolean validate(String elementName, String value) throws PhoenixException
    {
        boolean result = true;

        // Rejects only empty text; a null value throws NullPointerException from value.length()
        // instead, and every setter that calls this assigns its field only after it returns.
        if (value.length() < 1) {
            PhoenixException p = new PhoenixException(
                "Invalid configuration. Invalid value (empty) found for property: " + elementName);
            LogFactory.getLogger(SQLConnectionPool.class).error("Invalid configuration. Invalid value (empty) found for property: " + elementName, p);
            throw p;
        }

        return result;
    }

    /**
     * Re-wraps all idle connections so that they match the current SQL tracing setting. <br>
     */
    private void rewrapIdleConnections()
    {
        // Iterates the old set while filling a new one, so wrappers can be swapped without
        // modifying the set being iterated; the field then refers only to the new set.
        synchronized (m_lock) {
            if (m_idleConnections.size() > 0) {
                Iterator it = m_idleConnections.iterator();
                m_idleConnections = new HashSet<PoolableConnection>();
                while (it.hasNext()) {
                    m_idleConnections.add(rewrap((PoolableConnection)it.next()));
                }
            }
        }
    }

    /**
     * This method leases a temporary connection and uses it to query the current server datetime as a database health
     * check. The check is skipped when the pool is under heavy load. If the query fails, the pool is reinitialized.
     */
    private void validateConnections() {
        PConnection temp = null;
        boolean validate = false;
        try {
            synchronized (m_lock) {
                // Guard against resource contention: only validate while more than 80%
                // of the maximum connections were unused during the last cycle.
                if (((double) (m_maxConnection - m_maxUsedConnections) / (double) m_maxConnection)
                    > 0.8) {
                    validate = true;
                } else {
                    LogFactory.getLogger(SQLConnectionPool.class).debug(
                    "Connection Pool validation being ignored due to excessive load, for database: " + m_databaseName + " and pool "+ m_poolId + " with threshold " +
                    ((double) (m_maxConnection - m_maxUsedConnections) / m_maxConnection));
                }
            } // end of sync block.

            if (validate) {
                // Attempt to fetch a connection. A failure here clears the pool.
                temp = getConnection();

                // Any lease failure, a wait timeout included, reaches this method as SQLException
                // from getConnection.
                if (temp != null) {
                    fetchServerDate(temp);
                }
            }
        } catch (ServerDateFetchException sdfe ) {
            // Catch date fetch failures; connections will be cleared in reinit().
            LogFactory.getLogger(SQLConnectionPool.class).info("Connections are being cleared due to validation failure for database: " + m_databaseName, sdfe);
            // Date fetch and SQL failures both start a new lot; the remaining exceptions are only
            // logged.
            reinit();
        } catch (SQLException sqlex) {
            LogFactory.getLogger(SQLConnectionPool.class).info("Connections are being cleared due to validation failure for database: " + m_databaseName, sqlex);
            reinit();
        } catch (InvalidDatabaseVendorException e) {
            LogFactory.getLogger(SQLConnectionPool.class).info("Invalid database accessed.", e);
        } catch (LeaseRequestWaitTimeoutException ltoe) {
            LogFactory.getLogger(SQLConnectionPool.class).info(
                    "Connection validation is being bypassed for database : " + m_databaseName, ltoe);
        }  catch (PhoenixException be) {
            LogFactory.getLogger(SQLConnectionPool.class).info("Connection validation is being bypassed for database: " + m_databaseName, be);
        } finally {
            // Runs on every path, including when no connection was leased and temp is still null.
            DBCloserUtils.close(temp);
        }
    }

    /**
     * Given a leased connection, fetch a system date from the database.
     *
     * @param temp the leased Connection used for the date fetch.
     * @return the Date.
     */
    private Date fetchServerDate(PConnection temp) throws PhoenixException
    {
        Statement statement = null;
        ResultSet resultSet = null;

        try {
            statement = temp.createStatement();

            // Types 0 and 1 each use their own date query; any value outside 0 to 2 throws
            // InvalidDatabaseVendorException before a query runs.
            switch (getDBType()) {
                case 0:
                    resultSet = statement.executeQuery("SELECT sysdate AS SERVERDATE FROM dual");
                    break;
                case 1:
                    resultSet = statement.executeQuery("SELECT SERVERDATE = getdate()");
                    break;
                case 2:
                    resultSet = statement.executeQuery("");
                    break;
                default:
                    throw new InvalidDatabaseVendorException(
                        "An attempt to connect to an unsupport vendor was made: " + getDBType());
            }

            // Only the first column of the first row is read; an empty result throws a plain
            // PhoenixException, which validateConnections logs without reinitializing.
            if (resultSet.next()) {
                return resultSet.getDate(1);
            }
            throw new PhoenixException("The Timer Service failed to get the current database time. Local time is used.");
        } catch (SQLException sqlex) {
            // Driver failures are logged with the vendor error code and rethrown as
            // ServerDateFetchException, the type validateConnections answers with reinit.
            LogFactory.getLogger(SQLConnectionPool.class).error("Unable to retrieve server date " + sqlex.getMessage() + ". ERROR_CODE: "+sqlex.getErrorCode(),  sqlex);
            throw new ServerDateFetchException("Unable to fetch date/time from database.", sqlex);
        } finally {
            DBCloserUtils.close(resultSet);
            DBCloserUtils.close(statement);
        }
    }

    /**
     * Cycle through the leased connections and collect those whose leases are expired, removing them from the leased
     * set under the lock. The collected leases are then revoked outside the lock.
     */
    private void revokeExpiredConnections()
    {
        // Expired leases are collected here so they can be revoked after the lock is released.
        Set<PoolableConnection> expiredConnections = new HashSet<PoolableConnection>();
        PoolableConnection lease = null;

        synchronized (m_lock) {
            // Removal goes through the iterator, so the leased set is not changed behind the loop.
            for (Iterator it = m_leasedConnections.iterator(); it.hasNext();) {
                lease = (PoolableConnection)it.next();

                if (lease != null) {
                    int sos = lease.getLeaseDuration();
                    // With m_maxLeaseDuration 60000, a lease reporting 60001 is revoked while one
                    // reporting exactly 60000 stays.
                    if (sos > m_maxLeaseDuration) {
                        it.remove();
                        expiredConnections.add(lease);
                        // Each removal frees a slot below the cap, so every waiter is woken; this
                        // fires once per expired lease.
                        m_lock.notifyAll();  // Signal any waiting threads
                    }
                }
            }
        } // end sync

        // revokeConnection runs after the lock is released, so a slow revoke does not hold up
        // leasing.
        if (expiredConnections.size() > 0) {
            for (Iterator itt = expiredConnections.iterator(); itt.hasNext();) {
                lease = (PoolableConnection)itt.next();
                revokeConnection(lease);
            }
        }
    }

    private void reduceIdleConnections() {
        synchronized (m_lock) {
            // Only idle wrappers are dropped; 18 idle plus 5 leased with a cap of 20 gives 23 - 20
            // = 3 idle wrappers removed.
            int totalConnections = m_idleConnections.size() + m_leasedConnections.size();
        // Trim connections to m_maxConnections as spec'ed in the configuration file.
        if (totalConnections > m_maxConnection) {
            int itrCount = totalConnections - m_maxConnection;

            Iterator it = m_idleConnections.iterator();

            // Connections are only removed from the free list.
                for (int ii=0; ii < itrCount && it.hasNext(); ++ii) {
                    PoolableConnection temp = (PoolableConnection)it.next();
                    // i() is called only for wrappers where h() is true, but every visited wrapper
                    // is removed from the idle set.
                    if (temp.h()) {
                        temp.i();
                    }
                    it.remove(); // remove the connection element
                }
            }
        } // End of idle connections lock.
    }

    /**
     * Shrinks the idle set toward the peak lease count seen since the previous run, then restarts
     * the peak from the current lease count; it runs inside the resize task's lock hold.
     */
    private void resizePool() {
        int leaseCount  = 0;

        synchronized (m_lock) {
            int freeCount   = m_idleConnections.size();

            // If the peak lease count is equal to the freeCount, all connections were used during the last resize interval.
            // Therefore, do not reduce them, as that is not 'resizing'.
            if (m_maxUsedConnections == freeCount) {
                LogFactory.getLogger(SQLConnectionPool.class).debug("Unable to reduce connections, all connection were used during last resize cycle. Pool id " + m_poolId + " database id "+ m_databaseName);
                // This early return skips the peak reset at the end, so the same peak carries into
                // the next cycle.
                return;
            }

            // if no connections
            if (freeCount == 0) {
                LogFactory.getLogger(SQLConnectionPool.class).debug(
                    "Unable to reduce connections, no connections have been allocated. Pool id " + m_poolId + " database id "+ m_databaseName);
                // Also skips the peak reset, leaving the peak for the next cycle.
                return;
            }

            leaseCount      = m_leasedConnections.size();
            // With 10 idle and a peak of 4, 6 wrappers are removed, leaving 4; with a single idle
            // wrapper nothing is removed even if the peak is 0.
            int freeReduceCount = freeCount - m_maxUsedConnections ;

            if (freeReduceCount > 0 && freeCount > 1) {
                Iterator removeItr = m_idleConnections.iterator();

                for (int x=0; x < freeReduceCount && removeItr.hasNext(); ++x) {
                    PoolableConnection c = (PoolableConnection)removeItr.next();
                    if (c.h()) {
                        c.i(); // Remove the physical conn.
                    }
                    removeItr.remove();
                }

                LogFactory.getLogger(SQLConnectionPool.class).debug(
                    "Reduced connections to " + m_maxUsedConnections + " number of connections deallocated " + freeReduceCount + " pool id "+ m_poolId + " database " + m_databaseName);
            }
            // The next cycle's peak starts at the number currently leased rather than zero.
            m_maxUsedConnections = leaseCount;
        } // end pool
    }

    /*
    *******************************************************************************************************
    ******************************************* SQL Package Methods ***************************************
    ********************************************************************************************************
    */
    public PConnection getConnection(String userName, String password) throws SQLException
    {
        // The supplied credentials are ignored and the call behaves exactly like getConnection().
        return getConnection();
    }

    /**
     * Adapts leasing to the DataSource contract: any PhoenixException, wait timeouts included, is
     * rethrown as SQLException with the original as cause.
     */
    public PConnection getConnection() throws SQLException {
        PConnection connection = null;
        try {
            connection = leaseConnection();
            // Caller logging runs only after a successful lease.
            logCallerOfLease();
            return connection;
        } catch (PhoenixException e) {
            SQLException sqlToThrow = new SQLException(e.getMessage());
            sqlToThrow.initCause(e);
            throw sqlToThrow;
        }
    }

    /**
     * Walks the current stack from index 1 and logs the first frame whose class name does not
     * contain this class's name; index 0 is normally Thread.getStackTrace itself.
     */
    private void logCallerOfLease() {
        if (getTraceSql()) {
            StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();

            for(int i = 1; i < stackTrace.length; ++i) {
                StackTraceElement ste = stackTrace[i];

                // A contains test, not equality, so nested and anonymous classes of the pool such
                // as SQLConnectionPool$1 are skipped too.
                if (ste.getClassName().indexOf(SQLConnectionPool.class.getName()) < 0) {
                    LogFactory.getLogger(SQLConnectionPool.class).debug("Connection leased: " +
                        ste.getClassName() + "." + ste.getMethodName() + "[" + ste.getLineNumber() + "]");
                break;
                }
            }
        }
    }

    /**
     * The log writer and the login timeout setter are unsupported and throw
     * UnsupportedOperationException.
     */
    public void setLogWriter(PrintWriter out)
    {
        throw new UnsupportedOperationException("setLogWriter");
    }

    public PrintWriter getLogWriter()
    {
        throw new UnsupportedOperationException("getLogWriter");
    }

    public void setLoginTimeout(int seconds)
    {
        throw new UnsupportedOperationException("setLoginTimeout");
    }

    public int getLoginTimeout()
    {
        // Reports the lease wait timeout in place of a login timeout.
        return m_leaseRequestWaitTimeout;
    }

    /*
    ********************************************************************************************************
    ************************************** Parameter settings from config **********************************
    ********************************************************************************************************
    */

    public void setIsolationLevel(String level)
    {
        // Exact, case-sensitive match on the constant name; null or any other text gives
        // TRANSACTION_READ_COMMITTED.
        if (TRANSACTION_READ_UNCOMMITTED.equals(level)) {
           m_isolationLevel = Connection.TRANSACTION_READ_UNCOMMITTED;
        } else {
           m_isolationLevel = Connection.TRANSACTION_READ_COMMITTED;
        }
    }

    public int getIsolationLevel()
    {
        return m_isolationLevel;
    }

    public boolean getOptimalRefresh() {
        return m_optimalRefresh;
    }

    public void setOptimalRefresh(String optimalRefresh) {
        // Boolean.parseBoolean gives true only for "true" in any case; null or any other text
        // gives false, and the same holds for the other boolean setters below.
        m_optimalRefresh = Boolean.parseBoolean(optimalRefresh);
    }
    public void setDatabaseName(String name) throws PhoenixException
    {
        // Empty text throws from validate and leaves the previous name in place.
        validate("Name", name);
        m_databaseName = name;
    }


    public String getDatabaseName() {
        return m_databaseName;
    }

    public void setDatabaseId(String id) throws PhoenixException
    {
        validate("id", id);
        m_databaseId = id;
    }


    public String getDatabaseId() {
        return m_databaseId;
    }

    public void setEncoding(String encoding) throws PhoenixException
    {
        validate("Encoding", encoding);
        m_encoding = encoding;
    }


    public String getEncoding() {
        return m_encoding;
    }


    public int getDBType() {
        return m_dbType;
    }


    public Map<String, String> getSessionSettings() {
        return m_sessionSettings;
    }

    public void setAuthenticationMode(String mode) throws PhoenixException
    {
        validate("Authentication", mode);
        m_authenticationMode = mode;
    }


    public String getAuthenticationMode() {
        return m_authenticationMode;
    }

    public void setDriver(String url) throws PhoenixException
    {
        // The stored value is the class name that init loads through loadDriver.
        validate("URL", url);
        m_driver = url;
    }

    public String getDriver() {
        return m_driver;
    }

    public void setURL(String url) throws PhoenixException
    {
        validate("URL", url);
        m_url = url;
    }

    public String getURL() {
        return m_url;
    }

    public void setType(String dbType)
    {
        // Integer.parseInt throws NumberFormatException on null or non-numeric text; no range is
        // checked here, so an unknown type surfaces later in fetchServerDate.
        m_dbType = Integer.parseInt(dbType);
    }

    public int getType() {
        return m_dbType;
    }

    public void setGroupId(String groupId)
    {
        m_groupId = Integer.parseInt(groupId);
    }

    public int getGroupId() {
        return m_groupId;
    }

    public void setTableOwner(String owner) throws PhoenixException
    {
        validate("TableOwner", owner);
        m_tableOwner = owner;
    }

    public String getTableOwner()
    {
        return m_tableOwner;
    }

    public void setUserName(String userName) throws PhoenixException
    {
        validate("UserName", userName);
        m_userName = userName;
    }

    public String getUserName()
    {
        return m_userName;
    }

    public void setPassword(String password) throws PhoenixException
    {
        validate("Password", password);
        m_password = password;
    }

    public String getPassword()
    {
        return m_password;
    }

    public void setConnectionPoolResizeRate(String rate) throws PhoenixException
    {
        validate("Database.Instance.ConnectionPool.ConnectionPoolResizeRate", rate);
        // validate rejects only empty text; non-numeric text passes it and then fails in parseInt,
        // leaving the previous value.
        m_connectionPoolResizeRate = Integer.parseInt(rate);
    }

    public int getConnectionPoolResizeRate() {
        return m_connectionPoolResizeRate;
    }

    public void setMaintenanceFrequency(String rate) throws PhoenixException
    {
        validate("Database.Instance.ConnectionPool.MaintenanceFrequency", rate);
        m_maintenanceFrequency = Integer.parseInt(rate);
    }

    public int getMaintenanceFrequency() {
        return m_maintenanceFrequency;
    }
    public void setRenewableLeases(String bool) throws PhoenixException
    {
        validate("Database.Instance.ConnectionPool.RenewableLeases", bool);
        // Any non-empty text other than true in some case turns renewals off.
        m_renewableLeases = Boolean.parseBoolean(bool);
    }

    public boolean getRenewableLeases() {
        return m_renewableLeases;
    }

    public void setRenewableLeasesFreeLimit(String freeLimit) throws PhoenixException
    {
        validate("Database.Instance.ConnectionPool.RenewableFreeLimit", freeLimit);
        m_renewableLeasesFreeLimit = Integer.parseInt(freeLimit);
    }

    public int getRenewableLeasesFreeLimit() {
        return m_renewableLeasesFreeLimit;
    }

    public void setLeaseRequestWaitTimeout(String timeout)
    {
        // Parsed without validate, so empty text reaches parseInt and throws
        // NumberFormatException.
        m_leaseRequestWaitTimeout = Integer.parseInt(timeout);
    }

    public int getLeaseRequestWaitTimeout() {
        return m_leaseRequestWaitTimeout;
    }

    public void setMaxConnection(String maxConnection) throws PhoenixException
    {
        validate("Database.Instance.ConnectionPool.MaxConnections", maxConnection);
        // A cap of 0 makes every lease wait because the total always meets the cap, and it also
        // disables validation.
        m_maxConnection =  Integer.parseInt(maxConnection);
    }

    public int getMaxConnection()
    {
        return m_maxConnection;
    }

    public void setMaxLeaseDuration(String leaseDuration) throws PhoenixException
    {
        validate("Database.Instance.ConnectionPool.MaxLeaseDuration", leaseDuration);
        m_maxLeaseDuration = Integer.parseInt(leaseDuration);
    }

    public int getMaxLeaseDuration() {
        return m_maxLeaseDuration;
    }

    public void setFetchSize(String fetchSize) throws PhoenixException
    {
        validate("Database.Instance.ConnectionPool.FetchSize", fetchSize);
        m_fetchSize = Integer.parseInt(fetchSize);
    }

    public int getFetchSize() {
        return m_fetchSize;
    }

    public void setTraceSql(String traceSql) throws PhoenixException
    {
        validate("Database.Instance.ConnectionPool.TraceSQL", traceSql);
        // A change reaches idle wrappers at the next maintenance run and returned ones at recycle,
        // both through rewrap.
        m_traceSql = Boolean.parseBoolean(traceSql);
    }

    public boolean getTraceSql() {
        return m_traceSql;
    }

    public void setSchema(String schema) {
        // Null, empty or any text other than MMDB in some case leaves PMDB.
        m_schema = "PMDB";
        if ("MMDB".equalsIgnoreCase(schema)) {
            m_schema = "MMDB";
        }
    }

    public String getSchema() {
        return m_schema;
    }

    public void setLogMatchingSQL(String logMatchingSQL)
    {
        m_logMatchingSQL = Boolean.parseBoolean(logMatchingSQL);
    }

    public boolean isLogMatchingSQL()
    {
        return m_logMatchingSQL;
    }

    public void setCBOEnabled(String enableCBO) {
        m_cboEnabled = Boolean.parseBoolean(enableCBO);
    }

    public boolean isCBOEnabled() {
        return m_cboEnabled;
    }

    public void setSessionSettings(Map<String, String> sessionSettings) {
        // The caller's map reference is stored and handed back by getSessionSettings.
        m_sessionSettings = sessionSettings;
    }

    public void setPoolId(String id)
    {
        // Not validated, unlike the other identifiers, so it may stay null and then appears as
        // null in log lines.
        m_poolId = id;
    }

    public String getPoolId() {
        return m_poolId;
    }

    public boolean isActive()
    {
        // Read without m_lock; init and terminate also write the flag outside the lock.
        return m_active;
    }

    public boolean isWrapperFor(Class<?> iface) throws SQLException {
        // Wrapper queries are unsupported: both methods throw SQLException for any interface.
        throw new SQLException();
    }

    public <T> T unwrap(Class<T> iface) throws SQLException {
        throw new SQLException();
    }

    public java.util.logging.Logger getParentLogger() throws java.sql.SQLFeatureNotSupportedException
    {
        throw new java.sql.SQLFeatureNotSupportedException("getParentLogger");
    }
}
