package com.pelsavia.bo.datacaches;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PTransactionFactory;
import com.pelsavia.bo.base.server.ServerDAOFactory;
import com.pelsavia.bo.base.util.sql.Expression;
import com.pelsavia.bo.base.util.sql.SqlCompExp;
import com.pelsavia.bo.base.util.sql.SqlExpr;
import com.pelsavia.bo.base.util.sql.SqlExprWithOrderByClause;
import com.pelsavia.bo.base.util.sql.SqlIdentExpr;
import com.pelsavia.bo.base.util.sql.SqlLexer;
import com.pelsavia.bo.base.util.sql.SqlLitExpr;
import com.pelsavia.bo.base.util.sql.SqlParser;
import com.pelsavia.bo.base.util.sql.SqlToken;
import com.pelsavia.bo.common.DbInfo;
import com.pelsavia.bo.common.PRequest;
import com.pelsavia.bo.schema.server.Projwbs;
import com.pelsavia.bre.SubSystemFacadeFactory;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;
import com.pelsavia.infr.log.LogFactory;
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

/**
 * Cache for all Projwbs that have a primary key of 
 * PROJWBS.WBS_ID.  Data within these caches are regarded as
 * common to all sessions.
 *
 */
public class BoProjwbsCache extends AbstractBoProjectObjectCache
    implements TimestampListener
{

	/**
	 * Registers with the subsystem for "projwbs" timestamp changes, so timestampChanged can drop
	 * stale entries once the cache is live.
	 */
	public BoProjwbsCache(String dbId)
    {
        super(dbId);

        SubSystemFacadeFactory.getSubSystemFacade(dbId).addTimestampListener(
            "projwbs",
            this);
    }





    /**
     * Load data, either from the cache, or from the database.  This method is
     * only designed to cope with simple "where" clauses;  The following syntax
     * is supported:<PRE>
     *    projwbs.wbs_id=12345</PRE>
     */
    public PrmRowSet load(PRequest request, String fields, String where) 
    {
        SqlExprWithOrderByClause orderby;

        // See if we can parse the where clause
        try
        {
        	SqlLexer l = new SqlLexer(new StringReader(where));
        	SqlParser sp = new SqlParser(l);

            orderby = sp.parseConditionWithOrderByClause();
        }
        catch (Exception e)
        {
            LogFactory.getLogger(BoProjwbsCache.class).error(
                "Failure parsing order by clause " + where, e);

            return null;
        }

        SqlExpr expr = orderby.getExpr();

        // Only a comparison for equality can be served from the cache
        if (expr.getExprType() != Expression.TYPE_COMPARE ||
            ((SqlCompExp)expr).getOp() != SqlToken.EQUAL)
        {
            return null;
        }

        SqlExpr left = ((SqlCompExp)expr).getLeft();
        SqlExpr right = ((SqlCompExp)expr).getRight();

        // The comparison must be identifier = literal
        if (left.getExprType() != Expression.TYPE_IDENTIFIER ||
            right.getExprType() != Expression.TYPE_NUMBER)
        {
            return null;
        }

        if (!(((SqlIdentExpr)left).getIdent().equalsIgnoreCase("projwbs.wbs_id")))
        {
            return null;
        }

        String wbsId = ((SqlLitExpr)right).getValue().toString();

        // Only a plain integer id can be served
        if (!wbsId.matches("-?\\d+"))
        {
            return null;
        }

        // Right, so we've got a key into the cache.  Fetch the result
        try
        {
            return loadWithCache(request, wbsId, fields);
        }
        catch (Exception e)
        {
            LogFactory.getLogger(BoProjwbsCache.class).error(
                "Failure loading project wbs", e);
        }

        return null;
        
    }




    /**
     * Serves the requested fields for one WBS row, mixing cached values with a database fetch of
     * only the fields not yet cached; every fetched value is added to the per-id map.
     */
    private PrmRowSet loadWithCache(PRequest request, String wbsId, String fields)
        throws PrmRowSetException, PhoenixException, SQLException
    {
        long start = System.currentTimeMillis();

        // Get the collection for this wbsId
        Map data = (Map)cache.get(wbsId);

        // A map present for this id means an earlier load ran; it may hold only some of the fields
        // now requested.
        if (data != null)
        {
            // See if we've got all the necessary data
            Set tmp = parseFieldSet(fields);
            PrmRowSet prs = null;

            // Each field found in the map is removed from tmp, so whatever remains in tmp
            // afterwards is exactly the set still to fetch.
            Iterator i = tmp.iterator();
            while (i.hasNext())
            {
                String name = (String)i.next();
                Object val = data.get(name);

                if (val != null)
                {
                    int index;

                    // The row set is created lazily on the first hit, so it stays null when
                    // nothing was cached and the fetch loop below then builds it.
                    if (prs == null)
                    {
                        // First time through
                        prs = new PrmRowSet();
                        index = prs.appendField(name, getFieldType(name));
                        prs.addNew();
                    }
                    else
                    {
                        index = prs.appendField(name, getFieldType(name));
                    }

                    // A value identical to e stands for a cached database null, which lets a
                    // stored null be told apart from a field that was never cached.
                    if (val == nullMarker)
                    {
                        prs.updateNull(index);
                    }
                    else
                    {
                        prs.updateObject(index, val);
                    }

                    i.remove();
                }
            }

            // See if we got everything
            if (tmp.isEmpty())
            {
                long finish = System.currentTimeMillis();

                LogFactory.getLogger(BoProjwbsCache.class).debug(
                    "===>   ProjwbsCache: Complete hit: " + (finish - start) + "ms");
            }
            else
            {
                // Nope, some of the fields are not cached
                String missingFields = joinFields(tmp);

                // Now go and fetch the fields we need from the database
                PrmRowSet rs = ServerDAOFactory.getInstance()
                    .getDAO(Projwbs.class)
                    .loadPrmRowSet(
                        PTransactionFactory.createPTransaction(request, false, false),
                        missingFields,
                        "projwbs.wbs_id=" + wbsId);

                // The query filters on one wbs_id, so only the first row is read; an empty result
                // is not checked here.
                rs.first();

                // There's no simple "addColumns" method, so do it manually
                ResultSetMetaData md = rs.getMetaData();
                // JDBC metadata columns are 1-based, hence j + 1; with two missing fields and
                // three cached, the fetched columns land at positions four and five.
                for (int j = 0; j < md.getColumnCount(); j++)
                {
                    Object val = rs.getObject(j + 1);

                    int col;

                    if (prs == null)
                    {
                        // None of the requested fields were cached
                        prs = new PrmRowSet();
                        col = prs.appendField(
                            md.getColumnName(j + 1), md.getColumnType(j + 1));
                        prs.addNew();
                    }
                    else
                    {
                        col = prs.appendField(
                            md.getColumnName(j + 1), md.getColumnType(j + 1));
                    }

                    prs.updateObject(col, val);
                }

                // Now, store the new data
                loadFields(data, rs);

                long finish = System.currentTimeMillis();

                LogFactory.getLogger(BoProjwbsCache.class).debug(
                    "===>   ProjwbsCache: Partial hit: " + (finish - start) + "ms");
            }

            // We're done
            return prs;
        }

        // Nothing cached yet for this wbsId
        data = new Hashtable();
        // The empty map goes in before the query runs, so if the load throws, later calls see an
        // existing entry and take the partial-hit path, fetching every field.
        cache.put(wbsId, data);

        // This is used to allow us to clear out the project-specific caches
        fields += ",ProjectId";

        // Go and load the database
        PrmRowSet prs = ServerDAOFactory.getInstance()
            .getDAO(Projwbs.class)
            .loadPrmRowSet(
                PTransactionFactory.createPTransaction(request, false, false),
                fields,
                "projwbs.wbs_id=" + wbsId);

        // The project id is read from this row and tied to the WBS id, which is what lets a
        // per-project timestamp change clear just that project's WBS entries.
        prs.first();

        // Record the project this wbs belongs to
        addProjectObject(prs.getObject("ProjectId").toString(), wbsId);

        // And update the list of data
        loadFields(data, prs);

        long finish = System.currentTimeMillis();

        LogFactory.getLogger(BoProjwbsCache.class).debug(
            "===>   ProjwbsCache: Complete miss: " + (finish - start) + "ms");

        return prs;
    }





    /**
     * When a timestamp has been changed, drop the entries of the given
     * project, or all entries if no project is given.
     */
    public void timestampChanged(
        String dbId,
        String table,
        Integer objId,
        int domain,
        Timestamp timestamp)
    {
        // A null objId carries no project, so the whole cache is replaced; otherwise only that
        // project's WBS entries are dropped.
        if (objId != null)
            {
            LogFactory.getLogger(BoProjwbsCache.class).debug(
                    "===>   Clearing Projwbs for Project: " + objId);

            removeProject(objId.toString());
            
            }
        else
            {
            // Zap the cache
            cache = new Hashtable();
            }
        
    }



    /**
     * Load data, either from the cache, or from the database.  This method is
     * only designed to cope with simple "where" clauses;  The following syntax
     * is supported:<PRE>
     *    projwbs.wbs_id=12345</PRE>
     */
    public static PrmRowSet getObjects(
        PRequest request, String fields, String where) 
    {
        // One cache per database id, held as a DbInfo attribute; creation uses double-checked
        // locking on the DbInfo so concurrent first callers share one instance.
        DbInfo dbi = DbInfo.getDbInfo(request.getDBID());

        // See if we've got cached data
        BoProjwbsCache cache = (BoProjwbsCache)dbi.getAttribute("Cache::Projwbs");

        if (cache == null)
        {
            synchronized(dbi)
            {
                // Check one more time
                cache = (BoProjwbsCache)dbi.getAttribute("Cache::Projwbs");

                if (cache == null)
                {
                    // Create the new cache
                    cache = new BoProjwbsCache(request.getDBID());

                    // And store it in the DBI
                    dbi.setAttribute("Cache::Projwbs", cache);
                }
            }
        }

        // A null return means the where clause was not a plain wbs_id equality, or the load failed
        // and was logged.
        return cache.load(request, fields, where);
    }






    /**
     * Flush all cached data for this object from the cache
     */
    public static void updateObject(
        PRequest request, 
        ObjectId objectId, 
        PrmRowSet prs, 
        BitSet ignored) 
    {
        // Only flushes; no cache is created when none exists yet.
        DbInfo dbi = DbInfo.getDbInfo(request.getDBID());

        // See if we've got cached data
        BoProjwbsCache cache = (BoProjwbsCache)dbi.getAttribute("Cache::Projwbs");

        if (cache != null)
        {
            cache.removeObject(objectId.toString());
        }
    }

}
