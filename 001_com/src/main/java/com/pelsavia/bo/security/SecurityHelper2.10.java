package com.pelsavia.bo.security;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.BOEngineFactory;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.base.PTransactionFactory;
import com.pelsavia.bo.base.SQLStatementUtil;
import com.pelsavia.bo.base.server.ServerDAOFactory;
import com.pelsavia.bo.base.util.sql.ComparisonExpression;
import com.pelsavia.bo.base.util.sql.DeterminismState;
import com.pelsavia.bo.base.util.sql.IdentifierExpression;
import com.pelsavia.bo.base.util.sql.InExpression;
import com.pelsavia.bo.base.util.sql.LiteralExpression;
import com.pelsavia.bo.base.util.sql.LogicalExpression;
import com.pelsavia.bo.base.util.sql.NullExpression;
import com.pelsavia.bo.base.util.sql.OrderByClause;
import com.pelsavia.bo.base.util.sql.SqlExpression;
import com.pelsavia.bo.base.util.sql.SqlLexer;
import com.pelsavia.bo.base.util.sql.SqlParser;
import com.pelsavia.bo.common.PRequest;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.datacaches.AbstractUserPrivsCache;
import com.pelsavia.bo.datacaches.ObjectCacheRouter;
import com.pelsavia.bo.datacaches.ServerUserPrivsCache;
import com.pelsavia.bo.datacaches.ServerWbsHierCache;
import com.pelsavia.bo.defs.BODefFactory;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.ActivityCodeDef;
import com.pelsavia.bo.schema.def.ActivityCodeTypeDef;
import com.pelsavia.bo.schema.manifest.ServerBOManifest;
import com.pelsavia.bre.SystemFacadeFactory;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.PrmNull;
import com.pelsavia.enm.ActivityCodeTypeScope;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;
import com.pelsavia.infr.db.PrmRowSetMetaData;
import com.pelsavia.infr.log.LogMgrRegistry;
import java.io.StringReader;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A collection of APIs used to help enforce server side row-level security.
 */
public class SecurityHelper2
{
    /**
     * Finds the first "order by" whose remaining text holds only balanced single-quoted literals,
     * so an "order by" inside a string literal is passed over. In "a='x' order by b" the match
     * starts at "order".
     */
    private static final Pattern orderByPattern = Pattern.compile("order\\s*by\\s[^\']*(\'[^\']*\'[^\']*)*$",
            Pattern.CASE_INSENSITIVE);

    static Set<String> cachedBoNames;

    static final Set<String> projectScopedObjectNames;

    static final Set<String> activityObjectNames;

    static final Set<String> wbsScopedObjectNames;

    static final Set<String> resourceObjectNames;

    static final Set<String> hierarchyObjectNames;

    static final Set<String> activityColumns;

    static final Set<String> assignmentProficiencyCols;

    static final Set<String> actualCostName;

    static final Set<String> noCheckObjectNames;

    static final Set<String> codeAndDocumentBoNames;

