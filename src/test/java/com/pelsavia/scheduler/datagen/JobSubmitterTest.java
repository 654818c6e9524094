/*
 * Registers a proxy JDBC driver whose connection answers every query with a single row and
 * captures the character stream written into the job row. It checks that the data date passed on
 * the command line comes back unchanged in the queued job's property blob.
 */
package com.pelsavia.scheduler.datagen;

import static org.junit.Assert.*;

import com.pelsavia.infr.blobutils.BlobPropertyList;

import java.io.BufferedReader;
import java.io.Reader;
import java.lang.reflect.Proxy;
import java.sql.*;
import java.util.stream.Collectors;

import org.junit.Test;

/** Submits a job through a fake JDBC driver and reads back the queued job data. */
public class JobSubmitterTest {
    /**
     * Creates a proxy whose primitive-returning calls get false or 0 when f answers null, since a
     * proxy throws on a null primitive return.
     */
    static <T> T proxy(Class<T> c, java.util.function.BiFunction<String, Object[], Object> f) {
        return c.cast(Proxy.newProxyInstance(JobSubmitterTest.class.getClassLoader(), new Class<?>[] {c}, (p, m, a) -> {
            Object v = f.apply(m.getName(), a);
            return v != null || !m.getReturnType().isPrimitive() || m.getReturnType() == void.class ? v
                    : m.getReturnType() == boolean.class ? (Object) false : (Object) 0;
        }));
    }

    /**
     * A one-row ResultSet: the first next sets read and returns true, later calls return false,
     * and every getInt returns value.
     */
    static ResultSet oneRow(final int value) {
        final boolean[] read = {false};
        return proxy(ResultSet.class, (n, a) -> n.equals("next") ? !read[0] && (read[0] = true) : n.equals("getInt") ? value : null);
    }

    @Test
    public void queuedJobCarriesTheGivenDataDate() throws Exception {
        final String[] jobData = new String[1];
        final Connection con = proxy(Connection.class, (n, a) -> {
            // Plain statements return 7 from their query; prepared statements return 10 and
            // capture the text passed to setCharacterStream.
            if (n.equals("createStatement")) return proxy(Statement.class, (sn, sa) -> sn.equals("executeQuery") ? oneRow(7) : null);
            if (!n.equals("prepareStatement")) return null;
            return proxy(PreparedStatement.class, (pn, pa) -> {
                if (pn.equals("executeQuery")) return oneRow(10);
                if (pn.equals("setCharacterStream"))
                    jobData[0] = new BufferedReader((Reader) pa[1]).lines().collect(Collectors.joining("\n"));
                return null;
            });
        });
        Driver driver = proxy(Driver.class, (n, a) -> n.equals("connect") ? con : n.equals("acceptsURL") ? (Object) true : null);
        // acceptsURL returns true, so DriverManager can hand out this driver for jdbc:fake:; it is
        // deregistered in finally so it does not outlive the test.
        DriverManager.registerDriver(driver);
        try {
            JobSubmitter.submitJob(JobSubmitter.parseArgs(new String[] {"-db_driver", "java.lang.Object", "-db_url", "jdbc:fake:",
                    "-project_name", "P", "-user_name", "admin", "-data_date", "2024-01-08 08:00:00"}));
        } finally {
            DriverManager.deregisterDriver(driver);
        }

        assertEquals("2024-01-08 08:00:00", new BlobPropertyList(jobData[0]).getPropertyValue("//DataDate"));
    }
}
