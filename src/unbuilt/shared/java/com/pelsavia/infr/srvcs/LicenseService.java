/*
 * Counts product licenses for one database and records each granted license as a row in the
 * usession table. A static registry keeps one service per database name, and each service builds
 * one ProductLicense per license type. CalcLicensesJob then reads the license blob from prefer,
 * checks its copy-protection fields and loads the totals, and after its first run it starts
 * UpdateLicensesJob. acquirePermanentLicense inserts its usession row at once; acquireLicense only
 * reserves a slot in memory and queues the license, and UpdateLicensesJob later inserts or touches
 * the row and publishes the real id through sessionIdMap. releaseLicense frees the slot and queues
 * DropLicensesJob to flag the row, and PIAPIRefreshJob re-extends integration API licenses every
 * ten minutes.
 */
package com.pelsavia.infr.srvcs;

import com.pelsavia.PhoenixException;
import com.pelsavia.common.StrUtil;
import com.pelsavia.common.strcon.StringCodes;
import com.pelsavia.common.util.IOCloserUtils;
import com.pelsavia.infr.SysServiceable;
import com.pelsavia.infr.SysServicesFactory;
import com.pelsavia.infr.admin.AdminMgr;
import com.pelsavia.infr.admin.ChangeListener;
import com.pelsavia.infr.admin.SettingsManager;
import com.pelsavia.infr.blobutils.BlobPropertyList;
import com.pelsavia.infr.db.CharSetConnection;
import com.pelsavia.infr.db.ConnectionUtil;
import com.pelsavia.infr.db.SqlTraceSink;
import com.pelsavia.infr.queue.ClientIdUtil;
import com.pelsavia.infr.threadpool.Task;

import java.io.BufferedInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetAddress;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Calendar;
import java.util.Collection;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

import javax.sql.DataSource;

public class LicenseService implements StringCodes, ChangeListener {
    /**
     * Engine types tried in this order when loading the timesheet named and concurrent totals; the
     * first one present in the license blob supplies the count and its dates.
     */
    static final String[] timesheetEngineTypes = {"P3E_TS", "P3C_TS", "TP_TS"};
    /**
     * Engine types tried in order for the timesheet-only named total; the first one found wins.
     */
    static final String[] timesheetOnlyEngineTypes = {"P3E_TS_ONLY",
            "P3C_TS_ONLY", "TP_TS_ONLY"};
    /**
     * Engine types tried in order for the portfolio analyst totals, named or concurrent; the first
     * one found supplies the count and the dates.
     */
    static final String[] workgroupEngineTypes = {"P3E_WU", "P3C_WU",
            "TP_WU", "WEB_PA"};

    /**
     * Passed to writeTrace on connections that are SqlTraceSink instances before license SQL runs;
     * it is not the value stored in usession.app_name.
     */
    static String appName = "My Primavera";
    static AdminMgr adminMgr = AdminMgr.getAdminMgr();
    /**
     * One service per database name; filled by registerService and getOrCreateService, and emptied
     * for a database by the Database.Instance listener in updated.
     */
    private static Map<String, LicenseService> serviceByDatabase = new HashMap<String, LicenseService>();
    DataSource dataSource = null;
    /**
     * Filled once in the constructor. A license type missing from this map makes acquire and
     * release throw error 58 and makes getLicenseCount return 0.
     */
    Map<LicenseType, ProductLicense> productLicenses = new HashMap<LicenseType, ProductLicense>();
    /**
     * Pending session id to real usession id. trackSessionId stores a null placeholder,
     * UpdateLicensesJob stores the real id once it finds or inserts the row, and resolveSessionId
     * consumes the entry.
     */
    Map<Integer, Integer> sessionIdMap = new HashMap<Integer, Integer>();
    KeyService nextKeyService;
    /**
     * Licenses whose usession row UpdateLicensesJob has created or matched; releaseLicense and
     * releaseAllLicenses take them out again.
     */
    Set<License> activeLicenses = new HashSet<License>();
    /**
     * Written into usession.host_name for every row this service inserts; it is "?" when the local
     * host name cannot be resolved.
     */
    String hostName;
    /**
     * SQL expression for the current time, spliced directly into the insert and update statements;
     * it stays null when DeleteOnUse is on.
     */
    String currentTimeFunction = null;
    UpdateLicensesJob updateJob = new UpdateLicensesJob();
    /**
     * Set once the Database.Instance setting for this database is removed; it makes
     * CalcLicensesJob return early and stops it and PIAPIRefreshJob from rescheduling.
     */
    boolean disabled = false;
    /**
     * Result of the last checkCopyProtection run. While it is false, CalcLicensesJob forces every
     * total to 0, so every acquire fails.
     */
    boolean copyProtectionOk = true;
    /**
     * Database type from SysServiceable: 1 selects getdate() as the time function, and 0 makes
     * readLicenseData read the blob as bytes.
     */
    int dbType = 1;
    /**
     * Engine types whose named ("Y") and concurrent ("N") used counts resetLicenseCounts sets to
     * zero before the usession recount.
     */
    private static final String[] namedEngineTypes = {"WU", "WEB_RM",
            "WEB_PM", "PM", "INT_API", "INT_OVR"};
    private CalcLicensesJob calcJob = new CalcLicensesJob();
    private DropLicensesJob dropJob = new DropLicensesJob();
    private PIAPIRefreshJob piApiRefreshJob = new PIAPIRefreshJob();
    private String databaseName;
    /**
     * When true the constructor returns early, so dataSource, nextKeyService and databaseName stay
     * null, productLicenses stays empty and getLicensedProducts returns null.
     */
    private boolean deleteOnUse = false;

