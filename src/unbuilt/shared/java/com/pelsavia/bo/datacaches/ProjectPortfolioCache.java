/*
 * Caches project portfolio rows per database, keyed by portfolio id as a map from column name to
 * value. fetchPortfolio finds or creates the cache in the DbInfo attributes, and getPortfolio
 * serves only an order-by expression of the form pfolio.pfolio_id = literal. loadPortfolioRows
 * takes the requested columns from the cache, queries only those that are missing and merges the
 * results into one single-row set. A timestamp change on either watched table drops every
 * portfolio, and invalidatePortfolio drops a single one.
 */
package com.pelsavia.bo.datacaches;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PTransactionFactory;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.base.util.sql.Expression;
import com.pelsavia.bo.base.util.sql.ComparisonExpression;
import com.pelsavia.bo.base.util.sql.IdentifierExpression;
import com.pelsavia.bo.base.util.sql.LiteralExpression;
import com.pelsavia.bo.base.util.sql.OrderByExpression;
import com.pelsavia.bo.base.util.sql.SqlParser;
import com.pelsavia.bo.base.util.sql.SqlTokenizer;
import com.pelsavia.bo.common.DbInfo;
import com.pelsavia.bo.common.PRequest;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.SysServicesFactory;
import com.pelsavia.infr.srvcs.TimestampListener;
import com.pelsavia.infr.srvcs.TimestampService;

import java.io.StringReader;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.BitSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;

public class ProjectPortfolioCache extends AbstractDataCache implements TimestampListener {

    /**
     * Each new cache subscribes to the prpfolio and pfolio timestamps, which is why fetchPortfolio
     * creates at most one per database.
     */
    public ProjectPortfolioCache( String instance) {
        super(instance);

        TimestampService ts = TimestampService.getTimestampService(instance);
        ts.addTimestampListener("prpfolio", this);
        ts.addTimestampListener("pfolio", this);
    }

    /**
     * Returns null both when the clause cannot be parsed and when it is not the cacheable form, so
     * null means the cache did not serve the request.
     */
    public PrmRowSet getPortfolio( PRequest prequest, String columns,
            String orderByClause) {
        SqlParser sqlParser;
        OrderByExpression oe = null;

        try {
            SqlTokenizer in = new SqlTokenizer(
                    new StringReader(orderByClause));
            sqlParser = new SqlParser(in);
            oe = sqlParser.parseOrderBy();
        }
        catch (Exception ex) {
            SysServicesFactory.getSysServices().error("Failure parsing order by clause "
                    + orderByClause, ex);
            return null;
        }

        // if orderby clause contains pfolio.pfolio_id = constant,
        // then we can cache it.
        Expression e = oe.getExpression();
        // Only a top expression of kind 3 with operator 11 is cast to a comparison. Its left side
        // must be kind 4 and named pfolio.pfolio_id, in any case, and its right side must be kind
        // 6. The literal's toString becomes the cache key: a literal 42 gives key "42".
        if (e.getKind() == 3
                && ((ComparisonExpression) e).getOperator() == 11) {
            Expression e1 = ((ComparisonExpression) e).getLeft();
            Expression e2 = ((ComparisonExpression) e).getRight();
            if (e1.getKind() == 4
                    && e2.getKind() == 6
                    && ((IdentifierExpression) e1).getName().equalsIgnoreCase("pfolio.pfolio_id")) {
                String pfolioOid = ((LiteralExpression) e2).getValue().toString();
                try {
                    return loadPortfolioRows(prequest, pfolioOid, columns);
                }
                catch (Exception ex) {
                    SysServicesFactory.getSysServices().error("Failure loading project portfolio", ex);
                    return null;
                }
            }
        }
        return null;
    }

