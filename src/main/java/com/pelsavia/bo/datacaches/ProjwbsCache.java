package com.pelsavia.bo.datacaches;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PTransactionFactory;
import com.pelsavia.bo.base.server.ServerDAOFactory;
import com.pelsavia.bo.base.util.sql.ComparisonExpression;
import com.pelsavia.bo.base.util.sql.Expression;
import com.pelsavia.bo.base.util.sql.IdentifierExpression;
import com.pelsavia.bo.base.util.sql.LiteralExpression;
import com.pelsavia.bo.base.util.sql.OrderByClause;
import com.pelsavia.bo.base.util.sql.SqlExpression;
import com.pelsavia.bo.base.util.sql.SqlLexer;
import com.pelsavia.bo.base.util.sql.SqlParser;
import com.pelsavia.bo.base.util.sql.SqlToken;
import com.pelsavia.bo.common.DbInfo;
import com.pelsavia.bo.common.PRequest;
import com.pelsavia.bo.schema.server.Projwbs;
import com.pelsavia.bre.SubSystemFacadeFactory;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;
import com.pelsavia.infr.log.LogMgrRegistry;
import com.pelsavia.infr.srvcs.TimestampListener;

import java.io.StringReader;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.BitSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class ProjwbsCache extends ProjectObjectCache implements TimestampListener
{
	public ProjwbsCache(String in_dbid)
	{
		super(in_dbid);

		// Registers only for projwbs changes.
		SubSystemFacadeFactory.getSubSystemFacade(in_dbid).addTimestampListener("projwbs", this);
	}

	/**
	 * Query the wbs cache for the given wbs fields using the orderby clause provided
	 * 
	 * @param in_request PRequest used to query the database for missing data
	 * @param in_fieldset The list of wbs fields to retrieve
	 * @param in_orderby The order by clause containing the wbs id
	 * @return The PrmRowSet containing the found data
	 */
	public PrmRowSet queryProjwbs(PRequest in_request, String in_fieldset, String in_orderby)
	{
		// Only an order-by of the exact form projwbs.wbs_id = <literal> is served; any other shape
		// returns null.
		OrderByClause obc = null;
		try
		{
			SqlLexer lexer = new SqlLexer(new StringReader(in_orderby));
			SqlParser parser = new SqlParser(lexer);
			obc = parser.parseOrderBy();
		}
		catch (Exception e)
		{
			LogMgrRegistry.getLogger2(ProjwbsCache.class).error("Failure parsing order by clause " + in_orderby, e);
			return null;
		}

		SqlExpression sqlExpression = obc.getExpression();
		// the filter must be a comparison
		if (sqlExpression.kind() != Expression.TYPE_COMPARE)
		{
			return null;
		}

		ComparisonExpression compExp = (ComparisonExpression) sqlExpression;

		// the operator must be EQUAL
		if (SqlToken.EQUAL != compExp.getOp())
		{
			return null;
		}

		SqlExpression leftExp = compExp.getLeft();
		SqlExpression rightExp = compExp.getRight();

		// an identifier compared with a number literal
		if (leftExp.kind() != Expression.TYPE_IDENTIFIER || rightExp.kind() != Expression.TYPE_NUMBER)
		{
			return null;
		}

		if (!((IdentifierExpression) leftExp).getName().equalsIgnoreCase("projwbs.wbs_id"))
		{
			return null;
		}

		// The literal is inserted unquoted into the where clause, for example "projwbs.wbs_id=" +
		// "7" gives projwbs.wbs_id=7.
		String wbsId = ((LiteralExpression) rightExp).getValue().toString();

		// Only a plain integer id can be served
		if (!wbsId.matches("-?\\d+"))
		{
			return null;
		}

		try
		{
			return loadProjwbsRowSet(in_request, wbsId, in_fieldset);
		}
		catch (Exception e)
		{
			LogMgrRegistry.getLogger2(ProjwbsCache.class).error("Failure loading project wbs", e);
		}

		return null;
	}

	/**
	 * Same merge as the portfolio cache, but a full miss also records which project owns the wbs.
	 */
	private PrmRowSet loadProjwbsRowSet(PRequest in_request, String in_wbsid, String in_fieldset) throws PrmRowSetException,
			PhoenixException, SQLException
	{
		PrmRowSet result = null;
		long start = System.currentTimeMillis();

		// Try to load the row from the global projwbs cache
		Map wbsTable = rowCache.get(in_wbsid);

		if (wbsTable != null)
		{
			// Create the rowset from the values found in the wbs cache
			Set<String> fieldSet = parseFieldSet(in_fieldset);
			for (Iterator<String> i = fieldSet.iterator(); i.hasNext();)
			{
				String name = i.next();
				Object value = wbsTable.get(name);
				if (value != null)
				{
					int col;
					if (result == null)
					{
						result = new PrmRowSet();
						col = result.appendField(name, getColumnType(name));
						result.addNew();
					}
					else
					{
						col = result.appendField(name, getColumnType(name));
					}

					// The null marker records a database null, which is different from a field
					// that is missing from the cache.
					if (value == nullMarker)
					{
						result.updateNull(col);
					}
					else
					{
						result.updateObject(col, value);
					}

					// Fields found in the cache are removed here, so the set left over is exactly
					// what has to be fetched.
					i.remove();
				}
			}

			// If the fieldset is now empty that means that all the requested fields were in the cache and the roundtrip
			// to the db has been completely avoided.
			// Otherwise, load only the fields that didn't make it into the cache and merge them with the cached fields.
			if (fieldSet.isEmpty())
			{
				long end = System.currentTimeMillis();
				LogMgrRegistry.getLogger2(ProjwbsCache.class).debug("===>   ProjwbsCache: Complete hit: " + (end - start) + "ms");
			}
			else
			{
				// Load the missing fields
				String fieldString = joinFieldNames(fieldSet);

				PrmRowSet newRows = ServerDAOFactory.getInstance().getDAO(Projwbs.class).loadPrmRowSet(
						PTransactionFactory.createPTransaction(in_request, false, false), fieldString, "projwbs.wbs_id=" + in_wbsid);
				newRows.first();

				ResultSetMetaData md = newRows.getMetaData();

				// JDBC metadata columns are 1-based, so col + 1 is used here.
				for (int col = 0; col < md.getColumnCount(); col++)
				{
					Object value = newRows.getObject(col + 1);
					int resultCol;
					if (result == null)
					{
						result = new PrmRowSet();
						resultCol = result.appendField(md.getColumnName(col + 1), md.getColumnType(col + 1));
						result.addNew();
					}
					else
					{
						resultCol = result.appendField(md.getColumnName(col + 1), md.getColumnType(col + 1));
					}
					result.updateObject(resultCol, value);
				}

				// Add the newly loaded data to the cache
				loadRowSet(wbsTable, newRows);

				long end = System.currentTimeMillis();
				LogMgrRegistry.getLogger2(ProjwbsCache.class).debug("===>   ProjwbsCache: Partial hit: " + (end - start) + "ms");
			}
		}
		else
		{
			// Create the new table
			wbsTable = new Hashtable<String,Object>();
			rowCache.put(in_wbsid, wbsTable);

			result = ServerDAOFactory.getInstance().getDAO(Projwbs.class).loadPrmRowSet(
					PTransactionFactory.createPTransaction(in_request, false, false), in_fieldset + ",ProjectId", "projwbs.wbs_id=" + in_wbsid);
			result.first();

			// Track the wbs in the global project cache
			addProjectObject(result.getObject("ProjectId").toString(), in_wbsid);

			loadRowSet(wbsTable, result);

			long end = System.currentTimeMillis();
			LogMgrRegistry.getLogger2(ProjwbsCache.class).debug("===>   ProjwbsCache: Complete miss: " + (end - start) + "ms");
		}

		return result;
	}

	/**
	 * Clear the Wbs data for the given project, or all Wbs data when no project is given
	 * 
	 * @param in_dbId
	 * @param in_tableName
	 * @param in_projectId Project id of the changes
	 * @param in_hint
	 * @param in_oldValue
	 */
	@Override
	public void timestampChanged(String in_dbId, String in_tableName, Integer in_projectId, int in_hint, Timestamp in_oldValue)
	{
		// A project id clears only that project's wbs rows; without one, every row is dropped.
		if (in_projectId != null)
		{
			LogMgrRegistry.getLogger2(ProjwbsCache.class).debug("===>   Clearing Projwbs for Project: " + in_projectId);
			removeProjectObjects(in_projectId.toString());
		}
		else
		{
			rowCache = new Hashtable();
		}
	}

	/**
	 * Return a PrmRowSet for the projwbs table based on the columns given. The PrmRowSet returned will only contain one
	 * record, the wbs with the wbs id in the orderby clause.
	 * 
	 * @param in_request The request for which information is needed
	 * @param in_fieldset The fields to be retrieved
	 * @param in_orderby The order by clause containing the wbs id, eg projwbs.wbs_id = 1.
	 * @return A PrmRowSet containing the fields retrieved
	 */
	public static PrmRowSet getProjwbsRows(PRequest in_request, String in_fieldset, String in_orderby)
	{
		// Keeps one cache per database, created lazily with double-checked locking on the DbInfo.
		DbInfo info = DbInfo.getDbInfo(in_request.getDBID());
		ProjwbsCache cache = (ProjwbsCache) info.getAttribute("Cache::Projwbs");
		if (cache == null)
		{
			synchronized (info)
			{
				cache = (ProjwbsCache) info.getAttribute("Cache::Projwbs");
				if (cache == null)
				{
					cache = new ProjwbsCache(in_request.getDBID());
					info.setAttribute("Cache::Projwbs", cache);
				}
			}
		}

		return cache.queryProjwbs(in_request, in_fieldset, in_orderby);
	}

	/**
     * Handle the change to a wbs object by dropping its cached row
     *
     */
    public static void onProjwbsChanged(PRequest in_request, ObjectId in_id,
                                        PrmRowSet in_changedRowSet, BitSet in_fieldMasks)
    {
        DbInfo info = DbInfo.getDbInfo(in_request.getDBID());
        ProjwbsCache cache = (ProjwbsCache) info.getAttribute("Cache::Projwbs");
        if (cache != null)
        {
            // Only the changed wbs row is dropped.
            cache.removeRow(in_id.toString());
        }
    }
}