    /**
     * Reads the DeleteOnUse setting, picks the time function for the database type, registers
     * sixteen ProductLicense entries, listens for Database.Instance and resolves the data source
     * and host name. It schedules only the calculation and integration API refresh jobs; the
     * update job is started by the first calculation run.
     */
    protected LicenseService(String databaseName) {
        SysServiceable sys = SysServicesFactory.getSysServices();

        int DeleteOnUse12312001 = 12312001;
        // Only this exact setting value turns DeleteOnUse on; any other value, including the
        // default 0, keeps licenses tracked.
        if (sys.getCfgMgr().getIntSetting("Application.DeleteOnUse", 0) == DeleteOnUse12312001) {
            deleteOnUse = true;
        }

        // with DeleteOnUse set no licenses are tracked
        if (deleteOnUse) {
           return;
        }
        this.databaseName = databaseName;
        dbType = sys.getDBType(databaseName);
        // database type 1 uses getdate(), all others sysdate
        if (dbType == 1) {
            currentTimeFunction = "getdate()";
        } else {
            currentTimeFunction = "sysdate";
        }

        // Each entry starts unloaded with a total of 0, so licenseCount callers block until
        // CalcLicensesJob has loaded or forced its total.
        productLicenses.put(
                LicenseType.PORTFOLIO_ANALYST_NAMED_LICENSE,
                new ProductLicense(
                        LicenseType.PORTFOLIO_ANALYST_NAMED_LICENSE));
        productLicenses.put(
                LicenseType.TIMESHEET_NAMED_LICENSE,
                new ProductLicense(
                        LicenseType.TIMESHEET_NAMED_LICENSE));
        productLicenses.put(
                LicenseType.TIMESHEET_ONLY_NAMED_LICENSE,
                new ProductLicense(
                        LicenseType.TIMESHEET_ONLY_NAMED_LICENSE));
        productLicenses.put(
                LicenseType.PROJECT_MANAGER_NAMED_LICENSE,
                new ProductLicense(
                        LicenseType.PROJECT_MANAGER_NAMED_LICENSE));
        productLicenses.put(
                LicenseType.RESOURCE_MANAGER_NAMED_LICENSE,
                new ProductLicense(
                        LicenseType.RESOURCE_MANAGER_NAMED_LICENSE));

        productLicenses.put(
                LicenseType.INTEGRATION_API_NAMED_LICENSE,
                new ProductLicense(
                        LicenseType.INTEGRATION_API_NAMED_LICENSE));
        productLicenses.put(
                LicenseType.INTEGRATION_API_OVERRIDE_LICENSE,
                new ProductLicense(
                        LicenseType.INTEGRATION_API_OVERRIDE_LICENSE));

        productLicenses.put(
                LicenseType.CS_PORTFOLIO_ANALYST_NAMED_LICENSE,
                new ProductLicense(
                        LicenseType.CS_PORTFOLIO_ANALYST_NAMED_LICENSE));


        productLicenses.put(
                LicenseType.CS_PROJECT_MANAGER_NAMED_LICENSE,
                new ProductLicense(
                        LicenseType.CS_PROJECT_MANAGER_NAMED_LICENSE));



        productLicenses.put(
                LicenseType.PORTFOLIO_ANALYST_CONCURRENT_LICENSE,
                new ProductLicense(
                        LicenseType.PORTFOLIO_ANALYST_CONCURRENT_LICENSE));


        productLicenses.put(
                LicenseType.TIMESHEET_CONCURRENT_LICENSE,
                new ProductLicense(
                        LicenseType.TIMESHEET_CONCURRENT_LICENSE));


        productLicenses.put(
                LicenseType.PROJECT_MANAGER_CONCURRENT_LICENSE,
                new ProductLicense(
                        LicenseType.PROJECT_MANAGER_CONCURRENT_LICENSE));

        productLicenses.put(
                LicenseType.RESOURCE_MANAGER_CONCURRENT_LICENSE,
                new ProductLicense(
                        LicenseType.RESOURCE_MANAGER_CONCURRENT_LICENSE));

        productLicenses.put(
                LicenseType.INTEGRATION_API_CONCURRENT_LICENSE,
                new ProductLicense(
                        LicenseType.INTEGRATION_API_CONCURRENT_LICENSE));
        productLicenses.put(
                LicenseType.CS_PORTFOLIO_ANALYST_CONCURRENT_LICENSE,
                new ProductLicense(
                        LicenseType.CS_PORTFOLIO_ANALYST_CONCURRENT_LICENSE));

        productLicenses.put(
                LicenseType.CS_PROJECT_MANAGER_CONCURRENT_LICENSE,
                new ProductLicense(
                        LicenseType.CS_PROJECT_MANAGER_CONCURRENT_LICENSE));

         //get the next key service handle for this database
        nextKeyService = sys.getNextKeyService(this.databaseName);

        // A change to this setting reaches updated(String, int, int, Collection); flags 3 with a
        // cookie equal to this database name disables the service.
        adminMgr.addDuplicatedSettingListener("Database.Instance", this);

        dataSource = sys.getDataSource(this.databaseName);

        try {
            // Falls back to "?" on any failure, so the inserts always get a host name.
            hostName = InetAddress.getLocalHost().getHostName();
        } catch (Exception e) {
            hostName = "?";
        }

        //schedule the jobs
        sys.scheduleJob(calcJob, 0l + 1l);

        // Unlike the calculation job, which starts after 1 ms, the first integration API refresh
        // runs only after the job's ten-minute delay.
        sys.scheduleJob(piApiRefreshJob, piApiRefreshJob.delay());
    }

    /**
     * Installs or replaces the service stored under the given name, with no check that its data
     * source exists.
     */
    public static synchronized void registerService(String serviceName,
                                                    LicenseService licenseService) {
        serviceByDatabase.put(serviceName, licenseService);
    }

    /**
     * Returns the cached service, or creates and caches one only when SysServiceable reports a
     * data source of that name; otherwise it returns null. Lookup and creation share the map's
     * monitor, so two callers of this method cannot build two services for one name.
     */
    public static LicenseService getOrCreateService(String serviceName) {
        LicenseService licenseService = null;

        synchronized (serviceByDatabase) {
            licenseService = serviceByDatabase.get(serviceName);
            SysServiceable sys = SysServicesFactory.getSysServices();
            if (licenseService == null && sys.dataSourceExists(serviceName)) {
                licenseService = new LicenseService(serviceName);
                serviceByDatabase.put(serviceName, licenseService);
            }
        }

        return licenseService;
    }

    /**
     * True until a checkCopyProtection run fails; the flag is not persisted and is recomputed on
     * every calculation run.
     */
    public boolean getCopyProtectionAdherence() {
        return copyProtectionOk;
    }

    /**
     * Best-effort shutdown over every registered service. Each license is taken out through the
     * iterator before releaseLicense runs, so releaseLicense's own activeLicenses.remove finds
     * nothing and the iteration stays valid. Any exception ends the pass for that service only.
     */
    public static void releaseAllLicenses() {
        try {
            //iterate through each LicenseService and try to free all licenses
            for (LicenseService licenseService : serviceByDatabase.values()) {
                try {
                    Iterator i = licenseService.activeLicenses.iterator();

                    while (i.hasNext()) {
                        SessionLicense license = (SessionLicense) i.next();
                        i.remove();

                        if (!license.isReleased()) {
                            licenseService.releaseLicense(license);
                        }
                    }
                } catch (Exception e) {
                }
            }
        } catch (Exception e) {
            //ignore
        }
    }

	/**
	 * Blocks until the total is loaded and returns it as is: 0 for none or an unregistered type,
	 * -1 for unlimited, otherwise the cap.
	 */
	public int getLicenseCount(LicenseType licenseType) {
    	ProductLicense pl = productLicenses.get(licenseType);
        if (pl == null) {
            return 0;
        }

        return pl.licenseCount();
    }

    /**
     * Maps each usereng row of the user through findLicenseType and keeps the types that are
     * registered, have a nonzero total and are known to SessionLicense. Duplicate rows collapse in
     * the set; no rows give an empty set; DeleteOnUse gives null.
     */
    public Set<LicenseType> getLicensedProducts(int userId) throws PhoenixException {

        //with DeleteOnUse set there is nothing to report
        if (deleteOnUse) {
        	return null;
        }
        Connection con = null;
        PreparedStatement ps = null;
        ResultSet rs = null;

        Set<LicenseType> applicableLicenses = new HashSet<LicenseType>();
        String namedFlag;
        String engineType;

        try {
            con = dataSource.getConnection();

            ps = con.prepareStatement("select named_user_flag, db_engine_type from usereng where user_id = ?");
            ps.setInt(1, userId);

            rs = ps.executeQuery();

            while (rs.next()) {

            	namedFlag = rs.getString(1);
            	engineType = rs.getString(2);
            	LicenseType licenseType = LicenseType.findLicenseType(engineType, namedFlag);
            	ProductLicense pl = productLicenses.get(licenseType);

                // licenseCount may block until CalcLicensesJob has loaded this type; an unlimited
                // total of -1 passes this test.
                if (pl != null && pl.licenseCount() != 0) {

                	if (SessionLicense.isKnownLicense(licenseType)) {
                		applicableLicenses.add(licenseType);
                	}
                }
            }
        } catch (SQLException e) {
            // Only SQL errors are wrapped; the statement resources are closed in finally either
            // way.
            throw new PhoenixException("Exception in getLicensedProducts()", e);
        } finally {
            ConnectionUtil.close(rs);
            ConnectionUtil.close(ps);
            ConnectionUtil.close(con);
        }

        return applicableLicenses;
    }

