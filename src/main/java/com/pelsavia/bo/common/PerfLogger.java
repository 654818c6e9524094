package com.pelsavia.bo.common;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.ganttdata.UserAccessControl;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.User;
import com.pelsavia.bo.schema.def.UserDef;
import com.pelsavia.common.util.IOCloserUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * <p>
 * PerfLogger provides utility to log performance data to a log file or to track performance data to 
 *     a list in memory and logging that data in a single call for batch operations.
 * </p>
 * <p>
 * The following example shows how to use trackPoint().<br/>
 * Obtain a logger at the start of the transaction using 
 *           PerfLogger perfLogger = PerfLogger.createStartPoint();<br/>
 * Add the following lines after certain function calls:<br/>
 * <br/>
 *      perfLogger.trackPoint("A");<br/>
 * <br/>
 *      user = _sess.getDataStore().getBusinessObject(User.class, id);<br/>
 * <br/>
 *      perfLogger.trackPoint("B");<br/>
 * <br/>
 *      // Display full tracing information<br/>
 *      perfLogger.logTrackPoints();<br/>
 * <br/>
 *      // Only display single elapsed time<br/>
 *      perfLogger.logElapsedTime("context");<br/>
 * <br/>
 *      // Reset track points list for next transaction<br/>
 *      perfLogger.clearTrackPoints();<br/>
 *</p>
 * <p> 
 * To enable the performance logger, create a properties file in the user home folder:<br/>
 * <br/>
 *  &nbsp;&nbsp;&nbsp;&nbsp;&nbsp; propertiesFile = \${user.home}/PrmPerfLog.properties<br/>
 *  &nbsp;&nbsp;&nbsp;&nbsp;&nbsp; \${log.enabled} = &nbsp;&nbsp;1 | true ( to enable log) | &nbsp;&nbsp;0 (to disable log)<br/>
 *  &nbsp;&nbsp;&nbsp;&nbsp;&nbsp; \${log.filename} = path of the log file (default: \${user.home}/PrmPerfLog.log)<br/>
 * </p>
 */
public class PerfLogger {
    /**
     * Shared logger kept for the summarizer.
     */
    public static PerfLogger s_summarizerPerfLogger;
    /**
     * Enabled is decided once from the config file; every log call returns early when it is false.
     */
    private static boolean s_bEnabled = false;
    private static boolean s_bInitialized = false;

    /**
     * Constructing this instance runs readConfig when the class loads.
     */
    static PerfLogger s_perfLogger = new PerfLogger();
    private static final String DEFAULT_PERFLOG_FILENAME = "PrmPerfLog.log";

    // Configuration support
    private static final String USER_HOME_PROPERTY_NAME = "user.home"; // set by default,
                                                                       // no need to
                                                                       // specify
                                                                       // -Duser.home=?
    private static final String PERFLOG_CONFIG_FILENAME = "PrmPerfLog.properties";
    private static final String CONFIG_LOG_ENABLED_FLAG = "log.enabled"; // 0
                                                                         // or 1
    private static final String CONFIG_FILENAME = "log.filename"; // path of the log file

    /**
     * Set only when logging is enabled; the default is user.home/PrmPerfLog.log.
     */
    private static String s_logfileName;

    // public (exposed) operation names
    public static final String OP_LOAD = "Load ";
    public static final String OP_RENDER = "Render ";

    //
    // Internal Members
    //

    private long m_startTime; // Track start time set by startPoint().

    // Track (context: location string) mapping
    private Map<String, String> m_contexts = new HashMap<String, String>();

    /**
     * The list is not synchronized, so one instance should track one thread's transaction.
     */
    AbstractCollection<TrackPointEntry> m_trackPointList = new ArrayList<TrackPointEntry>();

    /*
     * Singleton Implementation
     */
    protected PerfLogger() {
        // Call this prior to logging data. Check if enabled flag in
        // properties file is set
        readConfig();
    }

    // get singleton instance of logger
    public static PerfLogger getInstance() {
        return s_perfLogger;
    }