    /**
     * Apply the set permissions on the user in the request to the given row
     * set.
     */
	public static void filterRowSet(PrmRowSet rowset, PRequest request, String objName)
    {
        if (isSecurityEnabled() == false)
            return;
        
        if (isSuperUser(request) == true)
            return;

        ObjectId userId = (request == null) ? null : request.getUserId();
        try
        {
            // First try to find the wbs id column.
            int wbscol = findColumnIndex(rowset, new String[]
            { "wbsid", "wbs_id", "projectwbsid", "id" });
            // Next try to find a project id column.
            int projcol = findColumnIndex(rowset, new String[]
            { "projectid", "predecessorprojectid", "successorprojectid" });

            // Rows are checked by wbs id, either directly or through a project id. Without either
            // column no row can be checked, and the catch block removes them all.
            if (wbscol == 0 && projcol == 0)
                throw new PhoenixException("Could not filter rowset, couldn't find WbsId or ProjectId column.");

            // Get user's privs.
            String dbId = getDbId(request);
            AbstractUserPrivsCache upc = ServerUserPrivsCache.getServerUserPrivsCache(dbId);

            // Put the position back to before the first row on an input rowset
            // in case a caller iterated on the rowset before asking for a
            // filter
            // or someone calls filterRowSet() twice.
            rowset.beforeFirst();

            // Cache of what we can and can't see
            HashSet<String> seeable = new HashSet<String>(rowset.size());
            // A wbs id is checked once per call, and its result is reused for every later row with
            // the same id.
            HashSet<String> notSeeable = new HashSet<String>(rowset.size());

            Map<String, String> project2WbsLookup = null;
            // If we have a project id column, build a lookup table from
            // project to wbs.

            Set<String> allAccessibleHierWbs = null;
            // The lookup is built only when a project column exists. It is used only when no wbs
            // column was found.
            if (projcol > 0)
                project2WbsLookup =  buildWbsLookup(rowset, projcol, wbscol, request);

            // For activity code rows, EPS-scoped rows may also be seen through any wbs at or above
            // the user's access.
            if (isActivityCodeType(objName))
                allAccessibleHierWbs = upc.getAllWbsAtAndAboveUserAccess(request, userId.toString());

            Set<String> code_accessible_wbs = null;  // extra wbs the user may see for EPS scoped rows
            String fieldName = null;

            if (objName.equals("ActivityCodeType"))
                fieldName = ActivityCodeTypeDef.FLD_ActivityCodeTypeScope;
            else if (objName.equals("ActivityCode"))
                fieldName = ActivityCodeDef.FLD_ActivityCodeTypeScope;
            
            // Don't filter if fieldname is not in the data load
            if (fieldName != null && rowset.columnExists(fieldName.toLowerCase()) == false)
            {
            	// Without the scope column, EPS-scoped rows get no extra visibility and are
            	// filtered by wbs alone.
            	fieldName = null;
            	LogMgrRegistry.getLogger2(SecurityHelper2.class).error(objName + " LOAD ERROR:   must include scope column in load");
            }
               
            /**
             * Walk the rowset and delete any rows not visible to the user.
             */

            // Get all the project ids so we can preload them into the cache.

                if (projcol > 0)
                {
                    TreeSet<String> projIds = new TreeSet<String>();
                    // This pass only collects project ids so they can be batch loaded. The cursor
                    // is reset afterwards for the filtering pass.
                    while (rowset.next() == true)
                    {
                        String strProjId;
                        strProjId = rowset.getString(projcol);
                        if (strProjId != null)
                            projIds.add(strProjId);
                    }
                    // Batch load the projects.
                    ServerWbsHierCache swhc = ServerWbsHierCache.getInstance(dbId);
                    // Loading all projects at once avoids one cache load per row in the filtering
                    // pass.
                    swhc.loadProjects(request, projIds);

                    // Put the position back to before the first.
                    rowset.beforeFirst();
                }

                // Go through the rows and use the cache when possible to find
                // objects
                // a user can't see.
                boolean bSeeable;
                while (rowset.next() == true)
                {
                	if (fieldName != null)    
                    {
                    	 String scope = rowset.getString(fieldName);
                         // A row whose scope value is null makes equals throw here. The catch
                         // block then removes every row.
                         if (scope.equals(ActivityCodeTypeScope.EPS.toString()))
                         	code_accessible_wbs = allAccessibleHierWbs;
                         else
                         	code_accessible_wbs = null;
                    }
                    
                    // If SPW BO, get Workspace Id from rowset and use that for security check 
                	if (isSpwBo(objName)) {
                		String wsId = rowset.getString("WorkspaceId");
                		// A visible SPW row skips the seeable/notSeeable caches. A row that fails
                		// this check still goes through canUserSeeRow, so either path can keep it.
                		bSeeable = canUserAccessObject(request, objName, rowset.getString(wbscol), wsId);
                		if (bSeeable)
                			continue;
                	}
                    bSeeable = canUserSeeRow(upc, request, userId, rowset, wbscol, projcol, project2WbsLookup, seeable,
                            notSeeable, code_accessible_wbs);
                    if (bSeeable == false)
                    {
                        rowset.deleteRow(); // Delete row entirely.
                        // deleteRow leaves the cursor on the deleted position; stepping back makes
                        // the next call to next() land on the row that followed the deleted one,
                        // so no row is skipped.
                        rowset.previous(); // Move to the row before the deleted
                        // row.
                    }
                }
            
            // Put the position back to before the first.
            rowset.beforeFirst();
        }
        catch (Exception e)
        {

            // On any failure no row is left visible, instead of an unfiltered rowset being
            // returned.
            LogMgrRegistry.getLogger2(SecurityHelper2.class).error(e.getMessage(), e);
            // Rows could not be checked, so none of them are left visible.
            removeAllRows(rowset);

        }
    }

