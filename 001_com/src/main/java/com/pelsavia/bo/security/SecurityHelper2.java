package com.pelsavia.bo.security;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.BOEngineFactory;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.base.PTransactionFactory;
import com.pelsavia.bo.base.SQLStatementUtil;
import com.pelsavia.bo.common.PRequest;
import com.pelsavia.bo.datacaches.AbstractUserPrivsCache;
import com.pelsavia.bo.datacaches.ServerWbsHierCache;
import com.pelsavia.bo.datacaches.WbsHierarchyCache;
import com.pelsavia.bo.schema.def.ActivityActivityCodeDef;
import com.pelsavia.bo.schema.def.ActivityCodeDef;
import com.pelsavia.bo.schema.def.ActivityCodeTypeDef;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.bo.schema.def.ActivityDocumentDef;
import com.pelsavia.bo.schema.def.ActivityExpenseDef;
import com.pelsavia.bo.schema.def.ActivityNoteDef;
import com.pelsavia.bo.schema.def.ActivityOwnerDef;
import com.pelsavia.bo.schema.def.ActivityPeriodActualDef;
import com.pelsavia.bo.schema.def.ActivityStepDef;
import com.pelsavia.bo.schema.def.AssignmentDef;
import com.pelsavia.bo.schema.def.AssignmentPeriodActualDef;
import com.pelsavia.bo.schema.def.BOCalendarDef;
import com.pelsavia.bo.schema.def.BudgetChangeLogDef;
import com.pelsavia.bo.schema.def.DependencyDef;
import com.pelsavia.bo.schema.def.EstimateHistoryDef;
import com.pelsavia.bo.schema.def.FundingSourceDef;
import com.pelsavia.bo.schema.def.IssueHistoryDef;
import com.pelsavia.bo.schema.def.ProjPropDef;
import com.pelsavia.bo.schema.def.ProjectFundingDef;
import com.pelsavia.bo.schema.def.ProjectIssueDef;
import com.pelsavia.bo.schema.def.ProjectProjectCodeDef;
import com.pelsavia.bo.schema.def.ProjectRiskDef;
import com.pelsavia.bo.schema.def.ProjectThresholdDef;
import com.pelsavia.bo.schema.def.ProjwbsDef;
import com.pelsavia.bo.schema.def.ResourceHourDef;
import com.pelsavia.bo.schema.def.SpwDef;
import com.pelsavia.bo.schema.def.WPDocumentDef;
import com.pelsavia.bo.schema.def.WbsBudgetDef;
import com.pelsavia.bo.schema.def.WbsNoteDef;
import com.pelsavia.bo.schema.def.WbsResourceDef;
import com.pelsavia.bo.schema.def.WbsResourceQtyDef;
import com.pelsavia.bo.schema.def.WbsStepDef;
import com.pelsavia.common.sql.PrmBindParam;
import com.pelsavia.common.value.AccessFlags;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.ProjectAccessLevel;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.log.LogMgrRegistry;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

public class SecurityHelper2 {
    private static final Pattern orderByPattern;
    private static final Pattern groupByPattern;
    private static final Pattern connectByPattern;
    public static final Set<String> keyColumns;
    static Set<String> cachedBoNames;
    static final Set<String> projectScopedObjectNames;
    static final Set<String> activityObjectNames;
    static final Set<String> wbsScopedObjectNames;
    static final Set<String> activityExpenseFinancialCols;
    static final Set<String> resourceObjectNames;
    static final Set<String> hierarchyObjectNames;
    static final Set<String> activityColumns;
    static final Set<String> assignmentProficiencyCols;
    static final Set<String> wbsResourceObjectNames;
    static final Set<String> assignmentObjectNames;
    static final Set<String> actualCostName;
    static final Set<String> noCheckObjectNames;
    static final Set<String> codeAndDocumentBoNames;
    static final Set<String> activityCodeObjectNames;
    static final Set<String> activityDocBoNames;
    static final Set<String> baselineObjectNames;
    private static int initCounter;
    private final PRequest request;
    private final AbstractUserPrivsCache userPrivsCache;
    private final WbsHierarchyCache wbsCache;
    private PrmRowSet rowSet;
    private String cachedString;
    
