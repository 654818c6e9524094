/*
 * Feeds AsapCleanupJob a connection whose prepareStatement throws, and checks that the job still
 * leaves the connection in auto-commit mode.
 */
package com.pelsavia.scheduler;

import static org.junit.Assert.*;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.sql.DataSource;

import org.junit.Test;

public class AsapCleanupJobTest {

    @Test
    public void failedSweepReturnsTheConnectionInAutoCommitMode() {
        final List<Object> autoCommit = new ArrayList<Object>();
        final Connection con = (Connection) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {Connection.class}, (p, m, a) -> {
                    // Records every setAutoCommit argument in call order.
                    if (m.getName().equals("setAutoCommit")) autoCommit.add(a[0]);
                    // Makes the sweep fail at its first statement.
                    if (m.getName().equals("prepareStatement")) throw new SQLException("table locked");
                    return null;
                });
        DataSource ds = (DataSource) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {DataSource.class}, (p, m, a) -> m.getName().equals("getConnection") ? con : null);

        new AsapCleanupJob(ds, 0, 0).execute();

        // Only the last setAutoCommit call counts: earlier false calls are allowed as long as true
        // comes last.
        assertEquals(Boolean.TRUE, autoCommit.get(autoCommit.size() - 1));
    }
}
