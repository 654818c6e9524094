/*
 * Pumps table data from a source to a target, where each side is a zip loadfile, a bundled sample
 * or a database, and run picks one of three paths by that pair of types. The source and target are
 * set from connect strings or data-source objects before run is called. A database-to-loadfile
 * pair hands the whole export to ZipOutputter. A database-to-database pair runs the source's row
 * generator over both connections for each table. Zip sources drive an XML row generator for each
 * table. The current table, the table and row counters and the start times are shared state read
 * by the send methods, which the row generators call back through the Dataloader passed to init;
 * each event goes to the target data source first and then to every listener.
 */
package com.pelsavia.database.tools.Dataloader;

import com.pelsavia.database.PrimaveraDatabaseException;
import com.pelsavia.database.common.DataDictionary;
import com.pelsavia.database.common.ProductVersion;
import com.pelsavia.database.common.connection.ConnectStringParse;
import com.pelsavia.database.common.connection.DSType;
import com.pelsavia.database.common.connection.DatabaseConnection;
import com.pelsavia.database.common.container.RowContainer;
import com.pelsavia.database.common.container.RowScrubber;
import com.pelsavia.database.common.logging.Channel;
import com.pelsavia.database.common.logging.DBMTLogger;
import com.pelsavia.database.common.logging.Log;
import com.pelsavia.database.tools.DatabaseToolException;
import com.pelsavia.database.tools.Dataloader.input.ZipInputter;
import com.pelsavia.database.tools.Dataloader.output.ZipOutputter;
import com.pelsavia.database.tools.common.DynamicSchemaBundleManager;

import java.io.InputStream;
import java.net.URL;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Dataloader - pumps data from a loadfile to a set of tables or from one set of
 * tables to another set for a non-identical database schema
 */
public class Dataloader
{
    /**
     * Rows between commits unless setCommitPoint changes it; this class only stores and returns
     * the value.
     */
    private final static int DEFAULT_COMMIT_POINT = 1000;

    // Source DataSource can be a loadfile or a database
    private DataloaderInputDS m_sourceDS = null;

    // Target DataSource can be a loadfile or a database
    private DataloaderOutputDS m_targetDS = null;

    /**
     * Tables run loads, in order: the user's m_tables as given, or the list getLoadList derives.
     * getTablesCount reads its size, so it is only usable once run has chosen it.
     */
    private List<String> m_loadList;

    // Source load file inputter, set from an input stream
    private ZipInputter m_zipin;

    /**
     * When true, run empties every table of the load list on the target before the first row is
     * loaded.
     */
    private boolean m_clearTables = true;
    // Can be used for checking the rows before they are inserted
    private RowScrubber m_scrubber = null;

    /**
     * Counters read by every send method; the load loops advance m_tablesProcessed,
     * sendRowComplete advances m_rowsProcessed, and each table start resets the row count to 0.
     */
    private int m_tablesProcessed = 0;
    private int m_rowsProcessed = 0;

    /**
     * Millisecond timestamps from System.currentTimeMillis, turned into elapsed seconds by the
     * completion events.
     */
    private long dataloadStart;
    private long dataloadEnd;

    private long tableloadStart;
    private long tableloadEnd;

    /**
     * Table being loaded, set by the load loops before that table's events; the table begin,
     * complete and progress events carry it.
     */
    private String m_currentTable;

    /**
     * When m_commitOnProgress is true, targetCommit commits the target connection on each call.
     */
    private int m_commitPoint = DEFAULT_COMMIT_POINT;
    private boolean m_commitOnProgress = true;

    /**
     * Listeners get every event in the order they were added; a listener added twice receives each
     * event twice.
     */
    ArrayList<DataloaderListener> m_listeners = new ArrayList<>();
    /**
     * Tables named through addTable; when this stays empty, run derives its own list.
     */
    ArrayList<String> m_tables = new ArrayList<>();

    public void addTable(String table)
    {
        m_tables.add(table);
    }

    public void addListener(DataloaderListener listener)
    {
        m_listeners.add(listener);
    }