    /** Deletes every row of the rowset. */
    private static void removeAllRows(PrmRowSet rowset)
    {
        try
        {
            rowset.beforeFirst();
            while (rowset.next() == true)
            {
                rowset.deleteRow();
                // Step back after each delete so next() reaches the row that moved into the
                // deleted position.
                rowset.previous();
            }
            rowset.beforeFirst();
        }
        catch (Exception e)
        {
            LogMgrRegistry.getLogger2(SecurityHelper2.class).error(e.getMessage(), e);
        }
    }

    /** Fast check if a user can see the row. */
    private static boolean canUserSeeRow(AbstractUserPrivsCache upc, PRequest request, ObjectId userId,
            PrmRowSet rowset, int wbscol, int projcol, Map<String, String> project2WbsLookup, Set<String> seeable,
            Set<String> notSeeable, Set<String> code_accessable_wbs) throws PrmRowSetException
    {
        // Rows without a wbs id are visible.
        boolean canAccess = true;

        // Set when the answer was found in the seeable/notSeeable caches.
        boolean valueInCache = false; 

        String strWbsId = null;
        if (wbscol > 0)
        {
            // If we have a wbs id column, use it.
            strWbsId = rowset.getString(wbscol);
        }
        else if (projcol > 0 && project2WbsLookup != null)
        {
            // We have a project id column, translate it to a wbs id and use
            // that.
            String strProjId = rowset.getString(projcol);

            // Find the wbs id for the project.
            strWbsId = project2WbsLookup.get(strProjId);
        }

        // If we have a wbs id use it to do the check.
        if (strWbsId != null)
        {
            // See if this wbs has already been checked.
            if (seeable.contains(strWbsId) == true)
            {
                valueInCache = true;
                canAccess = true;
            }
            else if (notSeeable.contains(strWbsId) == true)
            {
                valueInCache = true;
                // Skip this row.
                canAccess = false;
            }

            if (valueInCache == false)
            {
                // Not checked yet, see if the user can see it, directly or
                // via the activity code type hierarchy.
                canAccess = upc.canUserSeeWbs(request, userId.toString(), strWbsId)
                        || code_accessable_wbs != null && code_accessable_wbs.contains(strWbsId);
            }
        }
       
        //
        // Update seeable/unseeable cache to reflect what we've discovered.
        //
        if (canAccess)
        {
            // A null wbs id is also recorded here; the HashSet accepts the null.
            seeable.add(strWbsId);
        }
        else
        {
            notSeeable.add(strWbsId);
        }

        return canAccess;
    }

    /** Builds a hash from project id to wbs id. */
    private static Map<String, String> buildWbsLookup(PrmRowSet rowset, int projcol, int wbscol, PRequest request)
            throws PrmRowSetException, PhoenixException
    {
        Map<String, String> project2WbsLookup= null;
        // Null and PrmNull values are dropped so they never reach the key clause.
        Set<String> projIds = new HashSet<String>(rowset.getColumnValues(projcol));
        projIds.remove(null);
        projIds.remove(PrmNull.NULL);
        
        // With no project ids, null is returned. canUserSeeRow then has no wbs id and keeps the
        // row.
        if (projIds.isEmpty())
            return project2WbsLookup;

        PRequestOptions options = request.getRequestOptions();
        // The rowset is reused only when the request option marks the wbs column as project-level.
        if (wbscol > 0 && options != null
                && Boolean.TRUE.equals(options.getOption(PRequestOptionItem.PROJWBS_IS_PROJFLAG_ONLY)) == true)
        { 
            // The rowset already holds both columns; build the table from it.
            project2WbsLookup = new HashMap<String, String>();
            rowset.beforeFirst();
            while (rowset.next())
            {
                project2WbsLookup.put(rowset.getString(wbscol), rowset.getString(projcol));
            }
            // The cursor is reset so filterRowSet can start its own scan from the first row.
            rowset.beforeFirst();
        }
        else
        {
            // Need project and wbs ids so load them and do it that way.
            PrmRowSet prmrs = null;
            String boname = "Projwbs";
            String columns = "ProjectId,WbsId";
                 
            // Only the project-level wbs rows (ProjectFlag='Y') of the listed projects are
            // fetched, so there is one wbs per project.
            String keyorclause = SQLStatementUtil.getKeyORClause("ProjectId", projIds);
            String filter = "ProjectFlag='Y' and " + keyorclause;
            prmrs = ObjectCacheRouter.fetchCached(request, boname, columns, filter);
            if (prmrs == null)
            {
                // Not cached, load from the database.
                prmrs = ServerDAOFactory.getInstance().getDAO(ServerBOManifest.getBOClassForName(boname))
                        .loadPrmRowSet(PTransactionFactory.createPTransaction(request, false, false), columns, filter);
                // Neither the cache nor the DAO returned rows. Throwing here sends filterRowSet to
                // its catch block, which removes all rows.
                if (prmrs == null)
                    throw new NullPointerException("Cannot find wbsid for project id.");
            }
            project2WbsLookup = new HashMap<String, String>(projIds.size());
            prmrs.beforeFirst();
            while (prmrs.next())
                project2WbsLookup.put(prmrs.getString(1), prmrs.getString(2));
        }
        return project2WbsLookup;
    }