    public SecurityHelper2(final PRequest request, final AbstractUserPrivsCache userPrivsCache, final WbsHierarchyCache wbsCache) {
        this.cachedString = null;
        this.request = request;
        this.userPrivsCache = userPrivsCache;
        this.wbsCache = wbsCache;
    }
    
    private static String getDbId(final PRequest request) {
        if (request == null) {
            // Without a request, database id "0" is used.
            return "0";
        }
        return request.getDBID();
    }
    
    private static boolean isTrueFlag(final String value) {
        // "Y", "yes" or "y…" in any case, or "true" in any case, count as true. A null value
        // counts as false.
        return value != null && (value.toUpperCase().startsWith("Y") || value.equalsIgnoreCase("true"));
    }
    
    private static boolean isWbsShared(final PRequest request, final WbsHierarchyCache wbsHierarchyCache, final ObjectId wbsId) {
        if (wbsId != null && wbsHierarchyCache != null) {
            // A null WBS id or a missing cache is reported as not shared.
            return wbsHierarchyCache.isProjectMSPManaged(request, wbsId.toString());
        }
        return false;
    }
    
    public static boolean getWbsShareStatus(final PRequest req, final String objName, final ObjectId objId, final ObjectId wbsContextId) throws PhoenixException {
        return getOwningWbsShareStatus(req, objName, objId, wbsContextId).isRestricted();
    }
    