    /**
     *Called before each login process to ensure that permanent user can get a permanent license
     **/
    public SessionLicense acquirePermanentLicense(int userId, String hardDriveCode,
                                           LicenseType licenseType) throws PhoenixException {
        Connection conn = null;
        PreparedStatement ps = null;

        try {
            //ensure the check and consumption phase is done in one transaction
            conn = dataSource.getConnection();
            // With autocommit off, the recount, the slot check and the usession insert share one
            // transaction; the catch rolls back a partly done insert.
            conn.setAutoCommit(false);

            if (conn instanceof SqlTraceSink) {
                ((SqlTraceSink)conn).writeTrace(0, 0,
                                                appName);
            }

            //ensure we have good data
            refreshUsageCounts(conn);

            // This path does not test pl for null, so an unregistered type raises an exception
            // that the catch wraps as "Unable to get permanent license".
            ProductLicense pl = productLicenses.get(licenseType);

            // The used count was just reloaded from usession, so the cap is checked against the
            // table. A success also records the user and code key and increments licensesUsed.
            if (pl.licenseAvailable(userId, hardDriveCode) == false) {
                return null;
            }

            //now create the usession
            int sessionId = nextKeyService.getNextKey(
                    "usession_session_id");
            // The row is written here with the real key, unlike acquireLicense, where
            // UpdateLicensesJob inserts it later.
            ps = conn.prepareStatement("insert into usession (session_id, login_time, last_active_time, host_name, user_id, db_engine_type, hard_drive_code, app_name) values (?, " +
                                       currentTimeFunction + "," +
                                       currentTimeFunction +
                                       ", ?, ?, ?, ?, ?)");

            ps.setInt(1, sessionId);
            ps.setString(2, hostName);
            ps.setInt(3, userId);
            ps.setString(4, licenseType.getEngineType());
            ps.setString(5, hardDriveCode);

            ps.setString(6, SessionLicense.productNameFor(licenseType));

            ps.execute();

            //commit the consumption
            conn.commit();

            SessionLicense l = new SessionLicense(sessionId, userId, licenseType,
                                    hardDriveCode);

            // Integration API and override licenses also join the ten-minute refresh set.
            if ("INT_API".equals(licenseType.getEngineType()) ||
                "INT_OVR".equals(licenseType.getEngineType())) {
                piApiRefreshJob.add(l);
            }

            return l;
        } catch (Exception e) {
            try {
                if (conn != null) {
                    conn.rollback();
                }
            } catch (SQLException e1) {
            }

            // Reached for any failure, including a failed key lookup; the rollback error itself is
            // dropped so that this exception is the one thrown.
            throw new PhoenixException("Unable to get permanent license", e);
        } finally {
            ConnectionUtil.close(ps);
            ConnectionUtil.close(conn);
        }
    }

    /**
     * Entry for new or continuing logins; refreshExisting is false, so a new temporary license may
     * be created.
     */
    public SessionLicense acquireLicense(SessionLicense prevLicense, int userId,
                                  String hardDriveCode,
                                  LicenseType licenseType) throws PhoenixException {
        return acquireLicenseOrRefresh(prevLicense, userId, hardDriveCode,
                                       licenseType, false);
    }

    /**
     * Returns prevLicense, queued again, when it is still fresh or wins a slot; null when no slot
     * is free; otherwise a new temporary license queued for an immediate update. With
     * refreshExisting true it never creates a license and returns null instead.
     */
    SessionLicense acquireLicenseOrRefresh(SessionLicense prevLicense, int userId,
                                    String hardDriveCode,
                                    LicenseType licenseType,
                                    boolean refreshExisting) throws PhoenixException {

        SessionLicense result = prevLicense;

        ProductLicense pl = productLicenses.get(licenseType);

        //not a registered license type
        if (pl == null) {
            // Error 58 carries the engine type of the unregistered license type.
            throw new PhoenixException(58,
                                       licenseType.getEngineType());
        }

        //case 1 - old license passed back
        if (prevLicense != null) {
            //the session id may need to be remapped
            resolveSessionId(prevLicense);

            //case 2 - old usession and license -> re-extend
            if (prevLicense.isFresh()) {
                // false asks for a delayed flush, so refreshes that arrive within one update
                // interval share a single database pass.
                updateJob.add(prevLicense, false);
            }
            //case 3 - old license but new usession req'd
            else {
                // A stale license has to win a slot again; when it does, the immediate update
                // touches its row or re-creates it.
                if (pl.licenseAvailable(userId, hardDriveCode) == false) {
                    //fail if non-renewable
                    result = null;
                } else {
                    //otherwise extend
                    updateJob.add(prevLicense, true);
                }
            }
        }
        //case 4 - no old usession -> create and add to update buffer
        else {
            if (pl.licenseAvailable(userId, hardDriveCode) == false) {
                //fail if non-renewable
                result = null;
            } else {
                //a refresh never creates a new license
                if (refreshExisting != false) {
                    // The slot check above has already run, so this return comes after
                    // licenseAvailable, not before it.
                    return null;
                }

                // Built without a session id; its current id is registered next as pending until
                // UpdateLicensesJob assigns a real one.
                SessionLicense l = new SessionLicense(userId, licenseType, hardDriveCode);

                // The null placeholder marks the id as pending until UpdateLicensesJob stores the
                // real one.
                trackSessionId(l);

                //for the newly acquired licenses ALWAYS do an immediate update
                updateJob.add(l, true);
                
                //integration API licenses are refreshed periodically
                if ("INT_API".equals(l.getLicenseType().getEngineType()) ||
                		"INT_OVR".equals(l.getLicenseType().getEngineType())) {
                	piApiRefreshJob.add(l);
                }

                // The caller holds a license that is still temporary; its real id is picked up on
                // the next resolveSessionId call.
                result = l;
            }
        }

        return result;
    }

    /**
     * ensures that the license is not in the active aggregate and then drops the corresponding usession
     */
    public void releaseLicense(SessionLicense license) throws PhoenixException {
        //not a registered license type
        ProductLicense pl = productLicenses.get(license.getLicenseType());

        // Error 58 carries the engine type, as in acquireLicenseOrRefresh.
        if (pl == null) {
            throw new PhoenixException(58,
                                       license.getLicenseType().
                                       getEngineType());
        }
        // Taken out of the refresh set first, so the periodic job stops feeding this license back
        // into the update queue.
        if ("INT_API".equals(license.getLicenseType().getEngineType()) ||
            "INT_OVR".equals(license.getLicenseType().getEngineType())) {
            piApiRefreshJob.remove(license);
        }
        //the session id may need to be remapped
        resolveSessionId(license);

        //mark it as available
        pl.freeLicense(license.getUserId(), license.getEngineName());
        //mark as released - to prevent it being resurrected by the UpdateLicensesJob
        license.markReleased();
        // DropLicensesJob flags the row about one second later, batched with other drops;
        // resolveSessionId has just swapped in the real id if one is known.
        dropJob.add(license);
        //remove it from the active set
        activeLicenses.remove(license);
    }

    /**
     * Keyed by the license's current, still pending, session id.
     */
    private void trackSessionId(SessionLicense l) {
        synchronized (sessionIdMap) {
            sessionIdMap.put(l.getSessionId(), null);
        }
    }

    /**
     * Only temporary licenses are looked up. For example, pending id 7 mapped to 4711 calls
     * activate(4711) and removes key 7; a null mapping leaves the license temporary and also
     * removes the key.
     */
    private void resolveSessionId(SessionLicense l) {
        //if the session id has not been resolved there is no work to do.
        if (l.isTemporary()) {
            Integer pendingSessionId = l.getSessionId();
            Integer resolvedSessionId = null;

            synchronized (sessionIdMap) {
                resolvedSessionId = sessionIdMap.get(
                        pendingSessionId);

                if (resolvedSessionId != null) {
                    l.activate(resolvedSessionId.intValue());
                }

                //remove the entry even if it was stored as null
                sessionIdMap.remove(pendingSessionId);
            }
        }
    }

