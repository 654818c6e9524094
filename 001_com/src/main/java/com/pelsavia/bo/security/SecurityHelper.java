package com.pelsavia.bo.security;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.BOEngineFactory;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.base.PTransactionFactory;
import com.pelsavia.bo.base.SQLStatementUtil;
import com.pelsavia.bo.common.PRequest;
import com.pelsavia.bo.datacaches.AbstractUserPrivsCache;
import com.pelsavia.bo.datacaches.AbstractWbsHierCache;
import com.pelsavia.bo.datacaches.ServerWbsHierCache;
import com.pelsavia.bo.defs.BODefFactory;
import com.pelsavia.bo.defs.BusinessObjectDef;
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
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.WbsShareStatus;
import com.pelsavia.enm.ProjectAccessLevel;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;
import com.pelsavia.infr.log.LogFactory;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

public class SecurityHelper {

    /**
     * Matches an ORDER BY clause running to the end of the SQL text. The tail may hold only whole
     * quoted literals, so text after it must have an even number of single quotes. An "order by"
     * inside an unclosed literal does not match.
     */
    private static final Pattern orderByPattern = Pattern.compile("order\\s*by\\s[^']*('[^']*'[^']*)*$", Pattern.CASE_INSENSITIVE);

    /**
     * Same shape as the ORDER BY pattern, but for a trailing GROUP BY clause. Unlike ORDER BY, at
     * least one whitespace character is required between the two words.
     */
    private static final Pattern groupByPattern = Pattern.compile("group\\s+by\\s[^']*('[^']*'[^']*)*$", Pattern.CASE_INSENSITIVE);

    /**
     * Same shape again, for a trailing CONNECT BY clause.
     */
    private static final Pattern connectByPattern = Pattern.compile("connect\\s+by\\s[^']*('[^']*'[^']*)*$", Pattern.CASE_INSENSITIVE);

    public static final Set<String> projwbsKeyCols = new HashSet<String>();

    static {
        projwbsKeyCols.add(ProjwbsDef.FLD_WbsId);
        projwbsKeyCols.add(ProjwbsDef.FLD_ProjectId);
    }

    static Set<String> projwbsFinancialCols = FinancialColumns.getProjwbsFinancialCols();

    static final Set<String> activityFinancialCols = FinancialColumns.getActivityFinancialCols();

    static final Set<String> projectFundingFinancialCols = FinancialColumns.getProjectFundingFinancialCols();

    static final Set<String> assignmentFinancialCols = FinancialColumns.getAssignmentFinancialCols();

    static final Set<String> activityExpenseFinancialCols = FinancialColumns.getActivityExpenseFinancialCols();

    static final Set<String> resourceFinancialCols = FinancialColumns.getResourceFinancialCols();

    static final Set<String> resourceRoleRateFinancialCols = FinancialColumns.getResourceRoleRateFinancialCols();

    static final Set<String> assignmentSummaryFinancialCols = FinancialColumns.getAssignmentSummaryFinancialCols();

    static final Set<String> assignmentProficiencyCols = FinancialColumns.getAssignmentProficiencyCols();

    static final Set<String> resourceRoleProficiencyCols = FinancialColumns.getResourceRoleProficiencyCols();

    static final Set<String> activityPeriodActualCols = new HashSet<String>();

    static final Set<String> actualCostNames = new HashSet<String>();

    static final Set<String> lockableObjNames = new HashSet<String>();

    static final Set<String> projectLevelBoNames = new HashSet<String>();

    static final Set<String> wbsChildBoNames = new HashSet<String>();

    static final Set<String> activityChildBoNames = new HashSet<String>();

    static final Set<String> projectRelatedObjNames = new HashSet<String>();

