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
import com.pelsavia.bo.schema.server.ProjectPortfolio;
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
import java.util.Set;

/**
 * Caches Project Portfolio rows.
 */
public class BoProjectPortfolioCache extends AbstractBoObjectCache implements TimestampListener{


    /**
     * Each instance registers itself as a timestamp listener, so it should be created once per
     * database, as getObjects does.
     */
    public BoProjectPortfolioCache(String dbId) {
        super(dbId);

        // get the callback for timestamps changing to reset the cache
        SubSystemFacadeFactory.getSubSystemFacade(dbId).addTimestampListener("prpfolio", this);
        // A change in either the prpfolio or pfolio source clears the whole cache.
        SubSystemFacadeFactory.getSubSystemFacade(dbId).addTimestampListener("pfolio", this);
    }


    /**
     * Performs the load of the data for the request object.  Please note which
     * fields are returned may vary since the data is taken from CACHE if possible.
     *
     * @param   req
     *          Phoenix request to be used for load.
     *
     * @param   selFields
     *          BO style field list to select.
     *
     * @param   where
     *          BO style filter to use for selection.  CURRENTLY, only supports
     *          PROJECTPORTFOLIO rows selected by the key: "pfolio.pfolio_id = id"
     *
     * @return  The {@link PrmRowSet} with the filtered data or null if not
     *          supported.
     */
    public PrmRowSet load(PRequest req, String selFields, String where) {

        // parse the bo filter into a SQL expression so we can pull out the
        // id info, bail out right away if the where parm does not parse
        SqlExprWithOrderByClause expOrderBy = null;
        try {
            SqlLexer lex = new SqlLexer(new StringReader(where));
            expOrderBy = new SqlParser(lex).parseConditionWithOrderByClause();

        } catch (Exception e) {

            LogFactory.getLogger(BoProjectPortfolioCache.class).
                        error("Failure parsing order by clause " + where, e);
            // Any filter that fails to parse falls back to a normal database load.
            return null;
        }

        // only a single comparison using EQUAL can be optimized
        SqlExpr acondition = expOrderBy.getExpr();
        // Any other filter shape returns null rather than being answered from the cache.
        if (acondition.getExprType() != Expression.TYPE_COMPARE ||
            ((SqlCompExp)acondition).getOp() != SqlToken.EQUAL) {

            return null;
        }

        // pull out the identifier and the number literal
        SqlIdentExpr idExpr = null;
        SqlLitExpr litExp = null;
        SqlExpr left = ((SqlCompExp) acondition).getLeft();
        SqlExpr right = ((SqlCompExp) acondition).getRight();

        if (left.getExprType() != Expression.TYPE_IDENTIFIER ||
            right.getExprType() != Expression.TYPE_NUMBER) {

            return null;
        }

        idExpr = (SqlIdentExpr) left;
        litExp = (SqlLitExpr) right;

        // this is really only optimized for pfolio_id
        if (!idExpr.getIdent().equalsIgnoreCase("pfolio.pfolio_id")) {

            return null;
        }

        // fine, we can optimize this if the id is what we expect
        String idx = litExp.getValue().toString();
        // Load failures are logged and give null, so the caller falls back instead of failing.
        try {

            return loadPortfolio(req, idx, selFields);
        } catch (Exception e) {

            LogFactory.getLogger(BoProjectPortfolioCache.class).
                            error("Failure loading project portfolio", e);
        }

        return null;
    }


