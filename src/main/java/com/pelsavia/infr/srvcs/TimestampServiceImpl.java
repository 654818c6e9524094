package com.pelsavia.infr.srvcs;

import com.pelsavia.common.bo.DBDateFormatter;
import com.pelsavia.infr.admin.AdminMgr;
import com.pelsavia.infr.admin.SettingsListener;
import com.pelsavia.infr.admin.SettingsManager;
import com.pelsavia.infr.db.DbCloser;
import com.pelsavia.infr.db.SQLConnectionPoolMgr;
import com.pelsavia.infr.log.LogMgrRegistry;
import com.pelsavia.infr.threadpool.Executable;
import com.pelsavia.infr.threadpool.ThreadPool;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.sql.DataSource;

/**
 * Polls the database on a fixed delay for table changes and tells the listeners registered for
 * each table. It also re-reads its refresh rate when that setting changes.
 */
public class TimestampServiceImpl implements SettingsListener, DatabaseService, TimestampService, Executable
{
	// Instance Members.
    private String databaseId;
    private int dbType;
    protected DataSource dataSource;
    /**
     * Keyed by table name upper-cased with Locale.ENGLISH, so keys match the upper-case entries in
     * TableNames. Adding and fetching listeners lock this map.
     */
    private final Map<String, Set<TimestampListener>> timestampListeners;
	private int refreshRate;

	private SQLConnectionPoolMgr connectionPoolMgr;
	private SettingsManager settingsManager;
	private AdminMgr adminMgr;
	private ThreadPool threadPool;
	
	/**
	 * Start of the window for the next poll: only changes after it are reported. It is null until
	 * init runs, and while fetchInitialTimestamp fails; each poll fetches it again while null.
	 */
	private Timestamp lastTimestamp = null;
	
    public TimestampServiceImpl()
    {
        timestampListeners = new HashMap<String, Set<TimestampListener>>();
    }
    
    @Override
    public void setDatabaseId(String dbId)
    {
    	databaseId = dbId;
    }
    
    public void setSqlConnectionPoolManager(SQLConnectionPoolMgr sqlConnectionPoolMgr)
    {
    	connectionPoolMgr = sqlConnectionPoolMgr;
    }
    
    public void setSettingsManager(SettingsManager settingsManager)
    {
    	this.settingsManager = settingsManager;
    }
    
    public void setAdminManager(AdminMgr adminManager)
    {
    	this.adminMgr = adminManager;
    }
    
    public void setThreadPool(ThreadPool threadPool)
    {
    	this.threadPool = threadPool;
    }
    
    /**
     * Order matters. The data source and dbType must be set before fetchInitialTimestamp and the
     * first poll, since both read them. The first poll runs refreshRate ms after init.
     */
    public void init()
    {
        // Retrieve the data source.
    	dataSource = connectionPoolMgr.getDataSource(databaseId);
    	dbType = connectionPoolMgr.getDBType(databaseId);
        
        // Retrieve the refresh rate.
        refreshRate = settingsManager.getIntSetting("Services.TimestampService.RefreshRate", 60000);
        
    	// Begin listening for settings changes.
    	adminMgr.addSettingListener("Services.TimestampService.RefreshRate", this);
    	
    	// Fetch the initial timestamp.
    	lastTimestamp = fetchInitialTimestamp();
    	
    	// Schedule the timestamp schedulable.
    	threadPool.schedule(this, refreshRate);
    	
    	LogMgrRegistry.getLogger2(TimestampServiceImpl.class).info("Timestamp Service initialized successfully for database " + databaseId);
    }
    
    @Override
    public void addTimestampListener(String tableName, TimestampListener timestampListener)
    {
    	// A fixed locale keeps upper-casing independent of the default locale, so lookups by
    	// upper-case name always hit the same key.
    	String s = tableName.toUpperCase(Locale.ENGLISH);
    	synchronized(timestampListeners)
    	{
	        Set<TimestampListener> set = timestampListeners.get(s);
	
	        if(set == null)
	        {
	            set = new HashSet<TimestampListener>();
	            timestampListeners.put(s, set);
	        }
	        
			set.add(timestampListener);
			
			LogMgrRegistry.getLogger2(TimestampServiceImpl.class).info("Timestamp listener " + timestampListener.getClass().getName() + " has been added for table " + s);
    	}
    }

	@Override
	public void execute() 
	{
		pollChanges();
	}

	@Override
	public boolean reschedule() 
	{
		// Always true, so polling repeats for as long as the pool keeps running it.
		return true;
	}

	@Override
	public long delay() 
	{
		// Returns the current refreshRate, so a value changed through updated() is what this
		// returns from then on.
		return refreshRate;
	}
	