    public static AccessFlags getOwningWbsShareStatus(final PRequest request, final String objName, final ObjectId objId, ObjectId wbsContextId) throws PhoenixException {
        // Reference comparison against the sentinel id. Passing it skips every query and reports
        // no share level, no checkout and no summary-only flag.
        if (ObjectId.SECURITY_OVERRIDE_WBSCONTEXT_ID == wbsContextId) {
            return new AccessFlags(0, false, false);
        }
        boolean checkedOut = false;
        boolean summaryOnly = false;
        int accessLevel = 0;
        // Only these object types are resolved through their owning WBS. Any other name returns
        // access level 0 with both flags false and runs no query.
        if (objName.equals(ProjwbsDef.PROJWBS_BO_NAME) || objName.equals(ActivityDef.ACTIVITY_BO_NAME) || objName.equals(WbsNoteDef.WBSNOTE_BO_NAME) || objName.equals(ProjectProjectCodeDef.PROJECTPROJECTCODE_BO_NAME) || objName.equals(WbsStepDef.WBSSTEP_BO_NAME) || objName.equals(FundingSourceDef.FUNDINGSOURCE_BO_NAME) || objName.equals(WbsBudgetDef.WBSBUDGET_BO_NAME) || objName.equals(AssignmentDef.ASSIGNMENT_BO_NAME) || objName.equals(ActivityStepDef.ACTIVITYSTEP_BO_NAME) || objName.equals(ActivityNoteDef.ACTIVITYNOTE_BO_NAME) || objName.equals(ActivityCodeTypeDef.ACTIVITYCODETYPE_BO_NAME) || objName.equals(ActivityActivityCodeDef.ACTIVITYACTIVITYCODE_BO_NAME) || objName.equals(DependencyDef.DEPENDENCY_BO_NAME)) {
            if (objName.equals(ProjwbsDef.PROJWBS_BO_NAME)) {
                // A WBS is its own context, so its id replaces whatever context the caller passed.
                // For every other listed type the caller must supply the owning WBS id.
                wbsContextId = objId;
            }
            if (wbsContextId == null) {
                throw new PhoenixException("null wbsContextId passed to SecurityHelper.getOwningWbsShareStatus");
            }
            LDBEngine ldbEngine = null;
            try {
                ldbEngine = BOEngineFactory.createLDBEngine(PTransactionFactory.createPTransaction(request, false, false));
                ldbEngine.leaseConnection(true);
                final PrmRowSet set;
                // With no user session, or with the override session, every share on the project
                // counts. Otherwise the second query leaves out the caller's own session, so that
                // session does not count as a share against itself.
                if (request.getUSessionId() == null || ObjectId.USESSION_OVERRIDE_ID.equals(request.getUSessionId())) {
                    set = ldbEngine.executeSelect("select max(projshar.access_level) from projshar, project, projwbs where projshar.proj_id = project.proj_id and project.proj_id = projwbs.proj_id and projwbs.wbs_id  = ? ", 4, wbsContextId);
                }
                else {
                    // shares held by other sessions only
                    set = ldbEngine.executeSelect("select max(projshar.access_level) from projshar, project, projwbs where projshar.proj_id = project.proj_id and project.proj_id = projwbs.proj_id and projwbs.wbs_id  = ? and session_id <> ?", new PrmBindParam[] { new PrmBindParam(4, Integer.valueOf(wbsContextId.getPrimaryKeyValue())), new PrmBindParam(4, Integer.valueOf(request.getUSessionId().getPrimaryKeyValue())) });
                }
                // The highest share level over all rows is what goes into the flags. If no row
                // comes back, the level stays 0.
                if (set.next()) {
                    accessLevel = set.getInt(1);
                }
                final PrmRowSet flagRows = ldbEngine.executeSelect("select project.checkout_flag, project.sum_only_flag from project, projwbs where projwbs.proj_id = project.proj_id and projwbs.wbs_id = ?", 4, wbsContextId);
                flagRows.beforeFirst();
                // The loop stops at the first checked-out row. summaryOnly is then the value from
                // that same row, or from the last row read if none is checked out.
                while (flagRows.next() && !checkedOut) {
                    // Exact match on uppercase "Y" here. The per-project check below accepts "y"
                    // as well.
                    checkedOut = "Y".equals(flagRows.getString(1));
                    summaryOnly = "Y".equals(flagRows.getString(2));
                }
            }
            catch (Exception ex) {
                LogMgrRegistry.getLogger2(SecurityHelper2.class).error(ex.getMessage(), ex);
            }
            finally {
                try {
                    if (ldbEngine != null) {
                        ldbEngine.releaseConnection();
                    }
                }
                catch (PhoenixException ignored) {}
            }
        }
        return new AccessFlags(accessLevel, checkedOut, summaryOnly);
    }
    
    public static boolean isOwningWbsMspManagedLocked(final PRequest request, final String objName, final ObjectId objId, ObjectId wbsContextId) throws PhoenixException {
        if (ObjectId.SECURITY_OVERRIDE_WBSCONTEXT_ID == wbsContextId) {
            return false;
        }
        boolean wbsShared = false;
        // This list is shorter than the one in getOwningWbsShareStatus. Project codes, activity
        // code types and activity codes are not checked for MSP management.
        if (objName.equals(ProjwbsDef.PROJWBS_BO_NAME) || objName.equals(ActivityDef.ACTIVITY_BO_NAME) || objName.equals(WbsNoteDef.WBSNOTE_BO_NAME) || objName.equals(WbsStepDef.WBSSTEP_BO_NAME) || objName.equals(FundingSourceDef.FUNDINGSOURCE_BO_NAME) || objName.equals(WbsBudgetDef.WBSBUDGET_BO_NAME) || objName.equals(AssignmentDef.ASSIGNMENT_BO_NAME) || objName.equals(ActivityStepDef.ACTIVITYSTEP_BO_NAME) || objName.equals(ActivityNoteDef.ACTIVITYNOTE_BO_NAME) || objName.equals(DependencyDef.DEPENDENCY_BO_NAME)) {
            if (objName.equals(ProjwbsDef.PROJWBS_BO_NAME)) {
                wbsContextId = objId;
            }
            if (wbsContextId == null) {
                throw new PhoenixException("null wbsContextId passed to SecurityHelper.isOwningWbsMSPManagedLocked");
            }
            // The server-wide hierarchy cache is looked up by the request's database id. A null
            // request uses "0".
            wbsShared = isWbsShared(request, ServerWbsHierCache.getInstance(getDbId(request)), wbsContextId);
        }
        return wbsShared;
    }
    
