/*
 * Checks two guards in ApplicationImpl.addDatabases. Databases for a server that has been deleted
 * are dropped. Databases whose own server differs from the server passed in are not filed under
 * it. Each test builds a fresh application, registers its servers, attaches an ApplicationAdaptor
 * listener, and then reads getDatabases.
 */
package com.pelsavia.database.tools.dbmt;

import static org.junit.Assert.*;

import com.pelsavia.database.tools.dbmt.dbservers.oracle.OracleServerInfo;
import com.pelsavia.database.tools.dbmti.DatabaseInfo;
import com.pelsavia.database.tools.dbmti.ServerInfo;

import java.util.Collections;

import org.junit.Test;

public class ApplicationImplTest {

    @Test
    public void addingDatabasesOfADeletedServerIsIgnored() {
        ApplicationImpl app = ApplicationImpl.createApplication();
        ServerInfo server = new OracleServerInfo("host", "1521", "ORCL");
        app.addServers(Collections.<ServerInfo>singletonList(server));
        app.addApplicationListener(new ApplicationAdaptor());
        // The server is deleted before addDatabases, so the call below names a server the
        // application no longer holds.
        app.deleteServers(Collections.<ServerInfo>singletonList(server));

        app.addDatabases(server, Collections.<DatabaseInfo>singletonList(new DatabaseInfoImpl(server, "PMDB")));

        assertFalse(app.getDatabases(server).iterator().hasNext());
    }

    @Test
    public void databasesOfAnotherServerAreNotStoredUnderTheGivenServer() {
        ApplicationImpl app = ApplicationImpl.createApplication();
        ServerInfo first = new OracleServerInfo("first", "host1", "ORCL");
        ServerInfo second = new OracleServerInfo("second", "host2", "ORCL");
        app.addServers(java.util.Arrays.asList(first, second));
        app.addApplicationListener(new ApplicationAdaptor());

        // The database names second as its server while the call names first; the asserts expect
        // it under second only.
        app.addDatabases(first, Collections.<DatabaseInfo>singletonList(new DatabaseInfoImpl(second, "PMDB")));

        assertFalse(app.getDatabases(first).iterator().hasNext());
        assertTrue(app.getDatabases(second).iterator().hasNext());
    }
}