    static {
        activityPeriodActualCols.add(ActivityPeriodActualDef.FLD_ActualWorkCost);
        activityPeriodActualCols.add(ActivityPeriodActualDef.FLD_ActualNonLaborCost);
        activityPeriodActualCols.add(ActivityPeriodActualDef.FLD_ActualMaterialCost);
        activityPeriodActualCols.add(ActivityPeriodActualDef.FLD_EarnedValueCostBCWP);
        activityPeriodActualCols.add(ActivityPeriodActualDef.FLD_PlannedValueCost);
        activityPeriodActualCols.add(ActivityPeriodActualDef.FLD_ActualExpenseCost);

        actualCostNames.add("ActualCost");

        lockableObjNames.add(ProjectProjectCodeDef.PROJECTPROJECTCODE_BO_NAME);
        lockableObjNames.add(ActivityActivityCodeDef.ACTIVITYACTIVITYCODE_BO_NAME);
        lockableObjNames.add(IssueHistoryDef.ISSUEHISTORY_BO_NAME);
        lockableObjNames.add(ProjectFundingDef.PROJECTFUNDING_BO_NAME);
        lockableObjNames.add(ProjPropDef.PROJPROP_BO_NAME);

        projectLevelBoNames.add(ActivityCodeTypeDef.ACTIVITYCODETYPE_BO_NAME);
        projectLevelBoNames.add(WPDocumentDef.WPDOCUMENT_BO_NAME);
        projectLevelBoNames.add(BOCalendarDef.BOCALENDAR_BO_NAME);

        wbsChildBoNames.add(BudgetChangeLogDef.BUDGETCHANGELOG_BO_NAME);
        wbsChildBoNames.add(EstimateHistoryDef.ESTIMATEHISTORY_BO_NAME);
        wbsChildBoNames.add(WbsBudgetDef.WBSBUDGET_BO_NAME);
        wbsChildBoNames.add(WbsNoteDef.WBSNOTE_BO_NAME);
        wbsChildBoNames.add(ProjectRiskDef.PROJECTRISK_BO_NAME);
        wbsChildBoNames.add(ProjectThresholdDef.PROJECTTHRESHOLD_BO_NAME);
        wbsChildBoNames.add(WbsStepDef.WBSSTEP_BO_NAME);
        wbsChildBoNames.add(WbsResourceDef.WBSRESOURCE_BO_NAME);
        wbsChildBoNames.add(WbsResourceQtyDef.WBSRESOURCEQTY_BO_NAME);

        activityChildBoNames.add(ActivityExpenseDef.ACTIVITYEXPENSE_BO_NAME);
        activityChildBoNames.add(ActivityNoteDef.ACTIVITYNOTE_BO_NAME);
        activityChildBoNames.add(ActivityStepDef.ACTIVITYSTEP_BO_NAME);
        activityChildBoNames.add(AssignmentDef.ASSIGNMENT_BO_NAME);
        activityChildBoNames.add(ActivityActivityCodeDef.ACTIVITYACTIVITYCODE_BO_NAME);
        activityChildBoNames.add(ActivityPeriodActualDef.ACTIVITYPERIODACTUAL_BO_NAME);
        activityChildBoNames.add(ActivityOwnerDef.ACTIVITYOWNER_BO_NAME);

        // The union has to be built after the sets above are filled. The static blocks run top to
        // bottom, so moving these lines earlier would leave entries out.
        projectRelatedObjNames.addAll(activityChildBoNames);
        projectRelatedObjNames.addAll(wbsChildBoNames);
        projectRelatedObjNames.addAll(lockableObjNames);
        projectRelatedObjNames.addAll(projectLevelBoNames);

        projectRelatedObjNames.add(ProjectIssueDef.PROJECTISSUE_BO_NAME);
        projectRelatedObjNames.add(SpwDef.SPW_BO_NAME);
        projectRelatedObjNames.add(ActivityDocumentDef.ACTIVITYDOCUMENT_BO_NAME);
        projectRelatedObjNames.add(DependencyDef.DEPENDENCY_BO_NAME);
        projectRelatedObjNames.add(ActivityCodeDef.ACTIVITYCODE_BO_NAME);
        projectRelatedObjNames.add(ResourceHourDef.RESOURCEHOUR_BO_NAME);
        projectRelatedObjNames.add(AssignmentPeriodActualDef.ASSIGNMENTPERIODACTUAL_BO_NAME);
        projectRelatedObjNames.add(ActivityDef.ACTIVITY_BO_NAME);
        projectRelatedObjNames.add(ProjwbsDef.PROJWBS_BO_NAME);
    }

    private final PRequest request;

    private final AbstractUserPrivsCache userPrivsCache;

    private final AbstractWbsHierCache wbsHierCache;

    private PrmRowSet rowSet;

    private String cachedDbId = null;

    private static int pendingCount = 0;

    public SecurityHelper(PRequest req, AbstractUserPrivsCache userPrivsCache, AbstractWbsHierCache wbsHierCache) {
        this.request = req;
        this.userPrivsCache = userPrivsCache;
        this.wbsHierCache = wbsHierCache;
    }

    private static String getRequestDbId(PRequest req) {
        if (req == null) {
            // "0" is the database id used when there is no request.
            return "0";
        }
        else {
            return req.getDBID();
        }
    }