    /**
     * StringTokenizer skips empty tokens, so the pieces join with no separator, for example
     * "ab-12::cd" gives "ab12cd". An id with no '-' or ':' comes back unchanged.
     */
    public static String getHardwareId() {
        String sessionClientId = ClientIdUtil.getSessionClientId();
        //strip out the dashes and colons
        StringTokenizer dashTokenizer = new StringTokenizer(sessionClientId,
                "-:");
        StringBuilder licenseHDCode = new StringBuilder(sessionClientId.length());

        while (dashTokenizer.hasMoreTokens()) {
            licenseHDCode.append(dashTokenizer.nextToken());
        }

        return licenseHDCode.toString();
    }

    //interface ChangeListener
    public void updated(String key, int flags, int cookie, Collection<String> values) {
        // The cookie is compared, ignoring case, as its decimal string with the database name;
        // only flags value 3 acts.
        Integer db = cookie;

        if (flags == 3 &&
            databaseName.compareToIgnoreCase(db.toString()) == 0) {
            //remove this service
            LicenseService licenseService = serviceByDatabase.remove(
                    db.toString());

            // Licenses already handed out are not released; the service only leaves the registry
            // and stops rescheduling its jobs.
            if (licenseService != null) {
                // This is the same monitor that CalcLicensesJob.reschedule takes when it reads
                // disabled.
                synchronized (calcJob) {
                    disabled = true;
                }
            }
        }
    }

    public void updated(String key, int cookie) {
    }

    /**
     * Drops every '-'. Tracing "AB-CD-EF": the dash at 2 appends "AB", another dash follows, the
     * dash at 5 appends "CD", none follows, so "EF" is appended, giving "ABCDEF". "AB--CD" gives
     * "ABCD", and a null value throws.
     */
    public String removeHyphens(String value) {
        StringBuilder sb = new StringBuilder(32);

        if (value.indexOf('-', 0) >= 0) {
            for (int pos = 0, dashpos; true; pos = dashpos + 1) {
                dashpos = value.indexOf('-', pos);
                sb.append(value.substring(pos, dashpos));

                //is there more after this dash?
                if (value.indexOf('-', dashpos + 1) == -1) {
                    //append the last piece
                    sb.append(value.substring(dashpos + 1));

                    break;
                }
            }
        } else {
            sb.append(value);
        }

        return sb.toString();
    }

    /**
     * Reads the key under //KEY/, or under /LICENSEDATA/KEY/ when that node is missing. The result
     * stays OK unless the flag is "Y" and either value, once hyphens are removed, is not 20
     * characters long; "ABCDE-FGHIJ-KLMNO-PQRST" passes. A missing value reaches removeHyphens as
     * null, and the catch then sets the result to false.
     */
    void checkCopyProtection(BlobPropertyList propertyList) {
        try {
            String rootElem = "//KEY/";

            // Two layouts of the blob are accepted; the node test picks the prefix once, and every
            // later key path uses it.
            if(null == propertyList.findNode(rootElem)) {
                rootElem = "/LICENSEDATA/KEY/";
            }

            String isCopyProtected = propertyList.getPropertyValue(rootElem +
                    "ISCOPYPROTECTEDLICENSE");
            //no flag means copy protection is OK
            copyProtectionOk = true;

            if (isCopyProtected != null) {
                if (isCopyProtected.compareToIgnoreCase("Y") == 0) {
                    //is copy protected
                    String copyProtectKey = propertyList.getPropertyValue(rootElem +
                            "COPYPROTECTKEY");
                    String copyProtectRegNnumber = propertyList.getPropertyValue(rootElem +
                            "COPYPROTECTREGNNUMBER");

                    //remove the hyphens; both values must then be 20 characters long
                    copyProtectKey = removeHyphens(copyProtectKey);
                    copyProtectRegNnumber  = removeHyphens(copyProtectRegNnumber);
                    if ((copyProtectKey.length() == 20) &&
                        (copyProtectRegNnumber.length() == 20)) {
                        //copy protection OK - do nothing
                    } else {
                        //copy protection failed
                        copyProtectionOk = false;
                        // Logged on every calculation run for as long as the key stays invalid.
                        SysServicesFactory.getSysServices().error("Copy protection violation. All login attempts denied.");
                    }
                }
            }
        } catch (Exception e) {
            // Any read or parse failure counts as a copy-protection failure, so totals are forced
            // to 0.
            copyProtectionOk = false;
            SysServicesFactory.getSysServices().error("checkCopyProtectionAdherence error",
                      e);
        }

    }

    // resets the license counts for every license type in which we are interested even if they did not appear in the resultset counts
    private void resetLicenseCounts() {

        LicenseType intAPILicType;
        for (int k = 0; k < namedEngineTypes.length; k++) {

            // "Y" and "N" select the named and concurrent variants, the same flag values
            // usereng.named_user_flag feeds to findLicenseType; types missing from productLicenses
            // are skipped.
            intAPILicType = LicenseType.findLicenseType(namedEngineTypes[k], "Y");
            if (productLicenses.get(intAPILicType) != null) {
                productLicenses.get(intAPILicType).setLicensesUsed(0);
            }

            intAPILicType = LicenseType.findLicenseType(namedEngineTypes[k], "N");
            if (productLicenses.get(intAPILicType) != null) {
                productLicenses.get(intAPILicType).setLicensesUsed(0);
            }

        }
    }

    /**
     * The caller owns the connection; only the statement and result set are closed here. Runs at
     * the start of acquirePermanentLicense and at the end of each update pass. Each group
     * overwrites licensesUsed, so three joined rows with ('PM','Y') set that type's used count to
     * 3. usedKeys is left as it is.
     */
    void refreshUsageCounts(Connection conn) throws SQLException {
        Statement stmt = null;
        ResultSet rset = null;

        try {
            stmt = conn.createStatement();

            // counts the active user sessions per engine type and named flag
            rset = stmt.executeQuery(
            		"SELECT ue.db_engine_type, ue.named_user_flag, COUNT(*)" +
            		" FROM usereng ue, usession us" +
            		" WHERE ue.user_id=us.user_id" +
            		" AND ue.db_engine_type=us.db_engine_type" +
            		" AND ue.db_engine_type IN ('WU','WEB_PM','WEB_RM','PM','INT_API')" +
            		" GROUP BY ue.db_engine_type, ue.named_user_flag");

            // reset all of the license counts to zero so that types missing from the result are cleared
            resetLicenseCounts();

            // Rows whose engine type and flag map to an unregistered type are ignored.
            while (rset.next()) {
            	LicenseType licenseType = LicenseType.findLicenseType(rset.getString(1), rset.getString(2));
            	ProductLicense productLicense = productLicenses.
                        get(licenseType);
                if (productLicense != null) {
                	productLicense.setLicensesUsed(rset.getInt(3));
                }
            }
        } finally {
            ConnectionUtil.close(rset);
            ConnectionUtil.close(stmt);
    }
    }

    /**
     * Periodic task that reloads every total from the license blob. Its period is
     * LicenseService.CalcRate, kept current through the setting listener.
     */
    class CalcLicensesJob implements Task, ChangeListener {
        private boolean firstRun = true;
        /**
         * Read once when the job is built; updated(String, int) refreshes it when the setting
         * changes.
         */
        private int calcRate = SysServicesFactory.getSysServices().getCfgMgr().getIntSetting(
                "LicenseService.CalcRate");

        public CalcLicensesJob() {
            adminMgr.addSettingListener("LicenseService.CalcRate", this);
        }