    public static boolean isProjectLocked(final PRequest req, final String projId) {
        return isProjectLocked(req, projId, false);
    }
    
    public static boolean isProjectLocked(final PRequest req, final String projId, final boolean includeCurrentSession) {
        // The default threshold is EXCLUSIVE, and the caller's own session is excluded.
        return isProjectLocked(req, projId, includeCurrentSession, ProjectAccessLevel.EXCLUSIVE);
    }
    
    // Locked when a share reaches the given access level, or the project is checked out or summary-only.
    public static boolean isProjectLocked(final PRequest request, final String projId, final boolean includeCurrentSession, final ProjectAccessLevel projectAccessLevel) {
        LDBEngine ldbEngine = null;
        try {
            ldbEngine = BOEngineFactory.createLDBEngine(PTransactionFactory.createPTransaction(request, false, false));
            ldbEngine.leaseConnection(true);
            final PrmRowSet set;
            // includeCurrentSession, or having no session at all, counts shares from every
            // session, the caller's included.
            if (request.getUSessionId() == null || includeCurrentSession) {
                set = ldbEngine.executeSelect("select projshar.access_level from projshar where projshar.proj_id = ?", 4, Integer.valueOf(projId));
            }
            else {
                set = ldbEngine.executeSelect("select projshar.access_level from projshar where projshar.proj_id = ? and projshar.session_id != ?", new PrmBindParam[] { new PrmBindParam(4, Integer.valueOf(projId)), new PrmBindParam(4, Integer.valueOf(request.getUSessionId().getPrimaryKeyValue())) });
            }
            set.beforeFirst();
            while (set.next()) {
                // Levels are compared against the enum ordinal. Any share at or above the
                // requested level locks the project; for example, a share stored as 2 locks when
                // the threshold ordinal is 2 or less.
                if (set.getInt(1) >= projectAccessLevel.ordinal()) {
                    return true;
                }
            }
            // Even with no blocking share, a project flagged as checked out or summary-only counts
            // as locked. Either flag set to "Y" or "y" is enough.
            final PrmRowSet flagRows = ldbEngine.executeSelect("select project.checkout_flag, project.sum_only_flag from project where project.proj_id = ?", 4, Integer.valueOf(projId));
            flagRows.beforeFirst();
            while (flagRows.next()) {
                if ("Y".equalsIgnoreCase(flagRows.getString(1)) || "Y".equalsIgnoreCase(flagRows.getString(2))) {
                    return true;
                }
            }
            flagRows.close();
        }
        catch (Exception ex) {
            LogMgrRegistry.getLogger2(SecurityHelper2.class).error(ex.getMessage(), ex);
        }
        finally {
            try {
                if (ldbEngine != null) {
                    ldbEngine.releaseConnection();
                }
            }
            catch (Exception ignored) {}
        }
        return false;
    }
    
    /**
     * sqlPrefix must end just before an id list, for example "select x from t where t.id in". The
     * ids are appended in parentheses and the whole thing is wrapped in an EXISTS test.
     */
    private static boolean hasMatchingRows(final PRequest request, final String sqlPrefix, final Collection<?> ids) throws PhoenixException {
        LDBEngine ldbEngine = null;
        try {
            final String commaSeparatedString = SQLStatementUtil.getCommaSeparatedString(ids);
            // A null list string, which stands for no ids, returns false without opening a
            // connection.
            if (commaSeparatedString == null) {
                return false;
            }
            ldbEngine = BOEngineFactory.createLDBEngine(PTransactionFactory.createPTransaction(request, false, false));
            final StringBuilder sb = new StringBuilder();
            // The {ORA} and {SS} sections give the per-database form of a one-row select. With the
            // prefix P and ids 5 and 7, this builds "select 1 … where exists (P (5,7))".
            sb.append("select 1 {ORA}from dual{/ORA}{SS}{/SS} where exists").append(" (").append(sqlPrefix).append(" (").append(commaSeparatedString).append(")").append(")");
            final PrmRowSet rows = ldbEngine.executeSelect(sb.toString());
            rows.beforeFirst();
            if (rows.next()) {
                return true;
            }
            return false;
        }
        catch (Exception ex) {
            throw new PhoenixException(ex.getMessage(), ex);
        }
        finally {
            try {
                if (ldbEngine != null) {
                    ldbEngine.releaseConnection();
                }
            }
            catch (PhoenixException ignored) {}
        }
    }
    
