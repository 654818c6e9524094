package com.pelsavia.infr.db;

import com.pelsavia.PhoenixException;
import com.pelsavia.common.exceptions.InvalidDatabaseVendorException;
import com.pelsavia.common.exceptions.LeaseRequestDenied;
import com.pelsavia.common.exceptions.LeaseRequestWaitTimeoutException;
import com.pelsavia.common.exceptions.ServerDateFetchException;
import com.pelsavia.infr.log.LogMgrRegistry;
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
 * This class is used as a connection pool.
 */
public class ConnectionPool
   implements CBODataSource, ConnectionLeaseListener,
      ConnectionPropertyProvider, OptimalRefreshDataSource, SchemaProvider,
		DataSource
{
   /**
    * Set of connections that are available.
    **/
   private Set<PoolableConnection> idleConnections = new HashSet<PoolableConnection>();

   /**
    * Set of connections that have been allocated.
    **/
   private Set<PoolableConnection> leasedConnections = new HashSet<PoolableConnection>();

   /**
    * Synchronization lock.
    */
   private final Object lock = new Object();

   /**
    * Monitors peak number connections that were in use during previous
    * resize time period.
    */
   private int peakUsage;

   /**
    * Tracks the number of the connection lot. Each time a re-initialization
    * happens connections older than the current lot number are invalidated.
    */
   private int lotNumber;

   /**
    * Contains connect string used during initial JDBC connection creation.
    */
   private String url;

   /**
    * Contains database type has defined by integer value.
    */
   private int dbType;

   /**
    * Contains database encoding used to store data in the db.
    */
   private String encoding;

   /**
    * Holds the authentication mode.
    */
   private String authentication;

   /**
    * Database name.
    **/
   private String databaseName;

   /**
    * Instance id.
    */
   private int instanceId;

   /**
    * Database id is used for statistic purposes to track database operations.
    */
   private String databaseId;

   /**
    * Username used to connect to the database.
    **/
   private String userName;

   /**
    * Defines driver used to connect to the database.
    */
   private String driverClass;

   /**
    * Flag indicating Cost Based Optimization settings.
    **/
   private boolean cboEnabled;

   /**
    * Flag indicating matching logging behavior.
    **/
   private boolean logMatchingSql;

   /**
    * Connection isolation level indicating read level.
    */
   private int isolationLevel;

   /**
    * Owner of the database objects to be queried.
    */
   private String tableOwner;

   /**
    * Unique string identifying this ConnectionPool.
    */
   private String poolId;

   /**
    * Controls rate at which pool is resized.
    */
   private int resizeRate;

   /**
    * Controls rate at which connection maintenance task is run.
    */
   private int maintenanceFrequency;

   /**
    * Indicates the feature is turned on or off.
    */
   private boolean renewableLeases;

   /**
    * Number of free connections below which renewal is denied.
    */
   private int renewableFreeLimit;

   /**
    * Indicates how long to wait when attempting to obtain connection before
    * throwing an exception. Represented in milliseconds.
    */
   private int waitTimeout;

   /**
    * Indicates maximum number of connections allowed.
    */
   private int maxConnections;

   /**
    * Indicates how long a lease will be maintained before it is revoked.
    */
   private int maxLeaseDuration;
   
   /**
    * Defines fetch size.
    */
   private int fetchSize;

   /**
    * Session settings.
    */
   private Map<String, String> sessionSettings;

    /**
     * Password used to connect to the database.
     */
    private String password;

    /**
     * Schema value.
     */
    private String schema;

    /**
     * Flag indicating SQL tracing.
     */
    private boolean traceSql;

    /**
     * Contains performance counters to monitor ConnectionPool behavior.
     */
    private SQLPerfMonitor perfMonitor;

    /**
     * Indicates if connection pool has been activated.
     */
    private boolean started;

    /**
     * Flag indicating optimal refresh.
     */
    private boolean optimalRefresh;
    
    /**
     * Identifier given to the next connection created.
     * Only modified for synchronized operations.
     */
    private int nextConnectionId;
    
    public ConnectionPool()
    {
	nextConnectionId = 1;
    }

    private PoolableConnection createConnection(int cid)
    {
      if (getTraceSql())
      {
        return new PoolableConnection.Trace(this, this, cid, lotNumber);
      }
      else
      {
        return new PoolableConnection(this, this, cid, lotNumber);
      }
    }

    private PoolableConnection rewrapConnection(PoolableConnection conn)
    {
	// The physical connection, identifier and lot are kept; only the wrapper type changes to
	// follow the current trace setting.
	if ((getTraceSql()) && (!conn.isTracing()))
	{
	    return new PoolableConnection.Trace(this,
		this,
		conn.getPhysicalConnection(),
		conn.getIdentifier(),
		conn.getLotNumber());
	}
	else if ((!getTraceSql()) && (conn.isTracing()))
	{
	    return new PoolableConnection(this, this, conn.getPhysicalConnection(),
		conn.getIdentifier(), conn.getLotNumber());
	}
	else
	{
	    return conn;
	}
    }

    /**
     * Resets connection pool state.
     */
    private void resetState()
    {
	synchronized (lock)
	{
	    renewableFreeLimit = 0;
	    waitTimeout = 0;
	    maxConnections = 0;
	    maxLeaseDuration = 0;
	    fetchSize = 0;
	    maintenanceFrequency = 0;
	    instanceId = 0;
	    lotNumber = 0;
	    peakUsage = 0;
	    url = null;
	    encoding = null;
	    authentication = null;
	    databaseName = null;
	    poolId = null;
	    schema = null;
	    tableOwner = null;
	    driverClass = null;
	    userName = null;
	    databaseId = null;
	    sessionSettings = null;
	    perfMonitor = null;
	    isolationLevel = -1;
	    dbType = SQLConnectionPoolMgr.DBTYPE_UNINITIALIZED;
	    logMatchingSql = false;
	    cboEnabled = false;
	    renewableLeases = false;
	    traceSql = false;
	    started = false;
	    leasedConnections = null;
	    idleConnections = null;
	}
    }

    /**
     * Shuts down the pool and releases its idle connections.
     */
    public void terminate()
    {
	if (started)
	{
	    // Clearing started first stops both background tasks from rescheduling and sends later
	    // recycles to the release path.
	    started = false;
	    Set conns;
	    synchronized (lock)
	    {
		conns = idleConnections;
		// Only idle connections are released here; leased ones are closed when recycled, since
		// started is then false.
		resetState();
	    }

	    int cnt = releaseConnections(conns);

	    LogMgrRegistry.getLogger2(ConnectionPool.class).info("Connection pool " + poolId + " on database "
		+ databaseName + " was terminated. " + cnt
		+ " connections were released");
	}
    }

    /**
     * Activate connection pool, start background tasks.
     *
     * @param tp thread pool used to schedule the background tasks
     */
    public void start(ThreadPool tp) throws PhoenixException
    {
	// Ensure driver can be loaded.
	loadDriver();
	
	perfMonitor = SQLPerfMonitor.getMonitor(databaseId, poolId);
	
	started = true;
	
	tp.schedule(new Executable()
	{
	    public long delay()
	    {
		return resizeRate;
	    }

	    public void execute()
	    {
		// Resize and trim share one lock hold so no lease can change the sets between the two
		// steps.
		synchronized (lock)
		{
		    resizePool();
		    trimExcessConnections();
		}
	    }

	    public boolean reschedule()
	    {
          //If pool is stopped, do not reschedule
		return started;
	    }
	}, resizeRate);
	
	tp.schedule(new Executable()
	{
	    public long delay()
	    {
		return maintenanceFrequency;
	    }

	    public void execute()
	    {
		// Rewrap runs first so trace settings are applied before expired leases are revoked and
		// validation leases a connection.
		rewrapIdleConnections();
		revokeExpiredConnections();
		validateConnections();
	    }

	    public boolean reschedule()
	    {
          //If pool is stopped, do not reschedule
		return started;
	    }
	}, maintenanceFrequency);
    }

    /**
     * Returns true if the connection should be renewed.
     *
     *
     * @return boolean indicating if connection is renewable
     * @throws com.pelsavia.common.exceptions.LeaseRequestDenied if too few connections are free
     */
    public boolean renew(PoolableConnection conn) throws LeaseRequestDenied
    {
	if (renewableLeases)
	{
	    int limit;
	    synchronized (lock)
	    {
		// Free capacity is max minus leased; idle connections count as free, e.g. max 20 with 17
		// leased gives 3.
		limit = maxConnections - leasedConnections.size();
	    }

	    // Renewal is refused when free capacity falls under the configured limit, so long leases
	    // cannot starve new requests.
	    if (limit < renewableFreeLimit)
	    {
		// We've exceeded the minimum amount of free connections, block renewal.
		throw new LeaseRequestDenied("Avaliable limit of " + limit
		    + " less than configured free limit " + renewableFreeLimit);
	    }

	    return true;
	}
	else
	{
	    // With renewable leases off this returns false instead of throwing.
	    return false;
	}
    }

    /**
     * Starts a new lot of connections and releases the existing idle ones.
     */
    public void reinitialize()
    {
	Set conns;
	synchronized (lock)
	{
	    conns = idleConnections;
	    // Bumping the lot number marks every current connection as stale, so leased ones are
	    // closed on recycle instead of being pooled again.
	    lotNumber++;
	    idleConnections = new HashSet<PoolableConnection>();
	    // Leased connections are dropped from tracking rather than closed; their holders still use
	    // them and recycle releases them once the lot differs.
	    leasedConnections = new HashSet<PoolableConnection>();
	    peakUsage = 0;
	}
	int releaseCount = releaseConnections(conns);

	LogMgrRegistry.getLogger2(ConnectionPool.class).debug("Reinitializing connection pool " + poolId
	    + " on database " + databaseName + ". Current lot is " + lotNumber + " Number of connections released "
	    + releaseCount);

	//Reset status, since no connection are allocated
	perfMonitor.resetAllCounters();
    }

    /**
     * Release the physical connections associated with the passed in collection of PoolableConnections.
     *
     * Method is not synchronized since it manipulates only physical connections.
     *
     * @param conns connections whose physical connections are released
     * @return number of physical connections actually released
     */
    private int releaseConnections(Set<PoolableConnection> conns)
    {
	int releaseCount = 0;
	Iterator<PoolableConnection> it = conns.iterator();
	
	PoolableConnection conn;
	while(it.hasNext())
	{
	    conn = it.next();
	    
	    // Only open physical connections are counted; idle ones not yet opened need no release.
	    if (conn.isPhysicalOpen())
	    {
		//If physical connection is already opened then it was in
		//use by a client and needs to be closed
		if (conn.releasePhysicalConnection())
		{
		    //If connection was open and was actually closed then increment release count
		    releaseCount++;
		}
	    }
	    
	}

	return releaseCount;
    }


    /**
     *  Allocates a connection from the pool
     *
     * @return a connection
     * @throws com.pelsavia.PhoenixException raised by underlying infrastructure
     */
    private PConnection leaseConnection() throws PhoenixException
    {
	long startTime = System.currentTimeMillis();
	PoolableConnection conn = null;
	int elapsed = 0;
	
	synchronized (lock)
	{
	    // The loop runs only while no idle connection exists and the wait budget is not spent;
	    // each pass either grows the pool or waits, then recomputes elapsed time.
	    while (idleConnections.isEmpty() && (elapsed < waitTimeout))
	    {
		// Idle plus leased is the whole pool; a new connection is created only below
		// maxConnections, otherwise the thread waits for a recycle or revoke notification.
		if ((idleConnections.size() + leasedConnections.size()) >= maxConnections)
		{
		    try
		    {
			//Wait to be notified idle connection exist.
			//Since we do not know a specific Condition to wait on,
			//go ahead with interruptable wait call.
			perfMonitor.getWaitingForLeaseCounter().incrementCounter();
			// Each wait may last up to the full waitTimeout, so the total wait can exceed it; with
			// waitTimeout 5000 a thread waking at 4900 ms may wait another 5000 ms before the loop
			// ends.
			lock.wait(waitTimeout);
		    }
		    catch (InterruptedException e)
		    {
			PhoenixException ex = new PhoenixException(e.getMessage() + ": on database "
			    + databaseName, e);
			LogMgrRegistry.getLogger2(ConnectionPool.class).info("DBConnectionPool InterruptedException", ex);
			throw ex;
		    }
		    finally
		    {
			perfMonitor.getWaitingForLeaseCounter().decrementCounter();
		    }
		}
		else
		{
		    //Increase pool size
		    idleConnections.add(createConnection(nextConnectionId++));
		}

		elapsed = (int) (System.currentTimeMillis() - startTime);
	    }

	    // A waitTimeout of zero or less skips the loop entirely, so the pool is grown here when
	    // capacity remains; with still no idle connection the request fails at once.
	    if (idleConnections.isEmpty() && ((idleConnections.size() + leasedConnections.size()) < maxConnections))
	    {
		idleConnections.add(createConnection(nextConnectionId++));
	    }

	    if (idleConnections.isEmpty())
	    {
		perfMonitor.getLeaseRequestDeniedCounter().incrementCounter();
		LeaseRequestWaitTimeoutException e = new LeaseRequestWaitTimeoutException("Lease request timeout " +
		    "while waiting for a connection to become available. Database  " + databaseName);
		e.fillInStackTrace();
		
		LogMgrRegistry.getLogger2(ConnectionPool.class).error(e.getMessage(), e);
		
		if (getTraceSql())
		{
		    //If we are running a traced connection, log all thread's stack trace to see what is
		    //holding onto the connections.
		    StringBuilder buf = new StringBuilder(128);
		    
		    Map<Thread, StackTraceElement[]> traces = Thread.getAllStackTraces();
		    
		    String nl = System.getProperty("line.separator");
		    buf.append("********* ERROR: ATTEMPTING TO LEASE *********").append(nl);
		    Thread thread;
		    StackTraceElement[] stackElements;
		    StackTraceElement stackElement;
		    
		    for (Map.Entry<Thread, StackTraceElement[]> e1 : traces.entrySet())
		    {
			thread = e1.getKey();
			buf.append(thread.getName()).append(nl);
			stackElements = e1.getValue();
			
			for (int i = 0; i < stackElements.length; i++)
			{
			    stackElement = stackElements[i];
			    buf.append("\t").append(stackElement.toString()).append(nl);
			}
			buf.append(nl);
		    }
		    LogMgrRegistry.getLogger2(ConnectionPool.class).error(buf.toString());
		}
		
		throw e;
	    }

	    perfMonitor.getLeaseRequestSucceededCounter().incrementCounter();
	    Iterator<PoolableConnection> it = idleConnections.iterator();
	    
	    if (it.hasNext())
	    {
		conn = it.next();
	    }
	    else
	    {
		throw new LeaseRequestWaitTimeoutException("Lease request timeout " +
		    "while waiting for a connection to become available. Database  " + databaseName);
	    }

	    // Peak is sampled before this lease is added, so it records the count of other leases at
	    // this moment, not counting the one being handed out.
	    if (leasedConnections.size() > peakUsage)
	    {
		peakUsage = leasedConnections.size();
	    }
	    // Remove target connection from idleConnections and add it into leasedConnections
	    it.remove();
	    leasedConnections.add(conn);
	}

	// Opening happens outside the lock so slow physical connects do not block other lessees; a
	// failed open removes the connection from the leased set and wakes one waiter.
	try
	{
	    PConnection pc = conn.openConnection();
	    perfMonitor.getConnectionsInUseCounter().incrementCounter();
	    
	    elapsed = (int) (System.currentTimeMillis() - startTime);
	    perfMonitor.getAverageLeaseWaitTime().addSample(elapsed);
	    perfMonitor.getConnectionsLeasedCounter().incrementCounter();
	    
	    return pc;
	}
	catch (SQLException e)
	{
	    synchronized (lock)
	    {
		if (leasedConnections != null)
		{
		    leasedConnections.remove(conn);
		    lock.notify();
		}
	    }
	    LogMgrRegistry.getLogger2(ConnectionPool.class).error("Establish connection error.", e);
	    throw new PhoenixException("Establish connection error.", e);
	}
    }

    /**
     * Puts the connection back in the pool
     *
     * @param conn Connection to return to the pool
     */
    public void recycle(PoolableConnection conn)
    {
	// stale connection that was released back into the pool.. don't
	// pool it..
	if (conn.getLotNumber() != this.getLotNumber())
	{
	    //Make sure the physical connection is released
	    conn.releasePhysicalConnection();
	    
	    LogMgrRegistry.getLogger2(ConnectionPool.class).debug("Released physical database " +
		"connection since lot numbers are not equals. Connection lot number "
		+ conn.getLotNumber() + " pool lot number " + getLotNumber() + " Database " + databaseName + " Pool " + poolId);
	}
	else
	{
	    if (isStarted())
	    {
		// The in-use counter is decremented only for connections returned to a started pool with
		// the current lot.
		perfMonitor.getConnectionsInUseCounter().decrementCounter();
		synchronized (lock)
		{
		    // Removing from leased before adding to idle keeps a connection in exactly one set;
		    // rewrapping applies the current trace setting.
		    leasedConnections.remove(conn);
		    //With allocated connection removed from leased pool, add it back into idle.
		    //Rewrap it if necessary to conform to current pool setting
		    idleConnections.add(rewrapConnection(conn));
		    //Wake threads waiting for connections.
		    //Calling notify since we don't know what specific condition may be
		    //waiting so can't use a Condition to notify on
		    lock.notify();
		}
	    }
	    else
	    {
		//Make sure the physical connection is released
		conn.releasePhysicalConnection();
		
		LogMgrRegistry.getLogger2(ConnectionPool.class).warn("Released physical database " +
		    "connection due to inactive pool. Database " + databaseName + " Pool " + poolId);
	    }
	}
    }

    /**
     * Close the physical connection, the logical connection may still be held by callers (race conditions).
     * Failures of the revoke are logged.
     *
     * @param conn the connection to revoke
     */
    private void revokeConnection(PoolableConnection conn)
    {
	try
	{
	    conn.revoke();
	}
	catch (SQLException e)
	{
	    LogMgrRegistry.getLogger2(ConnectionPool.class).warn("Revoking of connection failed, a new connection is " +
		"being created to replace the one revoked", e);
	}
	finally
	{
	    //Even if revoking of a connection failed, we still need
	    //to decrement count of connections in use
	    perfMonitor.getConnectionsInUseCounter().decrementCounter();
	}
    }


    /**
     * Used by PoolableConnection to obtain the current identifier used for establishing connections.
     *
     * @return the current lot number
     */
    int getLotNumber()
    {
	return lotNumber;
    }

    /**
     * Load the JDBC driver class.
     *
     * @throws com.pelsavia.PhoenixException Occurs if unable to load JDBC driver
     */
    private void loadDriver() throws PhoenixException
    {
	try
	{
	    Class.forName(driverClass);
	}
	catch (ClassNotFoundException e)
	{
	    LogMgrRegistry.getLogger2(ConnectionPool.class).error("Unable to load database driver " + driverClass +
		" for database " + databaseName, e);
	    throw new PhoenixException(e.getMessage(), e);
	}
    }

    /** 
     * Validate a property value.
     *
     * @param name Name of the property
     * @param value Value of the property
     *
     * @throws com.pelsavia.PhoenixException Occurs if the value is invalid
    */
    public boolean validateProperty(String name, String value) throws PhoenixException
    {
	boolean valid = true;

	// A null value causes a NullPointerException here instead of this exception; otherwise the
	// method only ever returns true.
	if (value.length() < 1)
	{
	    PhoenixException e =
		new PhoenixException("Invalid configuration. Invalid value (empty) " +
		    "found for property: " + name);
	    LogMgrRegistry.getLogger2(ConnectionPool.class)
		.error("Invalid configuration. Invalid value (empty) found for property: " + name, e);
	    throw e;
	}

	return valid;
    }
    
    private void rewrapIdleConnections()
    {
	synchronized (lock)
	{
	    if (idleConnections.size() > 0)
	    {
		Iterator<PoolableConnection> it = idleConnections.iterator();
		// The set is replaced, not edited in place, because a rewrapped connection may be a new
		// object that must not be added during iteration.
		idleConnections = new HashSet<PoolableConnection>();
		PoolableConnection conn;
		
		while (it.hasNext())
		{
		    conn = it.next();
		    idleConnections.add(rewrapConnection(conn));
		}
	    }
	}
    }

    /**
     * This is a maintenance background task. When the pool is not heavily loaded it tries to establish a database
     * connection. If unable to, it clears all connections to avoid having stale connections.
     */
    private void validateConnections()
    {
	PConnection conn = null;
	boolean validate = false;
	
	try
	{
	    synchronized (lock)
	    {
		// Peak usage measures load; validation runs only when more than 80% of capacity went
		// unused, e.g. max 10 and peak 1 gives 0.9 and validates, peak 2 gives 0.8 and skips.
		int avail = maxConnections - peakUsage;
		// A maxConnections of zero makes this division 0/0 or x/0 in double arithmetic, giving NaN
		// or infinity instead of an exception.
		double percentAvail = (double) avail / (double) maxConnections;
		
		if (percentAvail > 0.8)
		{
		    validate = true;
		}
		else
		{
		    LogMgrRegistry.getLogger2(ConnectionPool.class).debug("Connection Pool validation being ignored " +
			"due to excessive load, for database: " + databaseName +
			" and pool " + poolId + " with threshold " + (double) avail / (double) maxConnections);
		}
	    }
	    
	    // The test connection is leased and queried after the pool lock is released, so a slow
	    // query does not block other leases and returns.
	    if (validate)
	    {
		conn = getConnection();
		if (conn != null)
		{
		    //Get database date as a means to verify connection is good
		    fetchServerDate(conn);
		}
	    }
	}
	catch (ServerDateFetchException e)
	{
	    LogMgrRegistry.getLogger2(ConnectionPool.class).info("Connections are being cleared due to validation failure for database: "
		+ databaseName, e);
	    // A failed date query is taken as a sign that existing connections are stale, so the whole
	    // lot is discarded and rebuilt on demand.
	    reinitialize();
	}
	catch (SQLException e)
	{
	    LogMgrRegistry.getLogger2(ConnectionPool.class).info("Connections are being cleared due to validation failure for database: " + databaseName, e);
	    reinitialize();
	}
	catch (InvalidDatabaseVendorException e)
	{
	    LogMgrRegistry.getLogger2(ConnectionPool.class).info("Invalid database accessed.", e);
	}
	catch (LeaseRequestWaitTimeoutException e)
	{
	    LogMgrRegistry.getLogger2(ConnectionPool.class).info("Connection validation is being bypassed for database : "
		+ databaseName, e);
	}
	catch (PhoenixException e)
	{
	    LogMgrRegistry.getLogger2(ConnectionPool.class).info("Connection validation is being bypassed for database: " + databaseName, e);
	}
	finally
	{
	    // The leased test connection is always closed, including after a failure, so it returns to
	    // the pool through its own close path.
	    DbCloser.closeConnection(conn);
	}
    }

    private Date fetchServerDate(PConnection conn) throws PhoenixException
    {
	Statement stmt = null;
	ResultSet rs = null;
	try
	{
	    stmt = conn.createStatement();

	    // Database type selects the server-date query; any other type raises
	    // InvalidDatabaseVendorException, which validateConnections logs without reinitializing.
	    switch (getDBType())
	    {
		case SQLConnectionPoolMgr.DBTYPE_ORACLE:
		    rs = stmt.executeQuery("SELECT sysdate AS SERVERDATE FROM dual");
		    break;
		case SQLConnectionPoolMgr.DBTYPE_SQLSERVER:
		    rs = stmt.executeQuery("SELECT SERVERDATE = getdate()");
		    break;
		case SQLConnectionPoolMgr.DBTYPE_INTERBASE:
		    rs = stmt.executeQuery("");
		    break;
		default:
		    throw new InvalidDatabaseVendorException("An attempt to connect to an unsupport vendor was made: "
			+ getDBType());
	    }

	    // Only the first row's first column is read as the server date.
	    if (rs.next())
	    {
		return rs.getDate(1);
	    }
	    else
	    {
		throw new PhoenixException("The Timer Service failed to get the current database time. Local time is used.");
	    }
	}
	catch (SQLException e)
	{
	    LogMgrRegistry.getLogger2(ConnectionPool.class).error("Unable to retrieve server date " + e.getMessage() +
		". ERROR_CODE: " + e.getErrorCode(), e);
	    throw new ServerDateFetchException("Unable to fetch date/time from database.", e);
	}
	finally
	{
	    DbCloser.closeResultSet(rs);
	    DbCloser.closeStatement(stmt);
	}
    }

    private void revokeExpiredConnections()
    {
	Set<PoolableConnection> revokedConns = new HashSet<PoolableConnection>();

	synchronized (lock)
	{
	    Iterator<PoolableConnection> it = leasedConnections.iterator();
	    PoolableConnection conn;
	    
	    while (it.hasNext())
	    {
		conn = it.next();
		if (conn != null)
		{
		    int lease = conn.getLeaseDuration();
		    // Lease duration is compared to maxLeaseDuration in the same unit the connection
		    // reports.
		    if (lease > maxLeaseDuration)
		    {
			// Expired connections leave the leased set under the lock, but the physical revoke
			// runs after it is released so slow closes do not hold the pool.
			it.remove();
			revokedConns.add(conn);
			// Waiters are woken because removing a lease lowers the pool size below max, letting
			// them create a new connection.
			lock.notifyAll();
		    }
		}
	    }
	}
	
	if (revokedConns.size() > 0)
	{
	    for (PoolableConnection c : revokedConns)
	    {
		revokeConnection(c);
	    }
	}
    }

    /**
     * When shrinking pool size, close the excess connections.
     */
    private void trimExcessConnections()
    {
	synchronized (lock)
	{
	    // Shrinking only applies after maxConnections was lowered; only idle connections are
	    // removed, so the pool may stay above max while leases remain.
	    int poolSize = idleConnections.size() + leasedConnections.size();
	    
	    if (poolSize > maxConnections)
	    {
		int shrinkBy = poolSize - maxConnections;
		Iterator<PoolableConnection> it = idleConnections.iterator();
		PoolableConnection pc;
		
		for (int i = 0; ((i < shrinkBy) && it.hasNext()); i++)
		{
		    pc = it.next();
		    if (pc.isPhysicalOpen())
		    {
			pc.releasePhysicalConnection();
		    }
		    it.remove();
		}
	    }
	}
    }

    /**
     * Reduce the pool size so that it approximates peak usage.
     */
    private void resizePool()
    {
	synchronized (lock)
	{
	    int poolSize = idleConnections.size();
	    
	    // If every idle connection was needed at peak there is nothing to trim.
	    if (peakUsage == poolSize)
	    {
		LogMgrRegistry.getLogger2(ConnectionPool.class).debug("Unable to reduce connections, all connection " +
		    "were used during last resize cycle. Pool id " + poolId +
		    " database id " + databaseName);
		return;
	    }
	    else if (poolSize == 0)
	    {
		LogMgrRegistry.getLogger2(ConnectionPool.class).debug("Unable to reduce connections, no connections have been allocated. Pool id " + poolId + " database id " +
		    databaseName);
		return;
	    }
	    // Idle connections beyond last period's peak are closed, e.g. 8 idle with peak 3 closes 5;
	    // a pool of one idle connection is never shrunk.
	    int deallocate = poolSize - peakUsage;
	    if (deallocate > 0 && poolSize > 1)
	    {
		Iterator poolIter = idleConnections.iterator();
		int i = 0;
		PoolableConnection pc;
		
		while ((i < deallocate) && poolIter.hasNext())
		{
		    pc = (PoolableConnection)poolIter.next();
		    if (pc.isPhysicalOpen())
		    {
			pc.releasePhysicalConnection();
		    }
		    poolIter.remove();
		    i++;
		}
		LogMgrRegistry.getLogger2(ConnectionPool.class).debug("Reduced connections to " + peakUsage +
		    " number of connections deallocated " + deallocate +
		    " pool id " + poolId + " database " + databaseName);
	    }
	    // The peak restarts from the present lease count, so each resize period measures its own
	    // usage.
	    peakUsage = leasedConnections.size();
	}
    }

    public PConnection getConnection(String username, String password) throws SQLException
    {
	// The given credentials are ignored; the pool uses its configured ones
	return getConnection();
    }

    public PConnection getConnection() throws SQLException
    {
	PConnection conn = null;
	try
	{
	    conn = leaseConnection();
	    logLeaseOrigin();
	    return conn;
	}
	catch (PhoenixException e)
	{
	    SQLException x = new SQLException(e.getMessage());
	    x.initCause(e);
	    throw x;
	}
    }
    
    private void logLeaseOrigin()
    {
	if (getTraceSql())
	{
	    StackTraceElement[] elements = Thread.currentThread().getStackTrace();

	    StackTraceElement e;
	    // Frames from this class are skipped so the first outside frame logs the caller that
	    // leased the connection.
	    for (int i = 1; i < elements.length; i++) //Skip first element (entry 0), since it is Thread.getStackTrace
	    {
		e = elements[i];
		String className = e.getClassName();
		if (className.indexOf(ConnectionPool.class.getName()) < 0)
		{
		    //First entry outside of ConnectionPool is the caller, so record it
		    LogMgrRegistry.getLogger2(ConnectionPool.class).debug("Connection leased: " + e.getClassName() + "." + e.getMethodName() + "[" + e.getLineNumber() + "]");
		    return;
		}
	    }
	}
    }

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
	// The login timeout reports the lease wait timeout, which is in milliseconds, not seconds.
	return waitTimeout;
    }

    public void setIsolationLevel(String level)
    {
	if ("TRANSACTION_READ_UNCOMMITTED".equals(level))
	{
	    this.isolationLevel = Connection.TRANSACTION_READ_UNCOMMITTED;
	}
	else
	{
	    // Any value other than the exact read-uncommitted name, including null, selects read
	    // committed.
	    this.isolationLevel = Connection.TRANSACTION_READ_COMMITTED;
	}
    }

    public int getIsolationLevel()
    {
	return isolationLevel;
    }

    /**
     * Returns value of this data source's optimal refresh flag.
     */
    public boolean getOptimalRefresh()
    {
	return optimalRefresh;
    }
    
    /**
     * Sets value of this data source's optimal refresh flag.
     */
    public void setOptimalRefresh(String val)
    {
	optimalRefresh = Boolean.parseBoolean(val);
    }

    public void setDatabaseName(String name) throws PhoenixException
    {
	validateProperty("Name", name);
	databaseName = name;
    }

    public String getDatabaseName()
    {
	return databaseName;
    }

    public void setDatabaseId(String id) throws PhoenixException
    {
	validateProperty("id", id);
	
	databaseId = id;
    }

    public String getDatabaseId()
    {
	return this.databaseId;
    }

    public void setEncoding(String enc) throws PhoenixException
    {
	validateProperty("Encoding", enc);
	encoding = enc;
    }

    public String getEncoding()
    {
	return encoding;
    }

    public int getDBType()
    {
	return dbType;
    }

    public Map<String, String> getSessionSettings()
    {
	return sessionSettings;
    }

    public void setAuthentication(String authentication) throws PhoenixException
    {
	validateProperty("Authentication", authentication);
	this.authentication = authentication;
    }

    public String getAuthentication()
    {
	return authentication;
    }

    public void setDriverClass(String driverClass) throws PhoenixException
    {
	validateProperty("URL", driverClass);
	this.driverClass = driverClass;
    }

    public void setUrl(String url) throws PhoenixException
    {
	validateProperty("URL", url);
	this.url = url;
    }

    public String getURL()
    {
	return url;
    }

    public void setDbType(String dbType)
    {
	this.dbType = Integer.parseInt(dbType);
    }

    public int getDbType()
    {
	return dbType;
    }

    public void setInstanceId(String instanceId)
    {
	this.instanceId = Integer.parseInt(instanceId);
    }

    public int getInstanceId()
    {
	return instanceId;
    }
    
    public void setTableOwner(String tableOwner) throws PhoenixException
    {
	validateProperty("TableOwner", tableOwner);
	this.tableOwner = tableOwner;
    }

    /**
     * Get the table owner for this database.
     *
     * @return database object owner
     */
    public String getTableOwner()
    {
	return tableOwner;
    }

    public void setUserName(String userName) throws PhoenixException
    {
	validateProperty("UserName", userName);
	this.userName = userName;
    }

    public String getUserName()
    {
	return userName;
    }

    public void setPassword(String password) throws PhoenixException
    {
	validateProperty("Password", password);


	this.password = password;
    }

    public String getPassword()
    {
	return password;
    }

    public void setResizeRate(String resizeRate) throws PhoenixException
    {
	validateProperty("Database.Instance.ConnectionPool.ConnectionPoolResizeRate", resizeRate);
	this.resizeRate = Integer.parseInt(resizeRate);
    }

    public void setMaintenanceFrequency(String freq) throws PhoenixException
    {
	validateProperty("Database.Instance.ConnectionPool.MaintenanceFrequency", freq);
	maintenanceFrequency = Integer.parseInt(freq);
    }

    public void setRenewableLeases(String renewableLeases) throws PhoenixException
    {
	validateProperty("Database.Instance.ConnectionPool.RenewableLeases", renewableLeases);
	this.renewableLeases = Boolean.parseBoolean(renewableLeases);
    }

    public boolean getRenewableLeases()
    {
	return renewableLeases;
    }

    public void setRenewableFreeLimit(String freeLimit) throws PhoenixException
    {
	validateProperty("Database.Instance.ConnectionPool.RenewableFreeLimit", freeLimit);
	this.renewableFreeLimit = Integer.parseInt(freeLimit);
    }

    public void setWaitTimeout(String waitTimeout)
    {
	this.waitTimeout = Integer.parseInt(waitTimeout);
    }

    public void setMaxConnections(String maxConnections) throws PhoenixException
    {
	validateProperty("Database.Instance.ConnectionPool.MaxConnections", maxConnections);
	this.maxConnections = Integer.parseInt(maxConnections);
    }

    public void setMaxLeaseDuration(String maxLeaseDuration) throws PhoenixException
    {
	validateProperty("Database.Instance.ConnectionPool.MaxLeaseDuration", maxLeaseDuration);
	this.maxLeaseDuration = Integer.parseInt(maxLeaseDuration);
    }

    public int getMaxLeaseDuration()
    {
	return maxLeaseDuration;
    }
    
    public void setFetchSize(String size) throws PhoenixException
    {
	validateProperty("Database.Instance.ConnectionPool.FetchSize", size);
	fetchSize = Integer.parseInt(size);
    }

    public int getFetchSize()
    {
	return fetchSize;
    }
    
    public void setTraceSql(String traceOn) throws PhoenixException
    {
	validateProperty("Database.Instance.ConnectionPool.TraceSQL", traceOn);
	this.traceSql = Boolean.parseBoolean(traceOn);
    }

    public boolean getTraceSql()
    {
	return traceSql;
    }

    public void setSchema(String schema)
    {
	this.schema = "PMDB";
	// Only MMDB, in any case, selects MMDB; every other value, including null, gives PMDB.
	if ("MMDB".equalsIgnoreCase(schema))
	{
	    this.schema = "MMDB";
	}
	else
	{
	    this.schema = "PMDB";
	}
    }

    /**
     * Returns the schema value.
     *
     * @return the schema value
     **/
    public String getSchema()
    {
	return schema;
    }

    /**
     * Set the logging behavior for matching mode
     *
     * @param logMatchingSQL "true" to enable logging in matching mode
     **/
    public void setLogMatchingSql(String logMatchingSQL)
    {
	this.logMatchingSql = Boolean.parseBoolean(logMatchingSQL);
    }

    /**
     * Returns true if logging should be performed when matching
     * mode is used.
     *
     * @return true if matching SQL is logged
     **/
    public boolean isLogMatchingSQL()
    {
	return logMatchingSql;
    }

    /**
     * Set the CBO enabled property.
     *
     * @param enableCBO "true" to enable CBO
     **/
    public void setCboEnabled(String enableCBO)
    {
	this.cboEnabled = Boolean.parseBoolean(enableCBO);
    }

    /**
     * Returns true if CBO is enabled, else false.
     *
     * @return true if CBO is enabled
     **/
    public boolean isCBOEnabled()
    {
	return cboEnabled;
    }
    
    /**
     * Sets the session settings.
     * @param map the session settings
     */
    public void setSessionSettings(Map<String, String> map)
    {
      this.sessionSettings = map;
    }
    
    public void setPoolId(String poolId)
    {
	this.poolId = poolId;
    }
    
    public String getPoolId()
    {
	return this.poolId;
    }

    public boolean isStarted()
    {
	return started;
    }

	public boolean isWrapperFor(Class<?> iface) throws SQLException {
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
