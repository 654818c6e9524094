/*
 * Runs special-purpose SQL selects and stored-procedure calls for callers that mostly pass loosely
 * typed arguments, often an Object[] whose entries are cast by position. Most select methods build
 * SQL text, sometimes with bound parameters, and hand it to the private runSelect. runSelect opens
 * an LDBEngine for the request, leases a connection, runs the select and releases the connection,
 * logging any failure and returning null. Procedure methods fill PrmStoredProcParam arrays whose
 * value-less entries are read back after executeStatement as result codes or messages. The
 * project-open methods keep a session's projshar rows in step with the projects it opens.
 */
package com.pelsavia.bo.remotable;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.BOEngineFactory;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.base.PTransactionFactory;
import com.pelsavia.bo.base.SQLStatementUtil;
import com.pelsavia.bo.base.util.sql.CommCenterQueryParam;
import com.pelsavia.bo.common.PRequest;
import com.pelsavia.bre.SystemFacadeFactory;
import com.pelsavia.common.bo.FieldType;
import com.pelsavia.common.sql.PrmBindParam;
import com.pelsavia.common.sql.PrmStoredProcParam;
import com.pelsavia.common.value.MultipartObjectIdException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.ProjectAccessLevel;
import com.pelsavia.infr.db.DbCloser;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;
import com.pelsavia.infr.db.SQLConnectionPoolMgr;
import com.pelsavia.infr.log.LogMgrRegistry;

import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Utility class to perform some special queries.
 */
public class SpecialQueryHelper {
    /**
     * Context id used for resource security.
     */
    public static final int RS_CONTEXT_ID = 888;

    /**
     * Populates the "hquery" table by calling the hquery_populate stored procedure.
     * 
     * @param request
     * @param argsIn - 7 element array holding:
     *                 Integer orientation
     *                 Integer hqId
     *                 String table
     *                 String idField
     *                 String costCol
     *                 String biCond (optional)
     *                 Integer levels 
     * @throws PhoenixException
     */
    public static void populateHQuery(PRequest request, Object argsIn)
            throws PhoenixException
    {
        LDBEngine engine = null;

        try {
            // argsIn must be an Object[] of at least seven entries in the documented order; a
            // wrong type, a missing entry or a null Integer throws inside the try and reaches the
            // caller as a PhoenixException.
            Object[] paramArray = (Object[]) argsIn;
            int orienation = ((Integer) paramArray[0]).intValue();
            int hqid = ((Integer) paramArray[1]).intValue();

            String table = (String) paramArray[2];
            String idField = (String) paramArray[3];
            String costCol = (String) paramArray[4];
            // biCond is the optional entry: a null here is still sent to the procedure, as a
            // VARCHAR value.
            String biCond = (String) paramArray[5];
            int levels = ((Integer) paramArray[6]).intValue();
            engine = BOEngineFactory
                    .createLDBEngine(PTransactionFactory
                            .createPTransaction(request, false, false));

            // The seven inputs go in the order read above; the two trailing INTEGER and VARCHAR
            // entries carry no value and nothing reads them after the call.
            PrmStoredProcParam psp[] = new PrmStoredProcParam[] {
                    new PrmStoredProcParam(java.sql.Types.INTEGER, Integer.valueOf(
                            orienation)),
                    new PrmStoredProcParam(java.sql.Types.INTEGER, Integer.valueOf(
                            hqid)),
                    new PrmStoredProcParam(java.sql.Types.VARCHAR, table),
                    new PrmStoredProcParam(java.sql.Types.VARCHAR, idField),
                    new PrmStoredProcParam(java.sql.Types.VARCHAR, costCol),
                    new PrmStoredProcParam(java.sql.Types.VARCHAR, biCond),
                    new PrmStoredProcParam(java.sql.Types.INTEGER, Integer.valueOf(
                            levels)),
                    new PrmStoredProcParam(java.sql.Types.INTEGER),
                    new PrmStoredProcParam(java.sql.Types.VARCHAR) };

            // Any exception from the procedure call, as from the argument casts, is wrapped with
            // the hquery message and the original kept as cause.
            engine.executeStatement("hquery_populate", psp);
        } catch (Exception e1) {
            throw new PhoenixException(
                    "SpecialQueryHelper(): Problem populating hquery table", e1);
        }
    }


    /**
     * Both ids are pasted into the SQL text unquoted, so they must be numeric strings; the row set
     * holds the matching proj_catg_id values, or is null if the select fails.
     */
    public static PrmRowSet getProjectProjectCodeForProjectTypeCode(
            PRequest request, String projId, String projectTypeCodeId)
    {
        // projpcat supplies the rows for projId and pcatval supplies proj_catg_type_id, joined on
        // proj_catg_id, so only assignments whose value has type projectTypeCodeId remain.
        String selectPart = "select pcatval.proj_catg_id"
                + " from pcatval, projpcat"
                + " where projpcat.proj_id = " + projId
                + " and pcatval.proj_catg_id = projpcat.proj_catg_id "
                + "and pcatval.proj_catg_type_id = " + projectTypeCodeId;
        return runSelect(request, selectPart, null);
    }

    /**
     * params is appended through its string form as the pfolio_id to match; the select yields a
     * single row of totals over that portfolio's prpfolio rows joined to projwbs and tasksum.
     */
    public static PrmRowSet getProjectCountsByPortfolio(PRequest request,
            Object params)
    {
        // decode(x, null, 0, 1) yields 0 for a null date and 1 otherwise, so each sum counts the
        // rows with an actual date: four rows, three with act_start_date and one with
        // act_end_date, give total 4, started 3, finished 1.
        String sql = "select count(*) total, "
                + "sum(decode(tasksum.act_start_date, null, 0, 1)) started, "
                + "sum(decode(tasksum.act_end_date, null, 0, 1)) finished from "
                + "projwbs, prpfolio, tasksum " + "where "
                + "projwbs.wbs_id = prpfolio.wbs_id and projwbs.wbs_id = tasksum.wbs_id* "
                + "and prpfolio.pfolio_id = " + params;
        return runSelect(request, sql, null);
    }

    /**
     * Same three totals as the portfolio query, taken over the projwbs rows whose parent_wbs_id is
     * params, so only direct children of that node count.
     */
    public static PrmRowSet getProjectCountsByEps(PRequest request,
            Object params)
    {
        String sql = "select count(*) total, "
                + "sum(decode(tasksum.act_start_date, null, 0, 1)) started, "
                + "sum(decode(tasksum.act_end_date, null, 0, 1)) finished from "
                + "projwbs, tasksum " + "where "
                + "projwbs.wbs_id = tasksum.wbs_id* "
                + "and projwbs.parent_wbs_id = " + params;
        return runSelect(request, sql, null);
    }

    /**
     * Same three totals, restricted to project nodes (proj_node_flag 'Y') whose project has the
     * code value params assigned through projpcat.
     */
    public static PrmRowSet getProjectCountsByCode(PRequest request,
            Object params)
    {
        String sql = "select count(*) total, "
                + "sum(decode(tasksum.act_start_date, null, 0, 1)) started, "
                + "sum(decode(tasksum.act_end_date, null, 0, 1)) finished from "
                + "projwbs, tasksum, projpcat "
                + "where "
                + "projwbs.wbs_id = tasksum.wbs_id* "
                + "and projwbs.proj_id = projpcat.proj_id "
                + "and projpcat.proj_catg_id = " + params
                + "and projwbs.proj_node_flag='Y'";
        return runSelect(request, sql, null);
    }

    /**
     * @param request
     * @param params unused
     * @return PrmRowSet of totals
     */
    public static PrmRowSet getProjectCount(PRequest request, Object params) {
        // params is ignored; the row set holds one row with the unaliased count, or is null if the
        // select fails.
        String sql = "select count(*) from project";
        return runSelect(request, sql, null);
    }

    /**
     * @param request
     * @param params unused
     * @return PrmRowSet of totals
     */
    public static PrmRowSet getActivityCount(PRequest request, Object params) {
        // Counts every task row, returned as one row with a single column; null from runSelect on
        // failure.
        String sql = "select count(*) from task";
        return runSelect(request, sql, null);
    }