    public RowScrubber getScrubber()
    {
        return m_scrubber;
    }
    public void setScrubber(RowScrubber scrubber)
    {
        m_scrubber = scrubber;
    }
    public boolean isClearTables()
    {
        return m_clearTables;
    }
    public void setClearTables(boolean clearTables)
    {
        m_clearTables = clearTables;
    }

    /**
     * Resolves a sample name with the default schema version that DynamicSchemaBundleManager gives
     * for the product part of the name.
     */
    private URL sampleDataUrl(String samplestring)
    {
        // Get the default version for a particular product
        String productString = ConnectStringParse.extractProductVersion(samplestring);
        String version = DynamicSchemaBundleManager.getDefaultVersion(productString);
        return sampleDataUrl(samplestring, version);
    }

    private URL sampleDataUrl(String samplestring, String version)
    {
        String productString = ConnectStringParse.extractProductVersion(samplestring);
        // The resource path is /sampledata/<product>_<version>/<sample name>, so product P,
        // version V and sample S give /sampledata/P_V/S; the leading slash makes getResource
        // search from the classpath root, and it returns null when no such resource exists.
        String strUrl = "/sampledata/" + productString + "_" + version + "/" + samplestring;

        return getClass().getResource(strUrl);
    }

    private URL sampleDataUrl(String samplestring, ProductVersion version)
    {
        return sampleDataUrl(samplestring, version.toString());
    }

    /**
     * Sets the Dataloader source connection based on a database-specific connection string
     * or on an existing loadfile that can be opened
     * @param connectstring connect string for the desired source connection
     * @throws DatabaseToolException if the connectstring is invalid
     */
    public void setSourceConnectString(String connectstring)
                    throws DatabaseToolException
    {
        setSourceConnectString(connectstring, null);
    }

    /**
     * Chooses the source by the parsed type: FILE opens a zip loadfile by name, SAMPLE a zip
     * bundled on the classpath, and every other type a database connection built from the whole
     * connect string. A null version selects the product's default version.
     */
    public void setSourceConnectString(String connectstring, ProductVersion version)
                    throws DatabaseToolException
    {
        ConnectStringParse parsedConnectionString = new ConnectStringParse(connectstring);

        if (parsedConnectionString.getConnectionType() == DSType.FILE) // loadfile
        {
            setSourceDS(new ZipDataloaderInputDS(parsedConnectionString.getFilename(),
                                                 DSType.FILE));
        }
        else if (parsedConnectionString.getConnectionType() == DSType.SAMPLE)
        {
            if (version != null)
            {
                setSourceDS(new ZipDataloaderInputDS(
                                sampleDataUrl(parsedConnectionString.getSampleString(), version),
                                DSType.SAMPLE));
            }
            else
            {
                setSourceDS(new ZipDataloaderInputDS(
                                sampleDataUrl(parsedConnectionString.getSampleString()),
                                DSType.SAMPLE));
            }
        }
        else // set up a database source
        {
            try
            {
                setSourceDS(new DatabaseDataloaderInputDS(new DatabaseConnection(connectstring)));
            }
            catch (SQLException e)
            {
                // Keeps the SQL error code and SQLState in the tool exception so callers can still
                // inspect them.
                throw new DatabaseToolException(e.getMessage(), e.getErrorCode(),
                                                e.getSQLState(), e);
            }
        }

        // Logs the display form of the connect string rather than the raw string.
        Log.info("Dataloader source set to " + parsedConnectionString.getConnectstringForDisplay());
    }

    /**
     * Sets the Dataloader target connection based on a database-specific connection string
     * or on a loadfile
     * @param connectstring connect string for the desired target connection
     * @throws DatabaseToolException if the connectstring is invalid
     */
    public void setTargetConnectString(String connectstring)
                    throws DatabaseToolException
    {
        // Unlike the source, there is no SAMPLE branch: every connect string that is not FILE is
        // opened as a database target.
        ConnectStringParse parsedConnectionString = new ConnectStringParse(connectstring);

        if (parsedConnectionString.getConnectionType() == DSType.FILE) // loadfile
        {
            setTargetDS(new ZipDataloaderOutputDS(parsedConnectionString.getFilename()));
        }
        else // set up a database target
        {
            try
            {
                setTargetDS(new DatabaseDataloaderOutputDS(new DatabaseConnection(connectstring)));
            }
            catch (SQLException e)
            {
                throw new DatabaseToolException(e.getMessage(), e.getErrorCode(),
                                                e.getSQLState(), e);
            }
        }

        Log.info("Dataloader target set to " + parsedConnectionString.getConnectstringForDisplay());
    }