    /**
     * Find the column index of the first of the column names found in the
     * rowset.
     * 
     * @return Column index (1-based) of the first column found. Or 0 if none.
     */
    private static int findColumnIndex(PrmRowSet rowset, String[] columnNames)
    {
        // Column indexes are 1-based. 0 means none of the names matched, and callers test for > 0.
        int nColIndex = 0;
        for (String name : columnNames)
        {
            nColIndex = rowset.getColumnIndex(name);
            if (nColIndex > 0)
                break;
        }
        return nColIndex;

    }

    /**
     * Updates the rowset to only include projects the user has access to. The
     * ProjectList column is updated with a comma delimited list with
     * unauthorized projects removed.
     */
    public static void filterProjectList(PrmRowSet rowset, PRequest request)
    {
        if (isSecurityEnabled() == false)
            return;
        // No more filter if super.
        if (isSuperUser(request) == true)
            return;

        ObjectId userId = (request == null) ? null : request.getUserId();
        try
        {
            // Find the project list column.
            String strFieldName = "ProjectList";
            int projcol = rowset.getColumnIndex(strFieldName);
            if (projcol == 0)
                return;

            // Get user's privs.
            AbstractUserPrivsCache upc = ServerUserPrivsCache.getServerUserPrivsCache(getDbId(request));

            rowset.beforeFirst();
            while (rowset.next() == true)
            {
                String strProjList = rowset.getString(projcol);
                // Empty or blank lists are left as they are.
                if (strProjList == null || strProjList.trim().length() == 0)
                    continue; // No projects, skip this row.

                StringBuilder sb = new StringBuilder(64);
                String strUserId = userId.toString();
                Collection<String> userRootNodes = upc.getUserRootNodes(request, strUserId);
                // Example: with "1,2,3" and access to 1 and 3, the column becomes "1,3". With no
                // access it becomes "".
                String[] strProjs = strProjList.split(",");

                // Walk list of project ids and build list of ids user has
                // access
                // to.
                String strItem;
                String strComma = "";
                boolean canSeeRow;
                for (String strProjId : strProjs)
                {
                    canSeeRow = upc.userHasAccess(request, strUserId, strProjId, userRootNodes);
                    if (canSeeRow == true)
                    {
                        // The separator is written before every id except the first, so no leading
                        // or trailing comma appears.
                        sb.append(strComma);
                        strComma = ",";
                        strItem = strProjId;

                        sb.append(strItem);
                    }
                }
                rowset.updateString(projcol, sb.toString());
            }
            // Put the position back to before the first.
            rowset.beforeFirst();
        }
        catch (Exception e)
        {

            LogMgrRegistry.getLogger2(SecurityHelper2.class).error(e.getMessage(), e);
            // Project lists could not be checked, so none of them are left visible.
            clearProjectLists(rowset);

        }
    }

    /** Empties the ProjectList column of every row of the rowset. */
    private static void clearProjectLists(PrmRowSet rowset)
    {
        try
        {
            int projcol = rowset.getColumnIndex("ProjectList");
            if (projcol == 0)
                return;
            rowset.beforeFirst();
            while (rowset.next() == true)
                rowset.updateString(projcol, "");
            rowset.beforeFirst();
        }
        catch (Exception e)
        {
            LogMgrRegistry.getLogger2(SecurityHelper2.class).error(e.getMessage(), e);
        }
    }

    /**
     * Applies the user's wbs view privileges to the given filter.
     * @return the restricted filter, or the given filter if it was left unchanged
     * 
     */
    public static String applySecurityToFilter(PRequest req, String sourceFilter, DeterminismState determinism)
    {
        if (isSecurityEnabled() == false)
            return sourceFilter;
        
        String filter = sourceFilter;

        /*
         * If there is a filter then parse it
         */
        try
        {
            SqlLexer lex = new SqlLexer(new StringReader(filter));
            SqlParser parse = new SqlParser(lex);
            OrderByClause result = parse.parseOrderBy();

            SqlExpression ast = result.getExpression();
            ast = applySecurityToExpression(req, "VIEW", ast, determinism);

            // If the procedure has already determined that the filter
            // can only be false (state 2) then don't re-construct the filter here.
            if (determinism.getState() != 2)
            {
                OrderByClause result2 = new OrderByClause(ast, result.getColumns(), result.getOrders());
                filter = result2.toString();
            }
        }
        catch (Exception e)
        {
            // Assume if parse fails we aren't doing anything special.
            // This might cause false positives but won't break things.
            determinism.setState(1);
        }
        return filter;
    }