    /**
     * @param request
     * @param params unused
     * @return PrmRowSet of totals
     */
    public static PrmRowSet getUDFValueCount(PRequest request, Object params) {
        // Counts every udfval row, in the same one-row, one-column shape as the two methods above.
        String sql = "select count(*) from udfval";
        return runSelect(request, sql, null);
    }

    
    /**
     * Computes the next available ID value.
     * 
     * This method queries the existing IDs with the specified prefix, takes the
     * highest numeric suffix (at least the base value) and adds the increment.
     * 
     * @param request
     * @param argsIn
     *            6 element array holding: table, ID field, prefix, where clause
     *            (optional), base value and increment
     * @return PrmRowSet with a single NewID column, or null for invalid arguments
     * @throws PhoenixException
     */
    public static PrmRowSet getNextID(PRequest request, Object argsIn) throws PhoenixException
    {
        // rs holds the matching ids read from the database and rsTemp the one-row result built
        // here; only SQLException is caught below, so a failed cast of the arguments reaches the
        // caller unwrapped.
        PrmRowSet rs = null;
        PrmRowSet rsTemp = null;

        try
        {
            String sField = null;
            String sTable = null;
            String sPrefix = null;
            String sSql = null;
            String sWhere = null;
            int base = 0;
            int increment = 0;
            // A null argsIn, or one without exactly six entries, returns null instead of throwing;
            // otherwise base and increment must be non-null Integers.
            Object[] args = ((Object[]) argsIn);
            if (args == null || args.length != 6) {
                return null;
            }
            sTable = (String) args[0];
            sField = (String) args[1];
            sPrefix = (String) args[2];
            sWhere = (String) args[3];
            base = ((Integer) args[4]).intValue();
            increment = ((Integer) args[5]).intValue();
            // Table, field and the optional where text are pasted into the SQL as given; only the
            // prefix is bound, as a LIKE pattern with % appended, so prefix "AB" becomes "AB%".
            sSql = "select " + sField + " from " + sTable + " where " + sField + " like ? ";
            if (sWhere != null && sWhere.length() > 0)
            {
                // The extra condition is ANDed after the LIKE test and is left out when null or
                // empty.
                sSql += " AND " + sWhere;
            }
            PrmBindParam[] bindParams = { new PrmBindParam(java.sql.Types.VARCHAR, sPrefix + "%") };
            // If the select fails, runSelect returns null, the loop is skipped and the result is
            // simply base plus increment, the same as when no id matches.
            rs = runSelect(request, sSql, bindParams);
            int newID = base;
            if (rs != null)
            {
                // loop through the rows to find the max value
                while (rs.next())
                {
                    String value = rs.getString(1);
                    // LIKE treats _ and % inside the prefix as wildcards, so a row can match the
                    // pattern without starting with the literal prefix; such rows are skipped
                    // here.
                    if (value.startsWith(sPrefix) == false)
                    {
                        continue;
                    }

                    // Only the text after the prefix is parsed: "AB0042" gives 42 with the leading
                    // zeros dropped, while "AB12x" or a suffix beyond the int range throws
                    // NumberFormatException and is ignored.
                    value = value.substring(sPrefix.length());
                    int testNum = 0;
                    
                    try
                    {
                        testNum = Integer.parseInt(value);
                    }
                    catch (NumberFormatException nfe)
                    {
                        // if it is not a number then it doesn't count for making the new id
                        continue;
                    }

                    // newID starts at base, so base is a floor: with base 1000 and suffixes 42 and
                    // 1005 the maximum kept is 1005, and with only 42 it stays 1000.
                    if (testNum > newID)
                    {
                        newID = testNum;
                    }
                }
                rs.close();
            }
            // return a new value
            rsTemp = new PrmRowSet();
            // The result is built in memory, with one STRING column named NewID, rather than read
            // from the database.
            rsTemp.appendField("NewID", FieldType.getSQLType(FieldType.STRING));

            // One row is added and filled; the increment is applied to the highest value found, so
            // prefix "AB", base 1000, suffixes 1005 and 42 and increment 10 give "AB1015".
            rsTemp.addNew();
            // adjust the highest id by the incremental value using the
            // specified prefix
            newID += increment;
            // The number is written without padding, so prefix "A" with highest "A009" and
            // increment 1 yields "A10", not "A010"; int addition wraps past Integer.MAX_VALUE.
            rsTemp.updateString(1, sPrefix + String.valueOf(newID));
            // Rewinding lets the caller's first next() land on the single row.
            rsTemp.beforeFirst();

            return rsTemp;
        }
        catch (SQLException e)
        {
            // Row set errors from reading the matches or building the result are wrapped with the
            // method name in the message.
            throw new PhoenixException("SpecialQueryHelper.getNextID: " + e.getMessage(), e);
        }
    }

    /**
     * Performs a select to get the max value of a particular column based on its table and where clause.
     * The caller simply needs to obtain the column 'maxvalue' from the returned PrmRowSet.
     * 
     * @param request
     *            PRequest
     * @param argsIn
     *            Object
     * @return PrmRowSet
     */
    public static PrmRowSet getColumnMaxValue(PRequest request, Object argsIn)
    {
        // Returns null both when the arguments are not a three-entry array and when anything
        // fails, since failures are only logged.
        PrmRowSet rs = null;

        try
        {
            String sField = null;
            String sTable = null;
            String sWhere = null;
            Object[] args = ((Object[]) argsIn);
            if (args == null || args.length != 3) {
                return null;
            }
            
            sTable = (String) args[0];
            sField = (String) args[1];
            sWhere = (String) args[2];
            // Table, field and where text all go into the SQL unchanged; the max is aliased
            // maxvalue, the column callers read, and when nothing matches the aggregate still
            // gives one row whose maxvalue is null.
            String sSql = "select max(" + sField + ") maxvalue from " + sTable + " where " + sWhere;
            rs = runSelect(request, sSql, null);
        }
        catch (Exception e)
        {
            // Exceptions such as a failed cast are logged and swallowed, leaving rs null.
            LogMgrRegistry.getLogger2(SpecialQueryHelper.class).error("Failure getting column max value", e);
        }
        return rs;
    }

    /**
     * Performs a select to check if a user has the OBS access code on a particular project. The caller simply needs to check if the
     * returned PrmRowSet has an entry for hasobsaccess ('true') for the project and user id to see if OBS access has been granted.
     * 
     * @param request
     * @param argsIn
     * @return PrmRowSet
     */
    public static PrmRowSet hasOBSAccessOnProject(PRequest request, Object argsIn)
    {
        // An empty row set means no uaccess row for the pair with access_flag 'Y'; null means a
        // wrong argument count or a failure, so callers must tell the two apart.
        PrmRowSet rs = null;
        try
        {
            String projId = null;
            String userId = null;
            Object[] args = ((Object[]) argsIn);
            if (args == null || args.length != 2) {
                return null;
            }
            projId = (String) args[0];
            userId = (String) args[1];
            // Both ids are pasted unquoted into the SQL, so they must be numeric strings; each
            // matching uaccess row yields a row holding the constant 'true'.
            String sSql = "select 'true' hasobsaccess from uaccess where proj_id = " + projId + " and user_id = " + userId
                    + " and access_flag = 'Y'";
            rs = runSelect(request, sSql, null);
        }
        catch (Exception e)
        {
            LogMgrRegistry.getLogger2(SpecialQueryHelper.class).error("Failure to determine whether user has obs access to project", e);
        }
        return rs;
    }

    /**
     * Performs a select to see if the given user is the owner of the given project. The caller should inspect the returned PrmRowSet
     * for userisowner being 'true' - for the given proj_id
     * 
     * @param request
     * @param argsIn
     * @return PrmRowSet
     */
    public static PrmRowSet getUserIsProjectOwner(PRequest request, Object argsIn)
    {
        // The result has a row with userisowner 'true' only when the project's rsrc_id equals that
        // of the user's rsrc row; it is empty otherwise and null on a bad argument count or a
        // failure.
        PrmRowSet rs = null;
        try
        {
            String projId = null;
            String userId = null;
            Object[] args = ((Object[]) argsIn);
            if (args == null || args.length != 2) {
                return null;
            }
            projId = (String) args[0];
            userId = (String) args[1];
            // The subquery is compared with =, so it must return at most one rsrc row for the
            // user; more than one makes the database reject the select and runSelect return null.
            String sSql = "select 'true' userisowner from project where proj_id = " + projId + " and rsrc_id = "
                    + "( select rsrc_id from rsrc where user_id = " + userId + " )";
            rs = runSelect(request, sSql, null);
        }
        catch (Exception e)
        {
          LogMgrRegistry.getLogger2(SpecialQueryHelper.class).error("Failure determining if user is project owner", e);
        }
        return rs;
    }

    /**
     * argsIn is not checked: a null value, a short array or entries that are not String[] throw
     * straight to the caller.
     */
    public static PrmRowSet getProjectCodeValues(PRequest request, Object argsIn)
    {
        String selectPart;
        Object[] args = ((Object[]) argsIn);
        String[] wbsIds = (String[]) args[0];
        String[] projectCodeTypeIds = (String[]) args[1];
        // Each array becomes a condition through SQLStatementUtil.getORClause and is wrapped in
        // parentheses so it combines with the other conditions by AND; rows come back ordered by
        // proj_catg_type_id.
        selectPart = "select projwbs.wbs_id, projpcat.proj_catg_type_id, pcatval.proj_catg_short_name \n"
                + "from projwbs, projpcat, pcatval \n"
                + "where projwbs.proj_id = projpcat.proj_id \n"
                + "and projpcat.proj_catg_id = pcatval.proj_catg_id \n"
                + "and (" + SQLStatementUtil.getORClause("projwbs.wbs_id", wbsIds) + ") \n" + "and ("
                + SQLStatementUtil.getORClause("projpcat.proj_catg_type_id", projectCodeTypeIds) + ") \n"
                + "order by projpcat.proj_catg_type_id";
        return runSelect(request, selectPart, null);
    }