    /**
     * Sets the Dataloader source connection based on a DataloaderInputDS data source
     * @param dataSource source as a DataloaderInputDS
     */
    public void setSourceDS(DataloaderInputDS dataSource)
    {
        m_sourceDS = dataSource;
    }

    /**
     * Sets the Dataloader target connection based on a DataloaderOutputDS data source
     * @param dataSource target as a DataloaderOutputDS
     */
    public void setTargetDS(DataloaderOutputDS dataSource)
    {
        m_targetDS = dataSource;
    }

    /**
     * Sets the Dataloader source connection based on an InputStream from a zip file
     *
     * @param input source as an InputStream from a zipfile
     */
    public void setSourceDS(InputStream input)
        throws DatabaseToolException
    {
        // The inputter is opened at once, so stream errors surface here. This sets m_zipin only
        // and leaves the source chosen by the other setters as it was.
        m_zipin = new ZipInputter(input);
        m_zipin.open();
    }

    /**
     * Builds a SELECT of every column the data dictionary reports for the table, in the
     * dictionary's order: columns A and B of table T give SELECT A, B FROM T. An empty column list
     * yields "SELECT  FROM T".
     */
    public String getSelectSQL(String tablename, Connection conn)
                    throws DatabaseToolException
    {
        String sql = null;

        try
        {
            DataDictionary dd = new DataDictionary(conn);
            List <String> columns = dd.getColumns(tablename);

            sql = "SELECT ";
            for (Iterator <String> i = columns.iterator(); i.hasNext();)
            {
                // The separator is appended only while another column follows, so no trailing
                // comma is left.
                sql += i.next() + (i.hasNext() ? ", " : "");
            }
            sql += " FROM " + tablename;
        }
        catch (SQLException e)
        {
            throw new DatabaseToolException(e.getMessage(), e);
        }

        return sql;
    }