	/**
	 * One poll. It gathers rows deleted since lastTimestamp from refrdel, merges in the per-table
	 * change bits, notifies listeners, then advances lastTimestamp. Any exception is logged and
	 * lastTimestamp stays as it was, so the next poll covers the same window again.
	 */
	private void pollChanges()
	{
		Connection c = null;
		CallableStatement cs = null;
		
		// Quit if there are no listeners or if there are no
		// tables being listened to.
		Set<String> setTableNames = null;
		synchronized (timestampListeners)
		{
			// Any listeners?
			if (timestampListeners.isEmpty())
				return;
			
			setTableNames = timestampListeners.keySet();
			
			// Any table names?
			if (setTableNames.isEmpty())
				return;
		}
		
		if (lastTimestamp == null)
		{
			lastTimestamp = fetchInitialTimestamp();
			if (lastTimestamp == null)
				return;
		}
		
		try
		{
			Map<String,TSUpdate> tsInfo = new HashMap<String,TSUpdate>();
	        // Read before the change queries so it can cap the new lastTimestamp below.
	        Timestamp curTime = fetchCurrentTimestamp();
	        c = dataSource.getConnection();

	        // Get "pure" deletes.
	        loadUpdates(c, setTableNames, tsInfo);
	        
	        // Get updates by table.
	       cs = c.prepareCall("{ call GLOBAL_TABLE_CHANGE(?, ?, ?, ?, ?)}");
	       cs.clearParameters();
	       cs.setTimestamp(1, lastTimestamp);
	       cs.registerOutParameter(2, java.sql.Types.VARCHAR);
	       cs.registerOutParameter(3, java.sql.Types.TIMESTAMP);
	       cs.registerOutParameter(4, java.sql.Types.NUMERIC);
	       cs.registerOutParameter(5, java.sql.Types.VARCHAR);
	       cs.execute();
			// Holds one character per TableNames.tableNames entry, where '1' means that table
			// changed.
			String changeBits = cs.getString(2);
			Timestamp ps_ts = cs.getTimestamp(3);
			cs.close();
			cs = null;
			
			// Apply the change bits.
			applyChangeBits(tsInfo, changeBits);

			// For each change, notify the listeners.
			for(TSUpdate tsu : tsInfo.values())
			{
				// Log.
				LogMgrRegistry.getLogger2(TimestampServiceImpl.class).info("Timestamp change (" + (tsu.getTimestampType() == TimestampListener.TIMESTAMP_TYPE_UPDATED ? "UPDATED" : (tsu.getTimestampType() == TimestampListener.TIMESTAMP_TYPE_DELETED) ? "DELETED" : "UPDATED & DELETED") + ") occurred for " + tsu.getTableName());
				
				// Fetch the listeners.
				TimestampListener[] timestampListenerArray = null;
				synchronized (timestampListeners)
				{
		            Set<TimestampListener> tsListeners = timestampListeners.get(tsu.getTableName());
		            // Copied under the lock so the listener callbacks run without holding it.
		            timestampListenerArray = tsListeners.toArray(new TimestampListener[tsListeners.size()]);
				}
				
				// Notify.
				for(TimestampListener tsl : timestampListenerArray)
					tsl.timestampChanged(databaseId, tsu.getTableName(), tsu.getProjectID(), tsu.getTimestampType(), lastTimestamp);
			}
			
			// Take the procedure's timestamp if it is earlier than the
			// current time and newer than the last one; otherwise fall
			// back to the current time.
			if(ps_ts != null && ps_ts.before(curTime))
			{
				if(ps_ts.after(lastTimestamp))
					lastTimestamp = ps_ts;
			}
			else
				lastTimestamp = curTime;
		}
		catch(Exception e)
		{
			LogMgrRegistry.getLogger2(TimestampServiceImpl.class).error("An attempt to notify clients of timestamp changes has failed.", e);
		}
		finally
		{
			DbCloser.closeStatement(cs);
			DbCloser.closeConnection(c);
		}
	}

	/**
	 * Adds a deleted entry per row. The map is keyed by table name, so when one table has
	 * rows for several projects, the last row read wins.
	 */
	private void loadUpdates(Connection c, Set<String> listenedTableSet, Map<String,TSUpdate> timestampInfo) throws SQLException
	{
		PreparedStatement ps = null;
		ResultSet rs = null;
		
		try
		{
			ps = c.prepareStatement(buildTableFilterQuery(listenedTableSet));
			rs = ps.executeQuery();
			while(rs.next())
			{
				String tableName = rs.getString(1);
				Object projectId = rs.getObject(2);
				timestampInfo.put(tableName, new TSUpdate(tableName, projectId, TimestampListener.TIMESTAMP_TYPE_DELETED));
			}
		}
		finally
		{
			DbCloser.closeResultSet(rs);
			DbCloser.closeStatement(ps);
		}
	}