    /**
     * Runs sSQL followed by an "sField in (...)" clause in batches of at most iMaxItems ids
     * and merges the results of all batches into one row set.
     * 
     * @param request
     * @param sSQL
     * @param sField
     * @param list
     * @param iMaxItems
     * @return the merged row set, or null if the list is empty
     * @throws PhoenixException
     */
    
    public static PrmRowSet executeBigInClause(PRequest request, String sSQL, String sField,
            Collection<String> list, int iMaxItems) throws PhoenixException
    {
        // rs holds the current batch and rsBig the accumulated result; an empty list never enters
        // the loop and returns null.
        PrmRowSet rs = null;
        PrmRowSet rsBig = null;

        Iterator<String> it = list.iterator();
        while (it.hasNext())
        {
            StringBuilder buf = new StringBuilder(100);

            // Each batch restarts from sSQL, which must end where "sField in (" can follow
            // directly, such as after "where " or "and ".
            buf.append(sSQL);
            buf.append(sField).append(" in (");
            
            boolean bFirst = true;
            // iCount is only incremented while ids remain, so five ids with iMaxItems 2 are taken
            // as 1,2 then 3,4 then 5, in three selects; iMaxItems must be at least 1 for a pass to
            // take any id.
            int iCount = 0;

            // Build the list first
            while (it.hasNext() && iCount++ < iMaxItems)
            {
                if (!bFirst)
                    buf.append(",");
                bFirst = false;
                String id = it.next();
                // Ids are appended raw, so each must already be a valid SQL literal such as a
                // number.
                buf.append(id);
            }
            buf.append(")");
            rs = runSelect(request, buf.toString(), null);
            try
            {
                // The first batch's rows seed rsBig through the copying constructor; later batches
                // are added into it with populate.
                if (rsBig == null)
                {
                    rsBig = new PrmRowSet(rs);
                }
                else
                {
                    rsBig.populate(rs);
                }
            }
            catch (SQLException e)
            {
                // A copy failure ends the whole call, and rows gathered from earlier batches are
                // discarded.
                throw new PhoenixException(
                        "SpecialQueryHelper.executeBigInClause: Error copying from one PrmRowset to another" , e);
            }
            catch (IOException ioe)
            {
                throw new PhoenixException(
                    "SpecialQueryHelper.executeBigInClause: Error copying from one PrmRowset to another" , ioe);
            }

            // Dropping the reference lets the batch's row set be collected before the next select.
            rs = null;
        }
        return rsBig;
    }
    
    
    /**
     * Executes a select and returns the result set
     * 
     * @param request
     *            PRequest
     * @param sql
     *            String
     * @param bindParams
     *            PrmBindParams[]
     * @return PrmRowSet, or null if the select failed
     */
    private static PrmRowSet runSelect(PRequest request, String sql, PrmBindParam[] bindParams)
    {
        // Each call creates its own engine and transaction from the request.
        PrmRowSet rs = null;
        LDBEngine engine = null;
        try
        {
            engine = BOEngineFactory.createLDBEngine(PTransactionFactory
                    .createPTransaction(request, false, false));
            // The connection is leased before the select and released in finally whether or not
            // the select succeeds.
            engine.leaseConnection(true);
            // The bound overload is used only when parameters are given; null means the SQL has no
            // ? placeholders.
            if (bindParams != null)
                rs = engine.executeSelect(sql, bindParams);
            else
                rs = engine.executeSelect(sql);
        }
        catch (Exception e)
        {
            // Every failure is logged and turned into a null result, which is why callers check
            // for null or pass it on.
            LogMgrRegistry.getLogger2(SpecialQueryHelper.class).error(e.getMessage(), e);
        }
        finally
        {
            try
            {
                // A failure to release is ignored, so it cannot replace the row set already
                // obtained.
                if (engine != null)
                {
                    engine.releaseConnection();
                }
            }
            catch (PhoenixException e)
            {
                //do nothing
            }
        }
        return rs;
    }
    
    
    
    /**
     * Populates UPKLIST table used in fetching timesheet actuals for TSA.
     * 
     * @param request
     * @param sessionId
     * @param bProjectTable
     * @param orientation
     * @param hqId
     * @param wbsId
     * @throws PhoenixException
     */
    public static void populateUPKForTSA(PRequest request, Integer sessionId, boolean bProjectTable, 
              Integer orientation, Integer hqId, Integer wbsId) throws PhoenixException
    {
        // bProjectTable picks the flag passed to the procedure: "PM" when true, "RM" when false.
        String pmflag = bProjectTable ? "PM" : "RM" ; 
        
        try {

            LDBEngine engine = BOEngineFactory.createLDBEngine(PTransactionFactory.createPTransaction(request, false, false));

            PrmStoredProcParam psp[] = null ; 

            // The two layouts differ only in the third and seventh entries: with a wbsId the third
            // carries wbsId and the seventh orientation; without one the third carries orientation
            // and the seventh the null wbsId. The fifth and sixth entries are the value-less
            // INTEGER code and VARCHAR message read after the call.
            if(wbsId != null)
            {
                psp = new PrmStoredProcParam[] {
                        new PrmStoredProcParam(java.sql.Types.INTEGER, sessionId),
                        new PrmStoredProcParam(java.sql.Types.VARCHAR, pmflag),
                        new PrmStoredProcParam(java.sql.Types.INTEGER, wbsId),
                        new PrmStoredProcParam(java.sql.Types.INTEGER, hqId),
                        new PrmStoredProcParam(java.sql.Types.INTEGER),
                        new PrmStoredProcParam(java.sql.Types.VARCHAR),
                        new PrmStoredProcParam(java.sql.Types.INTEGER, orientation)
                };
                
            }
            else
            {
                psp = new PrmStoredProcParam[] {
                      new PrmStoredProcParam(java.sql.Types.INTEGER, sessionId),
                      new PrmStoredProcParam(java.sql.Types.VARCHAR, pmflag),
                      new PrmStoredProcParam(java.sql.Types.INTEGER, orientation),
                      new PrmStoredProcParam(java.sql.Types.INTEGER, hqId),
                      new PrmStoredProcParam(java.sql.Types.INTEGER),
                      new PrmStoredProcParam(java.sql.Types.VARCHAR),
                      new PrmStoredProcParam(java.sql.Types.INTEGER, wbsId)
                };

            }

            // The Integer arguments are passed as given, so a null sessionId, hqId or orientation
            // is sent as a null value.
            engine.executeStatement("ta_gather_timesheets", psp);
            String rptMsg  = null ; 

            // A negative code in the fifth entry counts as failure: the message from the sixth is
            // logged at debug level and thrown.
            if(psp[4].getInt()<0){
                rptMsg  = psp[5].getString() ;
                LogMgrRegistry.getLogger2(SpecialQueryHelper.class).debug("populateUPKForTSA error: " + rptMsg);
                throw new PhoenixException("SpecialQueryHelper() populateUPKForTSA: error calling ta_gather_timesheets. Error: " + rptMsg);
            }
            
        }
        catch (Exception e1) {
            // Any exception, including the one thrown above for a negative code, is wrapped once
            // more here, so the procedure message sits in the cause.
            throw new PhoenixException("SpecialQueryHelper() populateUPKForTSA: Problem populating UPKLIST table", e1);
        }
    }

    /**
     * Populate the UACCESS table for the current user.
     */
    public static void populateUAccessForUser(PRequest req, Object argsIn)
            throws PhoenixException
    {
        // argsIn is not used; the user comes from the request.
        LDBEngine engine = null;

        try {
            engine = BOEngineFactory.createLDBEngine(PTransactionFactory.createPTransaction(req, false, false));
            // The request's user key is the only input; the second, value-less INTEGER entry is
            // not read after the call.
            PrmStoredProcParam psp[] = new PrmStoredProcParam[] {
                    new PrmStoredProcParam(java.sql.Types.INTEGER, req.getUserId().getPrimaryKeyObject()),
                    new PrmStoredProcParam(java.sql.Types.INTEGER)
            };

            engine.executeStatement("uaccess_maintain_for_user", psp);
        } catch (MultipartObjectIdException e) {
            // Object-id failures get their own message; this catch must stay before the general
            // catch, which would otherwise take them.
            throw new PhoenixException("Invalid object id.", e);
        } catch (Exception e1) {
            throw new PhoenixException("SpecialQueryHelper(): Problem populating UACCESS table", e1);
        }
    }

    /**
     * Deletes every projshar row whose session_id is the primary key value of usessionId.
     */
    public static void clearOpenedProjects(PRequest req,ObjectId usessionId)
        throws PhoenixException
    {
        LDBEngine engine = null;
        PreparedStatement stmt = null;
        // The engine is created and the connection leased before the try, so a failure in either
        // reaches the caller directly and the finally block does not run.
        engine = BOEngineFactory.createLDBEngine(PTransactionFactory.createPTransaction(req, false, false));
        engine.leaseConnection(false);

        try {
           stmt = engine.prepareStatement("delete from projshar where session_id=?");
           stmt.setInt(1, usessionId.getPrimaryKeyValue());
           stmt.executeUpdate();

        } catch (SQLException e) {
                throw new PhoenixException("Error deleting records from projshar", e);
        } catch (MultipartObjectIdException e) {
                    throw new PhoenixException("Invalid usession id.", e);
        }
        finally {
                // The statement is closed before the connection is released, and a release failure
                // is ignored.
                DbCloser.closeStatement(stmt);
              try {
                engine.releaseConnection();
              }
              catch (PhoenixException boe) {
                //do nothing
              }
        }
    }