    private static boolean isYesValue(String value) {
        // Any value starting with "Y" in either case counts as yes, so "Yes", "y" and "YES" are
        // true, and so is "true" in any case. Null and "N" are false.
        if (value != null && (value.toUpperCase().startsWith("Y") || value.equalsIgnoreCase("true"))) {
            return true;
        }
        return false;
    }

    /**
     * A null id or a null cache gives false without a lookup.
     */
    private static boolean isWbsMspManaged(PRequest req, AbstractWbsHierCache wbsHierCache, ObjectId wbsId) {
        if (wbsId != null && wbsHierCache != null) {
            return wbsHierCache.isProjectMSPManaged(req, wbsId.toString());
        }
        return false;
    }

    public static boolean isOwningWbsLocked(PRequest req, String objName, ObjectId objId, ObjectId wbsContextId) throws PhoenixException {
        WbsShareStatus status = getOwningWbsShareStatus(req, objName, objId, wbsContextId);
        return status.isLocked();
    }

    public static WbsShareStatus getOwningWbsShareStatus(PRequest request, String objName, ObjectId objId, ObjectId wbsContextId)
        throws PhoenixException {
        // This is an identity comparison. Only the shared override instance skips the lookup and
        // reports level 0, not checked out, not summary-only. An equal but distinct ObjectId goes
        // through the normal checks.
        if (ObjectId.SECURITY_OVERRIDE_WBSCONTEXT_ID == wbsContextId) {
            return new WbsShareStatus(0, false, false);
        }

        boolean checkedOut = false;
        boolean sumOnly = false;
        int accessLevel = 0;
        // Only these object types are looked up. Every other type reports access level 0, not
        // checked out, not summary-only, and needs no context id.
        if (objName.equals(ProjwbsDef.PROJWBS_BO_NAME) || objName.equals(ActivityDef.ACTIVITY_BO_NAME)
            || objName.equals(WbsNoteDef.WBSNOTE_BO_NAME) || objName.equals(ProjectProjectCodeDef.PROJECTPROJECTCODE_BO_NAME)
            || objName.equals(WbsStepDef.WBSSTEP_BO_NAME) || objName.equals(FundingSourceDef.FUNDINGSOURCE_BO_NAME)
            || objName.equals(WbsBudgetDef.WBSBUDGET_BO_NAME) || objName.equals(AssignmentDef.ASSIGNMENT_BO_NAME)
            || objName.equals(ActivityStepDef.ACTIVITYSTEP_BO_NAME) || objName.equals(ActivityNoteDef.ACTIVITYNOTE_BO_NAME)
            || objName.equals(ActivityCodeTypeDef.ACTIVITYCODETYPE_BO_NAME)
            || objName.equals(ActivityActivityCodeDef.ACTIVITYACTIVITYCODE_BO_NAME) || objName.equals(DependencyDef.DEPENDENCY_BO_NAME)) {

            // A WBS row is its own context, so any passed wbsContextId is replaced by objId.
            if (objName.equals(ProjwbsDef.PROJWBS_BO_NAME)) {
                wbsContextId = objId;
            }

            if (wbsContextId == null) {
                throw new PhoenixException("null wbsContextId passed to SecurityHelper.getOwningWbsShareStatus");
            }

            LDBEngine le = null;
            try {
                le = BOEngineFactory.createLDBEngine(PTransactionFactory.createPTransaction(request, false, false));
                le.leaseConnection(true);

                // highest access level held on the owning project via projshar
                PrmRowSet rs = null;
                // With no user session, or the override session, rows from every session count.
                // Otherwise rows held by the caller's own session are left out of the maximum.
                if (request.getUSessionId() == null || ObjectId.USESSION_OVERRIDE_ID.equals(request.getUSessionId())) {
                    rs = le.executeSelect("select max(projshar.access_level) from projshar, project, projwbs where "
                        + "projshar.proj_id = project.proj_id and " + "project.proj_id = projwbs.proj_id and "
                        + "projwbs.wbs_id  = ? ", java.sql.Types.INTEGER, wbsContextId);
                }
                else {
                    rs = le.executeSelect(
                        "select max(projshar.access_level) from projshar, project, projwbs where "
                            + "projshar.proj_id = project.proj_id and " + "project.proj_id = projwbs.proj_id and "
                            + "projwbs.wbs_id  = ? and session_id <> ?", new PrmBindParam[] {
                            new PrmBindParam(java.sql.Types.INTEGER, Integer.valueOf(wbsContextId.getPrimaryKeyValue())),
                            new PrmBindParam(java.sql.Types.INTEGER, Integer.valueOf(request.getUSessionId().getPrimaryKeyValue())) });

                }

                // max() always returns one row. When no share rows match, its value is SQL NULL.
                if (rs.next()) {
                    accessLevel = rs.getInt(1);
                }

                rs = le.executeSelect(
                    "select project.checkout_flag, project.sum_only_flag from project, projwbs where "
                        + "projwbs.proj_id = project.proj_id and " + "projwbs.wbs_id = ?", java.sql.Types.INTEGER, wbsContextId);

                rs.beforeFirst();
                // The loop stops at the first checked-out row. sumOnly keeps the value from the
                // last row read.
                while (rs.next() && !checkedOut) {
                    // check for project lock via CHECKOUT_FLAG or SUM_ONLY_FLAG
                    checkedOut = "Y".equals(rs.getString(1));
                    sumOnly = "Y".equals(rs.getString(2));
                }

            }
            catch (Exception e) {
                LogFactory.getLogger(SecurityHelper.class).error(e.getMessage(), e);
            }
            finally {
                // A failure to release the connection is swallowed so it cannot replace the result
                // or an earlier exception.
                try {
                    if (le != null) {
                        le.releaseConnection();
                    }
                }
                catch (PhoenixException e) {
                    // ignore it;
                }
            }

        }

        return new WbsShareStatus(accessLevel, checkedOut, sumOnly);
    }

