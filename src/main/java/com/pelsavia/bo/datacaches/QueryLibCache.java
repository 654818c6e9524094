/*
 * Keeps per-database query hints from querylib rows. Each entry is keyed by the query text with
 * whitespace removed and uppercased, and queryKeys holds the table extracted from each query for a
 * quick containsQuery check. reset rebuilds both from the database. onTableChanged, reached
 * through the inherited timestampChanged when the table is QUERYLIB (case-insensitive), reloads
 * unless the last refresh was under 30 seconds ago.
 */
package com.pelsavia.bo.datacaches;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.BOEngineFactory;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.base.PTransactionFactory;
import com.pelsavia.bo.common.PRequest;
import com.pelsavia.common.StrUtil;
import com.pelsavia.common.sqlparse.SqlUtil;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.log.LogMgrRegistry;

import java.util.SortedSet;
import java.util.TreeSet;

public class QueryLibCache extends BaseDataCache
{
	protected SortedSet<String> queryKeys = new TreeSet<String>();

	public QueryLibCache(String dbId)
	{
		this.dbId = dbId;
		tableName = "QUERYLIB";
	}

	public void putQueryHints(String query, String hints)
	{
		// Rows with null hints add neither an entry nor a table key.
		if (hints != null)
		{
			putEntry(StrUtil.removeWhitespace(query).toUpperCase(), hints);
			queryKeys.add(SqlUtil.extractFromTable(query));
		}
	}

	public String getQueryHints(String query)
	{
		if (query == null)
		{
			return null;
		}
		// The lookup does no normalization, so it matches only a key already stripped of
		// whitespace and uppercased.
		return getEntry(query);
	}

	public boolean containsQuery(String query)
	{
		String key = SqlUtil.extractFromTable(query);
		if (queryKeys.contains(key))
		{
			return true;
		}
		return false;
	}

	@Override
	public void reset()
	{
		// Both stores are emptied before the reload, so if the query fails the cache stays empty.
		super.reset();
		queryKeys.clear();

		LDBEngine ldbEngine = null;

		try
		{
			ldbEngine = BOEngineFactory.createLDBEngine(PTransactionFactory.createPTransaction(new PRequest(dbId, null,
					ObjectId.USESSION_OVERRIDE_ID), false, false));

			ldbEngine.leaseConnection(true);

			PrmRowSet hintsRows = ldbEngine.executeSelect("select distinct match_sql, hints, core_flag "
					+ "from querylib where app_name = 'MYPRIMAVERA' order by " + "core_flag, match_sql ", null, null, 1, 0, true, false);

			int fullSqlIndx = hintsRows.findColumn("match_sql");
			int hintsIndx = hintsRows.findColumn("hints");
			int coreFlagIndx = hintsRows.findColumn("core_flag");
			hintsRows.beforeFirst();

			while (hintsRows.next())
			{
				// The key is the core_flag text followed by match_sql, so the same SQL under
				// different flags gets separate entries. A later row with an identical key
				// overwrites the earlier hints.
				putQueryHints(hintsRows.getString(coreFlagIndx) + hintsRows.getString(fullSqlIndx), hintsRows.getString(hintsIndx));
			}

			// This is set only after a successful load, so a failed reload does not start the
			// 30-second window.
			lastRefreshTime = System.currentTimeMillis();
		}
		catch (Exception exception)
		{
			LogMgrRegistry.getLogger2(QueryLibCache.class).warn(exception.getMessage(), exception);
		}
		finally
		{
			try
			{
				if (ldbEngine != null)
				{
					// Releasing in finally frees the leased connection even when the select
					// throws. Errors from the release itself are dropped.
					ldbEngine.releaseConnection();
				}
			}
			catch (PhoenixException pe)
			{
			}
		}
	}

	@Override
	public void onTableChanged()
	{
		super.onTableChanged();
		// Skip the reload if the cache was refreshed within the last 30 seconds
		if (getLastRefreshTime() > System.currentTimeMillis() - 30000)
		{
			return;
		}
		reset();
	}
}