    /**
     * To call stored procedure for open projects as readonly.
     * 
     * @param req
     * @param userOpenId  user id
     * @param sessionId user session id
     * @throws PhoenixException
     */
    public static void openProjectsAsReadOnly(PRequest req, int userOpenId, int sessionId)
        throws PhoenixException
    {
        LDBEngine engine = null;
        PreparedStatement stmt = null;

        try {
            engine = BOEngineFactory.createLDBEngine(PTransactionFactory.createPTransaction(req, false, false));
            engine.leaseConnection(false);

            // pv_open_project gets the user and session ids; the value-less INTEGER and VARCHAR
            // entries come back as a result code and a message.
            PrmStoredProcParam psp[] = {
                    new PrmStoredProcParam(java.sql.Types.INTEGER, Integer.valueOf(userOpenId)), 
                    new PrmStoredProcParam(java.sql.Types.INTEGER, Integer.valueOf(sessionId)),
                    new PrmStoredProcParam(java.sql.Types.INTEGER),
                    new PrmStoredProcParam(java.sql.Types.VARCHAR)                  
            };
            engine.executeStatement("pv_open_project", psp);

            // Any nonzero code, negative or positive, is a failure, and the procedure's message
            // becomes the exception text.
            if(((Number)psp[2].getReturnValue()).intValue() != 0) {
               throw new PhoenixException(psp[3].getReturnValue().toString());
            } 
        }
        catch (PhoenixException phe) {
           // PhoenixException, including the one just thrown, passes through unchanged so the
           // procedure message is not wrapped again; this catch must precede the general one.
           throw phe;
        }
        catch (Exception e) {
            // Other exceptions keep their own message, with the original as cause.
            throw new PhoenixException(e.getMessage(),e);
        } 
        finally {
            DbCloser.closeStatement(stmt);
            try {
                if (engine != null) engine.releaseConnection();
            }
            catch (PhoenixException boe) {
                //do nothing
            }
        }
    }    

    /**
     * Records a read-only share of the project for the session through projshar_insert; unlike
     * markProjectAsOpened, it does not first delete the session's other projshar rows.
     */
    public static void openProjectAsReadOnly(PRequest req, ObjectId wbsId, ObjectId usessionId)
        throws PhoenixException
    {
      LDBEngine engine = null;
      PreparedStatement stmt = null;
      
      try
      {
        engine = BOEngineFactory.createLDBEngine(PTransactionFactory.createPTransaction(req, false, false));
        engine.leaseConnection(false);


        // Inputs are the WBS key, the READONLY raw access level and the session key; the fourth,
        // value-less INTEGER entry is the result read below.
        PrmStoredProcParam psp[] = {
            new PrmStoredProcParam(java.sql.Types.INTEGER, wbsId.getPrimaryKeyObject()),
            new PrmStoredProcParam(java.sql.Types.INTEGER, Integer.valueOf(ProjectAccessLevel.READONLY.rawValue())),
            new PrmStoredProcParam(java.sql.Types.INTEGER, usessionId.getPrimaryKeyObject()),
                    new PrmStoredProcParam(java.sql.Types.INTEGER)            
            };
            engine.executeStatement("projshar_insert", psp);

            // Only a negative result counts as failure; zero or a positive value is accepted.
            if(((Number)psp[3].getReturnValue()).intValue() < 0)
            {
                throw new PhoenixException("Unable to lock project at requested access level"); 
            } 

        } catch (MultipartObjectIdException e) {
              throw new PhoenixException("Invalid object id.", e);
        } 
        finally
        {
              DbCloser.closeStatement(stmt);
              try
              {
                if (engine != null) engine.releaseConnection();
              }
              catch (PhoenixException boe)
              {
                //do nothing
              }
        }
    }

    /**
     * This method calls the projshar_insert stored procedure to issue the
     * necessary table locking for the given session ID and project.
     * 
     * @param request           PRequest the request
     * @param wbsId             ObjectId the Wbs ObjectId
     * @param usessionId        ObjectId the session id
     * @param projAccessLevel   ProjectAccessLevel the access level required for the project
     * @return the result of projshar_insert, or the number of deleted rows
     * @throws PhoenixException if an error occurred
     * 
     */
    public static int markProjectAsOpened (PRequest request, ObjectId wbsId, ObjectId usessionId,
        ProjectAccessLevel projAccessLevel) throws PhoenixException
    {
        // The return value depends on the branch: the projshar_insert result for SHARED or
        // EXCLUSIVE, otherwise the number of projshar rows deleted.
        LDBEngine engine = null;
        PreparedStatement stmt = null;
        try
        {
            engine = BOEngineFactory.createLDBEngine(PTransactionFactory.createPTransaction(request, false, false));
            engine.leaseConnection(false);
            int updatedRows = 0;

            //
            // Unlock all of the other projects of the session before
            // obtaining a shared or exclusive lock.
            //
            if (projAccessLevel == ProjectAccessLevel.SHARED ||
                projAccessLevel == ProjectAccessLevel.EXCLUSIVE)
            {
                // The delete runs before the insert so that afterwards the session holds only this
                // project at the requested level; deleting after the insert would remove the new
                // row too.
                stmt = engine.prepareStatement("delete from projshar where session_id=?");
                stmt.setInt(1, usessionId.getPrimaryKeyValue());
                stmt.executeUpdate();

                PrmStoredProcParam psp[] = {
                    new PrmStoredProcParam(java.sql.Types.INTEGER, wbsId.getPrimaryKeyObject()),
                    new PrmStoredProcParam(java.sql.Types.INTEGER, Integer.valueOf(projAccessLevel.rawValue())),
                    new PrmStoredProcParam(java.sql.Types.INTEGER, usessionId.getPrimaryKeyObject()),
                    new PrmStoredProcParam(java.sql.Types.INTEGER)
                    };
                engine.executeStatement("projshar_insert", psp);

                // A negative result means the lock could not be taken and is thrown; a
                // non-negative value is returned to the caller.
                updatedRows = ((Number)psp[3].getReturnValue()).intValue();
                if (updatedRows < 0)
                    throw new PhoenixException("Unable to lock project at requested access level");
            }
            else
            {
                //
                // No lock requested, therefore all we need to do is
                // delete the current project from the user's session
                // so that we can unlock it...
                //
                stmt = engine.prepareStatement("delete from projshar where session_id = ? and proj_id in " +
                    "(select projwbs.proj_id from projwbs where projwbs.proj_node_flag='Y' and " +
                    "projwbs.wbs_id = ?)");
                // Any other access level, including null, only deletes this project's row for the
                // session; the subquery maps the WBS id to the proj_id of its project node, and
                // the count is 0 when the project was not open in the session.
                stmt.setInt(1, usessionId.getPrimaryKeyValue());
                stmt.setInt(2, wbsId.getPrimaryKeyValue());
                updatedRows = stmt.executeUpdate();
            }
            return updatedRows;
        }
        catch (MultipartObjectIdException e)
        {
            throw new PhoenixException("Invalid object id.", e);
        }
        catch (SQLException e)
        {
            // SQL failures are logged at info level with both ids, then rethrown wrapped with the
            // database message.
            String invalidProjString = "params: projshar_insert(" + wbsId.toString() + ",0," + usessionId.toString() + ")";
            LogMgrRegistry.getLogger2(SpecialQueryHelper.class).info("Unable to create PROJSHAR record. " + invalidProjString);
            throw new PhoenixException(e.getMessage(), e);
        }
        finally
        {
            DbCloser.closeStatement(stmt);
            try
            {
                if (engine != null) engine.releaseConnection();
            }
            catch (PhoenixException boe)
            {
                //do nothing
            }
        }
    }