    /*
     * The returned SqlExpression is not equivalent to the original, but is more
     * restrictive. Determinism states: 1 = maybe, 2 = definitely false.
     */
    public static SqlExpression applySecurityToExpression(PRequest req, String objectName, SqlExpression expr,
            DeterminismState determinism)
    {
        int kind = expr.kind();
        ObjectId userId = req == null ? null : req.getUserId();
        String userIdString = userId == null ? null : userId.toString();
        switch (kind)
        {
        case 1: // and
        {
            LogicalExpression and = (LogicalExpression) expr;
            SqlExpression left = and.getLeft();
            SqlExpression right = and.getRight();
            DeterminismState detl = new DeterminismState();
            DeterminismState detr = new DeterminismState();
            SqlExpression fixedleft = applySecurityToExpression(req, objectName, left, detl);
            SqlExpression fixedright = applySecurityToExpression(req, objectName, right, detr);
            // If either side of an AND can only be false, the whole AND is false. Returning null
            // tells the caller this expression is dropped.
            if (detl.getState() == 2
                    || detr.getState() == 2)
            {
                // If one of the sides is false, whole thing false
                determinism.setState(2);
                return null;
            }
            // The AND is "maybe" only when both sides are "maybe". Otherwise the state the caller
            // passed in is left as it was.
            if ((detl.getState() == 1) && (detr.getState() == 1))
            {
                determinism.setState(1);
            }
            return new LogicalExpression(fixedleft, fixedright, 1);
        }
        case 2: // or
        {
            LogicalExpression and = (LogicalExpression) expr;
            SqlExpression left = and.getLeft();
            SqlExpression right = and.getRight();
            DeterminismState detl = new DeterminismState();
            DeterminismState detr = new DeterminismState();
            SqlExpression fixedleft = applySecurityToExpression(req, objectName, left, detl);
            SqlExpression fixedright = applySecurityToExpression(req, objectName, right, detr);
            if (detl.getState() == 2
                    && detr.getState() == 2)
            {
                // If both sides are false, whole thing false
                determinism.setState(2);
                return null;
            }
            // The OR is "maybe" if either side is "maybe".
            if ((detl.getState() == 1) || (detr.getState() == 1))
            {
                determinism.setState(1);
            }
            // A null side is one that can only be false, so the OR reduces to the other side.
            if (fixedleft == null)
                return fixedright;
            if (fixedright == null)
                return fixedleft;
            return new LogicalExpression(fixedleft, fixedright, 1);
        }
        case 3: // comparison
        {
            ComparisonExpression expression = (ComparisonExpression) expr;
            SqlExpression leftexpr = expression.getLeft();
            SqlExpression rightexpr = expression.getRight();
            // identifier compared with a literal
            if (leftexpr.kind() == 4
                    && rightexpr.kind() == 6
                    && expression.getOp() == 11)
            {
                // Only identifier-versus-literal comparisons are rewritten. The literal is cast to
                // Integer, so a non-integer literal throws.
                String compareField = ((IdentifierExpression) leftexpr).getName().toUpperCase();
                if (compareField.endsWith("PROJWBSID")
                        || compareField.endsWith(".WBS_ID"))
                {
                    // Allowed only if the user has the privilege on this wbs.
                    Integer ifdlft = (Integer) ((LiteralExpression) rightexpr).getValue();
                    AbstractUserPrivsCache upc = ServerUserPrivsCache.getServerUserPrivsCache(getDbId(req));
                    String wbsid = ifdlft.toString();
                    if (upc.userHasPrivOnWbs(req, userIdString, wbsid, objectName) == true)
                        return expr;
                    // A wbs the user has no privilege on makes the comparison false.
                    determinism.setState(2);
                    return null;
                }
                if (compareField.endsWith("PARENTWBSID")
                        || compareField.endsWith("PARENT_WBS_ID"))
                {
                    Integer pwbs = (Integer) ((LiteralExpression) rightexpr).getValue();
                    AbstractUserPrivsCache upc = ServerUserPrivsCache.getServerUserPrivsCache(getDbId(req));
                    String pwbsid = pwbs.toString();
                    if (upc.userHasPrivOnWbs(req, userIdString, pwbsid, objectName) == true)
                        return expr;
                }
            }
        }
            // Comparisons that are not handled above, and parent wbs comparisons the user has no
            // privilege on, reach this point. They are kept unchanged and marked as "maybe".
            determinism.setState(1);
            return expr;
        case 8: // in
        {
            InExpression inexpr = (InExpression) expr;
            SqlExpression operand = inexpr.getOperand();
            if (operand.kind() == 4)
            {
                String compareField = ((IdentifierExpression) operand).getName().toUpperCase();
                if (compareField.equals("WBSID")
                        || compareField.endsWith(".WBS_ID"))
                {
                    // Keep only the items of the IN list the user has rights
                    // to. If none are allowable the determinism becomes FALSE.
                    AbstractUserPrivsCache upc = ServerUserPrivsCache.getServerUserPrivsCache(getDbId(req));
                    // Each IN value is cast to String.
                    Iterator<?> it = inexpr.getValues().iterator();
                    List<String> allowed = new ArrayList<String>();
                    while (it.hasNext())
                    {
                        String str = (String) it.next();
                        if (upc.userHasPrivOnWbs(req, userIdString, str, objectName) == true)
                        {
                            allowed.add(str);
                        }
                    }
                    // An IN list left empty can only be false. It is reported as state 2 rather
                    // than built as an empty list.
                    if (allowed.size() > 0)
                    {
                        return new InExpression(operand, allowed);
                    }
                    determinism.setState(2);
                    return null;
                }
            }
            determinism.setState(1);
            return expr;
        }
        case 9: // is null
        {
            NullExpression nexpr = (NullExpression) expr;
            SqlExpression operand = nexpr.getOperand();
            if (operand.kind() == 4)
            {
                String compareField = ((IdentifierExpression) operand).getName().toUpperCase();
                if (compareField.endsWith("PARENTWBSID")
                        || compareField.endsWith("PARENT_WBS_ID"))
                {
                    // A null parent wbs is replaced by the user's root nodes.
                    AbstractUserPrivsCache upc = ServerUserPrivsCache.getServerUserPrivsCache(getDbId(req));
                    Collection<String> rootNodes = upc.getUserRootNodes(req, userIdString);
                    // With no root nodes the condition can never match.
                    if (rootNodes.isEmpty())
                    {
                        determinism.setState(2);
                        return null;
                    }
                    // "ParentWbsId IS NULL" asks for top-level nodes. It becomes "WbsId IN (root
                    // nodes)", so only the user's own root nodes match.
                    return new InExpression(new IdentifierExpression("WbsId"), rootNodes);
                }
            }
            determinism.setState(1);
            return expr;
        }
        default:
            determinism.setState(1);
            return expr;
        }
    }