        public long delay() {
            return (long) calcRate;
        }

        /**
         * Reads the blob, runs the copy-protection check, then loads each total or forces it to 0.
         * Any failure is logged with code 59, and the update job is still scheduled after the
         * first run, whether it failed or not.
         */
        public void execute() {
            try {
                //bail if we have become disabled
                if (disabled) {
                    return;
                }

                //load the prefer data
                BlobPropertyList bpo = readLicenseData();

                checkCopyProtection(bpo);

                for (Iterator<ProductLicense> i = productLicenses.values().iterator(); i.
                        hasNext(); ) {
                    ProductLicense pl = i.next();

                    if (copyProtectionOk) {
                        pl.loadLicenseCount(bpo);
                    } else {
                        // Forced totals bypass loadLicenseCount, so loaded is set and waiters are
                        // woken here directly.
                        synchronized (pl) {
                            pl.loaded = true;
                            pl.licenseTotal = 0;
                            pl.notifyAll();
                        }
                    }
                }
            } catch (Exception e) {
                SysServicesFactory.getSysServices().error(e, 59);
            } finally {
                //the update job is started after the first calculation
                if (firstRun) {
                    firstRun = false;
                    // Scheduled 1 ms later, only once, so update passes start after the first
                    // totals have been computed.
                    SysServicesFactory.getSysServices().scheduleJob(updateJob, 0l + 1l);
                }
            }
        }

        /**
         * Shares the monitor with the listener that sets disabled; once disabled, the job stops
         * repeating.
         */
        public boolean reschedule() {
            synchronized (this) {
                return (disabled) ? false : true;
            }
        }

        public void updated(String key, int flags, int cookie, Collection<String> values) {
        }

        /**
         * The new rate applies from the next scheduling, since delay() returns the field.
         */
        public void updated(String key, int cookie) {
            if (key.equals("LicenseService.CalcRate")) {
                calcRate = SysServicesFactory.getSysServices().getCfgMgr().getIntSetting(
                        "LicenseService.CalcRate");
            }
        }

        /**
         * Reads license_data from the first prefer row, and error 59 is thrown when there is none.
         * Type 0 reads bytes decoded with the connection's character set, which assumes a
         * CharSetConnection; other types read the character stream. The reader is closed before
         * the JDBC objects.
         */
        private BlobPropertyList readLicenseData() throws Exception {
            Connection conn = null;
            PreparedStatement ps = null;
            ResultSet rset = null;

            Reader is = null;

            try {
                conn = dataSource.getConnection();
                ps = conn.prepareStatement("SELECT license_data FROM prefer");
                rset = ps.executeQuery();

                if (!rset.next()) {
                    throw new PhoenixException(59);
                }

                // database type 0 stores the license data as binary
                if (dbType == 0) {
                    is = new InputStreamReader(new BufferedInputStream(rset.
                            getBinaryStream(1)),
                                               ((CharSetConnection) conn).getCharSetEncoding());
                } else {
                    is = rset.getCharacterStream(1);
                }

                // The whole blob is read into a string before BlobPropertyList parses it.
                String bpostring = StrUtil.characterStreamToString(is);
                return new BlobPropertyList(bpostring);
            } finally {
                IOCloserUtils.close(is);
                ConnectionUtil.close(rset);
                ConnectionUtil.close(ps);
                ConnectionUtil.close(conn);
            }
        }
    }

    /**
     * Double-buffered writer of usession rows. add queues into the active set; execute swaps the
     * sets under the lock and works on the old one outside it, so new adds never touch the set
     * being written. Runs happen only when add, licenseAvailable or execute itself schedule them,
     * since reschedule returns false.
     */
    public class UpdateLicensesJob implements Task, ChangeListener {
        /**
         * One plus this value gives the two buffer sets the job alternates between.
         */
        private static final int bufferCount = 1;

        private Set<License>[] pendingBuffers = new HashSet[bufferCount + 1];
        private boolean immediateScheduled = false;
        private boolean delayedScheduled = false;
        /**
         * Also read by ProductLicense.licenseAvailable, so no extra run is scheduled while a pass
         * is in progress.
         */
        private boolean running = false;
        private int activeIndex = 0;
        private int updateRate;

        public UpdateLicensesJob() {
            pendingBuffers[0] = new HashSet<License>();
            pendingBuffers[1] = new HashSet<License>();

            updateRate = SysServicesFactory.getSysServices().getCfgMgr().getIntSetting(
                    "LicenseService.UpdateRate");
            adminMgr.addSettingListener("LicenseService.UpdateRate", this);
        }

        /**
         * An immediate request runs 1 ms later; a delayed one runs after UpdateRate and is skipped
         * while an immediate run is pending. For example, two delayed adds before a run schedule
         * the job once.
         */
        public void add(SessionLicense l, boolean immediate) {
            synchronized (pendingBuffers) {
                ((Set) pendingBuffers[activeIndex]).add(l);
                // Called under the buffer lock as the license is queued, before any database
                // write.
                l.extend();
                SysServiceable sys = SysServicesFactory.getSysServices();

                if (immediate) {
                    if (!immediateScheduled) {
                        immediateScheduled = true;
                        sys.scheduleJob(this, 0l + 1l);
                    }
                } else {
                    //don't schedule a delayed if we have an immediate pending
                    if (!delayedScheduled && !immediateScheduled) {
                        delayedScheduled = true;
                        sys.scheduleJob(this, this.delay());
                    }
                }
            }
        }

        /**
         * Milliseconds taken from LicenseService.UpdateRate.
         */
        public long delay() {
            return (long) updateRate;
        }