    /**
     * Retrieve all project and team resource rowsets for the comm center
     * 
     * @param req
     *            PRequest user request
     * @param commCenterqueryParam
     *            CommCenterQueryParam containing project ids and flags to include owner, member, etc.
     * @return res PrmRowSet a row set containing list of projects, team members, etc.
     */
    public static PrmRowSet getProjectsAndTeamsForCommCenterNew(PRequest req, Object commCenterqueryParam)
    {

        // The query param object supplies the project list, the type and the include flags; a
        // value that is not a CommCenterQueryParam throws ClassCastException to the caller.
        CommCenterQueryParam ccqp = ((CommCenterQueryParam) commCenterqueryParam);
        String projIdList = ccqp.getProjIdList();
        String strType = ccqp.getStrType();

        boolean includeRsrcAssigned = ccqp.getIncludeRsrcAssigned();
        boolean includeOBSAccess = ccqp.getIncludeOBSAccess();
        boolean includeInvited = ccqp.getIncludeInvited();

        String sProjFilter = "";
        String strRsrcFilter = "";
        String strOwnerFilter = "";
        String strOBSFilter = "";
        String strInvitedFilter = "";

        StringBuilder licBuffer = new StringBuilder(75);

        //Only users holding one of the licenses below are listed.
        licBuffer.append(" IN ( select distinct user_id from usereng where db_engine_type in ('");
        // The subquery keeps only users with a usereng row whose db_engine_type is one of these
        // four codes.
        licBuffer.append("WU");
        licBuffer.append("','");
        licBuffer.append("WEB_PM");
        licBuffer.append("','");
        licBuffer.append("WEB_RM");
        licBuffer.append("','");
        licBuffer.append("TS");
        licBuffer.append("')) ");

        //License filters for the resource based and the user based selects.
        String sLicenceFilter1 = " AND rsrc.user_id " + licBuffer + " and users.user_id = rsrc.user_id ";
        // sLicenceFilter1 also joins users to rsrc on user_id, which the resource-based selects
        // need because they list users in FROM with no other join to it; sLicenceFilter2 serves
        // the selects whose people come from users directly.
        String sLicenceFilter2 = " AND users.user_id " + licBuffer;

        if (projIdList != null)
        {
            // projIdList is a comma-separated id string such as "12,15"; when it is null no
            // project filter is added and every project is eligible.
            sProjFilter = "AND (" + SQLStatementUtil.getORClause("projwbs.proj_id", projIdList.split(",")) + ")";
        }

        // Type 2 restricts each select to the current user
        if ("2".equals(strType))
        {
            // Type "2" limits each part to the current user; any other type, including null,
            // leaves the four filters empty.
            String strUserRsrcId = ccqp.getUserRsrcId();
            if (strUserRsrcId == null || strUserRsrcId.trim().length() == 0)
            {
                // A blank resource id is replaced by this literal so the rsrc_id comparisons below
                // still form valid SQL.
                strUserRsrcId = "-9999";
            }
            String strUserId = ccqp.getUserId(); 
            strRsrcFilter = " AND taskrsrc.rsrc_id=" + strUserRsrcId + " ";
            strOwnerFilter = " AND project.rsrc_id=" + strUserRsrcId + " ";
            // The OBS and invited parts filter on the user id, the assignment and owner parts on
            // the resource id.
            strOBSFilter = " AND userobs.user_id=" + strUserId + " ";
            strInvitedFilter = " AND userwksp.user_id=" + strUserId + " ";
        }

        StringBuilder buffer = new StringBuilder(200);
        // Each fragment is followed by the platform line separator so adjacent fragments never run
        // together.
        String newLine = System.getProperty("line.separator");

        // Each optional part ends with "union " so it chains into the next; the owner part at the
        // end is always present, so the text always ends in a complete select.
        if (includeRsrcAssigned)
        {
            //Get the resources assigned to the projects
            buffer.append("select distinct projwbs.proj_id proj_id, " +
                "projwbs.wbs_id, projwbs.wbs_name projectname, project.checkout_flag, project.msp_managed_flag, projwbs.status_code, " +
                "rsrc.rsrc_name lname, rsrc.rsrc_name pname " +
                ", rsrc.rsrc_id rsrc_id, rsrc.user_id user_id, rsrc.email_addr email_addr, " +
                "rsrc.office_phone office_phone, '0' is_owner, rtrim('Assignment') member_type");
            // All four parts select the same fourteen columns in the same order, as UNION
            // requires; here is_owner is '0' and member_type tags the source as Assignment.
            buffer.append(newLine);

            buffer.append("from rsrc, projwbs, project, taskrsrc, users");
            buffer.append(newLine);

            buffer.append("  where");
            buffer.append(newLine);

            buffer.append("rsrc.rsrc_id=taskrsrc.rsrc_id and taskrsrc.proj_id=project.proj_id");
            buffer.append(newLine);

            buffer.append("and project.proj_id=projwbs.proj_id and projwbs.proj_node_flag='Y'");
            buffer.append(newLine);

            buffer.append(strRsrcFilter);
            buffer.append(newLine);

            buffer.append(sProjFilter);
            buffer.append(newLine);

            buffer.append(sLicenceFilter1);
            buffer.append(newLine);

            buffer.append("union ");
            buffer.append(newLine);
        }
        if (includeOBSAccess)
        {
            //Get the obs security list
            buffer
                    .append("select distinct projwbs.proj_id proj_id, "
                            + "projwbs.wbs_id, projwbs.wbs_name projectname, project.checkout_flag, project.msp_managed_flag, projwbs.status_code, "
                            + "users.user_name lname,users.actual_name pname, users.user_id rsrc_id, "
                            + "users.user_id user_id, users.email_addr email_addr, users.office_phone office_phone, "
                            + "'0' is_owner, rtrim('OBS') member_type");
            // In OBS and invited rows the rsrc_id column holds users.user_id, since these people
            // come from users rather than rsrc.
            buffer.append(newLine);

            buffer.append("from projwbs,users,userobs,project");
            buffer.append(newLine);

            buffer.append("  where");
            buffer.append(newLine);

            // A user is listed for every project node whose obs_id matches one of that user's
            // userobs rows.
            buffer.append("userobs.obs_id=projwbs.obs_id");
            buffer.append(newLine);

            buffer.append("and userobs.user_id=users.user_id");
            buffer.append(newLine);

            buffer.append("and project.proj_id=projwbs.proj_id");
            buffer.append(newLine);

            buffer.append("and projwbs.proj_node_flag='Y'");
            buffer.append(newLine);

            buffer.append(strOBSFilter);
            buffer.append(newLine);

            buffer.append(sProjFilter);
            buffer.append(newLine);

            buffer.append(sLicenceFilter2);
            buffer.append(newLine);

            buffer.append("union ");
            buffer.append(newLine);
        }
        if (includeInvited)
        {
            //Get the invited list
            buffer
                    .append("select distinct projwbs.proj_id proj_id, "
                            + "projwbs.wbs_id, projwbs.wbs_name projectname, project.checkout_flag, project.msp_managed_flag, projwbs.status_code, "
                            + "users.user_name lname,users.actual_name pname, users.user_id rsrc_id, "
                            + "users.user_id user_id, users.email_addr email_addr, users.office_phone office_phone, "
                            + "'0' is_owner, rtrim('Invited') member_type");
            buffer.append(newLine);

            buffer.append("from projwbs,users,project,userwksp,workspace");
            buffer.append(newLine);

            buffer.append("\twhere");
            buffer.append(newLine);

            buffer.append("userwksp.user_id=users.user_id");
            buffer.append(newLine);

            // Only userwksp rows on workspaces of type WT_PROJECT count for the invited list.
            buffer
                    .append("and userwksp.workspace_id=workspace.workspace_id and workspace.workspace_type='WT_PROJECT'");
            buffer.append(newLine);

            buffer.append("and project.proj_id=userwksp.proj_id");
            buffer.append(newLine);

            buffer.append("and project.proj_id=projwbs.proj_id");
            buffer.append(newLine);

            buffer.append("and projwbs.proj_node_flag='Y'");
            buffer.append(newLine);

            buffer.append(strInvitedFilter);
            buffer.append(newLine);

            buffer.append(sProjFilter);
            buffer.append(newLine);

            buffer.append(sLicenceFilter2);
            buffer.append(newLine);

            buffer.append("union ");
            buffer.append(newLine);
        }

        // The owner part takes the project's rsrc_id as owner and is the only part with is_owner
        // '1'.
        buffer
                .append("select distinct projwbs.proj_id proj_id, projwbs.wbs_id, projwbs.wbs_name projectname"
                        + ", project.checkout_flag, project.msp_managed_flag, projwbs.status_code, rsrc.rsrc_name lname, "
                        + "rsrc.rsrc_name pname, rsrc.rsrc_id rsrc_id, rsrc.user_id user_id, "
                        + "rsrc.email_addr email_addr, rsrc.office_phone office_phone, "
                        + "'1' is_owner, rtrim('Owner') member_type");

        buffer.append(newLine);

        buffer.append("from rsrc, projwbs, project, users");
        buffer.append(newLine);

        buffer.append("  where");
        buffer.append(newLine);

        buffer.append("project.proj_id=projwbs.proj_id and projwbs.proj_node_flag='Y' and");
        buffer.append(newLine);

        buffer.append("rsrc.rsrc_id=project.rsrc_id");
        buffer.append(newLine);

        buffer.append(strOwnerFilter);
        buffer.append(newLine);

        buffer.append(sProjFilter);
        buffer.append(newLine);

        buffer.append(sLicenceFilter1);
        buffer.append(newLine);

        // UNION drops exact duplicates only, so one person reached by two routes appears once per
        // member_type; sorting by is_owner desc puts the owner row first within each project.
        buffer.append(" order by projectname,proj_id, is_owner desc");

        return runSelect(req, buffer.toString(), null);
    }

