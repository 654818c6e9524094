/*
 * Loader input read straight from a database. It wraps a non-null DatabaseConnection, lists its
 * tables through DataDictionary and reads rows with a DBRowGenerator. init(inserter, loader)
 * connects a DataLoaderDBHandler to that generator, so each row read goes to the inserter and
 * raises loader events; it must run before the generator does. Subclasses reach the connection and
 * the generator through the protected getters.
 */
package com.pelsavia.database.tools.Dataloader;

import com.pelsavia.database.common.DataDictionary;
import com.pelsavia.database.common.connection.DSType;
import com.pelsavia.database.common.connection.DatabaseConnection;
import com.pelsavia.database.common.container.SQLRowInserter;
import com.pelsavia.database.tools.DatabaseToolException;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * The input to a DataLoader coming directly from a database connection
 */
public class DatabaseDataloaderInputDS implements DataloaderInputDS
{
    private DatabaseConnection m_dbConnection;
    private DBRowGenerator m_dbRowGen = new DBRowGenerator();
    
    public DatabaseDataloaderInputDS(DatabaseConnection dbConnection) throws DatabaseToolException
    {
        if (dbConnection == null)
        {
            throw new DatabaseToolException( "DatabaseConnection cannot be null in " +
                                             "DatabaseDataloaderInputDS constructor");
        }
        
        m_dbConnection = dbConnection;
    }

    public DSType getDSType()
    {
        return DSType.DATABASE;
    }

    /**
     * Gets a list of tables contained in this Data source
     */
    public List<String> getTableList() throws DatabaseToolException
    {
    	return getTables(m_dbConnection.getConnection());
    }

    /**
     * The per-table form does nothing for database input; the handler set up by the other init
     * serves every table.
     */
    public void init(String tableName, SQLRowInserter inserter,
            Dataloader loader) throws DatabaseToolException
    {
       //do nothing
    }

    public void init(SQLRowInserter inserter, Dataloader loader)
            throws DatabaseToolException
    {
        // Each call creates a new handler that replaces the generator's previous one, along with
        // its failure counters.
        DataLoaderDBHandler rowhandler = new DataLoaderDBHandler();
        
        rowhandler.inserter = inserter;
		rowhandler.dataloader = loader;
		m_dbRowGen.setRowhandler(rowhandler);
    }
    
    private ArrayList<String> getTables(Connection conn) throws DatabaseToolException
	{
		ArrayList<String> list = null;
		try {
			DataDictionary dd = new DataDictionary(conn);
			// The table list is fetched with a null pattern; any SQLException becomes a
			// DatabaseToolException that carries only its message.
			list = dd.getTables(null);
		} catch (SQLException e) {
			throw new DatabaseToolException(e.getMessage());
		}
		return list;
	}

    final protected DatabaseConnection getDbConnection()
    {
        return m_dbConnection;
    }
    
    final protected DBRowGenerator getDbRowGen()
    {
        return m_dbRowGen;
    }
}