	/**
	 * For each listened table whose bit is '1', an entry already marked deleted becomes
	 * TIMESTAMP_TYPE_ALL; otherwise an updated entry with no project id is added. The string must reach the index of
	 * every listened table, or charAt throws.
	 */
	private void applyChangeBits(Map<String,TSUpdate> timestampInfo, String tableChangeBits)
	{
		for(int i=0; i<TableNames.tableNames.length; i++)
		{
			if(timestampListeners.containsKey(TableNames.tableNames[i]) && tableChangeBits.charAt(i) == '1')
			{
				// Merge the two sets.
				if(timestampInfo.containsKey(TableNames.tableNames[i]))
				{
					TSUpdate tsu = timestampInfo.get(TableNames.tableNames[i]);
					tsu.setTimestampTypeAll();
				}
				else
					timestampInfo.put(TableNames.tableNames[i], new TSUpdate(TableNames.tableNames[i], null, TimestampListener.TIMESTAMP_TYPE_UPDATED));
			}
		}
	}
	
	/**
	 * The set must be non-empty, or next() throws; pollChanges returns early on an empty map.
	 * Example for {TASK, PROJECT}: AND (table_name='TASK'OR table_name='PROJECT').
	 */
	private String buildTableFilterQuery(Set<String> listenedTableSet)
	{
		// Get a list of all the tables that we are listening to.
		Iterator<String> itListenedTables = listenedTableSet.iterator();
		// Build the query to find all records in that has been removed or deleted.
		StringBuilder sbTableFilter = new StringBuilder("SELECT DISTINCT table_name, proj_id FROM refrdel ");															    
		sbTableFilter.append(" WHERE ( delete_date > ");
		sbTableFilter.append(DBDateFormatter.getDBLiteralDateString(lastTimestamp, dbType));
		sbTableFilter.append(") ");
		sbTableFilter.append(" AND (table_name='");
		sbTableFilter.append(itListenedTables.next());
		sbTableFilter.append('\'');
		while(itListenedTables.hasNext())
		{
			sbTableFilter.append("OR table_name='");
			sbTableFilter.append(itListenedTables.next());
			sbTableFilter.append('\'');
		}
		sbTableFilter.append(')');
		
		return sbTableFilter.toString();
	}
	
	public void destroy() 
	{
		LogMgrRegistry.getLogger2(TimestampServiceImpl.class).info("Timestamp service destoryed successfully for database " + databaseId);
	}

	@Override
	public void updated(String settingName, int updateType, int id, Collection<String> changedItem) 
	{
		// We are not looking for these.
	}

	@Override
	public void updated(String settingName, int updateType) 
	{
		// See if it is the refresh rate being updated.
		if(settingName.equals("Services.TimestampService.RefreshRate"))
			refreshRate = settingsManager.getIntSetting("Services.TimestampService.RefreshRate", 60000);
	}
	
	/**
	 * Grab the inital timestamp from the database.
	 */
	private Timestamp fetchInitialTimestamp()
	{
		Connection c = null;
		PreparedStatement ps = null;
		CallableStatement cs = null;
		ResultSet rs = null;
        Timestamp current = null;
        
		try
		{
			String sql = null;

			// Decided if we are Oracle or SQL Server.
			switch(connectionPoolMgr.getDBType(databaseId))
			{
				case SQLConnectionPoolMgr.DBTYPE_ORACLE:
					sql = "SELECT SYSDATE FROM DUAL";
					break;
				case SQLConnectionPoolMgr.DBTYPE_SQLSERVER:
					sql = "SELECT getdate()";
					break;
				default:
					break;
			}

			// Read the current time from the database.
			c = dataSource.getConnection();
			ps = c.prepareStatement(sql);
			rs = ps.executeQuery();
			rs.next();
            
	        current = rs.getTimestamp(1);
	        DbCloser.closeResultSet(rs);
	        rs = null;
	        DbCloser.closeStatement(ps);
	        ps = null;

	        // Ask the procedure for its own timestamp relative to the current time.
	        cs = c.prepareCall("{ call GLOBAL_TABLE_CHANGE(?, ?, ?, ?, ?)}");
	        cs.clearParameters();
			cs.setTimestamp(1, current);
			cs.registerOutParameter(2, java.sql.Types.VARCHAR);
			cs.registerOutParameter(3, java.sql.Types.TIMESTAMP);
			cs.registerOutParameter(4, java.sql.Types.NUMERIC);
			cs.registerOutParameter(5, java.sql.Types.VARCHAR);
			cs.execute();
			
			Timestamp ps_ts = cs.getTimestamp(3);
			
			// Use the procedure's timestamp only if it is earlier
			// than the current time.
			if(ps_ts != null && ps_ts.before(current))
				current = ps_ts;
		}
		catch(Exception e)
		{
			LogMgrRegistry.getLogger2(TimestampServiceImpl.class).error(e.getMessage(), e);
		}
		finally
		{
	        DbCloser.closeResultSet(rs);
	        DbCloser.closeStatement(ps);
	        DbCloser.closeStatement(cs);
	        DbCloser.closeConnection(c);
		}
        
		return current;
	}
	