    public static boolean isOwningWbsMSPManagedLocked(PRequest req, String objName, ObjectId objId, ObjectId wbsContextId)
        throws PhoenixException {

        // Identity comparison with the override instance, as in getOwningWbsShareStatus. A match
        // means "not locked" without any lookup.
        if (ObjectId.SECURITY_OVERRIDE_WBSCONTEXT_ID == wbsContextId) {
            return false;
        }

        boolean locked = false;

        // This list is narrower than the one in getOwningWbsShareStatus. Project codes, activity
        // code types and activity code assignments never count as locked by project management
        // here.
        if (objName.equals(ProjwbsDef.PROJWBS_BO_NAME) || objName.equals(ActivityDef.ACTIVITY_BO_NAME)
            || objName.equals(WbsNoteDef.WBSNOTE_BO_NAME) || objName.equals(WbsStepDef.WBSSTEP_BO_NAME)
            || objName.equals(FundingSourceDef.FUNDINGSOURCE_BO_NAME) || objName.equals(WbsBudgetDef.WBSBUDGET_BO_NAME)
            || objName.equals(AssignmentDef.ASSIGNMENT_BO_NAME) || objName.equals(ActivityStepDef.ACTIVITYSTEP_BO_NAME)
            || objName.equals(ActivityNoteDef.ACTIVITYNOTE_BO_NAME) || objName.equals(DependencyDef.DEPENDENCY_BO_NAME)) {

            if (objName.equals(ProjwbsDef.PROJWBS_BO_NAME)) {
                wbsContextId = objId;
            }

            if (wbsContextId == null) {
                throw new PhoenixException("null wbsContextId passed to SecurityHelper.isOwningWbsMSPManagedLocked");
            }

            // The server cache is chosen by the request's database id. A null request uses id "0".
            locked = isWbsMspManaged(req, ServerWbsHierCache.getServerWbsHierCache(getRequestDbId(req)), wbsContextId);
        }

        return locked;
    }

    public static boolean isProjectLocked(PRequest req, String projObjId) {
        // By default the caller's own session is ignored and exclusive access is the threshold.
        return isProjectLocked(req, projObjId, false);
    }

    public static boolean isProjectLocked(PRequest req, String projObjId, boolean includeCurrentSession) {
        return isProjectLocked(req, projObjId, includeCurrentSession, ProjectAccessLevel.EXCLUSIVE);
    }

