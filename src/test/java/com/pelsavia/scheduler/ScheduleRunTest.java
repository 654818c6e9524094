/*
 * Builds JDBC Connection, PreparedStatement and ResultSet fakes from dynamic proxies, answers each
 * query by matching text in its SQL, and records the parameters of each batched task update. The
 * first test runs ScheduleCalculator and Scheduler over two linked tasks and a weekday calendar,
 * then checks the written early dates and float. The second checks that a due recurring job makes
 * WebJobDispatcher dirty. The recurType and recurData fields feed the job row, so a test sets them
 * before building its connection.
 */
package com.pelsavia.scheduler;

import static org.junit.Assert.*;

import com.pelsavia.infr.blobutils.BlobPropertyList;
import com.pelsavia.infr.db.UserAuditor;
import com.pelsavia.infr.threadpool.Executable;
import com.pelsavia.infr.threadpool.ThreadPool;
import com.pelsavia.scheduler.inf.SCDataFactory;

import java.io.StringReader;
import java.lang.reflect.Proxy;
import java.sql.*;
import java.util.*;

import javax.sql.DataSource;

import org.junit.Test;

/** Schedules two linked activities through the JDBC data layer over a fake database. */
public class ScheduleRunTest {
    /**
     * Copies of update task batch parameters, keyed by the value bound at index 33; the lookups by
     * 1 and 2 expect that value to be the task id.
     */
    final Map<Object, Map<Integer, Object>> written = new HashMap<Object, Map<Integer, Object>>();
    /**
     * Read when query builds the job row; JUnit makes a new instance for each test, so these
     * defaults return for every test.
     */
    String recurType = "RT_WebASAP", recurData = null;

    /**
     * Builds a Timestamp in the default time zone at the given day and hour of month 0, minute 0.
     * The fake rows and the assertions both use it, so the zone cancels out.
     */
    static Timestamp at(int day, int hour) {
        return new Timestamp(new GregorianCalendar(2024, 0, day, hour, 0).getTimeInMillis()); // 8 Jan 2024 is a Monday
    }

    /**
     * Returns a 49-column task row with only the listed columns set; the same hours value goes
     * into two columns, and every other column reads as SQL null through rows.
     */
    static Object[] task(int id, double hours) {
        Object[] r = new Object[49];
        r[0] = id; r[1] = 10; r[3] = 100; r[4] = "TT_Task"; r[5] = "A" + id; r[6] = "Task " + id;
        r[7] = "TK_NotStart"; r[14] = hours; r[22] = "DT_FixedDUR2"; r[27] = hours; r[43] = "N";
        return r;
    }

    /**
     * Creates a proxy for c and any extra interfaces that answers each call with f of the method
     * name and arguments. A null answer for a primitive return type would make the proxy throw
     * NullPointerException, so it becomes false, 0.0, 0L or 0 instead.
     */
    static <T> T proxy(Class<T> c, final java.util.function.BiFunction<String, Object[], Object> f, Class<?>... more) {
        Class<?>[] all = new Class<?>[more.length + 1];
        all[0] = c;
        System.arraycopy(more, 0, all, 1, more.length);
        return c.cast(Proxy.newProxyInstance(ScheduleRunTest.class.getClassLoader(), all, (p, m, a) -> {
            Object v = f.apply(m.getName(), a);
            Class<?> t = m.getReturnType();
            if (v != null || !t.isPrimitive() || t == void.class) return v;
            return t == boolean.class ? (Object) false : t == double.class ? (Object) 0.0 : t == long.class ? (Object) 0L : (Object) 0;
        }));
    }

    /**
     * Fakes a forward-only ResultSet. The at index starts before the first row and next advances
     * it, returning false past the end. Getters take a 1-based column index and record nullness
     * for wasNull. Strings become a Clob for getClob, numbers are converted for getInt and
     * getDouble, and other getters return the stored object.
     */
    ResultSet rows(final Object[]... rows) {
        final int[] at = {-1};
        final boolean[] nul = {false};
        return proxy(ResultSet.class, (n, a) -> {
            if (n.equals("next")) return ++at[0] < rows.length;
            if (n.equals("wasNull")) return nul[0];
            if (!n.startsWith("get")) return null;
            Object v = rows[at[0]][(Integer) a[0] - 1];
            nul[0] = v == null;
            if (v == null) return null;
            if (n.equals("getClob")) return proxy(Clob.class, (cn, ca) -> cn.equals("length") ? (long) v.toString().length()
                    : cn.equals("getCharacterStream") ? new StringReader(v.toString()) : null);
            if (n.equals("getInt")) return ((Number) v).intValue();
            return n.equals("getDouble") ? (Object) ((Number) v).doubleValue() : v;
        });
    }