    private static int initCounter;

    /**
     * Returns true if security is enabled.
     */
    public static boolean isSecurityEnabled()
    {
        // initCounter is 0 until the setting is first read, then -1 for disabled or 1 for enabled.
        // The setting is read only once per class load.
        if (initCounter == 0)
        {
            initCounter = SystemFacadeFactory.getSystemFacade().getBooleanSetting("Security.Disabled", false) == true ? -1
                    : 1;
        }

        return initCounter == 1 ? true : false;
    }
    
    /**
     * Queries the ids of all projects with an exclusive lock, using its own LDBEngine.
     * @param req used to create the transaction.
     * @return the project ids; empty if an exception occurs.
     */
    public static List<String> getExclusiveLockedProjectIds(PRequest req)
    {
        LDBEngine engine = null;

        List<String> ids = new ArrayList<String>();
        try
        {
            engine = BOEngineFactory.createLDBEngine(PTransactionFactory.createPTransaction(req, false, false));
            // The connection is leased here and released in finally, even when the select fails.
            engine.leaseConnection(true);
            // Rows with access_level 2 are read as exclusive locks.
            PrmRowSet rs = engine.executeSelect("select projshar.proj_id from projshar where projshar.access_level=2 ");
            rs.beforeFirst();
            while (rs.next())
            {
                String pid = rs.getString(1);
                ids.add(pid);
            }
            rs.close();
        }
        catch (Exception e)
        {
            LogMgrRegistry.getLogger2(SecurityHelper2.class).error(e.getMessage(), e);
        }
        finally
        {
            try
            {
                if (engine != null) 
                    engine.releaseConnection();        
            } catch (PhoenixException boe) {};
        }
        
        return ids;
    }

    
    /**
     * Restricts the filter to rows without the secure code flag unless the user has
     * global privilege 106.
     */
    public static String addSecureCodeFilter(PRequest req, String readFilter)
    {
        AbstractUserPrivsCache upc = ServerUserPrivsCache.getServerUserPrivsCache(req.getDBID());
        String strUserId = req.getUserId().toString();
        // Without global privilege 106 the filter excludes rows whose SecureCodeFlag is 'Y'.
        boolean canSeeSecureCodes = upc.userHasGlobalPriv(req, strUserId, "106");
        String ret;
        
        // Build the secure code filter
        if (canSeeSecureCodes == false)
            ret = addProjectShareFilter("SecureCodeFlag <> 'Y'", readFilter);
        else
            ret = readFilter;
        
        return ret;
    }