    /*
     * Creates a new instance of the logger and initializes tracking. Create
     * this at the start of a new transaction.
     */
    public static PerfLogger createStartPoint() {
        // When logging is disabled, the shared instance is returned, so callers must not rely on a
        // fresh start time.
        if (!s_bEnabled) {
            return s_perfLogger;
        }
        PerfLogger perfLogger = new PerfLogger();

        // Store startpoint for this instance of logger
        return perfLogger.startPoint();
    }

    public boolean isEnabled() {
        return s_bEnabled;
    }
    
    public PerfLogger startPoint() {
        // Store startpoint for this instance of logger
        m_startTime = System.currentTimeMillis();
        return this;
    }

    /**
     * Reads the performance logger configuration from file under the following
     * location:<br>
     * USER_HOME_PROPERTY_NAME/PERFLOG_CONFIG_FILENAME
     * <p>
     * The configuration file may contain the following properties:
     * <li>CONFIG_LOG_ENABLED_FLAG, set to 1 or true to enable perfLogging
     * </li>
     * <li>CONFIG_FILENAME, set to &lt;path of log file&gt;, ex: mylog.log</li>
     */
    private static void readConfig() {
        // Runs once per JVM. The flag is set in finally, so a failed read is not retried either.
        if (s_bInitialized)
            return;
        Reader reader = null;

        try {
            String userHomeFolder = System.getProperty(USER_HOME_PROPERTY_NAME);
            reader = new FileReader(userHomeFolder + File.separator
                    + PERFLOG_CONFIG_FILENAME);

            Properties props = new Properties();
            props.load(reader);

            // Only "1" or "true" exactly, case-sensitive, enables logging; anything else disables
            // it.
            s_bEnabled = "1".equals(props.getProperty(CONFIG_LOG_ENABLED_FLAG))
                    || "true".equals(props.getProperty(CONFIG_LOG_ENABLED_FLAG));

            if (s_bEnabled) {
                // default location - user's home folder
                s_logfileName = props.getProperty(CONFIG_FILENAME, System
                        .getProperty(USER_HOME_PROPERTY_NAME)
                        + File.separator
                        + DEFAULT_PERFLOG_FILENAME);
            }
        } catch (FileNotFoundException fne) {
            // If file not found, just disable the logger
        } catch (IOException e) {
            // Other read errors leave logging disabled but print a trace.
            e.printStackTrace();
        } finally {
            IOCloserUtils.close(reader);

            // Set flag to mark that configuration procedure was completed
            s_bInitialized = true;
        }
    }

    // Support method
    public void logElapsedTimeForDatastoreOperation(String context,
            Class<? extends BusinessObject> domainClass, RemoteDataStore dataStore) {
        // speedup exit
        if (!isEnabled())
            return;

        // Measured from startPoint; if startPoint was never called, m_startTime is 0 and the
        // result is the epoch time.
        long elapsed = System.currentTimeMillis() - m_startTime;
        logElapsedTimeForDatastoreOperation(context, elapsed, domainClass, dataStore);
    }

    private void logElapsedTimeForDatastoreOperation(String context, long msElapsed,
            Class<? extends BusinessObject> domainClass, RemoteDataStore dataStore) {
        // speedup exit
        if (!isEnabled() || domainClass == null)
            return;

        // Requires a non-null dataStore once domainClass is non-null.
        int nCount = dataStore.getCountOfBusinessObjects(domainClass);
        User user = getUser(dataStore);
        logElapsedTime(context, msElapsed, nCount, user);
    }

    /**
     * Logs the time elapsed since startPoint().
     * 
     * @param context
     * String - May be used to supply additional information about the current
     * code, ex: method name and line # the stats are computed
     * @param nObjectCount
     * int - number of objects processed
     * @param session
     * PSesssionCommands - session for getting user object, if not provided it
     * is assumed to be NULL
     */