    public static PrmRowSet getUserMappedProjectCodeTypes(PRequest req, Object argsIn)
    {
        String sFilter = "";
        // An empty argsIn array leaves no filter; a null argsIn throws NullPointerException.
        if( ((java.lang.Object[])argsIn).length > 0)
        {
           sFilter = (String) ((java.lang.Object[])argsIn)[0];
        }
      
        boolean bHasViewSecureCodePriv = false;
        PrivilegeHdlr ph = new PrivilegeHdlr();
        bHasViewSecureCodePriv = ph.userHasGlobalPriv(req,"106");
        // Type rows with super_flag 'Y' are kept only when the user holds both global privileges
        // checked here; lacking either one excludes them.
        bHasViewSecureCodePriv = bHasViewSecureCodePriv && ph.userHasGlobalPriv(req,"105");
        // Only code types with at least one value joined to pcatuser appear, each once through
        // distinct.
        String sPart = "select distinct pcatval.proj_catg_type_id, pcattype.proj_catg_type from pcatval, pcatuser,pcattype"
                      +" where pcatval.proj_catg_type_id = pcattype.proj_catg_type_id and pcatval.proj_catg_id = pcatuser.proj_catg_id";
        if(!bHasViewSecureCodePriv)
        {
          sPart += " and pcattype.super_flag <> 'Y'";
        }
        
        if ((sFilter != null) && (sFilter.length() > 0))
        {
            // The filter text is ANDed into the SQL as given.
            sPart += " AND " + sFilter;
        }
        
        sPart += " ORDER BY pcattype.proj_catg_type";
        
        return runSelect(req, sPart, null);        
    }
    
    /**
     * Return project codes that are mapped to a particular user
     * 
     * @param request
     * @param argsIn
     * @return the matching project code values
     */
    public static PrmRowSet getUserMappedProjectCodeValues(PRequest request, Object argsIn)
    {
        // Returns null when the database is neither Oracle nor SQL Server, unless the two-argument
        // path below is taken, and also when a select fails.
        String sWhereClause = "";
        String sqlPart = null;
        PrmRowSet rs = null;
        if( ((java.lang.Object[])argsIn).length > 0 )
        {
            sWhereClause = (String) ((java.lang.Object[])argsIn)[0];
            // A second argument of any value selects the plain inner join: only values mapped
            // directly in pcatuser, with no look at descendants, on any database type.
            if (((java.lang.Object[])argsIn).length > 1)   
            {
                sqlPart = "select p1.proj_catg_id projectcodeid, p1.proj_catg_name projectcodename, "
                    + " p1.proj_catg_short_name shortname, pcatuser.user_id userid ";
                sqlPart += " from pcatval p1,pcatuser where p1.proj_catg_id = pcatuser.proj_catg_id and " + sWhereClause;
                return SpecialQueryHelper.runSelect(request, sqlPart, null);
            }
        }
        
        // Without a second argument the query depends on the database type, and the where text is
        // ANDed after the join condition.
        int dbType = com.pelsavia.bre.SystemFacadeFactory.getSystemFacade()
            .getDBType(request.getDBID());
        if (dbType == SQLConnectionPoolMgr.DBTYPE_ORACLE)
        {
            sqlPart = "select p1.proj_catg_id projectcodeid, p1.proj_catg_name projectcodename, "
                + " p1.proj_catg_short_name ShortName, pcatuser.user_id UserId ";
            // The (+) makes the join outer, so values with no pcatuser row are kept with a null
            // UserId.
            sqlPart += " from pcatval p1,pcatuser where p1.proj_catg_id = pcatuser.proj_catg_id(+) AND "
                + sWhereClause;
        
            // The exists keeps a value only if it or some value below it in the
            // parent_proj_catg_id tree has a pcatuser row; start with includes the value itself.
            sqlPart += " and exists ( ";
            sqlPart += " select proj_catg_id from pcatuser where proj_catg_id in ";
            sqlPart += "( select proj_catg_id from pcatval start with proj_catg_id = p1.proj_catg_id connect by prior proj_catg_id = parent_proj_catg_id ) ) ";
            
            sqlPart += " order by p1.proj_catg_id";
            rs = SpecialQueryHelper.runSelect(request, sqlPart, null);
        }            
        else if (dbType == SQLConnectionPoolMgr.DBTYPE_SQLSERVER)
        {
            try 
            {
                // Fetch all code values, then drop those for which neither the value
                // itself nor any of its descendants is mapped to a user
                StringBuilder sbCodeIds1 = new StringBuilder(50);
                StringBuilder sbCodeIds2 = new StringBuilder(50);
                String selectProjCod = "select proj_catg_id from pcatval where ";
                String selectAllCodes = "select p1.proj_catg_id projectcodeid, p1.proj_catg_name projectcodename, "
                    + " p1.proj_catg_short_name ShortName, pcatuser.user_id UserId ";
                selectAllCodes += " from pcatval p1 left outer join pcatuser on p1.proj_catg_id = pcatuser.proj_catg_id where "
                    + sWhereClause;
                // rs points at the same row set that is filtered in place, so the filtered rows
                // are what the method returns.
                PrmRowSet rsPCatVal = SpecialQueryHelper.runSelect(request, selectAllCodes, null);
                rs = rsPCatVal;
                if (rsPCatVal != null)
                {
                    rsPCatVal.next();
                    while (!rsPCatVal.isAfterLast())
                    {
                        boolean hasAccess = true;
                        sbCodeIds1.setLength(0);
                        // sbCodeIds1 holds the ids of the current level, starting with this value,
                        // and sbCodeIds2 collects every descendant found.
                        sbCodeIds1.append(rsPCatVal.getString("ProjectCodeId"));
                        sbCodeIds2.setLength(0);
                        // Walk down the hierarchy level by level, collecting all descendant ids
                        while (sbCodeIds1.length() > 0)
                        {
                            // For value 10 with children 11 and 12, where 12 has child 13: the
                            // first pass finds "11,12", the second "13", the third nothing, which
                            // ends the walk with sbCodeIds2 "11,12,13"; each level costs one
                            // select.
                            sqlPart = SQLStatementUtil.getORClause("parent_proj_catg_id", sbCodeIds1.toString().split(","));
                            PrmRowSet childCodes = SpecialQueryHelper.runSelect(request, selectProjCod + sqlPart, null);
                            sbCodeIds1.setLength(0);
                            while (childCodes.next())
                            {
                                if (sbCodeIds1.length() > 0)
                                    sbCodeIds1.append(',');
                                sbCodeIds1.append(childCodes.getString(1));
                                if (sbCodeIds2.length() > 0)       
                                    sbCodeIds2.append(',');
                                sbCodeIds2.append(childCodes.getString(1));
                            }
                        }
                        // With descendants, the row is deleted when none of them has a pcatuser
                        // row and the value has no UserId of its own; without descendants, only
                        // its own UserId decides.
                        if (sbCodeIds2.length() > 0)
                        {
                            sqlPart = "select proj_catg_id from pcatuser where " + SQLStatementUtil.getORClause("proj_catg_id", sbCodeIds2.toString().split(","));
                            PrmRowSet projCodes = SpecialQueryHelper.runSelect(request, sqlPart, null);
                            if (projCodes.isAfterLast() && rsPCatVal.getString("UserId") == null)
                            {
                                hasAccess = false;
                                rsPCatVal.deleteRow();
                            }
                        }
                        else if (rsPCatVal.getString("UserId") == null)
                        {
                            hasAccess = false;
                            rsPCatVal.deleteRow();
                        }
                        // After deleteRow the cursor is not moved with next(); only kept rows
                        // advance it.
                        if (hasAccess)
                        {
                            rsPCatVal.next();
                        }
                    }
                }
                // Rewinding lets the caller read from the first kept row; if the walk throws, the
                // exception is logged and the partly filtered row set is still returned without
                // this rewind.
                if (rs != null)
                    rs.beforeFirst();
            }
            catch (Exception ex)
            {
                LogMgrRegistry.getLogger2(SpecialQueryHelper.class).error("Failure fetching user mapped project code values", ex);
            }
        }
        return rs;            
        
    }
    
