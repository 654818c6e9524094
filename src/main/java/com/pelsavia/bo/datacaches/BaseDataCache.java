package com.pelsavia.bo.datacaches;

import com.pelsavia.infr.srvcs.TimestampListener;

import java.sql.Timestamp;
import java.util.Hashtable;
import java.util.Map;

/**
 * Holds string entries for one table and reacts to timestamp changes only for that table.
 */
public class BaseDataCache implements TimestampListener
{
	/**
	 * Hashtable gives synchronized access to single put and get calls.
	 */
	protected Map<String,String> entries = new Hashtable<String,String>();
	protected String dbId;
	protected String tableName = "";
	/**
	 * Starts at construction time, so a fresh cache counts as just refreshed.
	 */
	protected long lastRefreshTime = System.currentTimeMillis();

	public void clearEntries()
	{
		entries.clear();
	}

	public void putEntry(String key, String data)
	{
		entries.put(key, data);
	}

	public String getEntry(String key)
	{
		return entries.get(key);
	}

	/**
	 * This method is called when a timestamp entry is changed. It will forward the notification to derived methods
	 * onTableChanged if the table name matches.
	 */
	@Override
	public void timestampChanged(String dbId, String table, Integer projectId, int timestampType, Timestamp stamp)
	{
		// The name comparison ignores case, so "querylib" and "QUERYLIB" both match; any other
		// table is ignored.
		if (tableName.equalsIgnoreCase(table))
		{
			onTableChanged();
		}
	}

	public void reset()
	{
		clearEntries();
	}

	/**
	 * Empty hook for subclasses.
	 */
	public void onTableChanged()
	{
	}

	public long getLastRefreshTime()
	{
		return lastRefreshTime;
	}
}