    public void logElapsedTime(String context, int nObjectCount,
            PSessionCommands session) {
        // speedup exit
        if (!isEnabled())
            return;

        long elapsed = System.currentTimeMillis() - m_startTime;

        User user = session != null ? session.getUserObject() : null;

        logElapsedTime(context, elapsed, nObjectCount, user);
    }

    /**
     * Logs the time elapsed since startPoint().
     * 
     * @param context
     * String - May be used to supply additional information about the current
     * code, ex: method name and line # the stats are computed
     * @param nObjectCount
     * int - number of objects processed
     * @param user
     * User - pass the user object directly if you prefer to supply the user
     */

    public void logElapsedTime(String context, int nObjectCount, User user) {
        // speedup exit
        if (!isEnabled())
            return;

        long elapsed = System.currentTimeMillis() - m_startTime;
        logElapsedTime(context, elapsed, nObjectCount, user);
    }

    /*
     * Convenience context only
     */
    public void logElapsedTime(String context) {
        // speedup exit
        if (!isEnabled())
            return;

        // log with count 0
        long elapsed = System.currentTimeMillis() - m_startTime;
        // Count 0 and a null user print as "null" in the log line.
        logElapsedTime(context, elapsed, 0, null);
    }

    /**
     * Formats the elapsed time and writes it to the log.<br>
     * Format: <b>&lt;[timestamp]&gt; - User: [user], Superuser: [isSuper],
     * Operation: [context], Elapsed: [msElapsed] ms, Count: [count]</b>
     * 
     * @param context
     * String - May be used to supply additional information about the current
     * code, ex: method name and line # the stats are computed
     * @param msElapsed
     * long - the total number of ms since calling startPoint()
     * @param nObjectCount
     * int - number of objects processed
     * @param user
     * User - the user, may be null
     */

    private void logElapsedTime(String context, long msElapsed, int nObjectCount,
            User user) {
        // speedup exit
        if (!isEnabled())
            return;

        Writer writer = null;

        try {
            // The pattern "SSSS" pads milliseconds to four digits, e.g. 0042.
            DateFormat df = new SimpleDateFormat("MM.dd.yyyy HH:mm:ss.SSSS");
            String timestamp = df.format(Long.valueOf(new Date()
                    .getTime()));

            // create string buffer
            String msg = String.format(
                    "<%s> - User: %s, Superuser: %s, Operation: %s, Elapsed: %d ms, Count: %d\n", timestamp,
                    getUserName(user), isSuper(user), context, msElapsed,
                    nObjectCount);

            // write to output file
            logRawMessage(msg);
        } finally {
            // This writer is never assigned, so closing it has no effect; logRawMessage opens and
            // closes its own file.
            IOCloserUtils.close(writer);
        }
    }

    /*
     * The following support methods return the string name of the user and the
     * superuser flag, called by logElapsedTime
     */
    private User getUser(RemoteDataStore dataStore) {
        PSessionCommands session = dataStore.getSession();

        User user = null;
        if (session != null) {
            user = session.getUserObject();

            // Falls back to the first cached User when the session has none.
            if (user == null
                    && dataStore.getBusinessObjects(User.class).iterator().hasNext()) {
                // see if user in the cache
                user = dataStore.getBusinessObjects(User.class).iterator().next();

                // try to find the flag in the data store properties
                user = populateSuperAdminFlag(dataStore, user);
            }
        }
        return user;
    }

    private String getUserName(User user) {
        String username = "null";
        try {
            username = user != null ? user.getValue(UserDef.FLD_UserName)
                    : "null";
        } catch (PhoenixException e) {
            e.printStackTrace();
        }

        return username;
    }

    private String isSuper(User user) {
        String isSuper = "null";
        try {
            isSuper = (user != null) ? user.getValue(UserDef.FLD_IsAdminSuperUser)
                    : "null";
        } catch (PhoenixException e) {
            e.printStackTrace();
        }
        return isSuper;
    }

