/*
 * Fills the data file locations of a create page from tablespace names chosen on an earlier
 * configuration page. initializePage opens a connection of the configured class, asks OracleLogic
 * for the default data directory and closes the connection. Then, for each mapped pair, it reads
 * the tablespace name from the configuration page and writes directory + lowercased name + ".dbf"
 * into the matching field of the create page. TablespaceFieldMap holds the two page ids and the
 * field pairs, and the outer class reads its fields directly.
 */
package com.pelsavia.database.tools.dbmt.actions;

import com.pelsavia.database.common.connection.DatabaseConnection;
import com.pelsavia.database.tools.ConnectionClass;
import com.pelsavia.database.tools.dbmt.dbservers.oracle.OracleLogic;
import com.pelsavia.database.tools.dbmti.actions.ConnectionNotFoundException;
import com.pelsavia.database.tools.dbmti.actions.InteractorDataError;
import com.pelsavia.database.tools.dbmti.actions.JobProperties;
import com.pelsavia.database.tools.dbmti.actions.WizardInteractorData;

import java.sql.SQLException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Initializer of an Oracle "create tablespaces" page: each location field gets a data file in the
 * server's default data folder, named after the tablespace chosen on the configuration page.
 */
public class PopulateTablespacesForCreateTransOp implements TransitionMap.PageInitializer
{
    /**
     * Which field of the configuration page gives the tablespace of which location field of the
     * create page.
     */
    public static class TablespaceFieldMap
    {
        private final String m_configPage;
        private final String m_createPage;
        /**
         * Keyed by tablespace field, with the location field as value; insertion order is kept,
         * and adding the same tablespace field again replaces its location field.
         */
        private final Map<String, String> m_fields = new LinkedHashMap<String, String>();

        public TablespaceFieldMap(String configPage, String createPage)
        {
            m_configPage = configPage;
            m_createPage = createPage;
        }

        public void addFieldMap(String tablespaceField, String locationField)
        {
            m_fields.put(tablespaceField, locationField);
        }
    }

    private final ConnectionClass m_connectionClass;
    private final TablespaceFieldMap m_map;

    public PopulateTablespacesForCreateTransOp(ConnectionClass connectionClass, TablespaceFieldMap map)
    {
        m_connectionClass = connectionClass;
        m_map = map;
    }

    public String initializePage(JobProperties opts, WizardInteractorData d, String pageId) throws InteractorDataError
    {
        String directory;
        try
        {
            DatabaseConnection con = new DatabaseConnection(opts.getConnection(m_connectionClass));
            try
            {
                directory = OracleLogic.getDefaultDirectory(con);
            }
            finally
            {
                // Closed in finally so the connection is released even when the directory lookup
                // fails.
                con.close();
            }
        }
        catch (ConnectionNotFoundException e)
        {
            // Failures are returned as the page's error text rather than thrown; a null return
            // means the page was initialized.
            return e.getLocalizedMessage();
        }
        catch (SQLException e)
        {
            return e.getClass().getSimpleName() + ": " + e.getLocalizedMessage();
        }
        // A null directory becomes empty, so the location is the bare file name, e.g. tablespace
        // "USERS" gives "users.dbf", while directory "/data/" gives "/data/users.dbf".
        if (directory == null)
            directory = "";
        for (Map.Entry<String, String> field : m_map.m_fields.entrySet())
        {
            String tablespace = d.getValue(m_map.m_configPage, field.getKey());
            // An unset tablespace field leaves its location field as it was.
            if (tablespace != null)
                d.getPageData(m_map.m_createPage).setValue(field.getValue(), directory + tablespace.toLowerCase() + ".dbf");
        }
        return null;
    }
}
