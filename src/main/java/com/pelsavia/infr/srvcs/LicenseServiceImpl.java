/*
 * Keeps license sessions for one database as rows in a usession table. A login gets a License, and
 * background jobs on a shared thread pool insert, touch or mark that License's row. All setters
 * must run before init(). init() picks the SQL time function for the database type, gets the
 * DataSource, resolves the host name, schedules the periodic refresh job and registers a JMX
 * MBean. New licenses from obtainLicense carry temporary session ids. UpdateLicensesJob later
 * finds or inserts the real row and records temporary-to-real ids in tempIdMap, and
 * resolveTemporaryId applies them on the next refresh or drop. The query methods read usession to
 * list sessions, detect parallel sessions and reset users.
 */
package com.pelsavia.infr.srvcs;

import com.pelsavia.PhoenixException;
import com.pelsavia.infr.admin.AdminMgr;
import com.pelsavia.infr.admin.SettingsListener;
import com.pelsavia.infr.admin.SettingsManager;
import com.pelsavia.infr.db.DbCloser;
import com.pelsavia.infr.db.SQLConnectionPoolMgr;
import com.pelsavia.infr.db.UserAuditor;
import com.pelsavia.infr.log.LogMgrRegistry;
import com.pelsavia.infr.q.VMIDGenerator;
import com.pelsavia.infr.threadpool.Executable;
import com.pelsavia.infr.threadpool.ThreadPool;

import java.lang.management.ManagementFactory;
import java.net.InetAddress;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

import javax.management.JMException;
import javax.management.MBeanServer;
import javax.management.ObjectName;
import javax.sql.DataSource;

/**
 * Acts as both DatabaseService and LicenseService for a single database id. The three inner jobs
 * share its dataSource, threadPool, tempIdMap and licenses set through the enclosing instance.
 */