    /**
     * Fetches the resource list upon global security assignment for the user.
     * This generates a list of resource ids and assigns them a context id.
     * @param req
     * @param argsIn
     * @throws PhoenixException
     */
    public static void populateResourceListForUser(PRequest req, Object argsIn)
    throws PhoenixException
    {
    LDBEngine engine = null;

    try {
        engine = BOEngineFactory.createLDBEngine(PTransactionFactory
                .createPTransaction(req, false, false));
        
        // argsIn must be an Object[] whose first entry is the session id as an Integer; the
        // request supplies the user.
        Object[] paramArray = ((Object[]) argsIn);
        Integer usessionId = (Integer) paramArray[0];
        // RS_CONTEXT_ID is passed as the third input; the value-less INTEGER and VARCHAR entries
        // are not read after the call.
        PrmStoredProcParam psp[] = new PrmStoredProcParam[] {
                new PrmStoredProcParam(java.sql.Types.INTEGER, req.getUserId().getPrimaryKeyObject()),
                new PrmStoredProcParam(java.sql.Types.INTEGER, usessionId),
                new PrmStoredProcParam(java.sql.Types.INTEGER, RS_CONTEXT_ID),
                new PrmStoredProcParam(java.sql.Types.INTEGER),
                new PrmStoredProcParam(java.sql.Types.VARCHAR) };

        engine.executeStatement("update_rsrc_security", psp);
    } catch (MultipartObjectIdException e) {
        throw new PhoenixException("Invalid object id.", e);
    } catch (Exception e1) {
        throw new PhoenixException(
                "SpecialQueryHelper(): Problem populating UACCESS table", e1);
    }
}
    /**
     * For the current user checks if it has access to this resource.
     * @param req
     * @param argsIn
     * @return PrmRowSet
     * @throws PhoenixException
     */
    public static PrmRowSet userHasResourceAccess(PRequest req,Object argsIn)
    throws PhoenixException
{
    LDBEngine engine = null;

    try {
        Object[] paramArray = ((Object[]) argsIn);
        Integer rsrcId = null;
        // The resource id may come as an Integer or a numeric String; a non-numeric String throws
        // and is wrapped below, and any other type leaves rsrcId null, which is sent as a null
        // value.
        if(paramArray[0] instanceof java.lang.Integer)
            rsrcId = ((Integer) paramArray[0]);
        else if(paramArray[0] instanceof java.lang.String)
            rsrcId = Integer.valueOf(((String) paramArray[0]));
       
        
        engine = BOEngineFactory.createLDBEngine(PTransactionFactory
                .createPTransaction(req, false, false));
        PrmStoredProcParam psp[] = new PrmStoredProcParam[] {
                new PrmStoredProcParam(java.sql.Types.INTEGER, req.getUserId().getPrimaryKeyObject()),
                new PrmStoredProcParam(java.sql.Types.INTEGER, rsrcId),
                new PrmStoredProcParam(java.sql.Types.INTEGER),
                new PrmStoredProcParam(java.sql.Types.VARCHAR) };

        engine.executeStatement("has_rsrc_access", psp);
        // The INTEGER returned in the third entry is carried back as the fetch size of an empty
        // row set, so the caller reads the result with getFetchSize rather than from rows: a
        // returned 1 gives a row set with fetch size 1 and no rows.
        int noerr = psp[2].getInt();
        PrmRowSet prs = new PrmRowSet();
        prs.setFetchSize(noerr);
        return prs;
    } catch (MultipartObjectIdException e) {
        throw new PhoenixException("Invalid object id.", e);
    } catch (Exception e1) {
        throw new PhoenixException(
                "SpecialQueryHelper(): Problem populating UACCESS table", e1);
    }
}

    /**
     * For the given wbsid see if there are timesheet actuals against it
     * @param req
     * @param argsIn
     * @return PrmRowSet whose fetch size holds the result of HAS_TIMESHEETS
     * @throws PhoenixException
     */
    public static PrmRowSet projWbsHasTimesheetActuals(PRequest req,Object argsIn)
    throws PhoenixException
{
    LDBEngine engine = null;

    try {
        Object[] paramArray = ((Object[]) argsIn);
        // argsIn's first entry must be the WBS id as an Integer; has_timesheets returns its value
        // in the second, value-less INTEGER entry.
        Integer wbsId = (Integer) paramArray[0];
        
        engine = BOEngineFactory.createLDBEngine(PTransactionFactory
                .createPTransaction(req, false, false));
        PrmStoredProcParam psp[] = new PrmStoredProcParam[] {
                new PrmStoredProcParam(java.sql.Types.INTEGER, wbsId),
                new PrmStoredProcParam(java.sql.Types.INTEGER),
                new PrmStoredProcParam(java.sql.Types.VARCHAR) };
        engine.executeStatement("has_timesheets", psp);
        // As in userHasResourceAccess, the returned number travels as the fetch size of an empty
        // row set.
        int iTS = psp[1].getInt();
        PrmRowSet prs = new PrmRowSet();
        prs.setFetchSize(iTS);
        return prs;
    } catch (Exception e1) {
        throw new PhoenixException(
                "SpecialQueryHelper(): Problem when calling HAS_TIMESHEETS stored procedure.", e1);
    }
}

    /**
     * For the given EPS get total number of children EPS nodes 
     * @param request
     * @param sEPSId - the object id of the parent EPS (passed as a string)
     * @return - the number of children nodes
     */
    public static int getChildEPSCount(PRequest request, String sEPSId) {
    	// Counts only children that are project nodes of projects with project_flag 'N' and no
    	// orig_proj_id; getEPSChildrenCount and getEPSChildrenCounts leave out the node and flag
    	// conditions.
    	int iCount = 0;
    	
        try
        {
            StringBuilder sb = new StringBuilder(250);

            // sEPSId is pasted into the SQL, so it must be a numeric string.
            sb.append("select count(*) total from projwbs, project ");
            sb.append(" where projwbs.proj_id = project.proj_id ");
            // Children of the given node
            sb.append(" and projwbs.parent_wbs_id = ").append(sEPSId);
            // Get only EPS type - no projects
            sb.append(" and project.orig_proj_id is null ");
            sb.append(" and projwbs.proj_node_flag = 'Y' ");
            sb.append(" and project.project_flag = 'N' ");
            
            // A failed select, an empty result or any exception leaves the count at 0, so 0 does
            // not tell failure from no children.
            PrmRowSet rs = runSelect(request, sb.toString(), null);
            if(rs != null && rs.size() > 0)
            {
            	if(rs.first()){
            		// count(*) without group by returns exactly one row, read through its alias
            		// total.
            		iCount = rs.getInt("TOTAL");
            	}
            }
        }
        catch (Exception e)
        {
            LogMgrRegistry.getLogger2(SpecialQueryHelper.class).error(e.getMessage(), e);
        }
        
        return iCount;
    }
    
    /**
     * For each given EPS get the number of children nodes 
     * @param req
     * @param ids the object ids of the parent EPS nodes (as strings)
     * @return PrmRowSet of counts grouped by parent_wbs_id, or null on failure
     */
    public static PrmRowSet getEPSChildrenCounts(PRequest req,List<?> ids)
    {
        try {
            String sQuery = null;
            PrmBindParam[] bindParams = null;
            
            // A single id is bound as an INTEGER, so it must be a String holding a number; several
            // ids go through SQLStatementUtil.getKeyORClause instead, and any failure is logged as
            // a warning with null returned.
            if(ids.size() == 1)
            {
                // Grouping by parent_wbs_id gives one row per parent that has children; a parent
                // with none has no row rather than a zero count.
                sQuery =  "select count(*) total, projwbs.parent_wbs_id from projwbs, project where projwbs.proj_id = project.proj_id and projwbs.parent_wbs_id = ? and project.orig_proj_id is null group by projwbs.parent_wbs_id";
                bindParams = new PrmBindParam[] { new PrmBindParam(java.sql.Types.INTEGER, Integer.valueOf((String) ids.iterator().next())) };
            }
            else
                sQuery = "select count(*) total, projwbs.parent_wbs_id from projwbs, project where projwbs.proj_id = project.proj_id and " + 
                    SQLStatementUtil.getKeyORClause("projwbs.parent_wbs_id", ids) + " and project.orig_proj_id is null group by projwbs.parent_wbs_id";
            return runSelect(req, sQuery, bindParams);
            
        } catch (Exception e) {
            LogMgrRegistry.getLogger2(SpecialQueryHelper.class).warn(e.getMessage(), e);
            return null;
        }
    }
    
    
    /**
     * For the given EPS get number of children EPS nodes 
     * @param request
     * @param sEPSId - the object id of the parent EPS (passed as a string)
     * @return - the number of children nodes
     */
    public static int getEPSChildrenCount(PRequest request, String sEPSId) {
        int iCount = 0;
        
        try
        {
            StringBuilder sb = new StringBuilder(125);

            // Same conditions as the single-id case of getEPSChildrenCounts, but without grouping,
            // so one row comes back even when the count is 0.
            sb.append("select count(*) total from projwbs, project ");
            sb.append(" where projwbs.proj_id = project.proj_id ");
            sb.append(" and projwbs.parent_wbs_id = ?");
            // Get only EPS type - no projects
            sb.append(" and project.orig_proj_id is null ");

            // sEPSId must parse as an int; otherwise NumberFormatException is caught below, logged
            // as a warning and 0 returned.
            PrmBindParam[] bindParams = {new PrmBindParam(java.sql.Types.INTEGER, Integer.valueOf(sEPSId))};

            PrmRowSet rs = runSelect(request, sb.toString(), bindParams);
            if(rs != null && rs.size() > 0)
            {
                if(rs.first()){
                    iCount = rs.getInt("TOTAL");
                }
            }
        }
        catch (Exception e)
        {
            LogMgrRegistry.getLogger2(SpecialQueryHelper.class).warn(e.getMessage(), e);
        }
        
        return iCount;
    }
    
    
  /** Cleans up the usession records of the given user via USESSION_CLEANUP
   * 
   * @param request
   * @param sessionId the user id whose sessions are cleaned up
   */
    public static void deleteUserUsession(PRequest request, String sessionId)
    {
        // A null id does nothing; otherwise the outcome is not reported, since runSelect only logs
        // failures and its result is discarded.
        if(sessionId != null)
        {
            // The procedure call goes through runSelect, which accepts this array only because
            // PrmStoredProcParam is a PrmBindParam; the second input is the text "user_id = " plus
            // the id, and the two value-less entries at the end are not read.
            runSelect(request, "call USESSION_CLEANUP(?,?,?,?,?)",
                    new PrmStoredProcParam[] { new PrmStoredProcParam(java.sql.Types.NULL, null, true),
                                               new PrmStoredProcParam(java.sql.Types.VARCHAR, "user_id = " + sessionId, true),
                                               new PrmStoredProcParam(java.sql.Types.VARCHAR, "N", true),
                                               new PrmStoredProcParam(java.sql.Types.NUMERIC),
                                               new PrmStoredProcParam(java.sql.Types.VARCHAR) });

        }
    }  
  