    /**
     * Runs the Dataloader pump with the selected source and target
     *
     * @throws DatabaseToolException on error
     */
    public void run() throws DatabaseToolException
    {
        // The begin event resets the table counter to 0 and reports 0, before the counter is set
        // to -1 below.
        sendDataLoadBegin();

        // From here each finished table adds one to the counter.
        m_tablesProcessed = -1; // for sintinel

        // Rejects a loadfile-to-loadfile pair before any work is done.
        if(m_sourceDS.getDSType() == DSType.FILE && m_targetDS.getDSType() == DSType.FILE)
        {
            throw new DatabaseToolException("File to File pump not supported");
        }

        if(m_sourceDS.getDSType() == DSType.DATABASE  && m_targetDS.getDSType() == DSType.FILE)
        {
            // Database to loadfile: ZipOutputter gets the user's table list and the pattern "%"
            // and writes the whole export. run then returns without choosing a load list or
            // sending dataLoadComplete.
            ZipOutputStreamProvider outputProvider = ((ZipDataloaderOutputDS)m_targetDS).getOutputProvider();
            ZipOutputter zipOutputter = new ZipOutputter(outputProvider);
            zipOutputter.setTables(m_tables);
            zipOutputter.setTablePattern("%");
            try
            {
                zipOutputter.output(((DatabaseDataloaderInputDS)m_sourceDS).getDbConnection().getConnection());
            }
            catch(PrimaveraDatabaseException e)
            {
                Log.error(e.getMessage());
                throw new DatabaseToolException(e.getMessage(), e);
            }

            return; // output is completed
        }

        // If there is no load-list (table list specified by user), we need to figure it out now
        if (m_tables.isEmpty())
        {
            // getLoadList intersects both sides' tables and, for a database target, orders them by
            // dependency. A user-given list is used as is, in the order addTable received it.
            m_loadList = getLoadList(); // returns the list of tables to be loaded
        }
        else
        {
            m_loadList = m_tables;
        }

        // Database to database: rows are copied directly between the two open connections, one
        // table at a time.
        if(m_sourceDS.getDSType() == DSType.DATABASE && m_targetDS.getDSType() == DSType.DATABASE)
        {
            try
            {
                // clear the target database tables first
                if (m_clearTables)
                {
                    // Clearing covers the whole list before the first table is loaded.
                    m_targetDS.clearTargetTables(m_loadList);
                }

                DatabaseConnection  sourceConnection;
                DatabaseConnection targetConnection;

                sourceConnection = (( DatabaseDataloaderInputDS)m_sourceDS).getDbConnection();
                targetConnection = ((DatabaseDataloaderOutputDS)m_targetDS).getDbConnection();

                try
                {
                    for (Iterator <String> i = m_loadList.iterator(); i.hasNext();)
                    {
                        m_currentTable = i.next();

                        DBMTLogger.info(Channel.DEV, "Current Table: " + m_currentTable);

                        // The source is rebound to the target's inserter for each table; the table
                        // name reaches the database row generator through run below, not through
                        // init.
                        m_sourceDS.init(m_targetDS.getInserter(), this);

                        // Steps per table: beforeTableStarted, the begin event, the row copy, the
                        // counter increment, then sendTableLoadComplete, which also calls
                        // afterTableFinished.
                        m_targetDS.beforeTableStarted(m_currentTable);

                        sendTableLoadBegin();

                        (( DatabaseDataloaderInputDS)m_sourceDS).getDbRowGen().run(sourceConnection.getConnection(),
                                                         targetConnection.getConnection(), m_currentTable);

                        m_tablesProcessed++;

                        sendTableLoadComplete(m_currentTable);

                        // Clears the row count so the next table's events start from zero.
                        m_rowsProcessed = 0;
                    }
                }
                catch(Exception e)
                {
                    // Any failure in the loop, including a DatabaseToolException, is rethrown with
                    // its message only, and no later table is attempted.
                    throw new DatabaseToolException(e.getMessage());
                }

                sendDataLoadComplete();
            }
            catch (PrimaveraDatabaseException e)
            {
                Log.error(e.getMessage(),e);
                throw new DatabaseToolException(e.getMessage(), e);
            }
        }
        else  // we can load the tables from zipfile sources
        {

            // clear the target database tables first
            if (m_clearTables)
            {
                // Zip sources: the target is cleared, then loaded table by table.
                m_targetDS.clearTargetTables(m_loadList);
            }


            loadTargetTables(m_loadList);

            sendDataLoadComplete();
        }
    }

    /**
     * Only usable once run has set m_loadList.
     */
    public int getTablesCount()
    {
        return m_loadList.size();
    }

    /**
     * Table loop for zip sources. Unlike the database loop, it sends the begin event before init
     * and calls afterTableFinished itself instead of sending tableLoadComplete.
     */
    private void loadTargetTables(List <String> list)
                    throws DatabaseToolException
    {
        // load each table of the list from the zip source

        for (Iterator <String> i = list.iterator(); i.hasNext();)
        {
            m_currentTable = i.next();

            sendTableLoadBegin();

            m_sourceDS.init(m_currentTable, m_targetDS.getInserter(), this);

            m_targetDS.beforeTableStarted(m_currentTable);

            // Rows are generated only for FILE and SAMPLE sources; the table is counted as
            // processed either way.
            if (m_sourceDS.getDSType() == DSType.FILE || m_sourceDS.getDSType() == DSType.SAMPLE)
            {
                try
                {
                    (( ZipDataloaderInputDS)m_sourceDS).getXmlRowGen().run();
                }
                catch(Exception e)
                {
                    // The rethrown exception carries only the message, and the remaining tables
                    // are skipped.
                    throw new DatabaseToolException(e.getMessage());
                }
            }

            m_tablesProcessed++;
            m_targetDS.afterTableFinished(m_currentTable);
        }
    }

