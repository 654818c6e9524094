/*
 * Checks that computing float paths twice over the same scheduled tasks gives the same path ids.
 * The activities come from ScheduleRunTest's fake database, reached through proxies for the data
 * source, connection, metadata and thread pool. The schedule must succeed first, and then each of
 * the two runs must put both activities and their link on path 1.
 */
package com.pelsavia.scheduler;

import static org.junit.Assert.*;

import com.pelsavia.infr.db.UserAuditor;
import com.pelsavia.infr.threadpool.Executable;
import com.pelsavia.infr.threadpool.ThreadPool;
import com.pelsavia.scheduler.inf.SCDataFactory;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.util.HashMap;
import java.util.Map;

import javax.sql.DataSource;

import org.junit.Test;

public class FloatPathCalculatorTest {
    @Test
    public void secondRunGivesTheSamePaths() throws Exception {
        // the two linked activities of ScheduleRunTest's fake database
        final ScheduleRunTest db = new ScheduleRunTest();
        // The metadata proxy answers only the product-name query, with "Fake", and returns null
        // for any other call.
        final DatabaseMetaData md = ScheduleRunTest.proxy(DatabaseMetaData.class, (n, a) -> n.equals("getDatabaseProductName") ? "Fake" : null);
        // Statements are served by the fake database, metadata by the proxy above, and every other
        // connection call returns null.
        final Connection con = ScheduleRunTest.proxy(Connection.class, (n, a) -> n.equals("prepareStatement") ? db.statement((String) a[0])
                : n.equals("getMetaData") ? md : null, UserAuditor.class);
        SchedulerService svc = new SchedulerService();
        // This pool runs each submitted task at once on the calling thread, which makes scheduling
        // synchronous.
        svc.setThreadPool(ScheduleRunTest.proxy(ThreadPool.class, (n, a) -> { ((Executable) a[0]).execute(); return null; }));
        ScheduleCalculator s = new ScheduleCalculator(svc, SCDataFactory.getSCDataFactory(ScheduleRunTest.proxy(DataSource.class, (n, a) -> con), "job"));
        // Float paths are computed only after the schedule has run, so its success is checked
        // first.
        assertTrue(new Scheduler(svc).schedule(s));

        FloatPathCalculator calc = new FloatPathCalculator(s, 0, -1);
        // Both runs use the same copied map, so any leftover state from the first run would show
        // up in the second run's ids.
        Map<Integer, TaskLogic> tasks = new HashMap<Integer, TaskLogic>(s.getTasksById());
        for (int run = 0; run < 2; run++) {
            calc.computeFloatPaths(tasks);
            // one path through both activities and their link
            assertEquals(Integer.valueOf(1), tasks.get(1).getTaskData().getFloatPathId());
            assertEquals(Integer.valueOf(1), tasks.get(2).getTaskData().getFloatPathId());
            assertEquals(Integer.valueOf(1), s.getRelationships().get(0).getFloatPathId());
        }
    }
}
