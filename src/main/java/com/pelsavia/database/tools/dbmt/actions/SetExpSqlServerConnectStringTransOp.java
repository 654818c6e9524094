/*
 * Builds a SQL Server connect string for an EXP install from fields spread over two pages. Host,
 * port, username and password come from the connection page fixed at construction, while the
 * database name comes from the page passed in as dbPageId. The connection class, master-database
 * flag and JDBC properties are handed to SetConnectStringTransOp.
 */
package com.pelsavia.database.tools.dbmt.actions;

import com.pelsavia.database.tools.ConnectionClass;
import com.pelsavia.database.tools.dbmt.BaseServerInfo;
import com.pelsavia.database.tools.dbmt.dbservers.mssql.MSSqlServerInfo;
import com.pelsavia.database.tools.dbmti.actions.JobProperties;
import com.pelsavia.database.tools.dbmti.actions.WizardInteractorData;

import java.util.Properties;

public class SetExpSqlServerConnectStringTransOp extends SetConnectStringTransOp {
    public SetExpSqlServerConnectStringTransOp(final ConnectionClass m_connectionClass,
        final String connectionPage,
        final boolean useMasterDatabase,
        final Properties jdbcProperties) {
        super(m_connectionClass, useMasterDatabase, jdbcProperties);
        
        m_connectionPage = connectionPage;
    }

    public SetExpSqlServerConnectStringTransOp(final ConnectionClass m_connectionClass,
        final String connectionPage,
        final boolean useMasterDatabase) {
        super(m_connectionClass, useMasterDatabase);
        m_connectionPage = connectionPage;
    }

    @Override
    protected String createConnectString(WizardInteractorData d, final String dbPageId, JobProperties opts) throws
        Exception {
        // Host and port field ids are resolved through the inherited getFieldId, whereas username,
        // password and dbname use fixed ids.
        String host = getFieldId("host");
        String port = getFieldId("port");
        
        final BaseServerInfo dbInfo = new MSSqlServerInfo("", "");
        dbInfo.setHost(d.getValue(m_connectionPage, host));
        // A port that is not a decimal int throws NumberFormatException, which propagates out of
        // createConnectString.
        dbInfo.setPort(Integer.parseInt(d.getValue(m_connectionPage, port)));
        dbInfo.setUsername(d.getValue(m_connectionPage, "username"));
        dbInfo.setDatabase(d.getValue(dbPageId, "dbname"));
        
        // The password is passed straight to createConnectString rather than being set on the
        // server info.
        return dbInfo.createConnectString(d.getValue(m_connectionPage, "password"));
    }

    private final String m_connectionPage;
}