    /**
     * Modify the filter for objects that need the resource filter. Without any
     * resource access the filter is made always false, keeping its order by clause.
     */
    public static String buildResourceFilter(PRequest req, Integer opt, String sourceFilter, String filter, boolean local)
    {
        String tenant = getDbId(req);
        String strUserId = req.getUserId().toString();
        Collection<String> rootResourceNodes = ServerUserPrivsCache.getServerUserPrivsCache(tenant).getRootResourceNodes(req,strUserId);
        // The filter is restricted when the user has root resource nodes or a non-empty advanced
        // filter. Otherwise the result is made false further below.
        if (rootResourceNodes != null && !rootResourceNodes.isEmpty()
                || filter != null && filter.length() != 0)
        {
            String userFilter = "";
            String advancedFilter = filter;

            if (opt == null)
            {
                // "ALL_RESOURCE_NODES" means unrestricted resource access, so the filter is
                // returned unchanged.
                if (rootResourceNodes.contains("ALL_RESOURCE_NODES"))
                    return sourceFilter;

                userFilter = buildUserResourceClause(req, local);
            }
            else if (PRequestOptionItem.RSRC_FILTER_PROJECT_RSRC_OR_USER_RSRC.equals(opt))
            {
                if (rootResourceNodes.contains("ALL_RESOURCE_NODES"))
                    return sourceFilter;

                String resourceClause = "";
                if (!rootResourceNodes.isEmpty())
                {
                    resourceClause = buildUserResourceClause(req, local);
                }
                StringBuilder fullFilter = new StringBuilder();
                fullFilter.append("(");
                if (resourceClause.length() > 0)
                    fullFilter.append(resourceClause);

                // Length > 1 means something follows the opening parenthesis, so the two clauses
                // need " OR " between them.
                if ((fullFilter.length() > 1) && (advancedFilter.length() > 0))
                    fullFilter.append(" OR ");

                if (advancedFilter.length() > 0)
                    fullFilter.append(advancedFilter);

                fullFilter.append(")");
                // Length > 2 means there is content besides "()". An empty "()" leaves userFilter
                // empty and sourceFilter is returned.
                if (fullFilter.length() > 2)
                    userFilter = fullFilter.toString();
            }
            else if (PRequestOptionItem.RSRC_FILTER_PROJECT_RSRC_ONLY.equals(opt))
            {
                userFilter = advancedFilter;
            }

            String ret;
            if (userFilter.length() == 0)
                ret = sourceFilter;
            else
                ret = addProjectShareFilter(userFilter, sourceFilter);
            return ret;
        }

        // Without request options the result is just "1=2", and any order by clause is dropped.
        if (req.getRequestOptions() == null)
            return "1=2";

        // No resource access: keep the order by clause, make the condition false.
        StringBuffer buffer = new StringBuffer(128);
        String orderBy = "";
        Matcher matcher = orderByPattern.matcher(sourceFilter.toLowerCase());
        // The index is found in the lowercased text and used to cut the original text.
        int orderByStart = matcher.find() ? matcher.start() : -1;
        if (orderByStart != -1)
        {
            orderBy = sourceFilter.substring(orderByStart);
            sourceFilter = sourceFilter.substring(0, orderByStart);
        }
        if (sourceFilter.trim().length() > 0)
        {
            // Example: "a=1 order by b" becomes "((1=2) and (a=1 )) order by b", so the sort is
            // kept while no row matches.
            buffer.append("((1=2) and (");
            buffer.append(sourceFilter);
            buffer.append(")) ");
        }
        else
        {
            // An empty condition gives "(1=2)" followed by any order by clause.
            buffer.append("(1=2)");
        }
        buffer.append(orderBy);
        return buffer.toString();
    }