    /**
     * A share row locks the project when its access_level is at least the ordinal of accessLevel.
     * Reordering ProjectAccessLevel constants changes which rows count. The checkout and
     * summary-only flags lock regardless of accessLevel.
     */
    public static boolean isProjectLocked(PRequest req, String projObjId, boolean includeCurrentSession, ProjectAccessLevel accessLevel) {
        boolean locked = false;
        LDBEngine le = null;
        try {
            le = BOEngineFactory.createLDBEngine(PTransactionFactory.createPTransaction(req, false, false));
            le.leaseConnection(true);

            PrmRowSet rs = null;
            // check for access by other session via projshar
            if (req.getUSessionId() != null && !includeCurrentSession) {
                rs = le.executeSelect("select projshar.access_level from projshar where projshar.proj_id = ? and projshar.session_id != ?", new PrmBindParam[] {
                    new PrmBindParam(java.sql.Types.INTEGER, Integer.valueOf(projObjId)),
                    new PrmBindParam(java.sql.Types.INTEGER, Integer.valueOf(req.getUSessionId().getPrimaryKeyValue())) });
            }
            else {
                rs = le.executeSelect("select projshar.access_level from projshar where projshar.proj_id = ?", java.sql.Types.INTEGER,
                    Integer.valueOf(projObjId));
            }

            rs.beforeFirst();
            while (rs.next()) {
                int rowAccessLevel = rs.getInt(1);
                if (rowAccessLevel >= accessLevel.ordinal()) {
                    locked = true;
                    return locked;
                }
            }

            // check for project lock via CHECKOUT_FLAG or SUM_ONLY_FLAG
            rs = le.executeSelect("select project.checkout_flag, project.sum_only_flag from project where project.proj_id = ?",
                java.sql.Types.INTEGER, Integer.valueOf(projObjId));
            rs.beforeFirst();
            while (rs.next()) {
                // Either flag set to "Y", in any case, locks the project.
                if ("Y".equalsIgnoreCase(rs.getString(1)) || "Y".equalsIgnoreCase(rs.getString(2))) {
                    locked = true;
                    return locked;
                }
            }
            rs.close();
            rs = null;
        }
        catch (Exception e) {
            LogFactory.getLogger(SecurityHelper.class).error(e.getMessage(), e);
        }
        finally {
            try {
                if (le != null) {
                    le.releaseConnection();
                    le = null;
                }
            }
            catch (Exception e1) {
                // ignore
            }
        }
        return locked;
    }

    /**
     * queryPrefix must end just before an IN list. The ids are appended in parentheses and the
     * whole thing is wrapped in EXISTS. A null id string returns false without opening a
     * connection. Errors surface as PhoenixException.
     */
    private static boolean hasRowsInList(PRequest req, String queryPrefix, Collection<?> c) throws PhoenixException {

        String idsIn = null;

        LDBEngine le = null;
        try {
            idsIn = SQLStatementUtil.getCommaSeparatedString(c);

            if (idsIn != null) {
                le = BOEngineFactory.createLDBEngine(PTransactionFactory.createPTransaction(req, false, false));

                StringBuilder buf = new StringBuilder();
                // The {ORA} section supplies the FROM DUAL clause Oracle needs for a select with
                // no table. The {SS} section adds nothing.
                buf.append("select 1 {ORA}from dual{/ORA}{SS}{/SS} where exists").append(" (").append(queryPrefix);

                buf.append(" (").append(idsIn).append(")");
                // The first parenthesis closes the IN list, and this one closes EXISTS.
                buf.append(")");

                PrmRowSet rs = le.executeSelect(buf.toString());

                rs.beforeFirst();
                if (rs.next()) {
                    return true;
                }
            }
            else {
                return false;
            }
        }
        catch (Exception e) {
            throw new PhoenixException(e.getMessage(), e);
        }
        finally {
            if (le != null) {
                try {
                    le.releaseConnection();
                }
                catch (PhoenixException ignore) {
                }
            }
        }

        return false;
    }

