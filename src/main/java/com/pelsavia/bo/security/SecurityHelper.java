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
import com.pelsavia.common.bo.FieldType;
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
import com.pelsavia.bo.schema.def.NotificationDef;
import com.pelsavia.bo.schema.def.UserDefinedFieldValueDef;
import com.pelsavia.common.value.PrmNull;
import java.text.MessageFormat;
import java.util.List;
import com.pelsavia.bo.datacaches.ServerUserPrivsCache;
import com.pelsavia.common.i18n.StringLocalizerFactory;
import com.pelsavia.enm.ProjwbsType;
import java.util.Arrays;
import java.util.HashMap;
import com.pelsavia.common.i18n.StringLocalizer;
import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Locale;
import com.pelsavia.bo.base.BusinessRuleException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.base.BONotFoundException;
import com.pelsavia.bo.base.server.ServerDAOFactory;
import com.pelsavia.bo.schema.def.ActivityViewDef;
import com.pelsavia.bo.schema.def.InitiationDef;
import com.pelsavia.bo.schema.def.ProjectSetDataDef;
import com.pelsavia.bo.schema.def.ProjectSetDef;
import com.pelsavia.bo.schema.server.ActivityView;
import com.pelsavia.bo.schema.server.BOCalendar;
import com.pelsavia.bo.schema.server.Dependency;
import com.pelsavia.bo.schema.server.Initiation;
import com.pelsavia.bo.schema.server.ProjectIssue;
import com.pelsavia.bo.schema.server.ProjectSet;
import com.pelsavia.bo.schema.server.Projwbs;
import com.pelsavia.bo.schema.server.UserDefinedFieldType;
import com.pelsavia.bo.schema.server.UserDefinedFieldValue;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.common.ProjwbsFieldType;
import com.pelsavia.bo.schema.def.PortfolioViewPrefDef;
import com.pelsavia.bo.schema.def.ScenarioNoteDef;
import com.pelsavia.bo.schema.def.StaffingAnalysisViewPrefDef;
import com.pelsavia.bo.schema.server.ActivityCode;
import com.pelsavia.bo.schema.server.ActivityCodeType;
import com.pelsavia.bo.schema.server.FinancialPeriod;
import com.pelsavia.enm.ActivityCodeTypeScope;
import java.sql.ResultSetMetaData;
import java.util.TreeSet;
import com.pelsavia.bo.schema.def.AccountDef;
import com.pelsavia.bo.schema.def.DictionaryViewDef;
import com.pelsavia.bo.schema.def.FinancialPeriodDef;
import com.pelsavia.bo.schema.def.MSPTemplateDef;
import com.pelsavia.bo.schema.def.ProjectPortfolioDef;
import com.pelsavia.bo.schema.def.ProjectProjectPortfolioDef;
import com.pelsavia.bo.schema.def.ScenarioDef;
import com.pelsavia.bo.schema.def.TemplateCategoryDef;
import com.pelsavia.bo.schema.def.TimesheetAuditDef;
import com.pelsavia.bo.schema.def.TimesheetDelegateDef;
import com.pelsavia.bo.schema.def.UIViewDef;
import com.pelsavia.bo.schema.def.WorkflowTemplateDef;
import com.pelsavia.bo.schema.server.MSPTemplate;
import com.pelsavia.bo.schema.server.ProjectPortfolio;
import com.pelsavia.bo.schema.server.TimesheetPeriod;
import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.schema.def.ResourceDef;
import com.pelsavia.bo.schema.def.RolesDef;
import com.pelsavia.bo.schema.def.UserDef;
import com.pelsavia.bo.schema.manifest.ServerBOManifest;
import com.pelsavia.common.value.Spread;
import com.pelsavia.common.value.spread.BaseSpread;
import com.pelsavia.common.value.spread.ProjectResourceRoleSpread;
import com.pelsavia.enm.UDFDataType;
import com.pelsavia.infr.db.PrmRowSetMetaData;
import java.lang.reflect.Array;
import java.sql.Types;
import java.util.StringTokenizer;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.remotable.SpecialQueryHelper;
import com.pelsavia.bo.schema.server.Activity;
import com.pelsavia.bo.schema.server.Assignment;
import com.pelsavia.bo.schema.server.InvitedUser;
import com.pelsavia.bo.schema.server.ProjPortalSettings;
import com.pelsavia.bo.schema.server.RelateItem;
import com.pelsavia.bo.schema.server.Resource;
import com.pelsavia.bo.schema.server.Spw;
import com.pelsavia.bo.schema.server.WbsResource;
import com.pelsavia.bo.schema.server.WorkspaceActivity;
import com.pelsavia.enm.WorkspaceType;
import com.pelsavia.bo.base.util.sql.ExprState;
import com.pelsavia.bo.base.util.sql.Expression;
import com.pelsavia.bo.base.util.sql.SqlBinExp;
import com.pelsavia.bo.base.util.sql.SqlCompExp;
import com.pelsavia.bo.base.util.sql.SqlExpr;
import com.pelsavia.bo.base.util.sql.SqlExprWithOrderByClause;
import com.pelsavia.bo.base.util.sql.SqlIdentExpr;
import com.pelsavia.bo.base.util.sql.SqlInExpr;
import com.pelsavia.bo.base.util.sql.SqlIsNullExpr;
import com.pelsavia.bo.base.util.sql.SqlLexer;
import com.pelsavia.bo.base.util.sql.SqlLitExpr;
import com.pelsavia.bo.base.util.sql.SqlParser;
import com.pelsavia.bo.base.util.sql.SqlToken;
import com.pelsavia.bo.datacaches.BoCache;
import com.pelsavia.bre.SystemFacadeFactory;
import java.io.StringReader;
import java.util.regex.Matcher;
import com.pelsavia.bo.schema.def.ResourceRateDef;
import com.pelsavia.bo.schema.def.ResourceRoleDef;
import com.pelsavia.bo.schema.def.RoleRateDef;