    private static boolean canModifyPortfolio(PRequest request, String boName, String id, String userId)
    {
        String strSql = "";
        String securityPriv = "68";

        // Check if user has privs for each portfolio boName.
        if ("RolePortfolio".equals(boName) == true)
        {
            // Owner of the role portfolio, or global privilege 68 when it has no owner.
            strSql = "select user_id UserId from rlfolio where rlfolio_id = " + id;
            securityPriv = "68";
        }
        else if ("ResourcePortfolio".equals(boName) == true)
        {
            // Owner of the resource portfolio, or global privilege 68 when it has no owner.
            strSql = "select user_id UserId from rfolio where rfolio_id = " + id;
            securityPriv = "68";
        }
        else if ("ProjectPortfolio".equals(boName) == true)
        {
            // Dashboard refreshes may bypass the check.
            PRequestOptions options = request.getRequestOptions();
            // Any non-null value of the bypass option allows the change.
            if (options != null && options.getOption(PRequestOptionItem.BYPASS_SECURITY_CHECK_ON_DASHBOARD_REFRESH) != null)
                return true;
            // Owner of the project portfolio, or global privilege 53 when it has no owner.
            strSql = "select user_id UserId from pfolio where pfolio_id = " + id;
            securityPriv = "53";
        }
        // Portfolio ids are numeric; anything else must not reach the SQL text.
        if (id == null || !id.matches("\\d+"))
            return false;
        return hasPortfolioPrivilege(request, userId, strSql, securityPriv);
    }

    /**
     * True if the user owns the portfolio selected by the query, or has the given
     * global privilege when the portfolio has no owner.
     */
    private static boolean hasPortfolioPrivilege(PRequest req, String sUserId, String sSql, String sSecurityPrivledge)
    {
        boolean bHavePrivledge = false;
        AbstractUserPrivsCache upc = ServerUserPrivsCache.getServerUserPrivsCache(getDbId(req));  
        try
        {
            LDBEngine engine = BOEngineFactory.createLDBEngine(PTransactionFactory.createPTransaction(req, false, false));
            PrmRowSet rs = engine.executeSelect(sSql);
            rs.beforeFirst();
            while (rs.next())
            {
                // The check runs on every returned row, so the last row decides. No row at all
                // means no privilege.
                String sPortfolioUserId = rs.getString("UserId");
                if (sPortfolioUserId == null)
                {
                    // A portfolio without an owner falls back to the global privilege.
                    bHavePrivledge = upc.userHasGlobalPriv(req, sUserId, sSecurityPrivledge);
                }
                else
                {
                    // With an owner, only that user may modify the portfolio.
                    bHavePrivledge = sUserId.equals(sPortfolioUserId);
                }
            }
            rs.close();

        }
        catch (SQLException sqe)
        {
            LogMgrRegistry.getLogger2(SecurityHelper2.class).error("SecurityHelper.canModifyPortfolio:  " + sqe.getMessage(), sqe);
            // Any failure denies the privilege.
            return false;
        }
        catch (Exception e)
        {
            LogMgrRegistry.getLogger2(SecurityHelper2.class).error(e.getMessage(), e);
            return false;
        }

        return bHavePrivledge;
    }

    /**
     * Returns true if a column of the rowset has field type 4002 or 4014.
     */
    private static boolean containsFieldType(String boname, PrmRowSet prs) throws PhoenixException
    {
        boolean containsfunction = false;

        if (prs == null)
        {
            return false;
        }
        try
        {
            PrmRowSetMetaData prsmd = (PrmRowSetMetaData) prs.getMetaData();
            for (int i = 1; i <= prsmd.getColumnCount(); i++)
            {
                // Starts at 4000 and is overwritten for each column, from UDF metadata or from the
                // business object definition.
                int fieldtype = 4000;
                if (prsmd.getColumnIsUDF(i))
                {
                    fieldtype = prsmd.getColumnLogicalType(i);
                }
                else
                {
                    String fldname = prsmd.getColumnName(i);
                    BusinessObjectDef bodef = BODefFactory.getBODef(boname);
                    fieldtype = bodef.safeGetFieldType(fldname);
                }
                // The loop stops at the first column that matches either type.
                containsfunction = ( (fieldtype == 4002) || (fieldtype == 4014));
                if (containsfunction)
                    break;
            }
        }
        catch (Exception e)
        {
            // Metadata and definition failures are rethrown as PhoenixException, keeping the
            // cause.
            throw new PhoenixException(e.getMessage(), e);
        }
        return containsfunction;
    }
    
}