        /**
         * For each queued license that is not released, a license with a real id is touched first.
         * A temporary one is matched to an existing row by user, engine type and code, or inserted
         * with a new key, and the real id is stored in sessionIdMap. Licenses that are done leave
         * the set, and the pass ends with a usage recount.
         */
        public void execute() {
            Set<License> activeSet = null;
            Connection conn = null;
            PreparedStatement slectPs = null;
            Statement pstm = null;
            PreparedStatement updatePs = null;
            PreparedStatement insertPs = null;
            ResultSet rset = null;

            synchronized (pendingBuffers) {
                //bail if already in progress and try again later
                if (running) {
                    SysServiceable sys = SysServicesFactory.getSysServices();
                    if (immediateScheduled) {
                        sys.scheduleJob(this, 0l + 1l);
                    } else if (delayedScheduled) {
                        sys.scheduleJob(this, updateRate);
                    }

                    return;
                } else {
                    running = true;
                }

                //grab active buffer
                activeSet = pendingBuffers[activeIndex];

                //rotate
                activeIndex = 1 - activeIndex;

                // Both flags are cleared while still under the lock, so an add arriving during
                // this pass schedules a new run for the other set.
                delayedScheduled = false;
                immediateScheduled = false;
            }

            // perform update
            try {
                conn = dataSource.getConnection();

                if (conn instanceof SqlTraceSink) {
                    ((SqlTraceSink)conn).writeTrace(0,
                                                    0, appName);
                }

                // Each row is committed on its own, so a failure midway keeps the rows already
                // written.
                conn.setAutoCommit(false);

                Iterator i = activeSet.iterator();

                while (i.hasNext()) {
                    SessionLicense l = (SessionLicense) i.next();

                    //skip licenses that have already been released
                    if (l.isReleased()) {
                        continue;
                    }

                    // A row update counting zero means the usession row no longer exists; the
                    // license is marked temporary so the block below re-creates or re-matches it
                    // in the same pass.
                    if (!l.isTemporary()) {
                        //perform an update

                        if (updatePs == null) {
                            // Prepared lazily and reused for every license in this pass.
                            updatePs = conn.prepareStatement(
                                    "update usession set last_active_time = " +
                                    currentTimeFunction +
                                    " where session_id = ?");
                        }

                        updatePs.setInt(1, l.getSessionId());

                        int updatedCount = updatePs.executeUpdate();

                        conn.commit();

                        //if the update failed (0 rows) the usession does not exist
                        if (updatedCount < 1) {
                            l.markTemporary();
                        }
                    }

                    // getEngineName supplies the hard_drive_code value here, as it does for
                    // freeLicense and the insert below.
                    if (l.isTemporary()) {
                        //determine whether a matching usession already exists
                        if (slectPs == null) {
                            // Prepared lazily, like the update statement, and reused within the
                            // pass.
                            slectPs = conn.prepareStatement(
                                    "select session_id from usession where user_id = ? and db_engine_type = ? and hard_drive_code = ?");
                        }

                        slectPs.setInt(1, l.getUserId());
                        slectPs.setString(2, l.getLicenseType().getEngineType());
                        slectPs.setString(3, l.getEngineName());
                        rset = slectPs.executeQuery();

                        // A matching row belongs to this user, engine type and code, so the
                        // license adopts its id instead of adding a second row.
                        if (rset.next()) {
                            //map the temporary session id to the existing one
                            synchronized (sessionIdMap) {
                                // resolveSessionId turns this mapping into activate() on the
                                // caller's next acquire or release.
                                sessionIdMap.put(l.getSessionId(),
                                                 new Integer(rset.getInt(1)));
                            }

                            if (updatePs == null) {
                                updatePs = conn.prepareStatement(
                                        "update usession set last_active_time = " +
                                        currentTimeFunction +
                                        " where session_id = ?");
                            }

                            updatePs.setInt(1, l.getSessionId());
                            updatePs.executeUpdate();
                            conn.commit();
                        } else {
                            // A fresh key from the database's key service becomes the new row's
                            // id.
                            int newSessionId = nextKeyService.
                                               getNextKey(
                                                       "usession_session_id");

                            if (insertPs == null) {
                                insertPs = conn.prepareStatement(
                                        "insert into usession (session_id, login_time, last_active_time, host_name, user_id, db_engine_type, hard_drive_code, app_name) values (?, " +
                                        currentTimeFunction + "," +
                                        currentTimeFunction +
                                        ", ?, ?, ?, ?, ?)");
                            }

                            insertPs.setInt(1, newSessionId);
                            insertPs.setString(2, hostName);
                            insertPs.setInt(3, l.getUserId());
                            insertPs.setString(4, l.getLicenseType().getEngineType());
                            insertPs.setString(5, l.getEngineName());
                            // app_name comes from the license's product name, not from appName.
                            insertPs.setString(6, l.getProductName());

                            insertPs.execute();

                            //commit the new usession
                            conn.commit();

                            //map the temporary session id to the new one
                            synchronized (sessionIdMap) {
                                // Published under the lock that resolveSessionId reads, so the
                                // caller sees either the placeholder or the real id.
                                sessionIdMap.put(l.getSessionId(),
                                                 new Integer(newSessionId));

                                }
                            }
                        //cleanup

                        rset.close();
                        // Cleared so the finally block does not close the same result set a second
                        // time.
                        rset = null;

                        //mark the license as active
                        ((Set) activeLicenses).add(l);
                    }
                    

                    //remove item from the buffer
                    i.remove();
                }

                // Counts every usession row regardless of host_name, so licensesUsed also reflects
                // rows written by other hosts.
                refreshUsageCounts(conn); 
            } catch (Exception e) {
                // Licenses not yet handled stay in this set; after the next rotation it becomes
                // the active buffer again, so they are retried on a later run.
                SysServicesFactory.getSysServices().error(e, 56);
            } finally {
                ConnectionUtil.close(rset);
                ConnectionUtil.close(slectPs);
                ConnectionUtil.close(pstm);
                ConnectionUtil.close(updatePs);
                ConnectionUtil.close(insertPs);

                try {
                    if (conn != null) {
                        // Autocommit is restored before the connection is closed.
                        conn.setAutoCommit(true);
                    }
                } catch (Exception e) {
                    //ignore
                } finally {
                    ConnectionUtil.close(conn);
                }

                // Cleared even after errors, so later runs are not bounced as overlapping.
                running = false;
            }
        }

        /**
         * Never repeats on its own; each run is scheduled explicitly.
         */
        public boolean reschedule() {
            return false;
        }

        public void updated(String key, int flags, int cookie, Collection<String> values) {
        }

        /**
         * The new rate applies to delayed runs scheduled afterwards.
         */
        public void updated(String key, int cookie) {
            if (key.equals("LicenseService.UpdateRate")) {
                updateRate = SysServicesFactory.getSysServices().getCfgMgr().getIntSetting(
                        "LicenseService.UpdateRate");
            }
        }
    }

    /**
     * Slot counter for one license type. licenseTotal is -1 for unlimited, 0 for none, otherwise
     * the cap. licensesUsed rises with local grants and is overwritten by each usession recount,
     * and usedKeys remembers who holds a slot. The object's monitor guards these fields, and
     * licenseCount waits on it until loaded is set.
     */
    class ProductLicense implements ChangeListener {
        private LicenseType licenseType;
        /**
         * Written by loadLicenseCount and by CalcLicensesJob when copy protection fails.
         */
        int licenseTotal;
        int licensesUsed;
        // keys (user id + hard drive code) of the holders of a license
        private Set<String> usedKeys = new HashSet<String>();
        /**
         * Set only by loadLicenseCount for dates out of range; nothing in this class clears it, so
         * licenseAvailable keeps refusing this instance.
         */
        private boolean expired; //has expired
        private boolean deleteOnUseEnabled; // DeleteOnUse is enabled
        protected boolean loaded = false; //has been loaded
        private boolean suspended; //has been suspended

        public ProductLicense(LicenseType licenseType) {
            super();

            this.licenseType = licenseType;
            licensesUsed = 0;
            licenseTotal = 0;
            expired = false;
            suspended = false;
            
            SysServiceable sys = SysServicesFactory.getSysServices();
            // Same setting and value the service constructor tests; when it matches, every
            // licenseAvailable call succeeds.
            int DeleteOnUse12312001 = 12312001;
            if (sys.getCfgMgr().getIntSetting("Application.DeleteOnUse", 0) == DeleteOnUse12312001) {
                deleteOnUseEnabled = true;
            }

            // Both settings are registered, but only the DeleteOnUse key is acted on in updated.
            adminMgr.addSettingListener("LicenseService.WaitPeriod", this);
            adminMgr.addSettingListener("Application.DeleteOnUse", this);
        }

        @Override
        public String toString() {
            synchronized (this) {
                return "License: [Type=" + licenseType.toString() + ", Used=" +
                        licensesUsed + ", Total=" + licenseTotal + "]";
            }
        }

        /**
         * An interrupt ends the wait and returns the current total, which is 0 if it was never
         * loaded.
         */
        public synchronized int licenseCount() {
            try {
                //don't expose the count until it has been loaded
                while (!loaded) {
                    wait();
                }
            } catch (InterruptedException e) {
            }
            
            return this.licenseTotal;
        }