    /**
     * The query must return a Y/N flag in column 1 and a session object id in column 2. A row
     * counts only when its flag is "Y" and its session id is one of ids. If the map is null or has
     * no entry for that id, the row means exclusive access. Otherwise the mapped type must be "E".
     */
    private static boolean hasExclusiveAccessForIds(PRequest req, String queryPrefix, Collection<ObjectId> ids,
        Map<ObjectId, String> typeBySessionObjectIdMap) throws PhoenixException {
        LDBEngine le = null;
        try {
            le = BOEngineFactory.createLDBEngine(PTransactionFactory.createPTransaction(req, false, false));
            Iterator<ObjectId> iter = ids.iterator();
            StringBuilder buf = new StringBuilder(queryPrefix);
            int i = 0;
            buf.append(" (");
            while (iter.hasNext()) {
                ObjectId id = iter.next();
                // A comma goes before every id but the first. Ids 5 and 9 give queryPrefix + "
                // (5,9)".
                if (i++ > 0) {
                    buf.append(",");
                }
                buf.append(id.toString());
            }
            buf.append(")");

            PrmRowSet rs = le.executeSelect(buf.toString());
            rs.beforeFirst();
            while (rs.next()) {
                if ("Y".equalsIgnoreCase(rs.getString(1))) {
                    // Column 2 is read as a long and wrapped in an ObjectId, so it can be compared
                    // with the ids passed in.
                    ObjectId sessionObjectId = new ObjectId(Long.valueOf(rs.getLong(2)));

                    Iterator<ObjectId> it = ids.iterator();
                    while (it.hasNext()) {
                        ObjectId objId = it.next();
                        if (objId.equals(sessionObjectId)) {
                            // without a map entry for the id exclusive access is assumed
                            if (typeBySessionObjectIdMap == null || !typeBySessionObjectIdMap.containsKey(objId)) {
                                return true;
                            }

                            // otherwise only exclusive ("E") access counts
                            if ("E".equalsIgnoreCase(typeBySessionObjectIdMap.get(objId))) {
                                return true;
                            }
                        }
                    }
                }
            }
        }
        catch (Exception e) {
            throw new PhoenixException(e.getMessage(), e);
        }
        finally {
            if (le != null) {
                try {
                    le.releaseConnection();
                }
                catch (PhoenixException ignore) {
                }
            }
        }

        return false;
    }

    /**
     * queryPrefix must refer to projshar by that name, because the session filter is appended as
     * projshar.session_id. The filter sits inside EXISTS, after the IN list.
     */
    private static boolean hasOtherSessionRowsInList(PRequest request, String queryPrefix, Collection<?> c) throws PhoenixException {
        LDBEngine le = null;
        try {
            String idsIn = SQLStatementUtil.getCommaSeparatedString(c);

            if (idsIn != null) {
                le = BOEngineFactory.createLDBEngine(PTransactionFactory.createPTransaction(request, false, false));

                StringBuilder buf = new StringBuilder();
                buf.append("select 1 {ORA}from dual{/ORA}{SS}{/SS} where exists").append(" (").append(queryPrefix).append(" (").append(idsIn)
                    .append(")");

                // The override session sees rows from all sessions. Any other session has its own
                // share rows excluded.
                if (!ObjectId.USESSION_OVERRIDE_ID.equals(request.getUSessionId())) {
                    buf.append(" and projshar.session_id <> ").append(request.getUSessionId());
                }
                // Closes the EXISTS subquery opened above.
                buf.append(")");

                PrmRowSet rs = le.executeSelect(buf.toString());

                rs.beforeFirst();
                if (rs.next()) {
                    return true;
                }
            }
            else {
                return false;
            }
        }
        catch (Exception e) {
            throw new PhoenixException(e.getMessage(), e);
        }
        finally {
            if (le != null) {
                try {
                    le.releaseConnection();
                }
                catch (PhoenixException ignore) {
                }
            }
        }

        return false;
    }

    /**
     * Returns null, not an empty array, for a null or empty row set. Each ObjectId is built from
     * the business object's key fields in their declared order, so a composite key gives a
     * multi-part id. On return the cursor is past the last row.
     */
    public static ObjectId[] extractKeys(String busObjName, PrmRowSet rs) throws PhoenixException {
        try {
            if (rs == null || rs.size() == 0) {
                return null;
            }
            ObjectId[] oids = new ObjectId[rs.size()];
            BusinessObjectDef boDef = BODefFactory.getBODef(busObjName);
            String[] asKeys = boDef.getKeyFieldNames();
            int[] aiIdCols = new int[asKeys.length];

            for (int i = 0; i < aiIdCols.length; i++) {
                aiIdCols[i] = rs.findColumn(asKeys[i]);
            }

            Object[] aIds = new Object[asKeys.length];

            rs.beforeFirst();

            while (rs.next()) {

                for (int i = 0; i < aiIdCols.length; i++) {
                    aIds[i] = rs.getObject(aiIdCols[i]);
                }

                // Row numbers start at 1, so row n fills slot n-1 and the array matches row-set
                // order.
                oids[rs.getRow() - 1] = new ObjectId(aIds);
            }
            return oids;
        }
        catch (PrmRowSetException e) {
            throw new PhoenixException(e.getMessage(), e);
        }
    }

    public static boolean isProjectRelated(String objName) {
        return projectRelatedObjNames.contains(objName);
    }

    private static boolean isActivityChildBo(String boName) {
        return activityChildBoNames.contains(boName);
    }

    private static boolean isWbsChildBo(String boName) {
        return wbsChildBoNames.contains(boName);
    }
}
