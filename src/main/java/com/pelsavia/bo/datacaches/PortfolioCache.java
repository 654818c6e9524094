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
import com.pelsavia.bo.schema.server.ProjectPortfolio;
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
import java.util.Set;

/**
 * Class for caching ProjectPortfolio data
 */
public class PortfolioCache extends DataCache implements TimestampListener
{
	/**
	 * Registers for both the portfolio and portfolio-membership tables, so a change to either one
	 * clears the whole cache.
	 */
	public PortfolioCache(String in_dbid)
	{
		super(in_dbid);

		SubSystemFacadeFactory.getSubSystemFacade(in_dbid).addTimestampListener("prpfolio", this);
		SubSystemFacadeFactory.getSubSystemFacade(in_dbid).addTimestampListener("pfolio", this);
	}

	/**
	 * Query the portfolio cache for the given portfolio fields using the orderby clause provided
	 * 
	 * @param in_request PRequest used to query the database for missing data
	 * @param in_fieldset The list of portfolio fields to retrieve
	 * @param in_orderby The order by clause containing the portfolio id
	 * @return The PrmRowSet containing the found data
	 */
	public PrmRowSet queryPortfolios(PRequest in_request, String in_fieldset, String in_orderby)
	{
		// Only an order-by of the exact form pfolio.pfolio_id = <literal> is served; any other
		// shape returns null and leaves the query to the caller.
		OrderByClause obc = null;
		try
		{
			SqlLexer lexer = new SqlLexer(new StringReader(in_orderby));
			SqlParser parser = new SqlParser(lexer);
			obc = parser.parseOrderBy();
		}
		catch (Exception e)
		{
			LogMgrRegistry.getLogger2(PortfolioCache.class).error("Failure parsing order by clause " + in_orderby, e);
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

		if (!((IdentifierExpression) leftExp).getName().equalsIgnoreCase("pfolio.pfolio_id"))
		{
			return null;
		}

		// The literal is inserted unquoted into the where clause, for example "pfolio.pfolio_id="
		// + "12" gives pfolio.pfolio_id=12.
		String pfolioId = ((LiteralExpression) rightExp).getValue().toString();

		// Only a plain integer id can be served
		if (!pfolioId.matches("-?\\d+"))
		{
			return null;
		}

		try
		{
			return loadPortfolioRowSet(in_request, pfolioId, in_fieldset);
		}
		catch (Exception e)
		{
			LogMgrRegistry.getLogger2(PortfolioCache.class).error("Failure loading project portfolio", e);
		}

		return null;
	}

	/**
	 * Builds a single-row result from cached fields first, then fetches only the fields not yet
	 * cached and adds them to the cache.
	 */
	private PrmRowSet loadPortfolioRowSet(PRequest in_request, String in_pfolioId, String in_fieldset)
			throws PrmRowSetException, PhoenixException, SQLException
	{
		PrmRowSet result = null;
		long start = System.currentTimeMillis();

		// Try to load the row from the portfolio cache

		Hashtable pfolioTable = (Hashtable) rowCache.get(in_pfolioId);

		if (pfolioTable != null)
		{
			// Create the rowset from the values found in the portfolio cache
			Set fieldSet = parseFieldSet(in_fieldset);
			for (Iterator i = fieldSet.iterator(); i.hasNext();)
			{
				String name = (String) i.next();
				Object value = pfolioTable.get(name);
				if (value != null)
				{
					int col;
					// The row set is created on the first field that has a value, so the result
					// stays null if nothing is found and no load runs.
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

					// A stored null marker stands for a database null, which keeps it apart from a
					// field that was never cached (a missing key).
					if (value == nullMarker)
					{
						result.updateNull(col);
					}
					else
					{
						result.updateObject(col, value);
					}

					// Removing hit fields leaves only the misses in the set, and those misses make
					// up the follow-up query.
					i.remove();
				}
			}

			// If the fieldset is now empty that means that all the requested fields were in the cache and the roundtrip
			// to the db has been completely avoided.
			// Otherwise, load only the fields that didn't make it into the cache and merge them with the cached fields.
			if (fieldSet.isEmpty())
			{
				long end = System.currentTimeMillis();
				LogMgrRegistry.getLogger2(PortfolioCache.class).debug("===>   PortfolioCache: Complete hit: " + (end - start) + "ms");
			}
			else
			{
				// Load the missing fields
				String fieldString = joinFieldNames(fieldSet);

				PrmRowSet newRows = ServerDAOFactory.getInstance().getDAO(ProjectPortfolio.class).loadPrmRowSet(
						PTransactionFactory.createPTransaction(in_request, false, false), fieldString, "pfolio.pfolio_id=" + in_pfolioId);
				// Assumes the id matches exactly one row; only the first row is used.
				newRows.first();

				ResultSetMetaData md = newRows.getMetaData();

				// JDBC metadata columns are 1-based, so col + 1 is used here.
				for (int col = 0; col < md.getColumnCount(); col++)
				{
					Object value = newRows.getObject(col + 1);
					String fieldName = md.getColumnName(col + 1);
					int fieldType = md.getColumnType(col + 1);

					int resultCol;
					if (result == null)
					{
						result = new PrmRowSet();
						resultCol = result.appendField(fieldName, fieldType);
						result.addNew();
					}
					else
					{
						resultCol = result.appendField(fieldName, fieldType);
					}
					result.updateObject(resultCol, value);
				}

				// Add the newly loaded data to the cache
				loadRowSet(pfolioTable, newRows);

				long end = System.currentTimeMillis();
				LogMgrRegistry.getLogger2(PortfolioCache.class).debug("===>   PortfolioCache: Partial hit: " + (end - start) + "ms");
			}
		}
		else
		{
			// Create the new table
			pfolioTable = new Hashtable();
			rowCache.put(in_pfolioId, pfolioTable);

			result = ServerDAOFactory.getInstance().getDAO(ProjectPortfolio.class).loadPrmRowSet(
					PTransactionFactory.createPTransaction(in_request, false, false), in_fieldset, "pfolio.pfolio_id=" + in_pfolioId);
			result.first();

			loadRowSet(pfolioTable, result);

			long end = System.currentTimeMillis();
			LogMgrRegistry.getLogger2(PortfolioCache.class).debug("===>   PortfolioCache: Complete miss: " + (end - start) + "ms");
		}

		return result;
	}

	/**
	 * Clear all cached portfolio data
	 * 
	 * @param in_dbId
	 * @param in_tableName
	 * @param in_projectId
	 * @param in_hint
	 * @param in_oldValue
	 */
	@Override
	public void timestampChanged(String in_dbId, String in_tableName, Integer in_projectId, int in_hint, Timestamp in_oldValue)
	{
		LogMgrRegistry.getLogger2(PortfolioCache.class).debug("===>   Clearing Portfolios");
		// Replaces the map instead of clearing it, so a reader that still holds the old map
		// finishes with consistent data.
		rowCache = new Hashtable();
	}

	/**
	 * Return a PrmRowSet for the pfolio table based on the columns given. The PrmRowSet returned will only contain one
	 * record, the portfolio with the portfolio id in the orderby clause.
	 * 
	 * @param in_request The request for which information is needed
	 * @param in_fieldset The fields to be retrieved
	 * @param in_orderby The order by clause containing the portfolio id, eg pfolio.pfolio_id = 1.
	 * @return A PrmRowSet containing the fields retrieved
	 */
	public static PrmRowSet getPortfolioRows(PRequest in_request, String in_fieldset, String in_orderby)
	{
		// Keeps one cache per database, created lazily with double-checked locking on the DbInfo.
		DbInfo info = DbInfo.getDbInfo(in_request.getDBID());
		PortfolioCache cache = (PortfolioCache) info.getAttribute("Cache::ProjectPortfolio");
		if (cache == null)
		{
			synchronized (info)
			{
				cache = (PortfolioCache) info.getAttribute("Cache::ProjectPortfolio");
				if (cache == null)
				{
					cache = new PortfolioCache(in_request.getDBID());
					info.setAttribute("Cache::ProjectPortfolio", cache);
				}
			}
		}

		return cache.queryPortfolios(in_request, in_fieldset, in_orderby);
	}
	
	/**
     * Handle the change to a portfolio object by dropping its cached row
     *
     */
    public static void onPortfolioChanged(PRequest in_request, ObjectId in_id,
                                          PrmRowSet in_changedRowSet, BitSet in_fieldMasks)
    {
        DbInfo info = DbInfo.getDbInfo(in_request.getDBID());
        PortfolioCache cache = (PortfolioCache) info.getAttribute("Cache::ProjectPortfolio");
        if (cache != null)
        {
            // Only the changed portfolio's entry is dropped; other entries stay.
            cache.removeRow(in_id.toString());
        }
    }
}