    /**
     * Checks whether any activity in the given WBS tree uses the given calendar.
     * @param request
     * @param wbsID
     * @param calendarId
     * @return true if the calendar is used or the database type is not supported
     */
    public static boolean isCalendarAssignedInAnyActivities(PRequest request,
            String wbsID, String calendarId)
    {
        // The WBS tree is walked with CONNECT BY on Oracle and a recursive common table expression
        // on SQL Server, both including the start node; any other database type returns true at
        // once without querying.
        int dbType = com.pelsavia.bre.SystemFacadeFactory.getSystemFacade()
                .getDBType(request.getDBID());
        PrmRowSet rs = null;
        String sQuery = null;
        PrmBindParam[] bindParams = null;
        StringBuilder sb = new StringBuilder(32);
        if (dbType == SQLConnectionPoolMgr.DBTYPE_ORACLE)
        {
            sb.append(" SELECT COUNT(*) AS CTR FROM TASK WHERE ");
            sb.append(" CLNDR_ID").append("= ? ");
            sb.append(" and wbs_id in ( select wbs_id from projwbs start with ");
            sb.append(" wbs_id = ? ");
            sb.append(" connect by prior wbs_id = parent_wbs_id )");
            // Bind order follows the placeholders: the Oracle text has the calendar first and the
            // WBS id second, the SQL Server text the reverse; both ids must parse as ints, or
            // NumberFormatException reaches the caller.
            bindParams = new PrmBindParam[] { 
            		new PrmBindParam(java.sql.Types.INTEGER, Integer.valueOf(calendarId)), 
            		new PrmBindParam(java.sql.Types.INTEGER, Integer.valueOf(wbsID))};
        }
        else if (dbType == SQLConnectionPoolMgr.DBTYPE_SQLSERVER)
        {
            sb.append(" WITH PROJLIST(WBS_ID) AS (SELECT WBS_ID FROM PROJWBS ");
            sb.append(" WHERE WBS_ID = ? ");
            sb.append(" UNION ALL ");
            sb.append(" SELECT PW.WBS_ID  FROM PROJWBS PW ");
            sb.append(" JOIN PROJLIST PL ");
            sb.append(" ON PL.WBS_ID = PW.PARENT_WBS_ID) ");
            sb.append(" SELECT COUNT(*) AS CTR FROM TASK WHERE (WBS_ID IN ( ");
            sb.append(" SELECT WBS_ID FROM PROJLIST AS PROJLIST_1 )) AND ( ");
            sb.append(" clndr_id").append(" = ? ");
            sb.append(")");
            bindParams = new PrmBindParam[] {
            		new PrmBindParam(java.sql.Types.INTEGER, Integer.valueOf(wbsID)), 
            		new PrmBindParam(java.sql.Types.INTEGER, Integer.valueOf(calendarId))};
        }
        else
            return true;
        
        sQuery = sb.toString();
        // A null row set from a failed select gives false, while a row-set error during reading
        // gives true.
        rs = runSelect(request, sQuery, bindParams);
        int count = 0;
        if (rs != null) {
            try {
                rs.next();
                count = rs.getInt("CTR");
                // Any count above zero means the calendar is in use: CTR 3 returns true, CTR 0
                // returns false.
                if (count > 0) {
                    return true;
                }
                else {
                    return false;
                }
            } catch (PrmRowSetException e) {
                LogMgrRegistry.getLogger2(SpecialQueryHelper.class).error(e.getMessage(), e);
                return true;
            } finally {
                // The row set is closed in finally, after the return value is fixed.
                rs.close();
            }
        }
        return false;
        
    }

    /**
     * For the given EPS get the ids of all WBS nodes of its tree, itself included 
     * @param request
     * @param sEPSId - the object id of the root EPS (passed as a string)
     * @return - the WBS ids, or null if they could not be fetched
     */
    public static List<String> getAllWBS(PRequest request, String sEPSId) throws PhoenixException {
        // Uses the same tree queries as isCalendarAssignedInAnyActivities, but returns null for
        // other database types and when the select fails.
        PrmRowSet rs = null;
        String sQuery = null;
        PrmBindParam[] bindParams = null;
        int dbType = com.pelsavia.bre.SystemFacadeFactory.getSystemFacade()
                .getDBType(request.getDBID());
        StringBuilder sb = new StringBuilder(32);

        if (dbType == SQLConnectionPoolMgr.DBTYPE_ORACLE) {
            sb.append(" select wbs_id from projwbs start with wbs_id = ? ");
            sb.append(" connect by prior wbs_id = parent_wbs_id");
        } else if (dbType == SQLConnectionPoolMgr.DBTYPE_SQLSERVER) {
            sb.append(" WITH PROJLIST(WBS_ID) AS (SELECT WBS_ID FROM PROJWBS ");
            sb.append(" WHERE WBS_ID = ? ");
            sb.append(" UNION ALL ");
            sb.append(" SELECT PW.WBS_ID  FROM PROJWBS PW ");
            sb.append(" JOIN PROJLIST PL ");
            sb.append(" ON PL.WBS_ID = PW.PARENT_WBS_ID) ");
            sb.append(" SELECT WBS_ID FROM PROJLIST");
        } else {
            return null;
        }
        // sEPSId must parse as an int; NumberFormatException is not caught here and reaches the
        // caller.
        bindParams = new PrmBindParam[] { new PrmBindParam(java.sql.Types.INTEGER, Integer.valueOf(sEPSId)) };
        sQuery = sb.toString();
        rs = runSelect(request, sQuery, bindParams);
        if (rs != null) {
            try {

                List<String> lsWbsIds = new ArrayList<String>();
                // Ids are collected as strings in the order the database returns them, the root
                // itself included.
                while (rs.next()) {
                    lsWbsIds.add(rs.getString(1));
                }
                return lsWbsIds;
            } catch (PrmRowSetException e) {
                // Read errors are wrapped in PhoenixException, and the row set is closed either
                // way.
                throw new PhoenixException(e.getMessage(), e);
            } finally {
                rs.close();
            }
        }
        return null;
    }

    
    
    /**
     * Execute Baseline Copy Stored Procedure using LDBEngine.
     * @param request
     * @param projectId
     * @param srcBaseLineId
     * @param tgtBaseLineId
     * @param userId
     * @return the result code of PROJECT_COPY_BASELINE
     * @exception PhoenixException
     */
    public static int copyBaseline(PRequest request, ObjectId projectId, ObjectId srcBaseLineId, ObjectId tgtBaseLineId, ObjectId userId)
            throws PhoenixException
    {
        LDBEngine ldbEngine = null;
        try
        {
            ldbEngine = BOEngineFactory.createLDBEngine(PTransactionFactory.createPTransaction(request, false, false));
            ldbEngine.leaseConnection(false);
            // Eight parameters: source and target baseline keys, the user key, a null VARCHAR, the
            // NUMERIC result code and VARCHAR message read below, a null NUMERIC, and the project
            // key last.
            PrmStoredProcParam[] params =
                    { new PrmStoredProcParam(java.sql.Types.NUMERIC, srcBaseLineId.getPrimaryKeyObject()),
                            new PrmStoredProcParam(java.sql.Types.NUMERIC, tgtBaseLineId.getPrimaryKeyObject()),
                            new PrmStoredProcParam(java.sql.Types.NUMERIC, userId.getPrimaryKeyObject()), new PrmStoredProcParam(java.sql.Types.VARCHAR, null),
                            new PrmStoredProcParam(java.sql.Types.NUMERIC), new PrmStoredProcParam(java.sql.Types.VARCHAR),
                            new PrmStoredProcParam(java.sql.Types.NUMERIC, null), new PrmStoredProcParam(java.sql.Types.NUMERIC, projectId.getPrimaryKeyObject()) };

            ldbEngine.executeStatement("PROJECT_COPY_BASELINE", params);

            // A negative code throws with the procedure's message; any other code is returned to
            // the caller.
            if (((Number) params[4].getReturnValue()).intValue() < 0)
            {
                throw new PhoenixException(params[5].getReturnValue().toString());
            }
            return (((Number) params[4].getReturnValue()).intValue());
        }
        catch (Exception e)
        {
            // Every exception, including the one thrown above for a negative code, is wrapped
            // again here with the same message text.
            throw new PhoenixException(e.getMessage(), e);
        }
        finally
        {
            // The release has no try of its own, so a failure to release reaches the caller as a
            // PhoenixException.
            if (ldbEngine != null)
            {
                ldbEngine.releaseConnection();
            }
        }
    }

}