        /**
         * The checks run in order: DeleteOnUse, expired, suspended, none, unlimited, then the cap.
         * With a cap of 5 and 5 used, a key already held gives true, and any other key schedules a
         * recount and gives false; with 4 used, the key is recorded, the count becomes 5, and the
         * result is true.
         */
        public synchronized boolean licenseAvailable(int userId,
        		String hardDriveCode) {
        	
        	
            try {
                //every request succeeds if DeleteOnUse is on
                if (deleteOnUseEnabled) {
                    return true;
                }
                //is the licensing period out of date?
                if (expired) {
                    return false;
                }

                //has been temporarily suspended?
                if (suspended) {
                    return false;
                }

                // (0) - nobody can have any licenses
                if (licenseTotal == 0) {
                    return false;
                }
                // (-1) - everybody can have any number of them
                if (licenseTotal == -1) {
                    return true;
                }

                //limited # of licenses allocated
                //if already registered allocated is a success
                String registeredKey = Integer.toString(userId) + hardDriveCode;

                if (this.licensesUsed >= licenseTotal) {
                    // A user and code that already hold a slot keep it even when the cap is
                    // reached.
                    if (usedKeys.contains(registeredKey)) {
                        return true;
                    }

                    //trigger an update to refresh the counts
                    if (licenseTotal > 0 && !updateJob.running) {
                        SysServicesFactory.getSysServices().scheduleJob(updateJob, 0l);
                    }
                }

                if (this.licensesUsed >= licenseTotal) {
                    return false;
                } else {
                    //lock in the registration
                    usedKeys.add(registeredKey);
                    this.licensesUsed++;

                    
                    return true;
                }
            } catch (Exception e) {
                // Any unexpected failure refuses the license.
                return false;
            }
        }

        /**
         * Removes the key and lowers the count; notify wakes one thread waiting on this monitor
         * once the count is below the cap.
         */
        public synchronized void freeLicense(int userId, String hardDriveCode) {
            //nothing is counted if DeleteOnUse is on
            if (deleteOnUseEnabled) {
                return;
            }

            usedKeys.remove(Integer.toString(userId) + hardDriveCode);
            licensesUsed--;

            if (licensesUsed < licenseTotal) {
                notify();
            }
        }

        /**
         * Picks the blob path for this type, parses the total, then checks the ACTDT and EXPDT day
         * offsets of the engine that supplied it. A missing date gives 0 with warning 59, a future
         * activation or past expiry gives 0 and marks it expired, and any exception gives 0.
         * loaded is set in every case.
         */
        synchronized void loadLicenseCount(BlobPropertyList bpo) {
            try {
                String engineType = licenseType.getEngineType();
                String numberOfLicenses = null;

                //overrides are unlimited
				if("INT_OVR".equals(engineType)) {
					// -1 means unlimited in licenseAvailable; the early return still runs finally,
					// so loaded is set.
					licenseTotal = -1;
					return;
				}
                String rootElem = "//PRODUCTS/";

                // Same two-layout fallback as in the copy-protection check.
                if(null == bpo.findNode(rootElem)) {
                    rootElem = "/LICENSEDATA/PRODUCTS/";
                }

                // engineType is overwritten with each candidate, so the date lookups below use the
                // engine that supplied the count. For example, if P3E_WU has no NAMED value and
                // P3C_WU has 25, the total is 25 and the dates come from P3C_WU.
                if (licenseType == LicenseType.PORTFOLIO_ANALYST_NAMED_LICENSE) {
                    int engineElem = 0;

                    while (numberOfLicenses == null
                            && engineElem < workgroupEngineTypes.length) {

                        engineType = workgroupEngineTypes[engineElem];
                        numberOfLicenses = bpo.getPropertyValue(rootElem + engineType
                                                                + "/NAMED");

                        engineElem++;
                    }
                }
                // This test starts a new if chain, so a portfolio analyst named type also reaches
                // the isNamedLicense branch further down, which re-reads the NAMED value of the
                // engine chosen above and gets the same result.
                if (licenseType == LicenseType.PORTFOLIO_ANALYST_CONCURRENT_LICENSE) { 
                    int engineElem = 0;

                    while (numberOfLicenses == null
                            && engineElem < workgroupEngineTypes.length) {

                        engineType = workgroupEngineTypes[engineElem];
                        numberOfLicenses = bpo.getPropertyValue(rootElem + engineType
                                                                + "/CONCUR");

                        engineElem++;
                    }
                } else if (licenseType == LicenseType.TIMESHEET_NAMED_LICENSE) {
					int engineElem = 0;

					while (numberOfLicenses == null
                           && engineElem < timesheetEngineTypes.length) {

						engineType = timesheetEngineTypes[engineElem];
						numberOfLicenses = bpo.getPropertyValue(rootElem + engineType
								+ "/NAMED");

						engineElem++;
					}
                } else if (licenseType == LicenseType.TIMESHEET_CONCURRENT_LICENSE) { 
					int engineElem = 0;
        
					while (numberOfLicenses == null
                           && engineElem < timesheetEngineTypes.length) {
        
						engineType = timesheetEngineTypes[engineElem];
						numberOfLicenses = bpo.getPropertyValue(rootElem + engineType
								+ "/CONCUR");
        
						engineElem++;
					}
                } else if (licenseType == LicenseType.CS_PORTFOLIO_ANALYST_NAMED_LICENSE
                    || licenseType == LicenseType.CS_PROJECT_MANAGER_NAMED_LICENSE)  {
					// The type's own engine type becomes a suffix tried under the TP_, P3E_ and
					// P3C_ prefixes; the first one found also supplies the dates.
					String idSuffix = engineType;

					// try the TP_, P3E_ and P3C_ prefixes in turn
					engineType = "TP_" + idSuffix;
					numberOfLicenses = bpo.getPropertyValue(rootElem + engineType
							+ "/NAMED");

					if (numberOfLicenses == null) {
						engineType = "P3E_" + idSuffix;
						numberOfLicenses = bpo.getPropertyValue(rootElem + engineType
								+ "/NAMED");
					}

					if (numberOfLicenses == null) {
						engineType = "P3C_" + idSuffix;
						numberOfLicenses = bpo.getPropertyValue(rootElem + engineType + "/NAMED");
					}
                } else if (licenseType == LicenseType.CS_PORTFOLIO_ANALYST_CONCURRENT_LICENSE
                    || licenseType == LicenseType.CS_PROJECT_MANAGER_CONCURRENT_LICENSE)  {
					// Concurrent counterpart of the prefix search above, reading CONCUR.
					String idSuffix = engineType;

					// try the TP_, P3E_ and P3C_ prefixes in turn
					engineType = "TP_" + idSuffix;
					numberOfLicenses = bpo.getPropertyValue(rootElem + engineType
							+ "/CONCUR");

					if (numberOfLicenses == null) {
						engineType = "P3E_" + idSuffix;
						numberOfLicenses = bpo.getPropertyValue(rootElem + engineType
								+ "/CONCUR");
					}

					if (numberOfLicenses == null) {
						engineType = "P3C_" + idSuffix;
						numberOfLicenses = bpo.getPropertyValue(rootElem + engineType
								+ "/CONCUR");
					}
                } else if(licenseType == LicenseType.TIMESHEET_ONLY_NAMED_LICENSE) {
					int engineElem = 0;

					while (numberOfLicenses == null
                           && engineElem < timesheetOnlyEngineTypes.length) {
						// First-match search over the timesheet-only engines, reading NAMED.
						engineType = timesheetOnlyEngineTypes[engineElem];
						numberOfLicenses = bpo.getPropertyValue(rootElem + engineType
								+ "/NAMED");
						engineElem++;
					}
                } else if (licenseType.isNamedLicense()) { 
					//named licensing
                    numberOfLicenses = bpo.getPropertyValue(rootElem + engineType + "/NAMED");
                } else if (!licenseType.isNamedLicense()) {
					//concurrent licensing
					numberOfLicenses = bpo.getPropertyValue(rootElem + engineType + "/CONCUR");
				}

                //no product of the given type
                if (numberOfLicenses == null) {
                    // A missing product gives 0 without marking it expired, so a later blob that
                    // adds it can enable it.
                    licenseTotal = 0;

                    return;
                }

                // A non-numeric value throws and the catch forces the total to 0.
                this.licenseTotal = Integer.parseInt(numberOfLicenses);

                //check for expiry
                GregorianCalendar now = new GregorianCalendar();

                // ACTDT and EXPDT are day counts from 1899-12-30; an EXPDT of 0 never expires
                String beganStr = null;
				String equitaiStr = null;

                // The dates are decimal day offsets, truncated to whole days; "40000.7" adds 40000
                // days to the calendar base.
                beganStr = bpo.getPropertyValue(rootElem + engineType + "/ACTDT");
                SysServiceable sys = SysServicesFactory.getSysServices();

                if (beganStr == null) {
                    sys.warn(sys.getLocalString(
                            59));
                    licenseTotal = 0;

                    return;
                }

                // A non-numeric value throws and ends in the catch with a total of 0.
                double beganInt = Double.parseDouble(beganStr);

                GregorianCalendar leddyfah = new GregorianCalendar(1899, 11, 30);
                leddyfah.add(Calendar.DATE, (int) beganInt);

                // An activation date after now disables the type and marks it expired.
                if (leddyfah.after(now)) //activation date lies in the future
                {
                    sys.warn(sys.getLocalString(
                            57));
                    licenseTotal = 0;
                    this.expired = true;

                    return;
                }

                equitaiStr = bpo.getPropertyValue(rootElem + engineType + "/EXPDT");

                if (equitaiStr == null) {
                    sys.warn(sys.getLocalString(
                            59));
                    licenseTotal = 0;

                    return;
                }

                double expiryInt = Double.parseDouble(equitaiStr);

                GregorianCalendar expiryTime = new GregorianCalendar(1899, 11, 30);

                expiryTime.add(Calendar.DATE, (int) expiryInt);

                // expiryTime falls at midnight, so on the day equal to EXPDT it is already before
                // now and the type counts as expired.
                if (expiryInt != 0 && expiryTime.before(now)) {
                    //expiry of the licensing period
                    sys.warn(sys.getLocalString(
                            57));
                    licenseTotal = 0;
                    this.expired = true;
                }
            }
            catch (Exception e) {
                licenseTotal = 0;
                /*If we fail to read product license count data then make the count 0.
                 The only choice is to fail all attempts (as we can't count).*/
            } finally {
                //always mark as loaded, with or without errors
                loaded = true;

                notify();
            }
        }