    private PrmRowSet loadPortfolioRows( PRequest req, String pfoid, String columns)
            throws PrmRowSetException, PhoenixException, SQLException {
        long start = System.currentTimeMillis();

        PrmRowSet ret = null;
        Hashtable values = (Hashtable) super.dataByKey.get(pfoid);
        if (values != null) {
            // Columns found in the cache are removed from this pending set, so whatever remains
            // must be queried.
            Set pendingColumnSet = splitToSet(columns);
            ret = null;
            for (Iterator it = pendingColumnSet.iterator(); it.hasNext();) {
                String columnName = (String) it.next();
                Object value = values.get(columnName);
                if (value != null) {
                    int columnId = -1;
                    // The first cached column creates the row set and its single row. Later
                    // columns only append fields, and each update uses the field id returned by
                    // appendField.
                    if (ret == null) {
                        ret = new PrmRowSet();
                        columnId = ret.appendField(columnName, getIntValue(columnName));
                        ret.addNew();
                    }
                    else {
                        columnId = ret.appendField(columnName, getIntValue(columnName));
                    }
                    // Hashtable cannot hold null values, so a cached SQL null is stored as
                    // nullMarker, and a plain null from get means the column is not cached.
                    if (value == nullMarker) {
                        ret.updateNull(columnId);
                    }
                    else {
                        ret.updateObject(columnId, value);
                    }

                    // Removing through the iterator avoids a ConcurrentModificationException while
                    // the set is being walked.
                    it.remove(); // got it, removed from pending list
                }
            }

            if (pendingColumnSet.size() == 0) {
                long end = System.currentTimeMillis();
                SysServicesFactory.getSysServices().debug("===>   PortfolioCache: Complete hit: " + (end - start) + "ms");
            }
            else {
                // On a partial hit, only the pending columns are queried for this id. Their fields
                // follow the cached ones in ret, and result-set metadata is 1-based, hence c + 1.
                String pendingColumns = joinSet(pendingColumnSet);
                PrmRowSet rows = BusinessObject.loadPrmRowSet(
                        PTransactionFactory.createPTransaction(req, false, false),
                        "ProjectPortfolio", pendingColumns, "pfolio.pfolio_id="
                                + pfoid);
                // Only the first row of the result is read.
                rows.first();

                ResultSetMetaData rsmd = rows.getMetaData();
                for (int c = 0; c < rsmd.getColumnCount(); c++) {
                    Object value = rows.getObject(c + 1);

                    String name = rsmd.getColumnName(c + 1);
                    int columnId = -1;

                    if (ret == null) {
                        ret = new PrmRowSet();
                        columnId = ret.appendField(name, rsmd.getColumnType(c + 1));
                        ret.addNew();
                    }
                    else {
                        columnId = ret.appendField(name, rsmd.getColumnType(c + 1));
                    }
                    ret.updateObject(columnId, value);
                }
                // The fetched row is handed to fillFromRowSet together with this portfolio's value
                // map.
                fillFromRowSet(values, rows);

                long end = System.currentTimeMillis();
                SysServicesFactory.getSysServices().debug("===>   PortfolioCache: Partial hit: " + (end - start) + "ms");
            }
        }
        else {
            // On a miss, an empty value map is stored under the id before the query runs. The
            // query's row set is then returned as it is, not rebuilt.
            values = new Hashtable();
            super.dataByKey.put(pfoid, values);

            PrmRowSet rows = BusinessObject.loadPrmRowSet(
                    PTransactionFactory.createPTransaction(req, false, false),
                    "ProjectPortfolio", columns, "pfolio.pfolio_id="
                            + pfoid);
            rows.first();

            fillFromRowSet(values, rows);

            long end = System.currentTimeMillis();
            SysServicesFactory.getSysServices().debug("===>   PortfolioCache: Complete miss: " + (end - start) + "ms");
            ret = rows;
        }
        return ret;
    }

    /**
     * All arguments are ignored: any change on a watched table replaces the whole map, dropping
     * every cached portfolio.
     */
    public void timestampChanged( String labelId, String tableName,
            Integer lockedBy, int lockState, Timestamp timestamp) {
        SysServicesFactory.getSysServices().debug("===>   Clearing Portfolios");
        super.dataByKey = new Hashtable();
    }

    /**
     * Static function for getting data from the cache. If the cache does not
     * exist, creates a new one.
     */
    public static PrmRowSet fetchPortfolio( PRequest prequest, String selectClause,
            String orderByClause) {
        // The cache lives as a DbInfo attribute. It is checked again while holding the DbInfo
        // lock, so two threads cannot both create it and register listeners twice.
        DbInfo dbInfo = DbInfo.getDbInfo(prequest.getDBID());

        String cacheName = "Cache::ProjectPortfolio";
        ProjectPortfolioCache cache = (ProjectPortfolioCache) dbInfo.getAttribute(cacheName);

        if (cache == null) {
            synchronized (dbInfo) {
                cache = (ProjectPortfolioCache) dbInfo.getAttribute(cacheName);
                if (cache == null) {
                    cache = new ProjectPortfolioCache(prequest.getDBID());
                    dbInfo.setAttribute(cacheName, cache);
                }
            }
        }
        return cache.getPortfolio(prequest, selectClause, orderByClause);
    }

    /**
     * Static method that removes the cached data of the given object, if the
     * cache exists.
     */
    public static void invalidatePortfolio( PRequest prequest, ObjectId objectId,
            PrmRowSet updatedRowSet, BitSet tableUpdatedRows) {
        // Does nothing when no cache exists yet. Otherwise it removes the entry keyed by the id's
        // string form, which matches only if that string equals the literal used in getPortfolio.
        DbInfo dbInfo = DbInfo.getDbInfo(prequest.getDBID());

        String cacheName = "Cache::ProjectPortfolio";
        ProjectPortfolioCache cache = (ProjectPortfolioCache) dbInfo.getAttribute(cacheName);

        if (cache != null) {
            cache.removeData(objectId.toString());
        }
    }

}
