/*
 * Checks that a pool limited to one connection gives its slot back when opening a connection
 * fails. A second lease therefore tries to open again instead of finding the only slot taken.
 */
package com.pelsavia.infr.db;

import static org.junit.Assert.*;

import java.sql.SQLException;

import org.junit.Test;

import com.pelsavia.common.exceptions.LeaseRequestWaitTimeoutException;
import com.pelsavia.infr.perf.PerformanceMgrImpl;
import com.pelsavia.infr.threadpool.Executable;
import com.pelsavia.infr.threadpool.ThreadPool;

public class ConnectionPoolTest {
    @Test
    public void failedOpenFreesItsPoolSlot() throws Exception {
        ConnectionPool pool = new ConnectionPool();
        pool.setDatabaseId("db");
        pool.setPoolId("pool");
        // No connection can be opened with this driver class and URL, so each getConnection is
        // expected to throw SQLException.
        pool.setDriverClass("java.lang.Object");
        pool.setDbType("1");
        pool.setUrl("jdbc:unreachable:db");
        pool.setUserName("u");
        pool.setPassword("p");
        pool.setMaxConnections("1");
        // With one connection and no wait allowed, a slot kept by the first failed open would make
        // the second lease fail with a wait-timeout cause, which the assertion rules out.
        pool.setWaitTimeout("0");
        SQLPerfMonitor.registerMonitor("db", "pool", new SQLPerfMonitor("db", "pool", new PerformanceMgrImpl()));
        // The thread-pool stub drops every scheduled job, so no background work of the pool runs
        // during the test.
        pool.start(new ThreadPool() {
            public void schedule(Executable job, long millisFromNow) {}
            public Executable getCurrentJob() { return null; }
        });
        // The first try takes the only slot; the second shows whether the failed open released it.
        for (int i = 0; i < 2; i++) {
            try {
                pool.getConnection();
                fail();
            } catch (SQLException e) {
                // Each lease tries to open; none is refused for want of a free slot.
                assertFalse(e.getCause() instanceof LeaseRequestWaitTimeoutException);
            }
        }
    }
}