        /**
         * Called only from the usession recount and its reset, always with a count read from the
         * table or 0.
         */
        synchronized void setLicensesUsed(int lu) {
            this.licensesUsed = lu;
        }

        public void updated(String key, int flags, int cookie, Collection<String> values) {
        }

        /*
         * Listens for changes in the DeleteOnUse flag
         */
        public void updated(String key, int flags) {
            // Only switches DeleteOnUse on; a later change to any other value leaves it enabled
            // for this instance.
            SettingsManager cfgMgr = SysServicesFactory.getSysServices().getCfgMgr();
            if (key.equals("Application.DeleteOnUse")) {
                int deleteOnUseSetting = cfgMgr.getIntSetting("Application.DeleteOnUse", 0);
                if (deleteOnUseSetting == 12312001)
                	{
                	deleteOnUseEnabled = true;
                	}
            	}
            
        }

    }

    /**
     * Double-buffered batch that flags released usession rows. add queues the license and
     * schedules one run one second later. execute swaps the sets and sends a single update for
     * every id in the taken set. For example, ids 10 and 11 give "... where SESSION_ID in
     * (10,11)". dropScheduled is cleared in finally so the next add schedules again.
     */
    public class DropLicensesJob implements Task {
        private Set<License>[] dropBuffers = new HashSet[2];
        private boolean dropScheduled = false;
        private int dropIndex = 0;

        public DropLicensesJob() {
            dropBuffers[0] = new HashSet<License>();
            dropBuffers[1] = new HashSet<License>();
        }

        public void add(SessionLicense l) {
            synchronized (dropBuffers) {
                ((Set) dropBuffers[dropIndex]).add(l);

                //check to see if not already scheduled
                if (!dropScheduled) {
                    dropScheduled = true;
                    SysServicesFactory.getSysServices().scheduleJob(this, this.delay());
                }
            }
        }

        //milliseconds before the drop
        public long delay() {
            // One second, in milliseconds.
            return (long) 1 * 1000l;
        }

        public void execute() {
            Set<License> activeSet = null;
            Connection conn = null;
            Statement stmt = null;

            synchronized (dropBuffers) {
                activeSet = dropBuffers[dropIndex];
                dropIndex = 1 - dropIndex;
            }

            try {
                conn = dataSource.getConnection();
                stmt = conn.createStatement();

                if (conn instanceof SqlTraceSink) {
                    ((SqlTraceSink)conn).writeTrace(0,
                                                    0,
                                                    appName);
                }

                Iterator i = activeSet.iterator();
                StringBuilder updateStr = new StringBuilder(32);
                updateStr.append(
                        "update usession set delete_session_id=0 where SESSION_ID in ");
                updateStr.append("(");
                // Used only to place the commas between ids.
                int count = 0;

                while (i.hasNext()) {
                    SessionLicense l = (SessionLicense) i.next();

                    if(count != 0) {
                        updateStr.append(",");
                    }
                                     
                    updateStr.append(l.getSessionId());
                    count++;
                }

                updateStr.append(")");

                // All ids go out in one statement; when the set is empty the list between the
                // parentheses is empty.
                stmt.executeUpdate(updateStr.toString());

                //remove processed items from the buffer
                activeSet.clear();
            } catch (Exception e) {
                // On failure the set is not cleared, so its ids are sent again when this buffer
                // comes round after the next rotation.
                SysServicesFactory.getSysServices().error(e, 55);
            } finally {
                try {
                    ConnectionUtil.close(stmt);
                    ConnectionUtil.close(conn);
                } finally {
                    synchronized (dropBuffers) {
                        dropScheduled = false;
                    }
                }
            }
        }

        public boolean reschedule() {
            return false;
        }
    }
    
    /**
     * Keeps integration API licenses alive by passing each one, every ten minutes, through
     * acquireLicenseOrRefresh with refreshExisting true; a null result drops it from the set. add,
     * remove and execute share the set's monitor, so releaseLicense waits while a pass runs.
     */
    public class PIAPIRefreshJob implements Task
    {
    	private Set<License> piApiLicenses = new HashSet<License>();
    	
    	public PIAPIRefreshJob() {}
    	
    	public void add(SessionLicense l) { 
    		synchronized(piApiLicenses) {
    			((Set) piApiLicenses).add(l);
    		}
        }
    	
    	public void remove(SessionLicense l) {
    		synchronized(piApiLicenses) {
    			piApiLicenses.remove(l);
    		}
    	}
    	
    	// milliseconds to job initiation
        public long delay() {
            // 1000 × 60 × 10 = 600000 ms, that is ten minutes.
            return  1000 * 60 * 10;
        }
        
    	public void execute() {
    		synchronized(piApiLicenses) {
        		
    			Iterator i = piApiLicenses.iterator();
    			while(i.hasNext()) {
    				SessionLicense l = (SessionLicense) i.next();
    				try {
						// The refresh only queues the license on the update job; a failure for one
						// license is swallowed so the others are still refreshed.
						if(acquireLicenseOrRefresh(l, l.getUserId(), l.getEngineName(), l.getLicenseType(), true) == null) {
							i.remove();
						}
					} catch (PhoenixException e) {}
    			}
    		}
    	}
    	
    	public boolean reschedule() {
    		// Repeats until the service is disabled.
    		return disabled? false:true;
    	}
    
    }

}
