/*
 * Checks that JavaCallJob closes the database connection handed to the target class after a run.
 * This must hold both when the called method returns and when it throws.
 */
package com.pelsavia.database.tools.dbmt.workflow;

import static org.junit.Assert.*;

import com.pelsavia.database.common.connection.DatabaseConnection;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;

import org.junit.Test;

public class JavaCallJobTest {
    /**
     * Holds the connection passed to the most recently constructed Target, so the test can inspect
     * it after the job ends.
     */
    static DatabaseConnection last;

    public static class Target {
        public Target(DatabaseConnection connection) { last = connection; }
        public void work() { }
        public void fail() { throw new IllegalStateException("step failed"); }
    }

    /**
     * Builds a job for Target and the named method, with the same connection string, description
     * and empty argument list each time.
     */
    static JavaCallJob job(String method) {
        return new JavaCallJob("sa/@oracle:URL:jdbc:h2:mem:javacall", Target.class.getName(), method,
            "desc", new ArrayList<Object>());
    }

    @Test
    public void theConnectionIsClosedAfterEachRun() throws Exception {
        assertTrue(job("work").doJob(null, null));
        assertTrue(last.getConnection().isClosed());
        try {
            // The target's exception surfaces as InvocationTargetException; reaching fail() would
            // mean it was not passed on.
            job("fail").doJob(null, null);
            fail();
        } catch (InvocationTargetException e) {
            // The connection must be closed on the failing path too.
            assertTrue(last.getConnection().isClosed());
        }
    }
}
