/*
 * Checks ConnectionTreeModel against a real ApplicationImpl: the child indexes of database nodes
 * under their server, and the root's child count as the application is attached and detached. Each
 * test fills the application first and then hands it to setApplication.
 */
package com.pelsavia.database.tools.dbmt.gui.model;

import static org.junit.Assert.*;

import com.pelsavia.database.tools.dbmt.ApplicationImpl;
import com.pelsavia.database.tools.dbmt.DatabaseInfoImpl;
import com.pelsavia.database.tools.dbmt.dbservers.oracle.OracleServerInfo;
import com.pelsavia.database.tools.dbmti.DatabaseInfo;
import com.pelsavia.database.tools.dbmti.ServerInfo;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class ConnectionTreeModelTest {

    @Test
    public void databaseNodeHasItsIndexUnderItsServer() {
        ApplicationImpl app = ApplicationImpl.createApplication();
        ServerInfo server = new OracleServerInfo("host", "1521", "ORCL");
        app.addServers(Collections.<ServerInfo>singletonList(server));
        DatabaseInfo mmdb = new DatabaseInfoImpl(server, "MMDB");
        DatabaseInfo pmdb = new DatabaseInfoImpl(server, "PMDB");
        // Databases are added as PMDB then MMDB, yet the asserts expect MMDB at 0 and PMDB at 1,
        // so the model does not order children by insertion.
        app.addDatabases(server, Arrays.asList(pmdb, mmdb));

        ConnectionTreeModel model = new ConnectionTreeModel();
        model.setApplication(app);

        assertEquals(0, model.getIndexOfChild(server, mmdb));
        assertEquals(1, model.getIndexOfChild(server, pmdb));
        // getChild at the index that getIndexOfChild returns must give back the same node, so both
        // methods must agree on the order.
        assertEquals(pmdb, model.getChild(server, model.getIndexOfChild(server, pmdb)));
    }

    @Test
    public void detachingTheApplicationEmptiesTheTree() {
        ApplicationImpl app = ApplicationImpl.createApplication();
        ServerInfo server = new OracleServerInfo("host", "1521", "ORCL");
        app.addServers(Collections.<ServerInfo>singletonList(server));

        ConnectionTreeModel model = new ConnectionTreeModel();
        model.setApplication(app);
        // One registered server gives the root one child.
        assertEquals(1, model.getChildCount(ConnectionTreeModel.ROOT));

        // Passing null detaches the application, after which the root must report no children.
        model.setApplication(null);
        assertEquals(0, model.getChildCount(ConnectionTreeModel.ROOT));
    }
}