    // True when a flagged row matches an id that has no entry in the map or is marked "E" there.
    private static boolean hasUnlockedMatch(final PRequest request, final String sqlPrefix, final Collection<ObjectId> ids, final Map<ObjectId, String> map) throws PhoenixException {
        LDBEngine ldbEngine = null;
        try {
            ldbEngine = BOEngineFactory.createLDBEngine(PTransactionFactory.createPTransaction(request, false, false));
            int count = 0;
            final Iterator<ObjectId> iterator = ids.iterator();
            final StringBuilder sb = new StringBuilder(sqlPrefix);
            sb.append(" (");
            while (iterator.hasNext()) {
                final ObjectId objectId = iterator.next();
                if (count++ > 0) {
                    sb.append(",");
                }
                // Ids go straight into the SQL text as their string form, not as bind parameters.
                sb.append(objectId.toString());
            }
            sb.append(")");
            final PrmRowSet rows = ldbEngine.executeSelect(sb.toString());
            rows.beforeFirst();
            while (rows.next()) {
                if ("Y".equalsIgnoreCase(rows.getString(1))) {
                    // The row id is rebuilt as an ObjectId so that it can be matched with equals()
                    // against the caller's ids.
                    final ObjectId rowId = new ObjectId(Long.valueOf(rows.getLong(2)));
                    for (final ObjectId candidateId : ids) {
                        if (candidateId.equals(rowId)) {
                            // A null map, or an id with no entry in it, counts as a match straight
                            // away. An id that has an entry matches only if that entry is "E".
                            if (map == null || !map.containsKey(candidateId)) {
                                return true;
                            }
                            if ("E".equalsIgnoreCase(map.get(candidateId))) {
                                return true;
                            }
                        }
                    }
                }
            }
            return false;
        }
        catch (Exception ex) {
            throw new PhoenixException(ex.getMessage(), ex);
        }
        finally {
            try {
                if (ldbEngine != null) {
                    ldbEngine.releaseConnection();
                }
            }
            catch (PhoenixException ignored) {}
        }
    }
    
    /**
     * Same EXISTS form as hasMatchingRows, but the prefix's query must include projshar. The
     * session filter added below refers to projshar.session_id.
     */
    private static boolean hasOtherSessionMatch(final PRequest request, final String sqlPrefix, final Collection<?> ids) throws PhoenixException {
        LDBEngine ldbEngine = null;
        try {
            final String commaSeparatedString = SQLStatementUtil.getCommaSeparatedString(ids);
            if (commaSeparatedString == null) {
                return false;
            }
            ldbEngine = BOEngineFactory.createLDBEngine(PTransactionFactory.createPTransaction(request, false, false));
            final StringBuilder sb = new StringBuilder();
            sb.append("select 1 {ORA}from dual{/ORA}{SS}{/SS} where exists").append(" (").append(sqlPrefix).append(" (").append(commaSeparatedString).append(")");
            // The override session sees shares from every session. Any other session, including a
            // null one, gets its own shares left out, with the session id appended as literal
            // text.
            if (!ObjectId.USESSION_OVERRIDE_ID.equals(request.getUSessionId())) {
                sb.append(" and projshar.session_id <> ").append(request.getUSessionId());
            }
            sb.append(")");
            final PrmRowSet rows = ldbEngine.executeSelect(sb.toString());
            rows.beforeFirst();
            if (rows.next()) {
                return true;
            }
            return false;
        }
        catch (Exception ex) {
            throw new PhoenixException(ex.getMessage(), ex);
        }
        finally {
            try {
                if (ldbEngine != null) {
                    ldbEngine.releaseConnection();
                }
            }
            catch (PhoenixException ignored) {}
        }
    }
    