    /**
     * Derives the load list from both data sources' table lists and edits those lists in place. An
     * empty list on either side throws, and a database source with a file target gets the source
     * list unchanged.
     */
    private List <String> getLoadList()
                    throws DatabaseToolException
    {
        List <String> list = null;

        // Get the table lists from the input and output datasource objects
        List <String> sourceTables = m_sourceDS.getTableList();
        List <String> targetTables = m_targetDS.getTableList();

        // You can't do much without some tables
        if (sourceTables.size() == 0)
        {
            throw new DatabaseToolException("Source table list is empty");
        }

        if (targetTables.size() == 0)
        {
            throw new DatabaseToolException("Target table list is empty");
        }
        
        // The source is a database and the target is a set of files
        if(m_sourceDS.getDSType() == DSType.DATABASE && m_targetDS.getDSType() == DSType.FILE)
        {
        	return sourceTables;
        }
        
        // The following two for statements iterate through both lists and remove
        // the tables that don't exist on both the source and target sides of the load
        for (int i = 0; i < sourceTables.size();)
        {
            String srcTable = sourceTables.get(i);

            if (!targetTables.contains(srcTable))
            {
                // i advances only when a table is kept, because remove shifts the next table into
                // slot i: source A, B, C against target A, C removes B at slot 1, then checks C at
                // slot 1.
                sourceTables.remove(srcTable);
                continue;
            }
            i++;
        }

        // When any table is shared, the target list is filtered the same way and kept, so the load
        // order follows the target's order; with nothing shared, list stays null.
        if (sourceTables.size() > 0)
        {
            for (int i = 0; i < targetTables.size();)
            {
                String targetTable = targetTables.get(i);

                if (!sourceTables.contains(targetTable))
                {
                    targetTables.remove(targetTable);
                    continue;
                }
                i++;
            }
            list = targetTables;
        }

        // order it in dependent order for the target side (database to database)
        if (m_targetDS.getDSType() == DSType.DATABASE)
        {
            // For a database target, DependentOrder reorders the list over the target's connection
            // so that tables a table references are placed before it.
            list = dependentOrder(list);
        }

        return list;

    }

    private List <String> dependentOrder(List <String> tablist)
                    throws DatabaseToolException
    {
        DependentOrder dep = new DependentOrder((( DatabaseDataloaderOutputDS)m_targetDS).getDbConnection(),
                                                tablist);

        return dep.getOrderList();
    }

    // whole percent complete
    public int pctComplete()
    {
        // Integer division truncates: 3 tables done of 8 gives 300 / 8 = 37.
        return m_tablesProcessed * 100 / getTablesCount();
    }

    //
    // events are sent here
    //
    public void sendDataLoadBegin()
    {

        // Start time for the elapsed seconds reported in dataLoadComplete.
        dataloadStart = System.currentTimeMillis();

        DataloaderEvent event = new DataloaderEvent();

        m_tablesProcessed = 0;
        event.setTablesProcessed(0);
        
        for (Iterator <DataloaderListener> i = m_listeners.iterator(); i.hasNext();)
        {
            DataloaderListener listener = i.next();

            listener.dataLoadBegin(event);
        }
    }

    public void sendDataLoadComplete()
    {
        dataloadEnd = System.currentTimeMillis();

        long dataloadElapsed = dataloadEnd - dataloadStart;

        DataloaderEvent event = new DataloaderEvent();

        event.setTotalTables(getTablesCount());
        event.setTablesProcessed(m_tablesProcessed); // this was set -1 for sintinel
        // Milliseconds to seconds: 2500 ms become 2.5.
        event.setElapsedSeconds(dataloadElapsed * 0.001);
        
        for (Iterator <DataloaderListener> i = m_listeners.iterator(); i.hasNext();)
        {
            DataloaderListener listener = i.next();

            listener.dataLoadComplete(event);
        }

    }

    public void sendTableLoadBegin()
    {
        DataloaderEvent event = new DataloaderEvent();

        tableloadStart = System.currentTimeMillis();
        // Resets the row counter so each table's row events count from 1.
        m_rowsProcessed = 0;
        
        event.setTotalTables(getTablesCount());
        event.setTablesProcessed(m_tablesProcessed);
        event.setTableName(m_currentTable);
        
        // Each event is handed to the target data source before any listener sees it.
        m_targetDS.addSqlDataloaderEvent(event);

        for (Iterator <DataloaderListener> i = m_listeners.iterator(); i.hasNext();)
        {
            DataloaderListener listener = i.next();

            listener.tableLoadBegin(event);
        }
    }