    /**
     * Loads the user access control object from the data store properties and
     * sets the super admin flag on the user passed as a parameter
     * 
     * @param dataStore
     * @param user
     */
    private User populateSuperAdminFlag(RemoteDataStore dataStore, User user) {
        try {
            // Only a cached "false" is replaced, using the privileges object stored in the data
            // store.
            if ("false".equals(user.getValue(UserDef.FLD_IsAdminSuperUser))
                    && dataStore.getProperty(UserAccessControl.class, "user_privileges") instanceof UserAccessControl) {
                UserAccessControl access = dataStore.getProperty(
                        UserAccessControl.class, "user_privileges");
                if (access != null) {
                    // This changes the cached User object itself, not a copy.
                    user.setValue(UserDef.FLD_IsAdminSuperUser, String.valueOf(access.isSuperUser()));
                }
            }
        } catch (PhoenixException e) {
            e.printStackTrace();
        }

        return user;
    }

    /**
     * Writes a given raw message to a log file. Modify this or override this
     * method if you want to write the messages somewhere else besides a log
     * file.
     * 
     * @param msg
     */
    public void logRawMessage(String msg) {
        // speedup exit
        if (!isEnabled())
            return;

        Writer writer = null;

        try {
            // Opens the file in append mode on every message, so each line is written and closed
            // by itself.
            writer = createAppender(s_logfileName);
            writer.write(msg);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            IOCloserUtils.close(writer);
        }
    }

    /**
     * Creates an appender for the specified log file name. Use to supply other
     * writers if you prefer to log performance data elsewhere.
     * 
     * @param filename
     * @exception IOException
     *                if the log file cannot be opened.
     * @return Writer
     */
    protected Writer createAppender(String filename) throws IOException {
        return new FileWriter(filename, true);
    }

    /*
     * A tracked location and its time relative to the starting point.
     */
    class TrackPointEntry {
        String loc;
        long time;
    };

    /**
     * Records the elapsed time at a certain location.
     * 
     * @param loc
     * the track point label.
     */
    public void trackPoint(String loc) {
        // speedup exit
        if (!isEnabled())
            return;

        TrackPointEntry entry = new TrackPointEntry();
        // Get current time relative to the starting point
        entry.loc = loc;
        // Time is relative to startPoint, not to the previous track point.
        entry.time = System.currentTimeMillis() - m_startTime;

        m_trackPointList.add(entry);
        // The caller location is taken only the first time a label is used; later uses keep the
        // first location.
        if (!m_contexts.containsKey(loc)) {
            // Get information on the context the call was made from
            StackTraceElement[] stackTrace = Thread.currentThread()
                    .getStackTrace();
            // Index 2 is the direct caller of trackPoint; a wrapper method would shift this.
            StackTraceElement ste = stackTrace[2]; // [0] is running getStackTrace,
                                                   // [1] is trackPoint
            String className = ste.getClassName();

            // Trims the package prefix, e.g. "a.b.Foo" at line 12 in bar gives "Foo.bar() .12".
            String context = className.substring(className.lastIndexOf(".") + 1,
                    className.length())
                    + "." + ste.getMethodName() + "() ." + ste.getLineNumber();
            m_contexts.put(loc, context);
        }
    }

    /**
     * Log elapsed time at each tracking point.
     * 
     */
    public void logTrackPoints() {
        logRawMessage(getTrackPointData());
    }

    /**
     * Clear list of tracked points.
     * 
     */
    public void clearTrackPoints() {
        // Only the list is cleared; label locations stay cached in m_contexts.
        m_trackPointList.clear();
    }

    private String getTrackPointData() {
        StringBuilder sb = new StringBuilder();

        for (TrackPointEntry entry : m_trackPointList) {
            String context = m_contexts.get(entry.loc);
            if (context == null)
                context = "";

            // Right-aligns time to 6 digits and label to 10 characters, e.g. "+    15 ms -
            // TrackPoint          A : ...".
            sb.append(String.format("\t+%6d ms - TrackPoint %10s : %s\n",
                    entry.time, entry.loc, context)); // optional
            // context
        }

        return sb.toString();
    }
}
