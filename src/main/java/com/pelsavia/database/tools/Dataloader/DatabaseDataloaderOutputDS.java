/*
 * Loader output written straight to a database: rows go through one SQLRowInserter bound to the
 * wrapped DatabaseConnection. The loader is expected to call beforeTableStarted and
 * afterTableFinished around each table. On SQL Server these switch the identity-insert setting for
 * that table through DatabaseHelper, and beforeTableStarted also rebinds the inserter's
 * connection. clearTargetTables truncates the target tables beforehand, and addSqlDataloaderEvent
 * copies the inserter's current SQL into an event.
 */
package com.pelsavia.database.tools.Dataloader;

import com.pelsavia.database.common.DataDictionary;
import com.pelsavia.database.common.DatabaseHelper;
import com.pelsavia.database.common.ServerType;
import com.pelsavia.database.common.connection.DSType;
import com.pelsavia.database.common.connection.DatabaseConnection;
import com.pelsavia.database.common.container.SQLRowInserter;
import com.pelsavia.database.common.logging.Log;
import com.pelsavia.database.tools.DatabaseToolException;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/** 
 * Save the changes from the dataloader directly to a database connection
 *
 */
public class DatabaseDataloaderOutputDS implements DataloaderOutputDS
{
    private DatabaseConnection m_dbConnection;
    /**
     * A single inserter is reused for every table; getInserter returns this same instance.
     */
    private SQLRowInserter m_inserter = new SQLRowInserter();
    
    public DatabaseDataloaderOutputDS(DatabaseConnection dbConnection) throws DatabaseToolException
    {
        if (dbConnection == null)
        {
            throw new DatabaseToolException( "DatabaseConnection cannot be null in " +
                                             "DatabaseDataloaderOutputDS constructor");
        }
        
        m_dbConnection = dbConnection;
    }
    
    public DSType getDSType()
    {
        return DSType.DATABASE;
    }
    
    /**
     * Gets list of tables contained in this Data source
     */
    public List<String> getTableList() throws DatabaseToolException
    {
    	return getTables(m_dbConnection.getConnection());
    }
    
    /**
     * Called prior to each table being loaded.
     * 
     */
    public void beforeTableStarted(String tableName)
    	throws DatabaseToolException
    {
        try
        {
            // Only SQL Server gets the identity-insert switch; other server types go straight to
            // binding the inserter.
            if (m_dbConnection.getServerType() == ServerType.SQLSERVER)
            {
                DatabaseHelper.setSqlServerIdentityInsert(m_dbConnection, tableName, true);
            }
        }
        catch (SQLException e)
        {
            throw new DatabaseToolException(e.getLocalizedMessage());
        }
    	
    	// Rebinding on each table picks up whatever Connection the wrapper returns at that moment.
    	m_inserter.setConnection(m_dbConnection.getConnection());
    }
    public void clearTargetTables(List<String> tables)
    	throws DatabaseToolException
    {
    	// Clear the tables in reverse list order
    	for (int i = tables.size()-1; i >= 0; --i)
    	{
    		// Walking backwards clears tables listed later first: [A, B, C] truncates C, then B,
    		// then A. The first SQLException stops the loop and leaves the tables listed earlier
    		// untouched.
    		String tablename = tables.get(i);
    		try {
    			Log.info("Clearing table " + tablename);
    			DatabaseHelper.truncateTable(m_dbConnection.getConnection(),tablename);

    		} catch (SQLException e) {
    			throw new DatabaseToolException(e.getMessage());
    		}
    	}
    }
    private ArrayList<String> getTables(Connection conn) throws DatabaseToolException
	{
		ArrayList<String> list = null;
		try {
			DataDictionary dd = new DataDictionary(conn);
			list = dd.getTables(null);
		} catch (SQLException e) {
			throw new DatabaseToolException(e.getMessage());
		}
		return list;
	}
    
    public final SQLRowInserter getInserter()
    {
        return m_inserter;
    }

    public void addSqlDataloaderEvent(DataloaderEvent event)
    {
        // Copies the shared inserter's current SQL text into the event.
        event.setInsertStatement(m_inserter.getSql());
    }
    
    /**
     * Called after the processing of a table is complete
     * 
     */
    public void afterTableFinished(String tablename)
    {
        try
        {
            // A failure to switch identity insert back off is ignored, so finishing a table never
            // throws.
            if (m_dbConnection.getServerType() == ServerType.SQLSERVER)
            {
                DatabaseHelper.setSqlServerIdentityInsert(m_dbConnection, tablename, false);
            }
        }
        catch (SQLException e)
        {
            //Ignore
        }
    }
    
    final protected DatabaseConnection getDbConnection()
    {
        return m_dbConnection;
    }
}