public class LicenseServiceImpl
    implements DatabaseService, LicenseService
{
    static final String[] timesheetEngineTypes = {"P3E_TS", "P3C_TS", "TP_TS"};
    static final String[] timesheetOnlyEngineTypes = {"P3E_TS_ONLY", "P3C_TS_ONLY", "TP_TS_ONLY"};
    static final String[] webUserEngineTypes = {"P3E_WU", "P3C_WU", "TP_WU", "WEB_PA"};
    
    /**
     * Passed to auditUser on each connection that writes usession rows. It is also the value
     * stored for applications that have no name of their own.
     */
    static String appName = "My Primavera";
    private String databaseId;
    private ThreadPool threadPool;
    private SettingsManager settingsManager;
    private SQLConnectionPoolMgr sqlConnectionPoolMgr;
    private AdminMgr adminManager;
    private NextKeyService nextKeyService;
    private Map<String, Integer> sessionCounts = new HashMap<String, Integer>();
    /**
     * Stays null until registerSessionMBean creates it, so both jobs check for null before
     * refreshing its counts with their connection.
     */
    private UserSessionInfo userSessionInfo;

    DataSource dataSource = null;
    // temporary session id -> session id assigned in the database
    Map<Integer, Integer> tempIdMap = new HashMap<Integer, Integer>();
    /**
     * Holds licenses whose temporary id UpdateLicensesJob has turned into a real row. dropLicense
     * removes entries and cleanupAllLicenses drains the set.
     */
    Set<License> licenses = new HashSet<License>();

    private PIAPIRefreshJob piapiRefreshJob;
    String hostName;
    /**
     * SQL expression spliced into the insert and update text, so login_time and last_active_time
     * come from the database server's clock, not this host's.
     */
    String nowFunction = null;
    UpdateLicensesJob updateLicensesJob;
    private DropLicensesJob dropLicensesJob;
    /**
     * PIAPIRefreshJob.reschedule() reports true only while this is false.
     */
    boolean destroyed = false;
    /**
     * Replaced in init() by the pool manager's type for databaseId; the value 1 selects getdate(),
     * and every other value selects sysdate.
     */
    int dbType = 1;

    public void setDatabaseId(String dbId) { this.databaseId = dbId; }

    public void setThreadPool(ThreadPool threadPool) { this.threadPool = threadPool; }

    public void setSettingsManager(SettingsManager settingsManager) { this.settingsManager = settingsManager; }

    public void setSqlConnectionPoolManager(SQLConnectionPoolMgr sqlConnectionPoolMgr) { this.sqlConnectionPoolMgr = sqlConnectionPoolMgr; }

    public void setAdminManager(AdminMgr adminManager) { this.adminManager = adminManager; }

    public void setNextKeyService(NextKeyService nextKeyService) { this.nextKeyService = nextKeyService; }

    public Map<String, Integer> getSessionCounts() {
        return this.sessionCounts;
    }

    /**
     * Must run after every setter. The UpdateLicensesJob constructor reads settingsManager and
     * adminManager, and the steps below use sqlConnectionPoolMgr and threadPool.
     */
    public void init() {

        // The update and drop jobs are not scheduled here; each schedules itself when its add() is
        // first called.
        this.updateLicensesJob = new UpdateLicensesJob();
        this.dropLicensesJob = new DropLicensesJob();
        this.piapiRefreshJob = new PIAPIRefreshJob();

        this.dbType = this.sqlConnectionPoolMgr.getDBType(this.databaseId);
        if (this.dbType == 1)
            this.nowFunction = "getdate()";
        else
            this.nowFunction = "sysdate";

        this.dataSource = this.sqlConnectionPoolMgr.getDataSource(this.databaseId);

        // The local host name goes into the host_name column of every inserted row. "?" stands in
        // when the lookup throws, so inserts still have a value.
        try {
            this.hostName = InetAddress.getLocalHost().getHostName();
        } catch (Exception e) {
            this.hostName = "?";
        }

        // Only the refresh job starts at init, with its first run after its 600000 delay.
        this.threadPool.schedule(this.piapiRefreshJob, this.piapiRefreshJob.delay());

        LogMgrRegistry.getLogger2(LicenseServiceImpl.class).info("License Service initialized successfully for database " + this.databaseId);

        registerSessionMBean();
    }

    /**
     * The ObjectName carries databaseId, so each database's instance registers under its own name
     * on the platform server. A JMException is printed and not rethrown, so init() still
     * completes. If the name is rejected, userSessionInfo stays null. If registration fails, the
     * field is set but the bean is not registered.
     */
    private void registerSessionMBean() {
        MBeanServer mbs = null;
        @SuppressWarnings("unused")
        Object mbean = null;
        ObjectName mbeanName = null;

        // Get the platform MBeanServer
        mbs = ManagementFactory.getPlatformMBeanServer();

        // Register the user session MBean
        try {
            mbeanName = new ObjectName("com.pelsavia.p6web.jmx:type=UserSessionInfo_" + this.databaseId);
            this.userSessionInfo = new UserSessionInfo();
            this.userSessionInfo.initialize(this.settingsManager, this.databaseId);
            mbs.registerMBean(this.userSessionInfo, mbeanName);
        } catch (JMException e) {
            e.printStackTrace();
        }
    }

    /**
     * Drops every tracked license and writes the pending drops before logging.
     */
    public void destroy() {
        cleanupAllLicenses();
        LogMgrRegistry.getLogger2(LicenseServiceImpl.class).info("License Service destroyed successfully for database " + this.databaseId);
    }

    /**
     * Each license leaves the set through the iterator before dropLicense runs. dropLicense also
     * calls licenses.remove, and removing through the iterator keeps the loop from failing on a
     * changed set. Already released licenses are only removed, not dropped again.
     */
    public void cleanupAllLicenses() {
        try {
            Iterator<License> iter2 = this.licenses.iterator();
            while (iter2.hasNext()) {
                License l = iter2.next();
                iter2.remove();
                if (!l.isReleased()) {
                    dropLicense(l);
                }
            }
        } catch (Exception ex) {}

        // Calls execute() on the calling thread, so the drops queued above reach the database now
        // instead of after the job's 1000 delay.
        this.dropLicensesJob.execute();
    }

    /**
     * Maps each user name to the part of its hard drive code before the first '-', for example
     * "host7-abc" to "host7". A code with no dash is kept whole. The query selects distinct name
     * and code pairs, so a user with two codes keeps whichever row comes last. Only sessions of
     * the six application names below count.
     */
    public Map<String, String> getUsersWithSessions() throws PhoenixException
    {
        Connection c = null;
        Statement s = null;
        ResultSet rs = null;

        try {
            Map<String, String> usersToIds = new HashMap<String, String>();

            c = this.dataSource.getConnection();
            StringBuilder query = new StringBuilder(100);
            query.append("select DISTINCT u.user_name, us.hard_drive_code from usession us, users u where u.user_id = us.user_id and app_name in ('");
            query.append("P6 Web Access Portfolios");
            query.append("','");
            query.append("P6 Web Access Projects");
            query.append("','");
            query.append("P6 Web Access Resources");
            query.append("','");
            query.append("P6 Web Access Timesheets");
            query.append("','");
            query.append("Integration API");
            query.append("','");
            query.append("Web Services");
            query.append("')");
            s = c.createStatement();
            rs = s.executeQuery(query.toString());
            while (rs.next()) {
                String name = rs.getString(1);
                String hd = rs.getString(2);
                int sep = hd.indexOf('-');
                if (sep >= 0)
                    hd = hd.substring(0, sep);
                usersToIds.put(name, hd);
            }

            return usersToIds;
        } catch (SQLException se) {
            throw new PhoenixException("Failed to find users with active sessions for database " + this.databaseId, se);
        } finally {
            DbCloser.closeResultSet(rs);
            DbCloser.closeStatement(s);
            DbCloser.closeConnection(c);
        }
    }

    /**
     * Returns one entry per session, keyed by user name, a dash and the session id, for example
     * "user1-42". Each value list holds, in order: the user name, the hard drive code before the
     * first '-', last_active_time and failed_login_attempts_cnt, all read as strings. The
     * application filter is the same as in getUsersWithSessions.
     */
    public Map<String, List<String>> getSessionsWithUserData()
            throws PhoenixException
        {
            Connection c = null;
            Statement s = null;
            ResultSet rs = null;

            try {
                Map<String, List<String>> sessionsToUsers = new HashMap<String, List<String>>();

                c = this.dataSource.getConnection();
                StringBuilder query = new StringBuilder(100);
                query.append("select us.session_id, u.user_name, us.hard_drive_code,us.last_active_time,u.failed_login_attempts_cnt from usession us, users u where u.user_id = us.user_id and app_name in ('");
                query.append("P6 Web Access Portfolios");
                query.append("','");
                query.append("P6 Web Access Projects");
                query.append("','");
                query.append("P6 Web Access Resources");
                query.append("','");
                query.append("P6 Web Access Timesheets");
                query.append("','");
                query.append("Integration API");
                query.append("','");
                query.append("Web Services");
                query.append("')");
                s = c.createStatement();
                rs = s.executeQuery(query.toString());
                while (rs.next()) {
                    List<String> userData = new ArrayList<String>();
                    String sessionId = rs.getString(1);
                    String userName = rs.getString(2);
                    userData.add(userName);
                    String hd = rs.getString(3);
                    int sep = hd.indexOf('-');
                    if (sep >= 0)
                        hd = hd.substring(0, sep);
                    userData.add(hd);
                    userData.add(rs.getString(4));
                    userData.add(rs.getString(5));
                    sessionsToUsers.put(userName+"-"+sessionId, userData);
                }

                return sessionsToUsers;
            } catch (SQLException se) {
                throw new PhoenixException("Failed to find users with active sessions for database " + this.databaseId, se);
            } finally {
                DbCloser.closeResultSet(rs);
                DbCloser.closeStatement(s);
                DbCloser.closeConnection(c);
            }
        }

    public boolean isMultiUserSessionViolated(String userName, String remoteAddress)
        throws PhoenixException
    {
        Connection c = null;
        PreparedStatement ps = null;
        ResultSet rs = null;

        try {
            c = this.dataSource.getConnection();
            StringBuilder query = new StringBuilder(100);
            query.append("select count(*) from usession us, users u where u.user_id = us.user_id and u.user_name = ? and app_name in ('");
            query.append("P6 Web Access Portfolios");
            query.append("','");
            query.append("P6 Web Access Projects");
            query.append("','");
            query.append("P6 Web Access Resources");
            query.append("','");
            query.append("P6 Web Access Timesheets");
            query.append("','");
            query.append("Integration API");
            query.append("','");
            query.append("Web Services");
            query.append("')");
            // The second placeholder exists only when an address is given, so the same check
            // decides both the SQL text and whether parameter 2 is bound.
            if (remoteAddress != null) {
                query.append(" and us.hard_drive_code not like ?");
            }
            ps = c.prepareStatement(query.toString());
            ps.setString(1, userName);
            if (remoteAddress != null) {
                ps.setString(2, remoteAddress+"%");
            }

            rs = ps.executeQuery();
            // count(*) always returns exactly one row, so the result of next() is not checked.
            rs.next();
            int cnt = rs.getInt(1);
            return (cnt != 0);
        } catch (SQLException se) {
            throw new PhoenixException("Failed checking multi user-session violations for user " + userName + " on database " + this.databaseId, se);
        } finally {
            DbCloser.closeResultSet(rs);
            DbCloser.closeStatement(ps);
            DbCloser.closeConnection(c);
        }
    }

    /**
     * Deletes every usession row of the named user for all applications, not just the six listed
     * in the queries above. An unknown name deletes nothing.
     */
    public void resetUser(String userName)
        throws PhoenixException
    {
        Connection c = null;
        PreparedStatement ps = null;

        try {
            c = this.dataSource.getConnection();
            ps = c.prepareStatement("delete from usession where user_id in (select user_id from users where user_name = ?)");
            ps.setString(1, userName);
            ps.executeUpdate();
            // The statement is closed and nulled here, so the finally block skips it instead of
            // closing it a second time.
            ps.close();
            ps = null;
        } catch (SQLException se) {
            throw new PhoenixException("Failed resetting user " + userName, se);
        } finally {
            DbCloser.closeStatement(ps);
            DbCloser.closeConnection(c);
        }
    }

    /**
     * Reads the engine types assigned to the user in usereng and keeps only those that
     * License.isPrimavisionLicense accepts. Returns an empty set when the user has none.
     */
    public Set<LicenseType> getLicensedProducts(int userID)
        throws PhoenixException
    {
        Connection c = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        Set<LicenseType> licProds = new HashSet<LicenseType>();
        try
        {
            c = openConnection();
            ps = c.prepareStatement("select db_engine_type from usereng where user_id = ?");
            ps.setInt(1, userID);
            rs = ps.executeQuery();
            while (rs.next())
            {
                String engineType = rs.getString(1);
                LicenseType licenseType = LicenseType.findLicenseType(engineType);
                if (License.isPrimavisionLicense(licenseType))
                    licProds.add(licenseType);
            }
            return licProds;
        }
        catch (SQLException se)
        {
            throw new PhoenixException("Exception in getLicensedProducts()", se);
        }
        finally
        {
            DbCloser.closeResultSet(rs);
            DbCloser.closeStatement(ps);
            DbCloser.closeConnection(c);
        }
    }

    Connection openConnection()
        throws SQLException
    {
        return this.dataSource.getConnection();
    }

    /**
     * Unlike obtainLicense, inserts the session row at once in its own transaction, so the
     * returned License already carries the real session id from nextKeyService. Any failure rolls
     * back the insert and is wrapped in a PhoenixException. Licenses of type WS, INT_API or
     * INT_OVR also join the refresh job, so their row is touched every refresh cycle.
     */
    public License getPermanentLicense(int userId, String userHDCode, LicenseType licenseType) throws PhoenixException
    {
        Connection c1 = null;
        PreparedStatement ps = null;

        try {
            c1 = this.dataSource.getConnection();
            c1.setAutoCommit(false);
            if (c1 instanceof UserAuditor)
                ((UserAuditor)c1).auditUser(0, 0, appName);
            int nextKey = this.nextKeyService.getNextKey("usession_session_id");

            ps = c1.prepareStatement("insert into usession (session_id, login_time, last_active_time, host_name, user_id, db_engine_type, hard_drive_code, app_name) values (?, " + this.nowFunction + "," + this.nowFunction + ", ?, ?, ?, ?, ?)");
            ps.setInt(1, nextKey);
            ps.setString(2, this.hostName);
            ps.setInt(3, userId);
            ps.setString(4, licenseType.getEngineType());
            ps.setString(5, userHDCode);
            ps.setString(6, License.getAppName(licenseType));
            ps.execute();
            c1.commit();
            
            License l = new License(nextKey, userId, licenseType, userHDCode);
            if ("WS".equals(licenseType.getEngineType()) || "INT_API".equals(licenseType.getEngineType()) || "INT_OVR".equals(licenseType.getEngineType()))
                this.piapiRefreshJob.add(l);
            return l;
        } catch (Exception e) {
            try {
                if (c1 != null)
                    c1.rollback();
            } catch (SQLException se) {}
            throw new PhoenixException("Unable to get permanent license", e);
        } finally {
            DbCloser.closeStatement(ps);
            DbCloser.closeConnection(c1);
        }
    }

    /**
     * Same as obtainLicense with creation allowed, so passing a null license creates a new one.
     */
    public License refreshLicense(License license, int userID, String userHDCode, LicenseType licenseType)
        throws PhoenixException
    {
        return obtainLicense(license, userID, userHDCode, licenseType, false);
    }

    /**
     * Existing license: its temporary id is swapped for the real one if known, then it is queued
     * for the next periodic batch when valid() is true, or for an immediate run when not. Null
     * license: returns null if bNeverCreate is set. Otherwise it creates a License with a
     * temporary id, reserves that id and queues an immediate run that will insert or find the row.
     * New WS, INT_API or INT_OVR licenses also join the refresh job.
     */
    License obtainLicense(License license, int userID, String userHDCode, LicenseType licenseType, boolean bNeverCreate)
        throws PhoenixException
    {
        if (license != null)
        {
            resolveTemporaryId(license);
            if (license.valid())
            {
                this.updateLicensesJob.add(license, false);
            }
            else
            {
                this.updateLicensesJob.add(license, true);
            }
        }
        else
        {
            if (bNeverCreate)
                return null;

            license = new License(userID, licenseType, userHDCode);
            reserveTemporaryId(license);
            this.updateLicensesJob.add(license, true);

            String engineType = license.getLicenseType().getEngineType();
            if ("WS".equals(engineType) || "INT_API".equals(engineType) || "INT_OVR".equals(engineType))
                this.piapiRefreshJob.add(license);
        }

        return license;
    }

    /**
     * The id is resolved before queueing, so the drop update targets the real session id when
     * UpdateLicensesJob has already recorded it. markReleased makes a later UpdateLicensesJob run
     * skip this license instead of recreating its row.
     */
    public void dropLicense(License l)
        throws PhoenixException
    {
        if (("INT_API".equals(l.getLicenseType().getEngineType())) || ("INT_OVR".equals(l.getLicenseType().getEngineType())))
            this.piapiRefreshJob.remove(l);

        resolveTemporaryId(l);
        l.markReleased();
        this.dropLicensesJob.add(l);
        this.licenses.remove(l);
    }

    /**
     * The null value marks the temporary id as reserved but not yet mapped to a database session
     * id.
     */
    private void reserveTemporaryId(License l)
    {
        synchronized (this.tempIdMap) {
            this.tempIdMap.put(l.getUSessionID(), null);
        }
    }

    /**
     * Only temporary ids are looked up. The map entry is removed whether or not a real id was
     * found. If the job has not written the row yet, the license keeps its temporary id, and the
     * job puts the mapping back when it does, so a later call can still pick it up.
     */
    private void resolveTemporaryId(License l)
    {
        if (l.hasTemporaryID()) {
            Integer uSessionID = l.getUSessionID();
            synchronized (this.tempIdMap) {
                Integer realID = this.tempIdMap.get(uSessionID);
                if (realID != null) {
                    l.setUSessionID(realID.intValue());
                }
                this.tempIdMap.remove(uSessionID);
            }
        }
    }

    /**
     * Concatenates the server id's tokens with every '-' and ':' removed, for example "ab-12:cd"
     * becomes "ab12cd". The result has no dash, so the prefix-before-dash logic above keeps it
     * whole.
     */
    public static String generateFakeHDCode()
    {
        String serverID = VMIDGenerator.getServerID();
        StringTokenizer tokenizer = new StringTokenizer(serverID, "-:");
        StringBuilder hdCode = new StringBuilder(serverID.length());
        while (tokenizer.hasMoreTokens()) {
            hdCode.append(tokenizer.nextToken());
        }
        return hdCode.toString();
    }

    /**
     * Writes released licenses to the database in batches. add() fills the active set, and
     * execute() swaps sets under the lock, so adds continue into the other set while one is
     * written. All access to both sets, scheduled and activeIndex goes through a lock on
     * pendingDrops.
     */
    public class DropLicensesJob
        implements Executable
    {
        // double buffer: new drops go into one set while the other is written out
        private final Set<License>[] pendingDrops = new HashSet[2];
        /**
         * True while a run is scheduled, so a burst of adds leads to only one scheduled run.
         */
        private boolean scheduled = false;
        private int activeIndex = 0;

        public DropLicensesJob() {
            this.pendingDrops[0] = new HashSet();
            this.pendingDrops[1] = new HashSet();
        }

        public void add(License l) {
            synchronized (this.pendingDrops) {
                this.pendingDrops[this.activeIndex].add(l);

                if (!this.scheduled) {
                    this.scheduled = true;
                    // Licenses added during the delay join the same batch.
                    threadPool.schedule(this, delay());
                }
            }
        }

        public long delay() {
            return 1000L;
        }

        /**
         * Takes the active set and flips activeIndex, for example 0 to 1, so later adds go to the
         * other set. On success the set is cleared. On failure it keeps its licenses and is
         * written together with whatever lands in it after a later swap.
         */
        public void execute()
        {
            Set<License> pendingDrop = null;
            Connection c = null;
            Statement s = null;
            synchronized (this.pendingDrops) {
                pendingDrop = this.pendingDrops[this.activeIndex];
                this.activeIndex = (1 - this.activeIndex);
            }

            try
            {
                if (pendingDrop.size() > 0) {
                    c = dataSource.getConnection();
                    s = c.createStatement();
                    if (c instanceof UserAuditor)
                        ((UserAuditor)c).auditUser(0, 0, appName);
                    Iterator<License> iter = pendingDrop.iterator();
                    StringBuilder query = new StringBuilder(32);
                    // Builds the id list inline, for example ids 5 and 9 give "update usession set
                    // delete_session_id=0 where SESSION_ID in (5,9)". An empty set skips the
                    // statement entirely.
                    query.append("update usession set delete_session_id=0 where SESSION_ID in ");
                    query.append("(");
                    int i = 0;
                    while (iter.hasNext()) {
                        License l = iter.next();
                        if (i != 0)
                            query.append(",");
                        query.append(l.getUSessionID());
                        i++;
                    }
                    query.append(")");
                    s.executeUpdate(query.toString());
                    pendingDrop.clear();

                    if (userSessionInfo != null)
                        userSessionInfo.updateSessionCounts(c);
                }
            } catch (Exception e) {
                LogMgrRegistry.getLogger2(DropLicensesJob.class).error("An error occurred while dropping license records.", e);
            } finally {
                DbCloser.closeStatement(s);
                DbCloser.closeConnection(c);
                // Cleared in finally, so the next add() schedules a new run even after a failed
                // one.
                synchronized (this.pendingDrops) {
                    this.scheduled = false;
                }
            }
        }

        /**
         * Runs once per schedule; add() arranges the next run.
         */
        public boolean reschedule() { return false; }
    }

    /**
     * Holds the licenses whose rows must stay active. Each run calls obtainLicense on each one
     * with creation off, which queues it for an update of last_active_time. A PhoenixException for
     * one license is ignored, and the loop goes on with the next.
     */
    public class PIAPIRefreshJob
        implements Executable
    {
        private final Set<License> refreshLicenses = new HashSet();

        public PIAPIRefreshJob()
        {
        }

        public void add(License l) {
            synchronized (this.refreshLicenses) {
                this.refreshLicenses.add(l);
            }
        }

        public void remove(License l) {
            synchronized (this.refreshLicenses) {
                this.refreshLicenses.remove(l);
            }
        }

        public long delay() {
            // The first run comes this long after init(). The same value is returned for later
            // runs while reschedule() is true.
            return 600000L;
        }

        /**
         * Holds the set's lock for the whole loop, so add() and remove() from other threads wait
         * until the run ends.
         */
        public void execute()
        {
            License l2;
            synchronized (this.refreshLicenses) {
                Iterator<License> it = this.refreshLicenses.iterator();
                while (it.hasNext())
                    try {
                        License l = it.next();
                        
                        l2 = LicenseServiceImpl.this.obtainLicense(l, l.getUserID(), l.getHardDriveCode(), l.getLicenseType(), true);
                        if (l2 == null)
                            it.remove();
                    }
                    catch (PhoenixException pe)
                    {
                    }
            }
        }

        public boolean reschedule()
        {
            return !destroyed;
        }
    }

    /**
     * Writes queued licenses to usession from a double-buffered set. A license with a real id gets
     * its last_active_time touched. A license with a temporary id gets its row found or inserted,
     * and the real id goes into tempIdMap. Immediate requests run after 1, periodic ones after
     * updateRate. A periodic request is not scheduled while an immediate run is pending, because
     * that run drains the same set.
     */
    public class UpdateLicensesJob
        implements SettingsListener, Executable
    {
        /**
         * The lock on this array guards both sets, the scheduling flags and activeIndex.
         */
        private final Set<License>[] pendingUpdates = new HashSet[2];
        private boolean immediateScheduled = false;
        private boolean periodicScheduled = false;
        /**
         * Set while a batch is written, so two runs never write at the same time.
         */
        private boolean running = false;
        private int activeIndex = 0;
        /**
         * Read from Services.LicenseService.UpdateRate at construction and kept current by
         * updated().
         */
        private int updateRate;

        public UpdateLicensesJob()
        {
            this.pendingUpdates[0] = new HashSet();
            this.pendingUpdates[1] = new HashSet();

            this.updateRate = LicenseServiceImpl.this.settingsManager.getIntSetting("Services.LicenseService.UpdateRate");
            // Registering as a listener lets updated() pick up setting changes without a restart.
            LicenseServiceImpl.this.adminManager.addSettingListener("Services.LicenseService.UpdateRate", this);
        }

        public void add(License l, boolean immediate)
        {
            synchronized (this.pendingUpdates) {
                this.pendingUpdates[this.activeIndex].add(l);
                l.update();

                // If an immediate run is already pending, the license simply joins the set that
                // run will take.
                if ((immediate) && (!this.immediateScheduled)) {
                    this.immediateScheduled = true;
                    LicenseServiceImpl.this.threadPool.schedule(this, 1L);
                }
                else if ((!immediate) && (!this.periodicScheduled) && (!this.immediateScheduled)) {
                    this.periodicScheduled = true;
                    LicenseServiceImpl.this.threadPool.schedule(this, delay());
                }
            }
        }

        public long delay()
        {
            return this.updateRate;
        }

        /**
         * If another run is still writing, reschedules according to whichever request flags are
         * set, then returns without touching the sets. Otherwise it marks itself running, takes
         * the active set, flips activeIndex and clears both flags, so adds made during this run
         * schedule a new run for the other set.
         */
        public void execute()
        {
            Set<License> pendingUpdate = null;
            Connection c = null;
            PreparedStatement psUpdate = null;
            Statement selSeqStmt = null;
            PreparedStatement selStmt = null;
            PreparedStatement insStmt = null;
            ResultSet rs = null;
            synchronized (this.pendingUpdates) {
                if (this.running)
                {
                    if (this.immediateScheduled)
                        LicenseServiceImpl.this.threadPool.schedule(this, 1L);
                    else if (this.periodicScheduled) {
                        LicenseServiceImpl.this.threadPool.schedule(this, this.updateRate);
                    }
                    return;
                }

                this.running = true;

                pendingUpdate = this.pendingUpdates[this.activeIndex];
                this.activeIndex = (1 - this.activeIndex);
                this.periodicScheduled = false;
                this.immediateScheduled = false;
            }

            try
            {
                c = LicenseServiceImpl.this.dataSource.getConnection();
                if (c instanceof UserAuditor)
                    ((UserAuditor)c).auditUser(0, 0, LicenseServiceImpl.appName);
                // Auto-commit is off, and each license's change is committed on its own, so an
                // earlier license's row is not lost when a later one fails.
                c.setAutoCommit(false);

                Iterator<License> iter = pendingUpdate.iterator();
                while (iter.hasNext()) {
                    try {
                        License l = iter.next();

                        // Released licenses are skipped, so a license dropped after it was queued
                        // does not get its row touched or recreated.
                        if (l.isReleased()) {
                            continue;
                        }

                        if (!l.hasTemporaryID())
                        {
                            if (psUpdate == null) {
                                psUpdate = c.prepareStatement("update usession set last_active_time = " + LicenseServiceImpl.this.nowFunction + " where session_id = ?");
                            }
                            psUpdate.setInt(1, l.getUSessionID());
                            int cnt = psUpdate.executeUpdate();
                            c.commit();

                            // No row matched, so the session row is gone. The license becomes
                            // temporary, and the block below finds or re-inserts its row in the
                            // same pass.
                            if (cnt < 1) {
                                l.markTemporary();
                            }

                        }

                        // Looks up an existing row by user, engine type and hard drive code before
                        // inserting, so a license with a temporary id reuses a matching session
                        // row instead of adding a second one.
                        if (l.hasTemporaryID()) {
                            if (selStmt == null) {
                                selStmt = c.prepareStatement("select session_id from usession where user_id = ? and db_engine_type = ? and hard_drive_code = ?");
                            }

                            selStmt.setInt(1, l.getUserID());
                            selStmt.setString(2, l.getLicenseType().getEngineType());
                            selStmt.setString(3, l.getHardDriveCode());
                            rs = selStmt.executeQuery();
                            if (rs.next()) {
                                synchronized (LicenseServiceImpl.this.tempIdMap) {
                                    LicenseServiceImpl.this.tempIdMap.put(l.getUSessionID(), rs.getInt(1));
                                }

                                if (psUpdate == null) {
                                    psUpdate = c.prepareStatement("update usession set last_active_time = " + LicenseServiceImpl.this.nowFunction + " where session_id = ?");
                                }
                                psUpdate.setInt(1, l.getUSessionID());
                                psUpdate.executeUpdate();
                                c.commit();

                            }
                            else
                            {
                                int nextKey = LicenseServiceImpl.this.nextKeyService.getNextKey("usession_session_id");

                                if (insStmt == null) {
                                    insStmt = c.prepareStatement("insert into usession (session_id, login_time, last_active_time, host_name, user_id, db_engine_type, hard_drive_code, app_name) values (?, " + LicenseServiceImpl.this.nowFunction + "," + LicenseServiceImpl.this.nowFunction + ", ?, ?, ?, ?, ?)");
                                }

                                insStmt.setInt(1, nextKey);
                                insStmt.setString(2, LicenseServiceImpl.this.hostName);
                                insStmt.setInt(3, l.getUserID());
                                insStmt.setString(4, l.getLicenseType().getEngineType());
                                insStmt.setString(5, l.getHardDriveCode());
                                insStmt.setString(6, l.getApplicationName());
                                insStmt.execute();
                                c.commit();

                                // Records the new key under the temporary id. resolveTemporaryId
                                // swaps it in on the license's next refresh or drop.
                                synchronized (LicenseServiceImpl.this.tempIdMap) {
                                    LicenseServiceImpl.this.tempIdMap.put(l.getUSessionID(), nextKey);
                                }
                            }
                            rs.close();
                            rs = null;

                            // Tracked from here on, so cleanupAllLicenses can drop it.
                            LicenseServiceImpl.this.licenses.add(l);
                        }

                        // Only licenses processed without error leave the set.
                        iter.remove();
                    }
                    catch (Exception e) {
                        // Other failures are logged, that license is removed from the batch, and
                        // the loop goes on. A SQLException or PhoenixException is rethrown to the
                        // outer catch, which ends the batch and leaves the unprocessed licenses in
                        // the set.
                        if ((!(e instanceof SQLException)) && (!(e instanceof PhoenixException))) {
                            LogMgrRegistry.getLogger2(UpdateLicensesJob.class).error("An error occurred while updating license records.", e);
                            iter.remove();
                        }
                        else {
                            throw e;
                        }
                    }
                }

                // Session counts are refreshed with the same connection after the batch. This step
                // is skipped when a rethrown exception ended the loop.
                if (LicenseServiceImpl.this.userSessionInfo != null) {
                    LicenseServiceImpl.this.userSessionInfo.updateSessionCounts(c);
                    LicenseServiceImpl.this.userSessionInfo.countHistoricLogins(c);
                }
            } catch (Exception e) {
                LogMgrRegistry.getLogger2(UpdateLicensesJob.class).error("An error occurred while updating license records.", e);
            }
            finally {
                DbCloser.closeResultSet(rs);
                DbCloser.closeStatement(selStmt);
                DbCloser.closeStatement(selSeqStmt);
                DbCloser.closeStatement(psUpdate);
                DbCloser.closeStatement(insStmt);
                try {
                    if (c != null) {
                        // Restores the auto-commit mode this run turned off. A failure here is
                        // ignored, and the close still runs.
                        c.setAutoCommit(true);
                    }
                } catch (Exception e) {
                }
                finally {
                    DbCloser.closeConnection(c);
                }

                // Cleared in finally, so a failed run does not block later ones.
                this.running = false;
            }
        }

        /**
         * Runs once per schedule; add() and the running check decide when it runs again.
         */
        public boolean reschedule() { return false; }


        public void updated(String settingName, int updateType, int id, Collection<String> changedItem) {}


        /**
         * Only the rate setting is handled. The new rate takes effect the next time a periodic run
         * is scheduled.
         */
        public void updated(String settingName, int updateType)
        {
            if (settingName.equals("Services.LicenseService.UpdateRate"))
                this.updateRate = LicenseServiceImpl.this.settingsManager.getIntSetting("Services.LicenseService.UpdateRate");
        }
    }
}