	/**
	 * Grab the timestamp from the database.
	 */
	private Timestamp fetchCurrentTimestamp()
	{
		Connection c = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
        Timestamp current = null;
        
		try
		{
			// Returns null when the query fails or returns no row; errors are logged, not thrown.
			String sql = null;

			// Decided if we are Oracle or SQL Server.
			switch(connectionPoolMgr.getDBType(databaseId))
			{
				case SQLConnectionPoolMgr.DBTYPE_ORACLE:
					sql = "SELECT SYSDATE FROM DUAL";
					break;
				case SQLConnectionPoolMgr.DBTYPE_SQLSERVER:
					sql = "SELECT getdate()";
					break;
				default:
					break;
			}

			// Read the current time from the database.
			c = dataSource.getConnection();
			ps = c.prepareStatement(sql);
			rs = ps.executeQuery();
			if(rs != null && rs.next())
	        	current = rs.getTimestamp(1);
		}
		catch(Exception e)
		{
			LogMgrRegistry.getLogger2(TimestampServiceImpl.class).error(e.getMessage(), e);
		}
		finally
		{
	        DbCloser.closeResultSet(rs);
	        DbCloser.closeStatement(ps);
	        DbCloser.closeConnection(c);
		}
        
		return current;
	}

	@Override
	public void invokeListeners() 
	{
		// Runs a poll at once on the calling thread, the same as a scheduled run.
		execute();
	}
	
	/**
	 * One pending change for a table, with a project id when known. Types are 0 updated, 1
	 * deleted, 2 both.
	 */
	static class TSUpdate
	{
		private final String tableName;
		private Integer projectId;
		private int timestampType;
		
		public TSUpdate(String tableName, Object projectID)
		{
			// With no type given, it counts as both updated and deleted.
			this(tableName, projectID, TimestampListener.TIMESTAMP_TYPE_ALL);
		}
		
		public TSUpdate(String tableName, Object projectID, int timestampType)
		{
			this.tableName = tableName.toUpperCase(Locale.ENGLISH);
			
			// A BigDecimal id is cut to int by intValue(). Any other type, including null, leaves
			// no project id.
			if(projectID instanceof Integer)
				this.projectId = (Integer)projectID;
			else if(projectID instanceof BigDecimal)
				this.projectId = ((BigDecimal)projectID).intValue();
			else
				this.projectId = null;
			
			this.timestampType = timestampType;
		}
		
		// The upper-cased name of the changed table.
		public String getTableName()
		{
			return tableName;
		}
		
		// The project id; an Integer or null.
		public Integer getProjectID()
		{
			return projectId;
		}
		
		// One of the TimestampListener TIMESTAMP_TYPE_ values.
		public int getTimestampType()
		{
			return timestampType;
		}
		
		public void setTimestampTypeAll()
		{
			this.timestampType = TimestampListener.TIMESTAMP_TYPE_ALL;
		}
		
		@Override
		public String toString()
		{
			return this.tableName + ":" + this.projectId;
		}
		
		// Equal when both table name and project id match.
		@Override
		public boolean equals(Object o)
		{
			if(o == null)
				return false;
			
			if(o instanceof TSUpdate)
			{
				TSUpdate tsu = (TSUpdate)o;
				if(projectId == null)
				{
					if(tsu.projectId != null)
						return false;
				}
				else if(tsu.projectId == null)
					return false;
				else if(projectId.intValue() != tsu.projectId.intValue())
					return false;
				
				return tableName.equals(tsu.tableName);
			}
				
			return false;
		}
		
		@Override
		public int hashCode()
		{
			// A null id hashes as -1 before the XOR, so entries that equals() treats as equal get
			// the same hash.
			int hc = (projectId == null) ? -1 : projectId.intValue();
			hc ^= tableName.hashCode();
			
			return hc;
		}
	}
}