    public void sendTableLoadComplete(String tablename)
                    throws DatabaseToolException
    {
        DataloaderEvent event = new DataloaderEvent();

        tableloadEnd     =  System.currentTimeMillis();

        long tableloadElapsed = tableloadEnd - tableloadStart;
        
        event.setTotalTables(getTablesCount());
        event.setTablesProcessed(m_tablesProcessed);

    	event.setTableName(m_currentTable);
        event.setRowsProcessed(m_rowsProcessed);
        event.setElapsedSeconds(tableloadElapsed * 0.001);

        m_targetDS.addSqlDataloaderEvent(event);

        for (Iterator <DataloaderListener> i = m_listeners.iterator(); i.hasNext();)
        {
            DataloaderListener listener = i.next();

            listener.tableLoadComplete(event);
        }
        // The target's table-finished hook runs only after every listener has handled the
        // completion.
        m_targetDS.afterTableFinished(tablename);
    }

    /**
     * Reports the counts as they stand; the row counter is not advanced until sendRowComplete.
     */
    public void sendRowBegin(RowContainer rc, int row)
    {
        DataloaderEvent event = new DataloaderEvent();
        
        event.setTotalTables(getTablesCount());
        event.setTablesProcessed(m_tablesProcessed);
        
        event.setRowsProcessed(m_rowsProcessed);

        m_targetDS.addSqlDataloaderEvent(event);

        for (Iterator <DataloaderListener> i = m_listeners.iterator(); i.hasNext();)
        {
            DataloaderListener listener = i.next();

            listener.rowBegin(event);
        }
    }

    public void sendRowComplete(RowContainer rc,
                                int row)
    {
        DataloaderEvent event = new DataloaderEvent();

        // Incremented before the event is built, so the first completed row reports 1.
        m_rowsProcessed++;
        event.setTotalTables(getTablesCount());
        event.setTablesProcessed(m_tablesProcessed);
        event.setRowsProcessed(m_rowsProcessed);
        
        m_targetDS.addSqlDataloaderEvent(event);

        for (Iterator <DataloaderListener> i = m_listeners.iterator(); i.hasNext();)
        {
            DataloaderListener listener = i.next();

            listener.rowComplete(event);
        }

    }

    public void sendDataLoadError(RowContainer rc,
                                  int row, Throwable e)
    {
        DataloaderEvent event = new DataloaderEvent();

        m_targetDS.addSqlDataloaderEvent(event);
        // Set after the event is handed to the target, which holds the same object. The throwable
        // must be an Exception, because the cast fails for any other Throwable.
        event.setException((Exception)e);

        for (Iterator <DataloaderListener> i = m_listeners.iterator(); i.hasNext();)
        {
            DataloaderListener listener = i.next();

            listener.dataLoadError(event);
        }
    }

    public void sendTableProgress(RowContainer rc,
                                  int row)
    {
        // Reports the current counts and table without changing them.
        DataloaderEvent event = new DataloaderEvent();

        event.setTotalTables(getTablesCount());
        event.setTablesProcessed(m_tablesProcessed);

    	event.setRowsProcessed(m_rowsProcessed);
        event.setTableName(m_currentTable);

        m_targetDS.addSqlDataloaderEvent(event);

        for (Iterator <DataloaderListener> i = m_listeners.iterator(); i.hasNext();)
        {
            DataloaderListener listener = i.next();

            listener.tableProgress(event);
        }
    }

    public String getCurrentTable()
    {
        return m_currentTable;
    }

    public void setCurrentTable(String currentTable)
    {
        m_currentTable = currentTable;
    }

    public int getCommitPoint()
    {
        return m_commitPoint;
    }

    public void setCommitPoint(int point)
    {
        m_commitPoint = point;
    }

    /**
     * Commits only when commit-on-progress is on; the cast requires a database target.
     */
    public void targetCommit() throws SQLException
    {
        if (isCommitOnProgress())
        {
            (( DatabaseDataloaderOutputDS)m_targetDS).getDbConnection().getConnection().commit();
        }

    }
    public boolean isCommitOnProgress()
    {
        return m_commitOnProgress;
    }

    public void setCommitOnProgress(boolean onProgress)
    {
        m_commitOnProgress =  onProgress;
    }
}