    static {
        // Flag 2 is Pattern.CASE_INSENSITIVE. The pattern matches an ORDER BY clause only when it
        // runs to the end of the statement and every quote in its tail is paired. For example,
        // "... order by name" matches, but a quote left open after "order by" does not.
        orderByPattern = Pattern.compile("order\\s*by\\s[^']*('[^']*'[^']*)*$", 2);
        groupByPattern = Pattern.compile("group\\s+by\\s[^']*('[^']*'[^']*)*$", 2);
        connectByPattern = Pattern.compile("connect\\s+by\\s[^']*('[^']*'[^']*)*$", 2);
        (keyColumns = new HashSet<String>()).add(ProjwbsDef.FLD_WbsId);
        SecurityHelper2.keyColumns.add(ProjwbsDef.FLD_ProjectId);
        // Each of these sets is taken from FinancialColumns at class load and kept for the life of
        // the class. Only cachedBoNames is non-final.
        SecurityHelper2.cachedBoNames = FinancialColumns.getProjwbsFinancialCols();
        projectScopedObjectNames = FinancialColumns.getActivityFinancialCols();
        activityObjectNames = FinancialColumns.getProjectFundingFinancialCols();
        wbsScopedObjectNames = FinancialColumns.getAssignmentFinancialCols();
        activityExpenseFinancialCols = FinancialColumns.getActivityExpenseFinancialCols();
        resourceObjectNames = FinancialColumns.getResourceFinancialCols();
        hierarchyObjectNames = FinancialColumns.getResourceRoleRateFinancialCols();
        activityColumns = FinancialColumns.getAssignmentSummaryFinancialCols();
        assignmentProficiencyCols = FinancialColumns.getAssignmentProficiencyCols();
        wbsResourceObjectNames = FinancialColumns.getResourceRoleProficiencyCols();
        (assignmentObjectNames = new HashSet<String>()).add(ActivityPeriodActualDef.FLD_ActualWorkCost);
        SecurityHelper2.assignmentObjectNames.add(ActivityPeriodActualDef.FLD_ActualNonLaborCost);
        SecurityHelper2.assignmentObjectNames.add(ActivityPeriodActualDef.FLD_ActualMaterialCost);
        SecurityHelper2.assignmentObjectNames.add(ActivityPeriodActualDef.FLD_EarnedValueCostBCWP);
        SecurityHelper2.assignmentObjectNames.add(ActivityPeriodActualDef.FLD_PlannedValueCost);
        SecurityHelper2.assignmentObjectNames.add(ActivityPeriodActualDef.FLD_ActualExpenseCost);
        (actualCostName = new HashSet<String>()).add("ActualCost");
        (noCheckObjectNames = new HashSet<String>()).add(ProjectProjectCodeDef.PROJECTPROJECTCODE_BO_NAME);
        SecurityHelper2.noCheckObjectNames.add(ActivityActivityCodeDef.ACTIVITYACTIVITYCODE_BO_NAME);
        SecurityHelper2.noCheckObjectNames.add(IssueHistoryDef.ISSUEHISTORY_BO_NAME);
        SecurityHelper2.noCheckObjectNames.add(ProjectFundingDef.PROJECTFUNDING_BO_NAME);
        SecurityHelper2.noCheckObjectNames.add(ProjPropDef.PROJPROP_BO_NAME);
        (codeAndDocumentBoNames = new HashSet<String>()).add(ActivityCodeTypeDef.ACTIVITYCODETYPE_BO_NAME);
        SecurityHelper2.codeAndDocumentBoNames.add(WPDocumentDef.WPDOCUMENT_BO_NAME);
        SecurityHelper2.codeAndDocumentBoNames.add(BOCalendarDef.BOCALENDAR_BO_NAME);
        (activityCodeObjectNames = new HashSet<String>()).add(BudgetChangeLogDef.BUDGETCHANGELOG_BO_NAME);
        SecurityHelper2.activityCodeObjectNames.add(EstimateHistoryDef.ESTIMATEHISTORY_BO_NAME);
        SecurityHelper2.activityCodeObjectNames.add(WbsBudgetDef.WBSBUDGET_BO_NAME);
        SecurityHelper2.activityCodeObjectNames.add(WbsNoteDef.WBSNOTE_BO_NAME);
        SecurityHelper2.activityCodeObjectNames.add(ProjectRiskDef.PROJECTRISK_BO_NAME);
        SecurityHelper2.activityCodeObjectNames.add(ProjectThresholdDef.PROJECTTHRESHOLD_BO_NAME);
        SecurityHelper2.activityCodeObjectNames.add(WbsStepDef.WBSSTEP_BO_NAME);
        SecurityHelper2.activityCodeObjectNames.add(WbsResourceDef.WBSRESOURCE_BO_NAME);
        SecurityHelper2.activityCodeObjectNames.add(WbsResourceQtyDef.WBSRESOURCEQTY_BO_NAME);
        (activityDocBoNames = new HashSet<String>()).add(ActivityExpenseDef.ACTIVITYEXPENSE_BO_NAME);
        SecurityHelper2.activityDocBoNames.add(ActivityNoteDef.ACTIVITYNOTE_BO_NAME);
        SecurityHelper2.activityDocBoNames.add(ActivityStepDef.ACTIVITYSTEP_BO_NAME);
        SecurityHelper2.activityDocBoNames.add(AssignmentDef.ASSIGNMENT_BO_NAME);
        SecurityHelper2.activityDocBoNames.add(ActivityActivityCodeDef.ACTIVITYACTIVITYCODE_BO_NAME);
        SecurityHelper2.activityDocBoNames.add(ActivityPeriodActualDef.ACTIVITYPERIODACTUAL_BO_NAME);
        SecurityHelper2.activityDocBoNames.add(ActivityOwnerDef.ACTIVITYOWNER_BO_NAME);
        (baselineObjectNames = new HashSet<String>()).addAll(SecurityHelper2.activityDocBoNames);
        SecurityHelper2.baselineObjectNames.addAll(SecurityHelper2.activityCodeObjectNames);
        SecurityHelper2.baselineObjectNames.addAll(SecurityHelper2.noCheckObjectNames);
        SecurityHelper2.baselineObjectNames.addAll(SecurityHelper2.codeAndDocumentBoNames);
        SecurityHelper2.baselineObjectNames.add(ProjectIssueDef.PROJECTISSUE_BO_NAME);
        SecurityHelper2.baselineObjectNames.add(SpwDef.SPW_BO_NAME);
        SecurityHelper2.baselineObjectNames.add(ActivityDocumentDef.ACTIVITYDOCUMENT_BO_NAME);
        SecurityHelper2.baselineObjectNames.add(DependencyDef.DEPENDENCY_BO_NAME);
        SecurityHelper2.baselineObjectNames.add(ActivityCodeDef.ACTIVITYCODE_BO_NAME);
        SecurityHelper2.baselineObjectNames.add(ResourceHourDef.RESOURCEHOUR_BO_NAME);
        SecurityHelper2.baselineObjectNames.add(AssignmentPeriodActualDef.ASSIGNMENTPERIODACTUAL_BO_NAME);
        // Activity and WBS are added directly, on top of the copied sets.
        SecurityHelper2.baselineObjectNames.add(ActivityDef.ACTIVITY_BO_NAME);
        SecurityHelper2.baselineObjectNames.add(ProjwbsDef.PROJWBS_BO_NAME);
        // Reset to zero when the class loads.
        SecurityHelper2.initCounter = 0;
    }
}