    /**
     * Picks rows by the first fragment found in the SQL, so the order of the checks matters when a
     * statement contains more than one fragment; any other query gets an empty result.
     */
    ResultSet query(String sql) throws Exception {
        if (sql.contains("jobsvc")) {
            BlobPropertyList job = new BlobPropertyList();
            job.setPropertyCreatingNodes("//Default Project", "10");
            // The job row carries recurData and recurType from the fields and a blob setting
            // //Default Project to 10, the first value of the project row.
            return rows(new Object[] {1, 1, null, recurData, recurType, job.getEncodedString()});
        }
        if (sql.contains("count(*)")) return rows(new Object[] {1});
        if (sql.contains("from calendar")) {
            BlobPropertyList cal = new BlobPropertyList();
            for (int d = 2; d <= 6; d++) { // Monday to Friday, 8-12 and 13-17
                String k = "/CalendarData/DaysOfWeek/" + d + "/";
                cal.setPropertyCreatingNodes(k + "0/s", "08:00");
                cal.setPropertyCreatingNodes(k + "0/f", "12:00");
                cal.setPropertyCreatingNodes(k + "1/s", "13:00");
                cal.setPropertyCreatingNodes(k + "1/f", "17:00");
            }
            // Calendar 100 gives 8 working hours a day, which takes the 16-hour task two days and
            // the 24-hour task three.
            return rows(new Object[] {100, cal.getEncodedString()});
        }
        // One PR_FS link, from task 1 to task 2.
        if (sql.contains("taskpred tp")) return rows(new Object[] {1, 1, 2, 10, 10, "PR_FS", 0.0});
        if (sql.contains("from project p")) return rows(new Object[] {10, "P", at(8, 8), at(8, 8), null, null, 0.0,
                "N", "N", null, "CT_TotFloat", 0.0, 100, "N", "WS_Open"});
        // Two tasks of 16 and 24 hours.
        if (sql.contains("from task t where (t.proj_id")) return rows(task(1, 16.0), task(2, 24.0));
        return rows();
    }

    /**
     * Fakes a PreparedStatement that stores each indexed set call in params. Checked exceptions
     * from query are wrapped because the BiFunction cannot throw them.
     */
    PreparedStatement statement(final String sql) {
        final Map<Integer, Object> params = new HashMap<Integer, Object>();
        return proxy(PreparedStatement.class, (n, a) -> {
            try {
                if (n.startsWith("set") && a.length > 1 && a[0] instanceof Integer) params.put((Integer) a[0], a[1]);
                // Stores a copy, because the next batched row overwrites the same params map.
                if (n.equals("addBatch") && sql.startsWith("update task")) written.put(params.get(33), new HashMap<Integer, Object>(params));
                return n.equals("executeQuery") ? query(sql) : n.equals("executeBatch") ? new int[0] : null;
            } catch (Exception e) { throw new RuntimeException(e); }
        });
    }

    @Test
    public void secondActivityStartsWhenTheFirstEnds() throws Exception {
        final DatabaseMetaData md = proxy(DatabaseMetaData.class, (n, a) -> n.equals("getDatabaseProductName") ? "Fake" : null);
        final Connection con = proxy(Connection.class, (n, a) -> n.equals("prepareStatement") ? statement((String) a[0])
                : n.equals("getMetaData") ? md : null, UserAuditor.class);
        DataSource ds = proxy(DataSource.class, (n, a) -> n.equals("getConnection") ? con : null);
        SchedulerService svc = new SchedulerService();
        // Runs each submitted Executable at once on the test thread, so scheduling and its
        // recorded updates finish before the assertions.
        svc.setThreadPool(proxy(ThreadPool.class, (n, a) -> { ((Executable) a[0]).execute(); return null; }));

        ScheduleCalculator s = new ScheduleCalculator(svc, SCDataFactory.getSCDataFactory(ds, "job"));
        assertTrue(s.isCalculated());
        assertTrue(new Scheduler(svc).schedule(s));

        // early_start_date and early_end_date are parameters 25 and 26 of TaskValues.UPDATE_SQL
        Map<Integer, Object> a = written.get(1), b = written.get(2);
        assertNotNull(written.toString(), a);
        assertNotNull(written.toString(), b);
        assertEquals(at(8, 8), a.get(25));
        // Task 1 starts on day 8 at 08:00, and its 16 hours fill days 8 and 9 at 8 hours a day,
        // ending on day 9 at 17:00.
        assertEquals(at(9, 17), a.get(26));
        assertEquals(at(10, 8), b.get(25)); // the next work time after the first ends
        // Task 2's 24 hours fill days 10, 11 and 12, ending at 17:00.
        assertEquals(at(12, 17), b.get(26));
        // the backward pass starts from the scheduled finish: no float on the only path (total float is parameter 5)
        assertEquals(0.0, ((Number) a.get(5)).doubleValue(), 0.0);
        assertEquals(0.0, ((Number) b.get(5)).doubleValue(), 0.0);
    }

    @Test
    public void recurringJobIsClaimedOnceDue() throws Exception {
        recurType = "RT_WebRecurEnabled";
        recurData = "MinuteOfDay=0,DayOfWeek=1,WeekOrdinal=0"; // due at midnight on the 1st of this month
        final DatabaseMetaData md = proxy(DatabaseMetaData.class, (n, a) -> n.equals("getDatabaseProductName") ? "Fake" : null);
        final Connection con = proxy(Connection.class, (n, a) -> n.equals("prepareStatement") ? statement((String) a[0])
                : n.equals("getMetaData") ? md : null, UserAuditor.class);
        // The dispatcher reads the recurring job row through the fake connection, and isDirty must
        // report true.
        assertTrue(new com.pelsavia.scheduler.schedule.WebJobDispatcher(proxy(DataSource.class, (n, a) -> con), null).isDirty());
    }
}