@SuppressWarnings("unchecked")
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
            locked = isWbsMspManaged(req, ServerWbsHierCache.getInstance(getRequestDbId(req)), wbsContextId);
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

  static Set<String> restrictedColumnNames;

  private static boolean isInLockableObjNames(String objName) {
    return lockableObjNames.contains(objName);
  }

  private static boolean isInOwnerLockableObjNames(String objName) {
    return projectLevelBoNames.contains(objName);
  }

  private static boolean isActivityBo(String objName) {
    return objName.equals(ActivityDef.ACTIVITY_BO_NAME);
  }

  private static boolean isProjwbsBo(String objName) {
    return objName.equals(ProjwbsDef.PROJWBS_BO_NAME);
  }

  private static boolean isWbsResourceQtyBo(String objName) {
    return objName.equals(WbsResourceQtyDef.WBSRESOURCEQTY_BO_NAME);
  }

  /**
   * Calling equals on the constant tolerates a null objName. Most of the other is*Bo tests call it
   * on objName and throw NullPointerException on null.
   */
  private static boolean isActivityPeriodActualBo(String objName) {
    return ActivityPeriodActualDef.ACTIVITYPERIODACTUAL_BO_NAME.equals(objName);
  }

  private static boolean isAssignmentPeriodActualBo(String objName) {
    return AssignmentPeriodActualDef.ASSIGNMENTPERIODACTUAL_BO_NAME.equals(objName);
  }

  private static boolean isNotificationBo(String objName) {
    return objName.equals(NotificationDef.NOTIFICATION_BO_NAME);
  }

  private static boolean isSpwBo(String objName) {
    return objName.equals(SpwDef.SPW_BO_NAME);
  }

  private static boolean isProjectIssueBo(String objName) {
    return objName.equals(ProjectIssueDef.PROJECTISSUE_BO_NAME);
  }

  private static boolean isActivityDocumentBo(String objName) {
    return objName.equals(ActivityDocumentDef.ACTIVITYDOCUMENT_BO_NAME);
  }

  private static boolean isDependencyBo(String objName) {
    return objName.equals(DependencyDef.DEPENDENCY_BO_NAME);
  }

  private static boolean isActivityCodeBo(String objName) {
    return objName.equals(ActivityCodeDef.ACTIVITYCODE_BO_NAME);
  }

  private static boolean isResourceHourOrAssignmentPeriodActualBo(String objName) {
    return objName.equals(ResourceHourDef.RESOURCEHOUR_BO_NAME) ||
      objName.equals(AssignmentPeriodActualDef.ASSIGNMENTPERIODACTUAL_BO_NAME);
  }

  private static boolean isEstimateHistoryBo(String objName) {
    return objName.equals(EstimateHistoryDef.ESTIMATEHISTORY_BO_NAME);
  }

  /**
   * True when either query finds a row for a listed id. The first query looks for a projshar row
   * with access_level above 1, through hasOtherSessionRowsInList. The second looks for a project
   * whose checkout_flag is 'Y'.
   */
  private static boolean isAnyProjectLockedByIdColumn(PRequest request, String tableName, String idColName,
      Collection<? extends Object> idList) throws PhoenixException {
    // Both statements end with "in " because the id list is appended by the callee. The table
    // passed as {0} must have a proj_id column.
    Object args[] = {tableName, idColName};
    String sql1 = MessageFormat.format("select 1 from projshar, {0} where projshar.access_level>1 and {0}.proj_id = projshar.proj_id and {1} in ", args);
    // MessageFormat reads a doubled single quote as one literal quote, so ''Y'' reaches the SQL as
    // 'Y'. A single quote here would open a quoted section and stop {0} and {1} from being
    // substituted.
    String sql2 = MessageFormat.format("select 1 from project, {0} where project.checkout_flag=''Y'' and {0}.proj_id = project.proj_id and {1} in ", args);
    // Short-circuit: the checkout query runs only when the projshar query found no row for these
    // ids.
    return hasOtherSessionRowsInList(request, sql1, idList) || hasRowsInList(request, sql2, idList);
  }

  private static boolean isAnyTaskLocked(PRequest request, Collection<? extends Object> idList)
      throws PhoenixException {
    boolean ret;
    ret = isAnyProjectLockedByIdColumn(request, "task", "task.task_id", idList);
    return ret;
  }

  private static boolean isAnyWbsLocked(PRequest request, Collection<? extends Object> idList)
      throws PhoenixException {
    boolean ret;
    ret = isAnyProjectLockedByIdColumn(request, "projwbs", "projwbs.wbs_id", idList);
    return ret;
  }

  /**
   * Same two tests as isAnyProjectLockedByIdColumn, but the ids are already project ids, so no
   * join is needed.
   */
  public static boolean isAnyProjectLockedByProjectIds(PRequest request, Collection<? extends Object> idList)
      throws PhoenixException {
    String sql1 = "select 1 from projshar where projshar.access_level> 1 AND projshar.proj_id  in ";
    String sql2 = "select 1 from project where project.checkout_flag='Y' AND project.proj_id in ";
    return hasOtherSessionRowsInList(request, sql1, idList)
      || hasRowsInList(request, sql2, idList);
  }

  private static void collectRequiredIds(PrmRowSet rs, String sIdName, Collection<String> setIds)
        throws PhoenixException {
    try {
      int iIdCol = rs.getColumnIndex(sIdName);
      // A column index of zero or less means the column is absent. The required collectors treat
      // that as an error; the optional ones return without adding anything.
      if (iIdCol <= 0)
        throw new PhoenixException("Required field " + sIdName + " not found.");

      rs.beforeFirst();
      while (rs.next()) {
        Object objId = rs.getObject(iIdCol);
        // PrmNull.NULL is compared by identity, and a value holding it fails the same way a Java
        // null does.
        if (objId == null || objId == PrmNull.NULL)
          throw new PhoenixException("Required field " + sIdName + " not found.");
        // The set drops duplicate ids, so repeated rows add nothing.
        setIds.add(rs.getString(iIdCol));
      }
    } catch (PrmRowSetException e) {
      throw new PhoenixException(e.getMessage(), e);
    }
  }

  private static void collectIdsFromTwoColumns(PrmRowSet rs, String sIdName1, Set<String> setIds1,
      String sIdName2, Set<String> setIds2) throws PhoenixException {
    try {
      int iIdCol1 = rs.getColumnIndex(sIdName1);
      int iIdCol2 = rs.getColumnIndex(sIdName2);
      if (iIdCol1 <= 0 && iIdCol2 <= 0)
        throw new PhoenixException("Required field " + sIdName1 + " or " + sIdName2 + " not found.");

      rs.beforeFirst();
      while (rs.next()) {
        // The first column holding a value wins for the row, and later columns are not read, so a
        // row with both ids adds only to setIds1. A null set means that column's value is accepted
        // but thrown away.
        if (iIdCol1 > 0) {
          Object objId = rs.getObject(iIdCol1);
          if (objId != null && objId != PrmNull.NULL) {
            if (setIds1 != null)
              setIds1.add(rs.getString(iIdCol1));
            continue;
          }
        }

        if (iIdCol2 > 0) {
          Object objId = rs.getObject(iIdCol2);
          if (objId != null && objId != PrmNull.NULL) {
            if (setIds2 != null)
              setIds2.add(rs.getString(iIdCol2));
            continue;
          }
        }

        // Reached only when every present column is null in this row. A missing column alone never
        // fails here, as long as one of the others exists.
        throw new PhoenixException("Required field " + sIdName1 + " or " + sIdName2 + " not found.");
      }
    } catch (PrmRowSetException e) {
      throw new PhoenixException(e.getMessage(), e);
    }
  }

  private static void collectIdsFromThreeColumns(PrmRowSet rs, String sIdName1, Set<String> setIds1,
                String sIdName2, Set<String> setIds2, String sIdName3, Set<String> setIds3) throws PhoenixException {
    try {
      int iIdCol1 = rs.getColumnIndex(sIdName1);
      int iIdCol2 = rs.getColumnIndex(sIdName2);
      int iIdCol3 = rs.getColumnIndex(sIdName3);
      if (iIdCol1 <= 0 && iIdCol2 <= 0 && iIdCol3 <= 0)
        throw new PhoenixException("Required field " + sIdName1 + " or " + sIdName2 + " or "
              + sIdName3 + " not found.");

      rs.beforeFirst();
      while (rs.next()) {
        if (iIdCol1 > 0) {
          Object objId = rs.getObject(iIdCol1);
          if (objId != null && objId != PrmNull.NULL) {
            if (setIds1 != null)
              setIds1.add(rs.getString(iIdCol1));
            continue;
          }
        }

        if (iIdCol2 > 0) {
          Object objId = rs.getObject(iIdCol2);
          if (objId != null && objId != PrmNull.NULL) {
            if (setIds2 != null)
              setIds2.add(rs.getString(iIdCol2));
            continue;
          }
        }

        if (iIdCol3 > 0) {
          Object objId = rs.getObject(iIdCol3);
          if (objId != null && objId != PrmNull.NULL) {
            if (setIds3 != null)
              setIds3.add(rs.getString(iIdCol3));
            continue;
          }
        }

        throw new PhoenixException("Required field " + sIdName1 + " or " + sIdName2 + " not found.");
      }
    } catch (PrmRowSetException e) {
      throw new PhoenixException(e.getMessage(), e);
    }
  }

  private static void collectRequiredIdPairs(PrmRowSet rs, String sIdName1, String sIdName2, Set<String> setIds)
        throws PhoenixException {
    try {
      int iIdCol1 = rs.getColumnIndex(sIdName1);
      int iIdCol2 = rs.getColumnIndex(sIdName2);
      if (iIdCol1 <= 0 || iIdCol2 <= 0)
        throw new PhoenixException("Required field " + sIdName1 + " or " + sIdName2 + " not found.");

      int iCurRow = rs.getRow();
      rs.beforeFirst();
      while (rs.next()) {
        Object objId = rs.getObject(iIdCol1);
        if (objId == null || objId == PrmNull.NULL)
          throw new PhoenixException("Required field " + sIdName1 + " not found.");
        setIds.add(rs.getString(iIdCol1));
        // Both ids of each row go into the same set, so the result mixes values from the two
        // columns.
        objId = rs.getObject(iIdCol2);
        if (objId == null || objId == PrmNull.NULL)
          throw new PhoenixException("Required field " + sIdName2 + " not found.");
        setIds.add(rs.getString(iIdCol2));
      }

      // Puts the caller's cursor back where it was. A saved row past the current size leaves the
      // cursor after the last row. The other collectors do not restore the cursor and leave it
      // after the last row.
      if (iCurRow <= 0)
        rs.beforeFirst();
      else if (iCurRow <= rs.size())
        rs.absolute(iCurRow);
    } catch (PrmRowSetException e) {
      throw new PhoenixException(e.getMessage(), e);
    }
  }

  private static void collectOptionalIds(PrmRowSet rs, String sIdName, Set<String> setIds)
        throws PhoenixException {
    try {
      int iIdCol = rs.getColumnIndex(sIdName);
      if (iIdCol <= 0)
        return;

      rs.beforeFirst();
      while (rs.next()) {
        Object obj = rs.getObject(iIdCol);
        if (obj != null && obj != PrmNull.NULL) {
          // Stores the object's toString rather than rs.getString, unlike the other collectors.
          setIds.add(obj.toString());
        }
      }
    } catch (PrmRowSetException e) {
      throw new PhoenixException(e.getMessage(), e);
    }
  }

  private static void collectOptionalIdsFromTwoColumns(PrmRowSet rs, String sIdName1, Set<String> setIds1,
        String sIdName2, Set<String> setIds2) throws PhoenixException {
    try {
      int iIdCol1 = rs.getColumnIndex(sIdName1);
      int iIdCol2 = rs.getColumnIndex(sIdName2);
      if (iIdCol1 <= 0 && iIdCol2 <= 0)
        return;

      rs.beforeFirst();
      while (rs.next()) {
        if (iIdCol1 > 0) {
          Object objId = rs.getObject(iIdCol1);
          if (objId != null && objId != PrmNull.NULL) {
            if (setIds1 != null)
              setIds1.add(rs.getString(iIdCol1));
            continue;
          }
        }

        // No throw here: rows with neither id are skipped.
        if (iIdCol2 > 0) {
          Object objId = rs.getObject(iIdCol2);
          if (objId != null && objId != PrmNull.NULL) {
            if (setIds2 != null)
              setIds2.add(rs.getString(iIdCol2));
          }
        }
      }
    } catch (PrmRowSetException e) {
      throw new PhoenixException(e.getMessage(), e);
    }
  }
  private static void collectOptionalIdsFromThreeColumns(PrmRowSet rs, String sIdName1, Set<String> setIds1,
                String sIdName2, Set<String> setIds2, String sIdName3, Set<String> setIds3)
        throws PhoenixException {
    try {
      int iIdCol1 = rs.getColumnIndex(sIdName1);
      int iIdCol2 = rs.getColumnIndex(sIdName2);
      int iIdCol3 = rs.getColumnIndex(sIdName3);
      if (iIdCol1 <= 0 && iIdCol2 <= 0 && iIdCol3 <= 0)
        return;

      rs.beforeFirst();
      while (rs.next()) {
        if (iIdCol1 > 0) {
          Object objId = rs.getObject(iIdCol1);
          if (objId != null && objId != PrmNull.NULL) {
            if (setIds1 != null)
              setIds1.add(rs.getString(iIdCol1));
            continue;
          }
        }

        if (iIdCol2 > 0) {
          Object objId = rs.getObject(iIdCol2);
          if (objId != null && objId != PrmNull.NULL) {
            if (setIds2 != null)
              setIds2.add(rs.getString(iIdCol2));
            continue;
          }
        }

        if (iIdCol3 > 0) {
          Object objId = rs.getObject(iIdCol3);
          if (objId != null && objId != PrmNull.NULL) {
            if (setIds3 != null)
              setIds3.add(rs.getString(iIdCol3));
          }
        }
      }
    } catch (PrmRowSetException e) {
      throw new PhoenixException(e.getMessage(), e);
    }
  }

  private static void collectOptionalIdPairs(PrmRowSet rs, String sIdName1, String sIdName2, Set<String> setIds)
        throws PhoenixException {
    try {
      int iIdCol1 = rs.getColumnIndex(sIdName1);
      int iIdCol2 = rs.getColumnIndex(sIdName2);
      if (iIdCol1 <= 0 || iIdCol2 <= 0)
        return;

      rs.beforeFirst();
      while (rs.next()) {
        Object objId = rs.getObject(iIdCol1);
        if (objId != null && objId != PrmNull.NULL)
          setIds.add(rs.getString(iIdCol1));
        objId = rs.getObject(iIdCol2);
        if (objId != null && objId != PrmNull.NULL)
          setIds.add(rs.getString(iIdCol2));
      }
    } catch (PrmRowSetException e) {
      throw new PhoenixException(e.getMessage(), e);
    }
  }

  private static ObjectId[] toObjectIdArray(Set<ObjectId> setIds) {
    // Never returns null: null and empty input both give a zero-length array.
    if (setIds != null && !setIds.isEmpty())
      return setIds.toArray(new ObjectId[setIds.size()]);
    else
      return new ObjectId[0];
  }

  // Multi-part keys are reduced to their first key part.
  private static ObjectId[] toSingleKeyObjectIds(ObjectId[] objIds) {
    // Returns null for null or empty input, unlike toObjectIdArray, which returns an empty array.
    if (objIds == null || objIds.length == 0)
      return null;

    // Only the first element is inspected, so all elements are assumed to be the same kind of key.
    // The first key part must be an Integer or the cast fails. A single-part array is returned as
    // it is, not copied.
    if (!objIds[0].isMultiPartKey())
      return objIds;

    ObjectId[] newObjIds = new ObjectId[objIds.length];
    for (int i = 0; i < objIds.length; i++) {
      List<?> ids = objIds[i].getPrimaryKeyObjects();
      newObjIds[i] = new ObjectId(((Integer) ids.get(0)).intValue());
    }
    return newObjIds;
  }

  public static boolean isAnyOwningProjectLockedWhenCreate(PRequest request, String objName, PrmRowSet prmRowSet)
        throws PhoenixException {
    boolean locked = false;
    Set activityIds = null;
    Set wbsIds = null;
    Set projectIds = null;
    // Branch order matters: the first matching test decides which ids are read. An object name
    // matching several tests uses only the earliest branch.
    if (isDependencyBo(objName)) {
      activityIds = new HashSet();
      collectOptionalIds(prmRowSet, DependencyDef.FLD_PredecessorActivityId, activityIds);
      collectOptionalIds(prmRowSet, DependencyDef.FLD_SuccessorActivityId, activityIds);
    } else if (isInOwnerLockableObjNames(objName)) {
      projectIds = new HashSet();
      collectOptionalIds(prmRowSet, ProjwbsDef.FLD_ProjectId, projectIds);
    } else if (isActivityCodeBo(objName)) {
      Set codeTypeIds = new HashSet();
      collectOptionalIds(prmRowSet, ActivityCodeDef.FLD_ActivityCodeTypeId, codeTypeIds);
      // Returns directly and skips the user-defined field check at the end. No code type ids means
      // there is nothing to look up.
      if (codeTypeIds.isEmpty())
        return false;
      return isAnyProjectLockedByIdColumn(request, "actvtype", "actvtype.actv_code_type_id", codeTypeIds);
    } else if (isResourceHourOrAssignmentPeriodActualBo(objName)) {
      Set assignmentIds = new HashSet();
      collectOptionalIds(prmRowSet, AssignmentDef.FLD_AssignmentId, assignmentIds);
      if (assignmentIds.isEmpty())
        return false;
      return isAnyProjectLockedByIdColumn(request, "taskrsrc", "taskrsrc.taskrsrc_id", assignmentIds);
    } else if (isActivityChildBo(objName)) {
      activityIds = new HashSet();
      collectOptionalIds(prmRowSet, ActivityDef.FLD_ActivityId, activityIds);
    } else if (isWbsChildBo(objName)) {
      wbsIds = new HashSet();
      collectOptionalIds(prmRowSet, ProjwbsDef.FLD_WbsId, wbsIds);
      // Estimate history rows without a WBS id fall back to their project id.
      if (isEstimateHistoryBo(objName) && wbsIds.size() == 0) {
        projectIds = new HashSet();
        collectOptionalIds(prmRowSet, ProjwbsDef.FLD_ProjectId, projectIds);
      }
    } else if (isProjwbsBo(objName)) {
      wbsIds = new HashSet();
      // A new WBS is checked through its parent WBS, the node it is created under.
      collectOptionalIds(prmRowSet, ProjwbsDef.FLD_ParentWbsId, wbsIds);
    } else if (isActivityBo(objName)) {
      wbsIds = new HashSet();
      // A new activity is checked through the WBS it belongs to.
      collectOptionalIds(prmRowSet, ActivityDef.FLD_WbsId, wbsIds);
    } else if (isInLockableObjNames(objName)) {
      projectIds = new HashSet();
      collectOptionalIds(prmRowSet, ProjwbsDef.FLD_ProjectId, projectIds);
    } else if (isActivityDocumentBo(objName) || isProjectIssueBo(objName)) {
      activityIds = new HashSet();
      wbsIds = new HashSet();
      projectIds = new HashSet();
      collectOptionalIds(prmRowSet, ActivityDef.FLD_ActivityId, activityIds);
      collectOptionalIds(prmRowSet, ActivityDef.FLD_WbsId, wbsIds);
      collectOptionalIds(prmRowSet, ActivityDef.FLD_ProjectId, projectIds);
    }

    // Checks run activity, then WBS, then project. Each runs only if the earlier ones found no
    // lock and its own id set is non-empty, so empty sets never issue a query.
    if (activityIds != null && activityIds.size() > 0)
      locked = isAnyTaskLocked(request, activityIds);
    if (!locked && wbsIds != null && wbsIds.size() > 0)
      locked = isAnyWbsLocked(request, wbsIds);
    if (!locked && projectIds != null && projectIds.size() > 0)
      locked = isAnyProjectLockedByProjectIds(request, projectIds);

    if (!locked && UserDefinedFieldValueDef.USERDEFINEDFIELDVALUE_BO_NAME.equals(objName))
      locked = UserDefinedFieldSecurityHelper.isProjectLockedWhenCreate(request, objName, prmRowSet);

    return locked;
  }

  public static boolean isAnyOwningProjectLockedWhenUpdate(PRequest req, String objName,
        ObjectId[] objIds, PrmRowSet prmRowSet) throws PhoenixException {
    int checkoutStatusCol = prmRowSet.getColumnIndex(ProjwbsDef.FLD_ProjectCheckoutFlag);
    // When the row set carries the project checkout flag, projwbs uses its own update check.
    // Otherwise both the stored ids (delete check) and the new row values (create check) are
    // tested.
    if (isProjwbsBo(objName) && checkoutStatusCol > 0) {
      if (isProjwbsLockedWhenUpdate(req, objName, objIds, prmRowSet))
        return true;
    } else {
      if (isAnyOwningProjectLockedWhenDelete(req, objName, objIds))
        return true;
      if (isAnyOwningProjectLockedWhenCreate(req, objName, prmRowSet))
        return true;
    }

    // Outside the projwbs branch, the create check has already run the create-time user-defined
    // field check. This adds the update-time one.
    if (UserDefinedFieldValueDef.USERDEFINEDFIELDVALUE_BO_NAME.equals(objName))
      return UserDefinedFieldSecurityHelper.isProjectLockedWhenUpdate(req, objName, prmRowSet);

    return false;
  }

    /**
     * @param request      PRequest object to indicate the client context.
     * @param sObjectName  object identifier as defined in business object schema file.
     * @param ids          object ids to be deleted.
     * @return  true if some of the owning project of the deleted objects are
     *          locked for update/delete; false otherwise.
     * @throws PhoenixException
     */
    public static boolean isAnyOwningProjectLockedWhenDelete(PRequest request,
                                                             String sObjectName, ObjectId[] ids)
            throws PhoenixException {

        if (isDependencyBo(sObjectName)) {
            Collection taskPredIds = Arrays.asList(toSingleKeyObjectIds(ids));
            // Both ends of the dependency count: a match on either taskpred.proj_id or
            // pred_proj_id blocks the delete. Because of the ||, the checkout query runs only when
            // the share query finds nothing.
            return hasOtherSessionRowsInList(request, "select 1 from " +
                    "projshar, taskpred where " +
                    "projshar.access_level>1 AND " +
                    "(taskpred.proj_id = projshar.proj_id or " +
                    "taskpred.pred_proj_id = projshar.proj_id) and taskpred" +
                    ".task_pred_id in ", taskPredIds)
                    || hasRowsInList(request, "select 1 from " +
                    "project, taskpred where " +
                    "project.checkout_flag='Y' AND " +
                    "(taskpred.proj_id = project.proj_id or " +
                    "taskpred.pred_proj_id = project.proj_id) and taskpred" +
                    ".task_pred_id in ", taskPredIds);

        }
        else if (isActivityCodeBo(sObjectName)) {
            Collection actvCodeIds = Arrays.asList(toSingleKeyObjectIds(ids));
            return hasOtherSessionRowsInList(request, "select 1 from " +
                    "projshar, actvcode, actvtype where " +
                    "projshar.access_level>1 AND " +
                    "actvcode.actv_code_type_id = actvtype.actv_code_type_id " +
                    "and projshar.proj_id = actvtype.proj_id and actvcode" +
                    ".actv_code_id in ", actvCodeIds
            ) || hasRowsInList(request, "select 1 from " +
                    "project, actvcode, actvtype where " +
                    "project.checkout_flag='Y' AND " +
                    "actvcode.actv_code_type_id = actvtype.actv_code_type_id " +
                    "and project.proj_id = actvtype.proj_id  " +
                    "and actvcode.actv_code_id in  ", actvCodeIds);

        } else if (isProjectRelated(sObjectName)) {
            String keyName = null;
            String tableName = null;
            Collection tabPkIds = null;

            if (isProjwbsBo(sObjectName)) {
                tabPkIds = Arrays.asList(toSingleKeyObjectIds(ids));
                // A wbs is also blocked through the project named by orig_proj_id of its own
                // project. The check covers share access above 1 and checkout. When neither
                // applies, the generic table-key check below still runs against the wbs table
                // itself.
                if (hasOtherSessionRowsInList(request,
                        "select 1 from projshar, project parent, projwbs childwbs, "
                        + "project where projshar.access_level> 1 "
                        + "AND parent.proj_id = project.orig_proj_id "
                        + "and parent.proj_id=projshar.proj_id "
                        + "and project.proj_id = childwbs.proj_id and childwbs.wbs_id in ",
                        tabPkIds)
                        ||
                        hasRowsInList(request,
                                "select 1 from project parent, projwbs childwbs, "
                                + "project where "
                                + "parent.checkout_flag='Y' "
                                + "and parent.proj_id = project.orig_proj_id "
                                + "and project.proj_id = childwbs.proj_id and childwbs.wbs_id in ",
                                tabPkIds)
                ) {
                    return true;
                }
                BusinessObjectDef boDef =
                        BODefFactory.getBODef(sObjectName);
                // The generic check below uses the first physical key column of the object's own
                // table.
                keyName = boDef.getKeyPhysicalFieldNames()[0];
                tableName = boDef.getTableName();
             } else if (isWbsResourceQtyBo(sObjectName)){
                 // the first key field is checked against the wbs resource table
                tabPkIds = new HashSet();
                for (ObjectId id:ids) {
                    Integer intValue = (Integer)
                        id.getPrimaryKeyObjects().get(0);
                    // Quantities are locked through their parent wbs resource, so only the first
                    // key part is kept. The set collapses duplicates, so keys (5,1) and (5,2) give
                    // a single id 5.
                    tabPkIds.add(new ObjectId(intValue.intValue()));
                }                                
                BusinessObjectDef boDef =
                        BODefFactory.getBODef(WbsResourceDef.WBSRESOURCE_BO_NAME);
                keyName = boDef.getKeyPhysicalFieldNames()[0];
                tableName = boDef.getTableName();
            } else if (isActivityPeriodActualBo(sObjectName) ||
                    isAssignmentPeriodActualBo(sObjectName)) {
                // use the second key field only
                tabPkIds = new HashSet();
                for (ObjectId id:ids) {
                    Integer intValue = (Integer)
                        id.getPrimaryKeyObjects().get(1);
                    tabPkIds.add(new ObjectId(intValue.intValue()));
                }
                BusinessObjectDef boDef = BODefFactory.getBODef(sObjectName);
                // The table key column [1] matches the second key part collected above.
                keyName = boDef.getKeyPhysicalFieldNames()[1];
                tableName = boDef.getTableName();
            } else {
                BusinessObjectDef boDef = BODefFactory.getBODef(sObjectName);
                keyName = boDef.getKeyPhysicalFieldNames()[0];
                tableName = boDef.getTableName();
                tabPkIds = Arrays.asList(toSingleKeyObjectIds(ids));
            }
            // Every project-related branch has set the table, key column and id collection before
            // this shared check.
            return isAnyProjectLockedByIdColumn(request, tableName, keyName,
                    tabPkIds);

        } else if (UserDefinedFieldValueDef.USERDEFINEDFIELDVALUE_BO_NAME
                .equals(sObjectName)) {
            // User-defined field values are checked by their own helper.
            return UserDefinedFieldSecurityHelper.isProjectLockedWhenDelete(
                    request, sObjectName, ids);
        }
        // Objects that are not project-related are never considered locked.
        return false;
    }

    /**
     * Context wbs ids are needed exactly for project-related objects.
     */
    public static boolean needContextWbsIdForSecurity(String objName) {
        if (isProjectRelated(objName)) {
            return true;
        }
        return false;
    }

    public static void verifyContextWbsIdForSecurity(PRequest request, String sObjectName, ObjectId contextWbsId,
            ObjectId objectId) throws BoSecurityException {
        // A context wbs id that is already known needs no further check.
        if (contextWbsId != null) {
            return;
        }
        // Owner-lockable objects and activity codes may lack a context wbs id. Only other
        // project-related objects fail here, with a localized message naming the object id.
        if (!isInOwnerLockableObjNames(sObjectName) && !isActivityCodeBo(sObjectName)) {
            if (!isProjectRelated(sObjectName)) {
                return;
            }
            String formattedLocalString = StringLocalizerFactory.getStringLocalizer(request.getLanguage(),
                    request.getCountry(), request.getVariant())
                    .getFormattedLocalString("err.security.ContextWbsIdNotFound", new Object[]{objectId});
            throw new BoSecurityException(formattedLocalString);
        }
    }

    public static boolean isSuperUser(PRequest req) {
        String userId = req.getUserId().toString();
        // User id "0" is never treated as a super user, and the privilege cache is not consulted
        // for it.
        if ("0".equals(userId)) {
            return false;
        }
        AbstractUserPrivsCache upc = ServerUserPrivsCache.getServerUserPrivsCache(getRequestDbId(req));
        if (upc.isSuperUser(req, userId)) {
            return true;
        }
        return false;
    }

    /**
     * Runs the query and maps the first column to the id in the second column,
     * skipping rows where the second column is null.
     */
    private static Map<String, ObjectId> loadIdMap(PRequest req, String sSql, String fieldName,
            Collection<? extends Object> asIds) throws PhoenixException {
        Map<String, ObjectId> map = null;
        LDBEngine engine = null;
        try {
            engine = BOEngineFactory.createLDBEngine(PTransactionFactory.createPTransaction(req, false, false));
            engine.leaseConnection(true);
            String sQuery = sSql + SQLStatementUtil.getKeyORClause(fieldName, asIds);
            PrmRowSet rs = engine.executeSelect(sQuery);
            rs.beforeFirst();
            while (rs.next()) {
                String key = rs.getString(1);
                int value = rs.getInt(2);
                // getInt returns 0 for a SQL null, so wasNull must be checked right after it.
                // Without this check a null wbs_id would map the key to ObjectId 0 instead of
                // leaving it out of the map.
                if (rs.wasNull()) {
                    continue;
                }
                // The map is created lazily, so a query with no usable rows returns null rather
                // than an empty map. The fallback helpers and mapKeysToWbsIds accept a null map.
                if (map == null) {
                    map = new HashMap<>();
                }
                map.put(key, new ObjectId(value));
            }
            rs.close();
        } catch (Exception e) {
            throw new PhoenixException(e.getMessage(), e);
        } finally {
            // A failure to release the connection is swallowed, so it neither hides an earlier
            // exception nor discards a loaded result.
            try {
                if (engine != null) {
                    engine.releaseConnection();
                }
            } catch (PhoenixException boe) {
                // ignored
            }
        }
        return map;
    }

    /**
     * Like {@link #loadIdMap}, but falls back to the third column when the
     * second one is null.
     */
    private static Map<String, ObjectId> loadIdMapWithFallback(PRequest req, String sSql, String fieldName,
            Collection<? extends Object> ids) throws PhoenixException {
        Map<String, ObjectId> map = null;
        LDBEngine engine = null;
        try {
            engine = BOEngineFactory.createLDBEngine(PTransactionFactory.createPTransaction(req, false, false));
            engine.leaseConnection(true);
            String sQuery = sSql + SQLStatementUtil.getKeyORClause(fieldName, ids);
            PrmRowSet rs = engine.executeSelect(sQuery);
            rs.beforeFirst();
            while (rs.next()) {
                String key = rs.getString(1);
                int value = rs.getInt(2);
                if (rs.wasNull()) {
                    value = rs.getInt(3);
                    if (rs.wasNull()) {
                        continue;
                    }
                }
                if (map == null) {
                    map = new HashMap<>();
                }
                map.put(key, new ObjectId(value));
            }
            rs.close();
        } catch (Exception e) {
            throw new PhoenixException(e.getMessage(), e);
        } finally {
            try {
                if (engine != null) {
                    engine.releaseConnection();
                }
            } catch (PhoenixException boe) {
                // ignored
            }
        }
        return map;
    }

    private static Set<ObjectId> loadIdSet(PRequest req, String sSql, String fieldName, Set<String> ids)
            throws PhoenixException {
        Set<ObjectId> oidSet = null;
        LDBEngine engine = null;
        try {
            engine = BOEngineFactory.createLDBEngine(PTransactionFactory.createPTransaction(req, false, false));
            engine.leaseConnection(true);
            String sQuery = sSql + SQLStatementUtil.getKeyORClause(fieldName, ids);
            PrmRowSet rs = engine.executeSelect(sQuery);
            rs.beforeFirst();
            while (rs.next()) {
                // Only the first column is read, and rows add no key, so the set cannot be matched
                // back to input rows.
                int value = rs.getInt(1);
                if (oidSet == null) {
                    oidSet = new HashSet<>();
                }
                oidSet.add(new ObjectId(value));
            }
            rs.close();
        } catch (Exception e) {
            throw new PhoenixException(e.getMessage(), e);
        } finally {
            try {
                if (engine != null) {
                    engine.releaseConnection();
                }
            } catch (PhoenixException boe) {
                // ignored
            }
        }
        return oidSet;
    }

    /**
     * Collects the ids of the first two columns of the query result into one set.
     */
    private static Set<ObjectId> loadIdPairSet(PRequest req, String sSql, String fieldName,
            Collection<? extends Object> ids) throws PhoenixException {
        Set<ObjectId> set = null;
        LDBEngine engine = null;
        try {
            engine = BOEngineFactory.createLDBEngine(PTransactionFactory.createPTransaction(req, false, false));
            engine.leaseConnection(true);
            String sQuery = sSql + SQLStatementUtil.getKeyORClause(fieldName, ids);
            PrmRowSet rs = engine.executeSelect(sQuery);
            rs.beforeFirst();
            while (rs.next()) {
                int iId1 = rs.getInt(1);
                int iId2 = rs.getInt(2);
                if (set == null) {
                    set = new HashSet<>();
                }
                // Both columns go into one set, so an id seen in either column appears only once.
                set.add(new ObjectId(iId1));
                set.add(new ObjectId(iId2));
            }
            rs.close();
        } catch (Exception e) {
            throw new PhoenixException(e.getMessage(), e);
        } finally {
            try {
                if (engine != null) {
                    engine.releaseConnection();
                }
            } catch (PhoenixException boe) {
                // ignored
            }
        }
        return set;
    }

    private static Map<String, ObjectId> loadWbsIdsByActivityId(PRequest request, Set<String> activityIds)
            throws PhoenixException {
        // A null or empty id set returns null without running a query.
        if (activityIds != null && !activityIds.isEmpty()) {
            return loadIdMap(request, "select task.task_id, task.wbs_id from task where ", "task.task_id",
                    activityIds);
        }
        return null;
    }

    private static Map<String, ObjectId> loadProjectWbsIdsByProjectId(PRequest request, Set<String> projectIds)
            throws PhoenixException {
        // Only the project's root wbs node, with proj_node_flag 'Y', is used as the context wbs id
        // of a project.
        if (projectIds != null && !projectIds.isEmpty()) {
            return loadIdMap(request,
                    "select projwbs.proj_id, projwbs.wbs_id from projwbs where projwbs.proj_node_flag = 'Y' and ",
                    "projwbs.proj_id", projectIds);
        }
        return null;
    }

    private static Map<String, ObjectId> loadWbsIdsByTableKey(PRequest request, String tableName,
            String keyFieldName, Collection<? extends Object> keyIds) throws PhoenixException {
        if (keyIds != null && !keyIds.isEmpty()) {
            return loadIdMap(request, "select " + keyFieldName + ", " + tableName + ".wbs_id from " + tableName
                    + " where ", keyFieldName, keyIds);
        }
        return null;
    }

    private static Map<String, ObjectId> loadProjectWbsIdsByTableKey(PRequest request, String tableName,
            String keyFieldName, Collection<? extends Object> keyIds) throws PhoenixException {
        if (keyIds != null && !keyIds.isEmpty()) {
            return loadIdMap(request,
                    "select " + keyFieldName + ", projwbs.wbs_id from projwbs, " + tableName
                    + " where projwbs.proj_node_flag = 'Y' and projwbs.proj_id = " + tableName + ".proj_id and ",
                    keyFieldName, keyIds);
        }
        return null;
    }

    private static ObjectId[] getWbsIdsFromColumn(PrmRowSet rs, String sWbsIdName) throws PhoenixException {
        try {
            ObjectId[] oids = new ObjectId[rs.size()];
            int iColWbsId = rs.getColumnIndex(sWbsIdName);
            rs.beforeFirst();
            while (rs.next()) {
                // getRow is 1-based, so row 3 fills oids[2]. The array is sized by rs.size(), so
                // every row has a slot even if it is left null.
                int rowIndex = rs.getRow() - 1;
                Object objWbsId = rs.getObject(iColWbsId);
                // Both Java null and the PrmNull.NULL sentinel mean absent. A single row without a
                // wbs id fails the whole call.
                if (objWbsId == null || objWbsId == PrmNull.NULL) {
                    throw new PhoenixException("Context wbs id not available.");
                }
                oids[rowIndex] = new ObjectId(rs.getInt(iColWbsId));
            }
            return oids;
        } catch (PrmRowSetException e) {
            throw new PhoenixException(e.getMessage(), e);
        }
    }

    /**
     * Takes the wbs id of each row from its own column, or else looks it up in
     * the map by the other id column.
     */
    private static ObjectId[] getWbsIdsWithFallback(PrmRowSet rs, String sWbsIdName, String sOtherIdName,
            Map<String, ObjectId> idMap, boolean bOptional) throws PhoenixException {
        try {
            ObjectId[] oids = new ObjectId[rs.size()];
            int iColWbsId = rs.getColumnIndex(sWbsIdName);
            int iColOtherId = rs.getColumnIndex(sOtherIdName);
            rs.beforeFirst();
            while (rs.next()) {
                int rowIndex = rs.getRow() - 1;
                // A non-positive column index means the row set has no such column, and that
                // source is skipped. The order of sources is the row's own wbs id, then the map
                // lookup.
                if (iColWbsId > 0) {
                    Object objWbsId = rs.getObject(iColWbsId);
                    if (objWbsId != null && objWbsId != PrmNull.NULL) {
                        oids[rowIndex] = new ObjectId(rs.getInt(iColWbsId));
                        continue;
                    }
                }
                // The row counts as resolved once its other id is present, even when the map has
                // no entry for that id. In that case the slot stays null and no exception is
                // thrown, whatever bOptional says.
                if (iColOtherId > 0 && idMap != null) {
                    Object objOtherId = rs.getObject(iColOtherId);
                    if (objOtherId != null && objOtherId != PrmNull.NULL) {
                        oids[rowIndex] = idMap.get(rs.getString(iColOtherId));
                        continue;
                    }
                }
                // With bOptional the slot is left null and the caller receives null for that row.
                // Without it, one unresolved row fails the whole call.
                if (!bOptional) {
                    throw new PhoenixException("Context wbs id not available.");
                }
            }
            return oids;
        } catch (PrmRowSetException e) {
            throw new PhoenixException(e.getMessage(), e);
        }
    }

    /**
     * Like {@link #getWbsIdsWithFallback}, with a second id column and map to
     * fall back to.
     */
    private static ObjectId[] getWbsIdsWithTwoFallbacks(PrmRowSet rs, String sWbsIdName, String sOtherIdName,
            Map<String, ObjectId> idMap, String sOtherIdName2, Map<String, ObjectId> idMap2, boolean bOptional)
            throws PhoenixException {
        try {
            ObjectId[] oids = new ObjectId[rs.size()];
            int iColWbsId = rs.getColumnIndex(sWbsIdName);
            int iColOtherId = rs.getColumnIndex(sOtherIdName);
            int iColOtherId2 = rs.getColumnIndex(sOtherIdName2);
            rs.beforeFirst();
            while (rs.next()) {
                int rowIndex = rs.getRow() - 1;
                if (iColWbsId > 0) {
                    Object objWbsId = rs.getObject(iColWbsId);
                    if (objWbsId != null && objWbsId != PrmNull.NULL) {
                        oids[rowIndex] = new ObjectId(rs.getInt(iColWbsId));
                        continue;
                    }
                }
                if (iColOtherId > 0) {
                    Object objOtherId = rs.getObject(iColOtherId);
                    if (objOtherId != null && objOtherId != PrmNull.NULL && idMap != null) {
                        // Lookup keys must stringify exactly as the first query column did when
                        // the map was loaded. Here that is toString of the column value, whereas
                        // the one-fallback variant uses getString.
                        oids[rowIndex] = idMap.get(objOtherId.toString());
                        continue;
                    }
                }
                if (iColOtherId2 > 0) {
                    Object objOtherId2 = rs.getObject(iColOtherId2);
                    if (objOtherId2 != null && objOtherId2 != PrmNull.NULL && idMap2 != null) {
                        oids[rowIndex] = idMap2.get(objOtherId2.toString());
                        continue;
                    }
                }
                if (!bOptional) {
                    throw new PhoenixException("Context wbs id not available.");
                }
            }
            return oids;
        } catch (PrmRowSetException e) {
            throw new PhoenixException(e.getMessage(), e);
        }
    }

    private static ObjectId[] mapKeysToWbsIds(ObjectId[] keyIds, Map<String, ObjectId> idMap) {
        ObjectId[] ctWbsIds = new ObjectId[keyIds.length];
        // A null map yields an array of nulls of the same length, one per key.
        if (idMap == null) {
            return ctWbsIds;
        }
        for (int i = 0; i < keyIds.length; i++) {
            // Keys are matched by their string form, which must equal the first query column as
            // read by getString.
            ctWbsIds[i] = idMap.get(keyIds[i].toString());
        }
        return ctWbsIds;
    }

    public static ObjectId[] loadContextWbsIdsWhenCreate(PRequest request, String sObjectName, PrmRowSet rs)
            throws PhoenixException {
        if (sObjectName.equals(ActivityDef.ACTIVITY_BO_NAME)) {
            Set<String> projectIds = new HashSet<>();
            // Project ids are gathered so that rows without their own WbsId can fall back to the
            // project's root wbs.
            collectIdsFromTwoColumns(rs, ActivityDef.FLD_WbsId, null, ActivityDef.FLD_ProjectId, projectIds);
            Map<String, ObjectId> map = loadProjectWbsIdsByProjectId(request, projectIds);
            return getWbsIdsWithFallback(rs, ActivityDef.FLD_WbsId, ActivityDef.FLD_ProjectId, map, false);
        }
        if (sObjectName.equals(ProjwbsDef.PROJWBS_BO_NAME)) {
            try {
                int columnIndex = rs.getColumnIndex(ProjwbsDef.FLD_ProjwbsType);
                rs.beforeFirst();
                // The first row whose type is PROJECT or EPS decides for the whole row set. The
                // array returned is then built from ParentWbsId of every row, and the remaining
                // rows are not checked for type here.
                while (rs.next()) {
                    ProjwbsType projwbsType = ProjwbsType.getProjwbsType(rs.getString(columnIndex));
                    if (ProjwbsType.PROJECT == projwbsType) {
                        return getWbsIdsFromColumn(rs, ProjwbsDef.FLD_ParentWbsId);
                    }
                    if (ProjwbsType.EPS == projwbsType) {
                        // a missing parent wbs id is tolerated here
                        try {
                            return getWbsIdsFromColumn(rs, ProjwbsDef.FLD_ParentWbsId);
                        } catch (PhoenixException e) {
                            return null;
                        }
                    }
                }
            } catch (PrmRowSetException e) {
                throw new PhoenixException(e.getMessage(), e);
            }
            Set<String> projectIds = new HashSet<>();
            collectIdsFromTwoColumns(rs, ProjwbsDef.FLD_ParentWbsId, null, ProjwbsDef.FLD_ProjectId, projectIds);
            Map<String, ObjectId> map = loadProjectWbsIdsByProjectId(request, projectIds);
            return getWbsIdsWithFallback(rs, ProjwbsDef.FLD_ParentWbsId, ProjwbsDef.FLD_ProjectId, map, false);
        }
        if (isActivityChildBo(sObjectName)) {
            Set<String> activityIds = new HashSet<>();
            // Activity child rows without a WbsId fall back to the wbs of their activity's task.
            collectIdsFromTwoColumns(rs, ActivityDef.FLD_WbsId, null, ActivityDef.FLD_ActivityId, activityIds);
            Map<String, ObjectId> map = loadWbsIdsByActivityId(request, activityIds);
            return getWbsIdsWithFallback(rs, ActivityDef.FLD_WbsId, ActivityDef.FLD_ActivityId, map, false);
        }
        if (isWbsResourceQtyBo(sObjectName)) {
            Set<String> wbsResourceIds = new HashSet<>();
            collectRequiredIds(rs, WbsResourceQtyDef.FLD_WbsResourceId, wbsResourceIds);
            Map<String, ObjectId> map = loadIdMap(request,
                    "select wbsrsrc.wbsrsrc_id, wbsrsrc.wbs_id from wbsrsrc where ", "wbsrsrc.wbsrsrc_id",
                    wbsResourceIds);
            // A quantity row without its own WbsId takes the wbs of its wbs resource.
            return getWbsIdsWithFallback(rs, WbsResourceQtyDef.FLD_WbsId, WbsResourceQtyDef.FLD_WbsResourceId, map,
                    false);
        }
        if (isWbsChildBo(sObjectName)) {
            Set<String> projectIds = new HashSet<>();
            collectRequiredIds(rs, ProjwbsDef.FLD_ProjectId, projectIds);
            Map<String, ObjectId> map = loadProjectWbsIdsByProjectId(request, projectIds);
            return getWbsIdsWithFallback(rs, ProjwbsDef.FLD_WbsId, ProjwbsDef.FLD_ProjectId, map, false);
        }
        if (isInLockableObjNames(sObjectName)) {
            Set<String> projectIds = new HashSet<>();
            collectIdsFromTwoColumns(rs, ProjwbsDef.FLD_ProjectWbsId, null, ProjwbsDef.FLD_ProjectId, projectIds);
            Map<String, ObjectId> map = loadProjectWbsIdsByProjectId(request, projectIds);
            return getWbsIdsWithFallback(rs, ProjwbsDef.FLD_ProjectWbsId, ProjwbsDef.FLD_ProjectId, map, false);
        }
        if (isInOwnerLockableObjNames(sObjectName)) {
            Set<String> projectIds = new HashSet<>();
            collectOptionalIds(rs, ProjwbsDef.FLD_ProjectId, projectIds);
            // When no row names a project, no query runs and every row gets a null context wbs id.
            // If the row count cannot be read, an empty array is returned instead.
            if (projectIds.size() <= 0) {
                // no owning projects: every row has no context wbs id
                try {
                    return new ObjectId[rs.size()];
                } catch (Exception e) {
                    return new ObjectId[0];
                }
            }
            Map<String, ObjectId> map = loadProjectWbsIdsByProjectId(request, projectIds);
            // Owner-lockable objects may have no owning project, so unresolved rows yield null
            // instead of an error.
            return getWbsIdsWithFallback(rs, ProjwbsDef.FLD_ProjectWbsId, ProjwbsDef.FLD_ProjectId, map, true);
        }
        if (isProjectIssueBo(sObjectName) || isActivityDocumentBo(sObjectName)) {
            Set<String> activityIds = new HashSet<>();
            Set<String> projectIds = new HashSet<>();
            // Sources are tried in order: the row's WbsId, then the activity's wbs, then the
            // project's root wbs.
            collectIdsFromThreeColumns(rs, "WbsId", null, "ActivityId", activityIds, "ProjectId", projectIds);
            return getWbsIdsWithTwoFallbacks(rs, "WbsId", "ActivityId", loadWbsIdsByActivityId(request, activityIds),
                    "ProjectId", loadProjectWbsIdsByProjectId(request, projectIds), false);
        }
        if (isDependencyBo(sObjectName)) {
            Set<String> activityIds = new HashSet<>();
            collectRequiredIdPairs(rs, DependencyDef.FLD_SuccessorActivityId,
                    DependencyDef.FLD_PredecessorActivityId, activityIds);
            // The result is not one entry per row. It holds the distinct wbs ids of the successor
            // and predecessor activities of all rows together. Two dependencies sharing an
            // activity give fewer ids than rows, and the order follows the HashSet.
            return toObjectIdArray(loadIdSet(request, "select task.wbs_id from task where ", "task.task_id",
                    activityIds));
        }
        if (isActivityCodeBo(sObjectName)) {
            Set<String> codeTypeIds = new HashSet<>();
            collectRequiredIds(rs, ActivityCodeDef.FLD_ActivityCodeTypeId, codeTypeIds);
            Map<String, ObjectId> map = loadIdMap(request,
                    "select actvtype.actv_code_type_id, projwbs.wbs_id from projwbs, actvtype where projwbs.proj_node_flag = 'Y' and projwbs.proj_id = actvtype.proj_id and ",
                    "actvtype.actv_code_type_id", codeTypeIds);
            // Code types without a project, which match no row in the join, are allowed and leave
            // the row's context wbs id null.
            return getWbsIdsWithFallback(rs, ProjwbsDef.FLD_ProjectWbsId, ActivityCodeDef.FLD_ActivityCodeTypeId,
                    map, true);
        }
        if (isResourceHourOrAssignmentPeriodActualBo(sObjectName)) {
            Set<String> assignmentIds = new HashSet<>();
            collectRequiredIds(rs, "AssignmentId", assignmentIds);
            // An assignment row without its own ProjectWbsId takes the wbs of the task that owns
            // the assignment.
            return getWbsIdsWithFallback(rs, "ProjectWbsId", "AssignmentId",
                    loadIdMap(request,
                    "select taskrsrc.taskrsrc_id, task.wbs_id from task, taskrsrc where task.task_id = taskrsrc.task_id and ",
                    "taskrsrc.taskrsrc_id", assignmentIds), false);
        }
        return null;
    }


   /**
    * Specify a context Wbs Id based upon a prmRowSet that is a subset of the object it
    * intend to update or delete
    * 
    * @param request
    * @param objName, object name used for update or delete
    * @param rowSet, modification data
    * @return context wbs ids which should be used for security check for update or delete on these rows
    * @throws PhoenixException 
    */
   public static ObjectId[] extractContextWbsIdsWhenUpdate(PRequest request,
                                                      String objName, PrmRowSet rowSet) throws PhoenixException
   {
       Map<String, ObjectId> contextIdMap = null;
       // This collects the fallback-column ids that are used to look up a WBS id in bulk, one
       // query per call rather than one per row.
       Set<String> objWithSecondKey = new HashSet<String>();

       if (objName.equals(ActivityDef.ACTIVITY_BO_NAME))
       {
           // ActivityId/WbsId combination is treated as primary key explicitly
           collectOptionalIdsFromTwoColumns(rowSet,"WbsId",null,"ProjectId",objWithSecondKey);
           // The map is keyed by ProjectId and resolves to that project's WBS node, for use when a
           // row's WbsId cannot give the context.
           contextIdMap = loadProjectWbsIdsByProjectId(request, objWithSecondKey);
           return getWbsIdsWithFallback(rowSet, "WbsId", "ProjectId", contextIdMap, true);
       }
       else if (objName.equals("Projwbs"))
       {
           // When WBS is updated, context WBS ID is the WBS ID of each record
           return getWbsIdsWithFallback(rowSet, "WbsId", "", null, true);
       }
       else if (SecurityHelper.isActivityChildBo(objName))
       {
           // ActivityId/WbsId combination is treated as primary key explicitly
           collectOptionalIdsFromTwoColumns(rowSet,"WbsId",null,"ActivityId",objWithSecondKey);
           contextIdMap = loadWbsIdsByActivityId(request, objWithSecondKey);
           return getWbsIdsWithFallback(rowSet, "WbsId", "ActivityId", contextIdMap, true);
       }
       else if (SecurityHelper.isWbsChildBo(objName))
       {
           return getWbsIdsWithFallback(rowSet, "WbsId", "", null, true);
       }
       else if (SecurityHelper.isInLockableObjNames(objName))
       {
           // the following object does record "ProjectWbsId" which is "PROJWBS.WBS_ID" of the project itself
           // ProjectId is used when ProjectWbsId is not provided.
           collectOptionalIdsFromTwoColumns(rowSet,"ProjectWbsId",null,"ProjectId",objWithSecondKey);
           contextIdMap = loadProjectWbsIdsByProjectId(request, objWithSecondKey);
           return getWbsIdsWithFallback(rowSet, "ProjectWbsId", "ProjectId", contextIdMap, true);
       }
       else if (SecurityHelper.isInOwnerLockableObjNames(objName))
       {
           // The following object does not record WBS ID, so it is looked up from ProjectId
           collectRequiredIds(rowSet,"ProjectId", objWithSecondKey);
           contextIdMap = loadProjectWbsIdsByProjectId(request, objWithSecondKey);
           return getWbsIdsWithFallback(rowSet, "ProjectWbsId", "ProjectId", contextIdMap, true);
       }
       else if (SecurityHelper.isProjectIssueBo(objName) || SecurityHelper.isActivityDocumentBo(objName))
       {
           // Activity ids and project ids are collected into separate sets because they resolve
           // through different tables: task for activities, projwbs for projects.
           Set<String> projectIds = new HashSet<String>();
           collectOptionalIdsFromThreeColumns(rowSet,"WbsId",null,"ActivityId",objWithSecondKey, "ProjectId", projectIds);
           Map<String, ObjectId> contextIdMap1 = loadWbsIdsByActivityId(request, objWithSecondKey);
           Map<String, ObjectId> contextIdMap2 = loadProjectWbsIdsByProjectId(request, projectIds);
           return getWbsIdsWithTwoFallbacks(rowSet, "WbsId", "ActivityId", contextIdMap1, "ProjectId", contextIdMap2, true);
       } 
       else if (isDependencyBo(objName))
       {
           // Predecessor & successor can't be in different projects
           collectOptionalIdPairs(rowSet,"SuccessorActivityId","PredecessorActivityId",objWithSecondKey);
           Set<ObjectId> wbsIds;
           // The query runs only when ids were collected; an empty input yields an empty array,
           // not null.
           if (objWithSecondKey.size() > 0)
           {
               wbsIds = loadIdSet(request, "select task.wbs_id from task where ", "task.task_id", objWithSecondKey);
           }
           else
           {
               wbsIds = new HashSet<ObjectId>();
           }
           return toObjectIdArray(wbsIds);
       }
       else if (isActivityCodeBo(objName))
       {
           // we don't have ActivityId here. So make WBS_ID as context ID
           return getWbsIdsWithFallback(rowSet, "WbsId", "", null, true);
       }
       else if (isResourceHourOrAssignmentPeriodActualBo(objName))
       {
           // The context WBS ID is looked up through the assignment's activity
           collectRequiredIds(rowSet,"AssignmentId", objWithSecondKey);
           // With no AssignmentId collected, contextIdMap stays null and is passed on as null.
           if (objWithSecondKey.size() > 0)
           {
               contextIdMap = loadIdMap(request, "select taskrsrc.taskrsrc_id, task.wbs_id from task, taskrsrc "+
                                                       "where task.task_id = taskrsrc.task_id and ", // This statement should have ' ' in the end
                                                       "taskrsrc.taskrsrc_id", objWithSecondKey);
           }
           return getWbsIdsWithFallback(rowSet, "ProjectWbsId", "AssignmentId", contextIdMap, true);
       }
       else
       {
           // Object names outside these groups have no context WBS, and callers receive null.
           return null;
       }
   }

    /**
     * Loads the context WBS IDs for the given object keys.
     *
     * @param request
     * @param objName
     * @param keyIds
     * @return context WBS IDs, or null if none can be determined
     * @throws PhoenixException 
     */
    public static ObjectId[] loadContextWbsIdsFromKeys(PRequest request,
                                                       String objName, ObjectId[] keyIds) throws PhoenixException
    {
        // Null or empty keys give null rather than an empty array.
        if (keyIds == null || keyIds.length == 0)
            return null;
        
        // For Projwbs the keys are WBS ids already, so no lookup is needed.
        if ("Projwbs".equalsIgnoreCase(objName))
            return keyIds;

        Map<String, ObjectId> wbsIds;
        BusinessObjectDef boDef = BODefFactory.getBODef(objName);
        String[] fieldNames = boDef.getKeyPhysicalFieldNames();
        String tableName = boDef.getTableName();
        // The reduced key is looked up as task.task_id, so the context is the owning activity's
        // WBS.
        if (ActivityActivityCodeDef.ACTIVITYACTIVITYCODE_BO_NAME.equals(objName))
        {
            ObjectId[] singleKeyIds = toSingleKeyObjectIds(keyIds);
            Map<String, ObjectId> map = loadWbsIdsByTableKey(request, "task", "task.task_id", Arrays.asList(singleKeyIds));
            return mapKeysToWbsIds(singleKeyIds, map);
        }
        else if ("ProjectProjectCode".equals(objName))
        {
            ObjectId[] singleKeyIds = toSingleKeyObjectIds(keyIds);
            // The reduced key is looked up as project.proj_id and mapped to that project's WBS
            // node.
            Map<String, ObjectId> map = loadProjectWbsIdsByTableKey(request, "project", "project.proj_id", Arrays.asList(singleKeyIds));
            return mapKeysToWbsIds(singleKeyIds, map);
        }
        else if (isResourceHourOrAssignmentPeriodActualBo(objName))
        {
            ObjectId[] singleKeyIds = toSingleKeyObjectIds(keyIds);
            Map<String, ObjectId> wbsIdMap;
            wbsIdMap = loadIdMap(request, "select "+fieldNames[0]+", task.wbs_id from task, taskrsrc, "+tableName+" "+
                                                "where task.task_id = taskrsrc.task_id and taskrsrc.taskrsrc_id = "+
                                                 tableName+".taskrsrc_id and ", // This statement should have a space at the end
                                       fieldNames[0], Arrays.asList(singleKeyIds));
            return mapKeysToWbsIds(keyIds, wbsIdMap);
        }
        else if (isActivityChildBo(objName))
        {
            ObjectId[] singleKeyIds = toSingleKeyObjectIds(keyIds);
            Map<String, ObjectId> wbsIdMap;
            wbsIdMap = loadIdMap(request, "select "+fieldNames[0]+", task.wbs_id from task, "+tableName+" where task.task_id = "+
                    tableName+".task_id and ", // This statement should have a space at the end
                fieldNames[0], Arrays.asList(singleKeyIds));
            return mapKeysToWbsIds(keyIds, wbsIdMap);
        }
        else if (isWbsResourceQtyBo(objName))
        {
            Set<String> keys = new HashSet<String>();
            List<ObjectId> keysToMap = new ArrayList<ObjectId>();
            for(ObjectId id : keyIds)
            {
                // The first key part is cast to Integer and rebuilt as a single-key ObjectId, so
                // the ids passed to mapKeysToWbsIds match the map's keys. A non-Integer first part
                // throws ClassCastException.
                Integer primaryKey = (Integer)id.getPrimaryKeyObjects().get(0);
                keys.add(primaryKey.toString());
                keysToMap.add(new ObjectId(primaryKey.intValue()));
            }
            wbsIds = loadIdMap(request, "select wbsrsrc.wbsrsrc_id, wbsrsrc.wbs_id from wbsrsrc where ",
                    "wbsrsrc.wbsrsrc_id", keys);
            return mapKeysToWbsIds(keysToMap.toArray(new ObjectId[keysToMap.size()]), wbsIds);
        }
        else if (isWbsChildBo(objName) || isActivityBo(objName) || isActivityDocumentBo(objName))
        {
            ObjectId[] singleKeyIds = toSingleKeyObjectIds(keyIds);
            wbsIds = loadWbsIdsByTableKey(request, tableName, fieldNames[0], Arrays.asList(singleKeyIds));
            return mapKeysToWbsIds(singleKeyIds, wbsIds);
        }
        else if (isInLockableObjNames(objName))
        {
            ObjectId[] singleKeyIds = toSingleKeyObjectIds(keyIds);
            wbsIds = loadProjectWbsIdsByTableKey(request, tableName, fieldNames[0], Arrays.asList(singleKeyIds));
            return mapKeysToWbsIds(singleKeyIds, wbsIds);
        }
        else if (isInOwnerLockableObjNames(objName))
        {
            ObjectId[] singleKeyIds = toSingleKeyObjectIds(keyIds);
            wbsIds = loadProjectWbsIdsByTableKey(request, tableName, fieldNames[0], Arrays.asList(singleKeyIds));
            if (wbsIds != null && wbsIds.size() > 0)
            {
                return mapKeysToWbsIds(singleKeyIds, wbsIds);
            }
            else
            {
                // When no project WBS is found, an array of nulls with one slot per key is
                // returned, so the caller can still index it by key offset.
                return new ObjectId[keyIds.length];
            }
        }

        // Project issue objects
        else if (isProjectIssueBo(objName))
        {
            ObjectId[] singleKeyIds = toSingleKeyObjectIds(keyIds);
            // Selects the record's own wbs_id and, as a second column, the WBS id of its project's
            // root node (proj_node_flag = 'Y'), joined through proj_id.
            wbsIds = loadIdMapWithFallback(request, "select "+fieldNames[0]+", "+tableName+".wbs_id, projwbs.wbs_id from projwbs, "+
                    tableName + " where projwbs.proj_node_flag = 'Y' and projwbs.proj_id = "+
                    tableName+".proj_id and ", fieldNames[0], Arrays.asList(singleKeyIds));
            return mapKeysToWbsIds(singleKeyIds, wbsIds);
        }
        else if (isActivityCodeBo(objName))
        {
            ObjectId[] singleKeyIds = toSingleKeyObjectIds(keyIds);
            // Activity code values are resolved through their code type's project to that
            // project's root WBS node.
            wbsIds = loadIdMap(request, "select "+fieldNames[0]+", projwbs.wbs_id from projwbs, actvtype, "+tableName+" "+
                    "where projwbs.proj_node_flag = 'Y' and projwbs.proj_id = actvtype.proj_id and actvtype.actv_code_type_id = "+tableName+".actv_code_type_id and ",
                    fieldNames[0], Arrays.asList(singleKeyIds));
            return mapKeysToWbsIds(singleKeyIds, wbsIds);

        }
        else if (isDependencyBo(objName))
        {
            // Each dependency contributes both its successor's and its predecessor's WBS id to one
            // set, so the result has no per-key order and may be shorter or longer than keyIds.
            Set<ObjectId> dependencyIds = loadIdPairSet(request,
                                                              "select t1.wbs_id, t2.wbs_id from task t1, task t2, taskpred where "+
                                                              "t1.task_id = taskpred.task_id and t2.task_id = taskpred.pred_task_id and ",
                                                              "taskpred.task_pred_id",  // This statement should have a space at the end
                                                              Arrays.asList(toSingleKeyObjectIds(keyIds)));
            return toObjectIdArray(dependencyIds);
        }
        else
        {
            return null;
        }
    }

    /**
     * Returns whether the assignments of the given activity have timesheet actuals.
     *
     * @param req
     * @param taskId
     * @return
     */
    public static boolean activityHasActuals(PRequest req, ObjectId taskId)
    {
        // The subselect is passed as the in-clause, so every assignment of the activity is checked
        // in one count query.
        String activitySql = "select taskrsrc_id from taskrsrc where task_id=" + taskId;
        return getTimesheetActuals(req, activitySql);
    }

    /**
     * Returns whether the given assignment has timesheet actuals.
     *
     * @param req
     * @param taskrsrcId
     * @return
     */
    public static boolean assignmentHasActuals(PRequest req, ObjectId taskrsrcId)
    {
        // A single assignment id is a one-element in-clause.
        return getTimesheetActuals(req, taskrsrcId.toString());
    }

   /**
    * Returns whether any assignment under the given project or WBS (including its child WBS nodes)
    * has timesheet actuals.
    *
    * @param request
    * @param wbsId
    * @return
    */
    public static boolean projwbsHasActuals(PRequest request, ObjectId wbsId)
    {
        try {
            boolean bProject = true;
            // When no row is found, bProject stays true and the check takes the project path.
            PrmRowSet rs = executeSelect(request, "select proj_node_flag from projwbs where wbs_id="+wbsId);
            rs.beforeFirst();
            if (rs.next() && !"Y".equals(rs.getString(1)))
                bProject = false;
            if (bProject)
            {
                // For a project node, every assignment of the project is matched through proj_id
                // in one query, with no hierarchy walk.
                String sql = "select taskrsrc.taskrsrc_id from projwbs, taskrsrc where "+
                             "projwbs.proj_id = taskrsrc.proj_id and projwbs.wbs_id="+wbsId;
                return getTimesheetActuals(request, sql);
            }
            else
            {
                // walk the WBS hierarchy level by level
                List<String> wbsIds = new ArrayList<String>();
                wbsIds.add(wbsId.toString());
                // The WBS tree is walked breadth-first, one level per pass: one actuals query and
                // one child query per level. The walk stops at the first level with actuals, or
                // when a level has no children.
                while (wbsIds.size() > 0)
                {
                    String sql = "select taskrsrc.taskrsrc_id from task, taskrsrc "+
                                 "where task.task_id = taskrsrc.task_id and "+SQLStatementUtil.getKeyORClause("task.wbs_id", wbsIds);
                    if (getTimesheetActuals(request, sql))
                        return true;
                    
                    PrmRowSet rsChildren = executeSelect(request,
                                "select wbs_id from projwbs where "+SQLStatementUtil.getKeyORClause("parent_wbs_id", wbsIds));
                    // The current level is cleared before it is refilled with its children, so
                    // each node is queried only once.
                    wbsIds.clear();
                    for(rsChildren.beforeFirst(); rsChildren.next();)
                        wbsIds.add(rsChildren.getString(1));
                }
                return false;
            }
        } catch (PrmRowSetException e) {
            LogFactory.getLogger(SecurityHelper.class).error(e.getMessage(), e);
            // A row set failure reports actuals rather than none, so the caller errs toward
            // treating the data as having actuals.
            return true;
        }
    }
    
    /**
     * Private method for timesheet actuals, done in separate method to avoid
     * duplicate code.
     *
     * @param ldbEngine
     * @param assignmentInClause
     * @return
     * @throws SQLException
     * @throws IOException
     * @throws PrmRowSetException
     * @throws PhoenixException
     */
    private static boolean hasTimesheetActuals(LDBEngine ldbEngine, String assignmentInClause)
        throws SQLException, IOException, PrmRowSetException, PhoenixException
    {
        // Counts work hours only (nonwork_type_id is null) that are not task-level timesheet rows
        // (task_ts_flag = 'N') and that have any positive regular, overtime, pending or pending
        // overtime hours. The argument is placed inside "in( ... )", so it may be a subselect or a
        // comma list of ids.
        String sQuery = "select count(*) from rsrchour where nonwork_type_id is null and " +
                        "task_ts_flag='N' AND ((hr_cnt > 0) OR (ot_hr_cnt > 0) OR (pend_hr_cnt > 0) OR " +
                        "(pend_ot_hr_cnt > 0)) and taskrsrc_id in( "+assignmentInClause+")";
        PrmRowSet rows = ldbEngine.executeSelect(sQuery);
        if (rows != null && rows.size() > 0)
        {
            // A count(*) select yields one row, which is read from the first position.
            rows.absolute(1);
            return (rows.getInt(1) > 0);
        }
        return false;
    }

    /**
     * Returns true if the given assignments have timesheet actuals, or if the check fails.
     *
     * @param req
     * @param assignmentInClause
     * @return
     */
    public static boolean getTimesheetActuals(PRequest req, String assignmentInClause)
    {
        LDBEngine ldbEngine = null;

        try
            {
            ldbEngine = BOEngineFactory.createLDBEngine(PTransactionFactory.createPTransaction(req,
                    false /* readOnly */, false));
            // A new non-read-only transaction is used with a dirty-read connection, which is
            // released in finally on every path.
            ldbEngine.leaseConnection(true); // dirty read
            return hasTimesheetActuals(ldbEngine, assignmentInClause);
            }
        catch (Exception e)
            {
            LogFactory.getLogger(SecurityHelper.class).error(e.getMessage(), e);
            // Any failure, including connection errors, is reported as having actuals rather than
            // as having none.
            return true;
            }
        finally
            {
            try
                {
                // A failure while releasing is ignored so that it cannot replace the computed
                // result or the logged error.
                if (ldbEngine != null)
                    ldbEngine.releaseConnection();
                }
            catch (PhoenixException boe)
                {
                    // ignored
                }
            }
    }

    private static PrmRowSet executeSelect(PRequest req, String sql)
    {
        LDBEngine ldbEngine = null;
        try
            {
            ldbEngine = BOEngineFactory.createLDBEngine(PTransactionFactory.createPTransaction(req,
                    false /* readOnly */, false));
            ldbEngine.leaseConnection(true); // dirty read
            return ldbEngine.executeSelect(sql);
            }
        catch (Exception e)
            {
            LogFactory.getLogger(SecurityHelper.class).error(e.getMessage(), e);
            // Any failure yields null, so callers receive no row set instead of an exception.
            return null;
            }
        finally
            {
            try
                {
                if (ldbEngine != null)
                    ldbEngine.releaseConnection();
                }
            catch (PhoenixException boe)
                {
                    // ignored
                }
            }
    }

    public static String getFieldTitle(StringLocalizer sl, String objName, String fieldName)
    {
        // For example, objName "Activity" and fieldName "Name" give the key "fld.Activity.Name".
        return sl.getLocalString("fld."+objName+"."+fieldName);
    }
    
    public static String getObjectTitle(StringLocalizer sl, String objName)
    {
        return sl.getLocalString("obj."+objName);
    }
    
    /**
     * If the boName is PROJWBS, return the boname based on the the Projwbs_Type in prmRowset, eg 
     * obj.EPS, obj.Project, obj.WBS
     * 
     * @param sl string localizer
     * @param origBOName bo name
     * @param prmRowSet prmRowSet 
     * @return the projwbs type based boName if boName is PROJWBS
     *         the origBOName otherwise.
     */
    public static String translateProjwbsNameCreate(StringLocalizer sl, 
                                             String origBOName, PrmRowSet prmRowSet) 
    {
        String projwbsBOName = null;
    
        try
        {
            if ("Projwbs".equalsIgnoreCase(origBOName))
            {
                // The title depends on the row's ProjwbsType; an unknown type or a row set error
                // keeps origBOName.
                ProjwbsType projwbsType = ProjwbsType.getProjwbsType(prmRowSet.getString("ProjwbsType"));
                if (projwbsType == ProjwbsType.EPS)
                    projwbsBOName = sl.getLocalString("obj.EPS");
                else if (projwbsType == ProjwbsType.PROJECT)
                    projwbsBOName = sl.getLocalString("obj.Project");
                else if (projwbsType == ProjwbsType.WBS)
                    projwbsBOName = sl.getLocalString("obj.WBS");
                else
                    projwbsBOName = origBOName;
            }
            else
                projwbsBOName = origBOName;
        }
        catch (PrmRowSetException e)
        {
            projwbsBOName = origBOName;
        }
        
        return projwbsBOName;
    }
    
    /**
     * If the boName is PROJWBS, return the boName based on the wbsId param using the wbs hier cache.
     * 
     * @param sl string localizer
     * @param boName bo name
     * @param request
     * @param wbsId WbsContextId of the object
     * @return the projwbs type based boName if boName is PROJWBS
     *         the boName otherwise.
     */    
    public static String translateProjwbsNameUpdateDelete(StringLocalizer sl, String boName, 
                                                   PRequest request, ObjectId wbsId)
    {
        String projwbsBOName = null;
        
        if ("Projwbs".equalsIgnoreCase(boName))
        {
            AbstractWbsHierCache taskWbsHierCache = ServerWbsHierCache.getInstance(getRequestDbId(request));

            // EPS is tested first, and the baseline test comes before isProjectOrEps, so a node
            // for which both hold is titled BaselineProject.
            if (taskWbsHierCache.isEps(wbsId.toString()))
                projwbsBOName = sl.getLocalString("obj.EPS");
            else if (taskWbsHierCache.isBaselineProject(request, wbsId.toString()))
                projwbsBOName = sl.getLocalString("obj.BaselineProject"); 
            else if (taskWbsHierCache.isProjectOrEps(request, wbsId.toString()))
                projwbsBOName = sl.getLocalString("obj.Project");
            else
                projwbsBOName = sl.getLocalString("obj.WBS");
        }
        else
            projwbsBOName = boName;
            
        return projwbsBOName;        
    }
    
    /*
     * Checks that the user may delete the given objects and throws a BoSecurityException otherwise.
     * The check is skipped when security is disabled, for super users and for the security override context.
     * When no context WBS ID is given, it is loaded from the object keys if the object needs one.
     * 
     * @param req
     * @param objName
     * @param keys
     * @param wbsContextId
     * @throws PhoenixException
     */
    public static void securityCheckDeleteObjects(PRequest req, String objName, ObjectId[] keys, ObjectId wbsContextId)
        throws PhoenixException
    {    
        // The early exits run in this order: security disabled, super user, then the override
        // context id, which skips every check.
        if(!securityEnabled())
            return;
        
        if (isSuperUser(req))
            return;         
        
        if (wbsContextId != null && wbsContextId.equals(ObjectId.SECURITY_OVERRIDE_WBSCONTEXT_ID))
            return;
        
        // The user id is used only to build the error message.
        ObjectId id = req == null ? null : req.getUserId();
        
        ObjectId[] relativeWbsIds = null;
        if (isDependencyBo(objName))
        {
            // Since predecessor and successor must be the same project, we have to check back-reference objKey.
            relativeWbsIds = loadContextWbsIdsFromKeys(req, objName, keys);

            // This loops over the WBS ids found, not over the keys: the dependency lookup returns
            // a set of successor and predecessor WBS ids with duplicates removed, so its length
            // need not match keys.length.
            for(int offset=0; offset < relativeWbsIds.length; offset++)
            {
                if (canUserDeleteObject(req, objName, keys[0], relativeWbsIds[offset]) == false)
                {
                    Locale locale = new Locale(req.getLanguage(), req.getCountry(), req.getVariant());
                    StringLocalizer sl = StringLocalizerFactory.getStringLocalizer(locale);
                    
                    String msg = sl.getFormattedLocalString("err.security.cantdeleteobj", new String[] { id.toString(), getObjectTitle(sl, objName) });
                    throw new BoSecurityException(msg);
                }
            }
        } // end isDependencyBo
        else
        {
            if("UserDefinedFieldValue".equals(objName))
            {
                // The UDF check runs before, and in addition to, the per-key delete check. Its
                // return value is not used here.
                UserDefinedFieldSecurityHelper.canUserDeleteUDFValue(ServerUserPrivsCache.getServerUserPrivsCache(getRequestDbId(req)),
                                                                     req, objName, keys);
            }
            // Context ids are loaded only when the caller gave none and the object needs one; they
            // are then indexed by key offset, so the loaded array must stay aligned one-to-one
            // with keys.
            if (wbsContextId == null && needContextWbsIdForSecurity(objName))
            {
                relativeWbsIds = loadContextWbsIdsFromKeys(req, objName, keys);
            }
            for(int offset=0; offset < keys.length; offset++)
            {
                // A context WBS id given by the caller applies to every key; per-key ids from the
                // lookup are used only when it is null.
                ObjectId wbsId = wbsContextId;
                if (wbsId == null && relativeWbsIds != null)
                    wbsId = relativeWbsIds[offset];
                
                // The context id is verified before the permission check for each key.
                verifyContextWbsIdForSecurity(req, objName, wbsId, keys[offset]);
                
                if (canUserDeleteObject(req, objName, keys[offset], wbsId) == false)
                {
                    Locale locale = new Locale(req.getLanguage(), req.getCountry(), req.getVariant());
                    StringLocalizer sl = StringLocalizerFactory.getStringLocalizer(locale);
                    // For Projwbs the message names the node type (EPS, Project, BaselineProject
                    // or WBS) rather than the generic object.
                    String realName = translateProjwbsNameUpdateDelete(sl, objName, req, wbsId);
                    
                    String msg = sl.getFormattedLocalString("err.security.cantdeleteobj", new String[] { id.toString(), getObjectTitle(sl, realName) });
                    throw new BoSecurityException(msg);
                }
            }
        }
    }

    /**
     * Should be called when update an object(or multiple objects) to see if current user has enough privilege to update this object or not
     * 
     * @param req
     * @param objName
     * @param objIds
     * @param prmRowSet
     * @param wbsContextId
     * @throws PhoenixException
     */
    /***************************
     * Assumption 1. If *any* of the object can not be updated, then none of them can be updated. 2. Throw exception if cannot update.
     **************************/
    public static void securityCheckUpdateObjects(PRequest req, String objName, ObjectId[] objIds, PrmRowSet prmRowSet,
            ObjectId wbsContextId) throws PhoenixException
    {

        // When security is off, or the caller is a super user, every check below is skipped,
        // including the role proficiency check.
        if (!securityEnabled())
        {
            return;
        }
        if (isSuperUser(req))
        {
            return;
        }

        // Check for role proficiency changes against the user's privileges
        ObjectId userId = (req == null) ? null : req.getUserId();
        // A role or skill column in the row set needs global privilege "108". Without it the whole
        // call is rejected before any per-object check.
        if (hasRoleSkillColumn(objName, prmRowSet) && !hasGlobalPriv108(req, userId))
        {
            Locale locale = new Locale(req.getLanguage(), req.getCountry(), req.getVariant());
            StringLocalizer sl = StringLocalizerFactory.getStringLocalizer(locale);
            String msg = sl.getFormattedLocalString("err.security.canteditroleproficiency",
                    new String[] { userId.toString(), getObjectTitle(sl, objName) });

            throw new BoSecurityException(msg);
        }

        // Entered for dependency objects, or when the WBS context must be derived from the data.
        // The else branch handles a supplied context or objects that need none.
        if (isDependencyBo(objName) || (wbsContextId == null && needContextWbsIdForSecurity(objName)))
        {
            // security check for those "dependency" BO...

            if (isDependencyBo(objName))
            {
                // For "dependency" objects, e.g. TaskDependency, all the checks operate on
                // source or target Task objects, and NOT on the TaskDependency themselves.

                // These checks happen BEFORE any updates to the objects take place
                ObjectId[] ctWbsIds1 = loadContextWbsIdsFromKeys(req, objName, objIds);

                // These checks happen AFTER any updates to the objects take place
                ObjectId[] ctWbsIds2 = extractContextWbsIdsWhenUpdate(req, objName, prmRowSet);

                // Any failing pre-update WBS throws before the post-update WBS ids are looked at.
                for (int iIndex = 0; iIndex < ctWbsIds1.length; iIndex++)
                {
                    if (!canUserUpdateObject(req, objName, objIds[0], prmRowSet, ctWbsIds1[iIndex]))
                    {
                        Locale locale = new Locale(req.getLanguage(), req.getCountry(), req.getVariant());
                        StringLocalizer sl = StringLocalizerFactory.getStringLocalizer(locale);
                        String msg = sl.getFormattedLocalString("err.security.canteditobj", new String[] { userId.toString(),
                                getObjectTitle(sl, objName) });

                        throw new BoSecurityException(msg);
                    }
                }

                for (int iIndex = 0; iIndex < ctWbsIds2.length; iIndex++)
                {
                    if (!canUserUpdateObject(req, objName, objIds[0], prmRowSet, ctWbsIds2[iIndex]))
                    {
                        Locale locale = new Locale(req.getLanguage(), req.getCountry(), req.getVariant());
                        StringLocalizer sl = StringLocalizerFactory.getStringLocalizer(locale);
                        String msg = sl.getFormattedLocalString("err.security.canteditobj", new String[] { userId.toString(),
                                getObjectTitle(sl, objName) });

                        throw new BoSecurityException(msg);
                    }
                }
            }
            else
            {
                // no wbsId context supplied, so it is loaded from the keys and the updated rows
                if ("UserDefinedFieldValue".equals(objName))
                {
                    // The result is not read here, so this call can only stop the update by
                    // throwing. It runs before any context WBS ids are loaded.
                    UserDefinedFieldSecurityHelper.canUserUpdateUDFValue(ServerUserPrivsCache.getServerUserPrivsCache(getRequestDbId(req)), req,
                            objName, prmRowSet);
                }

                ObjectId[] ctWbsIds1 = loadContextWbsIdsFromKeys(req, objName, objIds);
                ObjectId[] ctWbsIds2 = extractContextWbsIdsWhenUpdate(req, objName, prmRowSet);

                StringBuffer sExceptionMsgBuffer = new StringBuffer();
                // Loops over objIds.length, so both derived WBS arrays are expected to have that
                // same length.
                for (int i = 0; i < objIds.length; i++)
                {
                    try
                    {
                        // Row sets are 1-based, so objIds[0] pairs with row 1. This assumes the
                        // row set holds the rows in the same order as objIds and has at least
                        // objIds.length rows. The cursor must be on that row before
                        // canUserUpdateObject reads it.
                        prmRowSet.absolute(i + 1);
                    }
                    catch (PrmRowSetException e)
                    {
                        throw new PhoenixException(e.getMessage(), e);
                    }


                    // When neither the keys nor the updated row yield a WBS, only management
                    // checks run. The wbsContextId passed here is always null, because this branch
                    // is only reached for non-dependency objects when no context was supplied.
                    if (ctWbsIds1[i] == null && ctWbsIds2[i] == null)
                    {
                        // non-project-based objects, management checks only
                        if (!canUserUpdateObject(req, objName, objIds[i], prmRowSet, wbsContextId, sExceptionMsgBuffer))
                        {
                            Locale locale = new Locale(req.getLanguage(), req.getCountry(), req.getVariant());
                            StringLocalizer sl = StringLocalizerFactory.getStringLocalizer(locale);
                            String msg;
                            // A check that fills the buffer supplies its own message key. That key
                            // replaces the generic message and is formatted with the user id as
                            // its only argument.
                            if (sExceptionMsgBuffer.length() > 0)
                            {
                                msg = sl.getFormattedLocalString(sExceptionMsgBuffer.toString(),
                                        new String[] { userId.toString() });
                            }
                            else
                            {
                                String sRealName = translateProjwbsNameUpdateDelete(sl, objName, req, objIds[i]);
                                msg = sl.getFormattedLocalString("err.security.canteditobj", new String[] { userId.toString(),
                                        getObjectTitle(sl, sRealName) });
                            }

                            throw new BoSecurityException(msg);
                        }
                    }
                    else
                    {
                        // A row is checked against its WBS before the update and, if the update
                        // moves it, also against its WBS after. The second check is skipped when
                        // both are equal, so an unchanged row is checked once. Failing either one
                        // rejects the whole batch.
                        if ((ctWbsIds1[i] != null && !canUserUpdateObject(req, objName, objIds[i], prmRowSet, ctWbsIds1[i], sExceptionMsgBuffer))
                                || (ctWbsIds2[i] != null
                                        && !ctWbsIds2[i].equals(ctWbsIds1[i])
                                        && !canUserUpdateObject(req, objName, objIds[i], prmRowSet, ctWbsIds2[i], sExceptionMsgBuffer)))
                        {
                            Locale locale = new Locale(req.getLanguage(), req.getCountry(), req.getVariant());
                            StringLocalizer sl = StringLocalizerFactory.getStringLocalizer(locale);
                            String msg;
                            if (sExceptionMsgBuffer.length() > 0)
                            {
                                msg = sl.getFormattedLocalString(sExceptionMsgBuffer.toString(),
                                        new String[] { userId.toString() });
                            }
                            else
                            {
                                String sRealName = translateProjwbsNameUpdateDelete(sl, objName, req, objIds[i]);
                                msg = sl.getFormattedLocalString("err.security.canteditobj", new String[] { userId.toString(),
                                        getObjectTitle(sl, sRealName) });
                            }

                            throw new BoSecurityException(msg);
                        }
                    }

                }
            }
        }
        else
        {
            // special checks for UserDefinedFieldValue

            if ("UserDefinedFieldValue".equals(objName))
            {
                // As on the derived-context path, this can only stop the update by throwing, and
                // it runs before the per-row checks.
                UserDefinedFieldSecurityHelper.canUserUpdateUDFValue(ServerUserPrivsCache.getServerUserPrivsCache(getRequestDbId(req)),
                        req, objName, prmRowSet);
            }

            // update with wbsId context supplied, or none needed
            for (int iIndex = 0; iIndex < objIds.length; iIndex++)
            {
                try
                {
                    prmRowSet.absolute(iIndex + 1);
                }
                catch (PrmRowSetException e)
                {
                    throw new PhoenixException(e.getMessage(), e);
                }

                if (!canUserUpdateObject(req, objName, objIds[iIndex], prmRowSet, wbsContextId))
                {
                    Locale locale = new Locale(req.getLanguage(), req.getCountry(), req.getVariant());
                    StringLocalizer sl = StringLocalizerFactory.getStringLocalizer(locale);
                    String sRealName = translateProjwbsNameUpdateDelete(sl, objName, req, objIds[iIndex]);
                    String msg = sl.getFormattedLocalString("err.security.canteditobj", new String[] { userId.toString(),
                            getObjectTitle(sl, sRealName) });

                    throw new BoSecurityException(msg);
                }
            }
        }

    }

    /**
     * Check security on creating one or multiple objects
     * 
     * @param req
     * @param objName
     * @param prmRowSet
     * @param wbsContextId
     * @throws PhoenixException
     */
    public static void securityCheckCreateObjects(PRequest req, String objName, PrmRowSet prmRowSet, ObjectId wbsContextId)
            throws PhoenixException
    {
        if (!securityEnabled())
        {
            return;
        }
        if (isSuperUser(req))
        {
            return;
        }
        // Notification objects skip both the role proficiency check and all per-row create checks.
        if (isNotificationBo(objName))
        {
            // Notification objects are not security-checked on create.
            return;
        }
        // Check for role proficiency changes against the user's privileges
        ObjectId userId = (req == null) ? null : req.getUserId();
        // The same role proficiency rule as on update, applied before any WBS is looked at.
        if (hasRoleSkillColumn(objName, prmRowSet) && !hasGlobalPriv108(req, userId))
        {
            Locale locale = new Locale(req.getLanguage(), req.getCountry(), req.getVariant());
            StringLocalizer sl = StringLocalizerFactory.getStringLocalizer(locale);
            String msg = sl.getFormattedLocalString("err.security.canteditroleproficiency",
                    new String[] { userId.toString(), getObjectTitle(sl, objName) });

            throw new BoSecurityException(msg);
        }

        // This stays null unless per-row WBS ids are derived. While it is null, every row is
        // checked against wbsContextId, which may itself be null.
        ObjectId[] ctWbsIds = null;
        StringBuffer sExceptionMsgBuffer = new StringBuffer();

        // if it is a project-based business object which need wbs privilege, then it will need ctWbsIds

        if (isDependencyBo(objName))
        {
            // these are the "dependency" entities, e.g. TaskDependency, where the checks
            // operate on the source and/or target wbsIds, and NOT on the wbsId of the
            // TaskDependency object itself.

            ctWbsIds = loadContextWbsIdsWhenCreate(req, objName, prmRowSet);

            // Every source or target WBS must allow the create. The first one that does not
            // throws.
            for (int iIndex = 0; iIndex < ctWbsIds.length; iIndex++)
            {
                if (!canUserCreateObject(req, objName, prmRowSet, ctWbsIds[iIndex]))
                {
                    Locale locale = new Locale(req.getLanguage(), req.getCountry(), req.getVariant());
                    StringLocalizer sl = StringLocalizerFactory.getStringLocalizer(locale);
                    String msg = sl.getFormattedLocalString("err.security.cantcreateobj", new String[] { userId.toString(),
                            getObjectTitle(sl, objName) });

                    throw new BoSecurityException(msg);
                }
            }
        }
        else
        {
            // else it is one of:
            // a) project-based business objects which DO NOT need wbs privilege,
            // for which ctWbsIds remain null, or
            // b) OBS-based or non-project-based business objects, which do not need to look at the
            // input wbsId context.

            // Hence this is the "non-dependency" catch-all for ctWbIds retrieval
            if ("UserDefinedFieldValue".equals(objName))
            {
                UserDefinedFieldSecurityHelper.canUserCreateUDFValue(ServerUserPrivsCache.getServerUserPrivsCache(getRequestDbId(req)),
                        req, objName, prmRowSet);
            }

            // Per-row WBS ids are derived only when no context is supplied and the object type
            // needs one.
            if (wbsContextId == null && needContextWbsIdForSecurity(objName))
            {
                ctWbsIds = loadContextWbsIdsWhenCreate(req, objName, prmRowSet);
            }

            try
            {
                // Rewinds first so that every row is checked, wherever the cursor was on entry.
                prmRowSet.beforeFirst();
                ObjectId ctWbsId;
                while (prmRowSet.next())
                {
                    ctWbsId = wbsContextId; // set new
                    if (ctWbsIds != null) // then override with one from list
                    {
                        // getRow() is 1-based, so row 1 reads ctWbsIds[0]. The derived array must
                        // hold one entry per row.
                        ctWbsId = ctWbsIds[prmRowSet.getRow() - 1];
                    }

                    if (!canUserCreateObject(req, objName, prmRowSet, ctWbsId, sExceptionMsgBuffer))
                    {
                        Locale locale = new Locale(req.getLanguage(), req.getCountry(), req.getVariant());
                        StringLocalizer sl = StringLocalizerFactory.getStringLocalizer(locale);
                        if (sExceptionMsgBuffer.length() > 0)
                        {
                            throw new BoSecurityException(sl.getFormattedLocalString(sExceptionMsgBuffer.toString(),
                                    new String[] { userId.toString() }));
                        }
                        throw new BoSecurityException(sl.getFormattedLocalString("err.security.cantcreateobj", new String[] {
                                userId.toString(), getObjectTitle(sl, translateProjwbsNameCreate(sl, objName, prmRowSet)) }));
                    }
                }
                // The cursor is left on the first row for the caller. On an empty row set, next()
                // finds no row and none is current.
                prmRowSet.beforeFirst();
                prmRowSet.next(); // leave the row set on its first row
            }
            catch (PrmRowSetException e)
            {
                throw new PhoenixException(e.getMessage(), e);
            }
        }
    }
    
    /**
     * Checks whether the current user may delete the given object.
     */
    public static boolean canUserDeleteObject(PRequest req, String objType, ObjectId objId, ObjectId wbsContextId) throws BusinessRuleException, PhoenixException{
        // A new instance is built on every call, using the privilege and WBS hierarchy caches for
        // the request's database.
        SecurityHelper sh = new SecurityHelper(req, ServerUserPrivsCache.getServerUserPrivsCache(getRequestDbId(req)), ServerWbsHierCache
                .getInstance(getRequestDbId(req)));
        return sh.canUserDeleteBusinessObject(req, objType, objId, wbsContextId);
    }

    

    /**
     * Returns true only when the object is non-null, its UDF business object type equals boType,
     * and its data type is "FT_CODE". A null object gives false.
     */
    public boolean isUdfPickListType(BusinessObject object, String boType) throws PhoenixException
    {
        boolean result = false;

        if (object != null)
        {
            String udfBoType = object.getValue("UDFBusinessObjectType").toString();
            boolean isPickList = object.getValue("UDFDataType").toString().equals("FT_CODE");

            if (udfBoType.equals(boType) && isPickList)
            {
                result = true;
            }
        }

        return result;
    }


    /**
     * Returns false unless the value belongs to a pick-list UDF on "PROJISSU". Deletion then needs
     * WBS privilege "18" on id, and also global privilege "105" when the code is secure. The
     * privilege user is taken from this.request, not from the request parameter.
     */
    public boolean canDeleteUserDefinedFieldValue(PRequest request, BusinessObject object, ObjectId id)
    {
        boolean canDelete = false;

        try
        {
            // User defined field value may be created on an ProjectIssues
            if (isUdfPickListType(object, "PROJISSU"))
            {
                boolean secureCode = object.getValue("SecureCodeFlag").toString().equals("true");

                canDelete = userPrivsCache.userHasPrivOnWbs(request, this.request.getUserId(), id, "18");
                if (secureCode)
                {
                    canDelete = canDelete && userPrivsCache.userHasGlobalPriv(request, this.request.getUserId().toString(), "105");
                }
            }
        }
        catch (PhoenixException ex)
        {
            // A lookup failure denies the delete and is logged, not rethrown, so callers only ever
            // see a boolean.
            canDelete = false;
            LogFactory.getLogger(SecurityHelper.class).error("Failure checking if user defined field can be deleted", ex);
        }
        catch (NumberFormatException ex)
        {
            canDelete = false;
            LogFactory.getLogger(SecurityHelper.class).error("Failure checking if user defined field can be deleted", ex);
        }

        return canDelete;
    }

    /**
     * id is passed as the user id, so this checks global privilege "131" for that user rather than
     * for the request's user.
     */
    public boolean canUserEditIssueTemplates(PRequest request, ObjectId id)
    {
        return userPrivsCache.userHasGlobalPriv(request, id.toString(), "131");
    }

    private String                 exceptionMessage  = null;

    public boolean canUserDeleteBusinessObject (PRequest request, String boName,
                                                    ObjectId objId, ObjectId contextId)
        throws BusinessRuleException, PhoenixException {

        // With security off, every delete is allowed before any cache or DAO is touched.
        if (!securityEnabled())
        	return(true);

        String privId = null;
        ObjectId userId = request == null ? null : request.getUserId();


        // Most names are matched ignoring case, but branches using equals need the exact spelling.
        if (boName.equalsIgnoreCase("FormTemplate") || boName.equalsIgnoreCase("FormTemplateCategory")) {
           return canUserEditIssueTemplates(request, userId);
        }
        else if (boName.equalsIgnoreCase("Projwbs")) {
            ObjectId parent = wbsHierCache.getParent(request, objId);

            // The EPS test runs first, so EPS nodes never reach the project rules below.
            if (wbsHierCache.isEps(objId.toString())) {
                // A root node has no parent to hold a WBS privilege on, so only the global
                // privilege decides.
                if (parent == null) {
                    return userPrivsCache.userHasGlobalPriv(request, userId.toString(),
                                                "59");
                } else {
                	return userPrivsCache.userHasPrivOnWbs(request, userId, parent,
    					                               "59");
                }
            }                                        

            // Deleting a project OR Baseline Project OR a Project Budget
            else if (wbsHierCache.isProjectOrEps(request, objId.toString())) {
        
                // A project with no parent is checked against the global privilege alone.
                if (parent == null) {
                    return userPrivsCache.userHasGlobalPriv(request, userId.toString(),
                            "65");
                }
                
                // Starts true so that ordinary projects pass this gate. Only a baseline must also
                // hold "7" on its enterprise project's WBS.
                boolean deletePrivOnEntProj = true;
                
                if (wbsHierCache.isBaselineProject(request, objId.toString())) {
                    // For baseline project, the user must have delete baseline wbs priv
                    // on the enterprise project wbs in order to delete.
                    String entProjId = wbsHierCache.getProjectOriginalId(request, objId.toString());
                    // A baseline is mapped to its original project id and then to that project's
                    // WBS id, because the privilege cache is keyed by WBS.
                    String entWbsId = wbsHierCache.getWbsIdFromProjId(request, entProjId);
                    
                    deletePrivOnEntProj = userPrivsCache.userHasPrivOnWbs(request, userId,
                            ObjectId.fromString(entWbsId), "7");
                }
                
                if (deletePrivOnEntProj == false)
                    return false;
                
                // Projects with actuals need "67" on the parent, not "65". Without actuals, "65"
                // on either the parent or the project's own node is enough. deletePrivOnEntProj is
                // always true here, since false returned above.
                if (projwbsHasActuals(request, objId)) {
                    return ((deletePrivOnEntProj == true) && 
                            userPrivsCache.userHasPrivOnWbs(request, userId,
                            parent, "67"));
                } else {
                    return (((deletePrivOnEntProj == true) && 
                                userPrivsCache.userHasPrivOnWbs(request, userId,
                                                            parent, "65")) ||
                            userPrivsCache.userHasPrivOnWbs(request, userId,
                                                            objId, "65"));
                }
        
            }
        
            // Any other WBS node is refused when its parent is MSP managed, whatever privilege
            // "14" says.
            return (!isWbsMspManaged(request, wbsHierCache, parent) &&
                    userPrivsCache.userHasPrivOnWbs(request, userId,
                                    objId, "14"));

        } else if (boName.equalsIgnoreCase(ActivityDef.ACTIVITY_BO_NAME)) {
            // Activity privileges are held on the context WBS, so a null context throws instead of
            // simply refusing.
            if (contextId == null) {
                throw new PhoenixException("Null WbsContextId passed to canUserDeleteObject");
            }

            // Activities with actuals need "67", others "66", and neither may be deleted under an
            // MSP-managed WBS.
            if (activityHasActuals(request, objId)) {
                return (!isWbsMspManaged(request, wbsHierCache, contextId) &&
                            userPrivsCache.userHasPrivOnWbs(request, userId.toString(),
                                contextId.toString(), "67"));
            } else {
                return (!isWbsMspManaged(request, wbsHierCache, contextId) &&
                            userPrivsCache.userHasPrivOnWbs(request, userId.toString(),
                                contextId.toString(), "66"));
            }

        } else if (boName.equalsIgnoreCase("ActivityCode") || boName.equals("ActivityCodeType")) {
            boolean hasPriv = false;

            // With a context, the privilege depends on whether that node is a PROJECT or another
            // WBS type. Without one, a global privilege is needed.
            if (contextId != null) {
                ProjwbsType wbsType = (ProjwbsType) ServerDAOFactory.getInstance().getDAO(Projwbs.class)
                                                        .load(PTransactionFactory.createPTransaction(request, false, false),
                                                              "ProjwbsType", contextId).getValue("ProjwbsType");
                if (ProjwbsType.PROJECT == wbsType) {
                    privId = boName.equalsIgnoreCase("ActivityCode") ? "39" : "133"; 
                } else {
                    privId = boName.equalsIgnoreCase("ActivityCode") ? "139" : "141"; 
                }

                hasPriv = userPrivsCache.userHasPrivOnWbs(request, request.getUserId(),
                                                          contextId, privId);
            } else {
                privId = boName.equalsIgnoreCase("ActivityCode") ?
                                "37" :
                                "130";
                     
                hasPriv = userPrivsCache.userHasGlobalPriv(request, userId.toString(),
                                                           privId);            	
            }

            // Passing the WBS or global check is not enough: a code-level privilege on the object
            // must also hold, "104" for codes and "103" for code types.
            if (hasPriv) {
                if (boName.equalsIgnoreCase("ActivityCode")) {
                    return (userPrivsCache.userHasCodePriv(request, "104", boName, objId));
                } else {
                    return (userPrivsCache.userHasCodePriv(request, "103", boName, objId));
                }
            }
            return false;
        } else if (boName.equalsIgnoreCase("ProjectCodeType")) {
             return (userPrivsCache.userHasGlobalPriv(request, userId.toString(), "135") &&
                     (userPrivsCache.userHasCodePriv(request, "103", boName, objId)));
        } else if (boName.equalsIgnoreCase("ResourceCodeType")) {
             return (userPrivsCache.userHasGlobalPriv(request, userId.toString(), "138") &&
                     (userPrivsCache.userHasCodePriv(request, "103", boName, objId)));
        } else if (boName.equalsIgnoreCase("ProjectCode")) {
            return (userPrivsCache.userHasGlobalPriv(request, userId.toString(), "52") &&
                    (userPrivsCache.userHasCodePriv(request, "104", boName, objId)));
        } else if (boName.equalsIgnoreCase("ResourceCode")) {
            return (userPrivsCache.userHasGlobalPriv(request, userId.toString(), "136") &&
                   (userPrivsCache.userHasCodePriv(request, "104", boName, objId)));
        } else if (boName.equalsIgnoreCase(ActivityActivityCodeDef.ACTIVITYACTIVITYCODE_BO_NAME)) {
            if (userPrivsCache.userHasPrivOnWbs(request, request.getUserId(),
                                                contextId, "20")) {
                boolean value = userPrivsCache.userHasCodePriv(request, "105", boName, objId);
                return value;
            } else {
                return false;
            }
        } else if (boName.equalsIgnoreCase("ProjectProjectCode")) {
            if (userPrivsCache.userHasPrivOnWbs(request, userId, contextId, "4")) {
                return (userPrivsCache.userHasCodePriv(request, "105", boName, objId));
            } else {
                return false;
            }
        } else if (boName.equalsIgnoreCase("ResourceSecurity")) {
            // Any exception here, including a missing key part, refuses the delete instead of
            // propagating.
            try {
                if (userPrivsCache.userHasGlobalPriv(request, userId.toString(), "44") &&
                    canUserSeeTargetUser(request, objId.getPrimaryKeyObjects().get(0).toString())) {
                    return true;
                }
                return false;
            } catch (Exception ex) { 
                return false;
            }
        } else if (boName.equalsIgnoreCase("Resource")) {
        	boolean hasRightNode = true;
        	Collection<String> rooteResourcesId = userPrivsCache.getRootResourceNodes(request, this.request.getUserId().toString());
        	
        	// Per-resource visibility is checked only when the user's root nodes lack the
        	// ALL_RESOURCE_NODES marker.
        	if (rooteResourcesId.contains("ALL_RESOURCE_NODES") == false)
        		hasRightNode = canUserSeeResource(this.request, objId.toString());
        	
        	return (hasRightNode &&
                userPrivsCache.userHasGlobalPriv(request, userId.toString(), "127"));
        } else if (boName.equalsIgnoreCase("ResourceRate") || boName.equalsIgnoreCase("ResourceRole")) {
        	return userPrivsCache.userHasGlobalPriv(request, userId.toString(), "26");
        } else if (boName.equalsIgnoreCase("ResourceResourceCode")) {
            return(userPrivsCache.userHasGlobalPriv(request, userId.toString(), "26") &&
                   userPrivsCache.userHasCodePriv(request, "105", boName, objId));

        } else if (boName.equalsIgnoreCase("Spw")) {
            // This branch uses the server cache for the request's database rather than the
            // helper's own cache.
            AbstractUserPrivsCache upc = ServerUserPrivsCache.getServerUserPrivsCache(getRequestDbId(request));

            if (contextId == null) {
                throw new PhoenixException("Null WbsContextId passed to canUserDeleteObject");
            }

            return upc.userHasPrivOnProject(request, userId.toString(), contextId.toString(),
                                            "111");
         } else if (boName.equals("Dependency")) {
            StringLocalizer stringLocalizer = StringLocalizerFactory.getStringLocalizer(
                                                   new Locale(request.getLanguage(), request.getCountry(),
                                                              request.getVariant()));

            ObjectId wbsId1;
            ObjectId wbsId2;
            // Both activities must resolve to a WBS. Any read failure throws the same localized
            // error as a refusal.
            try {
                Dependency dpnd = ServerDAOFactory.getInstance()
                                    .getDAO(Dependency.class).
                                        load(PTransactionFactory.createPTransaction(request, false,false), "SuccessorActivityId,PredecessorActivityId", objId);
                wbsId1 = getParentWbsIdForObject(request, ActivityDef.ACTIVITY_BO_NAME, dpnd.getSuccessorActivityId());
                wbsId2 = getParentWbsIdForObject(request, ActivityDef.ACTIVITY_BO_NAME, dpnd.getPredecessorActivityId());
            } catch (Exception ex) {
                // The dependency could not be read, so the user may not remove it.
                String msg = stringLocalizer.getLocalString("err.noprivtoremoverel");
                throw new BoSecurityException(msg, ex);
            }

            // Both the successor's and the predecessor's WBS need "19". A refusal throws
            // BoSecurityException rather than returning false.
            if (userPrivsCache.userHasPrivOnWbs(request, request.getUserId(), wbsId1,
                                                "19") &&
                userPrivsCache.userHasPrivOnWbs(request, request.getUserId(), wbsId2,
                                                "19")) {
                return true;
            } else {
                String msg = stringLocalizer.getLocalString("err.noprivtoremoverel");
                throw new BoSecurityException(msg);
            }
         } else if (boName.equals("UserDefinedFieldValue")) {
            // For issue code values, access is checked against the WBS of the owning project issue.
            BusinessObject existingBo = null;

            // A value that no longer exists is allowed to be deleted.
            try {
                existingBo = ServerDAOFactory.getInstance()
                                    .getDAO(UserDefinedFieldValue.class).load(PTransactionFactory.createPTransaction(request, false, false), "UDFTypeId, UDFBusinessObjectType, SecureCodeFlag, UDFDataType, ForeignKeyId", objId);
            } catch (BONotFoundException e) {
                //can't find udfvalue obj just let it go. 
                return true;
            }

            // Only pick-list values of "PROJISSU" are checked further; all other values are
            // allowed.
            if (!isUdfPickListType(existingBo, "PROJISSU")) {
                 return true;
            }

            // The issue's WbsId, not contextId, becomes the context for the check. A non-numeric
            // ForeignKeyId or WbsId throws NumberFormatException.
            int projIssueObjid = Integer.parseInt(existingBo.getValue("ForeignKeyId").toString());

            BusinessObject projissue = ServerDAOFactory.getInstance()
                                    .getDAO(ProjectIssue.class).load(PTransactionFactory.createPTransaction(request, false, false), "WbsId", new ObjectId(projIssueObjid));
            int projwbsObjid = Integer.parseInt(projissue.getValue("WbsId").toString());

            return canDeleteUserDefinedFieldValue(request, existingBo, new ObjectId(projwbsObjid));
        } else if (boName.equals("UserDefinedFieldType")) {
            // Check priveleges to delete UDF type.
            boolean bUdfSetOk = true;

            try {
   

                BusinessObject userdefinedfieldtype = ServerDAOFactory.getInstance()
                                    .getDAO(UserDefinedFieldType.class).load(PTransactionFactory.createPTransaction(request, false, false), "UDFBusinessObjectType,UDFDataType,SecureCodeFlag", objId);

                // Non pick-list types need global "72". Pick-list types need global "117" plus
                // code privilege "103", and fail at once without them.
                if (!isUdfPickListType(userdefinedfieldtype, "PROJISSU")) {
                    bUdfSetOk = userPrivsCache.userHasGlobalPriv(request, userId.toString(),
                                                                 "72");
                    
                } else {
	                if (userPrivsCache.userHasGlobalPriv(request, userId.toString(), "117")) {
	                	boolean bCheck = userPrivsCache.userHasCodePriv(request, "103", boName, objId);
	                	if (!bCheck)
	                		return false;
						bUdfSetOk = true;
						
	                }
	                else 
	                	return false;
                }
            } catch (PhoenixException pe) {
                // Load failures surface as a BusinessRuleException, with the cause kept.
                throw new BusinessRuleException(pe.getMessage(), pe);
            }
            
            // Even with the UDF privileges, the type is refused under an MSP-managed context or
            // without update rights.
            return (bUdfSetOk &&
                    (!isWbsMspManaged(request, wbsHierCache, contextId)) &&
                    canUserUpdateObject(request, boName, objId, null, contextId));

        } else if (boName.equals("UserDefinedCode")) {
            return (userPrivsCache.userHasGlobalPriv(request, userId.toString(), "116") &&
                userPrivsCache.userHasCodePriv(request, "104", "UserDefinedCode", objId));
        } else if (boName.equals("User")) {

        	// Users can never delete themselves. Other users can be deleted only under the strict
        	// visibility check.
        	if (objId.equals(userId)) 
           		// cannot delete this user.
        		return false;
        	else {
        		return canUserSeeTargetUserStrict(request, objId.toString()); 
        	}

        } 
    	/*	Expedition */
        	else if (boName.equals("ExpeditionProject") ) {
                return userPrivsCache.userHasPrivOnProject(request, userId.toString(),
                        contextId.toString(), "144");
        	}
        	else if (ActivityViewDef.ACTIVITYVIEW_BO_NAME.equals(boName))
        	{
        		try{
        			// Load the Activity view and get the User Id;
        			BusinessObject view = ServerDAOFactory.getInstance()
                    			.getDAO(ActivityView.class)
                    			.load(PTransactionFactory.createPTransaction(request, false, false),
                    					ActivityViewDef.FLD_UserId, objId);
        			
        			// A view with no owner needs global "49", and an owned view only its owner may
        			// delete. A failed load refuses.
        			Object userDBId = view.getObject(ActivityViewDef.FLD_UserId);
        			if(userDBId == null)
        			{
        				//A view without an owner is a global view.
        				return userPrivsCache.userHasGlobalPriv(request, userId.toString(), 
        						  "49");
        				
        			}
        			else
        			{
        				//User own the view and is allow to delete it
        				return userDBId.toString().equals(userId.toString()) ;
        			}
        			
        		 
        		}
        		catch (Exception ex)
        		{
        			return false;
        		}
        		
        	}
        	else if (boName.equals(ProjectSetDef.PROJECTSET_BO_NAME))
        	{
        		// Only the set's owner may delete it, and a failed load refuses.
        		try{
        			// Load the project set and get the User Id;
        			ProjectSet set =  ServerDAOFactory.getInstance()
                    			.getDAO(ProjectSet.class)
                    			.load(PTransactionFactory.createPTransaction(request, false, false),
                    					ProjectSetDef.FLD_UserId, objId);
        			
        			 
        				//User own the project set and is allow to delete it
        			if(set.getUserId().equals(userId))
        				return true;
        			else
        				return false;
        			
        		}
        		catch (Exception ex)
        		{
        			return false;
        		}
        		 
        		
        	} else if (ProjectSetDataDef.PROJECTSETDATA_BO_NAME.equals(boName)) {
        		// Project set data is never refused here.
        		return true;
        		
        	}
        	else if (BOCalendarDef.BOCALENDAR_BO_NAME.equals(boName)) {
        		// Calendar rules live in the calendar DAO.
        		return ServerDAOFactory.getInstance().getDAO(BOCalendar.class).canUserDeleteBusinessObject(request, objId, contextId);
        	}
        	else if (InitiationDef.INITIATION_BO_NAME.equals(boName)) {
        		try {
        			Initiation initiation = ServerDAOFactory.getInstance().getDAO(Initiation.class).load(
        					PTransactionFactory.createPTransaction(request, false, false),
        					InitiationDef.FLD_WbsId, objId);
        			ObjectId wbsId = initiation.getWbsId();
        			// An initiation is checked with "65" on its own WBS, and a failed load
        			// refuses.
        			return (userPrivsCache.userHasPrivOnWbs(request, userId, wbsId, "65"));
        		}
        		catch (Exception ex) {
        			return false;
        		}
        	}
            else if (boName.equals(AssignmentDef.ASSIGNMENT_BO_NAME) ) {
        		// Assignments need update rights. Those with actuals also need "67" on the context
        		// WBS.
        		boolean canUpdate = (!isWbsMspManaged(request, wbsHierCache, contextId) &&
	                canUserUpdateObject(request, boName, objId, null, contextId));

        		if (canUpdate && assignmentHasActuals(request, objId))
        			canUpdate = (canUpdate && 
        					userPrivsCache.userHasPrivOnWbs(request, userId.toString(),
    				                                     	contextId.toString(),
    				                                 		"67"));
        		
        		return canUpdate;
        	}
        	else
        	
           	return (!isWbsMspManaged(request, wbsHierCache, contextId) &&
           	canUserUpdateObject(request, boName, objId, null, contextId));
    }
    
    
    /**
     * Combines a financial and a non-financial privilege on one WBS. Both held allows the change
     * and neither held refuses it. With only one held, the change is refused if the rowset touches
     * a column of the kind the user lacks. For example, with only the non-financial privilege, a
     * rowset of non-financial columns passes and one with any financial column fails.
     */
    private boolean hasFinNonFinPrivs(PRequest request, String privIdFin, String privIdNonFin, ObjectId userId, ObjectId contextId, PrmRowSet rowset, AbstractUserPrivsCache upc) {
    	boolean bHasFinPriv    = upc.userHasPrivOnWbs(request, userId,
                contextId, privIdFin);
    	boolean bHasNonFinPriv = upc.userHasPrivOnWbs(request, userId,
                contextId, privIdNonFin);
    	
		if (bHasFinPriv && bHasNonFinPriv)
			return true;
		
		if (bHasFinPriv == false && bHasNonFinPriv == false)
			return false;
		
		// Mixed privileges.
		if (bHasFinPriv == false)
			// Check if rowset has any financial fields
			if (hasWbsFinancialCols(rowset))
				return false;
		
		if (bHasNonFinPriv == false)
			// Check if rowset has any non-financial fields
			if (hasWbsNonFinancialCols(rowset))
				return false;
		
		return true;
    }
    
    /**
     * Builds a new helper with the server caches for the request's database on every call. The
     * rowset is stored first so checks that compare pending values, such as
     * canUpdateIssueCodeType, can see it.
     */
    public static boolean canUserUpdateObject (PRequest req, String objType, ObjectId objId,
			   PrmRowSet rowset, ObjectId wbsContextId, StringBuffer sMsgBuffer) 
			   throws BusinessRuleException, PhoenixException {

    	SecurityHelper sh = new SecurityHelper(req, 
                					ServerUserPrivsCache.getServerUserPrivsCache(getRequestDbId(req)),
                					ServerWbsHierCache.getInstance(getRequestDbId(req)));
    	
    	sh.setPrmRowSet(rowset);
    	boolean bOK = sh.canUserUpdateBusinessObject(req, objType, objId, rowset, wbsContextId);
    	// sMsgBuffer may be null; a message is appended only when the check left one.
    	if (sMsgBuffer != null) {
        	String msg = sh.getExceptionMessage();
        	if (msg != null) {
        		sMsgBuffer.append(msg);
        	}
    	}
    	
    	return(bOK);
    
    }

    public static boolean canUserUpdateObject (PRequest req, String objType, ObjectId objId,
    							   PrmRowSet rowset, ObjectId wbsContextId) 
    						   throws BusinessRuleException, PhoenixException {
    	
    	return(canUserUpdateObject(req, objType, objId, rowset, wbsContextId, null));
    }

	public void setPrmRowSet(PrmRowSet rset) {
	    rowSet = rset;
	}
	
	public String getExceptionMessage () {
	    return exceptionMessage;
	}
	
	/**
	 * A column index of 0 is taken to mean the rowset has no SecureCodeFlag column. The flag
	 * counts as set for exactly "true", or for "Y" in either case. A failed read counts as not
	 * set.
	 */
	public boolean isSecureCode(PrmRowSet prmRowSet) {
	    int secureCodeFlagIdx  = prmRowSet.getColumnIndex("SecureCodeFlag");
	        String secureCodeFlag = null;
	        
	    if (secureCodeFlagIdx != 0)
	        try {
	            secureCodeFlag = (String) prmRowSet.getObject(secureCodeFlagIdx);
	        } catch (PrmRowSetException pre) {
	            // just ignore
	        }
	
	    if (secureCodeFlag != null) {
	        return (secureCodeFlag.equals("true") || secureCodeFlag.equalsIgnoreCase("Y")); 
	    }
	    return false;
	}


	
    /**
     * Only issue pick-list types are checked; any other type is allowed. Otherwise global "116" is
     * required. Switching SecureCodeFlag either way also needs "103", and keeping it set needs
     * "104". Keeping it unset needs nothing more. Any PhoenixException refuses.
     */
    public boolean canUpdateIssueCodeType (PRequest request, BusinessObject existingBo) {
        try {                                          

            if (!isUdfPickListType(existingBo, "PROJISSU")) {
                return true;   //continue
           }

            boolean bOk = this.userPrivsCache.userHasGlobalPriv(request, this.request.getUserId().toString(),
                                                                "116");
    
            if (!bOk) return bOk;
    
            PrmRowSet currentRowSet = existingBo.getPrmRowSet(true);
    
            boolean existingSecureCodeFlag = isSecureCode(currentRowSet);
            boolean newSecureCodeFlag = existingSecureCodeFlag;

            // The new flag comes from the pending rowset only when it carries SecureCodeFlag.
            // Otherwise the stored flag is kept, and only "104" can matter.
            if (rowSet != null && rowSet.getColumnIndex("SecureCodeFlag") != 0) 
                newSecureCodeFlag = isSecureCode(rowSet);
  
            if (newSecureCodeFlag != existingSecureCodeFlag) {
                bOk = this.userPrivsCache.userHasGlobalPriv(request, this.request.getUserId().toString(),
                                                            "103");
            } else if (newSecureCodeFlag) {
                bOk = this.userPrivsCache.userHasGlobalPriv(request, this.request.getUserId().toString(),
                                                            "104");
           }
    
           return bOk;
        } catch (PhoenixException pe) {
            return false;
        }

    }
    static Set<String> configuredNames;

    /**
     * Determines whether the current user can update the specified
     * business object. The basic algorithm use is as follows:
     * <li>If the user is a super user, return "true".
     * <li>Determine the privilege requirement needed for the specified business object.
     * <li>If the specified user has the necessary privilege for the specified object,
     * return "true".
     */
    public boolean canUserUpdateBusinessObject(PRequest request, String bo, ObjectId objectId, PrmRowSet rowset, ObjectId newContextId) throws PhoenixException
    {
        if (!securityEnabled())
        {
            return true;
        }
        
        // The security override context skips all checks
        if(newContextId != null && newContextId.equals(ObjectId.SECURITY_OVERRIDE_WBSCONTEXT_ID)){
            return true;
        }
        
        ObjectId userId = request == null ? null : request.getUserId();

        if (userId != null && userPrivsCache.isSuperUser(request, userId.toString()))
        {
            return true;
        }

        if (hasFinancialColumn(bo, rowset) && !hasPrivForBusinessObject(request, userId, bo, newContextId))
        {
            StringLocalizer sl = StringLocalizerFactory.getStringLocalizer(
                new Locale(request.getLanguage(), request.getCountry(), request.getVariant()));

            String errorString = sl.getFormattedLocalString(
                "err.security.canteditobjwithfinancials",
                new String[]{
                    userId.toString(),
                    getObjectTitle(sl, bo)});
            throw new BoSecurityException(errorString);
        }

        // Form templates and their categories are governed by the issue template privilege.
        if (bo.equalsIgnoreCase("FormTemplate") || bo.equalsIgnoreCase("FormTemplateCategory")) 
        {
            return canUserEditIssueTemplates(request, userId);
        }
        
        if (bo.equalsIgnoreCase("Projwbs"))
        {
            if (wbsHierCache.isEps((objectId.toString())))
            {
                return hasFinNonFinPrivs(request, 
                    "23",
                    "59",
                    userId, objectId, rowset, userPrivsCache);
            }
            else if (wbsHierCache.isProjectOrEps(request, (objectId.toString())))
            {
                if (isWbsMspManaged(request, wbsHierCache, objectId))
                {
                    return false;
                }
                
                int idx = rowset.getColumnIndex("ProjectOriginalId");
                String projId = null;
                if (idx > 0)
                {
                    try
                    {
                        projId = rowset.getString("ProjectOriginalId");
                        
                        Object projIdObj = rowset.getObject("ProjectOriginalId");
                        if (projIdObj == null || PrmNull.NULL.equals(projIdObj))
                            projId = null;
                    }
                    catch (Exception ex)
                    {
                        // ignore
                    }
                }
            
                // Restoring a baseline needs privileges on the original project and the parent
                if (wbsHierCache.isBaselineProject(request, (objectId.toString())))
                {
                    if (idx > 0)
                    {
                        String srcProjId = wbsHierCache.getProjectOriginalId(request, (objectId.toString()));
                        if (projId == null)
                        { 
                            String walletId = wbsHierCache.getWbsIdFromProjId(request, srcProjId);
                            if ((walletId != null 
                                && !userPrivsCache.userHasPrivOnWbs(request, userId, ObjectId.fromString(walletId), "7"))
                                || isOwningWbsLocked(request, "Projwbs", objectId, objectId)
                                || !userPrivsCache.userHasPrivOnWbs(request, userId, wbsHierCache.getParent(request, objectId), "64"))
                            {
                                cachedDbId = "err.security.cantrestorebaseline"; // Can't restore baseline
                                return false;
                            }
                            return true;
                        }
                    }
                }
                else // Making a project a baseline of another project
                {
                    if (projId != null)
                    {
                        String walletId = wbsHierCache.getWbsIdFromProjId(request, projId);
                        ObjectId parentWbsId = wbsHierCache.getParent(request, objectId);
                        if (wbsHierCache.isBaselineProject(request, walletId) || wbsHierCache.isEps(walletId)
                            || !userPrivsCache.userHasPrivOnWbs(request, userId, ObjectId.fromString(walletId), "7")
                            || (!userPrivsCache.userHasPrivOnWbs(request, userId, parentWbsId, "65")
                            && !userPrivsCache.userHasPrivOnWbs(request, userId, objectId, "65")))
                        {
                            cachedDbId = "err.security.cantmakebaseline"; // Can't make a baseline
                            return false;
                        }
                    }
                    // Changing the summary baseline project needs its own privilege
                    if (rowset.columnExists("SummaryBaselineProjectId"))
                    {
                        if (!userPrivsCache.userHasPrivOnWbs(request, userId, objectId, "142"))
                        {
                            cachedDbId = "err.security.cantchangebaseline"; // Can't change baseline
                            return false;
                        }
                    }
                }
                
                assertUserCanEditCheckoutFlag(request, objectId, rowset);
            
                // if the user has the privilege and only the data date is updated, allow it
                if (userPrivsCache.userHasPrivOnWbs(request, userId, objectId, "6") && 
                    hasProjectDataDateColumn(rowset))
                {
                    return true;
                }

                boolean canEditProject = hasFinNonFinPrivs(request, 
                    "21",
                    "4",
                    userId, objectId, rowset, userPrivsCache);
            
                boolean canEditWbs = hasFinNonFinPrivs(request, 
                    "21",
                    "14",
                    userId, objectId, rowset, userPrivsCache);

                if (!canEditProject && !canEditWbs)
                {
                    return false;
                }  

                if (canEditProject && canEditWbs)
                {
                    return true;
                }
            
                idx = rowset.getColumnIndex("ProjwbsType");
                if (idx > 0)
                {
                    try
                    {
                        if (rowset.getRow() > 0 && rowset.getRow() <= rowset.size())
                        {
                            ProjwbsType prjWbstype = ProjwbsType.getProjwbsType(rowset.getString(idx));
                    
                            if (prjWbstype == ProjwbsType.PROJECT)
                            {
                                return canEditProject;
                            }
                            else if (prjWbstype == ProjwbsType.WBS)
                            {
                                return canEditWbs;
                            }
                        }
                    }
                    catch (Exception ex)
                    {
                        // ignore
                    }
                }
            
                // some update operations does not pass project type
                int updateFieldType = ProjwbsFieldType.getUpdatedFieldType(request, rowset);
                switch (updateFieldType)
                {
                case ProjwbsFieldType.WBS_ONLY :
                    return canEditWbs;
                case ProjwbsFieldType.PROJECT_ONLY :
                    return canEditProject;
                case ProjwbsFieldType.PROJECT_AND_WBS :
                    return false;
                case ProjwbsFieldType.PROJECT_OR_WBS :
                    return true;
                }
            
                return canEditProject;
            }
            else // WBS
            { 
                if (isWbsMspManaged(request, wbsHierCache, objectId))
                {
                    return false;
                }
                else
                {
                    return hasFinNonFinPrivs(request, 
                        "21",
                        "14",
                        userId, objectId, rowset, userPrivsCache);
                }
            }
        }
        
        if (bo.equals("BOCalendar"))
        {
            return ServerDAOFactory.getInstance().getDAO(BOCalendar.class).
                canUserUpdateBusinessObject(request, objectId, rowset, newContextId);
        }
        
        if (bo.equals("ActivityCodeType") || bo.equalsIgnoreCase("ActivityCode"))
        {
            boolean ret = true;
            ActivityCodeTypeScope prevScope = null;
            ActivityCodeTypeScope newScope = null;

            // Scope changes are only checked when the scope column is included in the rowset
            if (bo.equals("ActivityCodeType"))
            {
                if (rowset.columnExists("ActivityCodeTypeScope"))
                {
                    try
                    {
                        newScope = ActivityCodeTypeScope.getActivityCodeTypeScope(rowset.getString("ActivityCodeTypeScope"));
                    }
                    catch (Exception ex)
                    {
                        // ignore
                    }

                    BusinessObject actCodeType = ServerDAOFactory.getInstance().getDAO(ActivityCodeType.class).
                        load(PTransactionFactory.createPTransaction(request, false, false), "ActivityCodeTypeScope", objectId);
                    prevScope = (ActivityCodeTypeScope)actCodeType.getValue("ActivityCodeTypeScope");
                    
                    // An unchanged scope is checked below like any other update
                    if ((prevScope != null) &&
                        (prevScope == newScope))
                    {
                        newScope = null;
                        prevScope = null;
                    }

                    if (prevScope != null)
                    {
                        if (ActivityCodeTypeScope.PROJECT == prevScope)
                        {
                            ret = userPrivsCache.userHasPrivOnWbs(request, request.getUserId(), 
                                                                   newContextId, "133");
                        }
                        else if (ActivityCodeTypeScope.EPS == prevScope)
                        {
                            ret = userPrivsCache.userHasPrivOnWbs(request, request.getUserId(), 
                                                                   newContextId, "141");
                        }
                        else if (ActivityCodeTypeScope.GLOBAL == prevScope)
                        {
                            ret = userPrivsCache.userHasGlobalPriv(request, userId.toString(), "130");
                        }
                    }

                    if (newScope != null)
                    {
                        if (ActivityCodeTypeScope.PROJECT == newScope)
                        {
                            ret = ret && userPrivsCache.userHasPrivOnWbs(request, request.getUserId(), 
                                                                         newContextId, "132");
                        }
                        else if (ActivityCodeTypeScope.EPS == newScope)
                        {
                            ObjectId epsId = null;
                            if (rowset.columnExists("EPSId"))
                            {
                                epsId = (ObjectId)actCodeType.getValue("EPSId");
                            }
                            
                            if (epsId == null)
                            {
                                epsId = newContextId;
                            }
                            
                            ret = ret && userPrivsCache.userHasPrivOnWbs(request, request.getUserId(), 
                                                                         epsId, "140");
                        }
                        else if (ActivityCodeTypeScope.GLOBAL == newScope)
                        {
                            ret = ret && userPrivsCache.userHasGlobalPriv(request, userId.toString(), "129");
                        }
                    }
                }
            }

            if (!ret)
            {
                return false;
            }

            if (null == prevScope)
            {
                if (newContextId != null)
                {
                    BusinessObject projwbs = ServerDAOFactory.getInstance().getDAO(Projwbs.class).
                        load(PTransactionFactory.createPTransaction(request, false, false), "ProjwbsType", newContextId);

                    ProjwbsType type = (ProjwbsType)projwbs.getValue("ProjwbsType");

                    if (ProjwbsType.PROJECT == type)
                    {
                        ret = userPrivsCache.userHasPrivOnWbs(request, request.getUserId(), newContextId, "39");
                    }
                    else
                    {
                        ret = userPrivsCache.userHasPrivOnWbs(request, request.getUserId(), newContextId, "139");
                    }
                }
                else
                {
                    ret = userPrivsCache.userHasGlobalPriv(request, userId.toString(), "37");
                }
            }

            if (ret)
            {
                ObjectId codeTypeId;

                try
                {
                    // check for activity code types
                    if (bo.equalsIgnoreCase("ActivityCode"))
                    {
                        codeTypeId = (ObjectId)ServerDAOFactory.getInstance().getDAO(ActivityCode.class).
                            load(PTransactionFactory.createPTransaction(request, false, false), "ActivityCodeTypeId", 
                                new ObjectId(Integer.parseInt(rowset.getString("ActivityCodeId".toLowerCase()))))
                            .getValue("ActivityCodeTypeId");

                        return userPrivsCache.userHasCodePriv(request, "104", "ActivityCodeType", codeTypeId);
                    }

                    // Need to check for the current row for multi-row data set.
                    int colIdx = rowset.getColumnIndex("SecureCodeFlag");
                    if (colIdx > 0)
                    {
                        String secureFlg = rowset.getString(colIdx);
                        if (secureFlg != null)
                        {
                            return userPrivsCache.userHasGlobalPriv(request, 
                                userId.toString(),
                                "103");
                        }
                    }

                    return userPrivsCache.userHasCodePriv(request, 
                        "104",
                        bo, objectId);
                }
                catch (PrmRowSetException ex)
                {
                    LogFactory.getLogger(SecurityHelper.class).error(ex.getMessage(), ex);
                    return false;
                }
            }
            return false;
        }

        if (bo.equalsIgnoreCase("ProjectCodeType") || bo.equalsIgnoreCase("ResourceCodeType"))
        {
            if (bo.equalsIgnoreCase("ProjectCodeType"))
            {
                if (!userPrivsCache.userHasGlobalPriv(request, 
                    userId.toString(),
                    "52"))
                {
                    return false;
                }
            }
            else
            {
                if (!userPrivsCache.userHasGlobalPriv(request, 
                    userId.toString(),
                    "136"))
                {
                    return false;
                }
            }
            
            try
            {
                // Need to check for the current row for multi-row data set.
                int colIdx = rowset.getColumnIndex("SecureCodeFlag");
                if (colIdx > 0)
                { 
                    String secureFlg = rowset.getString(colIdx);
                    if (secureFlg != null)
                    {
                        return userPrivsCache.userHasGlobalPriv(request, 
                            userId.toString(),
                            "103");
                    }
                }
                return userPrivsCache.userHasCodePriv(request, 
                    "104",
                    bo, objectId);
            }
            catch (PrmRowSetException ex)
            {
                LogFactory.getLogger(SecurityHelper.class).error(ex.getMessage(), ex);
                return false;
            }
        }
        
        if (bo.equalsIgnoreCase("ProjectCode"))
        {
            return (userPrivsCache.userHasGlobalPriv(request, 
                        userId.toString(),
                        "52")
                    && userPrivsCache.userHasCodePriv(request, 
                            "104",
                            bo, objectId));
        }
        
        if (bo.equalsIgnoreCase("ResourceCode"))
        {
            return (userPrivsCache.userHasGlobalPriv(request, 
                        userId.toString(),
                        "136")
                    && userPrivsCache.userHasCodePriv(request, 
                            "104",
                            bo, objectId));
        }
        
        if (bo.equals("User"))
        {
            // depending on scenario,  we may want to update an user without performing security checks
            //
            PRequestOptions opts = request.getRequestOptions();
            if (opts != null)
            {
                if (opts.getOption(PRequestOptionItem.BYPASS_USER_SECURITY_ON_BLOB_UPDATE) != null)
                {
                    return true;
                }
            }
            
            // Verify user can access userId and all resource nodes
            //
            if (rowset.columnExists("AllResourceAccessFlag"))
            {
                try
                {
                    // User must have root access
                    if (!((userPrivsCache.getRootResourceNodes(request, userId.toString())).contains("ALL_RESOURCE_NODES")))
                    {
                        return false;
                    }
                    
                    // User must be accessible
                    if (!objectId.equals(userId) && !canUserSeeTargetUserStrict(request, rowset.getString("UserId")))
                    {
                        return false;
                    }
                }
                catch (PrmRowSetException ex)
                {
                    LogFactory.getLogger(SecurityHelper.class).error(ex.getMessage(), ex);
                    return false;
                }
            }
            
            try
            {
                // If BaselineProjectIdMap is set then the user must be dba or self
                if (!isSuperUser(request) && 
                    (rowset.columnExists("BaselineProjectIdMap") || 
                     rowset.columnExists("BaselineProjectIdMap2") || 
                     rowset.columnExists("BaselineProjectIdMap3")))
                {
                    if (!request.getUserId().toString().equals(rowset.getString("UserId")))
                    {
                        return false;
                    }
                }
            }
            catch (PrmRowSetException ex)
            {
                LogFactory.getLogger(SecurityHelper.class).error(ex.getMessage(), ex);
                return false;
            }
            
            if (privilegeCheckingRequiredForUserObj(bo, rowset))
            {
               return canUserCreateObject(request, bo, rowset, newContextId);
            }
            
            return true;
        }
        
        if (bo.equals("ScheduleOption"))
        {
            return true;
        }
        
        // Time sheets approval and update checks.
        //
        if (bo.equals("Timesheet") || bo.equals("ResourceHour"))
        {
            if (request.getRequestOptions() != null)
            {
                String delegate = (String)request.getRequestOptions().getOption(PRequestOptionItem.TSDELEGATE_USERID);
                if (delegate != null && delegate.trim().length() > 0)
                {
                    return true; // request has delegation user
                }
            }

            boolean hasPriv = userPrivsCache.userHasGlobalPriv(
                request, userId.toString(), "27");

            if (!hasPriv)
            {
                hasPriv = userPrivsCache.userHasProjectPrivilege(
                    request, userId.toString(), "16");
            }

            return hasPriv;
        }

        if (bo.equals("ProjPortalSettings"))
        {
            return userPrivsCache.userHasPrivOnWbs(request, 
                userId.toString(), 
                newContextId == null ? null : newContextId.toString(), 
                "112");
        }
        
        if (bo.equals("Spw"))
        {
            boolean canUpdate = userPrivsCache.userHasPrivOnWbs(request, 
                userId.toString(), newContextId.toString(), "112");
                
            if (canUpdate)
            {
                return true;
            }
            
            canUpdate = userPrivsCache.isUserTeamMemberofWbs(
                request, userId.toString(), newContextId.toString())
                || userPrivsCache.userHasObsAccess(
                        request, userId.toString(), newContextId.toString());  

            if (!canUpdate)
            {
                return false;
            }
            else
            {
                // only these columns may be updated
                Set<String> validColumns = new TreeSet<String>();
                validColumns.add("AssignedActivitiesIdList");
                validColumns.add("WorkspaceId");
                validColumns.add("WbsId");

                try
                {
                    ResultSetMetaData set = rowset.getMetaData();
                    for (int i = 1; i <= set.getColumnCount(); i++)
                    {
                        if (!validColumns.contains(set.getColumnName(i)))
                        {
                            return false;
                        }
                    }
                }
                catch (PrmRowSetException ex)
                {
                    throw new PhoenixException(ex.getMessage(), ex);
                }
                catch (SQLException ex)
                {
                    throw new PhoenixException(ex.getMessage(), ex);
                }
            }

            return true;
        }
            
        if (bo.equalsIgnoreCase("UserDefinedFieldType"))
        {
            BusinessObject udf 
                = ServerDAOFactory.getInstance().getDAO(UserDefinedFieldType.class).
                    load(PTransactionFactory.createPTransaction(request, false, false), 
                        "UDFTypeId, UDFBusinessObjectType, UDFDataType, SecureCodeFlag", objectId);

            // Issue code types have their own privilege check
            if (isUdfPickListType(udf, "PROJISSU"))
            {
                return canUpdateIssueCodeType(request, udf);
            }
                
            return
                userPrivsCache.userHasGlobalPriv(
                    request,
                    userId.toString(),
                    "72");
        }
        
        if (bo.equalsIgnoreCase("ResourcePortfolio") 
            || bo.equalsIgnoreCase("RolePortfolio") 
            || bo.equalsIgnoreCase("ProjectPortfolio"))
        {
            try
            {
                if (request.getUserId() == null)
                {
                    return false;
                }
                else
                {
                    return checkPortfolioAccess(request, bo, objectId.toString(), request.getUserId().toString());
                }
            }
            catch (Exception e)
            {
                throw new PhoenixException("Error in SecurityHelper: Can Delete ResourcePortfolio", e);
            }
        }
        
        if (bo.equalsIgnoreCase("ResourceResourceCode"))
        {
            return userHasResourceCodePrivilege(request, userId, rowset);
        }
        
        if (bo.equalsIgnoreCase("Resource") 
            || bo.equalsIgnoreCase("ResourceRate") 
            || bo.equalsIgnoreCase("ResourceRole"))
        {
            if (userPrivsCache.userHasGlobalPriv(request, 
                    userId.toString(),
                    "26"))
            {
                if (bo.equalsIgnoreCase("Resource"))
                {
                    // Make sure viewer have access to all nodes.
                    //
                    if ((userPrivsCache.getRootResourceNodes(request, this.request.getUserId().toString())).contains("ALL_RESOURCE_NODES"))
                    {
                        return true;
                    }
                    
                    // Must be accessible otherwise
                    boolean canSeeResource = canUserSeeResource(this.request, objectId.toString());
                    if (!canSeeResource)
                    {
                        return canSeeResource;
                    }
                    
                    canSeeResource = canUserSeeParentResource(rowset, true);
                    if (!canSeeResource)
                    {
                        return canSeeResource;
                    }
                }

                return true;
            }

            return false;
        }
        
        if (bo.equalsIgnoreCase("RoleRate"))
        {
            return userPrivsCache.userHasGlobalPriv(request, 
                    userId.toString(),
                    "36");
        }
        
        if (bo.equals(PortfolioViewPrefDef.PORTFOLIOVIEWPREF_BO_NAME))
        {
            String qry = "select user_id UserId from viewpref where view_pref_id = "
                + objectId.toString();
            
            return hasPrivilegeViaPortfolioQuery(request, 
                userId.toString(),
                qry,
                "113");
        }
        
        if (bo.equals("Scenario"))
        {
            String qry = "select user_id UserId from scenario where scenario_id = "
                + objectId.toString();
            
            return hasPrivilegeViaPortfolioQuery(request, 
                userId.toString(),
                qry,
                "149");
        }
        
        if (bo.equals("Dashboard"))
        {
            String qry = "select user_id UserId from dashboard where dashboard_id = "
                + objectId.toString();
            
            return hasPrivilegeViaPortfolioQuery(request, 
                userId.toString(),
                qry,
                "150");
        }
        
        if (bo.equals("NavigationView"))
        {
            return true;
        }
        
        if (bo.equals("UIView"))
        {
            return true;
        }
        
        if (StaffingAnalysisViewPrefDef.STAFFINGANALYSISVIEWPREF_BO_NAME.equals(bo))
        {
            return true;
        }
        
        if (ScenarioNoteDef.SCENARIONOTE_BO_NAME.equals(bo))
        {
            return true;
        }
        
        if (bo.equals(ActivityDef.ACTIVITY_BO_NAME))
        {
            if (rowset.columnExists("ActivityCode")) 
            {
                // only allow activity code 'modification' if these exist
                boolean hasRequiredPrivs = userPrivsCache.userHasPrivOnWbs(request,
                        request.getUserId(),
                        newContextId,
                        "145");

                if (!hasRequiredPrivs) 
                {
                    cachedDbId = "err.security.canteditactid";
                    return false;
                }
            }

            return canUserCreateBusinessObject(request, bo, rowset, newContextId);
        }
        
        if (bo.equals("ActivityPeriodActual") || bo.equals("AssignmentPeriodActual"))
        {
            return userPrivsCache.userHasPrivOnWbs(request, userId, newContextId,
                    "20")  &&
                    userPrivsCache.userHasPrivOnWbs(request, userId, newContextId, 
                    "120");
        }

        if (bo.equals("FinancialPeriod"))
        {
            return ServerDAOFactory.getInstance().
                getDAO(FinancialPeriod.class).canUserUpdateBusinessObject(request, 
                objectId, rowset, newContextId);
        }

        if (ActivityViewDef.ACTIVITYVIEW_BO_NAME.equals(bo))
        {
            try
            {
                BusinessObject view = ServerDAOFactory.getInstance().getDAO(ActivityView.class).
                    load(PTransactionFactory.createPTransaction(request, false, false), ActivityViewDef.FLD_UserId, objectId);

                Object viewUserIdObj = view.getObject(ActivityViewDef.FLD_UserId);
                if (viewUserIdObj == null)
                {
                    // if server view then just go by the privilege
                    return userPrivsCache.userHasGlobalPriv(request, 
                        userId.toString(),
                        "49");
                }

                if (!viewUserIdObj.toString().equals(userId.toString()))
                {
                    return false;
                }
                
                int idx = rowset.getColumnIndex(ActivityViewDef.FLD_UserId);
                if (idx > 0)
                {
                    String nUserId = rowset.getString(ActivityViewDef.FLD_UserId);
                    return nUserId == null || nUserId.equals(userId.toString());
                }
                
                return true;
            }
            catch (Exception ex)
            {
                return false;
            }
        }
        
        if (ActivityOwnerDef.ACTIVITYOWNER_BO_NAME.equals(bo))
        {
            return userPrivsCache.userHasGlobalPriv(request, 
                userId.toString(),
                "20");
        }

        if (WbsResourceDef.WBSRESOURCE_BO_NAME.equals(bo) || WbsResourceQtyDef.WBSRESOURCEQTY_BO_NAME.equals(bo))
        {
            PRequestOptions opts = request.getRequestOptions();
            if (opts != null && opts.getOption(PRequestOptionItem.API) != null)
            {
                return canUserUpdateWbsResource(request, bo, objectId, rowset, newContextId);
            }
            else
            {
                return canUserCreateBusinessObject(request, bo, rowset, newContextId);
            }
        }
        
        return canUserCreateBusinessObject(request, bo, rowset, newContextId);
    }

    // True when the rowset has two columns, one of them the project data date
    private boolean hasProjectDataDateColumn(PrmRowSet rowset)
    {
        int columnCount = 0;
        try
        {
            columnCount = rowset.getMetaData().getColumnCount();
        }
        catch (Exception ex)
        {
            // ignore
        }
        if (columnCount == 2)
        {
            int colDataDate = rowset.getColumnIndex(ProjwbsDef.FLD_ProjectDataDate);
            if (colDataDate > 0)
            {
                return true;
            }
        }
        return false;
    }

    public static boolean canUserCreateObject(PRequest request, String objName, PrmRowSet rowset, ObjectId contextId)
    throws BusinessRuleException, PhoenixException
    {
        return canUserCreateObject(request, objName, rowset, contextId, null);
    }

    public static boolean canUserCreateObject(PRequest request, String objName, PrmRowSet rowset, ObjectId contextId, StringBuffer sMsgBuffer)
    throws BusinessRuleException, PhoenixException
    {
        SecurityHelper securityHelper = new SecurityHelper(
            request, 
            ServerUserPrivsCache.getServerUserPrivsCache(getRequestDbId(request)),
            ServerWbsHierCache.getInstance(getRequestDbId(request)));
            
        boolean bResult = securityHelper.canUserCreateBusinessObject(request, objName, rowset, contextId);
        
        if ((sMsgBuffer != null) && (securityHelper.getExceptionMessage() != null))
        {
            sMsgBuffer.append(securityHelper.getExceptionMessage());
        }

        return bResult;
    }

   // Decides whether the user of the request may create a business object of the given type.
   public boolean canUserCreateBusinessObject(PRequest request, String boName, PrmRowSet rowSet, ObjectId contextId) throws BusinessRuleException, PhoenixException {
      // userId is null only when request is null. Every branch past the two early returns uses
      // request and userId directly, so callers must pass a non-null request once security is
      // enabled.
      ObjectId userId = request == null ? null : request.getUserId();
      // With security disabled everything is allowed, before any row data is read.
      if (!this.securityEnabled()) {
         return true;
      }
      // The security-override context id skips every later check, including the financial-column
      // check.
      if (contextId != null && contextId.equals(ObjectId.SECURITY_OVERRIDE_WBSCONTEXT_ID)) {
         return true;
      }
      // The financial-column check runs before every per-type rule and throws instead of returning
      // false, so the caller gets a localized message naming the user id and the object's title. A
      // row with no financial column, or one the user holds the privilege for, goes on to the type
      // rules below.
      if (hasFinancialColumn(boName, rowSet) && !hasPrivForRowSetObject(request, userId, boName, rowSet, contextId)) {
         StringLocalizer stringLocalizer = StringLocalizerFactory.getStringLocalizer(new Locale(request.getLanguage(), request.getCountry(), request.getVariant()));
         String formattedLocalString = stringLocalizer.getFormattedLocalString("err.security.canteditobjwithfinancials", new String[]{userId.toString(), getObjectTitle(stringLocalizer, boName)});
         throw new BoSecurityException(formattedLocalString);
      }
      // FormTemplate and FormTemplateCategory skip this whole chain and are decided by
      // canUserEditIssueTemplates at the end.
      if (!boName.equalsIgnoreCase("FormTemplate") && !boName.equalsIgnoreCase("FormTemplateCategory")) {
         if (boName.equalsIgnoreCase("Projwbs")) {
            try {
               ProjwbsType projwbsType = ProjwbsType.getProjwbsType(rowSet.getString("ProjwbsType"));
               Object object = rowSet.getObject("ParentWbsId");
               // A root EPS node has no parent and is treated the same whether the parent is Java
               // null or PrmNull.NULL. Only a superuser may create one.
               if ((object == null || object == PrmNull.NULL) && projwbsType == ProjwbsType.EPS) {
                  return this.userPrivsCache.isSuperUser(request, userId.toString());
               }
               ObjectId parentWbsId = new ObjectId(rowSet.getInt("ParentWbsId"));
               // This check runs before the per-type privilege lookups. It may throw
               // BoSecurityException, which the first catch rethrows instead of turning into a
               // plain false.
               assertUserCanEditCheckoutFlag(request, parentWbsId, rowSet);
               if (projwbsType == ProjwbsType.EPS) {
                  return this.userPrivsCache.userHasPrivOnWbs(request, userId, parentWbsId, "59");
               }
               if (projwbsType == ProjwbsType.PROJECT) {
                  return this.userPrivsCache.userHasPrivOnWbs(request, userId, parentWbsId, "64");
               }
               // Node types other than EPS, PROJECT and WBS are always refused.
               if (projwbsType != ProjwbsType.WBS) {
                  return false;
               }
               // A WBS under an MSP-managed parent is refused whatever the user's privileges. The
               // MSP test runs first and short-circuits the privilege lookup.
               return !isWbsMspManaged(request, this.wbsHierCache, parentWbsId) && this.userPrivsCache.userHasPrivOnWbs(request, userId, parentWbsId, "14");
            } catch (BoSecurityException e) {
               throw e;
            } catch (Exception e) {
               LogFactory.getLogger(SecurityHelper.class).error(e.getMessage(), e);
               return false;
            }
         }
         if (WbsResourceDef.WBSRESOURCE_BO_NAME.equalsIgnoreCase(boName) || WbsResourceQtyDef.WBSRESOURCEQTY_BO_NAME.equalsIgnoreCase(boName)) {
            PRequestOptions requestOptions = request.getRequestOptions();
            if (requestOptions != null && requestOptions.getOption(PRequestOptionItem.API) != null) {
               Object committed = null;
               Object resourceIdValue = null;
               Object roleIdValue = null;
               if (rowSet != null) {
                  try {
                     if (rowSet.columnExists("ResourceId")) {
                        resourceIdValue = rowSet.getObject("ResourceId");
                        // The wasNull() check turns a SQL NULL read through getObject into a Java
                        // null, so the test below treats the column as empty.
                        if (rowSet.wasNull()) {
                           resourceIdValue = null;
                        }
                     }

                     if (rowSet.columnExists("RoleId")) {
                        roleIdValue = rowSet.getObject("RoleId");
                        if (rowSet.wasNull()) {
                           roleIdValue = null;
                        }
                     }

                     if (rowSet.columnExists("Committed")) {
                        committed = rowSet.getString("Committed");
                        if (rowSet.wasNull()) {
                           committed = null;
                        }
                     }
                  } catch (Exception e) {
                     return false;
                  }
               }

               boolean userHasPrivOnWbs = this.userPrivsCache.userHasPrivOnWbs(request, userId, contextId, "124");
               boolean userHasPrivOnWbs1 = this.userPrivsCache.userHasPrivOnWbs(request, userId, contextId, "146");
               boolean userHasPrivOnWbs2 = this.userPrivsCache.userHasPrivOnWbs(request, userId, contextId, "147");
               // Each of ResourceId, RoleId and Committed that carries a value needs its own
               // privilege: "124", "146" and "147" in that order. A row with ResourceId set and
               // RoleId and Committed null needs only "124".
               return (resourceIdValue == null || resourceIdValue == PrmNull.NULL || userHasPrivOnWbs) && (roleIdValue == null || roleIdValue == PrmNull.NULL || userHasPrivOnWbs1) && (committed == null || committed == PrmNull.NULL || userHasPrivOnWbs2);
            }
            // Non-API callers pass with any one of the three privileges, whatever columns the row
            // carries.
            return this.userPrivsCache.userHasPrivOnWbs(request, userId, contextId, "124") || this.userPrivsCache.userHasPrivOnWbs(request, userId, contextId, "146") || this.userPrivsCache.userHasPrivOnWbs(request, userId, contextId, "147");
         }
         if (boName.equalsIgnoreCase("Obs")) {
            return this.userPrivsCache.userHasGlobalPriv(request, userId.toString(), "51");
         }
         if (boName.equalsIgnoreCase("ResourceSecurity")) {
            if (!this.userPrivsCache.userHasGlobalPriv(request, userId.toString(), "44")) {
               return false;
            }
            Collection rootResourceNodes = this.userPrivsCache.getRootResourceNodes(request, userId.toString());
            // The ALL_RESOURCE_NODES marker grants unrestricted resource access. An empty root set
            // grants none.
            if (rootResourceNodes.contains("ALL_RESOURCE_NODES")) {
               return true;
            }
            if (rootResourceNodes.isEmpty()) {
               return false;
            }
            try {
               // Both the target user and the target resource must be visible to the caller. A row
               // read failure is logged and denies.
               return canUserSeeTargetUserStrict(request, rowSet.getString("UserId")) && canUserSeeResource(this.request, rowSet.getString("ResourceId"));
            } catch (PrmRowSetException e) {
               LogFactory.getLogger(SecurityHelper.class).error(e.getMessage(), e);
               return false;
            }
         }
         if (boName.equalsIgnoreCase("Resource")) {
            if (this.userPrivsCache.userHasGlobalPriv(request, userId.toString(), "126")) {
               return canUserSeeParentResource(rowSet, false);
            }
            return false;
         }
         if (boName.equalsIgnoreCase("ResourceRate") || boName.equalsIgnoreCase("ResourceRole")) {
            return this.userPrivsCache.userHasGlobalPriv(request, userId.toString(), "26");
         }
         if (boName.equalsIgnoreCase("ResourceResourceCode")) {
            return userHasResourceCodePrivilege(request, userId, rowSet);
         }
         if (boName.equalsIgnoreCase("Roles") || boName.equalsIgnoreCase("RoleRate") || boName.equalsIgnoreCase("RoleLimit")) {
            return this.userPrivsCache.userHasGlobalPriv(request, userId.toString(), "36");
         }
         if (boName.equalsIgnoreCase("User") || boName.equalsIgnoreCase("UserObs") || boName.equalsIgnoreCase("UserEngine")) {
            // A User row that has an AllResourceAccessFlag column, whatever its value, may only be
            // created by a caller who has all-resource access.
            if (boName.equalsIgnoreCase("User") && rowSet.columnExists("AllResourceAccessFlag") && !this.userPrivsCache.getRootResourceNodes(request, userId.toString()).contains("ALL_RESOURCE_NODES")) {
               return false;
            }

            return this.userPrivsCache.userHasGlobalPriv(request, userId.toString(), "44");
         }
         if (boName.equalsIgnoreCase("Shift") || boName.equalsIgnoreCase("ShiftPeriod")) {
            return this.userPrivsCache.userHasGlobalPriv(request, userId.toString(), "125");
         }
         if (boName.equalsIgnoreCase(AccountDef.ACCOUNT_BO_NAME)) {
            return this.userPrivsCache.userHasGlobalPriv(request, userId.toString(), "28");
         }
         if (boName.equals("FundingSource")) {
            return this.userPrivsCache.userHasGlobalPriv(request, userId.toString(), "56");
         }
         if (boName.equalsIgnoreCase("ResourceCurve")) {
            return this.userPrivsCache.userHasGlobalPriv(request, userId.toString(), "71");
         }
         if (boName.equalsIgnoreCase(TemplateCategoryDef.TEMPLATECATEGORY_BO_NAME)) {
            return this.userPrivsCache.userHasGlobalPriv(request, userId.toString(), "102");
         }
         if (boName.equalsIgnoreCase(WorkflowTemplateDef.WORKFLOWTEMPLATE_BO_NAME)) {
            return this.userPrivsCache.userHasGlobalPriv(request, userId.toString(), "102");
         }
         if (boName.equalsIgnoreCase("TimesheetPeriod")) {
            return ServerDAOFactory.getInstance().getDAO(TimesheetPeriod.class).canUserCreateBusinessObject(request, rowSet, contextId);
         }
         if (boName.equalsIgnoreCase(MSPTemplateDef.MSPTEMPLATE_BO_NAME)) {
            return ServerDAOFactory.getInstance().getDAO(MSPTemplate.class).canUserCreateBusinessObject(request, rowSet, contextId);
         }
         if (boName.equalsIgnoreCase("PrmCurrency") || boName.equalsIgnoreCase("UnitMeasure") || boName.equalsIgnoreCase("NotebookTopic") || boName.equalsIgnoreCase("NonWorkType") || boName.equalsIgnoreCase("ExpenseCategory") || boName.equalsIgnoreCase("Phase") || boName.equalsIgnoreCase("RiskType") || boName.equalsIgnoreCase("GlobalPreferences") || boName.equalsIgnoreCase("UserColumn") || boName.equalsIgnoreCase("WbsResourceCatg")) {
            return this.userPrivsCache.userHasGlobalPriv(request, userId.toString(), "22");
         }
         if (boName.equalsIgnoreCase("ProjectCodeType") || boName.equalsIgnoreCase("ProjectCode") || boName.equalsIgnoreCase("ResourceCodeType") || boName.equalsIgnoreCase("ResourceCode")) {
            try {
               if (boName.equalsIgnoreCase("ProjectCodeType")) {
                  if (!this.userPrivsCache.userHasGlobalPriv(request, userId.toString(), "134")) {
                     return false;
                  }
               } else if (boName.equalsIgnoreCase("ResourceCodeType")) {
                  if (!this.userPrivsCache.userHasGlobalPriv(request, userId.toString(), "137")) {
                     return false;
                  }
               } else {
                  // A code entry needs its global privilege plus code privilege "104" on the code
                  // type named in the row. Only a code type goes on to the SecureCodeFlag test
                  // below.
                  if (boName.equalsIgnoreCase("ProjectCode")) {
                     return this.userPrivsCache.userHasGlobalPriv(request, userId.toString(), "52") && this.userPrivsCache.userHasCodePriv(request, "104", "ProjectCodeType", new ObjectId(Integer.parseInt(rowSet.getString("ProjectCodeTypeId"))));
                  }
                  if (boName.equalsIgnoreCase("ResourceCode")) {
                     return this.userPrivsCache.userHasGlobalPriv(request, userId.toString(), "136") && this.userPrivsCache.userHasCodePriv(request, "104", "ResourceCodeType", new ObjectId(Integer.parseInt(rowSet.getString("ResourceCodeTypeId"))));
                  }
               }
               // A column index of 0 or less means the row has no SecureCodeFlag column. A code
               // that is absent or not flagged yes needs nothing more, while a secured one needs
               // global privilege "103".
               int columnIndex = rowSet.getColumnIndex("SecureCodeFlag");
               if (columnIndex <= 0 || !isYesValue(rowSet.getString(columnIndex))) {
                  return true;
               }
               return this.userPrivsCache.userHasGlobalPriv(request, userId.toString(), "103");
            } catch (PrmRowSetException e) {
               LogFactory.getLogger(SecurityHelper.class).error(e.getMessage(), e);
               return false;
            }
         }
         if (boName.equalsIgnoreCase("Profile")) {
            return this.userPrivsCache.userHasGlobalPriv(request, userId.toString(), "43");
         }
         if (boName.equalsIgnoreCase("ProjProp")) {
            return true;
         }
         if (boName.equalsIgnoreCase("ReportJob")) {
            return true;
         }
         if (boName.equalsIgnoreCase("JobService")) {
            return true;
         }
         if (boName.equalsIgnoreCase(ProjectPortfolioDef.PROJECTPORTFOLIO_BO_NAME)) {
            try {
               Object ownerId = rowSet.getObject("UserId");
               // The owner named in the row may always create their own portfolio. A read failure
               // is logged and falls through to global privilege "53".
               if (ownerId != null && ownerId.toString().equals(userId.toString())) {
                  return true;
               }
            } catch (Exception e) {
               LogFactory.getLogger(SecurityHelper.class).error(e.getMessage(), e);
            }

            return this.userPrivsCache.userHasGlobalPriv(request, userId.toString(), "53");
         }
         if (boName.equalsIgnoreCase(ProjectProjectPortfolioDef.PROJECTPROJECTPORTFOLIO_BO_NAME)) {
            try {
               Integer object = (Integer)rowSet.getObject(ProjectProjectPortfolioDef.FLD_PortfolioId);
               // This loads the owner of the portfolio the row links to. That owner may always add
               // projects to it, and anyone else needs global privilege "53".
               Object portfolioOwnerId = ServerDAOFactory.getInstance().getDAO(ProjectPortfolio.class).load(PTransactionFactory.createPTransaction(request, false, false), ProjectPortfolioDef.FLD_UserId, new ObjectId(object.intValue())).getValue(ProjectPortfolioDef.FLD_UserId);
               if (portfolioOwnerId != null && portfolioOwnerId.toString().equals(userId.toString())) {
                  return true;
               }
            } catch (PrmRowSetException e) {
               LogFactory.getLogger(SecurityHelper.class).error(e.getMessage(), e);
            }

            return this.userPrivsCache.userHasGlobalPriv(request, userId.toString(), "53");
         }
         if (boName.equalsIgnoreCase("ResourcePortfolio") || boName.equalsIgnoreCase("RolePortfolio")) {
            try {
               // A read failure is swallowed and falls through to the global privilege check.
               Object ownerId = rowSet.getObject("UserId");
               if (ownerId != null && ownerId.toString().equals(userId.toString())) {
                  return true;
               }
            } catch (Exception e) {
            }

            return this.userPrivsCache.userHasGlobalPriv(request, userId.toString(), "68");
         }
         if (boName.equals("BOCalendar")) {
            return ServerDAOFactory.getInstance().getDAO(BOCalendar.class).canUserCreateBusinessObject(request, rowSet, contextId);
         }
         if (boName.equalsIgnoreCase("ActivityCode") || boName.equals("ActivityCodeType")) {
            boolean hasPriv;
            // With a context, the privilege depends on whether the context node is a project or
            // not. ActivityCode needs "39" or "139", and ActivityCodeType needs "132" or "140".
            // Without a context, the global privilege is "37" or "129".
            if (contextId != null) {
               ProjwbsType value = (ProjwbsType)ServerDAOFactory.getInstance().getDAO(Projwbs.class).load(PTransactionFactory.createPTransaction(request, false, false), "ProjwbsType", contextId).getValue("ProjwbsType");
               String privId = ProjwbsType.PROJECT == value ? boName.equalsIgnoreCase("ActivityCode") ? "39" : "132" : (boName.equalsIgnoreCase("ActivityCode") ? "139" : "140");
               hasPriv = this.userPrivsCache.userHasPrivOnWbs(request, request.getUserId(), contextId, privId);
            } else if (boName.equalsIgnoreCase("ActivityCode")) {
               hasPriv = this.userPrivsCache.userHasGlobalPriv(request, userId.toString(), "37");
            } else {
               hasPriv = this.userPrivsCache.userHasGlobalPriv(request, userId.toString(), "129");
            }
            if (hasPriv) {
               try {
                  // An ActivityCode also needs code privilege "104" on its parent type. An
                  // ActivityCodeType is checked against its SecureCodeFlag instead.
                  if (boName.equalsIgnoreCase("ActivityCode")) {
                     return this.userPrivsCache.userHasCodePriv(request, "104", "ActivityCodeType", new ObjectId(Integer.parseInt(rowSet.getString("ActivityCodeTypeId"))));
                  }
                  int columnIndex = rowSet.getColumnIndex("SecureCodeFlag");
                  if (columnIndex <= 0 || !isYesValue(rowSet.getString(columnIndex))) {
                     return true;
                  }
                  return this.userPrivsCache.userHasGlobalPriv(request, userId.toString(), "103");
               } catch (PrmRowSetException e) {
                  LogFactory.getLogger(SecurityHelper.class).error(e.getMessage(), e);
                  return false;
               }
            }
            return false;
         }
         // The types listed here are project-scoped and go to the else branch, which requires a
         // WBS context. Other types are matched below, and any type left unmatched ends at the
         // final deny.
         if (!boName.equals(ActivityDef.ACTIVITY_BO_NAME) && !boName.equals("WbsNote") && !boName.equals("ProjectProjectCode") && !boName.equals("WbsStep") && !boName.equals("WbsBudget") && !boName.equals("BudgetChangeLog") && !boName.equals(AssignmentDef.ASSIGNMENT_BO_NAME) && !boName.equals("ActivityStep") && !boName.equals("ActivityNote") && !boName.equals("WPDocument") && !boName.equals("ActivityDocument") && !boName.equals(ActivityActivityCodeDef.ACTIVITYACTIVITYCODE_BO_NAME) && !boName.equals("Dependency") && !boName.equals(ActivityExpenseDef.ACTIVITYEXPENSE_BO_NAME) && !boName.equals("ProjectRisk") && !boName.equals("ProjectThreshold") && !boName.equals("Spw") && !boName.equals("ProjectFunding") && !boName.equals("ProjectIssue") && !boName.equals("EstimateHistory") && !boName.equals(ActivityOwnerDef.ACTIVITYOWNER_BO_NAME)) {
            if (boName.equals("UserDefinedFieldType")) {
               try {
                  // Only code-type UDFs on PROJISSU need privilege "115" plus the secure-code
                  // test. Every other UDF type needs "72".
                  if (!"FT_CODE".equals(rowSet.getString("UDFDataType")) || !"PROJISSU".equals(rowSet.getString("UDFBusinessObjectType"))) {
                     return this.userPrivsCache.userHasGlobalPriv(request, userId.toString(), "72");
                  } else if (this.userPrivsCache.userHasGlobalPriv(request, userId.toString(), "115")) {
                     int columnIndex = rowSet.getColumnIndex("SecureCodeFlag");
                     return columnIndex <= 0 || !isYesValue(rowSet.getString(columnIndex)) || this.userPrivsCache.userHasGlobalPriv(request, userId.toString(), "103");
                  } else {
                     return false;
                  }
               } catch (PrmRowSetException e) {
                  // Unlike the sibling branches, a row read failure here propagates as
                  // BusinessRuleException instead of denying.
                  throw new BusinessRuleException(e.getMessage(), e);
               }
            }
            if (boName.equals("UserDefinedFieldValue")) {
               try {
                  int columnIndex = rowSet.getColumnIndex("UDFCodeId");
                  // A value row with no UDFCodeId column, or with an empty code id, is allowed
                  // without any code-privilege check.
                  if (columnIndex != 0 && !rowSet.getString(columnIndex).equals("")) {
                     return this.userPrivsCache.userHasCodePriv(request, "105", "UserDefinedFieldType", new ObjectId(Integer.parseInt(rowSet.getString("UDFTypeId"))));
                  } else {
                     return true;
                  }
               } catch (PrmRowSetException e) {
                  LogFactory.getLogger(SecurityHelper.class).error(e.getMessage(), e);
                  return false;
               }
            }
            if (boName.equals("UserDefinedCode")) {
               try {
                  return this.userPrivsCache.userHasGlobalPriv(request, userId.toString(), "116") && this.userPrivsCache.userHasCodePriv(request, "104", "UserDefinedFieldType", new ObjectId(Integer.parseInt(rowSet.getString("UDFTypeId"))));
               } catch (PrmRowSetException e) {
                  LogFactory.getLogger(SecurityHelper.class).error(e.getMessage(), e);
                  return false;
               }
            }
            if (boName.equals("GTIEvent")) {
               return true;
            }
            if (boName.equals("ExpeditionProject")) {
               // contextId must be non-null here, since it is dereferenced directly.
               return this.userPrivsCache.userHasPrivOnProject(request, userId.toString(), contextId.toString(), "144");
            }
            if (boName.equals("ProjectReport")) {
               return true;
            }
            if (boName.equals(PortfolioViewPrefDef.PORTFOLIOVIEWPREF_BO_NAME)) {
               try {
                  Object ownerId = rowSet.getObject("UserId");
                  if (ownerId != null && ownerId.toString().equals(userId.toString())) {
                     return true;
                  }
               } catch (Exception e) {
               }

               return this.userPrivsCache.userHasGlobalPriv(request, userId.toString(), "113");
            }
            if (boName.equals(ScenarioDef.SCENARIO_BO_NAME)) {
               try {
                  Object ownerId = rowSet.getObject(ScenarioDef.FLD_UserId);
                  if (ownerId != null && ownerId.toString().equals(userId.toString())) {
                     return true;
                  }
               } catch (Exception e) {
               }

               return this.userPrivsCache.userHasGlobalPriv(request, userId.toString(), "149");
            }
            if (boName.equals(ActivityPeriodActualDef.ACTIVITYPERIODACTUAL_BO_NAME) || boName.equals(AssignmentPeriodActualDef.ASSIGNMENTPERIODACTUAL_BO_NAME)) {
               return this.userPrivsCache.userHasPrivOnWbs(request, userId, contextId, "20") && this.userPrivsCache.userHasPrivOnWbs(request, userId, contextId, "120");
            }
            if (boName.equals(FinancialPeriodDef.FINANCIALPERIOD_BO_NAME)) {
               return ServerDAOFactory.getInstance().getDAO(FinancialPeriod.class).canUserCreateBusinessObject(request, rowSet, contextId);
            }
            if (StaffingAnalysisViewPrefDef.STAFFINGANALYSISVIEWPREF_BO_NAME.equals(boName)) {
               try {
                  // Only the user named in the row may create this view preference. The ids are
                  // compared as ints.
                  return userId.toInteger() == rowSet.getInt("UserId");
               } catch (PrmRowSetException e) {
                  return false;
               }
            }
            if (ScenarioNoteDef.SCENARIONOTE_BO_NAME.equals(boName)) {
               return true;
            }
            if (ActivityViewDef.ACTIVITYVIEW_BO_NAME.equals(boName)) {
               try {
                  int columnIndex = rowSet.getColumnIndex(ActivityViewDef.FLD_UserId);
                  // When the row names a user, only that user may create the view. With no UserId
                  // column, or a null value, global privilege "49" decides instead.
                  if (columnIndex > 0) {
                     String viewUserId = rowSet.getString(columnIndex);
                     if (viewUserId != null) {
                        return viewUserId.equals(userId.toString());
                     }
                  }

                  return this.userPrivsCache.userHasGlobalPriv(request, userId.toString(), "49");
               } catch (Exception e) {
                  return false;
               }
            }
            if (UIViewDef.UIVIEW_BO_NAME.equals(boName)) {
               return this.userPrivsCache.userHasGlobalPriv(request, userId.toString(), "152");
            }
            if (DictionaryViewDef.DICTIONARYVIEW_BO_NAME.equals(boName)) {
               return true;
            }
            if (TimesheetDelegateDef.TIMESHEETDELEGATE_BO_NAME.equals(boName)) {
               return true;
            }
            if (TimesheetAuditDef.TIMESHEETAUDIT_BO_NAME.equals(boName)) {
               return true;
            }
            if (ProjectSetDef.PROJECTSET_BO_NAME.equals(boName)) {
               try {
                  // A project set may only be created for the requesting user itself. Any read
                  // failure denies.
                  return userId.equals(new ObjectId(rowSet.getInt("UserId")));
               } catch (Exception e) {
                  return false;
               }
            }
            if (ProjectSetDataDef.PROJECTSETDATA_BO_NAME.equals(boName)) {
               return true;
            }
         } else {
            ObjectId wbsId = contextId;
            if (wbsId == null) {
               // For project-scoped types a missing context is an error rather than a deny.
               throw new PhoenixException("Null WbsContextId passed to canUserCreateObject for " + boName);
            }
            if (boName.equals("ProjectProjectCode")) {
               if (this.userPrivsCache.userHasPrivOnWbs(request, userId, wbsId, "4")) {
                  try {
                     // A code type id in the row takes precedence over a code id. With neither
                     // present, the type-level code privilege is checked with a null id.
                     String codeTypeId = rowSet.columnExists("ProjectCodeTypeId") ? rowSet.getString("ProjectCodeTypeId") : null;
                     String codeId = rowSet.columnExists("ProjectCodeId") ? rowSet.getString("ProjectCodeId") : null;
                     if (codeTypeId != null) {
                        return this.userPrivsCache.userHasCodePriv(request, "105", "ProjectCodeType", new ObjectId(Integer.parseInt(codeTypeId)));
                     } else if (codeId != null) {
                        return this.userPrivsCache.userHasCodePriv(request, "105", "ProjectCode", new ObjectId(Integer.parseInt(codeId)));
                     } else {
                        return this.userPrivsCache.userHasCodePriv(request, "105", "ProjectCodeType", (ObjectId)null);
                     }
                  } catch (PrmRowSetException e) {
                     LogFactory.getLogger(SecurityHelper.class).error(e.getMessage(), e);
                     return false;
                  }
               }
               return false;
            }
            if (boName.equals("WbsNote") || boName.equals("WbsStep")) {
               if (this.userPrivsCache.userHasPrivOnWbs(request, userId, wbsId, "14")) {
                  return !isWbsMspManaged(request, this.wbsHierCache, wbsId);
               }
               return false;
            }
            if (boName.equals("WbsBudget") || boName.equals("BudgetChangeLog")) {
               return !isWbsMspManaged(request, this.wbsHierCache, wbsId) && this.userPrivsCache.userHasPrivOnWbs(request, userId, wbsId, "21");
            }
            if (boName.equals("ProjectFunding")) {
               // Funding on an EPS node needs privilege "23", and on any other node "21".
               // MSP-managed nodes are refused in both cases.
               if (this.wbsHierCache.isEps(wbsId.toString())) {
                  return !isWbsMspManaged(request, this.wbsHierCache, wbsId) && this.userPrivsCache.userHasPrivOnWbs(request, userId, wbsId, "23");
               }
               return !isWbsMspManaged(request, this.wbsHierCache, wbsId) && this.userPrivsCache.userHasPrivOnWbs(request, userId, wbsId, "21");
            }
            if (boName.equals(AssignmentDef.ASSIGNMENT_BO_NAME)) {
               int counter = 0;
               int counter1 = 0;
               if (isWbsMspManaged(request, this.wbsHierCache, wbsId)) {
                  return false;
               }
               try {
                  // A row carrying the spread column also needs privilege "148". If the column
                  // lookup throws, this extra check is skipped rather than denying.
                  int columnIndex = rowSet.getColumnIndex(AssignmentDef.FLD_ResourceAssignmentSpread);
                  if (columnIndex > 0 && !this.userPrivsCache.userHasPrivOnWbs(request, userId, wbsId, "148")) {
                     return false;
                  }
               } catch (Exception e) {
               }

               int columnIndex2;
               try {
                  columnIndex2 = rowSet.getColumnIndex("ResourceId");
               } catch (Exception e) {
                  columnIndex2 = 0;
               }

               int columnIndex3;
               try {
                  columnIndex3 = rowSet.getColumnIndex("RoleId");
               } catch (Exception e) {
                  columnIndex3 = 0;
               }

               // An Assignment is allowed on privilege "20" alone. Without it, a row that has a
               // ResourceId column is always denied. A row with no ResourceId column but with both
               // RoleId and SearchCriteria columns needs only privilege "73". For example, a
               // role-only search row from a user holding "73" but not "20" passes.
               boolean b = this.userPrivsCache.userHasPrivOnWbs(request, userId, wbsId, "20");
               if (b) {
                  return b;
               } else if (columnIndex2 > 0) {
                  return b;
               } else {
                  if (columnIndex3 > 0) {
                     int columnIndex1 = 0;

                     try {
                        columnIndex1 = rowSet.getColumnIndex("SearchCriteria");
                     } catch (Exception e) {
                        columnIndex1 = 0;
                     }

                     if (columnIndex1 > 0) {
                        return !isWbsMspManaged(request, this.wbsHierCache, wbsId) && this.userPrivsCache.userHasPrivOnWbs(request, userId, wbsId, "73");
                     }
                  }

                  return false;
               }
            }
            if (boName.equals(ActivityDef.ACTIVITY_BO_NAME) || boName.equals("ActivityStep") || boName.equals("ActivityNote") || boName.equals(ActivityActivityCodeDef.ACTIVITYACTIVITYCODE_BO_NAME) || boName.equals(ActivityOwnerDef.ACTIVITYOWNER_BO_NAME)) {
               // Privilege "20" on the context is the gate for all activity-level types.
               // ActivityActivityCode then also needs code privilege "105" on the code type or the
               // code.
               if (this.userPrivsCache.userHasPrivOnWbs(request, request.getUserId(), wbsId, "20")) {
                  if (boName.equals(ActivityActivityCodeDef.ACTIVITYACTIVITYCODE_BO_NAME)) {
                     try {
                        String codeTypeId = rowSet.columnExists("ActivityCodeTypeId") ? rowSet.getString("ActivityCodeTypeId") : null;
                        String codeId = rowSet.columnExists("ActivityCodeId") ? rowSet.getString("ActivityCodeId") : null;
                        if (codeTypeId != null) {
                           return this.userPrivsCache.userHasCodePriv(request, "105", "ActivityCodeType", new ObjectId(Integer.parseInt(codeTypeId)));
                        } else if (codeId != null) {
                           return this.userPrivsCache.userHasCodePriv(request, "105", "ActivityCode", new ObjectId(Integer.parseInt(codeId)));
                        } else {
                           return this.userPrivsCache.userHasCodePriv(request, "105", "ActivityCodeType", (ObjectId)null);
                        }
                     } catch (PrmRowSetException e) {
                        LogFactory.getLogger(SecurityHelper.class).error(e.getMessage(), e);
                        return false;
                     }
                  }
                  // Activities and their children cannot be created under an MSP-managed node.
                  return !isWbsMspManaged(request, this.wbsHierCache, wbsId);
               }
               return false;
            }
            if (boName.equals(ActivityExpenseDef.ACTIVITYEXPENSE_BO_NAME)) {
               return !isWbsMspManaged(request, this.wbsHierCache, wbsId) && this.userPrivsCache.userHasPrivOnWbs(request, userId, wbsId, "17");
            }
            if (boName.equals("ProjectRisk") || boName.equals("ProjectThreshold") || boName.equals("ProjectIssue")) {
               if (boName.equals("ProjectIssue")) {
                  PRequestOptions requestOptions = request.getRequestOptions();
                  // The BYPASS_ISSUE_CODE_SECURITY option skips the per-code checks. Otherwise
                  // every UDF code column in the row needs code privilege "105" on its UDF type.
                  if (requestOptions == null || requestOptions.getOption(PRequestOptionItem.BYPASS_ISSUE_CODE_SECURITY) == null) {
                     List list = getUdfCodeColumns(rowSet);
                     if (list.size() > 0) {
                        try {
                           Iterator iterator = list.iterator();

                           // every issue code column names its UDF type id after a four-character prefix
                           while(iterator.hasNext()) {
                              String udfTypeName = (String)iterator.next();
                              // If the text after the first four characters does not parse as an
                              // integer, the catch denies the whole row.
                              if (!this.userPrivsCache.userHasCodePriv(request, "105", "UserDefinedFieldType", new ObjectId(Integer.parseInt(udfTypeName.substring(4))))) {
                                 return false;
                              }
                           }
                        } catch (Exception e) {
                           return false;
                        }
                     }
                  }
               }

               // All three types also need privilege "18" on the context and are refused under
               // MSP-managed nodes.
               return !isWbsMspManaged(request, this.wbsHierCache, wbsId) && this.userPrivsCache.userHasPrivOnWbs(request, userId, wbsId, "18");
            }
            if (boName.equalsIgnoreCase("Spw")) {
               return this.userPrivsCache.userHasPrivOnWbs(request, userId, wbsId, "110");
            }
            if (boName.equals("Dependency")) {
               return !isWbsMspManaged(request, this.wbsHierCache, wbsId) && this.userPrivsCache.userHasPrivOnWbs(request, userId, wbsId, "19");
            }
            if (boName.equals("WPDocument") || boName.equals("ActivityDocument")) {
               return this.userPrivsCache.userHasPrivOnWbs(request, userId, wbsId, "8");
            }
            if (boName.equals("EstimateHistory")) {
               return !isWbsMspManaged(request, this.wbsHierCache, wbsId) && this.userPrivsCache.userHasPrivOnWbs(request, userId, wbsId, "15");
            }
         }
         // Any type not matched above is denied.
         return false;
      }
      return this.canUserEditIssueTemplates(request, userId);
   }

   /**
    * <p>Checks whether privilege checking is required for rows of the User
    * business object, depending on the fields asked for.</p>
    *
    * @param boName the name of the business object.
    * @param prmRowSet the result set of the current query.
    * @return <code>true</code> if privilege checking is required.
    */
   public boolean privilegeCheckingRequiredForUserObj(String boName,
                                                      PrmRowSet prmRowSet)
   {
      try
      {
         PrmRowSetMetaData rsmd = (PrmRowSetMetaData) prmRowSet.getMetaData();
         BusinessObjectDef boDef = BODefFactory.getBODef(boName);

         //If there is a column that is not part of the UserSettings fields
         for (int i = 1; i <= rsmd.getColumnCount(); i++)
         {
            String col = rsmd.getColumnName(i);
            if (col.equalsIgnoreCase("UserId"))
               continue;
            FieldDef fd = boDef.findField(col);
            if (!isUserSettingsField(fd.getDependentFieldNames()))
               return true;
         }
      }
      catch (PrmRowSetException e) { }
      return false;
   }  //privilegeCheckingRequiredForUserObj

   /**
    * <p>Does the field belong to the users set of properties?</p>
    *
    * @param depFields the name of the full UserDef field that the field being
    *   checked depends on.
    * @return <code>true</code> if the field belongs to the user properties.
    */
   protected boolean isUserSettingsField(String depFields)
   {
      return UserDef.FLD_PhoenixWebSettings.equalsIgnoreCase(depFields) ||
          UserDef.FLD_NotificationSettings.equalsIgnoreCase(depFields) ||
          UserDef.FLD_PMSettings.equalsIgnoreCase(depFields) ||
          UserDef.FLD_UserSet.equalsIgnoreCase(depFields);
   }  //isUserSettingsField

   /**
    * <p>Checks whether the user has the specified privilege code for the given
    * WBS record.</p>
    *
    * @param request request instance for the current user.
    * @param privCode <code>String</code> representing the privilege desired.
    * @param boName the name of the business object.
    * @param id the id of the wbs object being checked.
    * @return <code>true</code> if the user has the specified privilege.
    **/
   public static boolean userHasPrivOnParentWbs(PRequest request, String privCode,
                                                String boName, ObjectId id)
       throws BusinessRuleException, PhoenixException
   {
      final AbstractUserPrivsCache userprivs = ServerUserPrivsCache.getServerUserPrivsCache(getRequestDbId(request));

      ObjectId wbsId = id;

      if (wbsId == null)
         throw new PhoenixException("No WbsContextId supplied for " +
                                          "update/delete of " + boName);

      return (userprivs.userHasPrivOnWbs(request, request.getUserId(), wbsId, privCode));
   } //userHasPrivOnParentWbs

   /** Gets and returns the parent WbsId value for an object (assuming it has one)
    *
    * @param request request instance for the current user.
    * @param objName the name of the object to check.
    * @param objId the id of the object to check.
    * @return the parent wbsId, if any, or else null
    **/
   public static ObjectId getParentWbsIdForObject(PRequest request, String objName, ObjectId objId)
   {
      ObjectId wbsId = null;
      try
      {
         if (objName.equals("AssignmentSummary") ||
             objName.equals("WbsNote") ||
             objName.equals(AssignmentDef.ASSIGNMENT_BO_NAME) ||
             objName.equals("ActivityStep") ||
             objName.equals("ProjectProjectCode") ||
             objName.equals("ActivityCodeType") ||
             objName.equals(ActivityActivityCodeDef.ACTIVITYACTIVITYCODE_BO_NAME) ||
             objName.equals("ActivityNote") ||
             objName.equals("Dependency") ||
             objName.equals("WbsBudgte") ||
             objName.equals("WbsStep") ||
             objName.equals(ActivityDef.ACTIVITY_BO_NAME))
         {
            wbsId = (ObjectId) ServerDAOFactory.getInstance().getDAO(ServerBOManifest.getBOClassForName(objName))
                .load(PTransactionFactory.createPTransaction(request, false, false), "WbsId", objId)
                .getValue("WbsId");
         }
      }
      catch (PhoenixException phe)
      {
        LogFactory.getLogger(SecurityHelper.class).debug("Could not get WbsId for " +objName);
        LogFactory.getLogger(SecurityHelper.class).error(phe.getMessage(), phe);
      }
      return wbsId;
   }

   /** Helper function to ascertain if the given PRow Set contains any financial columns
    *
    * @param rowset rowset
    * @return true if the given rowset contains any financial columns
    */
   public static boolean hasWbsFinancialCols(PrmRowSet rowset)
   {
   		return (containsFinancialColumn(projwbsFinancialCols, rowset));
   	}

   /** Helper function to ascertain if the given PRow Set contains any non-financial columns
    * besides the set of keyCols.
    * If this rowset consists purely of keyCols secured by other means, then no further security
    * checking is required
    * @param rowset rowset
    * @return true if the given rowset contains any non-financial, non-key columns
    */
   public static boolean hasWbsNonFinancialCols(PrmRowSet rowset)
   {
   		return (containsNonFinancialNonKeyColumn(projwbsFinancialCols, projwbsKeyCols, rowset));
   	}

   public static boolean hasAssignmentFinancialCols(PrmRowSet rowset)
	{
		return (containsFinancialColumn(assignmentFinancialCols, rowset));
	}

	public static boolean hasAssignmentSummaryFinancialCols(PrmRowSet rowset)
	{
		return (containsFinancialColumn(assignmentSummaryFinancialCols, rowset));
	}
	
	public static boolean hasActivityFinancialCols(PrmRowSet rowset)
	{
		return (containsFinancialColumn(activityFinancialCols, rowset));
	}

	public static boolean hasActivityExpenseFinancialCols(PrmRowSet rowset)
	{
		return (containsFinancialColumn(activityExpenseFinancialCols, rowset));
	}

	public static boolean hasResourceFinancialCols(PrmRowSet rowset)
	{
		return (containsFinancialColumn(resourceFinancialCols, rowset));
	}

	public static boolean hasResourceRateFinancialCols(PrmRowSet rowset)
	{
		return (containsFinancialColumn(resourceRoleRateFinancialCols, rowset));
	}

	public static boolean hasActivityPeriodActualFinancialCols(PrmRowSet rowset)
	{
		return (containsFinancialColumn(activityPeriodActualCols, rowset));
	}

	public static boolean hasAssignmentPeriodActualFinancialCols(PrmRowSet rowset)
	{
		return (containsFinancialColumn(actualCostNames, rowset));
	}

	private static boolean containsFinancialColumn(Set<String> financialCols, PrmRowSet rowset)
   {
   	try
   	{
         PrmRowSetMetaData rsmd = (PrmRowSetMetaData)rowset.getMetaData();
         int	colCount = rsmd.getColumnCount();
         for (int c = 0;c < colCount;c = c +1)
         {
         	String	colName = rsmd.getColumnName(c + 1);
         	if (financialCols.contains(colName))
         	{
         		return true;
         	} else if (rsmd .getColumnIsUDF(c+1) && rsmd.getColumnLogicalType(c + 1) == FieldType.COST)
         	{
				return true;
         	}
         }
         return false;
      }
      catch (PrmRowSetException prms)
      {
      	return true;
      }
      }

	private static boolean containsNonFinancialNonKeyColumn(Set<String> financialCols, Set<String> keyCols, PrmRowSet rowset)
   {
   	try
   	{
         PrmRowSetMetaData rsmd = (PrmRowSetMetaData)rowset.getMetaData();
         int	colCount = rsmd.getColumnCount();
         for (int c = 0;c < colCount;c = c +1)
         {
         	String	colName = rsmd.getColumnName(c + 1);
         	if (!financialCols.contains(colName) && !keyCols.contains(colName))
         	{
         		return true;
         	}
         }
         return false;
      }
      catch (PrmRowSetException prms)
      {
      	return true;
      }
      }

	// translate the column name to see if it contains
	// a financial column
	private static boolean containsFinancialColumnInList(Set<String> financialCols, String fieldNameWhereClause)
	{
		StringTokenizer stk = new StringTokenizer(fieldNameWhereClause, ",");
		while (stk.hasMoreTokens()) {
			String fieldName = stk.nextToken().trim();
			int index = fieldName.lastIndexOf(' ');
			if (index >= 0) {
				fieldName = fieldName.substring(index + 1);
			}
			if (financialCols.contains(fieldName)) {
				return true;
			}
		}
		return false;
	}

	/** return true if the field name list (as a string) contains any fields that
	 * might be financial
	 *
	 * @param boName the name of the business object
	 * @param fieldName the comma-separated field name string
	 * @return true if the fieldName might be the name of a financial field
	 */
	public static boolean hasFinancialCols(String boName, String fieldName)
	{
	 if (boName.equals("Projwbs"))
		{
			return(containsFinancialColumnInList(projwbsFinancialCols, fieldName));
		} else if (boName.equals(ActivityDef.ACTIVITY_BO_NAME))
		{
			return(containsFinancialColumnInList(activityFinancialCols, fieldName));
		} else if (boName.equals(AssignmentDef.ASSIGNMENT_BO_NAME))
		{
			return(containsFinancialColumnInList(assignmentFinancialCols, fieldName));
		} else if (boName.equals("Resource"))
		{
			return(containsFinancialColumnInList(resourceFinancialCols, fieldName));
		} else if (boName.equals("ResourceRate") || boName.equals("RoleRate"))
		{
			return(containsFinancialColumnInList(resourceRoleRateFinancialCols, fieldName));
		} else if (boName.equals(ActivityExpenseDef.ACTIVITYEXPENSE_BO_NAME))
		{
			return(containsFinancialColumnInList(activityExpenseFinancialCols, fieldName));
		} else
		{
			return(false);
		}
		}

	// clear the financial columns for a generic dataset
	private static void clearFinancialColumns2(Set<String> financialCols, PrmRowSet rowset) throws PhoenixException
	{
		 //clear out any financial information from the PrmRowSet
		try
		{
		 if (rowset == null)
			{
				return;
			}
		 int[] colNums = findColsFromSet(financialCols, rowset);
		 rowset.beforeFirst();
		 while (rowset.next())
		 {
			if (colNums != null)
			{
				for (int colNum : colNums)
				{
					int colType = rowset.getMetaData().getColumnType(colNum);
					//clear out the column
					if (colType == Types.DOUBLE)
					{
						rowset.updateDouble(colNum, Double.NaN);
					} else if (colType == Types.INTEGER)
					{
						rowset.updateInt(colNum, Integer.MIN_VALUE);
					} else if (colType == Types.VARCHAR || colType == Types.CHAR)
					{
						rowset.updateString(colNum, "-- -- --");
					} else if (colType == Types.OTHER)
					{
						Object value = rowset.getObject(colNum);
						if (value instanceof Spread) {
							((Spread) rowset.getObject(colNum)).restrictAllValues();
						} else if (value instanceof BaseSpread) {
							((BaseSpread) value).clearFinancialValues();
						}

					} else
					{
						LogFactory.getLogger(SecurityHelper.class).warn(">>>" + "   Unchecked type: " +
						 	colType);
					}
				}
			}

	        // Nullify any UDF columns of logical type Cost
	        PrmRowSetMetaData rsdata = (PrmRowSetMetaData) rowset.getMetaData();
	        for (int c = 1; c <= rsdata.getColumnCount(); c++)
	        {
				if (rsdata.getColumnIsUDF(c) &&
					rsdata.getColumnLogicalType(c) == FieldType.COST)
				{
					rowset.updateDouble(c, Double.NaN);
				}
			}
		 } // for each row
		}
		 catch (SQLException e)
		{
			throw new PhoenixException("Unable to filter financial columns", e);
		}
		 return;
	}

	// clear the financial columns for those that aren't authorized to see them.
	private static void clearRestrictedFinancialColumns(PRequest request,
                                                       ObjectId userId,
                                                       Set<String> financialCols,
                                                       String privCode,
                                                       String wbsColumnName,
                                                       PrmRowSet rowset)
         throws PhoenixException
	{
      // super user can see everything, no need to do anything
      if (isSuperUser(request))
      {
         return;
      }

		// comma-separated list of the financial columns
		StringBuilder strbuff = new StringBuilder();
		String comma = "";
		for (String str : financialCols)
		{
			strbuff.append(comma);
			comma = ", ";
			strbuff.append(str);
		}
		try
      {
         String pUserId = userId.toString();
         AbstractUserPrivsCache userPrivsCache =
             ServerUserPrivsCache.getServerUserPrivsCache(getRequestDbId(request));

         if (rowset == null)
         {
            return;
         }

			// WBS Column
         int wbsColNum = rowset.getColumnIndex(wbsColumnName);
         if (wbsColNum == 0)
         {
            throw new PhoenixException(
                  "clearRestrictedFinancialCols:Unable to locate " + wbsColumnName);
         }
         int[] colNums = findColsFromSet(financialCols, rowset);
         int projwbsTypeWbsId = rowset.getColumnIndex("ProjwbsType");

         rowset.beforeFirst();
         // iterate through the rowSet looking at the value in the WBS column
         while (rowset.next())
         {
         	// if the projwbsType is EPS, the EPS privilege is checked instead
         	String privPhoenixId = "21";
         	if ((projwbsTypeWbsId > 0) && ProjwbsType.EPS == ProjwbsType.getProjwbsType(rowset.getString(projwbsTypeWbsId)))
         	{
         		privPhoenixId = "23";
         	}
      			String wbsId = rowset.getString(wbsColNum);
			if (colNums != null)
			{
               // Provide access even if user just has the report privilege.
               boolean allowedFinancialReports = userPrivsCache.userHasPrivOnProject(request,
                                                                                     pUserId,
                                                                                     wbsId,
                                                                                     privCode);
               boolean allowedProjectEPS = userPrivsCache.userHasPrivOnWbs(request,
                                                                           pUserId,
                                                                           wbsId,
                                                                           privPhoenixId);
         	if (wbsId != null && (allowedFinancialReports || allowedProjectEPS))
         	{
         		continue;
         	}
				for (int colNum : colNums)
				{
				int colType = rowset.getMetaData().getColumnType(colNum);
            // clear out the column
            if (colType == Types.DOUBLE)
            {
               rowset.updateDouble(colNum, Double.NaN);
            }
            else if (colType == Types.INTEGER)
            {
               rowset.updateInt(colNum, Integer.MIN_VALUE);
            }

            else if (colType == Types.VARCHAR || colType == Types.CHAR)
            {
               rowset.updateString(colNum, "-- -- --");
            }

            else if (colType == Types.OTHER)
				{
					Object colVal = rowset.getObject(colNum);
					if (colVal instanceof Spread)
					{
						// checked for all types
						((Spread) colVal).restrictAllValues();
					}
					else if (colVal instanceof BaseSpread)
					{
						((BaseSpread) colVal).clearFinancialValues();
					} else if (colVal instanceof BaseSpread[])
					{
						BaseSpread[] spreads = (BaseSpread[]) colVal;
						for (BaseSpread spread : spreads) {
							spread.clearFinancialValues();
						}
					}
				} else
				{
               LogFactory.getLogger(SecurityHelper.class).warn(">>>" + "   Unchecked type: " +
						 	colType);
				}
			} 

            // Nullify any UDF columns of logical type Cost
            PrmRowSetMetaData rsdata = (PrmRowSetMetaData) rowset.getMetaData();
            for (int c = 1; c <= rsdata.getColumnCount(); c++)
            {
               if (rsdata.getColumnIsUDF(c) &&
                   rsdata.getColumnLogicalType(c) == FieldType.COST)
               {
                  rowset.updateDouble(c, Double.NaN);
               }
            }
			}
         } // for each row
		}
      catch (SQLException e)
      {
         throw new PhoenixException("Unable to filter financial columns", e);
      }
		return;
   }

	public static void clearRestrictedWbsFinancialCols(PRequest request,
                                                      ObjectId userId,
                                                      PrmRowSet rowset)
        throws PhoenixException
	{
		clearRestrictedFinancialColumns(request,
                                      userId, projwbsFinancialCols,
			"12",
                                      "WbsId",
                                      rowset);
	}

   public static void clearRestrictedAssignmentFinancialCols(PRequest request,
                                                             ObjectId userId,
                                                             PrmRowSet rowset)
       throws PhoenixException
   {
      clearRestrictedFinancialColumns(request,
                                      userId,
                                      assignmentFinancialCols,
                                      "12",
                                      "WbsId",
                                      rowset);
   }

   public static void clearRestrictedAssignmentSummaryFinancialCols(PRequest request,
                                                                    ObjectId userId,
                                                                    PrmRowSet rowset)
       throws PhoenixException
   {
      clearRestrictedFinancialColumns(request,
                                      userId,
                                      assignmentSummaryFinancialCols,
                                      "12",
                                      "ProjectWbsId",
                                      rowset);
   }

   public static void clearRestrictedActivityFinancialCols(PRequest request,
                                                           ObjectId userId,
                                                           PrmRowSet rowset)
       throws PhoenixException
   {
      clearRestrictedFinancialColumns(request,
                                      userId,
                                      activityFinancialCols,
                                      "12",
                                      "WbsId",
                                      rowset);
   }

   public static void clearRestrictedActivityExpenseFinancialCols(PRequest request,
                                                                  ObjectId userId,
                                                                  PrmRowSet rowset)
       throws PhoenixException
   {
      clearRestrictedFinancialColumns(request,
                                      userId,
                                      activityExpenseFinancialCols,
                                      "12",
                                      "WbsId",
                                      rowset);
   }

   /**
    * Checks and restricts cost-based user defined field columns
    * of a rowset.
    * 
    * @param request the client request.
    * @param userId the id of the current user
    * @param rowset the result set to check and filter.
    * @throws PhoenixException if an unexpected error occurs.
    */
   public static void clearRestrictedUserDefinedFieldValueCols(PRequest request,
                                                               ObjectId userId,
                                                               PrmRowSet rowset)
       throws PhoenixException
   {
      // super user can see everything, no need to do anything
      if (isSuperUser(request))
         return;

      try
      {
         if (!rowset.columnExists(UserDefinedFieldValueDef.FLD_UDFDataType))
            return;

         //User must see at least on Udf cost field to warrant further checking
         if (!rowset.columnExists(UserDefinedFieldValueDef.FLD_UDFCost) &&
             !rowset.columnExists(UserDefinedFieldValueDef.FLD_UDFNumber) &&
             !rowset.columnExists(UserDefinedFieldValueDef.FLD_UDFInteger))
            return;

         final AbstractUserPrivsCache userPrivs =
             ServerUserPrivsCache.getServerUserPrivsCache(getRequestDbId(request));
         AbstractWbsHierCache wbsHierarchy = null;

         final Set<String> allowed = new HashSet<>();      //Accessible projects cache
         final Set<String> restricted = new HashSet<>();   //Inaccessible projects cache

         final boolean superUser =
             userPrivs.userHasGlobalPriv(request, userId.toString(), "62");
         final String costDataType = UDFDataType.COST.toString();

         rowset.beforeFirst();
         while (rowset.next())
         {
            final Object projId =
               rowset.getObject(UserDefinedFieldValueDef.FLD_ProjectId);

            String dataType = rowset.getString(UserDefinedFieldValueDef.FLD_UDFDataType);

            //If not a cost field, no need for further checking
            if (!costDataType.equalsIgnoreCase(dataType))
               continue;

            boolean isAllowed = superUser;   //Default for global udfs
            if (projId != null && projId.toString().trim().length() != 0)
            {
               //Check if project is already in one of the caches
               if (allowed.contains(projId.toString()))
               {
                  isAllowed = true;
               }
               else if (restricted.contains(projId.toString()))
               {
                  isAllowed = false;
               }
               else  //Not in either cache, perform check
               {
                  if (wbsHierarchy == null)
                  {
                     wbsHierarchy = ServerWbsHierCache.getInstance(getRequestDbId(request));
                  }

                  final String wbsId =
                     wbsHierarchy.getWbsIdFromProjId(request, projId.toString());
                  isAllowed =
                     userPrivs.userHasPrivOnProject(request, userId.toString(), wbsId,
                                                    "12");

                  //Add project in respective cache
                  if (isAllowed)
                  {
                     allowed.add(projId.toString());
                  }
                  else
                  {
                     restricted.add(projId.toString());
                  }
               }
            }

            // Remove cost fields
            if (!isAllowed)
            {
               if (rowset.columnExists(UserDefinedFieldValueDef.FLD_UDFCost))
               {
                  rowset.updateDouble(UserDefinedFieldValueDef.FLD_UDFCost, Double.NaN);
               }
               
               if (rowset.columnExists(UserDefinedFieldValueDef.FLD_UDFNumber))
               {
                  rowset.updateDouble(UserDefinedFieldValueDef.FLD_UDFNumber, Double.NaN);
               }
               
               if(rowset.columnExists(UserDefinedFieldValueDef.FLD_UDFInteger))
                  rowset.updateInt(UserDefinedFieldValueDef.FLD_UDFInteger, 0);
                  
            }
         }
      }
      catch (PrmRowSetException e)
      {
         throw new PhoenixException("Unable to filter financial columns", e);
      }
   }  //clearRestrictedUserDefinedFieldValueCols

   /**
    * Checks and restricts user defined field financial columns
    * of a rowset.
    * 
    * @param request the client request.
    * @param userId the id of the current user
    * @param boName the name of the business object for the set.
    * @param rowset the result set to check and filter.
    * @throws PhoenixException if an unexpected error occurs.
    */
   public static void clearUDFFinancialCols(PRequest request,
                                            ObjectId userId,
                                            String boName,
                                            PrmRowSet rowset)
       throws PhoenixException
   {
      // super user can see everything, no need to do anything
      if (isSuperUser(request))
      {
         return;
      }

      //Unknown business object, nothing to check
      final BusinessObjectDef bodef = BODefFactory.getBODef(boName);
      if (bodef == null)
         return;

      //Find WbsId column to perform checking
      String wbsColumnName = null;
      if (rowset.getColumnIndex("WbsId") > 0)
         wbsColumnName = "WbsId";
      else if (rowset.getColumnIndex("ProjectWbsId") > 0)
         wbsColumnName = "ProjectWbsId";

      //Collect cost UDF columns in rowset
      final Set<String> colSet = new HashSet<>();
      try
      {
         PrmRowSetMetaData rsdata = (PrmRowSetMetaData) rowset.getMetaData();
         for (int c = 1; c <= rsdata.getColumnCount(); c++)
         {
            if (rsdata.getColumnIsUDF(c) &&
                rsdata.getColumnLogicalType(c) == FieldType.COST)
            {
               colSet.add(rsdata.getColumnName(c));
            }
         }
      }
      catch (Exception x)
      {
         LogFactory.getLogger(SecurityHelper.class).error(
                 "Failure clearing user defined field financial columns", x);
      }

      if (wbsColumnName != null) //Check on wbs-basis
      {
         clearRestrictedFinancialColumns(request, userId, colSet,
                                         "12",
                                         wbsColumnName, rowset);
      }
      else  //clear on global basis
      {
         final AbstractUserPrivsCache userPrivs =
             ServerUserPrivsCache.getServerUserPrivsCache(getRequestDbId(request));

         boolean hasAccess = userPrivs.userHasGlobalPriv(request, userId.toString(),
                                                         "62");
         //Remove if no access
         if (!hasAccess)
         {
            clearFinancialColumns2(colSet, rowset);
         }
      }
   }  //clearUDFFinancialCols

   public static void clearRestrictedResourceFinancialCols(PRequest request,
                                                           ObjectId userId,
                                                           PrmRowSet rowset)
       throws PhoenixException
   {
      final AbstractUserPrivsCache userPrivs =
          ServerUserPrivsCache.getServerUserPrivsCache(getRequestDbId(request));

      boolean hasAccess = userPrivs.userHasGlobalPriv(request, userId.toString(),
                                                      "62");
      if (!hasAccess)
      {
         clearFinancialColumns2(resourceFinancialCols, rowset);
      }
      clearRestrictedResourceRoleSpreadFinancialCols(request, userId, rowset, ResourceDef.FLD_ProjectResourceSpread);

   }

   public static void clearRestrictedRoleFinancialCols(PRequest request,
                                                           ObjectId userId,
                                                           PrmRowSet rowset)
       throws PhoenixException
   {
      clearRestrictedResourceRoleSpreadFinancialCols(request, userId, rowset, RolesDef.FLD_ProjectRoleSpread);
   }

   public static void clearRestrictedResourceRoleSpreadFinancialCols(PRequest request,
                                                                     ObjectId userId,
                                                                     PrmRowSet rowset, String spreadColName)
       throws PhoenixException
   {
      try
      {
         if (rowset == null)
            return;

         int spreadIndx = rowset.getColumnIndex(spreadColName);
         if (spreadIndx == 0)
            return;

         final AbstractUserPrivsCache userPrivs =
             ServerUserPrivsCache.getServerUserPrivsCache(getRequestDbId(request));

         boolean hasAnyAccess =
             userPrivs.userHasGlobalPriv(request, userId.toString(),
                                         "62");
         AbstractWbsHierCache wbsHierCache = null;

         rowset.beforeFirst();
         while (rowset.next())
         {
            Object spreadObj = rowset.getObject(spreadIndx);
            if (!(spreadObj instanceof ProjectResourceRoleSpread[]))
               continue;
            ProjectResourceRoleSpread[] spreadArray =
                (ProjectResourceRoleSpread[]) spreadObj;

            if (spreadArray.length == 0)
               continue;

            List<ProjectResourceRoleSpread> newSpreadList = new ArrayList<ProjectResourceRoleSpread>();

            for (ProjectResourceRoleSpread record : spreadArray)
            {
               final ObjectId projObjId = record.getProjectObjectId();
               if (projObjId == null)
               {
                  if (!hasAnyAccess)  // return nulled spread
                  {
                     record.clearFinancialValues();
                  }
                  newSpreadList.add(record);
                  continue;
               }

               if (wbsHierCache == null)
                  wbsHierCache = ServerWbsHierCache.getInstance(getRequestDbId(request));

               final String wbsId =
                  wbsHierCache.getWbsIdFromProjId(request, projObjId.toString());
               final String userIdString = userId.toString();

               //Add record only if user has see access on the Project.
               if (userPrivs.canUserSeeWbs(request, userIdString, wbsId))
               {
                  final boolean hasAccessToFinancialReports =
                      userPrivs.userHasPrivOnProject(request, userIdString, wbsId,
                                                     "12");

                  //Remove financial data if no access to see
                  if (!hasAccessToFinancialReports)
                  {
                     record.clearFinancialValues();
                  }
                  newSpreadList.add(record);
               }
            }

            //Update spread column if spread object has been changed
            if (spreadArray.length != newSpreadList.size())
            {
               rowset.updateObject(
                   spreadIndx,
                   newSpreadList.toArray((ProjectResourceRoleSpread[]) Array.newInstance(spreadArray.getClass().getComponentType(), newSpreadList.size())));
            }
         }
      }
      catch (Exception x)
      {
         throw new PhoenixException("Unable to filter financial columns", x);
      }
   }  //clearRestrictedResourceRoleSpreadFinancialCols


   public static void clearRestrictedResourceRateFinancialCols(PRequest request,
                                                               ObjectId userId,
                                                               PrmRowSet rowset)
       throws PhoenixException
   {
      final AbstractUserPrivsCache userPrivs =
          ServerUserPrivsCache.getServerUserPrivsCache(getRequestDbId(request));

      boolean hasAccess = userPrivs.userHasGlobalPriv(request, userId.toString(),
                                                      "62");
      if (!hasAccess)
      {
         clearFinancialColumns2(resourceRoleRateFinancialCols, rowset);
      }
   }
   public static void clearWbsFinancialCols(PrmRowSet rowset)
		throws PhoenixException
	{
		clearFinancialColumns2(projwbsFinancialCols, rowset);
	}

	public static void clearAssignmentFinancialCols(PrmRowSet rowset)
			throws PhoenixException
	{
		clearFinancialColumns2(assignmentFinancialCols, rowset);
	}

	public static void clearActivityFinancialCols(PrmRowSet rowset)
		throws PhoenixException
	{
		clearFinancialColumns2(activityFinancialCols, rowset);
	}

	public static void clearActivityExpenseFinancialCols(PrmRowSet rowset)
			throws PhoenixException
	{
		clearFinancialColumns2(activityExpenseFinancialCols, rowset);
	}

	public static void clearResourceFinancialCols(PrmRowSet rowset)
			throws PhoenixException
	{
		clearFinancialColumns2(resourceFinancialCols, rowset);
	}

	public static void clearResourceRateFinancialCols(PrmRowSet rowset)
			throws PhoenixException
	{
		clearFinancialColumns2(resourceRoleRateFinancialCols, rowset);
	}

	public static void clearRestrictedProjectFundingFinancialCols(PRequest request,
                                                                 ObjectId userId,
                                                                 PrmRowSet rowset)
       throws PhoenixException
   {
      clearRestrictedFinancialColumns(request,
                                      userId,
                                      projectFundingFinancialCols,
                                      "12",
                                      "WbsId",
                                      rowset);
   }




    public static void clearRestrictedActivityPeriodActualFinancialCols(PRequest request, ObjectId userId, PrmRowSet rowset) throws PhoenixException {
        clearRestrictedFinancialColumns(request, userId, activityPeriodActualCols, "12", "WbsId", rowset);
    }


    public static void clearRestrictedAssignmentPeriodActualFinancialCols(PRequest request, ObjectId userId, PrmRowSet rowset) throws PhoenixException {
        clearRestrictedFinancialColumns(request, userId, actualCostNames, "12", "WbsId", rowset);
    }


    /**
     * Clears with no privilege check. The clearRestricted variants take a request and user for the
     * privileged case.
     */
    public static void clearActivityPeriodActualFinancialCols(PrmRowSet rowset) throws PhoenixException {
        clearFinancialColumns2(activityPeriodActualCols, rowset);
    }


    public static void clearAssignmentPeriodActualFinancialCols(PrmRowSet rowset) throws PhoenixException {
        clearFinancialColumns2(actualCostNames, rowset);
    }


    public static void clearRestrictedWbsBudgetFinancialCols(PRequest request, ObjectId userId, PrmRowSet rowset) throws PhoenixException {
        clearRestrictedFinancialColumns(request, userId, FinancialColumns.getWbsBudgetCols(), "12", "WbsId", rowset);
    }


    public static void clearRestrictedBudgetChangeLogFinancialCols(PRequest request, ObjectId userId, PrmRowSet rowset) throws PhoenixException {
        clearRestrictedFinancialColumns(request, userId, FinancialColumns.getBudgetChangeLogCols(), "12", "WbsId", rowset);
    }
    
    
    public static void clearRestrictedProjectFinancialCols(PRequest request, ObjectId userId, PrmRowSet rowset) throws PhoenixException {
        clearRestrictedFinancialColumns(request, userId, FinancialColumns.getProjectRiskCols(), "12", "WbsId", rowset);
    }


    public static void clearFinancialColumns(String boName, PTransaction transaction, PrmRowSet set) {
        ObjectId userId = transaction.getUserId();
        
        try {
            // Only the first branch whose name matches runs. Projwbs, Activity, Assignment and
            // ActivityExpense are cleared only when the transaction has a user. Resource and the
            // rate objects are cleared whenever the name matches, and the period actuals need no
            // user.
            if (boName.equals("Projwbs") && hasWbsFinancialCols(set) && userId != null) {
                clearWbsFinancialCols(set);
            }
            else
            if (boName.equals(ActivityDef.ACTIVITY_BO_NAME) && hasActivityFinancialCols(set) && userId != null) {
                clearActivityFinancialCols(set);
            }
            else
            if (boName.equals(AssignmentDef.ASSIGNMENT_BO_NAME) && hasAssignmentFinancialCols(set) && userId != null) {
                clearAssignmentFinancialCols(set);
            }
            else
            if (boName.equals("Resource")) {
                clearResourceFinancialCols(set);
            }
            else
            if (boName.equals("ResourceRate") || boName.equals("RoleRate")) {
                clearResourceRateFinancialCols(set);
            }
            else
            if (boName.equals(ActivityExpenseDef.ACTIVITYEXPENSE_BO_NAME) && hasActivityExpenseFinancialCols(set) && userId != null) {
                clearActivityExpenseFinancialCols(set);
            }
            else
            if (boName.equals("ActivityPeriodActual") && hasActivityPeriodActualFinancialCols(set)) {
                clearActivityPeriodActualFinancialCols(set);
            }
            else
            if (boName.equals("AssignmentPeriodActual") && hasAssignmentPeriodActualFinancialCols(set)) {
                clearAssignmentPeriodActualFinancialCols(set);
            }
        }
        catch (Exception e) {
            LogFactory.getLogger(SecurityHelper.class).debug("SecurityHelper.clearFinancialColumns: Error filtering financials:");
            LogFactory.getLogger(SecurityHelper.class).error(e.getMessage(),e);
        }
    }

    
    public static void clearRestrictedAssignmentRoleProficiency(PRequest req, ObjectId userId, PrmRowSet rowset) throws PhoenixException {
        clearProficiencyColumns(req, userId, assignmentProficiencyCols, rowset);
    }

    
    public static void clearRestrictedRoleProficiency(PRequest req, ObjectId userId, PrmRowSet rowset) throws PhoenixException {
        clearProficiencyColumns(req, userId, resourceRoleProficiencyCols, rowset);
    }


    private static void clearProficiencyColumns(PRequest request, ObjectId userId, Set<String> colNames, PrmRowSet rowset) throws PhoenixException {
        try {
            // userId must not be null even when rowset is null, because toString runs before the
            // rowset check.
            String userIdText = userId.toString();
    
            AbstractUserPrivsCache upc = ServerUserPrivsCache.getServerUserPrivsCache(getRequestDbId(request));
            
            if (rowset == null)
                return;
    
            // Super users see the values unchanged. Nothing in the rowset is modified before this
            // point.
            if (upc.isSuperUser(request, userIdText))
                return;
            
            int columns[] = findColsFromSet(colNames, rowset);
            if (columns == null)
                return;
    
            rowset.beforeFirst();
            while (rowset.next()) {
                // Column types other than INTEGER, VARCHAR and CHAR keep their values in every row
                // and are only logged.
                for (int colIndex: columns) {

                    int columnType = rowset.getMetaData().getColumnType(colIndex);
    
                    if (columnType == Types.INTEGER) {
                        rowset.updateInt(colIndex, Integer.MAX_VALUE);		//don't use null here!
                        continue;
                    }
                    
                    if (columnType == Types.VARCHAR ||
                            columnType == Types.CHAR) {
    
                        rowset.updateString(colIndex, "-- -- --");
                        continue;
                    }
    
                    LogFactory.getLogger(SecurityHelper.class).warn(">>>   Unchecked type: " + columnType);
                }
            }
        }
        catch (SQLException e) {
            throw new PhoenixException("Unable to filter proficiency columns", e);
        }
    }


    /**
     * Returns null only for a null or empty name set. When nothing matches, it returns an empty
     * array. Indexes are 1-based. For example, set {A, B} against columns X, A, Y gives [2].
     */
    public static int[] findColsFromSet(Set<String> colList, PrmRowSet rowset) throws PrmRowSetException {
        if (colList == null || colList.isEmpty())
            return null;
       
        int temp[] = new int[colList.size()];
        int cnt = 0;
        
        PrmRowSetMetaData metaData = (PrmRowSetMetaData) rowset.getMetaData();
        int columnCount = metaData.getColumnCount();
        for (int i=1; i<=columnCount; i++)
            if (colList.contains(metaData.getColumnName(i)))
                temp[cnt++] = i;
        
        int rslt[] = new int[cnt];
        System.arraycopy(temp, 0, rslt, 0, cnt);
        
        return rslt;
    }


    /**
     * An empty rowset yields true. The cursor is left past the last row, or where it stood when a
     * row failed.
     */
    public static boolean hasPrivOnAllWbs(PRequest req, String priv, PrmRowSet wbsRows) {
        String strUserId= req.getUserId().toString();
        AbstractUserPrivsCache upc = ServerUserPrivsCache.getServerUserPrivsCache(getRequestDbId(req));
        
        try {
            wbsRows.beforeFirst();
            while (wbsRows.next()) {
                String wbsId = wbsRows.getString("WbsId");
                if (!upc.userHasPrivOnProject(req, strUserId, wbsId, priv))
                    return false;
            }
        }
        catch (PrmRowSetException e) {
            LogFactory.getLogger(SecurityHelper.class).error(e.getMessage(),e);
            return false;		//assume false if cannot inspect all rows
        }
        
        return true;
    }

    /**
     * @param req
     * @param objectName
     * @param fkValue the wbs id the object belongs to
     * @param pkValue the primary key of the object
     */
    public static boolean canUserSeeObject(PRequest req, String objectName, String fkValue, String pkValue) throws PhoenixException {
        // Issues and workspaces have their own rules. Every other object is visible exactly when
        // its wbs is.
        if (isProjectIssueBo(objectName))
            return canUserSeeIssue(req, fkValue, pkValue);
        
        if (isSpwBo(objectName))
            return canUserSeeWorkspace(req, fkValue, pkValue);
        
        AbstractUserPrivsCache upc = ServerUserPrivsCache.getServerUserPrivsCache(req.getDBID());
        String userId= req.getUserId().toString();
        return upc.canUserSeeWbs(req, userId, fkValue);
    }


    private static ObjectId findResourceIdForUser(PTransaction transaction, String userId) throws PhoenixException {
        Resource resources[] = ServerDAOFactory.getInstance().getDAO(Resource.class).load(transaction, "ResourceId", "UserId="+userId);
        // The first matching Resource is used. Null means the user has no resource, and callers
        // then skip the assignment checks.
        if (resources == null || resources.length == 0)
            return null;
        
        return resources[0].getResourceId();
    }


    /**
     * Either an Assignment of the resource to one of the activities, or the resource being
     * PrimaryResourceId on one of them, counts. Assignments are queried first.
     */
    private static boolean hasActivityAssignment(PTransaction transaction, Set<ObjectId> activityIdSet, ObjectId resourceId) throws PhoenixException {
        String clause = SQLStatementUtil.getKeyORClause("ActivityId", activityIdSet);
        
        Assignment assigns[] = ServerDAOFactory.getInstance().getDAO(Assignment.class).load(transaction, "ResourceId", clause+" and ResourceId="+resourceId);
        if (assigns != null && assigns.length>0)
            return true;
        
        Activity acts[] = ServerDAOFactory.getInstance().getDAO(Activity.class).load(transaction, "ActivityId", clause+" and PrimaryResourceId="+resourceId);
        if (acts != null && acts.length>0)
            return true;
        
        return false;
    }


    private static boolean canUserSeeWorkspace(PRequest request, String wbsId, String workspaceId) throws PhoenixException {
        AbstractUserPrivsCache upc = ServerUserPrivsCache.getServerUserPrivsCache(request.getDBID());
        String userId= request.getUserId().toString();
        if (upc.userHasObsAccess(request, userId, wbsId))
            return true;

        if (upc.isUserOwnerOfWbs(request, userId, wbsId))
            return true;

        PTransaction transaction = PTransactionFactory.createPTransaction(request, false, false);

        // The workspace id is parsed to an int for the text clauses. Non-numeric text throws
        // NumberFormatException.
        String workspaceIdText = String.valueOf(Integer.parseInt(workspaceId.trim()));
        Spw spw = ServerDAOFactory.getInstance().getDAO(Spw.class).load(transaction, "WorkspaceType", ObjectId.fromString(workspaceId)); 
        ServerDAOFactory.getInstance().getDAO(Spw.class).validate(spw);
        // REQUEST workspaces are visible to every user who reaches this point. Only then do
        // invited users need an InvitedUser row for this workspace.
        if (spw.getWorkspaceType() == WorkspaceType.REQUEST)
            return true;
        
        if (upc.isUserInvitedToWbs(request, userId, wbsId)) {
            InvitedUser invitedUsers[] = ServerDAOFactory.getInstance().getDAO(InvitedUser.class).load(transaction, "UserId", "WorkspaceId="+workspaceIdText+" and UserId="+userId);
            if (invitedUsers != null && invitedUsers.length > 0)
                return true;
        }

        // Team members need their resource on at least one of the workspace's activities. A
        // workspace without activities grants nothing here.
        if (upc.isUserTeamMemberofWbs(request, userId, wbsId)) {
            ObjectId activityResourceId = findResourceIdForUser(transaction, userId);
            if (activityResourceId != null) {

                WorkspaceActivity activities[] = ServerDAOFactory.getInstance().getDAO(WorkspaceActivity.class).load(transaction, "ActivityId", "WorkspaceId="+workspaceIdText);
                if (activities != null && activities.length>0) {

                    Set<ObjectId> activityIdSet = new TreeSet<>();
                    for (int i=0; i<activities.length; i++)
                         activityIdSet.add(activities[i].getActivityId());
    
                    if (hasActivityAssignment(transaction, activityIdSet, activityResourceId))
                        return true;
                }
            }
        }
         
        return false; 
    }


    private static boolean canUserSeeIssue(PRequest request, String wbsId, String issueId) throws PhoenixException {
        AbstractUserPrivsCache upc = ServerUserPrivsCache.getServerUserPrivsCache(request.getDBID());
        String userId= request.getUserId().toString();

        if (upc.userHasObsAccess(request, userId, wbsId))
            return true;

        if (upc.isUserOwnerOfWbs(request, userId, wbsId))
            return true;

        PTransaction transaction = PTransactionFactory.createPTransaction(request, false, false);
        
        ProjectIssue issue = ServerDAOFactory.getInstance().getDAO(ProjectIssue.class).load(transaction, "ProjectId,ResourceId,ObsId,ActivityId,WorkspaceId", ObjectId.fromString(issueId));
        ServerDAOFactory.getInstance().getDAO(ProjectIssue.class).validate(issue);

        // A profile on the issue's own OBS grants access before any resource or membership check.
        if (upc.getUserObsProfile(request, userId, issue.getObsId().toString()) != null)
            return true;

        ObjectId issueResourceId = issue.getResourceId();
        ObjectId userResourceId = findResourceIdForUser(transaction, userId);
        // The issue's resource being the user's own resource grants access.
        if (issueResourceId != null && issueResourceId.equals(userResourceId))
            return true;

        ObjectId issueActivityId = issue.getActivityId(); 
        
        // For team members and invited users, access is granted by the portal setting, by the
        // issue appearing on either side of a RelateItem, by the issue having a workspace, or by
        // its activity being in any workspace.
        if (upc.isUserTeamMemberofWbs(request, userId, wbsId) ||
                upc.isUserInvitedToWbs(request, userId, wbsId)) {
            
            ProjPortalSettings settings = ServerDAOFactory.getInstance().getDAO(ProjPortalSettings.class).load(transaction, "IssuesAllowTeamAndInvited", issue.getProjectId());
            ServerDAOFactory.getInstance().getDAO(ProjPortalSettings.class).validate(settings);

            if (settings.getIssuesAllowTeamAndInvited())
                return true;
            
            String itemTypeIdText = "2";
            String issueIdText = String.valueOf(Integer.parseInt(issueId.trim()));
            String clause = "((SouceItemTypeId="+itemTypeIdText+" and SourceId="+issueIdText+")" + 
                    " or (RelatedItemTypeId="+itemTypeIdText+" and RelatedItemId="+issueIdText+"))";
            
            RelateItem[] items = ServerDAOFactory.getInstance().getDAO(RelateItem.class).load(transaction, "ProjectId", clause);
            if (items != null && items.length > 0)
                return true;
            
            if (issue.getWorkspaceId() != null)
                return true;

            if (issueActivityId != null) {
                WorkspaceActivity activities[] = ServerDAOFactory.getInstance().getDAO(WorkspaceActivity.class).load(transaction, "WorkspaceId", "ActivityId="+issueActivityId);
                if (activities != null && activities.length > 0)
                    return true;
            }
        }            
        
        // Only team members, not invited users, get access through an assignment on the issue's
        // activity.
        if (issueActivityId != null &&
                upc.isUserTeamMemberofWbs(request, userId, wbsId) && userResourceId != null) {
            
            Set<ObjectId> activityIdSet = new TreeSet<>();
            activityIdSet.add(issueActivityId);

            if (hasActivityAssignment(transaction, activityIdSet, userResourceId))
                return true;
        }
            
        return false; 
    }


    private boolean canUserSeeResourceTree(PRequest request, String targetUserId, boolean withStrictResourceTreeCheck) {
        // The database id and current user come from this.request, while the cache lookups use the
        // request parameter.
        String currentDbId = getRequestDbId(this.request);
        String currentUserId = this.request.getUserId().toString();

        AbstractUserPrivsCache upc = ServerUserPrivsCache.getServerUserPrivsCache(currentDbId);

        final Collection currentRootNodes = upc.getRootResourceNodes(request, currentUserId);
        if ( currentRootNodes.contains("ALL_RESOURCE_NODES") ) {
            return true;
        }

        // Once the current user is known to be unrestricted, a target with ALL_RESOURCE_NODES is
        // refused.
        final Collection targetRootNodes = upc.getRootResourceNodes(request, targetUserId);
        if ( targetRootNodes.contains("ALL_RESOURCE_NODES") ) {
            return false;
        }

        // A target with no root nodes is visible in lenient mode. In strict mode it is visible
        // only if the current user has root nodes of their own. A current user without root nodes
        // can never see a restricted target.
        if ( targetRootNodes.isEmpty() ) {
            return withStrictResourceTreeCheck ? !currentRootNodes.isEmpty() : true;
        } else if ( currentRootNodes.isEmpty() ) {
            return false;
        }

        // let the db check access to the target's root resource nodes
        try {
            // The database decides access to the target's root nodes. Exactly one returned row
            // means access, and any exception means no access.
            PrmRowSet info = SpecialQueryHelper.userHasResourceAccess(this.request, targetRootNodes.toArray());
            return info.getFetchSize() == 1;
        } catch (Exception e) {
            return false;
        }
    }


    public static boolean canUserSeeResource(PRequest request, String sTargetResourceId)
    {
        if ( sTargetResourceId == null ) {
            return true;
        }
        try {
            // A non-numeric id makes Integer.valueOf throw. That exception is swallowed, so the
            // result is false. A null id is treated as visible.
            PrmRowSet info = SpecialQueryHelper.userHasResourceAccess(request, new Object[] { Integer.valueOf(sTargetResourceId) });
            if ( info.getFetchSize()==1 ) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    /* if withStrictResourceTreeCheck==true then the stored parent of the row's
     * resource must also be visible to the current user
     */
    private boolean canUserSeeParentResource(PrmRowSet rs, boolean withStrictResourceTreeCheck) {
        try {
            if (!rs.columnExists("ParentResourceId")) {
                return true;        // no parent resource column: accept it
            }
            // In strict mode, the stored parent of the resource in the database is checked as well
            // as the parent carried in the row. Either one being invisible refuses the row.
            if ( withStrictResourceTreeCheck ) {
                Resource resourceObj = ServerDAOFactory.getInstance().getDAO(Resource.class)
                    .load(PTransactionFactory.createPTransaction(this.request, false, false)
                        , "ParentResourceId,ResourceId", new ObjectId(rs.getInt("ResourceId")));
                if ( resourceObj != null && resourceObj.getParentResourceId() != null &&
                      !canUserSeeResource( this.request, resourceObj.getParentResourceId().toString() )) {
                    return false;
                }
            }
            Object value = rs.getObject("ParentResourceId");
            // A null or PrmNull parent is accepted, so root-level resources pass. Any exception
            // refuses the row.
            if (value == null || PrmNull.NULL.equals(value) || canUserSeeResource(this.request, rs.getString("ParentResourceId"))) {
                return true;
            }
            return false;
        } catch (Exception sqle) {
        }
        return false;
    }


    private boolean canUserSeeTargetUser(PRequest request, String sTargetUserId)
    {
        return canUserSeeResourceTree(request, sTargetUserId, false);
    }


    private boolean canUserSeeTargetUserStrict(PRequest request, String sTargetUserId)
    {
        return canUserSeeResourceTree(request, sTargetUserId, true);
    }

    /* API requests are checked against the stored WbsResource row: the privileges
     * needed depend on whether it holds a role or a resource and on which of the
     * ResourceId, RoleId and CommittedFlag columns are being changed.
     * Other requests need any one of the wbs resource, role or committed privileges.
     */
    public boolean canUserUpdateWbsResource( PRequest request, String objectName, ObjectId key,
            PrmRowSet mainRowSet, ObjectId wbsContextId)
        throws BusinessRuleException, PhoenixException {

        ObjectId userId = request == null ? null : request.getUserId();
        
        if (!SecurityHelper.securityEnabled())
            return true;
        
        // The override context id skips every privilege check.
        if (wbsContextId != null && wbsContextId.equals(ObjectId.SECURITY_OVERRIDE_WBSCONTEXT_ID))
            return true;

        PRequestOptions options = request.getRequestOptions();
        // Requests that are not API calls are allowed with any one of the three privileges, and no
        // stored row is read.
        if (options == null || options.getOption(PRequestOptionItem.API) == null) {
            return userPrivsCache.userHasPrivOnWbs(request, userId, wbsContextId, "124") ||
                    userPrivsCache.userHasPrivOnWbs(request, userId, wbsContextId, "146") ||
                    userPrivsCache.userHasPrivOnWbs(request, userId, wbsContextId, "147");
        }

        String wbsResourceIdText = "";

        // The id comes from the incoming row's WbsResourceId and is parsed to an int, so " 0042"
        // becomes "42". Unparsable text refuses the update. Without that column, the first primary
        // key object of key is used and must be an Integer.
        if (mainRowSet != null && mainRowSet.columnExists("WbsResourceId")) {
            try {
                wbsResourceIdText = String.valueOf(Integer.parseInt(mainRowSet.getString("WbsResourceId").trim()));
            } catch (Exception e) {
                return false;
            }
        }
        else
        if (key != null) {
            wbsResourceIdText = ((Integer)key.getPrimaryKeyObjects().get(0)).toString();
        }
        else
            return false;

        PTransaction transaction = PTransactionFactory.createPTransaction(request, false, false);
        WbsResource resources[] = ServerDAOFactory.getInstance().getDAO(WbsResource.class).load(transaction, "ResourceId,RoleId", "WbsResourceId="+wbsResourceIdText);

        // Exactly one stored row must match. Zero or several rows refuse the update.
        if (resources == null || resources.length != 1)
            return false;

        ObjectId roleIdBase = resources[0].getRoleId();
        ObjectId resourceIdBase = resources[0].getResourceId();

        boolean privOk_r = userPrivsCache.userHasPrivOnWbs(request, userId, wbsContextId, "124");
        boolean privOk_p = userPrivsCache.userHasPrivOnWbs(request, userId, wbsContextId, "146");
        boolean privOk_c = userPrivsCache.userHasPrivOnWbs(request, userId, wbsContextId, "147");

        // With no incoming row, only the stored row decides: a resource row needs "124", and a
        // role-only row needs "146".
        if (mainRowSet == null) {
            if (resourceIdBase != null && privOk_r)
                return true;

            if (resourceIdBase == null && roleIdBase != null && privOk_p)
                return true;

            return false;
        }
        
        boolean isBaseData_p = mainRowSet.columnExists("RoleId");
        boolean isBaseData_r = mainRowSet.columnExists("ResourceId");
        boolean isBaseData_c = mainRowSet.columnExists("CommittedFlag");

        // Each of RoleId, ResourceId and CommittedFlag present in the incoming row needs its own
        // privilege ("146", "124", "147"). One missing privilege refuses the update whatever the
        // stored row holds.
        if ( (isBaseData_r && !privOk_r) ||
                (isBaseData_p && !privOk_p) ||
                (isBaseData_c && !privOk_c)) {
            return false;
        }
        
        boolean ret = isBaseData_c? privOk_c : true;

        // A stored row with a role and no resource always needs "146", even when only
        // CommittedFlag changes. For example, RoleId set, ResourceId null and only CommittedFlag
        // sent needs "146" and "147".
        if ( roleIdBase != null && resourceIdBase == null ) {

            if ( isBaseData_r && isBaseData_p )
                return privOk_r && privOk_p && ret;

            if ( isBaseData_r )
                return privOk_r && ret;

            if ( isBaseData_p )
                return privOk_p && ret;

            if ( isBaseData_c )
                return privOk_p && privOk_c;

            return privOk_p;

        } else if ( resourceIdBase != null ) {

            if (isBaseData_r || isBaseData_p)
                return privOk_r && ret;

            return isBaseData_c? privOk_r && privOk_c : privOk_r;
        }

        return false;
    }

	/**
	 *  Note:  The RowSet argument should already be preloaded with entries.
	 *
	 *  Purpose:  Removes from the RowSet the rows of the Project or ProjectWbs
	 *            whose WBS the request's user is not allowed to see.
	 */
	public static void filterProjwbsRowset(PrmRowSet theRS, PRequest theRequest, String boName)
	{
		if (!securityEnabled())
			return;

		if (isSuperUser(theRequest))
			return;

		ObjectId userId = theRequest == null ? null : theRequest.getUserId();

		try {

			// Find wbs column
			int wbsIdx = findColumnIndex(theRS, new String[] {"wbsid", "wbs_id", "projectwbsid", "id"});

			// Find project column
			int pjIdx = findColumnIndex(theRS, new String[] {"projectid", "predecessorprojectid", "successorprojectid"});

			// At least wbs or project column necessary
			if (wbsIdx == 0 && pjIdx == 0)
				throw new PhoenixException("Could not filter rowset, couldn't find WbsId or ProjectId column.");

			// User Privs Cache
			String dbid = getRequestDbId(theRequest);
			AbstractUserPrivsCache upc = ServerUserPrivsCache.getServerUserPrivsCache(dbid);

			theRS.beforeFirst();

			Set<String> seeableWbsIds = new HashSet<String>(theRS.size());
			Set<String> unseeableWbsIds = new HashSet<String>(theRS.size());

			Map<String, String> projWbsMap = null;
			if (pjIdx > 0)
				projWbsMap = buildProjectWbsMap(theRS, pjIdx, wbsIdx, theRequest);

			Set<String> allowedWbsAll = null;

			if ( isActivityCodeType(boName) )
				allowedWbsAll = upc.getAllWbsAtAndAboveUserAccess(theRequest, userId.toString());

			String actCodeScopeCol = null;
			Set<String> allowedWbs = null;
			boolean spwBo = false;

			if ( boName.equals("ActivityCodeType"))
				actCodeScopeCol = ActivityCodeTypeDef.FLD_ActivityCodeTypeScope;
			else if ( boName.equals("ActivityCode"))
				actCodeScopeCol = ActivityCodeDef.FLD_ActivityCodeTypeScope;

			if ( actCodeScopeCol != null )
			{
				if ( !theRS.columnExists(actCodeScopeCol.toLowerCase()) )
				{
					actCodeScopeCol = null;
						LogFactory.getLogger(SecurityHelper.class).error(
						boName+" LOAD ERROR:   must include scope column in load");
				}
			}

			// Hint preload of wbs hierarchies for the projects.
			if (pjIdx > 0)
			{
				Set<String> projectIdSet = new TreeSet<String>();
				while (theRS.next())
				{
					String projId = theRS.getString(pjIdx);
					if (projId != null)
						projectIdSet.add(projId);
				}
				ServerWbsHierCache swhc = ServerWbsHierCache.getInstance(dbid);
				swhc.hintPreload(
						theRequest,
						projectIdSet);
				theRS.beforeFirst();
			}

			while (theRS.next())
			{
				if ( actCodeScopeCol != null )
				{
					String scope = theRS.getString(actCodeScopeCol);

					if (ActivityCodeTypeScope.EPS.toString().equals(scope) )
					{
						allowedWbs = allowedWbsAll;
					}
					else
					{
						allowedWbs = null;
					}
				}

                if ( isSpwBo(boName) )
                {
                    String wsId = theRS.getString("WorkspaceId");

                    // Keep the row if the user may see the object itself
                    if ( canUserSeeObject(theRequest,
                                               boName,
                                               theRS.getString(wbsIdx),
                                               wsId) )
                        continue;
                }

				if (!isRowSeeable(upc, theRequest, userId , theRS, wbsIdx, pjIdx, projWbsMap, seeableWbsIds, unseeableWbsIds, allowedWbs))
				{
					theRS.deleteRow();

					// Move cursor back one row because the current
					// row has just been deleted.
					theRS.previous();
				}

			}

			// make sure we leave the cursor back at the first element
			theRS.beforeFirst();
		}
		catch (Exception e)
		{
			LogFactory.getLogger(SecurityHelper.class).error(e.getMessage(), e);
			removeAllRows(theRS);
		}
	}

	// Leaves the rowset without rows when its rows could not be checked.
	private static void removeAllRows(PrmRowSet theRS)
	{
		try
		{
			theRS.beforeFirst();
			while (theRS.next())
			{
				theRS.deleteRow();
				theRS.previous();
			}
			theRS.beforeFirst();
		}
		catch (Exception e)
		{
			LogFactory.getLogger(SecurityHelper.class).error(e.getMessage(), e);
		}
	}

	// Empties the given column in every row when its values could not be checked.
	private static void clearColumnValues(PrmRowSet theRS, int colIdx)
	{
		try
		{
			theRS.beforeFirst();
			while (theRS.next())
				theRS.updateString(colIdx, "");
			theRS.beforeFirst();
		}
		catch (Exception e)
		{
			LogFactory.getLogger(SecurityHelper.class).error(e.getMessage(), e);
			removeAllRows(theRS);
		}
	}

	private static boolean isRowSeeable(
									AbstractUserPrivsCache upc,
									PRequest theRequest,
									ObjectId userId,
									PrmRowSet theRS,
									int wbsIdx,
									int projIdx,
									Map<String, String> projWbsMap,
									Set<String> seeableWbsIds,
									Set<String> unseeableWbsIds, Set<String> allowedWbs) throws PrmRowSetException
	{
		boolean seeable = true;
		boolean cached = false;
		seeable = true;


		String wbsId = null;

		if (wbsIdx > 0)
		{
			wbsId = theRS.getString(wbsIdx);
		}
		else if (projIdx > 0 && projWbsMap != null)
		{
			String projId = theRS.getString(projIdx);
			wbsId = projWbsMap.get(projId);
		}

		if (wbsId != null)
		{
			// check cache
			if (seeableWbsIds.contains(wbsId))
			{
				cached = true;
				seeable = true;
			}
			else if (unseeableWbsIds.contains(wbsId))
			{
				cached = true;
				seeable = false;
			}

			// if not in cache, check the user
			if (!cached)
			{
				seeable = upc.canUserSeeWbs(theRequest, userId.toString(), wbsId) ||
							( allowedWbs != null && allowedWbs.contains(wbsId));
			}
		}

		// put check result in appropriate set
		if ( seeable)
			seeableWbsIds.add(wbsId);
		else
			unseeableWbsIds.add(wbsId);
		return seeable;
	}

	private static Map<String, String>
	buildProjectWbsMap(
		PrmRowSet theRS,
		int projIdx,
		int wbsIdx,
		PRequest theRequest) throws PrmRowSetException, PhoenixException
	{
		Map<String, String> projWbsMap = null;
		Set<String> projIds = new HashSet(theRS.getColumnValues(projIdx));
		projIds.remove(null);
		projIds.remove(PrmNull.NULL);
		if (!projIds.isEmpty())
		{
			// map PROJECTID to WBSID
			PRequestOptions options = theRequest.getRequestOptions();
			if (wbsIdx > 0
					&& options != null
					&& Boolean.TRUE.equals(options.getOption(PRequestOptionItem.PROJWBS_IS_PROJFLAG_ONLY)))
			{
				// we already know the wbs ids, so no sql is needed
				projWbsMap = new HashMap<String, String>();
				theRS.beforeFirst();
				while (theRS.next())
					projWbsMap.put(theRS.getString(wbsIdx), theRS.getString(projIdx));
				theRS.beforeFirst();

			}
			else
			{
				String projidPred = "ProjectFlag='Y' and " +
					SQLStatementUtil.getKeyORClause("ProjectId", projIds);
				String projwbBoName = "Projwbs";
				String keyField = "ProjectId,WbsId";

				PrmRowSet psRS = BoCache.getObjects(theRequest,
					projwbBoName, keyField, projidPred);

				if (psRS == null)
				{
					psRS = ServerDAOFactory.getInstance().getDAO(
						ServerBOManifest.getBOClassForName(projwbBoName)).loadPrmRowSet(
							PTransactionFactory.createPTransaction(theRequest, false, false),
							keyField, projidPred);

					if (psRS == null)
						throw new NullPointerException ("Cannot find wbsid for project id.");
				}

				projWbsMap = new HashMap<String, String>(projIds.size());
				psRS.beforeFirst();
				while (psRS.next())
					projWbsMap.put(psRS.getString(1), psRS.getString(2));
			}
		}
		return projWbsMap;
	}

	private static int findColumnIndex(PrmRowSet theRS, String[] cols)
	{
		int i = 0;
		for (String col : cols)
		{
			i = theRS.getColumnIndex(col);
			if (i > 0)
				break;
		}
		return i;
	}

	/**
	 *  Note:  The RowSet argument should already be preloaded with entries.
	 *
	 *  Purpose:  Removes from the comma separated ProjectList column of each row
	 *            the projects the request's user has no access to.
	 */
	public static void filterProjPortfolio(PrmRowSet theRS, PRequest theRequest)
	{
		if (!securityEnabled())
			return;

		if (isSuperUser(theRequest))
			return;

		ObjectId userId = theRequest == null ? null : theRequest.getUserId();

		int projColIdx = 0;

		try {

			projColIdx = theRS.getColumnIndex("ProjectList");

			if (projColIdx == 0)
				return;

			AbstractUserPrivsCache upc = ServerUserPrivsCache.getServerUserPrivsCache(getRequestDbId(theRequest));

			theRS.beforeFirst();

			while (theRS.next())
			{
				StringBuilder filteredProjList = new StringBuilder(64);
				String projListCell = theRS.getString(projColIdx);
				if (projListCell == null || projListCell.trim().length() == 0)
					continue;

				String userIdStr = userId.toString();
				Collection rootNodes = upc.getUserRootNodes(theRequest, userIdStr);

				String[] projList = projListCell.split(",");
				String delim = "";
				for (String proj : projList)
				{
					boolean seeable = upc.userHasAccess(theRequest, userIdStr, proj, rootNodes);
					if (seeable)
					{
						filteredProjList.append(delim);
						delim = ",";
						filteredProjList.append(proj);
					}
				}

				theRS.updateString(projColIdx, filteredProjList.toString());
			}

			// make sure we leave the cursor back at the first element
			theRS.beforeFirst();
		}
		catch (Exception e)
		{
			LogFactory.getLogger(SecurityHelper.class).error(e.getMessage(), e);
			if (projColIdx > 0)
				clearColumnValues(theRS, projColIdx);
		}
	}


	/**
	 * Rewrites the filter so that its WBS conditions only keep what the user may view.
	 * The state is set to 1 when the filter could not be handled and to 2 when the user may see nothing of it.
	 */
	public static String filterProjwbsFilterForUser(PRequest theRequest, String home_filter, ExprState state)
	{
		if (!securityEnabled())
			return home_filter;

		String result = home_filter;
		try
		{
			java.io.Reader rd = new StringReader(home_filter);
			SqlLexer lex = new SqlLexer(rd);
			SqlParser parser = new SqlParser(lex);
			SqlExprWithOrderByClause sq = parser.parseConditionWithOrderByClause();
			SqlExpr root = sq.getExpr();

			root = rewriteExpressionForUserPriv(theRequest, "VIEW", root, state);

			if (state.getState() != 2)
				result = (new SqlExprWithOrderByClause(root, sq.getTableNames(), sq.getTableOrders())).toString();

		}
		catch (Exception e)
		{
			state.setState(1);
		}

		return result;
	}

	/**
	 * Rewrite an expression to only include leaves that the context user has
	 * permission to see using the wbs ids specified
	 *
	 * @param theRequest the user context for whom the expression should be rewritten
	 * @param whatPriv wbs level privilege which the user is supposed to have at the leaf level
	 * @param root the expression to rewrite
	 * @param state set to 1 when the expression could not be fully checked, to 2 when the user may access none of it
	 * @return the rewritten expression including only leaves that the context user has permission to access, null if the user does not have privileges on any leaf
	 */
	public static SqlExpr rewriteExpressionForUserPriv(PRequest theRequest, String whatPriv, SqlExpr root, ExprState state)
	{
		int i = root.getExprType();

		ObjectId userId = theRequest == null ? null : theRequest.getUserId();
		String userIdStr = userId == null ? null : userId.toString();

		switch(i)
		{
			// AND
			case Expression.TYPE_AND:
				{
					SqlBinExp be = (SqlBinExp)root;
					SqlExpr lexp = be.getLeft();
					SqlExpr rexp = be.getRight();

					ExprState lstate = new ExprState();
					ExprState rstate = new ExprState();
					lexp = SecurityHelper.rewriteExpressionForUserPriv(theRequest, whatPriv, lexp, lstate);
					rexp = SecurityHelper.rewriteExpressionForUserPriv(theRequest, whatPriv, rexp, rstate);
					if ( ( lstate.getState() == 2) ||
						( rstate.getState() == 2) )
						{
							state.setState(2);
							return null;
						}

					if (lstate.getState() == 1 &&
						rstate.getState() == 1 )
						state.setState(1);

					SqlBinExp ne = new SqlBinExp(lexp, rexp, 1);
					return ne;
				}

			// OR
			case Expression.TYPE_OR:
				{
					SqlBinExp be = (SqlBinExp)root;
					SqlExpr lexp = be.getLeft();
					SqlExpr rexp = be.getRight();

					ExprState lstate = new ExprState();
					ExprState rstate = new ExprState();
					lexp = SecurityHelper.rewriteExpressionForUserPriv(theRequest, whatPriv, lexp, lstate);
					rexp = SecurityHelper.rewriteExpressionForUserPriv(theRequest, whatPriv, rexp, rstate);
					if ( ( lstate.getState() == 2) &&
						( rstate.getState() == 2) )
					{
						state.setState(2);
						return null;
					}
					if (lstate.getState() == 1 || rstate.getState() == 1 )
						state.setState(1);

					/*
					 * A side the user may not access is dropped.
					 */
					if (lexp == null)
						return rexp;

					if (rexp == null)
						return lexp;

					SqlBinExp ne = new SqlBinExp(lexp, rexp, 1);
					return ne;
				}

			// comparison
			case Expression.TYPE_COMPARE:
				{
					SqlCompExp ce = (SqlCompExp)root;

					SqlExpr lexp = ce.getLeft();
					SqlExpr rexp = ce.getRight();

					if (!(lexp.getExprType() == Expression.TYPE_IDENTIFIER && rexp.getExprType() == Expression.TYPE_NUMBER && ce.getOp() == SqlToken.EQUAL))
					{
						state.setState(1);
						return root;
					}

					String column = ((SqlIdentExpr)lexp).getIdent().toUpperCase();

					if ( !(column.endsWith("PROJWBSID") || column.endsWith(".WBS_ID")))
					{
						if (column.endsWith("PARENTWBSID") || column.endsWith("PARENT_WBS_ID"))
						{
							Integer intval = (Integer)((SqlLitExpr)rexp).getValue();
							boolean ok = ServerUserPrivsCache.getServerUserPrivsCache(
								getRequestDbId(theRequest)).userHasPrivOnWbs(
									theRequest, userIdStr, intval.toString(), whatPriv);

							if (ok)
								return root;
						}
						state.setState(1);
						return root;
					}

					Integer intval = (Integer) ((SqlLitExpr)rexp).getValue();

					// does the user have permission on this item
					boolean ok = ServerUserPrivsCache.getServerUserPrivsCache(
						getRequestDbId(theRequest)).userHasPrivOnWbs(
							theRequest, userIdStr, intval.toString(), whatPriv);

					if (ok)
						return root;

					state.setState(2);
					return null;
				}

			// IN list
			case Expression.TYPE_IN:
				{
					SqlInExpr ie = (SqlInExpr)root;
					SqlExpr lexp = ie.getLeft();

					if (lexp.getExprType() == Expression.TYPE_IDENTIFIER)
					{
						String column = ((SqlIdentExpr)lexp).getIdent().toUpperCase();
						if (column.equals("WBSID") || column.endsWith(".WBS_ID"))
						{
							// rewrite the expression to omit leaves that the user does not have permission on
							AbstractUserPrivsCache upc = ServerUserPrivsCache.getServerUserPrivsCache(
								getRequestDbId(theRequest));
							Iterator i2 = ie.getValues().iterator();
							List neworder = new ArrayList();
							while (i2.hasNext())
							{
								String wbsid = (String)i2.next();
								boolean ok = upc.userHasPrivOnWbs(theRequest, userIdStr, wbsid, whatPriv);
								if (ok)
									neworder.add(wbsid);
							}
							if (neworder.size() > 0)
								return (new SqlInExpr(lexp, neworder));
							state.setState(2);
							return null;
						}
					}

					state.setState(1);
					return root;
				}

			// IS NULL
			case Expression.TYPE_IS_NULL:
				{
					SqlIsNullExpr null_expr = (SqlIsNullExpr)root;
					SqlExpr e = null_expr.getLeftExpr();

					if (e.getExprType() == Expression.TYPE_IDENTIFIER)
					{
						String column = ((SqlIdentExpr)e).getIdent().toUpperCase();

						if (column.endsWith("PARENTWBSID") || column.endsWith("PARENT_WBS_ID"))
						{
							AbstractUserPrivsCache upc = ServerUserPrivsCache.getServerUserPrivsCache(
								getRequestDbId(theRequest));
							Collection set = upc.getUserRootNodes(theRequest, userIdStr);

							if (set.isEmpty())
							{
								state.setState(2);
								return null;
							}
							else
							{
								return new SqlInExpr(new SqlIdentExpr("WbsId"), set);
							}
						}
					}

					state.setState(1);
					return root;
				}

			default:
				state.setState(1);
				return root;
		}
	}

	/**
	 * Enables security; with <code>false</code> the next check reads the Security.Disabled setting again.
	 */
	public static void securityEnabled(boolean enabled)
	{
		pendingCount = enabled ? 1 : 0;
	}


	/**
	 * Get whether or not to honor security.
	 * @return <code>true</code> if security should take effect; <code>false</code> otherwise.
	 */
	public static boolean securityEnabled()
	{
		if (pendingCount == 0)
		{
			boolean secflag = SystemFacadeFactory.getSystemFacade().getBooleanSetting("Security.Disabled", false);
			pendingCount = secflag ? -1 : 1;
		}
		return pendingCount == 1;
	}

	/**
	 * Depending on whether the user has or doesn't have a privilege add/not add &quot;SecureCodeFlag &lt;&gt; 'Y'&quot; to the filter.
	 *
	 */
	public static String filterOutSecureCodes(PRequest theRequest, String filter)
	{
		String dbid = theRequest.getDBID();
		AbstractUserPrivsCache upc = ServerUserPrivsCache.getServerUserPrivsCache(dbid);

		ObjectId userId = theRequest.getUserId();
		boolean ok = upc.userHasGlobalPriv(theRequest, userId.toString(),
											"106");

		if ( ! ok)
		{
			String exprToAdd = "SecureCodeFlag <> 'Y'";
			filter = prependConditionToFilter(exprToAdd, filter);

		}

		return filter;
	}

	/**
	 * Depending on the resource filter option and the user's privileges, add a resource filter clause
	 * to the existing SQL filter condition.
	 */
	public static String filterOutResources(PRequest theRequest, Integer resourceFilterOption, String filter, String bopFilterExpr, boolean rcrcTblPrefix)
	{
		String dbid = getRequestDbId(theRequest);
		String userIdStr = theRequest.getUserId().toString();

		String filterToPrepend = "";
		AbstractUserPrivsCache upc = ServerUserPrivsCache.getServerUserPrivsCache(dbid);

		Collection rootResourceNodes = upc.getRootResourceNodes(theRequest, userIdStr);

		if (    (rootResourceNodes != null && !rootResourceNodes.isEmpty() ) ||
				(bopFilterExpr != null && bopFilterExpr.length() != 0))
		{
			if ( resourceFilterOption == null )
			{
				if (rootResourceNodes.contains("ALL_RESOURCE_NODES"))
				{
						return filter;
				}

				filterToPrepend = getResourceSecurityFilter(theRequest, rcrcTblPrefix);

            }
			else if (PRequestOptionItem.RSRC_FILTER_PROJECT_RSRC_OR_USER_RSRC.equals(resourceFilterOption))
			{
				if (rootResourceNodes.contains("ALL_RESOURCE_NODES"))
				{
					return filter;
				}

				String resourceSecurityFilter = "";
				if ( !rootResourceNodes.isEmpty() )
				{
					resourceSecurityFilter = getResourceSecurityFilter(theRequest, rcrcTblPrefix);
				}

				StringBuilder overallFilter = new StringBuilder();
				overallFilter.append("(");
                if (resourceSecurityFilter.length() > 0)
					overallFilter.append(resourceSecurityFilter);

				if (overallFilter.length() > 1 && bopFilterExpr.length() > 0 )
					overallFilter.append(" OR ");

				if (bopFilterExpr.length() > 0)
					overallFilter.append(bopFilterExpr);

				overallFilter.append(")");

				if (overallFilter.length() > 2)
					filterToPrepend = overallFilter.toString();
			}
			else if (PRequestOptionItem.RSRC_FILTER_PROJECT_RSRC_ONLY.equals(resourceFilterOption))
			{
				filterToPrepend= bopFilterExpr;
			}


			if (filterToPrepend.length() == 0)
				return filter;
			else return prependConditionToFilter(filterToPrepend, filter);
		}
		else
		{
			if (theRequest.getRequestOptions() == null)
			{
				return "1=2";
			}

			StringBuffer rv = new StringBuffer(128);
			String orderBy = "";

			Matcher m = orderByPattern.matcher(filter.toLowerCase());

			int orderByLoc = m.find() ? m.start() : -1;

			if ( orderByLoc != -1)
			{
				orderBy = filter.substring(orderByLoc);
				filter = filter.substring(0, orderByLoc);
			}

			if (filter.trim().length() > 0)
			{
				rv.append("((1=2) and (");
				rv.append(filter);
				rv.append(")) ");
			}
			else
			{
				rv.append("(1=2)");
			}

			rv.append(orderBy);

			return rv.toString();
		}
	}

	/**
	 * Returns the ids of the projects that are opened exclusively (projshar access level 2).
	 */

	public static List<String> getExclusiveOpenedProjects(PRequest theRequest)
	{
		List<String> exLockedProjIds = new ArrayList<String>();
		LDBEngine eng = null;
		try
		{
			eng = BOEngineFactory.createLDBEngine(
				PTransactionFactory.createPTransaction(theRequest, false, false));
			eng.leaseConnection(true);
			PrmRowSet rs = eng.executeSelect("select projshar.proj_id from projshar where projshar.access_level=2 ");
			rs.beforeFirst();
			while (rs.next())
			{
				String projId = rs.getString(1);
				exLockedProjIds.add(projId);
			}
			rs.close();
		}
		catch (Exception e)
		{
			LogFactory.getLogger(SecurityHelper.class).error(e.getMessage(), e);
			return exLockedProjIds;

		}
		finally
		{
			try
			{
				if (   eng != null)
					eng.releaseConnection();
			}
			catch (PhoenixException boe) { }
		}
		return exLockedProjIds;
	}

	/**
	 * Check if the user is allowed to modify an existing portfolio.
	 * @param portfolioType The type of portfolio.
	 * @param portfolioId The ID of the portfolio.
	 * @param userId The user making the request.
	 * @return true if portfolio access is granted (otherwise false).
	 */
	private static boolean checkPortfolioAccess(PRequest theRequest,
		String portfolioType, String portfolioId, String userId)
	{
		String sSQL = "";
		String sSQLPrivilege = "68";

		// Find the portfolio based on the portfolio type.
		if ("ResourcePortfolio".equals(portfolioType))
		{
			sSQL = "select user_id UserId from rfolio where rfolio_id = " + portfolioId;
			sSQLPrivilege = "68";
		}
		else if ("RolePortfolio".equals(portfolioType))
		{
			sSQL = "select user_id UserId from rlfolio where rlfolio_id = " + portfolioId;
			sSQLPrivilege = "68";
		}
		else if ("ProjectPortfolio".equals(portfolioType))
		{
			// Bypass the check on dashboard refreshes when the request options ask for it.
			PRequestOptions theOptions = theRequest.getRequestOptions();
			if (theOptions != null) {

				if (theOptions.getOption(PRequestOptionItem.BYPASS_SECURITY_CHECK_ON_DASHBOARD_REFRESH) != null)
				{
					return true;
				}
			}

			sSQL = "select user_id UserId from pfolio where pfolio_id = " + portfolioId;
			sSQLPrivilege = "53";
		}

		// Only numeric ids are put into the query
		if (portfolioId == null || !portfolioId.matches("-?\\d+"))
			return false;

		// Locate the record in PFOLIO (or RFOLIO/RLFOLIO).
		return hasPrivilegeViaPortfolioQuery(theRequest, userId, sSQL, sSQLPrivilege);
	}


	// Checks a user's privilege on a portfolio record found by the query: the owner of the
	// record has it, and for records without an owner the global privilege decides.
	private static boolean hasPrivilegeViaPortfolioQuery(PRequest theRequest, String sUserId, String sSql, String sSecurityPrivledge)
	{
		boolean bHavePrivledge = false;
		AbstractUserPrivsCache upc = ServerUserPrivsCache.getServerUserPrivsCache(getRequestDbId(theRequest));

		try
		{
			// Make the database connection.
			LDBEngine eng = BOEngineFactory.createLDBEngine(
				PTransactionFactory.createPTransaction(theRequest, false, false));

			// Use the query to retrieve the user_id (if possible).
			PrmRowSet rs = eng.executeSelect(sSql);
			rs.beforeFirst();

			// Check if the record was found and if so was the user_id column blank (this indicates a default portfolio).
			while (rs.next())
			{
				String sPortfolioUserId = rs.getString("UserId");
				if (sPortfolioUserId == null)
				{
					bHavePrivledge = upc.userHasGlobalPriv(theRequest, sUserId, sSecurityPrivledge);
				}
				else
				{
					bHavePrivledge = sUserId.equals(sPortfolioUserId);
				}
			}
			rs.close();

			return bHavePrivledge;
		}
		catch (SQLException sqe)
		{
			LogFactory.getLogger(com.pelsavia.bo.security.SecurityHelper.class).error("SecurityHelper.canModifyPortfolio:  " + sqe.getMessage(), sqe);
		}
		catch (Exception e)
		{
			LogFactory.getLogger(com.pelsavia.bo.security.SecurityHelper.class).error(e.getMessage(), e);
		}

		return false;
	}

    /**
     * Returns true as soon as any column has field type COST or STRCOSTPERUNIT. A null row set
     * gives false, and any failure is rethrown as PhoenixException.
     */
    private static boolean hasFinancialColumn(String boName, PrmRowSet prs) throws PhoenixException
    {
        if (prs==null)
        {
            return false;
        }
        try
        {
            PrmRowSetMetaData prsmd = (PrmRowSetMetaData) prs.getMetaData();
            BusinessObjectDef businessObjectDef;
            for (int i=1;i<=prsmd.getColumnCount();++i)
            {
                int fieldType = FieldType.UNKNOWN;

                // UDF column types come from the row set metadata; other columns are looked up by
                // name in the BO def.
                if(prsmd.getColumnIsUDF(i))
                {
                    fieldType = prsmd.getColumnLogicalType(i);
                }
                else
                {
                    String colName = prsmd.getColumnName(i);
                    businessObjectDef = BODefFactory.getBODef(boName);
                    fieldType = businessObjectDef.safeGetFieldType(colName);
                }
                if (fieldType == FieldType.COST || fieldType == FieldType.STRCOSTPERUNIT)
                {
                    return true;
                }
            }
            return false;
        }
        catch (Exception ex)
        {
            throw new PhoenixException(ex.getMessage(),ex);
        }
    }

    /**
     * Returns true for any BO not listed below, including a name with no def. WBS-scoped types
     * need a wbsId and are checked on that WBS. The resource and rate types are checked against a
     * global privilege.
     */
    private static boolean hasPrivForBusinessObject(PRequest request,
                                                   ObjectId userId,
                                                   String boName,
                                                   ObjectId wbsId)
            throws PhoenixException
    {
        boolean privFound = true;
        AbstractUserPrivsCache ourPermCache = ServerUserPrivsCache.getServerUserPrivsCache(getRequestDbId(request));
        BusinessObjectDef  objDef = BODefFactory.getBODef(boName);
        // Defs are compared by identity, so a derived def is mapped to its original before the
        // checks.
        if (null != objDef)  objDef = objDef.getOriginalBODef();

        if (objDef == ActivityDef.ACTIVITY_DEF ||
                objDef == AssignmentDef.ASSIGNMENT_DEF ||
                objDef == ActivityStepDef.ACTIVITYSTEP_DEF ||
                objDef == ActivityExpenseDef.ACTIVITYEXPENSE_DEF ||
                objDef == ProjwbsDef.PROJWBS_DEF ||
                objDef == ProjectIssueDef.PROJECTISSUE_DEF ||
                objDef == ProjectRiskDef.PROJECTRISK_DEF ||
                objDef == ProjectFundingDef.PROJECTFUNDING_DEF ||
                objDef == BudgetChangeLogDef.BUDGETCHANGELOG_DEF ||
                objDef == WPDocumentDef.WPDOCUMENT_DEF ||
                objDef == ActivityPeriodActualDef.ACTIVITYPERIODACTUAL_DEF ||
                objDef == AssignmentPeriodActualDef.ASSIGNMENTPERIODACTUAL_DEF)
        {
            // For a WBS-scoped type, a null wbsId throws BoSecurityException with a localized
            // message rather than returning false.
            if (wbsId == null)
            {
              String nullWbsErrorMsg = StringLocalizerFactory.getStringLocalizer(new Locale(request.getLanguage(),
                      request.getCountry(), request.getVariant())).getLocalString("err.security.ContextWbsIdIsNull");
              throw new BoSecurityException(nullWbsErrorMsg);
            }
            if (objDef == ActivityDef.ACTIVITY_DEF ||
                objDef == AssignmentDef.ASSIGNMENT_DEF ||
                objDef == ActivityStepDef.ACTIVITYSTEP_DEF)
            {
                // This needs either of the first two privileges and also the third.
                // Short-circuiting means the cache is asked only as far as needed.
                privFound = (
                ourPermCache.userHasPrivOnWbs(request, userId, wbsId, "21") ||
                ourPermCache.userHasPrivOnWbs(request, userId, wbsId, "12"))
                && ourPermCache.userHasPrivOnWbs(request, userId, wbsId, "20");
            }
            else if (objDef == ActivityExpenseDef.ACTIVITYEXPENSE_DEF)
            {
                privFound = (ourPermCache.userHasPrivOnWbs(request, userId, wbsId, "21") ||
                ourPermCache.userHasPrivOnWbs(request, userId, wbsId, "12"))
                    && ourPermCache.userHasPrivOnWbs(request, userId, wbsId, "17");
            }
            else if(objDef == ProjwbsDef.PROJWBS_DEF ||
                    objDef == ProjectFundingDef.PROJECTFUNDING_DEF)
            {               
                // EPS nodes and other nodes are checked against different privileges. The
                // hierarchy cache decides which kind the id is.
                if (ServerWbsHierCache.getInstance(getRequestDbId(request)).isEps(wbsId.toString()))
                {
                    privFound = ourPermCache.userHasPrivOnWbs(request, userId, wbsId, "23");
                }
                else
                {
                    privFound = ourPermCache.userHasPrivOnWbs(request, userId, wbsId, "21");
                }
            }
            else if (objDef == BudgetChangeLogDef.BUDGETCHANGELOG_DEF ||
                     objDef == ProjectIssueDef.PROJECTISSUE_DEF ||
                     objDef == ProjectRiskDef.PROJECTRISK_DEF ||
                     objDef == WPDocumentDef.WPDOCUMENT_DEF)
            {
                privFound = ourPermCache.userHasPrivOnWbs(request, userId, wbsId,
                                                           "21");
            }
            //          Set privilege for ActualPeriods
            else if (objDef == ActivityPeriodActualDef.ACTIVITYPERIODACTUAL_DEF ||
                    objDef == AssignmentPeriodActualDef.ASSIGNMENTPERIODACTUAL_DEF)
            {
                privFound = ourPermCache.userHasPrivOnWbs(request, userId, wbsId,
                        "21");
            }
        }
        else if (objDef == ResourceRateDef.RESOURCERATE_DEF ||
                objDef == ResourceDef.RESOURCE_DEF ||
                objDef == RoleRateDef.ROLERATE_DEF)
        {
            // wbsId is ignored here, and userId must be non-null.
            privFound = ourPermCache.userHasGlobalPriv(request, userId.toString(), 
                    "62");
        }
        return privFound;
    }



    /**
     * This method returns true if the specified user has proper privileges on the specified BusinessObjectBean
     * and false otherwise.
     */
    private static boolean hasPrivForRowSetObject(PRequest  request,
                                              ObjectId  userId,
                                              String    bo_name,
                                              PrmRowSet prs,
                                              ObjectId  wbs_id)
        throws PhoenixException
    {
        // Projwbs, matched case-insensitively, decides EPS from the row's ProjwbsType column
        // rather than from the hierarchy cache. Other names go to hasPrivForBusinessObject.
        if (bo_name.equalsIgnoreCase("Projwbs"))
        {
            if (wbs_id == null)
            {
              String nullWbsErrorMsg = StringLocalizerFactory.getStringLocalizer(new Locale(request.getLanguage(),
                      request.getCountry(), request.getVariant())).getLocalString("err.security.ContextWbsIdIsNull");
              throw new BoSecurityException(nullWbsErrorMsg);
            }

            boolean privFound = true;
            int proj_id = 1;

            AbstractUserPrivsCache ourWbsHierCache = ServerUserPrivsCache.getServerUserPrivsCache(getRequestDbId(request));
            try
            {
                ProjwbsType wbs_type = ProjwbsType.getProjwbsType(prs.getString("ProjwbsType"));
                if (wbs_type == ProjwbsType.EPS)
                {
                    privFound = ourWbsHierCache.userHasPrivOnWbs(request, userId, wbs_id, "23");
                }
                else
                {
                  privFound = ourWbsHierCache.userHasPrivOnWbs(request, userId, wbs_id, "21");
                }
            }
            catch (PrmRowSetException ex)
            {
                // A failed read of the type is logged and counts as denied.
                LogFactory.getLogger(SecurityHelper.class).error(ex.getMessage(), ex);
                privFound = false;
            }

            return privFound;
        }

        return hasPrivForBusinessObject(request, userId, bo_name, wbs_id);
    }

    private static boolean hasRoleSkillColumn(String bo_name, PrmRowSet prs)
        throws PhoenixException
    {
       try
       {
           BusinessObjectDef factobd = BODefFactory.getBODef(bo_name);

           if (null != factobd)  factobd = factobd.getOriginalBODef();

           if (factobd == AssignmentDef.ASSIGNMENT_DEF)
           {
               // Column indexes start at 1, so a result above 0 means the column is in the row
               // set.
               return prs.getColumnIndex(AssignmentDef.FLD_AssignmentProficiency) > 0 ||
                      prs.getColumnIndex(AssignmentDef.FLD_AssignmentProficiencyInt) > 0 ;
           }
           else if (factobd == ResourceRoleDef.RESOURCEROLE_DEF)
           {
               return prs.getColumnIndex(ResourceRoleDef.FLD_SkillLevel) > 0 ||
                      prs.getColumnIndex(ResourceRoleDef.FLD_SkillLevelEnum) > 0;
           }
           // All other fall to a false
           return false;
       }
       catch (Exception ex)
       {
          throw new PhoenixException(ex.getMessage(), ex);
       }
    }

    private static boolean hasGlobalPriv108(PRequest request, ObjectId userId )
    {
       AbstractUserPrivsCache ourPermCache = ServerUserPrivsCache.getServerUserPrivsCache(getRequestDbId(request));
       return ourPermCache.userHasGlobalPriv(request, userId.toString(), "108");
    }

  /**
   * Returns the names of UDF columns with logical type OBJECTID, in column order. A failure stops the
   * scan and returns the names collected so far.
   */
  private static List<String> getUdfCodeColumns(PrmRowSet crs)
  {
    List<String> codeCols = new ArrayList<String>();
    try
    {
      PrmRowSetMetaData rowMetaData = (PrmRowSetMetaData) crs.getMetaData();
      for (int i = 1; i <= rowMetaData.getColumnCount(); i++)
      {
        if (rowMetaData.getColumnIsUDF(i))
        {
          int colType = rowMetaData.getColumnLogicalType(i);
          if (colType == FieldType.OBJECTID)
          {
            codeCols.add(rowMetaData.getColumnName(i));
          }
        }
      }
    }
    catch (Exception ex)
    {
    }

    return codeCols;
  }

  /**
   * Returns a sub query for the resource entity.
   *
   * @param projectIds int[]    the array of project ids to use for the query.
   *
   * @return String     The subquery string.
   */
	public static String getProjectResourceQuery(int[] projectIds, boolean useTaskRsrcPrefix)
  {
    // Null ids give an empty string.
    if (projectIds == null)
    {
      return "";
    }

		// ids = e.g. "1,2,3,4"
		StringBuilder ids = new StringBuilder();
		for (int i = 0; i < projectIds.length; i++)
		{
			if (i > 0)
			{
				ids.append(",");
			}
			ids.append(projectIds[i]);
		}
		// For example, {1,2,3} gives " in (1,2,3)", which is reused in every branch of the union.
		String inand = " in (" + ids.toString() + ")";


    StringBuilder sql = new StringBuilder();

    // The flag picks the column the filter tests. The opening "(" and "in( " are closed by the
    // final "))".
    if (useTaskRsrcPrefix)
    {
      sql.append("(rsrc.rsrc_id in( ");
    }
    else
    {
			sql.append("(ResourceId in( ");
    }
    // The result is the union of rsrc_id from taskrsrc (joined through task), task, project,
    // projissu, projrisk, document and wbsrsrc for the listed projects.
    sql.append("(select tr.rsrc_id from taskrsrc tr, task t where tr.task_id=t.task_id and t.proj_id ");
		sql.append(inand);
		sql.append(")");

    sql.append(" union ");
    sql.append("(select rsrc_id from task where task.proj_id");
		sql.append(inand);
		sql.append(")");

    sql.append(" union ");
		sql.append("(select rsrc_id from project where project.proj_id");
		sql.append(inand);
		sql.append(")");

    sql.append(" union ");
		sql.append("(select rsrc_id from projissu where projissu.proj_id");
		sql.append(inand);
		sql.append(")");


    sql.append(" union ");
		sql.append("(select rsrc_id from projrisk where projrisk.proj_id");
		sql.append(inand);
		sql.append(")");

    sql.append(" union ");
		sql.append("(select rsrc_id from document where document.proj_id");
		sql.append(inand);
		sql.append(")");

    sql.append(" union ");
		sql.append("(select rsrc_id from wbsrsrc where wbsrsrc.proj_id");
		sql.append(inand);
		sql.append(")");

		sql.append("))");

		return sql.toString();
  }

  /**
	 * Returns a sub query for the resource entity.
	 *
	 * @param sessionId Integer  The sessionId used in final query.
	 *
	 * @return String     The subquery string.
	 */
	public static String getProjectResourceQueryFromProjShar(Integer sessionId, boolean useTaskRsrcPrefix)
	{
		String inand;
		// This builds the same union as getProjectResourceQuery, but limited to the projects in
		// projshar for this session. sessionId must be non-null. Each branch adds projshar to its
		// FROM list so that the join applies.
		inand = " = projshar.proj_id and projshar.session_id = " + sessionId.toString();

		StringBuilder sql = new StringBuilder();

		if (useTaskRsrcPrefix)
		{
			sql.append("(rsrc.rsrc_id in( ");
		}
		else
		{
			sql.append("(ResourceId in( ");
		}
		sql.append("(select tr.rsrc_id from taskrsrc tr, task t, projshar where tr.task_id=t.task_id and t.proj_id ");
		sql.append(inand);
		sql.append(")");

		sql.append(" union ");

		sql.append("(select rsrc_id from task, projshar where task.proj_id");
		sql.append(inand);
		sql.append(")");

		sql.append(" union ");
		sql.append("(select rsrc_id from project, projshar where project.proj_id");
		sql.append(inand);
		sql.append(")");

		sql.append(" union ");
		sql.append("(select rsrc_id from projissu, projshar where projissu.proj_id");
		sql.append(inand);
		sql.append(")");


		sql.append(" union ");
		sql.append("(select rsrc_id from projrisk, projshar where projrisk.proj_id");
		sql.append(inand);
		sql.append(")");

		sql.append(" union ");
		sql.append("(select rsrc_id from document, projshar where document.proj_id");
		sql.append(inand);
		sql.append(")");

		sql.append(" union ");
		sql.append("(select rsrc_id from wbsrsrc, projshar where wbsrsrc.proj_id");
		sql.append(inand);
		sql.append(")");

		sql.append("))");
		return sql.toString();
	}

  /**
	 * Returns a query for the resource entity.
	 *
	 * @param req PRequest     The PRequest object used to find the userId.
	 *
	 * @return String     The query string.
	 */
  public static String getResourceSecurityFilter(PRequest req, boolean bUseRcrcTablePrefix)
  {
     // This overload always builds an IN filter.
     return getResourceSecurityFilter(req.getUserId().toString(), true, bUseRcrcTablePrefix);
     
  }

  /**
	 * Returns a query for the resource entity.
	 *
	 * @param userId String   The userId string used to build the query.
     * @param bInClause To determine if getResourceSecurityFilter should be IN or NOT IN.
	 *
	 * @return String     The query string.
	 */
    public static String getResourceSecurityFilter(String userId, boolean bInClause) {
        // This overload uses no table prefix.
        return getResourceSecurityFilter(userId, bInClause, false);
    }

    /**
     * userId is written into the SQL as given, so it must be a numeric id. IN keeps the resources
     * listed under the user's sessions and NOT IN keeps the rest. Only sessions of the listed
     * engine types count.
     */
    public static String getResourceSecurityFilter(String userId, boolean bInClause, boolean bUseRcrcTablePrefix)
    {
        final StringBuilder filter = new StringBuilder();
        filter.append(bUseRcrcTablePrefix ? "rsrc.rsrc_id" : "rsrc_id");
        if (bInClause)
        {
            filter.append(" IN");
        }
        else
        {
            filter.append(" NOT IN ");
        }
        filter.append("( SELECT pk_id FROM upklist l, usession s WHERE l.context_id = ");
        filter.append(888);
        filter.append(" AND s.user_id = ");
        filter.append(userId);
        filter.append(" AND l.session_id = s.session_id AND s.db_engine_type in (");
        filter.append("'WU','TS','WEB_PM','WEB_RM','PM','INT_API','WS'");
        filter.append(") )");

        return filter.toString();
  }

  public static String prependConditionToFilter(String condition, String filter)
  {
     // A null or empty filter gives the condition alone.
     if (filter == null || filter.equals(""))
     {
        return condition;
     }

     String trimmedFilter = filter.trim();

     // Matching runs on a lowercased copy, and the positions found there are applied to
     // trimmedFilter.
     String lowerCaseFilter = trimmedFilter.toLowerCase();
     int startOfOrderBy = -1;

     Matcher m = orderByPattern.matcher(lowerCaseFilter);

     if (m.find()==true)
     {
        startOfOrderBy = m.start();
     }

     if (startOfOrderBy == -1) startOfOrderBy = lowerCaseFilter.length();

     int startOfGroupby = -1;

     m = SecurityHelper.groupByPattern.matcher(lowerCaseFilter);

     if (m.find()==true)
     {
        startOfGroupby = m.start();
     }

     if (startOfGroupby==-1) startOfGroupby = lowerCaseFilter.length();

     int connectBy_Index = -1;

     m = connectByPattern.matcher(lowerCaseFilter);

     if (m.find()==true)
     {
        connectBy_Index = m.start();
     }

     if (connectBy_Index != -1)
     {
        // Under CONNECT BY the condition goes right after the "where" that follows the last "start
        // with". The offset 6 skips the five letters of "where" and the character after them, so
        // "start with p=0 where a=1 connect by q" becomes "start with p=0 where " + condition + "
        // AND a=1 connect by q".
        int wherePosition = lowerCaseFilter.indexOf("where", lowerCaseFilter.lastIndexOf("start with"));
        return trimmedFilter.substring(0, wherePosition+6)
              + condition
              + " AND "
              + trimmedFilter.substring(wherePosition+6);
     }

     // The condition is inserted before whichever of ORDER BY or GROUP BY comes first. Each
     // position defaults to the filter length when its clause is absent.
     int preOpPos = (startOfOrderBy < startOfGroupby) ? startOfOrderBy : startOfGroupby;

     // The filter starts with the clause, so there is no predicate to wrap, and the condition is
     // joined to it with no separator added.
     if (preOpPos == 0)
     {
        return condition+trimmedFilter;
     }

     // Wrapping keeps OR terms in the filter from binding to the condition: condition "A" with
     // filter "x=1 or y=2" gives "A AND ( x=1 or y=2 )".
     if (preOpPos == lowerCaseFilter.length())
     {
        return condition + " AND ( " + trimmedFilter + " )";
     }
     else
     {
        // For example, "x=1 order by y" gives "A AND ( x=1  ) order by y".
        return condition + " AND ( " + trimmedFilter.substring( 0, preOpPos) + " ) " +
        trimmedFilter.substring(preOpPos, trimmedFilter.length());
     }
  }

  private static boolean isActivityCodeType(String colName)
  {
      return "ActivityCodeType".equals(colName) || "ActivityCode".equals(colName);
  }

  /**
   * Throws a BoSecurityException if the current user doesn't have the baseline privilege
   * on the project of the WBS in the specified PrmRowSet.
   */
  public static void assertUserHasMaintainBaselinePrivilege(PRequest request, PrmRowSet prs,
      String operationToBeDenied)
    throws BusinessRuleException
  {
    AbstractUserPrivsCache cache = ServerUserPrivsCache.getServerUserPrivsCache(request.getDBID());
    String boName = null;
    String wbsId = null;
    
    try
    {
      // The WbsId of the current row decides the project. If the column cannot be read, a
      // BusinessRuleException is thrown instead of a denial.
      wbsId = prs.getObject("WbsId").toString();
    }
    catch (PrmRowSetException prse)
    {
      throw new BusinessRuleException(
          "Inadequate information to determine security privilege on baselines.", prse);
    }
    // The check is made at project level, using the WBS id.
    if (!cache.userHasPrivOnProject(request, 
        request.getUserId().toString(), wbsId, 
        "7"))
    {
      throw new BoSecurityException("User " + request.getUserId() + 
          " does not have the security privilege to " + 
          operationToBeDenied + " baseline.");
    }
  }

  public static void assertUserHasEditProjectDetailsExceptFinancialsPrivilege(PRequest request,
      PrmRowSet prs, String operationToBeDenied)
    throws BusinessRuleException
  {
    AbstractUserPrivsCache cache = ServerUserPrivsCache.getServerUserPrivsCache(request.getDBID());
    String boName = null;
    String wbsId = null;
    
    try
    {
      // This is the same lookup as the baseline check, with a different privilege code.
      wbsId = prs.getObject("WbsId").toString();
    }
    catch (PrmRowSetException prse)
    {
      throw new BusinessRuleException(
          "Inadequate information to determine security privilege on baselines.", prse);
    }
    if (!cache.userHasPrivOnProject(request, 
        request.getUserId().toString(), wbsId, 
        "4"))
    {
      throw new BoSecurityException("User " + request.getUserId() + 
          " does not have the security privilege to " + 
          operationToBeDenied);
    }
  }
  
  /**
   * Returns true if the project of any of the rows is shared by another session with an
   * access level above 1 or is checked out.
   */
  public static boolean isProjwbsLockedWhenUpdate(PRequest request, String bo_name,
                                                  ObjectId[] rowIds,
                                                  PrmRowSet crs)
                throws PhoenixException
  {
    Map <ObjectId, String> projectIdToCheckoutFlagMap = null;
    Set<ObjectId>          rows_id_s = null;
    BusinessObjectDef  project_def = null;

    // The ids tested below are the first key parts from this map, so multi-part rows are checked
    // by their first part only.
    projectIdToCheckoutFlagMap = extractProjWbsFirstKeyAndCheckoutStatusMap(bo_name, crs);
    rows_id_s = projectIdToCheckoutFlagMap.keySet();

    // Look for a record in projshar with access level > 1 on the given project
    if (hasOtherSessionRowsInList(request, "select 1 from projshar, project parent, projwbs childwbs, project where projshar.access_level> 1 AND parent.proj_id = project.orig_proj_id and parent.proj_id=projshar.proj_id and project.proj_id = childwbs.proj_id and childwbs.wbs_id in ", rows_id_s)) return true;
    if (hasExclusiveAccessForIds(request, "select parent.checkout_flag, childwbs.wbs_id from project parent, projwbs childwbs, project where parent.checkout_flag='Y' and parent.proj_id = project.orig_proj_id and project.proj_id = childwbs.proj_id and childwbs.wbs_id in ", rows_id_s, projectIdToCheckoutFlagMap)) return true;
    

    // The checks so far reach the parent project through projwbs and orig_proj_id. The next two
    // join the BO's own table directly. Any hit returns true at once.
    project_def = BODefFactory.getBODef(bo_name);

    // Only the first physical key column is matched against the ids.
    String[] project_id_a = project_def.getKeyPhysicalFieldNames();
    String project_table_name = project_def.getTableName();
    String project_col_name = project_id_a[0];

    // {0} is the table of the BO and {1} is its first physical key column.
    String new_access_level_await_sharing_sql = MessageFormat.format("select 1 from projshar, {0} where projshar.access_level>1 and {0}.proj_id = projshar.proj_id and {1} in ", project_table_name, project_col_name);
    if (hasOtherSessionRowsInList(request,new_access_level_await_sharing_sql,rows_id_s)) return true;
    
    // MessageFormat turns '''Y''' into 'Y'. A bare 'Y' here would be read as quoted text and lose
    // its quotes. The query on line 623 is not formatted, so it writes 'Y' directly.
    String new_exclusive_access_await_checkin_sql = MessageFormat.format("select project.checkout_flag, {1} from project, {0} where project.checkout_flag='''Y''' and {0}.proj_id = project.proj_id and {1} in ", project_table_name, project_col_name);
    if (hasExclusiveAccessForIds(request, new_exclusive_access_await_checkin_sql, rows_id_s, projectIdToCheckoutFlagMap))
    {
        return true;
    }

    return false;
  }

  /**
   * Maps the first key of each row to its project checkout flag ("E" when the flag is not available).
   */
  public static Map<ObjectId, String> extractProjWbsFirstKeyAndCheckoutStatusMap(String objName, PrmRowSet rs)
                throws PhoenixException
  {
    try
    {
      Map<ObjectId, String> hm = new HashMap<ObjectId, String>();
      // A null or empty row set gives an empty map, not null.
      if (rs == null || rs.size() == 0)
      {
        return hm;
      }
      BusinessObjectDef boDef = BODefFactory.getBODef(objName);
      String[] asKeys = boDef.getKeyFieldNames();
      int checkoutStatusCol = rs.getColumnIndex(ProjwbsDef.FLD_ProjectCheckoutFlag);
      int[] aiIdCols = new int[asKeys.length];
      for (int i = 0; i < aiIdCols.length; i++)
      {
        aiIdCols[i] = rs.findColumn(asKeys[i]);
      }
      Object[] aIds = new Object[asKeys.length];
      ObjectId firstKey = null;
      // This rewinds before reading and leaves the cursor past the last row.
      rs.beforeFirst();
      while (rs.next())
      {
        for (int i = 0; i < aiIdCols.length; i++)
        {
          aIds[i] = rs.getObject(aiIdCols[i]);
        }
        ObjectId tmpId = new ObjectId(aIds);
        if (!tmpId.isMultiPartKey())
        {
          firstKey = tmpId;
        }
        else
        {
          // A multi-part key is reduced to its first part, which must be an Integer. Rows sharing
          // that part collapse into one entry, and the last row's flag wins.
          firstKey = new ObjectId(((Integer) tmpId.getPrimaryKeyObjects().get(0)).intValue());
        }
        // Without the checkout column every row maps to "E". A null value or a failed read of the
        // column also gives "E".
        if (checkoutStatusCol <= 0)
        {
          hm.put(firstKey, "E");
          continue;
        }
        String tmpString;
        try
        {
          tmpString = rs.getString(checkoutStatusCol);
          if (tmpString == null)
          {
            tmpString = "E";
          }
        }
        catch (PrmRowSetException rse)
        {
          tmpString = "E";
        }
        hm.put(firstKey, tmpString);
      }
      return hm;
    }
    catch (PrmRowSetException e)
    {
      throw new PhoenixException(e.getMessage(), e);
    }
  }

  private void assertUserCanEditCheckoutFlag(PRequest request, ObjectId wbsId, PrmRowSet prs)
                throws BoSecurityException
  {
    ObjectId userId = request == null ? null : request.getUserId();
    // The check applies only when the row set carries the checkout flag column; otherwise nothing
    // is checked.
    if (prs.getColumnIndex(ProjwbsDef.FLD_ProjectCheckoutFlag) > 0
        && !userPrivsCache.userHasPrivOnWbs(request, userId, wbsId, "50"))
    {
      String errorMsg = StringLocalizerFactory.getStringLocalizer(new Locale(request.getLanguage(),
          request.getCountry(), request.getVariant()))
          .getFormattedLocalString("err.security.canteditcheckincheckout", new String[]{userId.toString()});
      throw new BoSecurityException(errorMsg);
    }
  }

  private boolean userHasResourceCodePrivilege(PRequest request, ObjectId userId, PrmRowSet prs)
  {
    try
    {
      String codeTypeId = prs.columnExists("ResourceCodeTypeId") ? prs.getString("ResourceCodeTypeId") : null;
      String codeId = prs.columnExists("ResourceCodeId") ? prs.getString("ResourceCodeId") : null;
      // The global privilege is required in every branch.
      boolean userHasGlobalPriv = userPrivsCache.userHasGlobalPriv(request, userId.toString(), "26");
      // A code type id takes precedence over a code id. With neither present, the code privilege
      // is checked with a null id.
      if (codeTypeId != null)
      {
        return userHasGlobalPriv
            && userPrivsCache.userHasCodePriv(request, "105", "ResourceCodeType", new ObjectId(Integer.parseInt(codeTypeId)));
      }
      if (codeId != null)
      {
        return userHasGlobalPriv
            && userPrivsCache.userHasCodePriv(request, "105", "ResourceCode", new ObjectId(Integer.parseInt(codeId)));
      }
      return userHasGlobalPriv && userPrivsCache.userHasCodePriv(request, "105", "ResourceCodeType", null);
    }
    catch (PrmRowSetException ex)
    {
      // A failed read is logged and denies.
      LogFactory.getLogger(SecurityHelper.class).error(ex.getMessage(), ex);
      return false;
    }
  }
}
