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
import com.pelsavia.bo.schema.server.Resource;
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
 * Cache for all Resources that have a primary key of 
 * RSRC.RSRC_ID.  Data within these caches are regarded as
 * common to all sessions.
 *
 */
public class BoResourceCache extends AbstractBoObjectCache
    implements TimestampListener
{

	/**
	 * Registers for "rsrc" timestamp changes so edits elsewhere invalidate this cache.
	 */
	public BoResourceCache(String dbId)
    {
        super(dbId);

        SubSystemFacadeFactory.getSubSystemFacade(dbId).addTimestampListener(
            "rsrc",
            this);
    }





        
    /**
     * Load data, either from the cache, or from the database.  This method is
     * only designed to cope with simple "where" clauses;  The following syntax
     * is supported:<PRE>
     *    rsrc.rsrc_id=12345</PRE>
     */
    public PrmRowSet load(PRequest request, String fields, String where) 
    {
    	// Any where clause the cache cannot answer returns null rather than throwing, so callers
    	// must check for null.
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
            LogFactory.getLogger(BoResourceCache.class).error(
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

        if (!(((SqlIdentExpr)left).getIdent().equalsIgnoreCase("rsrc.rsrc_id")))
        {
            return null;
        }

        // The literal's text is appended unchanged to the database where clause on a miss.
        String rsrcId = ((SqlLitExpr)right).getValue().toString();

        // Only a plain integer id can be served
        if (!rsrcId.matches("-?\\d+"))
        {
            return null;
        }

        // Right, so we've got a key into the cache.  Fetch the result
        try
        {
            return loadWithCache(request, rsrcId, fields);
        }
        catch (Exception e)
        {
            LogFactory.getLogger(BoResourceCache.class).error(
                "Failure loading resource", e);
        }

        return null;
    }





    /**
     * Same layout as the WBS cache, except there is no project tracking: entries are keyed only by
     * resource id.
     */
    private PrmRowSet loadWithCache(PRequest request, String rsrcId, String fields)
            throws PrmRowSetException, PhoenixException, SQLException
    {
        long start = System.currentTimeMillis();

        // Get the collection for this rsrcId
        Map data = (Map)cache.get(rsrcId);

        if (data != null)
        {
            // See if we've got all the necessary data
            Set tmp = parseFieldSet(fields);
            PrmRowSet prs = null;

            Iterator i = tmp.iterator();
            while (i.hasNext())
            {
                String name = (String)i.next();
                Object val = data.get(name);

                // Cached fields are moved into the result and taken out of tmp; the fields left
                // over are fetched from the database.
                if (val != null)
                {
                    int index;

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

                    // A value identical to e is a cached database null, not a missing field.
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

                LogFactory.getLogger(BoResourceCache.class).debug(
                    "===>   ResourceCache: Complete hit: " + (finish - start) + "ms");
            }
            else
            {
                // Nope, some of the fields are not cached
                String missingFields = joinFields(tmp);

                // Now go and fetch the fields we need from the database
                PrmRowSet rs = ServerDAOFactory.getInstance()
                    .getDAO(Resource.class)
                    .loadPrmRowSet(
                        PTransactionFactory.createPTransaction(request, false, false),
                        missingFields,
                        "rsrc.rsrc_id=" + rsrcId);

                rs.first();

                // There's no simple "addColumns" method, so do it manually
                ResultSetMetaData md = rs.getMetaData();
                // Metadata column numbers are 1-based.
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

                LogFactory.getLogger(BoResourceCache.class).debug(
                    "===>   ResourceCache: Partial hit: " + (finish - start) + "ms");
            }

            // We're done
            return prs;
        }

        // Nothing cached yet for this rsrcId
        data = new Hashtable();
        // The entry is registered before the database load, so a failed load leaves an empty map
        // that later calls fill field by field.
        cache.put(rsrcId, data);

        // Go and load the database
        PrmRowSet prs = ServerDAOFactory.getInstance()
            .getDAO(Resource.class)
            .loadPrmRowSet(
                PTransactionFactory.createPTransaction(request, false, false),
                fields,
                "rsrc.rsrc_id=" + rsrcId);

        prs.first();

        // And update the list of data
        loadFields(data, prs);

        long finish = System.currentTimeMillis();

        LogFactory.getLogger(BoResourceCache.class).debug(
            "===>   ResourceCache: Complete miss: " + (finish - start) + "ms");

        return prs;
    }





    /**
     * For this cache, we'll drop all entries when a timestamp has been changed.
     */
    public void timestampChanged(
        String dbId,
        String table,
        Integer objId,
        int domain,
        Timestamp timestamp)
    {
        // Every resource timestamp event drops the whole cache, whichever object changed.
        LogFactory.getLogger(BoResourceCache.class).debug(
            "===>   Clearing Resources");

        // Zap the cache
        cache = new Hashtable();
    }





    /**
     * Load data, either from the cache, or from the database.  This method is
     * only designed to cope with simple "where" clauses;  The following syntax
     * is supported:<PRE>
     *    rsrc.rsrc_id=12345</PRE>
     */
    public static PrmRowSet getObjects(
        PRequest request, String fields, String where) 
    {
        // Double-checked creation under the DbInfo lock gives each database id one shared cache.
        DbInfo dbi = DbInfo.getDbInfo(request.getDBID());

        // See if we've got cached data
        BoResourceCache cache = (BoResourceCache)dbi.getAttribute("Cache::Resource");

        if (cache == null)
        {
            synchronized(dbi)
            {
                // Check one more time
                cache = (BoResourceCache)dbi.getAttribute("Cache::Resource");

                if (cache == null)
                {
                    // Create the new cache
                    cache = new BoResourceCache(request.getDBID());

                    // And store it in the DBI
                    dbi.setAttribute("Cache::Resource", cache);
                }
            }
        }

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
        DbInfo dbi = DbInfo.getDbInfo(request.getDBID());

        // See if we've got cached data
        BoResourceCache cache = (BoResourceCache)dbi.getAttribute("Cache::Resource");

        if (cache != null)
        {
            cache.removeObject(objectId.toString());
        }
    }
}