    /**
     * Performs the load for the specified portfolio.
     *
     * @param   req
     *          Phoenix request to be used for load.
     *
     * @param   pfolioId
     *          Index of PROJECTPORTFOLIO row to load.
     *
     * @param   selFields
     *          BO style list of fields to return.
     *
     * @return  {@link PrmRowSet} with the requested fields.
     */
    private PrmRowSet loadPortfolio(PRequest req, String pfolioId,
                                              String selFields)
        throws PrmRowSetException, PhoenixException, SQLException {

        // The result stays null until a first field is added; an empty field list on a cached
        // portfolio therefore returns null.
        PrmRowSet result = null;

        long start = System.currentTimeMillis();

        // see what we have cached
        Hashtable pfolioData = (Hashtable) cache.get(pfolioId);
        if (pfolioData != null) {

            // parse out field names and loop through them, get data if we
            // can from cache
            Set<String> fieldSet = parseFieldSet(selFields);

            // column index to use to append data, we'll keep adding one, this
            // allows us to merge data in from the cache and the database
            int colIdx;

            // loop over the fields we need
            Iterator<String> iter = fieldSet.iterator();
            while (iter.hasNext()) {
                String fieldName = iter.next();

                // check the cache to see if we have it
                Object data = pfolioData.get(fieldName);
                if (data != null) {

                    // we have the data so add it to the result set
                    if (result == null) {
                        // The single row is added after the first column, since the row set needs
                        // a column before a row can be created.
                        result = new PrmRowSet();
                        colIdx = result.appendField(fieldName,
                                            getFieldType(fieldName));
                        result.addNew();
                    } else {
                        colIdx = result.appendField(fieldName,
                                            getFieldType(fieldName));
                    }

                    // Reference comparison with the marker object marks a field cached as database
                    // null.
                    if (data == nullMarker) {

                        // insert null value
                        result.updateNull(colIdx);
                    } else {

                        // use updateObject, the cached value already has the
                        // column's type
                        result.updateObject(colIdx, data);
                    }

                    // remove snagged field from list
                    iter.remove();
                }
            }

            // if the field set is empty then its a complete cache hit
            if (fieldSet.isEmpty()) {

                long end = System.currentTimeMillis();

                LogFactory.getLogger(BoProjectPortfolioCache.class).
                        debug("===>   PortfolioCache: Complete hit: " + (end - start) + "ms");
            } else {

                // loop over the rest of the field, we have a partial hit and we
                // have to add the data to that we have
                String fieldStr = joinFields(fieldSet);

                // Only the missing fields are fetched; the id is spliced straight into the filter
                // text.
                PrmRowSet prs = ServerDAOFactory.getInstance().
                                            getDAO(ProjectPortfolio.class).
                                                loadPrmRowSet(
                                                    PTransactionFactory.
                                                        createPTransaction(
                                                                req, false, false),
                                                    fieldStr,
                                        "pfolio.pfolio_id="
                                        + pfolioId);

                // copy all the columns, assume one row exactly
                prs.first();
                ResultSetMetaData rsmd = prs.getMetaData();
                // Database columns are appended after the cached ones, so column order differs
                // from selFields.
                for (int i = 0; i < rsmd.getColumnCount(); i++) {
                    Object val = prs.getObject(i+1);

                    String colName = rsmd.getColumnName(i+1);
                    int type = rsmd.getColumnType(i+1);
                    if (result == null) {
                        result = new PrmRowSet();
                        colIdx = result.appendField(colName, type);
                        result.addNew();
                    } else {
                        colIdx = result.appendField(colName, type);
                    }

                    result.updateObject(colIdx, val);

                }

                // cache the rest of the data we got
                loadFields(pfolioData, prs);

                long end = System.currentTimeMillis();

                LogFactory.getLogger(BoProjectPortfolioCache.class).
                        debug("===>   PortfolioCache: Partial hit: " + (end - start) + "ms");
            }
        } else {

            // we have no cache data so just add this portfolio's fields to the
            // cache for the subsequent calls
            pfolioData = new Hashtable();
            // The entry is cached before the load, so if the load fails an empty entry stays and
            // later requests go the partial-hit path.
            cache.put(pfolioId, pfolioData);

            // and do the actual database load
            PrmRowSet prs = ServerDAOFactory.getInstance().
                                        getDAO(ProjectPortfolio.class).
                                            loadPrmRowSet(
                                                PTransactionFactory.
                                                    createPTransaction(
                                                            req, false, false),
                                                selFields,
                                            "pfolio.pfolio_id="
                                            + pfolioId);

            prs.first();
            loadFields(pfolioData, prs);
            // On a full miss the database row set is returned as is.
            result = prs;

            long end = System.currentTimeMillis();
            LogFactory.getLogger(BoProjectPortfolioCache.class).
                    debug("===>   PortfolioCache: Complete miss: " + (end - start) + "ms");
        }

        return result;
    }

    /**
     * Notification that a portfolio table has changed; clears the cache.
     *
     * @param source the source of the change
     * @param operation the operation
     * @param category the category
     * @param action  action taken
     * @param timestamp the new timestamp
     */
    @SuppressWarnings("unchecked")
    @Override
    public void timestampChanged(String source, String operation,
                                 Integer category, int action, Timestamp timestamp) {
        LogFactory.getLogger(BoProjectPortfolioCache.class).
                debug("===>   Clearing Portfolios");
        // Swaps in a new table rather than clearing it, so a load already holding the old table
        // writes into a table that is no longer used.
        cache = new Hashtable();
    }


    /**
     * Attempts to get objects from the cache.
     * <p>
     * NOTE: the only parts of a where clause we can optimize over are:
     *   pfolio.pfolio_id=<index>
     *
     * @param   req
     *          The current request.
     *
     * @param   selFields
     *          A list of fields to return.
     *
     * @param   where
     *          The filter expression to apply.
     *
     * @return  The {@link PrmRowSet} with the requested fields.
     *          Returns null if the cache does not have the data.
     */
    public static PrmRowSet getObjects(PRequest req, String selFields,
                                       String where) {

        DbInfo dbInfo = DbInfo.getDbInfo(req.getDBID());
        BoProjectPortfolioCache cache = (BoProjectPortfolioCache) dbInfo.getAttribute("Cache::ProjectPortfolio");
        if (cache == null) {
            // Double-checked creation under the DbInfo lock, so each database gets one cache and
            // one listener registration.
            synchronized (dbInfo) {
                cache = (BoProjectPortfolioCache) dbInfo.getAttribute("Cache::ProjectPortfolio");
                if (cache == null) {
                    cache = new BoProjectPortfolioCache(req.getDBID());
                    dbInfo.setAttribute("Cache::ProjectPortfolio", cache);
                }
            }
        }

        return cache.load(req, selFields, where);
    }

    /**
     * Removes the specified object from the cache so that it gets reloaded
     * on the next request.
     *
     * @param   req
     *          The current request.
     *
     * @param   objId
     *          ID of object that changed.  Must a be primary key object id.
     *
     * @param   prs
     *          {@link com.pelsavia.infr.db.PrmRowSet} of modified data.  One
     *          row of data with column names as field names.
     *
     * @param   fields
     *          fields of prs mapping to modified fields bit vector, starting
     *          at 0 which is associated with column 1 of the prs
     */
    public static void updateObject(PRequest req, ObjectId objId, PrmRowSet prs,
                                    BitSet fields) {

        DbInfo dbInfo = DbInfo.getDbInfo(req.getDBID());
        BoProjectPortfolioCache cache = (BoProjectPortfolioCache) dbInfo.getAttribute("Cache::ProjectPortfolio");
        if (cache != null) {

            // just remove the object
            cache.removeObject(objId.toString());
        }
    }

}
