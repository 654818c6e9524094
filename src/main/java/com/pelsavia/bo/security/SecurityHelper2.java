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
import com.pelsavia.common.bo.FieldType;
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
import com.pelsavia.bo.defs.BODefFactory;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.NotificationDef;
import com.pelsavia.bo.schema.def.UserDefinedFieldValueDef;
import com.pelsavia.common.value.PrmNull;
import com.pelsavia.infr.db.PrmRowSetException;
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
import com.pelsavia.bo.base.BONotFoundException;
import com.pelsavia.bo.base.BusinessRuleException;
import com.pelsavia.bo.base.server.BusinessObject;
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
import com.pelsavia.bo.base.util.sql.ComparisonExpression;
import com.pelsavia.bo.base.util.sql.DeterminismState;
import com.pelsavia.bo.base.util.sql.Expression;
import com.pelsavia.bo.base.util.sql.IdentifierExpression;
import com.pelsavia.bo.base.util.sql.InExpression;
import com.pelsavia.bo.base.util.sql.LiteralExpression;
import com.pelsavia.bo.base.util.sql.LogicalExpression;
import com.pelsavia.bo.base.util.sql.NullExpression;
import com.pelsavia.bo.base.util.sql.OrderByClause;
import com.pelsavia.bo.base.util.sql.SqlExpression;
import com.pelsavia.bo.base.util.sql.SqlLexer;
import com.pelsavia.bo.base.util.sql.SqlParser;
import com.pelsavia.bo.base.util.sql.SqlToken;
import com.pelsavia.bo.datacaches.ObjectCacheRouter;
import com.pelsavia.bre.SystemFacadeFactory;
import java.io.StringReader;
import java.util.regex.Matcher;
import com.pelsavia.bo.schema.def.ResourceRateDef;
import com.pelsavia.bo.schema.def.ResourceRoleDef;
import com.pelsavia.bo.schema.def.RoleRateDef;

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
                    set = ldbEngine.executeSelect("select max(projshar.access_level) from projshar, project, projwbs where projshar.proj_id = project.proj_id and project.proj_id = projwbs.proj_id and projwbs.wbs_id  = ? ", Types.INTEGER, wbsContextId);
                }
                else {
                    // shares held by other sessions only
                    set = ldbEngine.executeSelect("select max(projshar.access_level) from projshar, project, projwbs where projshar.proj_id = project.proj_id and project.proj_id = projwbs.proj_id and projwbs.wbs_id  = ? and session_id <> ?", new PrmBindParam[] { new PrmBindParam(Types.INTEGER, Integer.valueOf(wbsContextId.getPrimaryKeyValue())), new PrmBindParam(Types.INTEGER, Integer.valueOf(request.getUSessionId().getPrimaryKeyValue())) });
                }
                // The highest share level over all rows is what goes into the flags. If no row
                // comes back, the level stays 0.
                if (set.next()) {
                    accessLevel = set.getInt(1);
                }
                final PrmRowSet flagRows = ldbEngine.executeSelect("select project.checkout_flag, project.sum_only_flag from project, projwbs where projwbs.proj_id = project.proj_id and projwbs.wbs_id = ?", Types.INTEGER, wbsContextId);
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
                set = ldbEngine.executeSelect("select projshar.access_level from projshar where projshar.proj_id = ?", Types.INTEGER, Integer.valueOf(projId));
            }
            else {
                set = ldbEngine.executeSelect("select projshar.access_level from projshar where projshar.proj_id = ? and projshar.session_id != ?", new PrmBindParam[] { new PrmBindParam(Types.INTEGER, Integer.valueOf(projId)), new PrmBindParam(Types.INTEGER, Integer.valueOf(request.getUSessionId().getPrimaryKeyValue())) });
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
            final PrmRowSet flagRows = ldbEngine.executeSelect("select project.checkout_flag, project.sum_only_flag from project where project.proj_id = ?", Types.INTEGER, Integer.valueOf(projId));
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
  /**
    Get an array of ObjectId objects corresponding to the key fields of the rows in the RowSet.

    @param  objName    Business object type.
    @param rs      Row set returned after the operation was executed.
    @return     Array of ObjectIds corresponding to the key fields of the rows in the RowSet.  This will be of the
          same length as the RowSet.
  */
  public static ObjectId[] getObjectIds(String objName, PrmRowSet rs) throws PhoenixException
  {
    try
    {
      // Check trivial case.
      if (rs == null  ||  rs.size() == 0) return null;
      ObjectId[] oids = new ObjectId[rs.size()];
      BusinessObjectDef boDef = BODefFactory.getBODef(objName);
      String[] asKeys = boDef.getKeyFieldNames();
      // The columns are looked up once before the loop, in the order given by getKeyFieldNames, so
      // every ObjectId lists its key parts in that order.
      int[] aiIdCols = new int[asKeys.length];
      for (int i=0; i<aiIdCols.length; ++i)
      {
        aiIdCols[i] = rs.findColumn(asKeys[i]);
      }
      Object aIds[] = new Object[asKeys.length];
      // Rewinds the cursor so the whole row set is read whatever its position was before. The
      // cursor is left after the last row.
      rs.beforeFirst();
      while (rs.next()) {
        for (int i=0; i<aiIdCols.length; ++i)
        {
          aIds[i] = rs.getObject(aiIdCols[i]);
        }
        oids[rs.getRow()-1] = new ObjectId(aIds);
      }
      return oids;
    }
    catch (PrmRowSetException ex)
    {
      throw new PhoenixException(ex.getMessage(), ex);
    }
  }

  ////////////////////////////////////////////////////////
  // Utility method.
  ////////////////////////////////////////////////////////

  public static boolean isProjectScopedBo(String objName)
  {
    return baselineObjectNames.contains(objName);
  }

  private static boolean isActivityRelatedBo(String objName)
  {
    return activityDocBoNames.contains(objName);
  }

  private static boolean isWbsRelatedBo(String objName)
  {
    return activityCodeObjectNames.contains(objName);
  }

  private static boolean isNotificationRelatedBo(String objName)
  {
    return noCheckObjectNames.contains(objName);
  }

  private static boolean isProjectRelatedBo(String objName)
  {
    return codeAndDocumentBoNames.contains(objName);
  }

  private static boolean isActivityBo(String objName)
  {
    return objName.equals(ActivityDef.ACTIVITY_BO_NAME);
  }

  private static boolean isProjwbsBo(String objName)
  {
    return objName.equals(ProjwbsDef.PROJWBS_BO_NAME);
  }

  private static boolean isWbsResourceQtyBo (String objName)
  {
    return (objName.equals(WbsResourceQtyDef.WBSRESOURCEQTY_BO_NAME));
  }

  private static boolean isActivityPeriodActualBo (String objName)
  {
    return ActivityPeriodActualDef.ACTIVITYPERIODACTUAL_BO_NAME.equals(objName);
  }

  private static boolean isAssignmentPeriodActualBo (String objName)
  {
    return AssignmentPeriodActualDef.ASSIGNMENTPERIODACTUAL_BO_NAME.equals(objName);
  }

  private static boolean isNotificationBo(String objName)
  {
    return objName.equals(NotificationDef.NOTIFICATION_BO_NAME);
  }

  private static boolean isSpwBo(String objName)
  {
    return objName.equals(SpwDef.SPW_BO_NAME);
  }

  private static boolean isProjectIssueBo(String objName)
  {
    return objName.equals(ProjectIssueDef.PROJECTISSUE_BO_NAME);
  }

  private static boolean isActivityDocumentBo(String objName)
  {
    return objName.equals(ActivityDocumentDef.ACTIVITYDOCUMENT_BO_NAME);

  }

  private static boolean isDependencyBo(String objName)
  {
    return objName.equals(DependencyDef.DEPENDENCY_BO_NAME);
  }

  private static boolean isActivityCodeBo(String objName)
  {
    return objName.equals(ActivityCodeDef.ACTIVITYCODE_BO_NAME);
  }

  private static boolean isResourceOrAssignmentPeriodBo (String objName)
  {
    return (objName.equals(ResourceHourDef.RESOURCEHOUR_BO_NAME) || objName.equals(AssignmentPeriodActualDef.ASSIGNMENTPERIODACTUAL_BO_NAME));
  }

  private static boolean isEstimateHistoryBo(String objName)
  {
    return objName.equals(EstimateHistoryDef.ESTIMATEHISTORY_BO_NAME);
  }

  /**
   * tableName is placed as {0} and idColumn as {1}. For "task" and "task.task_id" the first query
   * reads "select 1 from projshar, task where projshar.access_level>1 and task.proj_id =
   * projshar.proj_id and task.task_id in ". The statement stops at "in ", so the ids in collection
   * make up the rest of the list.
   */
  private static boolean hasProjectAccessForTable(PRequest request, String tableName, String idColumn, Collection<?> collection) throws PhoenixException
  {
    Object[] os = {tableName, idColumn};
    // The projshar check is tried first, and the checkout check runs only when it fails.
    return hasOtherSessionMatch(request, MessageFormat.format("select 1 from projshar, {0} where projshar.access_level>1 and {0}.proj_id = projshar.proj_id and {1} in ", os), collection)
                   || hasMatchingRows(request, MessageFormat.format("select 1 from project, {0} where project.checkout_flag=''Y'' and {0}.proj_id = project.proj_id and {1} in ", os), collection);
  }

  private static boolean hasTaskAccess(PRequest request, Collection<?> collection) throws PhoenixException
  {
    return hasProjectAccessForTable(request, "task", "task.task_id", collection);
  }

  private static boolean hasWbsAccess(PRequest request, Collection<?> collection) throws PhoenixException
  {
    return hasProjectAccessForTable(request, "projwbs", "projwbs.wbs_id", collection);
  }

  public static boolean hasProjectAccess(PRequest request, Collection<?> collection) throws PhoenixException
  {
    // This is a plain string and is not passed through MessageFormat, so 'Y' takes single quotes
    // here, unlike the format strings above.
    return hasOtherSessionMatch(request, "select 1 from projshar where projshar.access_level> 1 AND projshar.proj_id  in ", collection)
      || hasMatchingRows(request, "select 1 from project where project.checkout_flag='Y' AND project.proj_id in ", collection);
  }

  ////////////////////////////////////////////////////////
  // Methods used in getting lists of ObjectIds.
  ////////////////////////////////////////////////////////

  /**
    Extract given int field from rowset and add resulting value to set of ids.
  */
  private static void collectRequiredIds(
    PrmRowSet rs,
    String sIdName,
    Collection<String> setIds) throws PhoenixException
  {
    try {
      int iIdCol = rs.getColumnIndex(sIdName);
      if (iIdCol <= 0) throw new PhoenixException("Required field " + sIdName + " not found.");
      rs.beforeFirst();
      while (rs.next()) {
        Object objId = rs.getObject(iIdCol);
        if (objId == null || (objId == PrmNull.NULL)) {
          throw new PhoenixException("Required field " + sIdName + " not found.");
        }
        setIds.add(rs.getString(iIdCol) );
      }
    } catch (PrmRowSetException ex) {
      throw new PhoenixException(ex.getMessage(), ex);
    }
  }

  /**
    Extract first non-null from one of a pair of int fields from rowset and add resulting value to set of ids.
  */
  private static void collectEitherIds(
    PrmRowSet rs,
    String sIdName1,
    Set<String> setIds1,
    String sIdName2,
    Set<String> setIds2) throws PhoenixException
  {
    try {
      int iIdCol1 = rs.getColumnIndex(sIdName1);
      int iIdCol2 = rs.getColumnIndex(sIdName2);
      if (iIdCol1 <= 0 && iIdCol2 <= 0) throw new PhoenixException("Required field " + sIdName1 + " or " + sIdName2 + " not found.");
      rs.beforeFirst();
      while (rs.next()) {
        Object objId;
        boolean bOK = false;

        if (iIdCol1 > 0) {
          objId = rs.getObject(iIdCol1);
          if (objId != null && objId != PrmNull.NULL) {
            if (setIds1 != null) setIds1.add( rs.getString(iIdCol1) );
            bOK = true;
          }
        }

        if (!bOK && iIdCol2 > 0) {
          objId = rs.getObject(iIdCol2);
          if (objId != null && objId != PrmNull.NULL) {
            if (setIds2 != null) setIds2.add( rs.getString(iIdCol2) );
            bOK = true;
          }
        }

        if (!bOK) throw new PhoenixException("Required field " + sIdName1 + " or " + sIdName2 + " not found.");
      }
    } catch (PrmRowSetException ex) {
      throw new PhoenixException(ex.getMessage(), ex);
    }
  }
  
  /**
  Extract first non-null from one of the three int fields from rowset and add resulting value to set of ids.
  */
  private static void collectEitherIdsOfThree(
    PrmRowSet rs,
    String sIdName1,
    Set<String> setIds1,
    String sIdName2,
    Set<String> setIds2, 
    String sIdName3,
    Set<String> setIds3) throws PhoenixException
  {
    try {
      int iIdCol1 = rs.getColumnIndex(sIdName1);
      int iIdCol2 = rs.getColumnIndex(sIdName2);
      int iIdCol3 = rs.getColumnIndex(sIdName3);
      if (iIdCol1 <= 0 && iIdCol2 <= 0 && iIdCol3 <= 0) throw new PhoenixException("Required field " + sIdName1 + " or " + sIdName2 + " or " + sIdName3 + " not found.");
      rs.beforeFirst();
      while (rs.next()) {
        Object objId;
        boolean bOK = false;

        if (iIdCol1 > 0) {
          objId = rs.getObject(iIdCol1);
          if (objId != null && objId != PrmNull.NULL) {
            if (setIds1 != null) setIds1.add( rs.getString(iIdCol1) );
            bOK = true;
          }
        }

        if (!bOK && iIdCol2 > 0) {
          objId = rs.getObject(iIdCol2);
          if (objId != null && objId != PrmNull.NULL) {
            if (setIds2 != null) setIds2.add( rs.getString(iIdCol2) );
            bOK = true;
          }
        }
        
        if (!bOK && iIdCol3 > 0) {
          objId = rs.getObject(iIdCol3);
          if (objId != null && objId != PrmNull.NULL) {
            if (setIds3 != null) setIds3.add( rs.getString(iIdCol3) );
            bOK = true;
          }
        }

        if (!bOK) throw new PhoenixException("Required field " + sIdName1 + " or " + sIdName2 + " not found.");
      }
    } catch (PrmRowSetException ex) {
      throw new PhoenixException(ex.getMessage(), ex);
    }
  }

  /**
    Extract both given int fields from rowset and add resulting values to set of ids.
  */
  private static void collectRequiredIdPair(
    PrmRowSet rs,
    String sIdName1,
    String sIdName2,
    Set<String> setIds) throws PhoenixException
  {
    try {
      int iIdCol1 = rs.getColumnIndex(sIdName1);
      int iIdCol2 = rs.getColumnIndex(sIdName2);
      if (iIdCol1 <= 0 || iIdCol2 <= 0) throw new PhoenixException("Required field " + sIdName1 + " or " + sIdName2 + " not found.");
      // The cursor position is saved here and restored after the scan. A position of 0 or less
      // means before the first row, and a position past the end is not restored.
      int iCurRow = rs.getRow();
      rs.beforeFirst();
      while (rs.next()) {
        Object objId = rs.getObject(iIdCol1);
        if (objId == null || (objId == PrmNull.NULL)) throw new PhoenixException("Required field " + sIdName1 + " not found.");
        setIds.add( rs.getString(iIdCol1) );
        objId = rs.getObject(iIdCol2);
        if (objId == null || (objId == PrmNull.NULL)) throw new PhoenixException("Required field " + sIdName2 + " not found.");
        setIds.add( rs.getString(iIdCol2) );
      }
      if (iCurRow <= 0) rs.beforeFirst();
      else if (iCurRow <= rs.size()) rs.absolute(iCurRow);
    } catch (PrmRowSetException ex) {
      throw new PhoenixException(ex.getMessage(), ex);
    }
  }

  /**
    Extract given int field from rowset and add resulting value to set of ids.
  */
  private static void collectOptionalIds(
    PrmRowSet rs,
    String sIdName,
    Set<String> setIds) throws PhoenixException
  {
    try
    {
      int iIdCol = rs.getColumnIndex(sIdName);
      if (iIdCol <= 0) return; // column not found!
      rs.beforeFirst();
      while (rs.next())
      {
        Object obj = rs.getObject(iIdCol);
        if (obj != null && obj != PrmNull.NULL) setIds.add(obj.toString());
      }
    }
    catch (PrmRowSetException ex)
    {
      throw new PhoenixException(ex.getMessage(), ex);
    }
  }

  /**
    Extract first non-null from one of a pair of int fields from rowset and add resulting value to set of ids, if present.
  */
  private static void collectOptionalEitherIds(
    PrmRowSet rs,
    String sIdName1,
    Set<String> setIds1,
    String sIdName2,
    Set<String> setIds2) throws PhoenixException
  {
    try {
      int iIdCol1 = rs.getColumnIndex(sIdName1);
      int iIdCol2 = rs.getColumnIndex(sIdName2);
      if (iIdCol1 <= 0 && iIdCol2 <= 0) return;
      rs.beforeFirst();
      while (rs.next()) {
        Object objId;
        boolean bOK = false;

        if (iIdCol1 > 0) {
          objId = rs.getObject(iIdCol1);
          if (objId != null && objId != PrmNull.NULL) {
            if (setIds1 != null) setIds1.add( rs.getString(iIdCol1) );
            bOK = true;
          }
        }

        if (!bOK && iIdCol2 > 0) {
          objId = rs.getObject(iIdCol2);
          if (objId != null && objId != PrmNull.NULL) {
            if (setIds2 != null) setIds2.add( rs.getString(iIdCol2) );
          }
        }
      }
    } catch (PrmRowSetException ex) {
      throw new PhoenixException(ex.getMessage(), ex);
    }
  }

  /**
    Extract first non-null from one of the three int fields from rowset and add resulting value to set of ids, if present.
  */
  private static void collectOptionalEitherIdsOfThree(
    PrmRowSet rs,
    String sIdName1,
    Set<String> setIds1,
    String sIdName2,
    Set<String> setIds2,
    String sIdName3,
    Set<String> setIds3) throws PhoenixException
  {
    try
    {
      int iIdCol1 = rs.getColumnIndex(sIdName1);
      int iIdCol2 = rs.getColumnIndex(sIdName2);
      int iIdCol3 = rs.getColumnIndex(sIdName3);
      if (iIdCol1 <= 0 && iIdCol2 <= 0 && iIdCol3 <= 0) return;
      rs.beforeFirst();
      while (rs.next()) {
        Object objId;
        boolean bOK = false;

        if (iIdCol1 > 0) {
          objId = rs.getObject(iIdCol1);
          if (objId != null && objId != PrmNull.NULL) {
            if (setIds1 != null) setIds1.add( rs.getString(iIdCol1) );
            bOK = true;
          }
        }

        if (!bOK && iIdCol2 > 0) {
          objId = rs.getObject(iIdCol2);
          if (objId != null && objId != PrmNull.NULL) {
            if (setIds2 != null) setIds2.add( rs.getString(iIdCol2) );
            bOK = true;
          }
        }
        
        if (!bOK && iIdCol3 > 0) {
          objId = rs.getObject(iIdCol3);
          if (objId != null && objId != PrmNull.NULL) {
            if (setIds3 != null) setIds3.add( rs.getString(iIdCol3) );
          }
        }
      }
    } catch (PrmRowSetException ex) {
      throw new PhoenixException(ex.getMessage(), ex);
    }
  }

  /**
    Extract both given int fields from rowset and add each non-null value to set of ids, if present.
  */
  private static void collectOptionalIdPair(
    PrmRowSet rs,
    String sIdName1,
    String sIdName2,
    Set<String> setIds) throws PhoenixException
  {
    try {
      int iIdCol1 = rs.getColumnIndex(sIdName1);
      int iIdCol2 = rs.getColumnIndex(sIdName2);
      if (iIdCol1 <= 0 || iIdCol2 <= 0) return;
      rs.beforeFirst();
      while (rs.next()) {
        Object objId = rs.getObject(iIdCol1);
        if (objId != null && objId != PrmNull.NULL) setIds.add( rs.getString(iIdCol1) );
        objId = rs.getObject(iIdCol2);
        if (objId != null && objId != PrmNull.NULL) setIds.add( rs.getString(iIdCol2) );
      }
    } catch (PrmRowSetException ex) {
      throw new PhoenixException(ex.getMessage(), ex);
    }
  }

  private static ObjectId[] toObjectIdArray(Set<ObjectId> setIds)
  {
    // Gives an empty array, never null, for a null or empty set.
    if (setIds == null || setIds.isEmpty()) return new ObjectId[0];
    else return setIds.toArray(new ObjectId[setIds.size()]);
  }

  /**
   * Returns null for null or empty input. Only the first element is checked, so a mixed array is
   * returned unchanged when that element is single-part. Each multi-part key is reduced to its
   * first part, which must be an Integer, or the cast throws ClassCastException.
   */
  private static ObjectId[] toSinglePartKeys(ObjectId[] objIds) {
    if (objIds == null || objIds.length == 0) return null;
    if (!objIds[0].isMultiPartKey()) return objIds;
    ObjectId[] newObjIds = new ObjectId[objIds.length];
    for (int i = 0; i < objIds.length; i++) {
      List<?> ids = objIds[i].getPrimaryKeyObjects();
      newObjIds[i] = new ObjectId(((Integer)ids.get(0)).intValue());
    }
    return newObjIds;
  }

  /**
   * The branch for objName decides which ids are gathered: activity ids (ids1), WBS ids (ids2) or
   * project ids (ids3). The checks then run in the order activity, WBS, project, and the first one
   * that passes decides the result. Columns missing from the row set, and null values, are
   * skipped. An object type that matches no branch gathers nothing and is false unless it is a
   * user-defined field value.
   */
  public static boolean hasAccessForRowSet(PRequest request, String objName, PrmRowSet rowSet) throws PhoenixException {
    boolean found = false;
    Set ids1 = null;
    Set ids2 = null;
    Set ids3 = null;

    if (isDependencyBo(objName)) {
      ids1 = new HashSet<String>();
      collectOptionalIds(rowSet, DependencyDef.FLD_PredecessorActivityId, ids1);
      collectOptionalIds(rowSet, DependencyDef.FLD_SuccessorActivityId, ids1);
    }
    else if (isProjectRelatedBo(objName)) {
      ids3 = new HashSet<String>();// project
      collectOptionalIds(rowSet, ProjwbsDef.FLD_ProjectId, ids3);
    }
    else if (isActivityCodeBo(objName)) {
      Set ids4 = new HashSet<String>();
        collectOptionalIds(rowSet, ActivityCodeDef.FLD_ActivityCodeTypeId, ids4);
        if (ids4.isEmpty()) {
          return false;
        }
        else {
          // This returns at once, so the activity, WBS, project and user-defined-field checks
          // below never run for this object type. An empty id set gives false without touching the
          // database.
          return hasProjectAccessForTable(request, "actvtype", "actvtype.actv_code_type_id", ids4);
        }
    }
    else if (isResourceOrAssignmentPeriodBo(objName)) {
      Set ids4 = new HashSet<String>();
      collectOptionalIds(rowSet, AssignmentDef.FLD_AssignmentId, ids4);
      if (ids4.isEmpty()) {
        return false;
      }
      else {
        // This returns early in the same way. It looks ids up by assignment id in taskrsrc.
        return hasProjectAccessForTable(request, "taskrsrc", "taskrsrc.taskrsrc_id", ids4);
      }
    }
    else if (isActivityRelatedBo(objName)) {
      ids1 = new HashSet<String>();
      collectOptionalIds(rowSet, ActivityDef.FLD_ActivityId, ids1);
    }
    else if (isWbsRelatedBo(objName)) // project or wbs
    {
      ids2 = new HashSet<String>();
      // maybe optional not required
      collectOptionalIds(rowSet, ProjwbsDef.FLD_WbsId, ids2);
      // Estimate history falls back to its project ids only when no WBS id was found in any row.
      if (isEstimateHistoryBo(objName) && (ids2.size() == 0)) {
        ids3 = new HashSet<String>();
        collectOptionalIds(rowSet, ProjwbsDef.FLD_ProjectId, ids3);
      }
    }
    else if (isProjwbsBo(objName)) {
      ids2 = new HashSet<String>();
      collectOptionalIds(rowSet, ProjwbsDef.FLD_ParentWbsId, ids2);
    }
    else if (isActivityBo(objName)) {
      ids2 = new HashSet<String>();
      collectOptionalIds(rowSet, ActivityDef.FLD_WbsId, ids2);
    }
    else if (isNotificationRelatedBo(objName)) {
      ids3 = new HashSet<String>();// project
      collectOptionalIds(rowSet, ProjwbsDef.FLD_ProjectId, ids3);
    }
    else if (isActivityDocumentBo(objName) || isProjectIssueBo(objName)) {
      ids1 = new HashSet<String>();
      ids2 = new HashSet<String>();
      ids3 = new HashSet<String>();// project
      collectOptionalIds(rowSet, ActivityDef.FLD_ActivityId, ids1);
      collectOptionalIds(rowSet, ActivityDef.FLD_WbsId, ids2);
      collectOptionalIds(rowSet, ActivityDef.FLD_ProjectId, ids3);
    }

    // The same id set can be filled from more than one column, as for dependencies where it holds
    // both predecessor and successor ids.
    if (ids1 != null && ids1.size() > 0) {
      found = hasTaskAccess(request, ids1);
    }

    if (!found && ids2 != null && ids2.size() >0) {
      found = hasWbsAccess(request, ids2);
    }

    if (!found && ids3 != null && ids3.size() > 0) {
      found = hasProjectAccess(request, ids3);
    }
    if (!found) {
      // The user-defined field value check is a fallback. It runs only after every id-based check
      // has failed.
      if (UserDefinedFieldValueDef.USERDEFINEDFIELDVALUE_BO_NAME.equals(objName)) {
        found = UserDefinedFieldSecurityHelper.isProjectLockedWhenCreate(request, objName, rowSet);
      }
    }
    return found;
  }
  
  /**
   * A WBS row set that carries the checkout flag column is decided only by canEditProjectRows.
   * Every other case tries the object lock check first and then access by row set. A user-defined
   * field value gets one last check on update.
   */
  public static boolean canUpdateRows(PRequest req, String objName, ObjectId[] objIds, PrmRowSet prmRowSet) 
                                                                throws PhoenixException
  {
    int checkoutStatusCol = prmRowSet.getColumnIndex(ProjwbsDef.FLD_ProjectCheckoutFlag);
    
    if ((isProjwbsBo(objName)) && (checkoutStatusCol > 0)) {
        if (canEditProjectRows(req, objName, objIds, prmRowSet)) {
            return true;}
    }
    else {
        if (isLockedForObjects(req, objName, objIds)) {
        return true; }
        
        if (hasAccessForRowSet(req, objName, prmRowSet)) {
            return true;}
    }
    
    if (UserDefinedFieldValueDef.USERDEFINEDFIELDVALUE_BO_NAME.equals(objName)) {
        return UserDefinedFieldSecurityHelper.isProjectLockedWhenUpdate(req, objName, prmRowSet);
    }
    return false; 
  }

  /**
   * Returns true if the objects described by {@code ids}
   * are locked because a related project is shared
   * or checked out.
   *
   * @param request client request context
   * @param boName bo name
   * @param ids ids of the objects to check
   * @return true for locked objects
   * @throws PhoenixException for transaction failures
   */
  public static boolean isLockedForObjects(PRequest request, String boName, ObjectId[] ids) throws PhoenixException {
    // We need special handling for TASK_PRED because
    // relationships link two tasks from two different projects;
    // if one is checked out then both should be locked, regardless of project access granted
    if (isDependencyBo(boName)) {
      // Relationships have single-part keys, so each id is used directly in the IN clause.
      List<Object> primaryKeyList = Arrays.asList(toSinglePartKeys(ids));
      String dsProjectShareBulk = "select 1 from projshar, taskpred where projshar.access_level>1 "
        + "AND (taskpred.proj_id = projshar.proj_id or taskpred.pred_proj_id = projshar.proj_id) "
        + "and taskpred.task_pred_id in ";

      // Either shared access above level 1 held by another session or a checked-out project locks
      // the relationship; the sharing check runs first and returns early.
      boolean locked = hasOtherSessionMatch(request, dsProjectShareBulk, primaryKeyList);
      if (locked) {
        return true;
      }

      String bulkPattern = "select 1 from project, taskpred where project.checkout_flag='Y' "
        + "AND (taskpred.proj_id = project.proj_id or taskpred.pred_proj_id = project.proj_id) "
        + "and taskpred.task_pred_id in ";
      return hasMatchingRows(request, bulkPattern, primaryKeyList);
    }

    // We need special handling for ACTVCODE because
    // the security references go from ACTVCODE -> ACTVTYPE -> PROJECT
    if (isActivityCodeBo(boName)) {
      // The code's project is reached through its code type, so the joins go from code to type to
      // project.
      List<Object> primaryKeyList = Arrays.asList(toSinglePartKeys(ids));
      String dsActvCodeShareBulk = "select 1 from projshar, actvcode, actvtype where projshar.access_level>1 "
        + "AND actvcode.actv_code_type_id = actvtype.actv_code_type_id and projshar.proj_id = actvtype.proj_id "
        + "and actvcode.actv_code_id in ";

      boolean locked = hasOtherSessionMatch(request, dsActvCodeShareBulk, primaryKeyList);

      if (locked) {
        return true;
      }

      String bulkPatternActvCode = "select 1 from project, actvcode, actvtype where project.checkout_flag='Y' "
        + "AND actvcode.actv_code_type_id = actvtype.actv_code_type_id and project.proj_id = actvtype.proj_id  "
        + "and actvcode.actv_code_id in  ";

      return hasMatchingRows(request, bulkPatternActvCode, primaryKeyList);
    }

    if (isProjectScopedBo(boName)) {
      Collection<Object> idSetIn = null;
      BusinessObjectDef bodef = null;
      String BO_AliasKey = null;
      String BO_AliasNameTable = null;

      if (isProjwbsBo(boName)) {
        // we must check the parent's access AND the child's access!

        // check parents in a bulk operation
        idSetIn = Arrays.asList(toSinglePartKeys(ids));
        String dsProjectExtBulk = "select 1 from projshar, project parent, projwbs childwbs, project" + " where projshar.access_level> 1 AND "
          + "parent.proj_id = project.orig_proj_id and parent.proj_id=projshar.proj_id "
          + "and project.proj_id = childwbs.proj_id and " + "childwbs.wbs_id in ";

        boolean locked = hasOtherSessionMatch(request, dsProjectExtBulk, idSetIn);

        if (locked) {
          return true;
        }

        String bulkPattern = "select 1 from project parent, projwbs childwbs, project"
          + " where parent.checkout_flag='Y' " + "and parent.proj_id = project.orig_proj_id and "

          // Here's where we check access on the child, we fetch the child's
          // proj_id by using the BO key 'wbs_id'
          + "project.proj_id = childwbs.proj_id and " + "childwbs.wbs_id in ";

        if (hasMatchingRows(request, bulkPattern, idSetIn)) {
          return true;
        }

        // now check the child's access
        bodef = BODefFactory.getBODef(boName);

        BO_AliasKey = bodef.getKeyPhysicalFieldNames()[0];
        BO_AliasNameTable = bodef.getTableName();
      } else if (isWbsResourceQtyBo(boName)) {
        // A set is used so that several rows of the same parent are checked only once.
        idSetIn = new HashSet<Object>();
        for (ObjectId id : ids) {
          // Quantity rows are checked through the WBS resource they belong to; the first key part
          // is that resource's id.
          Integer wbsResourceId = (Integer) id.getPrimaryKeyObjects().get(0);
          // use the wbsrsrc id
          idSetIn.add(new ObjectId(wbsResourceId.intValue()));
        }

        bodef = BODefFactory.getBODef(WbsResourceDef.WBSRESOURCE_BO_NAME);
        BO_AliasKey = bodef.getKeyPhysicalFieldNames()[0];
        BO_AliasNameTable = bodef.getTableName();
      } else if (isActivityPeriodActualBo(boName) || isAssignmentPeriodActualBo(boName)) {
        idSetIn = new HashSet<Object>();
        for (ObjectId id : ids) {
          // Period actual rows are checked through the second part of their key, which is used as
          // an activity id.
          Integer activityId = (Integer) id.getPrimaryKeyObjects().get(1);

          idSetIn.add(new ObjectId(activityId.intValue()));
        }

        bodef = BODefFactory.getBODef(boName);
        BO_AliasKey = bodef.getKeyPhysicalFieldNames()[1]; // the second field
                                                           // in the primary key
        BO_AliasNameTable = bodef.getTableName();
      } else {
        bodef = BODefFactory.getBODef(boName);

        BO_AliasKey = bodef.getKeyPhysicalFieldNames()[0];
        BO_AliasNameTable = bodef.getTableName();
        idSetIn = Arrays.asList(toSinglePartKeys(ids));
      }

      // The id set, key column and table chosen above decide which rows are checked for project
      // access.
      return hasProjectAccessForTable(request, BO_AliasNameTable, BO_AliasKey, idSetIn);
    } else if (UserDefinedFieldValueDef.USERDEFINEDFIELDVALUE_BO_NAME.equals(boName)) {
      // Check the locking status of this UDFV object.
      return UserDefinedFieldSecurityHelper.isProjectLockedWhenDelete(request, boName, ids);
    }

    // Objects of any other kind are never reported as locked.
    return false;
  }

  /**
   * Returns true if the object is secured by its project scope.
   *
   * @param boName bo name
   * @return true for project-scoped objects
   */
  public static boolean isSecuredObject(String boName) {
    if (isProjectScopedBo(boName)) {
      return true;
    }

    return false;
  }

  /**
   * Throws BoSecurityException if a project-scoped object has no context wbs id.
   *
   * @param request client request context
   * @param boName bo name
   * @param contextWbsId wbs id to check
   * @param currentId current object's id
   * @throws BoSecurityException for missing wbs id
   */
  public static void checkContextWbsId(PRequest request, String boName, ObjectId contextWbsId, ObjectId currentId) throws BoSecurityException {
    // A context wbs id is present, so there is nothing to check.
    if (contextWbsId != null) {
      return;
    }

    // Project-level objects and activity codes may lack a context wbs id, so these kinds are let
    // through.
    if (isProjectRelatedBo(boName) || isActivityCodeBo(boName)) {
      return;
    }

    if (isProjectScopedBo(boName)) {
      String errMsg = StringLocalizerFactory
        .getStringLocalizer(request.getLanguage(), request.getCountry(), request.getVariant())
        .getFormattedLocalString("err.security.ContextWbsIdNotFound", new Object[] { currentId });
      throw new BoSecurityException(errMsg);
    }
  }

  /**
   * Returns true if the user has Super User status.
   *
   * @param request client request context
   * @return true for super user
   */
  public static boolean isSuperUser(PRequest request) {
    String userId = request.getUserId().toString();
    // The user id "0" is never taken as a super user and the privileges cache is not consulted for
    // it.
    if ("0".equals(userId)) {
      return false;
    }

    AbstractUserPrivsCache upc = ServerUserPrivsCache.getServerUserPrivsCache(getDbId(request));
    if (upc.isSuperUser(request, userId)) {
      return true;
    }

    return false;
  }

  /**
   * Returns a map from the first selected column to the id in the second column.
   *
   * @param request client request context
   * @param queryPrefix select statement with table name on the right
   * @param key_field field to search by
   * @param ids values to search for
   * @return key to objectId table
   * @throws PhoenixException for SQL failures
   */
  private static Map<String, ObjectId> queryObjectIdsByKey(PRequest request, String queryPrefix, String key_field, Collection<?> ids)
      throws PhoenixException {
    Map<String, ObjectId> ctWbsIds = null;

    LDBEngine ldbEngine = null;
    try {
      ldbEngine = BOEngineFactory.createLDBEngine(PTransactionFactory.createPTransaction(request, false, false));
      ldbEngine.leaseConnection(true);

      String sql = queryPrefix + SQLStatementUtil.getKeyORClause(key_field, ids);

      PrmRowSet rs = ldbEngine.executeSelect(sql);

      for (rs.beforeFirst(); rs.next();) {
        String key = rs.getString(1);
        int idForKey = rs.getInt(2);
        // Rows whose second column is null are dropped, so their key is absent from the map and
        // callers see null for it.
        if (rs.wasNull()) {
          continue;
        }

        // The map is created lazily, so an empty result returns null, never an empty map; callers
        // must handle null.
        if (ctWbsIds == null) {
          ctWbsIds = new HashMap<String, ObjectId>();
        }
        ctWbsIds.put(key, new ObjectId(idForKey));
      }
      rs.close();
    } catch (Exception e) {
      throw new PhoenixException(e.getMessage(), e);
    } finally {
      try {
        if (ldbEngine != null) {
          ldbEngine.releaseConnection();
        }
      } catch (PhoenixException boe) {
      }
    }

    // A duplicated key keeps the id of the last row read for it.
    return ctWbsIds;
  }

  /**
   * Returns a map from the first selected column to the id in the second column,
   * or in the third column where the second one is null.
   *
   * @param request client request context
   * @param queryPrefix select statement with table name on the right
   * @param key_field field to search by
   * @param ids values to search for
   * @return key to objectId table
   * @throws PhoenixException for SQL failures
   */
  private static Map<String, ObjectId> queryObjectIdsWithFallback(PRequest request, String queryPrefix, String key_field,
      Collection<?> ids) throws PhoenixException {
    Map<String, ObjectId> ctWbsIds = null;

    LDBEngine ldbEngine = null;
    try {
      ldbEngine = BOEngineFactory.createLDBEngine(PTransactionFactory.createPTransaction(request, false, false));
      ldbEngine.leaseConnection(true);

      String sql = queryPrefix + SQLStatementUtil.getKeyORClause(key_field, ids);

      PrmRowSet rs = ldbEngine.executeSelect(sql);

      for (rs.beforeFirst(); rs.next();) {
        String key = rs.getString(1);
        int firstId = rs.getInt(2);
        // The third column is read only when the second one is null; a row with both null is
        // dropped.
        if (rs.wasNull()) {
          firstId = rs.getInt(3);
          if (rs.wasNull()) {
            continue;
          }
        }

        if (ctWbsIds == null) {
          ctWbsIds = new HashMap<String, ObjectId>();
        }
        ctWbsIds.put(key, new ObjectId(firstId));
      }
      rs.close();
    } catch (Exception e) {
      throw new PhoenixException(e.getMessage(), e);
    } finally {
      try {
        if (ldbEngine != null) {
          ldbEngine.releaseConnection();
        }
      } catch (PhoenixException boe) {
      }
    }

    return ctWbsIds;
  }

  /**
   * Returns all the ObjectIds found in a query.
   *
   * @param request client request context
   * @param queryPrefix select statement with table name on the right
   * @param key_field field to search by
   * @param ids values to search for
   * @return set of object ids
   * @throws PhoenixException for SQL failures
   */
  private static Set<ObjectId> querySetOfObjectIds(PRequest request, String queryPrefix, String key_field, Set<String> ids)
      throws PhoenixException {
    Set<ObjectId> objectIds = null;

    LDBEngine ldbEngine = null;
    try {
      ldbEngine = BOEngineFactory.createLDBEngine(PTransactionFactory.createPTransaction(request, false, false));
      ldbEngine.leaseConnection(true);

      String sql = queryPrefix + SQLStatementUtil.getKeyORClause(key_field, ids);

      PrmRowSet rs = ldbEngine.executeSelect(sql);

      for (rs.beforeFirst(); rs.next();) {
        int firstId = rs.getInt(1);

        // Null, not an empty set, is returned when the query finds no rows.
        if (objectIds == null) {
          objectIds = new HashSet<ObjectId>();
        }
        objectIds.add(new ObjectId(firstId));
      }

      rs.close();
    } catch (Exception e) {
      throw new PhoenixException(e.getMessage(), e);
    } finally {
      try {
        if (ldbEngine != null) {
          ldbEngine.releaseConnection();
        }
      } catch (PhoenixException boe) {
      }
    }

    return objectIds;
  }

  /**
   * Returns set of all object ids from a pair of fields.
   *
   * @param request client request context
   * @param queryPrefix select statement with table name on the right
   * @param key_field field to search by
   * @param ids values to search for
   * @return set of object ids
   * @throws PhoenixException for SQL failures
   */
  private static Set<ObjectId> queryObjectIdPairs(PRequest request, String queryPrefix, String key_field, Collection<?> ids)
      throws PhoenixException {
    Set<ObjectId> objectIds = null;

    LDBEngine ldbEngine = null;
    try {
      ldbEngine = BOEngineFactory.createLDBEngine(PTransactionFactory.createPTransaction(request, false, false));
      ldbEngine.leaseConnection(true);

      String sql = queryPrefix + SQLStatementUtil.getKeyORClause(key_field, ids);

      PrmRowSet rs = ldbEngine.executeSelect(sql);

      for (rs.beforeFirst(); rs.next();) {
        int firstId = rs.getInt(1);
        // Both columns of each row go into one set, so duplicates across rows and columns
        // collapse.
        int secondId = rs.getInt(2);

        if (objectIds == null) {
          objectIds = new HashSet<ObjectId>();
        }
        objectIds.add(new ObjectId(firstId));
        objectIds.add(new ObjectId(secondId));
      }
      rs.close();
    } catch (Exception e) {
      throw new PhoenixException(e.getMessage(), e);
    } finally {
      try {
        if (ldbEngine != null) {
          ldbEngine.releaseConnection();
        }
      } catch (PhoenixException boe) {
      }
    }

    return objectIds;
  }

  /**
   * Returns map mapping taskIds to wbsIds.
   *
   * @param request client request context
   * @param taskIds task ids to map
   * @return task id to wbs map table
   * @throws PhoenixException for SQL failures
   */
  private static Map<String, ObjectId> queryTaskWbsIds(PRequest request, Set<String> taskIds) throws PhoenixException {
    // Skips the database round trip and returns null for an empty id set, matching what the query
    // would give for no rows.
    if (taskIds == null || taskIds.isEmpty()) {
      return null;
    }

    return queryObjectIdsByKey(request, "select task.task_id, task.wbs_id from task where ", "task.task_id", taskIds);
  }

  /**
   * Returns map mapping projIds to project wbsIds.
   *
   * @param request client request context
   * @param projIds project ids to map
   * @return project id to wbs map table
   * @throws PhoenixException for SQL failures
   */
  private static Map<String, ObjectId> queryProjwbsIds(PRequest request, Set<String> projIds) throws PhoenixException {
    if (projIds == null || projIds.isEmpty()) {
      return null;
    }

    // Only the project node row of each project is taken, so each project id maps to its
    // project-level wbs id.
    return queryObjectIdsByKey(request, "select projwbs.proj_id, projwbs.wbs_id from projwbs where projwbs.proj_node_flag = 'Y' and ",
      "projwbs.proj_id", projIds);
  }

  /**
   * Returns map mapping object ids to the wbs_id column of their table.
   *
   * @param request client request context
   * @param table table name
   * @param idColumn id column to search by
   * @param objectIds ids to map
   * @return object id to wbs map table
   * @throws PhoenixException for SQL failures
   */
  private static Map<String, ObjectId> queryWbsIdsOfObjects(PRequest request, String table, String idColumn,
      Collection<?> objectIds) throws PhoenixException {
    if (objectIds == null || objectIds.isEmpty()) {
      return null;
    }

    return queryObjectIdsByKey(request, "select " + idColumn + ", " + table + ".wbs_id from " + table + " where ", idColumn, objectIds);
  }

  /**
   * Returns map mapping object ids to the project wbs id of their project.
   *
   * @param request client request context
   * @param table table name
   * @param idColumn id column to search by
   * @param objectIds ids to map
   * @return object id to project wbs map table
   * @throws PhoenixException for SQL failures
   */
  private static Map<String, ObjectId> queryProjectWbsIds(PRequest request, String table, String idColumn, Collection<?> objectIds)
      throws PhoenixException {
    if (objectIds == null || objectIds.isEmpty()) {
      return null;
    }

    return queryObjectIdsByKey(request,
      "select " + idColumn + ", projwbs.wbs_id from projwbs, " + table + " where projwbs.proj_node_flag = 'Y' "
        + "and projwbs.proj_id = " + table + ".proj_id and ",
      idColumn, objectIds);
  }

  /**
   * Returns  wbs ids from rowSet or throw an exception if not available.
   *
   * @param rs result set
   * @param wbsIdKey column for wbs id
   * @return array of object ids
   * @throws PhoenixException if ids are missing
   */
  private static ObjectId[] readWbsIds(PrmRowSet rs, String wbsIdKey) throws PhoenixException {
    int index;

    try {
      ObjectId[] ctWbsIds = new ObjectId[rs.size()];

      int wbsId_pos = rs.getColumnIndex(wbsIdKey);

      for (rs.beforeFirst(); rs.next();) {
        // Row numbers start at 1, so the row position minus one is the array slot; for a row set
        // of 3 rows the slots are 0, 1 and 2.
        index = rs.getRow() - 1;

        Object wbsId = rs.getObject(wbsId_pos);

        // A single row without a wbs id fails the whole call; no partial array is returned.
        if (wbsId == null || wbsId == PrmNull.NULL) {
          throw new PhoenixException("Context wbs id not available.");
        }

        ctWbsIds[index] = new ObjectId(rs.getInt(wbsId_pos));
      }

      return ctWbsIds;
    } catch (PrmRowSetException e) {
      throw new PhoenixException(e.getMessage(), e);
    }
  }

  /**
   * Returns  WBS ids from rowSet, from map or throw an exception if not available.
   *
   * @param rs result set
   * @param wbsIdKey column for wbs id
   * @return array of object ids
   * @throws PhoenixException if ids are missing
   */
  private static ObjectId[] readWbsIdsWithMap(PrmRowSet rs, String wbsIdKey, String projIdKey, Map<String, ObjectId> projmap,
      boolean allow_ctprojnodeid) throws PhoenixException {
    int index;

    try {
      ObjectId[] ctWbsIds = new ObjectId[rs.size()];

      int wbsIdPos = rs.getColumnIndex(wbsIdKey);
      int projIdPos = rs.getColumnIndex(projIdKey);

      for (rs.beforeFirst(); rs.next();) {
        index = rs.getRow() - 1;

        // Column indexes are tested against zero, so a missing column is taken to give an index
        // below one; that column is then skipped instead of read.
        if (wbsIdPos > 0) {
          Object wbsId = rs.getObject(wbsIdPos);
          if (wbsId != null && wbsId != PrmNull.NULL) {
            ctWbsIds[index] = new ObjectId(rs.getInt(wbsIdPos));
            continue;
          }
        }

        if (projIdPos > 0 && projmap != null) {
          Object projId = rs.getObject(projIdPos);
          if (projId != null && projId != PrmNull.NULL) {
            // A project id absent from the map leaves a null entry here without an exception, even
            // when null entries are not otherwise allowed.
            ctWbsIds[index] = projmap.get(rs.getString(projIdPos));

            continue;
          }
        }

        // Only a row with neither a usable wbs id nor a usable project id reaches this point.
        if (!allow_ctprojnodeid) {
          throw new PhoenixException("Context wbs id not available.");
        }
      }

      return ctWbsIds;
    } catch (PrmRowSetException e) {
      throw new PhoenixException(e.getMessage(), e);
    }
  }

  /**
   * Returns  WBS ids from rowSet, from map or throw an exception if not available.
   *
   * @param rs result set
   * @param wbsIdKey column for wbs id
   * @return array of object ids
   * @throws PhoenixException if ids are missing
   */
  private static ObjectId[] readWbsIdsWithTwoMaps(PrmRowSet rs, String wbsIdKey, String projIdKey, Map<String, ObjectId> projMap,
      String taskIdKey, Map<String, ObjectId> taskMap, boolean allow_ctprojnodeid) throws PhoenixException {
    int index;

    try {
      ObjectId[] ctWbsIds = new ObjectId[rs.size()];

      int wbsIdPos = rs.getColumnIndex(wbsIdKey);
      int projIdPos = rs.getColumnIndex(projIdKey);
      int taskIdPos = rs.getColumnIndex(taskIdKey);

      for (rs.beforeFirst(); rs.next();) {
        index = rs.getRow() - 1;

        if (wbsIdPos > 0) {
          Object wbsId = rs.getObject(wbsIdPos);
          if (wbsId != null && wbsId != PrmNull.NULL) {
            ctWbsIds[index] = new ObjectId(rs.getInt(wbsIdPos));
            continue;
          }
        }

        if (projIdPos > 0) {
          Object projId = rs.getObject(projIdPos);
          if (projId != null && projId != PrmNull.NULL && projMap != null) {
            // Same precedence as the single-map reader: the row's own wbs id first, then the first
            // map, then the second.
            ctWbsIds[index] = projMap.get(projId.toString());
            continue;
          }
        }

        if (taskIdPos > 0) {
          Object taskId = rs.getObject(taskIdPos);
          if (taskId != null && taskId != PrmNull.NULL && taskMap != null) {
            ctWbsIds[index] = taskMap.get(taskId.toString());
            continue;
          }
        }

        // Only reached when all three columns are missing or null for this row.
        if (!allow_ctprojnodeid) {
          throw new PhoenixException("Context wbs id not available.");
        }
      }

      return ctWbsIds;
    } catch (PrmRowSetException e) {
      throw new PhoenixException(e.getMessage(), e);
    }
  }

  /**
   * Returns  wbs ids for a bo keys and a map from the key fields to their project or activity.
   *
   * @param keys BO keys
   * @param ctWbsIdMap wbs ids map
   * @return array of wbs ids
   */
  private static ObjectId[] mapKeysToWbsIds(ObjectId[] keys, Map<String, ObjectId> ctWbsIdMap) {
    ObjectId[] ctWbsIds = new ObjectId[keys.length];

    // A null map means no rows were found, so every slot stays null; the array length still
    // matches the keys.
    if (ctWbsIdMap == null) {
      return ctWbsIds;
    }

    for (int i = 0; i < keys.length; i++) {
      // keys in this table are single part
      ctWbsIds[i] = ctWbsIdMap.get(keys[i].toString());
    }

    return ctWbsIds;
  }

  /**
   * Returns context wbs ids for the rows of the row set, if needed for security.
   *
   * @param request client request context
   * @param boName bo name
   * @param rs result set
   * @return array of object ids
   * @throws PhoenixException if ids are missing, row set is closed, or WBS cannot be found
   */
  public static ObjectId[] resolveWbsIds(PRequest request, String boName, PrmRowSet rs) throws PhoenixException {
    // ---- ProjectWbs-scoped objects
    if (boName.equals(ActivityDef.ACTIVITY_BO_NAME)) {
      Set<String> projIds = new HashSet<String>();

      collectEitherIds(rs, ActivityDef.FLD_WbsId, null, ActivityDef.FLD_ProjectId, projIds);

      Map<String, ObjectId> projMap = queryProjwbsIds(request, projIds);

      return readWbsIdsWithMap(rs, ActivityDef.FLD_WbsId, ActivityDef.FLD_ProjectId, projMap, false);
    }

    if (boName.equals(ProjwbsDef.PROJWBS_BO_NAME)) {
      // Project and EPS rows take their context from the ParentWbsId column.
      try {
        int projwbsTypeColIndex = rs.getColumnIndex(ProjwbsDef.FLD_ProjwbsType);

        ProjwbsType rowType;
        for (rs.beforeFirst(); rs.next();) {
          rowType = ProjwbsType.getProjwbsType(rs.getString(projwbsTypeColIndex));

          if (ProjwbsType.PROJECT == rowType) {
            // Stops at the first row: the type of that row decides the branch for the whole row
            // set, so mixed project and WBS rows are read as if all had the first row's type.
            return readWbsIds(rs, ProjwbsDef.FLD_ParentWbsId);
          } else {
            if (ProjwbsType.EPS == rowType) {
              try {
                // An EPS row whose parent id is missing yields null for the whole result instead
                // of an exception, unlike the project branch above.
                return readWbsIds(rs, ProjwbsDef.FLD_ParentWbsId);
              } catch (PhoenixException e) {
                return null;
              }
            }
          }
        }
      } catch (PrmRowSetException e) {
        throw new PhoenixException(e.getMessage(), e);
      }

      // else its a WBS row and it needs the projId
      Set<String> projIds = new HashSet<String>();

      collectEitherIds(rs, ProjwbsDef.FLD_ParentWbsId, null, ProjwbsDef.FLD_ProjectId, projIds);

      Map<String, ObjectId> projMap = queryProjwbsIds(request, projIds);

      return readWbsIdsWithMap(rs, ProjwbsDef.FLD_ParentWbsId, ProjwbsDef.FLD_ProjectId, projMap, false);
    }

    // ---- Activity-scoped objects
    if (isActivityRelatedBo(boName)) {
      Set<String> tmpTaskIds = new HashSet<String>();

      collectEitherIds(rs, ActivityDef.FLD_WbsId, null, ActivityDef.FLD_ActivityId, tmpTaskIds);

      Map<String, ObjectId> taskMap = queryTaskWbsIds(request, tmpTaskIds);

      return readWbsIdsWithMap(rs, ActivityDef.FLD_WbsId, ActivityDef.FLD_ActivityId, taskMap, false);
    }

    if (isWbsResourceQtyBo(boName)) {
      Set<String> tmpWbsResIds = new HashSet<String>();

      // The WBS resource id is required on every row; its wbs id fills rows that do not carry one
      // themselves.
      collectRequiredIds(rs, WbsResourceQtyDef.FLD_WbsResourceId, tmpWbsResIds);

      Map<String, ObjectId> wbsResMap = queryObjectIdsByKey(request, "select wbsrsrc.wbsrsrc_id, wbsrsrc.wbs_id from wbsrsrc where ",
        "wbsrsrc.wbsrsrc_id", tmpWbsResIds);

      return readWbsIdsWithMap(rs, WbsResourceQtyDef.FLD_WbsId, WbsResourceQtyDef.FLD_WbsResourceId, wbsResMap, false);
    }

    // ---- Wbs-scoped objects
    if (isWbsRelatedBo(boName)) {
      Set<String> projIds = new HashSet<String>();

      collectRequiredIds(rs, ProjwbsDef.FLD_ProjectId, projIds);

      Map<String, ObjectId> projMap = queryProjwbsIds(request, projIds);

      return readWbsIdsWithMap(rs, ProjwbsDef.FLD_WbsId, ProjwbsDef.FLD_ProjectId, projMap, false);
    }

    if (isNotificationRelatedBo(boName)) {
      Set<String> idSetIn = new HashSet<String>();

      collectEitherIds(rs, ProjwbsDef.FLD_ProjectWbsId, null, ProjwbsDef.FLD_ProjectId, idSetIn);

      Map<String, ObjectId> projMap = queryProjwbsIds(request, idSetIn);

      return readWbsIdsWithMap(rs, ProjwbsDef.FLD_ProjectWbsId, ProjwbsDef.FLD_ProjectId, projMap, false);
    }

    // ---- Project-scoped objects
    if (isProjectRelatedBo(boName)) {
      // the project id is either a key or a FK on the BO

      Set<String> idSetIn = new HashSet<String>();

      collectOptionalIds(rs, ProjwbsDef.FLD_ProjectId, idSetIn);

      if (idSetIn.size() > 0) {
        Map<String, ObjectId> projMap = queryProjwbsIds(request, idSetIn);

        // rows without a project id are allowed here
        return readWbsIdsWithMap(rs, ProjwbsDef.FLD_ProjectWbsId, ProjwbsDef.FLD_ProjectId, projMap, true);
      }

      // it is possible that there are no project ids, yet the row can exist
      try {
        // No row had a project id, so every context is left null; the array still has one slot per
        // row so callers can index it by row.
        ObjectId[] ctProjNodeIds = new ObjectId[rs.size()];
        return ctProjNodeIds;
      } catch (Exception e) {
        return new ObjectId[0];
      }
    }

    if (isProjectIssueBo(boName) || isActivityDocumentBo(boName)) {
      // the context comes from the wbs, the activity or the project
      Set<String> tmpTaskIds = new HashSet<String>();
      Set<String> projIds = new HashSet<String>();

      // The ActivityId column is matched with the task map and ProjectId with the project map in
      // the read below, in that order.
      collectEitherIdsOfThree(rs, "WbsId", null, "ActivityId", tmpTaskIds, "ProjectId", projIds);

      Map<String, ObjectId> taskMap = queryTaskWbsIds(request, tmpTaskIds);

      Map<String, ObjectId> projMap = queryProjwbsIds(request, projIds);

      return readWbsIdsWithTwoMaps(rs, "WbsId", "ActivityId", taskMap, "ProjectId", projMap, false);
    }

    // Relationships
    if (isDependencyBo(boName)) {
      // There are two activities over here.
      Set<String> idSetIn = new HashSet<String>();

      // Both the successor and the predecessor activity of each row go into the same set, since
      // either side may carry the security context.
      collectRequiredIdPair(rs, DependencyDef.FLD_SuccessorActivityId, DependencyDef.FLD_PredecessorActivityId, idSetIn);

      Set<ObjectId> resultIdSet = querySetOfObjectIds(request, "select task.wbs_id from task where ", "task.task_id", idSetIn);

      // The result is one wbs id per distinct activity found, not one per row, so its length and
      // order do not follow the rows of the row set; two links to activities in the same WBS give
      // one entry.
      return toObjectIdArray(resultIdSet);

    }

    // Activity Codes
    if (isActivityCodeBo(boName)) {
      Set<String> idSetIn = new HashSet<String>();

      collectRequiredIds(rs, ActivityCodeDef.FLD_ActivityCodeTypeId, idSetIn);

      Map<String, ObjectId> ctWbsIdMap = queryObjectIdsByKey(request,
        "select actvtype.actv_code_type_id, projwbs.wbs_id from projwbs, actvtype where projwbs.proj_node_flag = 'Y' and projwbs.proj_id = actvtype.proj_id and ",
        "actvtype.actv_code_type_id", idSetIn);

      // Null contexts are allowed here, so rows whose code type has no project keep a null entry.
      return readWbsIdsWithMap(rs, ProjwbsDef.FLD_ProjectWbsId, ActivityCodeDef.FLD_ActivityCodeTypeId, ctWbsIdMap, true);
    }

    if (isResourceOrAssignmentPeriodBo(boName)) {
      Set<String> idSetIn = new HashSet<String>();

      collectRequiredIds(rs, "AssignmentId", idSetIn);

      Map<String, ObjectId> ctWbsIdMap = queryObjectIdsByKey(request,
        "select taskrsrc.taskrsrc_id, task.wbs_id from task, taskrsrc where task.task_id = taskrsrc.task_id and ",
        "taskrsrc.taskrsrc_id", idSetIn);

      // Assignment ids are mapped to the wbs id of the assignment's activity through the task
      // join.
      return readWbsIdsWithMap(rs, "ProjectWbsId", "AssignmentId", ctWbsIdMap, false);

    }

    // Objects of other kinds need no context, so null is returned.
    return null;
  }

    // matches a trailing "group by" clause, skipping over quoted literals
    private static final Pattern GROUP_BY_PATTERN = Pattern.compile("group\\s+by\\s[^']*('[^']*'[^']*)*$", Pattern.CASE_INSENSITIVE);
    static Set<String> securedBoNames;
    
    /**
     * Retrieves the set of WBS IDS corresponding to the given set of rows.
     * For objects whose WBS cannot be derived from the rows, null is returned.
     */
    public static ObjectId[] getRowWbsIds(PRequest req, String objectName, PrmRowSet rs)
            throws PhoenixException {
    	Map mapRow2Wbs = null;
    	
        Set<String> rowProjIds = new HashSet<String>();
        // Activities carry their WBS directly; rows without one are resolved through the project
        // id to that project's root WBS row.
        if (objectName.equals(ActivityDef.ACTIVITY_BO_NAME)) {
    		collectOptionalEitherIds(rs, "WbsId", null,
    				"ProjectId", rowProjIds);
    		mapRow2Wbs = queryProjwbsIds(req, rowProjIds);
    		return readWbsIdsWithMap(rs, "WbsId", "ProjectId", mapRow2Wbs, true);
    	} else if (objectName.equals("Projwbs")) {

    		// WBS rows are their own context, so the key is read directly with no lookup map.
    		return readWbsIdsWithMap(rs, "WbsId", "", null, true);
    	} else if (isActivityRelatedBo(objectName)) {
    		// Activity children without a WBS column are resolved through the activity id to that
    		// activity's WBS.
    		collectOptionalEitherIds(rs, "WbsId", null,
    				"ActivityId", rowProjIds);
    		Map mapRow2TaskWbs = queryTaskWbsIds(req, rowProjIds);
    		return readWbsIdsWithMap(rs, "WbsId", "ActivityId", mapRow2TaskWbs, true);
        } else if (isWbsRelatedBo(objectName)) {
    		return readWbsIdsWithMap(rs, "WbsId", "", null, true);
        } else if (isNotificationRelatedBo(objectName)) {
            collectOptionalEitherIds(rs, "ProjectWbsId", null,
                    "ProjectId", rowProjIds);
            Map mapRow2ProjwbsRow = queryProjwbsIds(req, rowProjIds);
            return readWbsIdsWithMap(rs, "ProjectWbsId", "ProjectId", mapRow2ProjwbsRow, true);
        } else if (isProjectRelatedBo(objectName)) {
            collectOptionalIds(rs, "ProjectId", rowProjIds);
            Map mapRow2ProjwbsRow = queryProjwbsIds(req, rowProjIds);
            return readWbsIdsWithMap(rs, "ProjectWbsId", "ProjectId", mapRow2ProjwbsRow, true);
        } else if (isProjectIssueBo(objectName) || isActivityDocumentBo(objectName)) {
            Map mapRow2TaskWbs = null;
            Map mapRow2ProjwbsWbs = null;
            Set<String> setTaskIds = new HashSet<String>();
            Set<String> setProjIds = new HashSet<String>();
            // Issues and documents may hang off a WBS, an activity or a project; each row
            // contributes its id to only one of the two lookup sets, and both maps are consulted
            // when reading back.
            collectOptionalEitherIdsOfThree(rs, "WbsId", null,
                    "ActivityId", setTaskIds, "ProjectId", setProjIds);
            mapRow2TaskWbs = queryTaskWbsIds(req, setTaskIds);
            mapRow2ProjwbsWbs = queryProjwbsIds(req, setProjIds);
            return readWbsIdsWithTwoMaps(rs, "WbsId", "ActivityId", mapRow2TaskWbs, "ProjectId", mapRow2ProjwbsWbs, true);
    	} else if (isDependencyBo(objectName)) {
    		Set<String> predRowIds = new HashSet<String>();
    		// Only predecessor ids are collected, and the result is a set of distinct WBS ids, so
    		// it is not aligned with the rows of rs.
    		collectOptionalIdPair(rs, "SuccessorActivityId", "PredecessorActivityId", predRowIds);

    		Set returnIds = null;
    		
    		// An empty id set skips the query, which would otherwise get an empty key clause.
    		if (predRowIds.size() > 0) {
                returnIds = querySetOfObjectIds(req, "select task.wbs_id from task where ", "task.task_id", predRowIds);
    		} else {
    			returnIds = new HashSet<ObjectId>();
    		}
    		
    		return toObjectIdArray(returnIds);
    	} else if (isActivityCodeBo(objectName)) {
    		return readWbsIdsWithMap(rs, "WbsId", "", null, true);
    	} else if (isResourceOrAssignmentPeriodBo(objectName)) {
    		Map mapRow2TaskForRsrcRow = null;
    		
    		// row assignment -> task -> wbs
    		collectOptionalIds(rs, "AssignmentId", rowProjIds);
			// With no assignment ids the map stays null and every row falls back to its own
			// ProjectWbsId column.
			if (rowProjIds.size() > 0) {
	            mapRow2TaskForRsrcRow = queryObjectIdsByKey(req,
	                    "select taskrsrc.taskrsrc_id, task.wbs_id from task, taskrsrc where task.task_id = taskrsrc.task_id and ",
	                    "taskrsrc.taskrsrc_id", rowProjIds);
			}
			return readWbsIdsWithMap(rs, "ProjectWbsId", "AssignmentId", mapRow2TaskForRsrcRow, true);
		}
    	
    	// Object types not listed above have no row-derived WBS and return null, not an empty
    	// array.
    	return null;
    }
    
    /**
     * Given a BO and its key values, retrieves the set of corresponding {@code WBS_ID}s.
     * @param  req         request object
     * @param  objectName  BO name
     * @param  ids         key values of the objects
     * @return array containing the {@code WBS_ID}s for the objects
     */
    public static ObjectId[] getWbsIdsForObjects(PRequest req, String objectName, ObjectId[] ids)
            throws PhoenixException {
        ObjectId[] validWbsKeys = null;
        
        // Null or empty input returns null rather than an empty array.
        if (ids == null || ids.length == 0) {
            return validWbsKeys;
        }
        
        // The name test ignores case here, unlike the other branches.
        if ("Projwbs".equalsIgnoreCase(objectName)) {
            // the keys already are WBS ids
            validWbsKeys = ids;
        } else {
            Map wbsKey2objectKeysMap = null;
            
            final BusinessObjectDef bo = BODefFactory.getBODef(objectName);
            // Only the first physical key column is used, so these queries assume single-column
            // keys.
            final String  sKeyFieldName = bo.getKeyPhysicalFieldNames()[0];
            final String  sTableName = bo.getTableName();
    
            if (ActivityActivityCodeDef.ACTIVITYACTIVITYCODE_BO_NAME.equals(objectName)) {
                final ObjectId[] childKeys = toSinglePartKeys(ids);
                wbsKey2objectKeysMap = queryWbsIdsOfObjects(req, "task", "task.task_id", Arrays.asList(childKeys));
                validWbsKeys = mapKeysToWbsIds(childKeys, wbsKey2objectKeysMap);
            } else if ("ProjectProjectCode".equals(objectName)) {
                final ObjectId[] childKeys = toSinglePartKeys(ids);
                wbsKey2objectKeysMap = queryProjectWbsIds(req, "project", "project.proj_id", Arrays.asList(childKeys));
                validWbsKeys = mapKeysToWbsIds(childKeys, wbsKey2objectKeysMap);
            } else if (isResourceOrAssignmentPeriodBo(objectName)) {
                // Resource and period rows reach their WBS through assignment, then activity.
                final ObjectId[] childKeys = toSinglePartKeys(ids);
                validWbsKeys = mapKeysToWbsIds(
                        ids,
                        queryObjectIdsByKey(req,
                                "select " + sKeyFieldName
                                + ", task.wbs_id"
                                + " from task, taskrsrc, " + sTableName
                                + " where task.task_id = taskrsrc.task_id"
                                + " and taskrsrc.taskrsrc_id = " + sTableName + ".taskrsrc_id and ", sKeyFieldName,
                                Arrays.asList(childKeys)));
            } else if (isActivityRelatedBo(objectName)) {
                final ObjectId[] childKeys = toSinglePartKeys(ids);
                validWbsKeys = mapKeysToWbsIds(
                        ids,
                        queryObjectIdsByKey(req,
                                "select " + sKeyFieldName
                                + ", task.wbs_id"
                                + " from task, " + sTableName
                                + " where task.task_id = " + sTableName + ".task_id and ",
                                sKeyFieldName, Arrays.asList(childKeys)));   
            } else if (isWbsResourceQtyBo(objectName)) {
            	Set<String>    uniqueIds = new HashSet<String>();
            	List<ObjectId> childIds = new ArrayList<ObjectId>();
            	// Keys of this type carry an Integer in their first part; the set removes
            	// duplicate ids from the query while childIds keeps one entry per input key, in
            	// order.
            	for (ObjectId nsk : ids) {
            		Integer i = (Integer) nsk.getPrimaryKeyObjects().get(0);
            		uniqueIds.add(i.toString());
            		childIds.add(new ObjectId(i.intValue()));
            	}
            	Map mRaw =
            			queryObjectIdsByKey(req,
            				"select wbsrsrc.wbsrsrc_id, wbsrsrc.wbs_id from wbsrsrc where ",
            				"wbsrsrc.wbsrsrc_id", uniqueIds);
            	ObjectId[] tempIds = new ObjectId[childIds.size()];
            	validWbsKeys = mapKeysToWbsIds(childIds.toArray(tempIds), mRaw);
            } else if (isWbsRelatedBo(objectName)||isActivityBo(objectName)||isActivityDocumentBo(objectName)) {
                final ObjectId[] childKeys = toSinglePartKeys(ids);
                validWbsKeys = mapKeysToWbsIds(
                        childKeys,
                        queryWbsIdsOfObjects(req, sTableName, sKeyFieldName, Arrays.asList(childKeys)));
    		} else if (isNotificationRelatedBo(objectName)) {
                final ObjectId[] childKeys = toSinglePartKeys(ids);
                wbsKey2objectKeysMap = queryProjectWbsIds(req, sTableName, sKeyFieldName, Arrays.asList(childKeys));
                validWbsKeys = mapKeysToWbsIds(childKeys, wbsKey2objectKeysMap);
            } else if (isProjectRelatedBo(objectName)) {
                final ObjectId[] childKeys = toSinglePartKeys(ids);
                wbsKey2objectKeysMap = queryProjectWbsIds(req, sTableName, sKeyFieldName, Arrays.asList(childKeys));
                // An empty result gives an array of nulls with one entry per key, so callers can
                // still index it by row.
                if (wbsKey2objectKeysMap != null && wbsKey2objectKeysMap.size() > 0) {
                    validWbsKeys = mapKeysToWbsIds(childKeys, wbsKey2objectKeysMap);
                } else {
                    // no WBS found: one null entry per object
                    validWbsKeys = new ObjectId[ids.length];
                }
            } else if (isProjectIssueBo(objectName)) {
                final ObjectId[] childKeys = toSinglePartKeys(ids);
                // Selects both the issue's own WBS and the project root WBS, so the fallback query
                // can use the root when the issue has no WBS of its own.
                StringBuilder  queryBuf = new StringBuilder("select ").append(sKeyFieldName).append(", ")
                    .append(sTableName).append(".wbs_id").append(", projwbs.wbs_id from projwbs, ")
                    .append(sTableName).append(" where projwbs.proj_node_flag = 'Y' and projwbs.proj_id = ")
                    .append(sTableName).append(".proj_id and ");                                
                validWbsKeys = mapKeysToWbsIds(
                        childKeys,
                        queryObjectIdsWithFallback(req,
                                queryBuf.toString(),
                                sKeyFieldName, Arrays.asList(childKeys)));
            } else if (isActivityCodeBo(objectName)) {
                final ObjectId[] childKeys = toSinglePartKeys(ids);
                // Activity codes resolve through their code type's project to that project's root
                // WBS node (proj_node_flag = 'Y').
                StringBuilder  queryBuf = new StringBuilder("select ").append(sKeyFieldName)
                    .append(", projwbs.wbs_id from projwbs, actvtype, ").append(sTableName)
                    .append(" where projwbs.proj_node_flag = 'Y' and projwbs.proj_id = actvtype.proj_id and actvtype.actv_code_type_id = ")
                    .append(sTableName).append(".actv_code_type_id and ");                                
				validWbsKeys = mapKeysToWbsIds(
                    childKeys,
                    queryObjectIdsByKey(
                        req,
                        queryBuf.toString(),
                        sKeyFieldName, Arrays.asList(childKeys)));
            } else if (isDependencyBo(objectName)) {
                // Each dependency yields the successor and the predecessor WBS ids, so the result
                // has two entries per key.
                validWbsKeys = toObjectIdArray(
                        queryObjectIdPairs(
                            req,
                            "select t1.wbs_id, t2.wbs_id from task t1, task t2, taskpred where t1.task_id = taskpred.task_id and t2.task_id = taskpred.pred_task_id and ",
                            "taskpred.task_pred_id",
                            Arrays.asList(toSinglePartKeys(ids))));
            }
        }
        
        return validWbsKeys;
    }

    public static boolean hasTimesheetsForTask(PRequest request, ObjectId task)
    {
        // The subquery selects every assignment of the task, so hours on any of them count.
        return hasTimesheetHoursForClause(request,
                "select taskrsrc_id from taskrsrc where task_id="+task);
    }
    
    public static boolean hasTimesheetsForAssignment(PRequest request, ObjectId assignment)
    {
        // The assignment id alone becomes the content of the "in( )" list, so only that one
        // assignment is checked.
        return hasTimesheetHoursForClause(request, assignment.toString());
    }
    
    public static boolean hasAssignmentsUnderWbs(PRequest request, ObjectId wbs)
    {
        try
        {
            boolean isProject = true;
            PrmRowSet rs = selectRows(request, "select proj_node_flag from projwbs where wbs_id="+wbs);
            rs.beforeFirst();
            // A WBS row that is missing, or whose flag is "Y", is treated as a project node; only
            // an explicit non-"Y" flag takes the hierarchy walk below.
            if (rs.next() && !"Y".equals(rs.getString(1))) {
                isProject = false;
            }
            if (isProject) {
                // For a project node, every assignment in the same project counts, found by
                // joining on proj_id rather than by walking child WBS nodes.
                return hasTimesheetHoursForClause(request, "select taskrsrc.taskrsrc_id from projwbs, taskrsrc where " +
                    "projwbs.proj_id = taskrsrc.proj_id and " + "projwbs.wbs_id=" + wbs);
            } else {
                List<String> wbsIds = new ArrayList<String>();
                wbsIds.add(wbs.toString());
                while (wbsIds.size() > 0) {
                    if (hasTimesheetHoursForClause(request, "select taskrsrc.taskrsrc_id from task, taskrsrc where " +
                        "task.task_id = taskrsrc.task_id and " +
                        SQLStatementUtil.getKeyORClause("task.wbs_id", wbsIds))) {
                        return true;
                    }
                    rs = selectRows(request, "select wbs_id from projwbs where " + SQLStatementUtil.getKeyORClause("parent_wbs_id", wbsIds));
                    wbsIds.clear();
                    for (rs.beforeFirst(); rs.next(); ) {
                        wbsIds.add(rs.getString(1));
                    }
                }
                return false;
            }
        } catch (PrmRowSetException boe1) {
            LogMgrRegistry.getLogger2(SecurityHelper2.class).error(boe1.getMessage(), boe1);
            // A lookup failure is reported as "has assignments", so callers treat the WBS as in
            // use rather than as free to change.
            return true;
        }
    }
   
    private static boolean hasTimesheetHours(LDBEngine engine, String assignmentQueryString)
        throws SQLException, IOException, PrmRowSetException, PhoenixException {
        // Counts only regular work rows with some positive regular, overtime or pending hours;
        // nonwork rows and rows with task_ts_flag other than 'N' are ignored. The argument is
        // spliced inside "in( ... )", so it may be either a subquery or a literal id list.
        PrmRowSet rs = engine.executeSelect("select count(*) from rsrchour where nonwork_type_id is null and "
            + "task_ts_flag='N' AND ((hr_cnt > 0) OR (ot_hr_cnt > 0) OR (pend_hr_cnt > 0) OR (pend_ot_hr_cnt > 0)) and taskrsrc_id in( "
            + assignmentQueryString + ")");
        if (rs != null && rs.size() > 0) {
            rs.absolute(1);
            return (rs.getInt(1) > 0);
        } else {
            return false;
        }
    }

    public static boolean hasTimesheetHoursForClause(PRequest request, String assignmentQueryString) {
       LDBEngine engine = null;
       try {
           engine = BOEngineFactory.createLDBEngine(
                   PTransactionFactory.createPTransaction(request, false, false));
           engine.leaseConnection(true);
           return hasTimesheetHours(engine, assignmentQueryString);
       } catch (Exception exc) {
           LogMgrRegistry.getLogger2(SecurityHelper2.class).error(exc.getMessage(), exc);
           // Any failure, including a failed connection lease, answers true, so a check that
           // cannot run blocks the operation instead of allowing it.
           return true;
       } finally {
           // Releasing here runs after the count has already been read, so the returned row set
           // never depends on the leased connection.
           try {
               if (engine != null) {
                  engine.releaseConnection();
               }
           } catch (PhoenixException boe2) {}
       }
    }
    
    private static PrmRowSet selectRows(PRequest request, String queryString) {
       PrmRowSet rs = null;
       LDBEngine engine = null;
       try {
           engine = BOEngineFactory.createLDBEngine(
                   PTransactionFactory.createPTransaction(request, false, false));
           engine.leaseConnection(true);
           rs = engine.executeSelect(queryString);
       } catch (Exception exc) {
           LogMgrRegistry.getLogger2(SecurityHelper2.class).error(exc.getMessage(), exc);
       } finally {
           try {
               if (engine != null) {
                  engine.releaseConnection();
               }
           } catch (PhoenixException boe2) {}
       }
       // Returns null when the engine could not be created or the select failed; the error is only
       // logged.
       return rs;
    }

    /**
     * Localizes a BO name.
     *
     * @param sl  string localizer
     * @param sBOName  BO name
     * @return localized BO name
     */
    public static String localizeObjectName(StringLocalizer sl, String sBOName) {
        return sl.getLocalString("obj." + sBOName);
    }

    /**
     * Localizes a BO name; the name depends on data in the row set.
     * @param  sl              string localizer
     * @param  sBOName         object name
     * @param  prs             row set
     * @return  localized object name
     */
    public static String localizeObjectNameFromRow(StringLocalizer sl, String sBOName,
            PrmRowSet prs) {
        try {
            String localizedObjectName = null;
            if ("Projwbs".equalsIgnoreCase(sBOName)) {
                // The label for a WBS row depends on its ProjwbsType column; an unknown type or an
                // unreadable row falls back to the raw BO name.
                ProjwbsType projwbsType = ProjwbsType.getProjwbsType(prs.getString("ProjwbsType"));
                if (projwbsType == ProjwbsType.EPS) {
                    localizedObjectName = sl.getLocalString("obj.EPS");
                } else if (projwbsType == ProjwbsType.PROJECT) {
                    localizedObjectName = sl.getLocalString("obj.Project");
                } else if (projwbsType == ProjwbsType.WBS) {
                    localizedObjectName = sl.getLocalString("obj.WBS");
                } else {
                    localizedObjectName = sBOName;
                }
            } else {
                localizedObjectName = sBOName;
            }
            return localizedObjectName;
        } catch (PrmRowSetException boe1) {
            return sBOName;
        }
    }

    /**
     * Localizes a BO name; the name depends on DB data.
     * @param  sl              string localizer
     * @param  sBOName         object name
     * @param  req             request
     * @param  oid             WBS id of the object
     * @return  localized object name
     */
    public static String localizeWbsObjectName(StringLocalizer sl, String sBOName,
            PRequest req, ObjectId oid) {

        String localizedObjectName = null;
        if ("Projwbs".equalsIgnoreCase(sBOName)) {
            WbsHierarchyCache wbsCache = ServerWbsHierCache.getInstance(getDbId(req));
            String wbsId = oid.toString();
            // Nodes found in the hierarchy cache are labelled as EPS; the remaining tests choose
            // between project, EPS-or-project and plain WBS labels, in that order.
            if (wbsCache.hasWbsData(wbsId)) {
                localizedObjectName = sl.getLocalString("obj.EPS");

            } else if (wbsCache.isProject(req, oid.toString())){
                localizedObjectName = sl.getLocalString("obj.BaselineProject");
            } else if (wbsCache.isProjectOrEps(req, oid.toString())){
                localizedObjectName = sl.getLocalString("obj.Project");
            }   else {
                localizedObjectName = sl.getLocalString("obj.WBS");
            }
        } else {
            localizedObjectName = sBOName;
        }
        return localizedObjectName;
    }


    /**
     * Verifies if the specified delete operation is authorized.
     * @param  req  request
     * @param  sBOName  BO corresponding to the data being deleted
     * @param  aoIds	primary keys of the rows to delete
     * @param  oidRowContext if non-null, treat this as the WBS of all rows being deleted;
     *                        if null, treat each row as being in its own WBS
     * @throws PhoenixException thrown if either the operation fails or
     *                          the operation is forbidden
     */
    public static void checkDeleteAccess(PRequest req, String sBOName,
            ObjectId[] aoIds, ObjectId oidRowContext)
            throws PhoenixException {
        // With security off or a super user, no row is read and no exception is thrown.
        if (!isSecurityEnabled()) {
            return;
        }

        // if super user, allow everything
        if (isSuperUser(req)) {
            return;
        }

        // if override WBS context provided, always allow
        if (oidRowContext != null && oidRowContext.equals(ObjectId.SECURITY_OVERRIDE_WBSCONTEXT_ID)) {
            return;
        }

        // A null request yields a null user id; the message below then needs a non-null user, so
        // the deny path assumes a request is present.
        ObjectId oidUser = (req == null ? null : req.getUserId());
        
        ObjectId[] oidRawRowContextWbsIds = null;

        // dependencies: check every WBS the relationship touches
        if (isDependencyBo(sBOName)) {
            oidRawRowContextWbsIds = getWbsIdsForObjects(req, sBOName, aoIds);
            for (int dl = 0; dl < oidRawRowContextWbsIds.length; dl++) {
                if (!canUserDeleteObject(req, sBOName, aoIds[0], oidRawRowContextWbsIds[dl])) {
                    Locale       locale = new Locale(req.getLanguage(), req.getCountry(), req.getVariant());
                    StringLocalizer sl = StringLocalizerFactory.getStringLocalizer(locale);
                    String sMsg = sl.getFormattedLocalString(
                        "err.security.cantdeleteobj",
                        new String[] {oidUser.toString(), localizeObjectName(sl, sBOName)});
                    throw new BoSecurityException(sMsg);
                }
            }
        } else {
            // User-defined field values also go through their own rule check before the WBS check
            // below.
            if ("UserDefinedFieldValue".equals(sBOName)) {
                UserDefinedFieldSecurityHelper.canUserDeleteUDFValue(ServerUserPrivsCache.getServerUserPrivsCache(getDbId(req)), req, sBOName, aoIds);
            }

            // If a wbs context is not supplied for secured objects, we need to
            // get the wbs ids for each object.
            if (oidRowContext == null && isSecuredObject(sBOName)) {
                oidRawRowContextWbsIds = getWbsIdsForObjects(req, sBOName, aoIds);
            }

            for (int il = 0; il < aoIds.length; il++) {

                ObjectId oidWbsContextLoc = oidRowContext;
                if (oidWbsContextLoc == null && oidRawRowContextWbsIds != null) {
                    oidWbsContextLoc = oidRawRowContextWbsIds[il];
                }

                // Each row is checked against the WBS it lives in, or against the supplied context
                // when one is given.
                checkContextWbsId(req, sBOName, oidWbsContextLoc, aoIds[il]);

                if (!canUserDeleteObject(req, sBOName, aoIds[il], oidWbsContextLoc)) {
                    Locale       locale = new Locale(req.getLanguage(), req.getCountry(), req.getVariant());
                    StringLocalizer sl = StringLocalizerFactory.getStringLocalizer(locale);
                    String   sRealBOName = localizeWbsObjectName(sl, sBOName, req, oidWbsContextLoc);
                    String        sMsg = sl.getFormattedLocalString(
                                            "err.security.cantdeleteobj",
                                            new String[] {oidUser.toString(), localizeObjectName(sl, sRealBOName) });
                    throw new BoSecurityException(sMsg);
                }
            }
        }
    }

    /**
     * Verifies if the specified update operation is authorized.
     * @param req  request
     * @param sBOName  BO corresponding to the data being updated
     * @param aoIds	primary keys of the rows to update
     * @param prs  row set of the new data
     * @param oidRowContext if non-null, treat this as the WBS of all rows being updated;
     *                        if null, treat each row as being in its own WBS
     * @throws PhoenixException thrown if either the operation fails or the operation is forbidden
     */
    public static void checkUpdateAccess(PRequest req, String sBOName,
            ObjectId[] aoIds, PrmRowSet prs, ObjectId oidRowContext)
            throws PhoenixException {
        if (!isSecurityEnabled()) {
            return;
        }

        // if super user, allow everything
        if (isSuperUser(req)) {
            return;
        }

        ObjectId oidUser = (req == null ? null : req.getUserId());
        
        // Rows that touch proficiency columns need the user's global privilege regardless of WBS
        // access.
        if (hasProficiencyColumns(sBOName, prs) && !hasUserGlobalPriv(req, oidUser)) {
            Locale           locale = new Locale(req.getLanguage(), req.getCountry(), req.getVariant());
            StringLocalizer sl = StringLocalizerFactory.getStringLocalizer(locale);
            String sMsg = sl.getFormattedLocalString(
                "err.security.canteditroleproficiency",
                new String[] { oidUser.toString(), localizeObjectName(sl, sBOName) });
            throw new BoSecurityException(sMsg);
        }

        if (!isDependencyBo(sBOName)) {
            // A fixed context, or an object type that is not WBS-secured, needs no per-row WBS
            // lookup; each row is checked against oidRowContext as given.
            if (oidRowContext != null || !isSecuredObject(sBOName)) {
                if ("UserDefinedFieldValue".equals(sBOName)) {
                    UserDefinedFieldSecurityHelper.canUserUpdateUDFValue(ServerUserPrivsCache.getServerUserPrivsCache(getDbId(req)), req, sBOName, prs);
                }

                for (int il = 0; il < aoIds.length; il++) {
                    try {
                        // Row positions are 1-based, so row il of prs is paired with key
                        // aoIds[il]; prs must hold at least as many rows as aoIds.
                        prs.absolute(il + 1);
                    } catch (PrmRowSetException boe1) {
                        throw new PhoenixException(boe1.getMessage(), boe1);
                    }
                    if (!canDeleteRows(req, sBOName, aoIds[il], prs, oidRowContext)) {
                        Locale           locale = new Locale(req.getLanguage(), req.getCountry(), req.getVariant());
                        StringLocalizer sl = StringLocalizerFactory.getStringLocalizer(locale);
                        // The row key is passed as the WBS id here, so the Projwbs-specific label
                        // is only meaningful when the object itself is a WBS node.
                        String   sRealBOName = localizeWbsObjectName(sl, sBOName, req, aoIds[il]);
                        String        sMsg = sl.getFormattedLocalString(
                                                "err.security.canteditobj",
                                                new String[] { oidUser.toString(), localizeObjectName(sl, sRealBOName) });
                        throw new BoSecurityException(sMsg);
                    }
                }
            } else {
                if ("UserDefinedFieldValue".equals(sBOName)) {
                    UserDefinedFieldSecurityHelper.canUserUpdateUDFValue(ServerUserPrivsCache.getServerUserPrivsCache(getDbId(req)), req, sBOName, prs);
                }

                // Grab the WBS IDs associated with the objects.
                ObjectId[] oidRawRowContextWbsIds = getWbsIdsForObjects(req, sBOName, aoIds);
                // And the WBS IDs associated with the results after the update.
                ObjectId[] oidRawRowContextPostUpdateIds = getRowWbsIds(req, sBOName, prs);
                StringBuffer sExceptionMsgBuffer = new StringBuffer();
                // Unless the before and after image context WBS IDs
                // match up, the objects moved between WBSs and we need to
                // verify permissions for each object independently.
                for (int il = 0; il < aoIds.length; il++) {
                    try {
                        prs.absolute(il + 1);
                    } catch (PrmRowSetException boe1) {
                        throw new PhoenixException(boe1.getMessage(), boe1);
                    }
                    // When neither the stored nor the new row resolves to a WBS, the check falls
                    // back to the caller's context, which is null on this branch.
                    if (oidRawRowContextWbsIds[il] == null && oidRawRowContextPostUpdateIds[il] == null) {
                        if (!canDeleteObjectWithMessage(req, sBOName, aoIds[il], prs, oidRowContext, sExceptionMsgBuffer)) {
                            Locale           locale = new Locale(req.getLanguage(), req.getCountry(), req.getVariant());
                            StringLocalizer sl = StringLocalizerFactory.getStringLocalizer(locale);
                            String        sMsg = null;
                            // A message key written into the buffer by the permission check takes
                            // precedence over the generic edit message and is formatted with the
                            // user id only.
                            if (sExceptionMsgBuffer.length() > 0) {
                                sMsg = sl.getFormattedLocalString(
                                    sExceptionMsgBuffer.toString(),
                                    new String[] { oidUser.toString() });
                            } else {
                                String   sRealBOName = localizeWbsObjectName(sl, sBOName, req, aoIds[il]);
                                sMsg = sl.getFormattedLocalString(
                                    "err.security.canteditobj",
                                    new String[] { oidUser.toString(), localizeObjectName(sl, sRealBOName) });
                            }
                            throw new BoSecurityException(sMsg);
                        }
                    } else if ((oidRawRowContextWbsIds[il] != null
                                && !canDeleteObjectWithMessage(req, sBOName, aoIds[il], prs, oidRawRowContextWbsIds[il], sExceptionMsgBuffer))
                            || (oidRawRowContextPostUpdateIds[il] != null
                                && !oidRawRowContextPostUpdateIds[il].equals(oidRawRowContextWbsIds[il])
                                && !canDeleteObjectWithMessage(req, sBOName, aoIds[il], prs, oidRawRowContextPostUpdateIds[il], sExceptionMsgBuffer))) {
                        Locale           locale = new Locale(req.getLanguage(), req.getCountry(), req.getVariant());
                        StringLocalizer sl = StringLocalizerFactory.getStringLocalizer(locale);
                        String        sMsg = null;
                        if (sExceptionMsgBuffer.length() > 0) {
                            sMsg = sl.getFormattedLocalString(
                                sExceptionMsgBuffer.toString(),
                                new String[] { oidUser.toString() });
                        } else {
                            String   sRealBOName = localizeWbsObjectName(sl, sBOName, req, aoIds[il]);
                            sMsg = sl.getFormattedLocalString(
                                "err.security.canteditobj",
                                new String[] { oidUser.toString(), localizeObjectName(sl, sRealBOName) });
                        }
                        throw new BoSecurityException(sMsg);
                    }
                }
            }
        } else {
            // dependencies: check the WBS before and after the update
            ObjectId[] oidRawRowContextWbsIds = getWbsIdsForObjects(req, sBOName, aoIds);
            // For dependencies the stored and new WBS ids are both checked, one pass per WBS id,
            // so every activity linked before or after the update is covered.
            ObjectId[] oidRawRowContextPostUpdateIds = getRowWbsIds(req, sBOName, prs);
            for (int dl = 0; dl < oidRawRowContextWbsIds.length; dl++) {
                if (!canDeleteRows(req, sBOName, aoIds[0], prs, oidRawRowContextWbsIds[dl])) {
                    Locale           locale = new Locale(req.getLanguage(), req.getCountry(), req.getVariant());
                    StringLocalizer sl = StringLocalizerFactory.getStringLocalizer(locale);
                    String sMsg = sl.getFormattedLocalString(
                        "err.security.canteditobj",
                        new String[] { oidUser.toString(), localizeObjectName(sl, sBOName) });
                    throw new BoSecurityException(sMsg);
                }
            }
            for (int dl = 0; dl < oidRawRowContextPostUpdateIds.length; dl++) {
                if (!canDeleteRows(req, sBOName, aoIds[0], prs, oidRawRowContextPostUpdateIds[dl])) {
                    Locale           locale = new Locale(req.getLanguage(), req.getCountry(), req.getVariant());
                    StringLocalizer sl = StringLocalizerFactory.getStringLocalizer(locale);
                    String sMsg = sl.getFormattedLocalString(
                        "err.security.canteditobj",
                        new String[] { oidUser.toString(), localizeObjectName(sl, sBOName) });
                    throw new BoSecurityException(sMsg);
                }
            }
        }
    }

    /**
     * Throws exception if user is not allowed to perform the given operation
     * on the given object.
     */
    public static void checkAccess( PRequest req, String objName,
                                    PrmRowSet prmRowSet, ObjectId wbsContextId )
            throws PhoenixException {


        // The order matters: security disabled, super user and notification objects skip every
        // later check, including the proficiency and per-row checks.
        if ( !SecurityHelper2.isSecurityEnabled() ) {
            return;
        }

        if ( SecurityHelper2.isSuperUser( req ) ) {
            return;
        }

        if ( SecurityHelper2.isNotificationBo( objName ) ) {
            return;
        }

        // userId is null when req is null; the message paths below call userId.toString() and
        // would then fail with a NullPointerException instead of a security error.
        ObjectId userId = ( req == null ? null : req.getUserId() );
        // Editing proficiency columns needs the global privilege on top of the row checks below,
        // and it is checked first.
        if ( hasProficiencyColumns( objName, prmRowSet ) ) {
            if ( !SecurityHelper2.hasUserGlobalPriv( req, userId ) ) {
                // user needs the global privilege
                Locale locale = new Locale( req.getLanguage(), req.getCountry(), req.getVariant() );
                StringLocalizer sl = StringLocalizerFactory.getStringLocalizer( locale );
                String msg = sl.getFormattedLocalString( "err.security.canteditroleproficiency",
                                                         new String[]{
                            userId.toString(),
                            localizeObjectName( sl, objName ) } );
                throw new BoSecurityException( msg );
            }
        }

        ObjectId[] ctWbsIds = null;

        // Some operations require row-by-row security checks.
        // These include creates/inserts of rows
        // that may have different WbsIds associated with them.
        // If the wbsId rowcontext is not supplied to this method
        // we must examine each row individually to determine
        // applicable WbsId values.

        //Following is the buffer that contains the exception message if any to be thrown
        StringBuffer sExceptionMsgBuffer = new StringBuffer();

        if ( isDependencyBo( objName ) ) {
            // For dependencies every resolved WBS id must pass before anything is written, rather
            // than one id per row.
            ctWbsIds = resolveWbsIds( req, objName, prmRowSet );
            // every resolved wbs id must pass
            for ( int iIndex = 0; iIndex < ctWbsIds.length; iIndex++ ) {
                if ( !canUserUpdateRowSet( req, objName, prmRowSet, ctWbsIds[iIndex] ) ) {
                    // user needs the Create Obj privilege
                    Locale locale = new Locale( req.getLanguage(), req.getCountry(), req.getVariant() );
                    StringLocalizer sl = StringLocalizerFactory.getStringLocalizer( locale );
                    String msg = sl.getFormattedLocalString( "err.security.cantcreateobj",
                                                             new String[]{
                                userId.toString(),
                                localizeObjectName( sl, objName ) } );

                    throw new BoSecurityException( msg );
                }
            }
        } else {

            // check that the user may create UDF values
            if ( "UserDefinedFieldValue".equals( objName ) ) {
                UserDefinedFieldSecurityHelper.canUserCreateUDFValue( ServerUserPrivsCache.getServerUserPrivsCache( SecurityHelper2.getDbId( req ) ), req, objName, prmRowSet );
            }

            // WBS ids are resolved per row only when the caller gave no context and the object is
            // secured; otherwise every row is checked against the supplied context, which may be
            // null.
            if ( wbsContextId == null && isSecuredObject( objName ) ) {
                ctWbsIds = resolveWbsIds( req, objName, prmRowSet );
            }

            try {
                // Rewind first so every row is checked even if a caller has already moved the
                // cursor.
                prmRowSet.beforeFirst();
                while ( prmRowSet.next() ) {
                    ObjectId ctWbsId = wbsContextId;

                    if ( ctWbsIds != null ) {
                        // The pre-resolved array is indexed by row position, so it must hold one
                        // entry per row in row order; getRow() is 1-based, hence the minus one.
                        ctWbsId = ctWbsIds[prmRowSet.getRow() - 1];
                    }

                    // The first row that fails aborts the whole operation; rows after it are not
                    // checked.
                    if ( !canUserUpdateRowSetWithMessage( req, objName, prmRowSet, ctWbsId, sExceptionMsgBuffer ) ) {
                        // user needs the Create Obj privilege
                        Locale locale = new Locale( req.getLanguage(), req.getCountry(), req.getVariant() );
                        StringLocalizer sl = StringLocalizerFactory.getStringLocalizer( locale );
                        if ( sExceptionMsgBuffer.length() > 0 ) {
                            // A message collected by the row check is used as the format key in
                            // place of the generic one, and receives only the user id as its
                            // argument.
                            throw new BoSecurityException( sl.getFormattedLocalString( sExceptionMsgBuffer.toString(), new String[]{ userId.toString() } ) );
                        } else {
                            throw new BoSecurityException( sl.getFormattedLocalString( "err.security.cantcreateobj",
                                                                                       new String[]{
                                        userId.toString(),
                                        localizeObjectName( sl, localizeObjectNameFromRow( sl, objName, prmRowSet ) ) } ) );
                        }
                    }
                }

                // we iterated through all rows
                // reset row set to before the first one
                prmRowSet.beforeFirst();
                // and then move to the first row to leave the row set in a good position after this method
                prmRowSet.next();
            } catch ( PrmRowSetException e ) {
                throw new PhoenixException( e.getMessage(), e );
            }
        }
    }

    /**
     * Returns true if a PRM user is allowed to delete the object
     * in the context of the provided WBS node.
     *
     * @param req the request
     * @param objType the object name
     * @param objId the object Id
     * @param wbsContextId the wbs context in which this canDelete request is
     * being initiated, allowed to be null indicating that there is no wbs
     * context with which to authorize this request.
     * @return a boolean indicating whether or not the user can delete the
     * object with the provided id.
     */
    public static boolean canUserDeleteObject( PRequest req,
                                               String objType,
                                               ObjectId objId,
                                               ObjectId wbsContextId )
            throws BusinessRuleException, PhoenixException {

        // A new helper is built per call, with caches looked up for the request's database id.
        SecurityHelper2 helper = new SecurityHelper2( req, ServerUserPrivsCache.getServerUserPrivsCache( getDbId( req ) ), ServerWbsHierCache.getInstance( getDbId( req ) ) );

        return helper.canDeleteObject( req, objType, objId, wbsContextId );
    }

    /**
     * True only when the object is non-null, belongs to the given business object type and has the
     * code data type; a null object gives false.
     */
    public boolean isUdfOfType( BusinessObject object, String s ) throws PhoenixException {
        boolean result = false;
        if ( object != null ) {
            // getValue results are dereferenced directly, so both fields must be loaded and
            // non-null on the object.
            String udfBoType = object.getValue( "UDFBusinessObjectType" ).toString();
            boolean isCode = object.getValue( "UDFDataType" ).toString().equals( "FT_CODE" );
            if ( udfBoType.equals( s ) && isCode ) {
                result = true;
            }
        }

        return result;
    }

    /**
     * Only project-issue code UDFs are checked here; for any other UDF the result stays false.
     */
    public boolean canUserDeleteUdfValue( PRequest request, BusinessObject udf, ObjectId projId ) {
        boolean allowed = false;
        try {
            if ( isUdfOfType( udf, "PROJISSU" ) ) {
                // A secure code additionally needs the global privilege, so both must hold.
                boolean isSecureCode = udf.getValue( "SecureCodeFlag" ).toString().equals( "true" );
                allowed = userPrivsCache.userHasPrivOnWbs( request, this.request.getUserId(), projId, "18" );
                if ( isSecureCode ) {
                    allowed = allowed && userPrivsCache.userHasGlobalPriv( request, this.request.getUserId().toString(), "105" );
                }
            }
        } catch ( PhoenixException e1 ) {
            // Any lookup failure denies deletion rather than propagating.
            allowed = false;
            // They aren't allowed, it is ok here.
            LogMgrRegistry.getLogger2( SecurityHelper2.class ).error( "Failure checking if user defined field can be deleted", e1 );
        } catch ( NumberFormatException e1 ) {
            allowed = false;
            // They aren't allowed, it is ok here.
            LogMgrRegistry.getLogger2( SecurityHelper2.class ).error( "Failure checking if user defined field can be deleted", e1 );
        }

        return allowed;
    }

    public boolean canUserManageCodes( PRequest request, ObjectId user ) {
        final AbstractUserPrivsCache priv = userPrivsCache;
        final String privId = "131";
        final boolean result = priv.userHasGlobalPriv( request, user.toString(), privId );
        return result;
    }

    public boolean canDeleteObject( PRequest request,
                                    String objName,
                                    ObjectId objId,
                                    ObjectId wbsContextId )
            throws BusinessRuleException, PhoenixException {

        // Deletion defaults to allowed; each branch below narrows it, and types not listed fall
        // through to the generic row check at the end.
        boolean allowed = true;
        if ( !SecurityHelper2.isSecurityEnabled() ) {
            return allowed;
        }

        ObjectId userId = ( request == null ? null : request.getUserId() );

        if ( objName.equalsIgnoreCase( "FormTemplate" ) || objName.equalsIgnoreCase( "FormTemplateCategory" ) ) {
            allowed = canUserManageCodes( request, userId );
        } else if ( objName.equalsIgnoreCase( "Projwbs" ) ) {
            // wbsId is the node looked up for objId; a null value means there is no node above, so
            // the global privilege decides.
            ObjectId wbsId = wbsCache.getWbsObjectId( request, objId );
            // Nodes that hold WBS data are authorized on their parent node, or globally when there
            // is none.
            if ( wbsCache.hasWbsData( objId.toString() ) ) {
                if ( wbsId == null ) {
                    // no parent node: the global privilege decides
                    allowed = userPrivsCache.userHasGlobalPriv( request, userId.toString(), "59" );
                } else {
                    // the privilege on the parent node decides
                    allowed = userPrivsCache.userHasPrivOnWbs( request, userId, wbsId, "59" );
                }
            } else {
                if ( wbsCache.isProjectOrEps( request, objId.toString() ) ) {
                    if ( wbsId == null ) {
                        // User needs global priv. to delete a project from EPS.
                        allowed = userPrivsCache.userHasGlobalPriv( request, userId.toString(), "65" );
                    } else {
                        // a project also needs the privilege on the node
                        // of its original project or EPS
                        boolean hasPriv = true;
                        // A project also needs privilege "7" on the node found for its original
                        // id; when that is missing, deletion is denied whatever else holds.
                        if ( wbsCache.isProject( request, objId.toString() ) ) {
                            String originalId = wbsCache.getProjectOriginalId(
                                    request, objId.toString() );
                            String pId = wbsCache.findProjectOrEpsId( request, originalId );
                            hasPriv = userPrivsCache.userHasPrivOnWbs( request, userId, ObjectId.fromString( pId ), "7" );
                        }
                        if ( !hasPriv ) {
                            return false;
                        }
                        boolean hasProjDelPriv = false;
                        // User needs priv on project's parent eps node
                        // to delete a project.
                        if ( hasAssignmentsUnderWbs( request, objId ) ) {
                            hasProjDelPriv = hasPriv && userPrivsCache.userHasPrivOnWbs( request, userId, wbsId, "67" );
                        } else {
                            hasProjDelPriv = hasPriv && userPrivsCache.userHasPrivOnWbs( request, userId, wbsId, "65" );
                            if ( !hasProjDelPriv ) {
                                // check priv on project
                                hasProjDelPriv = userPrivsCache.userHasPrivOnWbs( request, userId, objId, "65" );
                            }
                        }
                        allowed = hasProjDelPriv;
                    }
                } else {
                    // A plain WBS node is never deletable when its parent node is shared;
                    // otherwise the privilege on the node itself decides.
                    if ( isWbsShared( request, wbsCache, wbsId ) ) {
                        allowed = false;
                    } else {
                        // User needs a privilege on the WBS node itself.
                        allowed = userPrivsCache.userHasPrivOnWbs( request, userId, objId, "14" );
                    }
                }
            }
        } else if ( objName.equalsIgnoreCase( ActivityDef.ACTIVITY_BO_NAME ) ) {

            // Activity deletion needs a context to check against, so a null context is an error
            // rather than a denial.
            if ( wbsContextId == null ) {
                throw new PhoenixException( "Null WbsContextId passed to canUserDeleteObject" );
            }

            // Activities with timesheets need a different privilege from those without, and a
            // shared context always denies.
            if ( hasTimesheetsForTask( request, objId ) ) {
                if ( isWbsShared( request, wbsCache, wbsContextId ) ) {
                    allowed = false;
                } else {
                    allowed = userPrivsCache.userHasPrivOnWbs( request, userId.toString(), wbsContextId.toString(), "67" );
                }
            } else {
                if ( isWbsShared( request, wbsCache, wbsContextId ) ) {
                    allowed = false;
                } else {
                    allowed = userPrivsCache.userHasPrivOnWbs( request, userId.toString(), wbsContextId.toString(), "66" );
                }
            }
        } else if ( objName.equalsIgnoreCase( "ActivityCode" ) || objName.equals( "ActivityCodeType" ) ) {
            int PRIV_INDEX_CODEACTION = 1;
            String privId = null;
            boolean codePriv = false;
            // With a context, the privilege depends on whether that node is a project or an EPS
            // node; without one, a global privilege is used.
            if ( wbsContextId != null ) {
                BusinessObject projObj = ServerDAOFactory.getInstance().getDAO(
                        Projwbs.class ).load(
                        PTransactionFactory.createPTransaction( request, false, false ), "ProjwbsType",
                        wbsContextId );
                ProjwbsType projectType = ( ProjwbsType ) projObj.getValue( "ProjwbsType" );
                if ( ProjwbsType.PROJECT == projectType ) {
                    if ( objName.equalsIgnoreCase( "ActivityCode" ) ) {
                        privId = "39";
                    } else {
                        privId = "133";

                    }
                } else {
                    if ( objName.equalsIgnoreCase( "ActivityCode" ) ) {
                        privId = "139";
                    } else {
                        privId = "141";

                    }
                }
                codePriv = userPrivsCache.userHasPrivOnWbs( request,
                                                            request.getUserId(), wbsContextId, privId );
            } else {
                if ( objName.equalsIgnoreCase( "ActivityCode" ) ) {
                    privId = "37";
                } else {
                    privId = "130";
                }
                codePriv = userPrivsCache.userHasGlobalPriv( request, userId.toString(), privId );

            }
            // The type-level privilege is necessary but not enough: the per-code privilege on the
            // object must also hold.
            if ( codePriv ) {
                if ( objName.equalsIgnoreCase( "ActivityCode" ) ) {
                    allowed = userPrivsCache.userHasCodePriv(
                            request, "104", objName, objId );
                } else {
                    allowed = userPrivsCache.userHasCodePriv(
                            request, "103", objName, objId );

                }
            } else {
                allowed = false;
            }
        } else if ( objName.equalsIgnoreCase( "ProjectCodeType" ) ) {
            // User needs the Global Manage project code type priv
            allowed = userPrivsCache.userHasGlobalPriv( request,
                                                        userId.toString(), "135" );
            if ( allowed ) {
                allowed = userPrivsCache.userHasCodePriv(
                        request, "103", objName, objId );
            }
        } else if ( objName.equalsIgnoreCase( "ResourceCodeType" ) ) {
            // User needs the Global Manage resource code type priv
            allowed = userPrivsCache.userHasGlobalPriv( request,
                                                        userId.toString(), "138" );
            if ( allowed ) {
                allowed = userPrivsCache.userHasCodePriv(
                        request, "103", objName, objId );
            }
        } else if ( objName.equalsIgnoreCase( "ProjectCode" ) ) {
            // User needs the Global Manage project code priv
            allowed = userPrivsCache.userHasGlobalPriv( request,
                                                        userId.toString(), "52" );
            if ( allowed ) {
                allowed = userPrivsCache.userHasCodePriv(
                        request, "104", objName, objId );
            }
        } else if ( objName.equalsIgnoreCase( "ResourceCode" ) ) {
            // User needs the Global Manage resource code priv
            allowed = userPrivsCache.userHasGlobalPriv( request,
                                                        userId.toString(), "136" );
            if ( allowed ) {
                allowed = userPrivsCache.userHasCodePriv(
                        request, "104", objName, objId );
            }
        } else if ( objName.equalsIgnoreCase( ActivityActivityCodeDef.ACTIVITYACTIVITYCODE_BO_NAME ) ) {

            // wbsContextId is passed as is; with a null context the outcome depends on the
            // privilege cache.
            if ( userPrivsCache.userHasPrivOnWbs( request,
                                                  request.getUserId(), wbsContextId,
                                                  "20" ) ) {
                allowed = userPrivsCache.userHasCodePriv(
                        request, "105", objName, objId );
            } else {
                allowed = false;
            }
        } else if ( objName.equalsIgnoreCase( "ProjectProjectCode" ) ) {
            if ( userPrivsCache.userHasPrivOnWbs(
                    request, userId, wbsContextId,
                    "4" ) ) {
                allowed = userPrivsCache.userHasCodePriv(
                        request, "105", objName, objId );
            } else {
                allowed = false;
            }
        } else if ( objName.equalsIgnoreCase( "ResourceSecurity" ) ) {
            try {
                // Any failure, including an id without primary key parts, denies deletion.
                if ( userPrivsCache.userHasGlobalPriv( request, userId.toString(), "44" ) ) {
                    allowed = hasResourceAccessToUser( request, objId.getPrimaryKeyObjects().get( 0 ).toString() );
                } else {
                    allowed = false;
                }
            } catch ( Exception ex ) {
                allowed = false;
            }
        } else if ( objName.equalsIgnoreCase( "Resource" ) ) {
            // check that the user can access the resource
            boolean canAccessResource = true;
            Collection rootNodeSet;
            rootNodeSet = userPrivsCache.getRootResourceNodes( request, this.request.getUserId().toString() );
            // A user rooted at all resource nodes may skip the per-resource access check.
            if ( !rootNodeSet.contains( "ALL_RESOURCE_NODES" ) ) {
                // without access to all resource nodes, the node itself must be accessible
                canAccessResource = hasResourceAccess( this.request, objId.toString() );
            }

            allowed = canAccessResource &&
                    userPrivsCache.userHasGlobalPriv( request, userId.toString(),
                                                      "127" );
        } else if ( objName.equalsIgnoreCase( "ResourceRate" )
                || objName.equalsIgnoreCase( "ResourceRole" ) ) {
            allowed = userPrivsCache.userHasGlobalPriv( request, userId.toString(),
                                                        "26" );

        } else if ( objName.equalsIgnoreCase( "ResourceResourceCode" ) ) {
            allowed = userPrivsCache.userHasGlobalPriv( request, userId.toString(), "26" );
            if ( allowed ) {
                allowed = userPrivsCache.userHasCodePriv(
                        request, "105", objName, objId );
            }
        } else if ( objName.equalsIgnoreCase( "Spw" ) ) {
            AbstractUserPrivsCache prv = ServerUserPrivsCache.getServerUserPrivsCache( getDbId( request ) );
            if ( wbsContextId == null ) {
                throw new PhoenixException( "Null WbsContextId passed to canUserDeleteObject" );
            }
            allowed = prv.userHasPrivOnProject( request, userId.toString(),
                                                wbsContextId.toString(), "111" );
            // Returns directly, bypassing the shared-node and row checks used for other types.
            return allowed;
        } else if ( objName.equals( "Dependency" ) ) {
            StringLocalizer stringLocalizer = StringLocalizerFactory.getStringLocalizer(
                    new Locale( request.getLanguage(), request.getCountry(), request.getVariant() ) );
            // Both activity nodes must be resolvable; any failure to load them is reported as the
            // same no-privilege error.
            ObjectId succWbsId, predWbsId;
            // must determine wbs ids for activities involved
            try {
                Dependency dep = ServerDAOFactory.getInstance().getDAO(
                        Dependency.class ).load(
                        PTransactionFactory.createPTransaction( request, false, false ),
                        "SuccessorActivityId,PredecessorActivityId", objId );
                succWbsId = getWbsId2( request, ActivityDef.ACTIVITY_BO_NAME,
                                       dep.getSuccessorActivityId() );
                predWbsId = getWbsId2( request, ActivityDef.ACTIVITY_BO_NAME,
                                       dep.getPredecessorActivityId() );
            } catch ( Exception ex ) {
                String localString = stringLocalizer.getLocalString(
                        "err.noprivtoremoverel" );
                throw new BoSecurityException( localString, ex );
            }

            // user must have priv on both wbs objects in order to delete the
            // relationship
            if ( userPrivsCache.userHasPrivOnWbs( request, request.getUserId(), succWbsId, "19" )
                    && userPrivsCache.userHasPrivOnWbs( request, request.getUserId(), predWbsId, "19" ) ) {
                allowed = true;
            } else {
                String localString = stringLocalizer.getLocalString(
                        "err.noprivtoremoverel" );
                throw new BoSecurityException( localString );
            }
        } else if ( objName.equals( "UserDefinedFieldValue" ) ) {
            BusinessObject udf = null;
            // A value that no longer exists has nothing to protect, so deletion is allowed.
            try {
                udf = ServerDAOFactory.getInstance().getDAO(
                        UserDefinedFieldValue.class ).load(
                        PTransactionFactory.createPTransaction( request, false, false ),
                        "UDFTypeId, UDFBusinessObjectType, SecureCodeFlag, UDFDataType, ForeignKeyId", objId );
            } catch ( BONotFoundException ignore ) {
                // nothing to check if the udf value is not found
                return true;
            }

            if ( isUdfOfType( udf, "PROJISSU" ) ) {
                // The foreign key and WbsId are parsed as integers; a non-numeric value throws
                // NumberFormatException out of this method.
                int foreignId = Integer.parseInt( udf.getValue(
                        "ForeignKeyId" ).toString() );

                BusinessObject issue = ServerDAOFactory.getInstance().getDAO(
                        ProjectIssue.class ).load(
                        PTransactionFactory.createPTransaction( request, false, false ),
                        "WbsId", new ObjectId( foreignId ) );
                int projectId = Integer.parseInt( issue.getValue( "WbsId" ).toString() );
                allowed = canUserDeleteUdfValue( request, udf, new ObjectId( projectId ) );
            } else {
                allowed = true;
            }

        } else if ( objName.equals( "UserDefinedFieldType" ) ) {
            boolean codePriv = false;
            BusinessObject uft = null;
            try {
                uft = ServerDAOFactory.getInstance().getDAO(
                        UserDefinedFieldType.class ).load(
                        PTransactionFactory.createPTransaction( request, false, false ),
                        "UDFBusinessObjectType,UDFDataType,SecureCodeFlag", objId );

                // if this udf is for Project Issues, then we must have the global
                // privilege and the code privilege on the UDF itself
                if ( isUdfOfType( uft, "PROJISSU" ) ) {
                    codePriv = userPrivsCache.userHasGlobalPriv(
                            request, userId.toString(),
                            "117" );
                    if ( !codePriv ) {
                        return false;
                    }
                    codePriv = userPrivsCache.userHasCodePriv(
                            request, "103", objName,
                            objId );
                    if ( !codePriv ) {
                        return false;
                    }
                } else {
                    String privId = "72";

                    codePriv = userPrivsCache.userHasGlobalPriv(
                            request, userId.toString(), privId );
                }
            } catch ( PhoenixException ex ) {
                throw new BusinessRuleException( ex.getMessage(), ex );
            }

            allowed = codePriv;

            // can't delete without the privilege or if this is a shared object
            if ( !allowed || isWbsShared( request, wbsCache, wbsContextId ) ) {
                return false;
            }

            return canDeleteRows( request, objName, objId, null, wbsContextId );
        } else if ( objName.equals( "UserDefinedCode" ) ) {
            allowed = userPrivsCache.userHasGlobalPriv( request, userId.toString(),
                                                        "116" );
            if ( allowed ) {
                allowed = userPrivsCache.userHasCodePriv(
                        request, "104",
                        "UserDefinedCode", objId );
            }
        } else if ( objName.equals( "User" ) ) {
            // user not allowed to delete self
            if ( objId.equals( userId ) ) {
                return false;
            }
            allowed = hasStrictResourceAccessToUser( request, objId.toString() );
        } else if ( objName.equals( "ExpeditionProject" ) ) {
            // wbsContextId is dereferenced here, so a null context throws.
            return userPrivsCache.userHasPrivOnProject( request, userId.toString(), wbsContextId.toString(), "144" );
        } // views without an owner need the global privilege, owned views only their owner
        else if ( ActivityViewDef.ACTIVITYVIEW_BO_NAME.equals( objName ) ) {
            Object objUserId;
            try {
                BusinessObject av = ServerDAOFactory.getInstance().getDAO(
                        ActivityView.class ).load(
                        PTransactionFactory.createPTransaction( request, false, false ),
                        ActivityViewDef.FLD_UserId, objId );
                objUserId = av.getObject( ActivityViewDef.FLD_UserId );
                // Views without an owner need the global privilege; an owned view may be deleted
                // only by its owner, and load failures deny.
                if ( objUserId == null ) {
                    allowed = userPrivsCache.userHasGlobalPriv( request,
                                                                userId.toString(), "49" );
                } else {
                    allowed = ( objUserId.toString().equals( userId.toString() ) );
                }
            } catch ( Exception e1 ) {
                allowed = false;
            }
        } else if ( objName.equals( ProjectSetDef.PROJECTSET_BO_NAME ) ) {
            try {
                ProjectSet projectSet = ServerDAOFactory.getInstance().getDAO(
                        ProjectSet.class ).load(
                        PTransactionFactory.createPTransaction( request, false, false ),
                        ProjectSetDef.FLD_UserId, objId );

                // Only the owning user may delete a project set; load failures deny.
                if ( !projectSet.getUserId().equals( userId ) ) {
                    allowed = false;

                }
            } catch ( Exception ex ) {
                allowed = false;
            }
        } else if ( objName.equals( ProjectSetDataDef.PROJECTSETDATA_BO_NAME ) ) {
            return true;
        } else if ( objName.equals( BOCalendarDef.BOCALENDAR_BO_NAME ) ) {
            // Calendar deletion rules are left entirely to the calendar DAO.
            return ServerDAOFactory.getInstance().getDAO( BOCalendar.class ).canUserDeleteBusinessObject( request, objId, wbsContextId );
        } else if ( objName.equals( InitiationDef.INITIATION_BO_NAME ) ) {
            try {
                Initiation task = ServerDAOFactory.getInstance().getDAO(
                        Initiation.class ).load(
                        PTransactionFactory.createPTransaction( request, false, false ),
                        InitiationDef.FLD_WbsId, objId );

                ObjectId initWbsId = task.getWbsId();
                allowed = userPrivsCache.userHasPrivOnWbs( request, userId, initWbsId, "65" );
            } catch ( Exception e ) {
                allowed = false;
            }
        } else if ( objName.equals( AssignmentDef.ASSIGNMENT_BO_NAME ) ) {
            // A shared context denies; after the row check, an assignment with timesheets also
            // needs privilege "67" on the context.
            if ( isWbsShared( request, wbsCache, wbsContextId ) ) {
                allowed = false;
            } else {
                allowed = canDeleteRows( request, objName, objId, null, wbsContextId );
            }

            if ( allowed && hasTimesheetsForAssignment( request, objId ) ) {
                allowed = allowed &&
                        userPrivsCache.userHasPrivOnWbs(
                        request, userId.toString(), wbsContextId.toString(),
                        "67" );
            }
        } else {
            // Default for every other type: denied on a shared node, otherwise decided by the
            // generic row check.
            if ( isWbsShared( request, wbsCache, wbsContextId ) ) {
                allowed = false;
            } else {
                allowed = canDeleteRows( request, objName, objId, null, wbsContextId );
            }
        }

        return allowed;
    }

    /**
     * Both privileges pass and neither fails; with just one, the rowset must not hold columns of
     * the category whose privilege is missing.
     */
    private boolean hasWbsPrivileges( PRequest request, String privIdFin, String privIdNonFin,
                                      ObjectId userId, ObjectId objId, PrmRowSet rowset, AbstractUserPrivsCache userPrivsCache ) {
        final boolean bHasFinPriv = userPrivsCache.userHasPrivOnWbs( request, userId, objId, privIdFin );
        final boolean bHasNonFinPriv = userPrivsCache.userHasPrivOnWbs( request, userId, objId, privIdNonFin );

        if ( bHasFinPriv && bHasNonFinPriv ) {
            return true;
        } else if ( !bHasFinPriv && !bHasNonFinPriv ) {
            return false;
        }

        /*
         *  With only one of the two privileges, fail if the rowset holds
         *  columns of the category whose privilege is missing.
         */
        if ( !bHasFinPriv && hasProjwbsFinancialColumns( rowset ) ) {
            return false;
        }

        if ( !bHasNonFinPriv && hasUnprotectedColumns( rowset ) ) {
            return false;
        }

        return true;
    }

    /**
     * Checks the rowset with a new helper and appends its message, if any,
     * to the given buffer.
     */
    public static boolean canDeleteObjectWithMessage( PRequest request,
                                                      String objName,
                                                      ObjectId objId,
                                                      PrmRowSet rowset,
                                                      ObjectId wbsContextId,
                                                      StringBuffer sMsgBuffer )
            throws BusinessRuleException, PhoenixException {
        // The rowset is passed to the helper both by setter and as an argument; any message the
        // check records is appended only when a buffer is given.
        SecurityHelper2 helper = new SecurityHelper2( request, ServerUserPrivsCache.getServerUserPrivsCache( getDbId( request ) ), ServerWbsHierCache.getInstance( getDbId( request ) ) );
        helper.setRowSet( rowset );
        final boolean bCanDelete = helper.canUserUpdateObject( request, objName, objId, rowset, wbsContextId );
        if ( sMsgBuffer != null && helper.getMessage() != null ) {
            sMsgBuffer.append( helper.getMessage() );
        }
        return bCanDelete;
    }

    /**
     * Returns true if a PRM user is allowed to delete rows to the table of this
     * manager's BO.
     *
     *
     * @param request the request
     * @param objName the object name
     * @param objId the object Id
     * @param rowset The PrmRowSet to which to apply
     * @param wbsContextId the wbs context within which to authorize this
     * delete request, allowed to be null if no explicit security context
     * should be used to authorize this request.
     * @return a boolean indicating whether or not the user can delete the
     * rowset
     */
    public static boolean canDeleteRows( PRequest request,
                                         String objName,
                                         ObjectId objId,
                                         PrmRowSet rowset,
                                         ObjectId wbsContextId )
            throws BusinessRuleException, PhoenixException {
        // With no buffer, the check's message is discarded.
        return canDeleteObjectWithMessage( request, objName, objId, rowset, wbsContextId, null );
    }

    public void setRowSet( PrmRowSet rset ) {
        rowSet = rset;
    }

    public String getMessage() {
        return cachedString;
    }

    /**
     * Checks the Security Code flagged for the provided UDF rowset. Returns
     * true if the security code is set to true else false
     */
    public boolean isSecureCodeFlagged( PrmRowSet rowset ) {
        String secureCodeFlag = null;
        // A column index of 0 means the column is absent, so the flag stays null and counts as not
        // set.
        int index = rowset.getColumnIndex( "SecureCodeFlag" );
        if ( index != 0 ) // read the flag only if the column is present
        {
            try {
                secureCodeFlag = ( String ) rowset.getObject( index );
            } catch ( PrmRowSetException e ) {
                // ignore exception, and leave secureCodeFlag 'null'
            }
        }
        // a missing or null flag counts as not flagged
        if ( secureCodeFlag != null ) {
            // Both "true" and a case-insensitive "Y" count as flagged; other values, such as
            // "false", do not.
            return secureCodeFlag.equals( "true" ) || secureCodeFlag.equalsIgnoreCase( "Y" ) ? true : false;
        }
        return false;
    }

    /**
     * Determine if the user can update this type of BO.
     *
     *
     */
    public boolean canUpdateUdfValue( PRequest request, BusinessObject bo ) {
        try {
            // Only project-issue code UDFs are restricted; other values and null objects may
            // always be updated.
            if ( isUdfOfType( bo, "PROJISSU" ) ) {
                boolean allowed = userPrivsCache.userHasGlobalPriv( request, this.request.getUserId().toString(), "116" );
                if ( !allowed ) {
                    return allowed;
                }
                // The secure code field can be changed, so in order to determine the affect we 
                // must look at the previous value, and the value it will be changed to.
                final boolean previousSecureCode = isSecureCodeFlagged( bo.getPrmRowSet( true ) );
                final boolean sureCodeFlagged = ( rowSet == null || rowSet.getColumnIndex( "SecureCodeFlag" ) == 0 ) ? previousSecureCode
                        : isSecureCodeFlagged( rowSet );


                // A change of the flag needs its own privilege.
                if ( previousSecureCode != sureCodeFlagged ) {
                    allowed = userPrivsCache.userHasGlobalPriv( request, this.request.getUserId().toString(), "103" );
                } else if ( sureCodeFlagged ) {
                    allowed = userPrivsCache.userHasGlobalPriv( request, this.request.getUserId().toString(), "104" );
                }


                return allowed;
            }
        } catch ( PhoenixException e1 ) {
            // A failure while reading the UDF denies the update.
            return false;
        }
        return true;
    }
	
	public boolean canUserUpdateObject(PRequest request, String objName, ObjectId objId, PrmRowSet rowSet, ObjectId wbsContextId) throws PhoenixException {
		if ( !this.isSecurityEnabled() ) {
			return true;
		}
		else if ( wbsContextId != null && wbsContextId.equals(ObjectId.SECURITY_OVERRIDE_WBSCONTEXT_ID) ) {
			return true;
		}
		
		ObjectId userId = request == null? null: request.getUserId();
		
		// return true if the user is a super user
		if ( userId != null && this.userPrivsCache.isSuperUser(request, userId.toString()) ) { 
			return true;
		}
				
		if ( this.containsFieldType(objName, rowSet) &&
			!this.hasPrivOnObject(request, userId, objName, wbsContextId))
		{
			StringLocalizer stringLocalizer = StringLocalizerFactory.getStringLocalizer(new Locale(request.getLanguage(), request.getCountry(), request.getVariant()));
			String formattedLocalString = stringLocalizer.getFormattedLocalString("err.security.canteditobjwithfinancials", new String [] {userId.toString(), localizeObjectName(stringLocalizer, objName)});
			
			throw new BoSecurityException(formattedLocalString);
		}
		
		if (objName.equalsIgnoreCase("FormTemplate") ||
			objName.equalsIgnoreCase("FormTemplateCategory") )
		{
			return this.canUserManageCodes(request, userId);
		}
		
		if ( objName.equalsIgnoreCase("Projwbs") ) {
			if (this.wbsCache.hasWbsData(objId.toString())) {
				return hasWbsPrivileges(request, 
					"23",
					"59",
					userId,
					objId, rowSet, this.userPrivsCache);
				
			} else if( this.wbsCache.isProjectOrEps(request, objId.toString())) {
				//verify if the wbs is shared 
				if (isWbsShared(request, this.wbsCache, objId))
					return false;
				
				int originalIndex = rowSet.getColumnIndex("ProjectOriginalId");
				
				String baseLineOriginalId = null;
				if (originalIndex > 0){
					try{
						baseLineOriginalId = rowSet.getString("ProjectOriginalId");
						Object obj = rowSet.getObject("ProjectOriginalId");
						if (obj == null || PrmNull.NULL.equals(obj)){
							baseLineOriginalId = null;
						}
					}
					catch (Exception ex){}
				}

				if (this.wbsCache.isProject(request,objId.toString())){
					if(originalIndex > 0 ){
						String origProjId = this.wbsCache.getProjectOriginalId(request,objId.toString());
						if(baseLineOriginalId == null){
							//restore baseline
							String epsId = this.wbsCache.findProjectOrEpsId(request,origProjId);
							if ((epsId == null || this.userPrivsCache.userHasPrivOnWbs(request, 
																		  userId, 
																		  ObjectId.fromString(epsId), 
																		  "7")) &&
								!getWbsShareStatus(request, "Projwbs", objId, objId) &&
								this.userPrivsCache.userHasPrivOnWbs(
										request, userId, 
										this.wbsCache.getWbsObjectId(request,objId), 
										"64")
							){
								return true;
							}
							else{
								cachedString = "err.security.cantrestorebaseline";
								return false;
							}
						}
					}
					
				} else {
					// making a project a baseline of another one
					if (baseLineOriginalId != null){
						String baseLineProjWbsId = this.wbsCache.findProjectOrEpsId(request, baseLineOriginalId);
						
						ObjectId baseLineWbsId = this.wbsCache.getWbsObjectId(request,objId);
						
						if (this.wbsCache.isProject(request, baseLineProjWbsId) ||
							this.wbsCache.hasWbsData(baseLineProjWbsId) ||
							!this.userPrivsCache.userHasPrivOnWbs(
									request, userId, ObjectId.fromString(baseLineProjWbsId), "7") ||
							!(this.userPrivsCache.userHasPrivOnWbs(request, userId, baseLineWbsId, "65") ||
							  this.userPrivsCache.userHasPrivOnWbs(request, userId, objId, "65")) )
						{	
							cachedString = "err.security.cantmakebaseline";
							return false;
						}
					}
					
					if ( rowSet.columnExists("SummaryBaselineProjectId") ) {
						if ( !this.userPrivsCache.userHasPrivOnWbs(request, userId, objId, "142") ) {
							cachedString = "err.security.cantchangebaseline";
							return false;
						}
					}
					
				}
				
				this.requireCheckoutPriv(request, objId, rowSet);
				
				// privilege 6 alone is enough when only the project data date is updated
				if ( this.userPrivsCache.userHasPrivOnWbs(request, userId, objId, "6") &&
					 this.hasOnlyDataDateColumn(rowSet)	)
				{
						return true;
				}
				
				
				boolean hasProjPriv = hasWbsPrivileges(request, 
					"21",
					"4",
					userId,
					objId, rowSet, this.userPrivsCache);

				boolean hasWbsPriv = hasWbsPrivileges(request, 
					"21",
					"14",
					userId,
					objId, rowSet, this.userPrivsCache);
				
				if (!hasProjPriv && !hasWbsPriv)
					return false;
				
				if (hasProjPriv && hasWbsPriv)
					return true;
				
				int projWbsTypeIndex = rowSet.getColumnIndex("ProjwbsType");
				if (projWbsTypeIndex > 0) {
					try{
						if ( rowSet.getRow() > 0 && rowSet.getRow() <= rowSet.size() ) {
							ProjwbsType type = ProjwbsType.getProjwbsType(rowSet.getString(projWbsTypeIndex));
							if ( type == ProjwbsType.PROJECT ) {
								return hasProjPriv;
							} else if ( type == ProjwbsType.WBS ) {
								return hasWbsPriv;
							}
						}
					}
					catch (Exception ex){}					
				}
				
				// decide by the kind of fields being updated
				int updFieldType = ProjwbsFieldType.getUpdatedFieldType(request, rowSet);
				if ( updFieldType == ProjwbsFieldType.WBS_ONLY )  {
					return hasWbsPriv;
				} else if ( updFieldType == ProjwbsFieldType.PROJECT_ONLY ) {
						return hasProjPriv;
				} else if ( updFieldType == ProjwbsFieldType.PROJECT_AND_WBS ) {
					return false;
				} else if ( updFieldType == ProjwbsFieldType.PROJECT_OR_WBS ) {
					return true;
				}

				return ( hasProjPriv );
				
			} else {
				// not allowed when the wbs is shared
				if ( isWbsShared(request, this.wbsCache, objId) || 
					  !this.hasWbsPrivileges(request, 
									  "21",
									  "14",
									  userId,
									  objId, rowSet, this.userPrivsCache)	
				) {
					return false;
				}
			}
			return true;
		}
		
		else if ( objName.equals("BOCalendar") ) {
			return ServerDAOFactory.getInstance().getDAO(BOCalendar.class)
				.canUserUpdateBusinessObject(request, objId, rowSet, wbsContextId);
		} else if ( objName.equals("ActivityCodeType") ||			// Activity Code Type or Activity Code
				objName.equalsIgnoreCase("ActivityCode") )
		{
			ActivityCodeTypeScope parentActivityCodeTypeScope = null;
			ActivityCodeTypeScope previousActivityCodeTypeScope = null;
			
			boolean hasScopePriv = true;
			
			if ( objName.equals("ActivityCodeType") &&
				 rowSet.columnExists("ActivityCodeTypeScope") )
			{
				// scope given in the row set:
				try {
					previousActivityCodeTypeScope = ActivityCodeTypeScope.getActivityCodeTypeScope(
						rowSet.getString("ActivityCodeTypeScope"));
				} catch (Exception ex){}
				
				// scope stored in the database:
				BusinessObject bo = ServerDAOFactory.getInstance().getDAO(ActivityCodeType.class).load(
					PTransactionFactory.createPTransaction(request, false, false),
					"ActivityCodeTypeScope", objId);
			
				parentActivityCodeTypeScope = (ActivityCodeTypeScope)bo.getValue("ActivityCodeTypeScope");
			
				if (parentActivityCodeTypeScope != null && parentActivityCodeTypeScope == previousActivityCodeTypeScope)
				{
					// scope unchanged, so don't look at it
					parentActivityCodeTypeScope = null;
					previousActivityCodeTypeScope = null;
				}

				// privilege for the scope stored in the database:
				if ( parentActivityCodeTypeScope != null ) {
					if ( ActivityCodeTypeScope.PROJECT == parentActivityCodeTypeScope ) {
						hasScopePriv = this.userPrivsCache.userHasPrivOnWbs(request, request.getUserId(), wbsContextId, "133");
					} else if ( ActivityCodeTypeScope.EPS == parentActivityCodeTypeScope ) {
						hasScopePriv = this.userPrivsCache.userHasPrivOnWbs(request, request.getUserId(), wbsContextId, "141");
					} else if ( ActivityCodeTypeScope.GLOBAL == parentActivityCodeTypeScope) {
						hasScopePriv = this.userPrivsCache.userHasGlobalPriv(request, userId.toString(), "130");
					}
				}
				
				// privilege for the scope given in the row set, and-ed with the one above:
				if ( previousActivityCodeTypeScope != null ) {
					if ( ActivityCodeTypeScope.PROJECT == previousActivityCodeTypeScope ) {
						hasScopePriv = hasScopePriv && this.userPrivsCache.userHasPrivOnWbs(request, request.getUserId(), wbsContextId, "132");
					} else if ( ActivityCodeTypeScope.EPS == previousActivityCodeTypeScope ) {
						// use the stored EPS id when the row set carries one, else the wbs context
						ObjectId epsId = null;
						if (rowSet.columnExists("EPSId")){
							epsId = (ObjectId)bo.getValue("EPSId");
						}
						if (epsId == null) epsId = wbsContextId;
						
						hasScopePriv = hasScopePriv && this.userPrivsCache.userHasPrivOnWbs(
								request, request.getUserId(), 
								epsId, 
								"140");
					} else if ( ActivityCodeTypeScope.GLOBAL == previousActivityCodeTypeScope ) {
						hasScopePriv = hasScopePriv && this.userPrivsCache.userHasGlobalPriv(request, userId.toString(), "129");
					}
				}
			}
						
			if ( !hasScopePriv ) {
				return false;
			}
			
			// If no change in scope, then check user privs for the current scope:
			if ( parentActivityCodeTypeScope == null ) {
				if ( wbsContextId != null ) {
					BusinessObject bo = ServerDAOFactory.getInstance().getDAO(Projwbs.class).load(
					PTransactionFactory.createPTransaction(request, false, false), "ProjwbsType",
					wbsContextId);
					ProjwbsType wbsType = (ProjwbsType) bo.getValue("ProjwbsType");
					if ( ProjwbsType.PROJECT == wbsType ) {
						hasScopePriv = this.userPrivsCache.userHasPrivOnWbs(request, request.getUserId(), wbsContextId, "39");
					} else {
						hasScopePriv = this.userPrivsCache.userHasPrivOnWbs(request, request.getUserId(), wbsContextId, "139");
					}
				} else {
					hasScopePriv = this.userPrivsCache.userHasGlobalPriv(request, userId.toString(), "37");
				}
			}

			if ( !hasScopePriv ) {
				return false;
			}
			
			boolean canUserEditActivityCode = false;
			try {
				if ( objName.equalsIgnoreCase("ActivityCode")) {
					Object activityCodeTypeId = ServerDAOFactory.getInstance().getDAO(ActivityCode.class).load(PTransactionFactory.createPTransaction(request, false, false), 			"ActivityCodeTypeId", new ObjectId(Integer.parseInt(rowSet.getString("ActivityCodeId".toLowerCase())))).getValue("ActivityCodeTypeId");
					canUserEditActivityCode = this.userPrivsCache.userHasCodePriv(request, 
							"104", "ActivityCodeType", (ObjectId)activityCodeTypeId);
				} else {
					// codes marked as containing secure data need the secure code privilege
					int secureCodeFlagDTIndex = rowSet.getColumnIndex("SecureCodeFlag");
					if (secureCodeFlagDTIndex <= 0|| rowSet.getString(secureCodeFlagDTIndex) == null) {
						canUserEditActivityCode = this.userPrivsCache.userHasCodePriv(request, 
							"104", objName,
							objId);
					} else {
						canUserEditActivityCode = this.userPrivsCache.userHasGlobalPriv(request, 
							userId.toString(), "103");
					}
				}
				return canUserEditActivityCode;
			} catch (PrmRowSetException rse) {
				LogMgrRegistry.getLogger2(SecurityHelper2.class).error(rse.getMessage(), rse);
				return false;
			}
		}
			
		else if (objName.equalsIgnoreCase("ProjectCodeType") ||
				 objName.equalsIgnoreCase("ResourceCodeType") )
		{
			if ( objName.equalsIgnoreCase("ProjectCodeType") ) {
				if ( !this.userPrivsCache.userHasGlobalPriv(request, userId.toString(), "52") ) {
					return false;
				}
			} else {
				if ( !this.userPrivsCache.userHasGlobalPriv(request, userId.toString(), "136") ) {
					return false;
				}
			}
			
			try {
				int secureCodeFlagDTIndex = rowSet.getColumnIndex("SecureCodeFlag");
				if ( secureCodeFlagDTIndex <= 0 || rowSet.getString(secureCodeFlagDTIndex) == null ) {
					return userPrivsCache.userHasCodePriv(request,
						"104", objName, objId);
				} else {
					return userPrivsCache.userHasGlobalPriv(request, userId.toString(),
						"103");
				}
			} catch (PrmRowSetException rse) {
				LogMgrRegistry.getLogger2(SecurityHelper2.class).error(rse.getMessage(), rse);
				return false;
			}
		}
		else if (objName.equalsIgnoreCase("ProjectCode")) {
			return (
					 this.userPrivsCache.userHasGlobalPriv(request, userId.toString(), "52") 
					 && this.userPrivsCache.userHasCodePriv(request, "104", objName, objId)
					);
		}
		else if (objName.equalsIgnoreCase("ResourceCode")){
			return (
					 this.userPrivsCache.userHasGlobalPriv(request, userId.toString(), "136") 
					 && this.userPrivsCache.userHasCodePriv(request, "104", objName, objId)
					);
		}
		else if ( objName.equals("User") ) {
			
			// Allow updating user settings if that special request option exists:
			PRequestOptions requestOptions = request.getRequestOptions();
			if ( requestOptions != null &&
				requestOptions.getOption(PRequestOptionItem.BYPASS_USER_SECURITY_ON_BLOB_UPDATE) != null )
			{
				return true;
			} 
			
			if ( rowSet.columnExists("AllResourceAccessFlag") ){
				try {
					if (!this.userPrivsCache.getRootResourceNodes(request, userId.toString()).contains("ALL_RESOURCE_NODES"))
						return false;
					if (!objId.equals(userId) && ! this.hasStrictResourceAccessToUser(request, rowSet.getString("UserId"))){
						return false;
					}
				} catch (PrmRowSetException e) {
					LogMgrRegistry.getLogger2(SecurityHelper2.class).error(e.getMessage(), e);
					return false;
				}
			}
			
			/*
			 * Only a super user can update the baseline columns of another user's account.
			 */
			try {
				if (!isSuperUser(request) && 
						(rowSet.columnExists("BaselineProjectIdMap") || 
						 rowSet.columnExists("BaselineProjectIdMap2") || 
						 rowSet.columnExists("BaselineProjectIdMap3"))) {
					if (!request.getUserId().toString().equals(rowSet.getString("UserId")))
						return false;
				}
			} catch (PrmRowSetException e) {
				LogMgrRegistry.getLogger2(SecurityHelper2.class).error(e.getMessage(), e);
				return false;
			}

			if (this.hasNonSettingsColumns(objName, rowSet)) {
				return canUserUpdateRowSet(request, objName, rowSet, wbsContextId);
			}
			
			return true;
		}
		else if ( objName.equals("ScheduleOption") ) {
			return true;
		}
		else if ( objName.equals("Timesheet") ||
				  objName.equals("ResourceHour") )
		{
			if ( request.getRequestOptions() != null ) {
				String tsDelegateUserId = (String) request.getRequestOptions().getOption(PRequestOptionItem.TSDELEGATE_USERID);
				if ( tsDelegateUserId != null && tsDelegateUserId.trim().length() > 0 ) {
					return true;	// acting as timesheet delegate of another user
				}
			}
			boolean hasPriv = this.userPrivsCache.userHasGlobalPriv(request, 
				userId.toString(), "27");
			if ( !hasPriv ) {
				hasPriv = this.userPrivsCache.userHasProjectPrivilege(request, 
					userId.toString(), "16");
			}
			
			return hasPriv;
		} else if ( objName.equals("ProjPortalSettings") ) {		
			return this.userPrivsCache.userHasPrivOnWbs(request, userId.toString(),
					wbsContextId == null? null: wbsContextId.toString(), "112");
		} else if ( objName.equals("Spw") ) {
			if (this.userPrivsCache.userHasPrivOnWbs(request, userId.toString(), wbsContextId.toString(), "112")) {
				return true;
			} 
			else if (!this.userPrivsCache.isUserTeamMemberofWbs(request, userId.toString(), wbsContextId.toString()) && 
					 !this.userPrivsCache.userHasObsAccess(request, userId.toString(), wbsContextId.toString())) {
				return false;
			}
			
			Set<String> allowedColumns = new TreeSet<String>();
			allowedColumns.add("AssignedActivitiesIdList");
			allowedColumns.add("WorkspaceId");
			allowedColumns.add("WbsId");
			
			try {
				ResultSetMetaData rsmd = rowSet.getMetaData();
				
				for( int i=1;i<=rsmd.getColumnCount();i++){
					if( allowedColumns.contains(rsmd.getColumnName(i)) ){
						//Allow columns that user can update.
						continue;
					}
					return false;	
				}
			} catch (PrmRowSetException e) {
				throw new PhoenixException(e.getMessage(), e);
			} catch (SQLException e) {
				throw new PhoenixException(e.getMessage(), e);
			}
			
			return true;			
		} else if (objName.equalsIgnoreCase("UserDefinedFieldType") ) {
			BusinessObject udft = ServerDAOFactory.getInstance().getDAO(UserDefinedFieldType.class).load(
				PTransactionFactory.createPTransaction(request, false, false),
				"UDFTypeId, UDFBusinessObjectType, UDFDataType, SecureCodeFlag", objId);

			if ( this.isUdfOfType(udft, "PROJISSU") ) {
				return this.canUpdateUdfValue(request, udft);
			} else {
				return this.userPrivsCache.userHasGlobalPriv(request, userId.toString(), "72");
			}
		} else if (objName.equalsIgnoreCase("ResourcePortfolio") ||
				   objName.equalsIgnoreCase("RolePortfolio") ||
				   objName.equalsIgnoreCase("ProjectPortfolio") ) 		
		{
			
			try {
				if (request.getUserId() == null) {
					return false;
				}

				return this.canModifyPortfolio(request, objName, objId.toString(), request.getUserId().toString());
			} catch (Exception ex) {
				throw new PhoenixException("Error in SecurityHelper: Can Delete ResourcePortfolio", ex);
			}
		} else if (objName.equalsIgnoreCase("ResourceResourceCode") ) 		
		{
			return this.canEditResourceCodes(request, userId, rowSet);
		} else if ( objName.equalsIgnoreCase("Resource") ||
			   objName.equalsIgnoreCase("ResourceRate")  ||			   
			   objName.equalsIgnoreCase("ResourceRole") ) 		
		{
			if ( this.userPrivsCache.userHasGlobalPriv(request, 
				userId.toString(), "26") ) {
				if (objName.equalsIgnoreCase("Resource")){
					// access to all resource nodes allows editing any resource
					if (this.userPrivsCache.getRootResourceNodes(request, this.request.getUserId().toString()).contains("ALL_RESOURCE_NODES"))
						return true;
					return this.hasResourceAccess(this.request, objId.toString()) && this.canSetParentResource(rowSet, true);
				}
				
				return true;
			} else {
				return false;
			}
		} else if ( objName.equalsIgnoreCase("RoleRate") ) {
			return this.userPrivsCache.userHasGlobalPriv(request, userId.toString(), "36");
		} else if ( objName.equals(PortfolioViewPrefDef.PORTFOLIOVIEWPREF_BO_NAME) ) {
			String table = "select user_id UserId from viewpref where view_pref_id = " + objId.toString();
			
			return this.hasPortfolioPrivilege(request, userId.toString(), table, "113");

		} else if ( objName.equals("Scenario") ) {
			String table = "select user_id UserId from scenario where scenario_id = " + objId.toString();
			return this.hasPortfolioPrivilege(request, userId.toString(), table, "149");
		} else if ( objName.equals("Dashboard") ) {
			String table = "select user_id UserId from dashboard where dashboard_id = " + objId.toString();
			return this.hasPortfolioPrivilege(request, userId.toString(), table, "150");
		} else if ( objName.equals("NavigationView")) {
			return true;
		} else if ( objName.equals("UIView")) {
			return true;
		} else if ( objName.equals(StaffingAnalysisViewPrefDef.STAFFINGANALYSISVIEWPREF_BO_NAME)) {
			return true;
		} else if ( objName.equals(ScenarioNoteDef.SCENARIONOTE_BO_NAME)) {
			return true;
		} else if ( objName.equals(ActivityDef.ACTIVITY_BO_NAME) ) {
			if ( rowSet.columnExists("ActivityCode")  &&  !this.userPrivsCache.userHasPrivOnWbs(request, request.getUserId(),
							  wbsContextId, "145") ) {
				cachedString = "err.security.canteditactid";
				return false;
			}
			
			return this.canUserCreate(request, objName, rowSet, wbsContextId);
			
		} else if ( objName.equals("ActivityPeriodActual") ||
					objName.equals("AssignmentPeriodActual") )
		{
			return this.userPrivsCache.userHasPrivOnWbs(request, userId, wbsContextId, 
				"20") &&
			this.userPrivsCache.userHasPrivOnWbs(request, userId, wbsContextId,
				"120"); 
		} else if ( objName.equals("FinancialPeriod") ) {
			return ServerDAOFactory.getInstance().getDAO(FinancialPeriod.class)
				.canUserUpdateBusinessObject(request, objId, rowSet, wbsContextId);
		} else if (ActivityViewDef.ACTIVITYVIEW_BO_NAME.equals(objName)){
			try {
				BusinessObject bo = ServerDAOFactory.getInstance().getDAO(ActivityView.class).load(
						PTransactionFactory.createPTransaction(request, false, false), ActivityViewDef.FLD_UserId, objId);
				Object _uid =  bo.getObject(ActivityViewDef.FLD_UserId);
				if ( _uid == null ){
					return this.userPrivsCache.userHasGlobalPriv(request, 
							userId.toString(), "49");
				}
				else if (!_uid.toString().equals(userId.toString())){
					return false;	
				}
				if (rowSet.getColumnIndex(ActivityViewDef.FLD_UserId) <=0)
					return true;
				String _rs_uid = rowSet.getString(ActivityViewDef.FLD_UserId);
				
				return _rs_uid == null || _rs_uid.equals(userId.toString());
			} catch (Exception e) {
				return false;
			}
		} else if (ActivityOwnerDef.ACTIVITYOWNER_BO_NAME.equals(objName)){
			return this.userPrivsCache.userHasGlobalPriv(request, userId.toString(), "20");
		}
		else if (WbsResourceDef.WBSRESOURCE_BO_NAME.equals(objName) || WbsResourceQtyDef.WBSRESOURCEQTY_BO_NAME.equals(objName)){
			// API requests get the object-specific check
			PRequestOptions _rops = request.getRequestOptions();
			if ( _rops != null && _rops.getOption(PRequestOptionItem.API) != null )
				return this.canAccessWbsResource(request, objName, objId, rowSet, wbsContextId);
			return this.canUserCreate(request, objName, rowSet, wbsContextId);			
		}
		else
		{
			return this.canUserCreate(request, objName, rowSet, wbsContextId);	// regular means
		}
	}

	private boolean hasOnlyDataDateColumn(PrmRowSet rowSet) {
		int numCols = 0;
		try {
			numCols = rowSet.getMetaData().getColumnCount();
		}
		catch (Exception ex){}

		if (numCols == 2) {
			int indexProjDataDate = rowSet.getColumnIndex(ProjwbsDef.FLD_ProjectDataDate);
			
			if ( indexProjDataDate > 0 ) {
				return true;
			}
		}
		return false;
	}

	public static boolean canUserUpdateRowSet(PRequest req, String boName,
			PrmRowSet rs, ObjectId contextId) throws BusinessRuleException, 
			PhoenixException{
		return canUserUpdateRowSetWithMessage(req, boName, rs, contextId, null);
	}

	public static boolean canUserUpdateRowSetWithMessage(PRequest req, String boName, PrmRowSet rs, ObjectId contextId, StringBuffer sMsgBuffer) throws BusinessRuleException, PhoenixException
	{
		SecurityHelper2 SecurityHelper2 = new SecurityHelper2(req,
				ServerUserPrivsCache.getServerUserPrivsCache(getDbId(req)),
			ServerWbsHierCache.getInstance(getDbId(req)));	// temporary instance:
		
		boolean hasPriv = SecurityHelper2.canUserCreate(req, boName, rs, contextId);
		if ((sMsgBuffer != null) && (SecurityHelper2.getMessage() != null))
			sMsgBuffer.append(SecurityHelper2.getMessage());
		return hasPriv;
	}

    public boolean canUserCreate(PRequest user, String boNameToCheck, PrmRowSet rows, ObjectId wbsId)
            throws BusinessRuleException, PhoenixException
    {
        final ObjectId userId = user == null ? null : user.getUserId();
        if (!isSecurityEnabled())
        {
            return true;
        }
        if (wbsId != null && wbsId.equals(ObjectId.SECURITY_OVERRIDE_WBSCONTEXT_ID))
        {
            return true; //we are in the secured record override context
        }
        if (containsFieldType(boNameToCheck, rows))
        {
            if (!hasPrivOnObjectRow(user, userId, boNameToCheck, rows, wbsId))
            {
                final StringLocalizer stringLocalizer = StringLocalizerFactory.getStringLocalizer(new Locale(user.getLanguage(), user.getCountry(), user.getVariant()));
                final String errMsg = stringLocalizer.getFormattedLocalString("err.security.canteditobjwithfinancials",
                        new String[]{
                                userId.toString(),
                                localizeObjectName(stringLocalizer, boNameToCheck),
                        });
                throw new BoSecurityException(errMsg);
            }
        }
        //form templates and form template categories are checked separately
        if ((boNameToCheck.equalsIgnoreCase("FormTemplate")
                        || boNameToCheck.equalsIgnoreCase("FormTemplateCategory")))
        {
            return canUserManageCodes(user, userId);
        }

        if (boNameToCheck.equalsIgnoreCase("Projwbs"))
        {
            try
            {
                final ProjwbsType newObjectType = ProjwbsType
                        .getProjwbsType(rows.getString("ProjwbsType"));
                final Object parentObjectId = rows.getObject("ParentWbsId");
                if ((parentObjectId == null || parentObjectId == PrmNull.NULL)
                        && newObjectType == ProjwbsType.EPS)
                {
                    // Inserting an EPS at the root needs a super user.
                    return userPrivsCache.isSuperUser(user, userId.toString());
                }
                final ObjectId parentId = new ObjectId(rows.getInt("ParentWbsId"));
                requireCheckoutPriv(user, parentId, rows);
                if (newObjectType == ProjwbsType.EPS)
                {
                    return userPrivsCache.userHasPrivOnWbs(user, userId, parentId, "59");
                }
                else if (newObjectType == ProjwbsType.PROJECT)
                {
                    return userPrivsCache.userHasPrivOnWbs(user, userId, parentId, "64");
                }
                else if (newObjectType == ProjwbsType.WBS)
                {
                    return !isWbsShared(user, wbsCache, parentId)
                            && userPrivsCache.userHasPrivOnWbs(user, userId, parentId, "14");
                }
            }
            catch (BoSecurityException bse)
            {
                throw bse;
            }
            catch (Exception e)
            {
                LogMgrRegistry.getLogger2(SecurityHelper2.class).error(e.getMessage(), e);
            }
        }
        else if (WbsResourceDef.WBSRESOURCE_BO_NAME.equalsIgnoreCase(boNameToCheck)
                || WbsResourceQtyDef.WBSRESOURCEQTY_BO_NAME.equalsIgnoreCase(boNameToCheck))
        {
            // API requests: each of resource, role and committed flag that is set
            // in the row needs its own privilege
            PRequestOptions pReqOps = user.getRequestOptions();
            if (pReqOps != null && pReqOps.getOption(PRequestOptionItem.API) != null)
            {
                Object resourceId = null;
                Object roleId = null;
                Object committed = null;
                if (rows != null)
                {
                    try
                    {
                        // the RoleId, ResourceId and Committed flags are not compulsory in a wbsresource row
                        // check if these columns exists before calling getObject
                        if (rows.columnExists("ResourceId"))
                        {
                            resourceId = rows.getObject("ResourceId");
                            if (rows.wasNull())
                            {
                                resourceId = null;
                            }
                        }
                        if (rows.columnExists("RoleId"))
                        {
                            roleId = rows.getObject("RoleId");
                            if (rows.wasNull())
                            {
                                roleId = null;
                            }
                        }
                        if (rows.columnExists("Committed"))
                        {
                            committed = rows.getString("Committed");
                            if (rows.wasNull())
                            {
                                committed = null;
                            }
                        }
                    }
                    catch (Exception e)
                    {
                        // if the row cannot be read, the create is denied
                        return false;
                    }
                }
                boolean hasWbsResource = userPrivsCache.userHasPrivOnWbs(user, userId, wbsId, "124");
                boolean hasWbsRole = userPrivsCache.userHasPrivOnWbs(user, userId, wbsId, "146");
                boolean hasWbsCommitted = userPrivsCache.userHasPrivOnWbs(user, userId, wbsId, "147");
                if ((resourceId == null || resourceId == PrmNull.NULL || hasWbsResource)
                        && (roleId == null || roleId == PrmNull.NULL || hasWbsRole)
                        && (committed == null || committed == PrmNull.NULL || hasWbsCommitted))
                {
                    return true;
                }
                return false;
            }
            return userPrivsCache.userHasPrivOnWbs(user, userId, wbsId, "124")
                    || userPrivsCache.userHasPrivOnWbs(user, userId, wbsId, "146")
                    || userPrivsCache.userHasPrivOnWbs(user, userId, wbsId, "147");
        }
        else if (boNameToCheck.equalsIgnoreCase("Obs"))
        {
            return userPrivsCache.userHasGlobalPriv(user, userId.toString(), "51");
        }
        else if (boNameToCheck
                .equalsIgnoreCase("ResourceSecurity"))
        {
            // validate that the user has priv to update users
            if (!userPrivsCache.userHasGlobalPriv(user, userId.toString(), "44"))
            {
                return false;
            }
            //short circuit if the user has access to all resource nodes or to none.
            Collection<?> rootNodes = userPrivsCache.getRootResourceNodes(user, userId.toString());
            if (rootNodes.contains("ALL_RESOURCE_NODES"))
                return true;

            if (rootNodes.isEmpty())
                return false;

            //next, check the target user and the resource are accessible.
            try
            {
                return hasStrictResourceAccessToUser(user, rows.getString("UserId"))
                        && hasResourceAccess(request, rows.getString("ResourceId"));
            }
            catch (PrmRowSetException e)
            {
                LogMgrRegistry.getLogger2(SecurityHelper2.class).error(e.getMessage(), e);
            }
            return false;
        }
        else if (boNameToCheck.equalsIgnoreCase("Resource"))
        {
            if (userPrivsCache.userHasGlobalPriv(user, userId.toString(), "126"))
            {
                //short circuit if the user has access to all resource nodes.
                Collection<?> rootNodes = userPrivsCache.getRootResourceNodes(user, request.getUserId().toString());
                if (rootNodes.contains("ALL_RESOURCE_NODES"))
                    return true;

                return this.canSetParentResource(rows, false);
            }
            return false;
        }
        else if (boNameToCheck.equalsIgnoreCase("ResourceRate")
                || boNameToCheck.equalsIgnoreCase("ResourceRole"))
        {
            return userPrivsCache.userHasGlobalPriv(user, userId.toString(), "26");
        }
        else if (boNameToCheck
                .equalsIgnoreCase("ResourceResourceCode"))
        {
            return canEditResourceCodes(user, userId, rows);
        }
        else if (boNameToCheck.equalsIgnoreCase("Roles")
                || boNameToCheck.equalsIgnoreCase("RoleRate")
                || boNameToCheck.equalsIgnoreCase("RoleLimit"))
        {
            return userPrivsCache.userHasGlobalPriv(user, userId.toString(), "36");
        }
        else if (boNameToCheck.equalsIgnoreCase("User")
                || boNameToCheck.equalsIgnoreCase("UserObs")
                || boNameToCheck.equalsIgnoreCase("UserEngine"))
        {
            //setting the all resource access flag needs access to all resource nodes
            if(boNameToCheck.equalsIgnoreCase("User")
                    && rows.columnExists("AllResourceAccessFlag"))
            {
                final Collection<?> rootResourceNodes = userPrivsCache.getRootResourceNodes(user, userId.toString());
                if(!rootResourceNodes.contains("ALL_RESOURCE_NODES"))
                    return false;
            }
            return userPrivsCache.userHasGlobalPriv(user, userId.toString(), "44");
        }
        else if (boNameToCheck.equalsIgnoreCase("Shift")
                || boNameToCheck.equalsIgnoreCase("ShiftPeriod"))
        {
            return userPrivsCache
                    .userHasGlobalPriv(user, userId.toString(), "125");
        }
        else if (boNameToCheck.equalsIgnoreCase(AccountDef.ACCOUNT_BO_NAME))
        {
            return userPrivsCache.userHasGlobalPriv(user, userId.toString(), "28");
        }
        else if (boNameToCheck.equals("FundingSource"))
        {
            return userPrivsCache.userHasGlobalPriv(user, userId.toString(), "56");
        }
        else if (boNameToCheck.equalsIgnoreCase("ResourceCurve"))
        {
            return userPrivsCache.userHasGlobalPriv(user, userId.toString(), "71");
        }
        else if (boNameToCheck.equalsIgnoreCase(TemplateCategoryDef.TEMPLATECATEGORY_BO_NAME))
        {
            return userPrivsCache.userHasGlobalPriv(user, userId.toString(), "102");
        }
        else if (boNameToCheck.equalsIgnoreCase(WorkflowTemplateDef.WORKFLOWTEMPLATE_BO_NAME))
        {
            return userPrivsCache.userHasGlobalPriv(user, userId.toString(), "102");
        }
        else if (boNameToCheck.equalsIgnoreCase("TimesheetPeriod"))
        {
            return ServerDAOFactory.getInstance().getDAO(TimesheetPeriod.class)
                    .canUserCreateBusinessObject(user, rows, wbsId);
        }
        else if (boNameToCheck.equalsIgnoreCase(MSPTemplateDef.MSPTEMPLATE_BO_NAME))
        {
            return ServerDAOFactory.getInstance().getDAO(MSPTemplate.class)
                    .canUserCreateBusinessObject(user, rows, wbsId);
        }
        else if (boNameToCheck.equalsIgnoreCase("PrmCurrency")
                || boNameToCheck.equalsIgnoreCase("UnitMeasure")
                || boNameToCheck.equalsIgnoreCase("NotebookTopic")
                || boNameToCheck.equalsIgnoreCase("NonWorkType")
                || boNameToCheck.equalsIgnoreCase("ExpenseCategory")
                || boNameToCheck.equalsIgnoreCase("Phase")
                || boNameToCheck.equalsIgnoreCase("RiskType")
                || boNameToCheck.equalsIgnoreCase("GlobalPreferences")
                || boNameToCheck.equalsIgnoreCase("UserColumn")
                || boNameToCheck.equalsIgnoreCase("WbsResourceCatg"))
        {
            return userPrivsCache.userHasGlobalPriv(user, userId.toString(), "22");
        }
        else if (boNameToCheck.equalsIgnoreCase("ProjectCodeType")
                || boNameToCheck.equalsIgnoreCase("ProjectCode")
                || boNameToCheck.equalsIgnoreCase("ResourceCodeType")
                || boNameToCheck.equalsIgnoreCase("ResourceCode"))
        {
            //edit global code types privilege
            try
            {
                if (boNameToCheck.equalsIgnoreCase("ProjectCodeType"))
                {
                    if (!userPrivsCache.userHasGlobalPriv(user, userId.toString(), "134"))
                    {
                        return false;
                    }
                }
                else if (boNameToCheck.equalsIgnoreCase("ResourceCodeType"))
                {
                    if (!userPrivsCache.userHasGlobalPriv(user, userId.toString(), "137"))
                    {
                        return false;
                    }
                }
                else if (boNameToCheck.equalsIgnoreCase("ProjectCode"))
                {
                    //edit global code values privilege
                    return userPrivsCache.userHasGlobalPriv(user, userId.toString(), "52")
                            && userPrivsCache.userHasCodePriv(user, "104",
                            "ProjectCodeType", new ObjectId(
                            Integer.parseInt(rows.getString("ProjectCodeTypeId"))));
                }
                else if (boNameToCheck.equalsIgnoreCase("ResourceCode"))
                {
                    return userPrivsCache.userHasGlobalPriv(user, userId.toString(), "136")
                            && userPrivsCache.userHasCodePriv(user, "104",
                            "ResourceCodeType", new ObjectId(
                            Integer.parseInt(rows.getString("ResourceCodeTypeId"))));
                }
                //handle flag of "secure"
                int col = rows.getColumnIndex("SecureCodeFlag");
                if (col > 0 && isTrueFlag(rows.getString(col)))
                {
                    //has edit secure code values privilege
                    return userPrivsCache.userHasGlobalPriv(user, userId.toString(), "103");
                }
                return true;
            }
            catch (PrmRowSetException e)
            {
                LogMgrRegistry.getLogger2(SecurityHelper2.class).error(e.getMessage(), e);
            }
            return false;
        }
        else if (boNameToCheck.equalsIgnoreCase("Profile"))
        {
            return userPrivsCache.userHasGlobalPriv(user, userId.toString(), "43");
        }
        else if (boNameToCheck.equalsIgnoreCase("ProjProp"))
        {
            //allow all
            return true;
        }
        else if (boNameToCheck.equalsIgnoreCase("ReportJob"))
        {
            //allow all
            return true;
        }
        else if (boNameToCheck.equalsIgnoreCase("JobService"))
        {
            //allow all
            return true;
        }
        else if (boNameToCheck.equalsIgnoreCase(ProjectPortfolioDef.PROJECTPORTFOLIO_BO_NAME))
        {
            try
            {
                Object tmpObj = rows.getObject("UserId");
                if (tmpObj != null && tmpObj.toString().equals(userId.toString()))
                {
                    //the owner of the portfolio may always create it
                    return true;
                }
            }
            catch (Exception e)
            {
                LogMgrRegistry.getLogger2(SecurityHelper2.class).error(e.getMessage(), e);
            }
            return userPrivsCache.userHasGlobalPriv(user, userId.toString(), "53");
        }
        else if (boNameToCheck.equalsIgnoreCase(ProjectProjectPortfolioDef.PROJECTPROJECTPORTFOLIO_BO_NAME))
        {
            try
            {
                //check the owner of the portfolio, not the user entering the record:
                //get the portfolioid, load the portfolio.
                Integer targetPortId = (Integer) rows.getObject(ProjectProjectPortfolioDef.FLD_PortfolioId);
                ProjectPortfolio pp = ServerDAOFactory.getInstance().getDAO(ProjectPortfolio.class).
                        load(PTransactionFactory.createPTransaction(user, false, false), ProjectPortfolioDef.FLD_UserId, new ObjectId(targetPortId.intValue()));
                Object tmpObj = pp.getValue(ProjectPortfolioDef.FLD_UserId);
                if (tmpObj != null && tmpObj.toString().equals(userId.toString()))
                {
                    //the owner of the portfolio may always add projects to it
                    return true;
                }
            }
            catch (PrmRowSetException e)
            {
                LogMgrRegistry.getLogger2(SecurityHelper2.class).error(e.getMessage(), e);
            }
            return userPrivsCache.userHasGlobalPriv(user, userId.toString(), "53");
        }
        else if (boNameToCheck
                .equalsIgnoreCase("ResourcePortfolio")
                || boNameToCheck.equalsIgnoreCase("RolePortfolio"))
        {
            try
            {
                Object tmpObj = rows.getObject("UserId");
                if (tmpObj != null && tmpObj.toString().equals(userId.toString()))
                {
                    //the owner of the portfolio may always create it
                    return true;
                }
            }
            catch (Exception e)
            {
                //ignored; falls back to the global privilege
            }
            return userPrivsCache.userHasGlobalPriv(user, userId.toString(), "68");
        }
        else if (boNameToCheck.equals("BOCalendar"))
        {
            return ServerDAOFactory.getInstance().getDAO(BOCalendar.class)
                    .canUserCreateBusinessObject(user, rows, wbsId);
        }
        else if (boNameToCheck.equalsIgnoreCase("ActivityCode")
                || boNameToCheck.equals("ActivityCodeType"))
        {
            boolean hasPriv = false;
            if (wbsId != null)
            {
                //get the wbs for the wbsid
                ProjwbsType projwbsType = (ProjwbsType) ServerDAOFactory.getInstance().getDAO(Projwbs.class).
                        load(PTransactionFactory.createPTransaction(user, false, false), "ProjwbsType", wbsId).
                        getValue("ProjwbsType");
                String privId = "132";
                if (ProjwbsType.PROJECT == projwbsType)
                {
                    if (boNameToCheck.equalsIgnoreCase("ActivityCode"))
                    {
                        privId = "39";
                    }
                    else
                    {
                        privId = "132";
                    }
                }
                else
                {
                    if (boNameToCheck.equalsIgnoreCase("ActivityCode"))
                    {
                        privId = "139";
                    }
                    else
                    {
                        privId = "140";
                    }
                }
                hasPriv = userPrivsCache.userHasPrivOnWbs(user, user.getUserId(), wbsId, privId);
            }
            else
            {
                if (boNameToCheck.equalsIgnoreCase("ActivityCode"))
                {
                    hasPriv = userPrivsCache.userHasGlobalPriv(user, userId.toString(), "37");
                }
                else
                {
                    hasPriv = userPrivsCache.userHasGlobalPriv(user, userId.toString(), "129");
                }
            }

            if (hasPriv)
            {
                try
                {
                    if (boNameToCheck.equalsIgnoreCase("ActivityCode"))
                    {
                        //edit global code values privilege
                        return userPrivsCache.userHasCodePriv(user, "104",
                                "ActivityCodeType", new ObjectId(
                                Integer.parseInt(rows.getString("ActivityCodeTypeId"))));
                    }
                    else
                    {
                        //handle flag of "secure"
                        int col = rows.getColumnIndex("SecureCodeFlag");
                        if (col > 0 && isTrueFlag(rows.getString(col)))
                        {
                            //has edit secure code values privilege
                            return userPrivsCache.userHasGlobalPriv(user, userId.toString(), "103");
                        }
                    }
                    return true;
                }
                catch (PrmRowSetException e)
                {
                    LogMgrRegistry.getLogger2(SecurityHelper2.class).error(e.getMessage(), e);
                }
            }
            return false;
        }
        else if (boNameToCheck.equals(ActivityDef.ACTIVITY_BO_NAME)
                || boNameToCheck.equals("WbsNote")
                || boNameToCheck.equals("ProjectProjectCode")
                || boNameToCheck.equals("WbsStep")
                || boNameToCheck.equals("WbsBudget")
                || boNameToCheck.equals("BudgetChangeLog")
                || boNameToCheck.equals(AssignmentDef.ASSIGNMENT_BO_NAME)
                || boNameToCheck.equals("ActivityStep")
                || boNameToCheck.equals("ActivityNote")
                || boNameToCheck.equals("WPDocument")
                || boNameToCheck.equals("ActivityDocument")
                || boNameToCheck
                .equals(ActivityActivityCodeDef.ACTIVITYACTIVITYCODE_BO_NAME)
                || boNameToCheck.equals("Dependency")
                || boNameToCheck.equals(ActivityExpenseDef.ACTIVITYEXPENSE_BO_NAME)
                || boNameToCheck.equals("ProjectRisk")
                || boNameToCheck.equals("ProjectThreshold")
                || boNameToCheck.equals("Spw")
                || boNameToCheck.equals("ProjectFunding")
                || boNameToCheck.equals("ProjectIssue")
                || boNameToCheck.equals("EstimateHistory")
                || boNameToCheck.equals(ActivityOwnerDef.ACTIVITYOWNER_BO_NAME))
        {
            // objects that need a wbs context: more specific priv checks
            ObjectId reqWbsId = wbsId;
            if (reqWbsId == null)
            {
                throw new PhoenixException("Null WbsContextId passed to canUserCreateObject for "
                        + boNameToCheck);
            }
            if (boNameToCheck.equals("ProjectProjectCode"))
            {
                if (userPrivsCache.userHasPrivOnWbs(user, userId, reqWbsId, "4"))
                {
                    try
                    {
                        //handle code value and type special passes
                        String changingValCodeType = rows.columnExists("ProjectCodeTypeId")
                                ? rows.getString("ProjectCodeTypeId")
                                : null;
                        String changingValCode = rows.columnExists("ProjectCodeId")
                                ? rows.getString("ProjectCodeId")
                                : null;
                        if (changingValCodeType != null)
                        {
                            return userPrivsCache.userHasCodePriv(user, "105",
                                    "ProjectCodeType", new ObjectId(
                                            Integer.parseInt(changingValCodeType)));
                        }
                        else if (changingValCode != null)
                        {
                            return userPrivsCache.userHasCodePriv(user, "105",
                                    "ProjectCode", new ObjectId(
                                            Integer.parseInt(changingValCode)));
                        }
                        //neither code type or code id is set
                        return userPrivsCache.userHasCodePriv(user, "105",
                                "ProjectCodeType", null);
                    }
                    catch (PrmRowSetException ex2)
                    {
                        LogMgrRegistry.getLogger2(SecurityHelper2.class).error(ex2.getMessage(), ex2);
                        return false;
                    }
                }
                else
                {
                    return false;
                }
            }
            else if (boNameToCheck.equals("WbsNote")
                    || boNameToCheck.equals("WbsStep"))
            {
                if (userPrivsCache.userHasPrivOnWbs(user, userId, reqWbsId, "14"))
                {
                    return !isWbsShared(user, wbsCache, reqWbsId);
                }
                return false;
            }
            else if (boNameToCheck.equals("WbsBudget")
                    || boNameToCheck.equals("BudgetChangeLog"))
            {
                return !isWbsShared(user, wbsCache, reqWbsId)
                        && userPrivsCache.userHasPrivOnWbs(user, userId, reqWbsId, "21");
            }
            else if (boNameToCheck.equals("ProjectFunding"))
            {
                if (wbsCache.isProject(user, reqWbsId.toString()))
                {
                    return !isWbsShared(user, wbsCache, reqWbsId)
                            && userPrivsCache.userHasPrivOnWbs(user, userId, reqWbsId, "23");
                }
                return !isWbsShared(user, wbsCache, reqWbsId)
                        && userPrivsCache.userHasPrivOnWbs(user, userId, reqWbsId, "21");
            }
            else if (boNameToCheck.equals(AssignmentDef.ASSIGNMENT_BO_NAME))
            {
                boolean allowEdit = !isWbsShared(user, wbsCache, reqWbsId);
                if (allowEdit)
                {
                    //not allowed to edit assignments at shared level
                    //check if spread is being edited/created
                    try
                    {
                        int idxSpread = rows.getColumnIndex(AssignmentDef.FLD_ResourceAssignmentSpread);
                        if (idxSpread > 0 /*fields changes exist*/
                                && !userPrivsCache.userHasPrivOnWbs(user, userId, reqWbsId, "148"))
                        {
                            return false;
                        }
                    }
                    catch (Exception af)
                    {
                        //spread data not involved in this read
                    }
                    int idxResource = 0;
                    try
                    {
                        idxResource = rows.getColumnIndex("ResourceId");
                    }
                    catch (Exception ef)
                    {
                        //resource data not involved in this read
                    }
                    int idxRole = 0;
                    try
                    {
                        idxRole = rows.getColumnIndex("RoleId");
                    }
                    catch (Exception ef)
                    {
                        //role data not involved in this read
                    }
                    //run through regular privs checks
                    allowEdit = userPrivsCache.userHasPrivOnWbs(user, userId, reqWbsId, "20");
                    if (!allowEdit && idxResource <= 0 && idxRole > 0)
                    {
                        //only a role is being set
                        int idxSearchCriteria = 0;
                        try
                        {
                            idxSearchCriteria = rows.getColumnIndex("SearchCriteria");
                        }
                        catch (Exception ef)
                        {
                            //search criteria data not involved in this read
                        }
                        if (idxSearchCriteria > 0)
                        {
                            //search criteria is being set with this role
                            allowEdit = !isWbsShared(user, wbsCache, reqWbsId)
                                    && userPrivsCache.userHasPrivOnWbs(user, userId, reqWbsId, "73");
                        }
                    }
                }
                return allowEdit;
            }
            else if (boNameToCheck.equals(ActivityDef.ACTIVITY_BO_NAME)
                    || boNameToCheck.equals("ActivityStep")
                    || boNameToCheck.equals("ActivityNote")
                    || boNameToCheck
                    .equals(ActivityActivityCodeDef.ACTIVITYACTIVITYCODE_BO_NAME)
                    || boNameToCheck.equals(ActivityOwnerDef.ACTIVITYOWNER_BO_NAME))
            {
                if (userPrivsCache.userHasPrivOnWbs(user, user.getUserId(), reqWbsId, "20"))
                {
                    if (boNameToCheck
                            .equals(ActivityActivityCodeDef.ACTIVITYACTIVITYCODE_BO_NAME))
                    {
                        try
                        {
                            //handle code value and type special passes
                            String changingValCodeType = rows.columnExists("ActivityCodeTypeId")
                                    ? rows.getString("ActivityCodeTypeId")
                                    : null;
                            String changingValCode = rows.columnExists("ActivityCodeId")
                                    ? rows.getString("ActivityCodeId")
                                    : null;
                            if (changingValCodeType != null)
                            {
                                return userPrivsCache.userHasCodePriv(user, "105",
                                        "ActivityCodeType", new ObjectId(
                                                Integer.parseInt(changingValCodeType)));
                            }
                            else if (changingValCode != null)
                            {
                                return userPrivsCache.userHasCodePriv(user, "105",
                                        "ActivityCode", new ObjectId(
                                                Integer.parseInt(changingValCode)));
                            }
                            //neither code type or code id is set
                            return userPrivsCache.userHasCodePriv(user, "105",
                                    "ActivityCodeType", null);
                        }
                        catch (PrmRowSetException ex2)
                        {
                            LogMgrRegistry.getLogger2(SecurityHelper2.class).error(ex2.getMessage(), ex2);
                            return false;
                        }
                    }
                    return !isWbsShared(user, wbsCache, reqWbsId);
                }
                return false;
            }
            else if (boNameToCheck
                    .equals(ActivityExpenseDef.ACTIVITYEXPENSE_BO_NAME))
            {
                return !isWbsShared(user, wbsCache, reqWbsId)
                        && userPrivsCache.userHasPrivOnWbs(user, userId, reqWbsId, "17");
            }
            else if (boNameToCheck.equals("ProjectRisk")
                    || boNameToCheck.equals("ProjectThreshold")
                    || boNameToCheck.equals("ProjectIssue"))
            {
                boolean allowCreate = true;
                if (boNameToCheck.equals("ProjectIssue"))
                {
                    final PRequestOptions requestOptions = user.getRequestOptions();
                    // code security can be bypassed through a request option
                    if (requestOptions == null || requestOptions.getOption(PRequestOptionItem.BYPASS_ISSUE_CODE_SECURITY) == null)
                    {
                        List<String> udfCodes = getUdfCodeColumns(rows);
                        if (udfCodes.size() > 0)
                        {
                            // every code UDF in the row needs the code privilege on its field type
                            try
                            {
                                for (String col : udfCodes)
                                {
                                    if (!userPrivsCache.userHasCodePriv(user, "105",
                                            "UserDefinedFieldType", new ObjectId(
                                                    Integer.parseInt(col.substring(4)))))
                                    {
                                        allowCreate = false;
                                        break;
                                    }
                                }
                            }
                            catch (Exception e)
                            {
                                // a code column that cannot be checked denies the create
                                return false;
                            }
                        }
                    }
                }
                return allowCreate && !isWbsShared(user, wbsCache, reqWbsId)
                        && userPrivsCache.userHasPrivOnWbs(user, userId, reqWbsId, "18");
            }
            else if (boNameToCheck.equalsIgnoreCase("Spw"))
            {
                return userPrivsCache.userHasPrivOnWbs(user, userId, reqWbsId, "110");
            }
            else if (boNameToCheck.equals("Dependency"))
            {
                return (!isWbsShared(user, wbsCache, reqWbsId) && userPrivsCache.userHasPrivOnWbs(
                        user, userId, reqWbsId, "19"));
            }
            else if (boNameToCheck.equals("WPDocument")
                    || boNameToCheck.equals("ActivityDocument"))
            {
                return userPrivsCache.userHasPrivOnWbs(user, userId, reqWbsId, "8");
            }
            else if (boNameToCheck.equals("EstimateHistory"))
            {
                return !isWbsShared(user, wbsCache, reqWbsId)
                        && userPrivsCache.userHasPrivOnWbs(user, userId, reqWbsId, "15");
            }
        }
        else if (boNameToCheck.equals("UserDefinedFieldType"))
        {
            //code UDFs of project issues have their own privilege
            try
            {
                if ("FT_CODE".equals(rows.getString("UDFDataType"))
                        && "PROJISSU".equals(rows.getString("UDFBusinessObjectType")))
                {
                    if (userPrivsCache.userHasGlobalPriv(user, userId.toString(), "115"))
                    {
                        //handle special flag of "secure"
                        int col = rows.getColumnIndex("SecureCodeFlag");
                        if (col > 0 && isTrueFlag(rows.getString(col)))
                        {
                            //has edit secure code values privilege
                            return userPrivsCache.userHasGlobalPriv(user, userId.toString(), "103");
                        }
                        return true;
                    }
                    return false;
                }
                return userPrivsCache.userHasGlobalPriv(user, userId.toString(), "72");
            }
            catch (PrmRowSetException e)
            {
                throw new BusinessRuleException(e.getMessage(), e);
            }
        }
        else if (boNameToCheck.equals("UserDefinedFieldValue"))
        {
            try
            {
                // it's udf + code, then check code
                int col = rows.getColumnIndex("UDFCodeId");
                if (col != 0 && !rows.getString(col).equals(""))
                {
                    return userPrivsCache.userHasCodePriv(user, "105",
                            "UserDefinedFieldType", new ObjectId(Integer.parseInt(
                                    rows.getString("UDFTypeId"))));
                }
                //regular udf value; no restrictions
                return true;
            }
            catch (PrmRowSetException e1)
            {
                LogMgrRegistry.getLogger2(SecurityHelper2.class).error(e1.getMessage(), e1);
                return false;
            }
        }
        else if (boNameToCheck.equals("UserDefinedCode"))
        {
            try
            {
                return userPrivsCache.userHasGlobalPriv(user, userId.toString(), "116")
                        && userPrivsCache.userHasCodePriv(user, "104",
                        "UserDefinedFieldType", new ObjectId(Integer.parseInt(
                                rows.getString("UDFTypeId"))));
            }
            catch (PrmRowSetException e)
            {
                LogMgrRegistry.getLogger2(SecurityHelper2.class).error(e.getMessage(), e);
            }
            return false;
        }
        else if (boNameToCheck.equals("GTIEvent"))
        {
            return true;
        }
        else if (boNameToCheck.equals("ExpeditionProject"))
        {
            return userPrivsCache.userHasPrivOnProject(user, userId.toString(),
                    wbsId.toString(), "144");
        }
        else if (boNameToCheck.equals("ProjectReport"))
        {
            return true;
        }
        else if (boNameToCheck.equals(PortfolioViewPrefDef.PORTFOLIOVIEWPREF_BO_NAME))
        {
            try
            {
                //the viewpreference is either for a particular user or if the userid val is null it is
                //considered global
                Object objBoUserId = rows.getObject("UserId");
                if (objBoUserId != null && objBoUserId.toString().equals(userId.toString()))
                {
                    //this user can have a view pref for themselves
                    return true;
                }
            }
            catch (Exception e)
            {
                //it is global
            }
            return userPrivsCache.userHasGlobalPriv(user, userId.toString(), "113");
        }
        else if (boNameToCheck.equals(ScenarioDef.SCENARIO_BO_NAME))
        {
            try
            {
                //the scenario is either for a particular user or if the userid val is null it is
                //considered global
                Object objBoUserId = rows.getObject(ScenarioDef.FLD_UserId);
                if (objBoUserId != null && objBoUserId.toString().equals(userId.toString()))
                {
                    return true;
                }
            }
            catch (Exception e)
            {
                //it is global
            }
            return userPrivsCache.userHasGlobalPriv(user, userId.toString(), "149");
        }
        else if (boNameToCheck.equals(ActivityPeriodActualDef.ACTIVITYPERIODACTUAL_BO_NAME)
                || boNameToCheck.equals(AssignmentPeriodActualDef.ASSIGNMENTPERIODACTUAL_BO_NAME))
        {
            //both privileges on the context wbs are needed
            boolean allowEditActuals = userPrivsCache.userHasPrivOnWbs(user, userId, wbsId, "20");
            if (allowEditActuals)
            {
                return userPrivsCache.userHasPrivOnWbs(user, userId, wbsId, "120");
            }
            return allowEditActuals;
        }
        else if (boNameToCheck.equals(FinancialPeriodDef.FINANCIALPERIOD_BO_NAME))
        {
            return ServerDAOFactory.getInstance().getDAO(FinancialPeriod.class)
                    .canUserCreateBusinessObject(user, rows, wbsId);
        }
        else if (StaffingAnalysisViewPrefDef.STAFFINGANALYSISVIEWPREF_BO_NAME.equals(boNameToCheck))
        {
            // a user can only create a staffing analysis view set for themselves
            try
            {
                return userId.toInteger().intValue() == rows.getInt("UserId");
            }
            catch (PrmRowSetException prx)
            {
                //the owner cannot be read
            }
            return false;
        }
        else if (ScenarioNoteDef.SCENARIONOTE_BO_NAME.equals(boNameToCheck))
        {
            return true;
        }
        else if (ActivityViewDef.ACTIVITYVIEW_BO_NAME.equals(boNameToCheck))
        {
            // a user can only create project activity view as their own private view.
            try
            {
                String objBoUserId;
                final int idx = rows.getColumnIndex(ActivityViewDef.FLD_UserId);
                if (idx > 0)
                {
                    objBoUserId = rows.getString(idx);
                    if (objBoUserId != null)
                    {
                        //this user can have a view pref for themselves
                        return objBoUserId.equals(userId.toString());
                    }
                }
                // global view, requires global priv
                return userPrivsCache.userHasGlobalPriv(user, userId.toString(), "49");
            }
            catch (Exception prx)
            {
                // the view cannot be checked, so it is not created
            }
        }
        else if (UIViewDef.UIVIEW_BO_NAME.equals(boNameToCheck))
        {
            return userPrivsCache
                    .userHasGlobalPriv(user, userId.toString(), "152");
        }
        else if (DictionaryViewDef.DICTIONARYVIEW_BO_NAME.equals(boNameToCheck))
        {
            // global
            return true;
        }
        else if (TimesheetDelegateDef.TIMESHEETDELEGATE_BO_NAME.equals(boNameToCheck))
        {
            return true;
        }
        else if (TimesheetAuditDef.TIMESHEETAUDIT_BO_NAME.equals(boNameToCheck))
        {
            return true;
        }
        else if (ProjectSetDef.PROJECTSET_BO_NAME.equals(boNameToCheck))
        {
            // can only create project sets for yourself
            try
            {
                if (!userId.equals(new ObjectId(rows.getInt("UserId"))))
                {
                    return false;
                }
                return true;
            }
            catch (Exception prx)
            {
                // the owner cannot be read, so the set is not created
            }
        }
        else if (ProjectSetDataDef.PROJECTSETDATA_BO_NAME.equals(boNameToCheck))
        {
            return true;
        }
        return false;
    }

  // Check that the row set includes at least one non-settings column.
  public boolean hasNonSettingsColumns(String objName, PrmRowSet prmRowSet) {
    // A failure reading the metadata reports no non-settings columns.
    try {
      PrmRowSetMetaData rsmd = (PrmRowSetMetaData)prmRowSet.getMetaData();
      BusinessObjectDef boDef = BODefFactory.getBODef(objName);

      for (int column = 1; column <= rsmd.getColumnCount(); ++column) { 
        String fieldName = rsmd.getColumnName(column);
        
        // Loop through until we find a non-settings column or reach the end.
        if (!fieldName.equalsIgnoreCase("UserId")) {
          // Every other column must be known to the object definition, or findField's result is
          // dereferenced here.
          FieldDef fieldDef = boDef.findField(fieldName);
          if (!isUserSettingsField(fieldDef.getDependentFieldNames())) {
            return true;
          }
        }
      }
      return false;
    }
    catch (PrmRowSetException e) {
      return false;
    }
  }
  
  /**
   * True only when the dependent-field string is exactly one of the four settings fields, ignoring
   * case. A list naming several fields does not match.
   */
  protected boolean isUserSettingsField(String dependentFields) {
    return (UserDef.FLD_PhoenixWebSettings.equalsIgnoreCase(dependentFields)
            || UserDef.FLD_NotificationSettings.equalsIgnoreCase(dependentFields)
            || UserDef.FLD_PMSettings.equalsIgnoreCase(dependentFields)
            || UserDef.FLD_UserSet.equalsIgnoreCase(dependentFields));
  }

  public static boolean checkWbsPrivilege(PRequest request,
                                      String privName,
                                      String objName,
                                      ObjectId wbsContextId) throws BusinessRuleException, PhoenixException {
    // The cache is looked up before the null check, so a missing context id still costs a cache
    // lookup before it throws.
    AbstractUserPrivsCache serverUserPrivsCache = ServerUserPrivsCache.getServerUserPrivsCache(getDbId(request));

    ObjectId id = wbsContextId;
    // An update or delete cannot be authorised without a WBS context, so a missing one is an error
    // rather than a denial.
    if (id == null) {
      throw new PhoenixException("No WbsContextId supplied for update/delete of " + objName);
    }
    return (serverUserPrivsCache.userHasPrivOnWbs(request, request.getUserId(), id, privName));
  }

  public static ObjectId getWbsId2(PRequest request,
                               String objName,
                               ObjectId id) {
    ObjectId id1 = null;
    try {
      // Only the object names listed here are loaded; any other name returns null without touching
      // the database.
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
          objName.equals(ActivityDef.ACTIVITY_BO_NAME)) {
        // Loads the row's WbsId through a new transaction for this request.
        id1 = (ObjectId)ServerDAOFactory.getInstance().getDAO(ServerBOManifest.getBOClassForName(objName)).load(
            PTransactionFactory.createPTransaction(request, false, false), "WbsId", id).getValue("WbsId");
      }
    }
    catch (PhoenixException ex) {
      LogMgrRegistry.getLogger2(SecurityHelper2.class).debug("Could not get WbsId for " + objName);
      LogMgrRegistry.getLogger2(SecurityHelper2.class).error(ex.getMessage(), ex);
    }

    return id1;
  }

  public static boolean hasProjwbsFinancialColumns(PrmRowSet rowset) {
    return containsFinancialColumn(cachedBoNames, rowset);
  }

  // True when the row set has a column that is neither financial nor a key column.
  public static boolean hasUnprotectedColumns(PrmRowSet rowset) {
    // Key columns do not count, so a row set holding only keys and financial columns returns
    // false.
    return hasColumnOutsideSets(cachedBoNames, keyColumns, rowset);
  }

  public static boolean hasAssignmentFinancialColumns(PrmRowSet rowset) {
    return containsFinancialColumn(wbsScopedObjectNames, rowset);
  }

  public static boolean hasProjectWbsFinancialColumns(PrmRowSet rowset) {
    return containsFinancialColumn(assignmentObjectNames, rowset);
  }

  public static boolean hasActivityFinancialColumns(PrmRowSet rowset) {
    return containsFinancialColumn(projectScopedObjectNames, rowset);
  }

  public static boolean hasActivityExpenseFinancialColumns(PrmRowSet rowset) {
    return containsFinancialColumn(activityExpenseFinancialCols, rowset);
  }

  public static boolean hasBudgetColumns(PrmRowSet rowset) {
    return containsFinancialColumn(activityColumns, rowset);
  }

  public static boolean hasSpendingColumns(PrmRowSet rowset) {
    return containsFinancialColumn(actualCostName, rowset);
  }

  private static boolean containsFinancialColumn(Set<String> financialCols, PrmRowSet rowset) {
    try {
      PrmRowSetMetaData metaData = (PrmRowSetMetaData)rowset.getMetaData();
      int columnCount = metaData.getColumnCount();

      for (int i = 0; i < columnCount; ++i) {
        // Returns on the first match, so the result only tells whether some column matches, never
        // which one or how many.
        if (financialCols.contains(metaData.getColumnName(i+1))) {
          return true;
        }
        else if (metaData.getColumnIsUDF(i+1) && metaData.getColumnLogicalType(i+1) == FieldType.COST) {
          return true;
        }
      }

      return false;
    }
    catch (PrmRowSetException prms) {
      // Unreadable metadata reports a financial column, so callers treat the row set as restricted
      // rather than open.
      return true;
    }
  }

  /**
   * Column indexes in the metadata are 1-based, hence i+1. A row set with no columns returns
   * false.
   */
  private static boolean hasColumnOutsideSets(Set<String> financialCols, Set<String> keyCols, PrmRowSet rowset) {
    try {
      PrmRowSetMetaData metaData = (PrmRowSetMetaData)rowset.getMetaData();
      int columnCount = metaData.getColumnCount();

      for (int i = 0; i < columnCount; ++i) {
        String sColName = metaData.getColumnName(i+1);

        if ((!financialCols.contains(sColName))
            && (!keyCols.contains(sColName))) {
          return true;
        }
      }

      return false;
    }
    catch (PrmRowSetException prms) {
      // As in containsFinancialColumn, a metadata failure reports a protected result rather than
      // an open one.
      return true;
    }
  }

  /**
   * The list is split on commas only, so a comma inside a function call also splits the token. An
   * empty list returns false.
   */
  private static boolean listContainsFinancialField(Set<String> financialCols, String sFieldNameList) {
    StringTokenizer stk = new StringTokenizer(sFieldNameList, ",");

    while (stk.hasMoreTokens()) {
      // keep only the part after the last space of the token
      String sFieldName = stk.nextToken().trim();
      // Only the text after the last space is kept, so "p.Cost AS TotalCost" is matched as
      // "TotalCost". Matching is case-sensitive.
      int iIndex = sFieldName.lastIndexOf(' ');
      if (iIndex >= 0) {
        sFieldName = sFieldName.substring(iIndex + 1);
      }

      // check set for token
      if (financialCols.contains(sFieldName)) {
        return true;
      }
    }

    return false;
  }

  /**
   * Names other than those tested here always return false, so an unlisted object never reports a
   * financial field.
   */
  public static boolean isFinancialField(String objName, String fieldNameList) {
    if (objName.equals("Projwbs")) {
      return listContainsFinancialField(cachedBoNames, fieldNameList);
    }
    else if (objName.equals(ActivityDef.ACTIVITY_BO_NAME)) {
      return listContainsFinancialField(projectScopedObjectNames, fieldNameList);
    }
    else if (objName.equals(AssignmentDef.ASSIGNMENT_BO_NAME)) {
      return listContainsFinancialField(wbsScopedObjectNames, fieldNameList);
    }
    else if (objName.equals("Resource")) {
      return listContainsFinancialField(resourceObjectNames, fieldNameList);
    }
    else if (objName.equals("ResourceRate") ||
             objName.equals("RoleRate")) {
      return listContainsFinancialField(hierarchyObjectNames, fieldNameList);
    }
    else if (objName.equals(ActivityExpenseDef.ACTIVITYEXPENSE_BO_NAME)) {
      return listContainsFinancialField(activityExpenseFinancialCols, fieldNameList);
    }
    return false;
  }

  private static void clearFinancialColumns(Set<String> financialCols, PrmRowSet rowset) throws PhoenixException {
    int[] financialIndexes;
    try {
      if (rowset == null) {
        return;
      }
      // The indexes are computed once before the row loop and reused for every row.
      financialIndexes = findColumnIndexes(financialCols, rowset);
      // The cursor is rewound so every row is masked, even if the caller already moved it.
      rowset.beforeFirst();

      while (rowset.next()) {
        if (financialIndexes != null) {
          for (int column : financialIndexes) {
            int columnType = rowset.getMetaData().getColumnType(column);
            // Each column type gets its own masking value: NaN for doubles, Integer.MIN_VALUE for
            // ints, "-- -- --" for text. Other column types are only logged and keep their values.
            if (columnType == Types.DOUBLE) {
              rowset.updateDouble(column, Double.NaN);
            }
            else if (columnType == Types.INTEGER) {
              rowset.updateInt(column, Integer.MIN_VALUE);
            }
            else if (columnType == Types.CHAR || columnType == Types.VARCHAR) {
              rowset.updateString(column, "-- -- --");
            }
            else if (columnType == Types.OTHER) {
              // Only Spread and BaseSpread values are masked. Any other object in an OTHER column
              // is left as it is.
              Object object = rowset.getObject(column);

              if (object instanceof Spread) {
                ((Spread)rowset.getObject(column)).restrictAllValues();
              }
              else if (object instanceof BaseSpread) {
                ((BaseSpread) object).clearFinancialValues();
              }
            }
            else {
              LogMgrRegistry.getLogger2(SecurityHelper2.class).warn(">>>   Unchecked type: " + columnType);
            }
          }
        }

        // if a UDF is of type cost, we must clear it regardless of its name
        PrmRowSetMetaData metaData = (PrmRowSetMetaData)rowset.getMetaData();
        for (int column = 1; column <= metaData.getColumnCount(); ++column) {
          if (metaData.getColumnIsUDF(column) && metaData.getColumnLogicalType(column) == FieldType.COST) {
            rowset.updateDouble(column, Double.NaN);
          }
        }
      }
    }
    catch (SQLException ex) {
      throw new PhoenixException("Unable to filter financial columns", ex);
    }
  }

  /**
   * Masks the listed columns only on rows where the user has neither the project privilege given
   * by code nor the WBS privilege on the row's id. Superusers return at once and nothing is
   * masked.
   */
  private static void clearRestrictedFinancialValues(PRequest request, ObjectId id, Set<String> objectNames, String code,
                                                         String idColumn, PrmRowSet rowSet) throws PhoenixException {

    if (isSuperUser(request)) {
      return;
    }

    StringBuilder objectSet = new StringBuilder();
    String joiner = "";
    for (String name : objectNames) {
      objectSet.append(joiner);
      joiner = ", ";
      objectSet.append(name);
    }

    try {
      // id must not be null. It is passed to the privilege cache as the user id string.
      String userId = id.toString();
      AbstractUserPrivsCache serverUserPrivsCache = ServerUserPrivsCache.getServerUserPrivsCache(getDbId(request));

      if (rowSet == null) {
        return;
      }

      // getColumnIndex returns 0 when the column is absent, and without the id column no row's
      // privilege can be checked, so the method fails instead of guessing.
      int idIndex = rowSet.getColumnIndex(idColumn);
      if (idIndex == 0) {
        throw new PhoenixException("clearRestrictedFinancialCols:Unable to locate " + idColumn);
      }

      int[] financialIndexes = findColumnIndexes(objectNames, rowSet);

      int iProjectWbsTypeIndex;
      // An index of 0 means the row set has no ProjwbsType column, and every row is then checked
      // with privilege "21".
      iProjectWbsTypeIndex = rowSet.getColumnIndex("ProjwbsType");

      rowSet.beforeFirst();

      while (rowSet.next()) {
        String use_priv = "21";

        if (iProjectWbsTypeIndex > 0) {
          // EPS rows are checked against privilege "23" on the WBS instead of "21".
          if (ProjwbsType.EPS == ProjwbsType.getProjwbsType(rowSet.getString(iProjectWbsTypeIndex))) {
            use_priv = "23"; // row is an EPS
          }
        }
        String wbsId = rowSet.getString(idIndex);

        // When no listed column is present, nothing is checked or masked, including cost UDF
        // columns.
        if (financialIndexes != null) {
          boolean access = serverUserPrivsCache.userHasPrivOnProject(request, userId, wbsId, code);
          boolean access2 = serverUserPrivsCache.userHasPrivOnWbs(request, userId, wbsId, use_priv);

          // A row with a null id is masked even if the cache would grant access.
          if (wbsId == null || !(access || access2)) {
            for (int i : financialIndexes) {
              int columnType = rowSet.getMetaData().getColumnType(i);
              if (columnType == Types.DOUBLE) {
                rowSet.updateDouble(i, Double.NaN);
              }
              else if (columnType == Types.INTEGER) {
                rowSet.updateInt(i, Integer.MIN_VALUE);
              }
              else if (columnType == Types.CHAR || columnType == Types.VARCHAR) {
                rowSet.updateString(i, "-- -- --");
              }
              else if (columnType == Types.OTHER) {
                Object object = rowSet.getObject(i);

                if (object instanceof Spread) {
                  ((Spread)object).restrictAllValues();
                }
                else if (object instanceof BaseSpread) {
                  ((BaseSpread) object).clearFinancialValues();
                }
                else if (object instanceof BaseSpread[]) {
                  BaseSpread[] spreadArray = (BaseSpread[]) object;
                  for (BaseSpread spread : spreadArray) {
                    spread.clearFinancialValues();
                  }
                }
              }
              else {
                LogMgrRegistry.getLogger2(SecurityHelper2.class).warn(">>>   Unchecked type: " + columnType);
              }
            }

            // if a UDF is of type cost, we must clear it regardless of its name
            PrmRowSetMetaData metaData = (PrmRowSetMetaData)rowSet.getMetaData();
            // Here UDF columns of logical type COST are masked only on rows that failed the
            // privilege check, unlike clearFinancialColumns, which masks them on every row.
            for (int i = 1; i <= metaData.getColumnCount(); ++i) {
              if (metaData.getColumnIsUDF(i) && metaData.getColumnLogicalType(i) == FieldType.COST) {
                rowSet.updateDouble(i, Double.NaN);
              }
            }
          }
        }
      }
      
    }
    catch (SQLException ex) {
      throw new PhoenixException("Unable to filter financial columns", ex);
    }
  }

  /**
   * Masks Projwbs financial column values in the rows on which the user lacks the
   * required privilege.
   *
   * @param request PRequest
   * @param userId  ObjectId of the current user.
   * @param rowSet  Contains Projwbs data after it has been loaded.
   * @throws PhoenixException
   */
  public static void clearProjwbsFinancials(PRequest request, ObjectId userId,
                                            PrmRowSet rowSet) throws PhoenixException {

    // Each wrapper supplies its own column set, privilege code "12" and the id column that names
    // the row's WBS. Only the column name changes between them.
    clearRestrictedFinancialValues(request, userId, cachedBoNames, "12", "WbsId", rowSet);
  }

  /**
   * Masks Assignment financial column values in the rows on which the user lacks the
   * required privilege.
   *
   * @param request PRequest
   * @param userId  ObjectId of the current user.
   * @param rowSet  Contains Assignment data after it has been loaded.
   * @throws PhoenixException
   */
  public static void clearAssignmentFinancials(PRequest request, ObjectId userId,
                                               PrmRowSet rowSet) throws PhoenixException {

    clearRestrictedFinancialValues(request, userId, wbsScopedObjectNames, "12", "WbsId", rowSet);
  }

  /**
   * Masks financial column values, located by ProjectWbsId, in the rows on which the
   * user lacks the required privilege.
   *
   * @param request PRequest
   * @param userId  ObjectId of the current user.
   * @param rowSet  Contains data after it has been loaded.
   * @throws PhoenixException
   */
  public static void clearProjectWbsFinancials(PRequest request, ObjectId userId,
                                               PrmRowSet rowSet) throws PhoenixException {

    // Rows are located by ProjectWbsId instead of WbsId, so the row set must carry that column or
    // the call throws.
    clearRestrictedFinancialValues(request, userId, assignmentObjectNames, "12", "ProjectWbsId", rowSet);
  }

  /**
   * Masks Activity financial column values in the rows on which the user lacks the
   * required privilege.
   *
   * @param request PRequest
   * @param userId  ObjectId of the current user.
   * @param rowSet  Contains Activity data after it has been loaded.
   * @throws PhoenixException
   */
  public static void clearActivityFinancials(PRequest request, ObjectId userId,
                                             PrmRowSet rowSet) throws PhoenixException {

    clearRestrictedFinancialValues(request, userId, projectScopedObjectNames, "12", "WbsId", rowSet);
  }

  /**
   * Masks ActivityExpense financial column values in the rows on which the user lacks
   * the required privilege.
   *
   * @param request PRequest
   * @param userId  ObjectId of the current user.
   * @param rowSet  Contains ActivityExpense data after it has been loaded.
   * @throws PhoenixException
   */
  public static void clearActivityExpenseFinancials(PRequest request, ObjectId userId,
                                             PrmRowSet rowSet) throws PhoenixException {

    clearRestrictedFinancialValues(request, userId, activityExpenseFinancialCols, "12", "WbsId", rowSet);
  }

  /**
   * Masks UDF value columns on cost-typed UDF rows whose project the user lacks privilege "12" on.
   * Rows with no project id fall back to global privilege "62".
   */
  public static void clearUdfCostValues(PRequest request, ObjectId userId, PrmRowSet rowSet)
      throws PhoenixException {

    if (isSuperUser(request)) {
      return;
    }
    
    try {
      // Returns early unless the row set carries the data-type column and at least one value
      // column.
      if (!rowSet.columnExists(UserDefinedFieldValueDef.FLD_UDFDataType) ) {
        return; // the rowset doesn't contain UDF data
      }
      if ( !rowSet.columnExists(UserDefinedFieldValueDef.FLD_UDFCost)
            && !rowSet.columnExists(UserDefinedFieldValueDef.FLD_UDFNumber) 
            && !rowSet.columnExists(UserDefinedFieldValueDef.FLD_UDFInteger) ) {
        return; // no UDF value columns to clear
      }

      AbstractUserPrivsCache serverUserPrivsCache = ServerUserPrivsCache.getServerUserPrivsCache(getDbId(request));
      WbsHierarchyCache wbsCache = null;

      // Results are cached per project id for this call, so each project reaches the privilege
      // cache at most once. For example, 50 rows across 3 projects make 3 lookups.
      HashSet<String> granted = new HashSet<String>();
      HashSet<String> denied = new HashSet<String>();
      boolean globalPriv = serverUserPrivsCache.userHasGlobalPriv(request, userId.toString(), "62");
      String udfCostType = UDFDataType.COST.toString();

      rowSet.beforeFirst();
      while (rowSet.next()) {
        boolean priv;
        Object projectId = rowSet.getObject(UserDefinedFieldValueDef.FLD_ProjectId);

        // Rows of any other UDF data type keep their values.
        if (!udfCostType.equalsIgnoreCase(rowSet.getString(UserDefinedFieldValueDef.FLD_UDFDataType))) {
          continue;   // not UDF type cost. leave value alone
        }

        // do we have the privilege on the current row's project
        if (projectId == null || projectId.toString().trim().length() == 0) {
          priv = globalPriv;
        }
        else if ( granted.contains(projectId.toString()) ) {
          priv = true;
        }
        else if ( denied.contains(projectId.toString()) ) {
          priv = false;
        }
        else {
          // The WBS cache is fetched only when the first uncached project appears, so row sets
          // with no cost rows never load it.
          if ( wbsCache == null ) wbsCache = ServerWbsHierCache.getInstance(getDbId(request));
          // The privilege is checked on the project or EPS that holds this id, not on the id
          // itself.
          String wbsProjectId = wbsCache.findProjectOrEpsId(request, projectId.toString());
          priv = serverUserPrivsCache.userHasPrivOnProject(request, userId.toString(), wbsProjectId, "12");
          if ( priv ) {
            granted.add(projectId.toString());
          }
          else {
            denied.add(projectId.toString());
          }
        }

        if (priv) {
          continue; // the user has privileges on row
        }

        if (rowSet.columnExists(UserDefinedFieldValueDef.FLD_UDFCost)) {
          rowSet.updateDouble(UserDefinedFieldValueDef.FLD_UDFCost, Double.NaN);
        }
        if (rowSet.columnExists(UserDefinedFieldValueDef.FLD_UDFNumber)) {
          rowSet.updateDouble(UserDefinedFieldValueDef.FLD_UDFNumber, Double.NaN);
        }
        if (rowSet.columnExists(UserDefinedFieldValueDef.FLD_UDFInteger)) {
          // The integer column is set to 0 rather than Integer.MIN_VALUE as elsewhere in this
          // class.
          rowSet.updateInt(UserDefinedFieldValueDef.FLD_UDFInteger, 0);
        }
      }
    } catch (PrmRowSetException e) {
      // no action
    }
  }

  /**
   * Masks cost UDF column values. When the row set has a WbsId or ProjectWbsId column the
   * privilege is checked per row, otherwise the columns are cleared unless the user has
   * the global privilege.
   *
   * @param request     PRequest
   * @param userId      ObjectId of the current user.
   * @param subjectArea name of the business object the row set belongs to.
   * @param rowSet      Contains the data after it has been loaded.
   * @throws PhoenixException
   */
  public static void clearUdfFinancials(PRequest request, ObjectId userId, String subjectArea, PrmRowSet rowSet)
      throws PhoenixException {

    if (isSuperUser(request)) {
      return;
    }

    // An unknown subject area returns without masking anything.
    BusinessObjectDef bDef = BODefFactory.getBODef(subjectArea);

    if ( bDef == null ) {
      return;         // unknown business object
    }

    String wbsId = null;

    // WbsId is preferred when both id columns are present.
    if (rowSet.getColumnIndex("WbsId") > 0) {
      wbsId = "WbsId";
    }
    else if (rowSet.getColumnIndex("ProjectWbsId") > 0) {
      wbsId = "ProjectWbsId";
    }

    // names of the cost UDF columns
    Set<String> UDFCols = new HashSet<String>();
    try {
      PrmRowSetMetaData metaData = (PrmRowSetMetaData)rowSet.getMetaData();
      for (int i = 1; i <= metaData.getColumnCount(); ++i) {
        if (metaData.getColumnIsUDF(i) && metaData.getColumnLogicalType(i) == FieldType.COST) {
          UDFCols.add(metaData.getColumnName(i));
        }
      }
    } catch (Exception e) {
      LogMgrRegistry.getLogger2(SecurityHelper2.class).error("Failure clearing user defined field financial columns", e);
    }

    // With an id column the check is per row. Without one the decision covers the whole row set,
    // based on global privilege "62".
    if ( wbsId != null ) {
      clearRestrictedFinancialValues(request, userId, UDFCols, "12", wbsId, rowSet);
    }
    else {
      AbstractUserPrivsCache serverUserPrivsCache = ServerUserPrivsCache.getServerUserPrivsCache(getDbId(request));

      if (serverUserPrivsCache.userHasGlobalPriv(request, userId.toString(), "62")) {
        return;
      }

      clearFinancialColumns(UDFCols, rowSet);
    }
  }


  /**
   * Masks Resource financial column values unless the user has the global privilege,
   * then clears the project resource spreads.
   *
   * @param request PRequest
   * @param userId  ObjectId of the current user.
   * @param rowSet  Contains Resource data after it has been loaded.
   * @throws PhoenixException
   */
  public static void clearResourceFinancials(PRequest request, ObjectId userId,
                                             PrmRowSet rowSet) throws PhoenixException {
    // Unlike the WBS-based wrappers this has no superuser shortcut; only global privilege "62"
    // skips the column masking.
    AbstractUserPrivsCache serverUserPrivsCache = ServerUserPrivsCache.getServerUserPrivsCache(getDbId(request));

    if (!serverUserPrivsCache.userHasGlobalPriv(request, userId.toString(), "62")) {
      clearFinancialColumns(resourceObjectNames, rowSet);
    }
    // Spreads are filtered in every case, even when the global privilege kept the columns visible.
    clearSpreadFinancials(request, userId, rowSet, ResourceDef.FLD_ProjectResourceSpread);
  }

  public static void clearProjectRoleSpreads(PRequest request, ObjectId userId, PrmRowSet rowSet)
      throws PhoenixException {

    clearSpreadFinancials(request, userId, rowSet, RolesDef.FLD_ProjectRoleSpread);
  }
  /**
   * Clears the financial values of the project spreads in the given column for the
   * projects on which the user lacks the required privilege, and drops the spreads of
   * projects the user cannot see.
   *
   * @param request       PRequest
   * @param userId        ObjectId of the current user.
   * @param rowSet        Contains a spread column to be cleared by this method.
   * @param spreadColName Name of the spread column in rowSet.
   * @throws PhoenixException
   */
  public static void clearSpreadFinancials(PRequest request, ObjectId userId, PrmRowSet rowSet,
                                           String spreadColName)
      throws PhoenixException {
    try {

      // A missing row set or spread column is a no-op, not an error.
      if ( rowSet == null ) return;
      int spreadIndex = rowSet.getColumnIndex(spreadColName);

      if ( spreadIndex == 0 ) return;

      AbstractUserPrivsCache serverUserPrivsCache = ServerUserPrivsCache.getServerUserPrivsCache(getDbId(request));
      boolean globalPriv = serverUserPrivsCache.userHasGlobalPriv(request, userId.toString(), "62");
      WbsHierarchyCache wbsCache = null;
      rowSet.beforeFirst();
      while (rowSet.next()) {
        Object spreadObj = rowSet.getObject(spreadIndex);

        // Only ProjectResourceRoleSpread arrays are handled. Any other value in the column,
        // including null, is left alone.
        if (spreadObj instanceof ProjectResourceRoleSpread[]) {
          ProjectResourceRoleSpread spreadArray[] = (ProjectResourceRoleSpread[])spreadObj;

          // only pass back those spreads which have matching projects
          if (spreadArray.length == 0) {
            // An empty array is kept as is.
            continue;
          }
          List<ProjectResourceRoleSpread> remainingSpreads = new ArrayList<ProjectResourceRoleSpread>();

          for (ProjectResourceRoleSpread spread : spreadArray) {
            ObjectId actualProjectId = spread.getProjectObjectId();
            boolean userHasEditCostOnProject;

            // A spread with no project cannot be checked per project, so it is kept and masked by
            // the global privilege.
            if (actualProjectId != null) {
              if ( wbsCache == null ) wbsCache = ServerWbsHierCache.getInstance(getDbId(request));
              String wbsProjectId = wbsCache.findProjectOrEpsId(request, actualProjectId.toString());
              // Spreads for projects the user cannot see are dropped entirely rather than masked.
              if ( !serverUserPrivsCache.canUserSeeWbs(request, userId.toString(), wbsProjectId) ) {
                continue; // no access WBS, don't add this spread to the remaining list
              }
              userHasEditCostOnProject = serverUserPrivsCache.userHasPrivOnProject(request, userId.toString(), wbsProjectId,
                                                                                   "12");
            } else {
              userHasEditCostOnProject = globalPriv;
            }

            // Visible projects without privilege "12" keep their spreads, but with financial
            // values cleared in place.
            if (!userHasEditCostOnProject) {
              // Keep these spreads, just clear their values
              spread.clearFinancialValues();
            }

            remainingSpreads.add(spread);
          }
          // The column is rewritten only when spreads were dropped. Masking alone changes the
          // spread objects in place and needs no update.
          if ( spreadArray.length != remainingSpreads.size()) {
            // The new array is built with the original element type, so a subclass array keeps its
            // runtime type after filtering.
            rowSet.updateObject(spreadIndex, remainingSpreads.toArray((ProjectResourceRoleSpread[])
                                                                          Array.newInstance(spreadArray.getClass().getComponentType(),
                                                                                            remainingSpreads.size())));
          }
        }
      }
    }
    catch (Exception exception) {
      throw new PhoenixException("Unable to filter financial columns", exception);
    }
  }
  /**
   * Masks ResourceRate / RoleRate financial column values unless the user has the
   * global privilege.
   *
   * @param request PRequest
   * @param userId  ObjectId of the current user.
   * @param rowSet  Contains rate data after it has been loaded.
   * @throws PhoenixException
   */
  public static void clearRateFinancials(PRequest request, ObjectId userId, PrmRowSet rowSet)
      throws PhoenixException {
    AbstractUserPrivsCache serverUserPrivsCache = ServerUserPrivsCache.getServerUserPrivsCache(getDbId(request));

    // Rates follow an all-or-nothing rule: without global privilege "62" the columns are masked on
    // every row, with no per-project check.
    if (!serverUserPrivsCache.userHasGlobalPriv(request, userId.toString(), "62")) {
      clearFinancialColumns(hierarchyObjectNames, rowSet);
    }
  }

  /**
   * Clears the Projwbs financial columns of every row.
   * 
   * @param rowSet
   * @throws PhoenixException
   */
  public static void clearProjwbsColumns(PrmRowSet rowSet) throws PhoenixException {
    clearFinancialColumns(cachedBoNames, rowSet);
  }

  public static void clearAssignmentColumns(PrmRowSet rowSet) throws PhoenixException {
    clearFinancialColumns(wbsScopedObjectNames, rowSet);
  }

  public static void clearActivityColumns(PrmRowSet rowSet) throws PhoenixException {
    clearFinancialColumns(projectScopedObjectNames, rowSet);
  }

  public static void clearActivityExpenseColumns(PrmRowSet rowSet) throws PhoenixException {
    clearFinancialColumns(activityExpenseFinancialCols, rowSet);
  }

  public static void clearResourceColumns(PrmRowSet rowSet) throws PhoenixException {
    clearFinancialColumns(resourceObjectNames, rowSet);
  }

  public static void clearRateColumns(PrmRowSet rowSet) throws PhoenixException {
    clearFinancialColumns(hierarchyObjectNames, rowSet);
  }

  /**
   * Masks financial column values in the rows on which the user lacks the required
   * privilege on the row's WBS.
   *
   * @param request PRequest
   * @param userId  ObjectId of the current user.
   * @param rowSet  Contains data after it has been loaded.
   * @throws PhoenixException
   */
  public static void clearWbsLinkedFinancials(PRequest request, ObjectId userId,
                                             PrmRowSet rowSet) throws PhoenixException {

    clearRestrictedFinancialValues(request, userId, assignmentProficiencyCols, "12", "WbsId", rowSet);
  }

  /**
   * Masks budget financial column values in the rows on which the user lacks the
   * required privilege.
   *
   * @param request PRequest
   * @param userId  ObjectId of the current user.
   * @param rowSet  Contains budget data after it has been loaded.
   * @throws PhoenixException
   */
  public static void clearBudgetFinancials(PRequest request, ObjectId userId,
                                             PrmRowSet rowSet) throws PhoenixException {

    clearRestrictedFinancialValues(request, userId, activityColumns, "12", "WbsId", rowSet);
  }

  /**
   * Masks spending financial column values in the rows on which the user lacks the
   * required privilege.
   *
   * @param request PRequest
   * @param userId  ObjectId of the current user.
   * @param rowSet  Contains spending data after it has been loaded.
   * @throws PhoenixException
   */
  public static void clearSpendingFinancials(PRequest request, ObjectId userId,
                                             PrmRowSet rowSet) throws PhoenixException {

    clearRestrictedFinancialValues(request, userId, actualCostName, "12", "WbsId", rowSet);
  }

  public static void clearBudgetColumns(PrmRowSet rowSet) throws PhoenixException {
    clearFinancialColumns(activityColumns, rowSet);
  }

  public static void clearSpendingColumns(PrmRowSet rowSet) throws PhoenixException {
    clearFinancialColumns(actualCostName, rowSet);
  }

    public static void filterWbsBudgetColumns(PRequest request, ObjectId userId, PrmRowSet rowset) throws PhoenixException {
        clearRestrictedFinancialValues(request, userId, FinancialColumns.getWbsBudgetCols(), "12", "WbsId", rowset);
    }

    public static void filterBudgetChangeLogColumns(PRequest request, ObjectId userId, PrmRowSet rowset) throws PhoenixException {
        clearRestrictedFinancialValues(request, userId, FinancialColumns.getBudgetChangeLogCols(), "12", "WbsId", rowset);
    }

    public static void filterProjectRiskColumns(PRequest request, ObjectId userId, PrmRowSet rowset) throws PhoenixException {
        clearRestrictedFinancialValues(request, userId, FinancialColumns.getProjectRiskCols(), "12", "WbsId", rowset);
    }
    
    public static void clearFinancialColumns(String boName, PTransaction transaction, PrmRowSet rowset) {
        ObjectId userId = transaction.getUserId();
        try {
            if (boName.equals("Projwbs") && hasProjwbsFinancialColumns(rowset) && userId != null) {
                clearProjwbsColumns(rowset);
            } else if (boName.equals(ActivityDef.ACTIVITY_BO_NAME) && hasActivityFinancialColumns(rowset) && userId != null) {
                clearActivityColumns(rowset);
            } else if (boName.equals(AssignmentDef.ASSIGNMENT_BO_NAME) && hasAssignmentFinancialColumns(rowset) && userId != null) {
                clearAssignmentColumns(rowset);
            } else if (boName.equals("Resource")) {
                clearResourceColumns(rowset);
            } else if (boName.equals("ResourceRate") || boName.equals("RoleRate")) {
                clearRateColumns(rowset);
            } else if (boName.equals(ActivityExpenseDef.ACTIVITYEXPENSE_BO_NAME) && hasActivityExpenseFinancialColumns(rowset) && userId != null) {
                clearActivityExpenseColumns(rowset);
            } else if (boName.equals("ActivityPeriodActual") && hasBudgetColumns(rowset)) {
                clearBudgetColumns(rowset);
            } else if (boName.equals("AssignmentPeriodActual") && hasSpendingColumns(rowset)) {
                clearSpendingColumns(rowset);
            }               
        } catch (Exception ex) {
            LogMgrRegistry.getLogger2(SecurityHelper2.class).debug("SecurityHelper.clearFinancialColumns: Error filtering financials:");
            LogMgrRegistry.getLogger2(SecurityHelper2.class).error(ex.getMessage(), ex);
        }
    }

    public static void filterResourceRateColumns(PRequest req, ObjectId userId, PrmRowSet r) throws PhoenixException {
        maskColumns(req, userId, assignmentProficiencyCols, r);
    }
    
    public static void filterActivityPeriodActualColumns(PRequest req, ObjectId userId, PrmRowSet r) throws PhoenixException {
        maskColumns(req, userId, wbsResourceObjectNames, r);
    }
    
    private static void maskColumns(PRequest request, ObjectId userId, Set<String> columnNames, PrmRowSet rowset) throws PhoenixException {
        try {
            String userIdString = userId.toString();
            String dbId = getDbId(request);
            AbstractUserPrivsCache upc = ServerUserPrivsCache.getServerUserPrivsCache(dbId);
            if (rowset == null) return;
            // super users see all values unmasked
            if(upc.isSuperUser(request, userIdString)) return;
            int[] columnIndexes = findColumnIndexes(columnNames, rowset);
            if(columnIndexes == null) {
                return;
            }
            rowset.beforeFirst();
            // Cycle through the rows and apply masking
            while (rowset.next()) {
                for(int col : columnIndexes) {
                    int columnType = rowset.getMetaData().getColumnType(col);
                    if(columnType == Types.INTEGER) {
                        rowset.updateInt(col, Integer.MAX_VALUE);
                    } else if(columnType == Types.VARCHAR || columnType == Types.CHAR) {
                        rowset.updateString(col, "-- -- --");
                    } else {
                        LogMgrRegistry.getLogger2(SecurityHelper2.class).warn(">>>   Unchecked type: " + columnType );
                    }
                } // end of for column Indexes
            }
        } catch(SQLException sqlex) {
            throw new PhoenixException("Unable to filter proficiency columns",sqlex);
        }
    }

    /**
     * Utility method to determine the index of the given columns in the given rowset.
     * @param colList set of column names we are interested in
     * @param rowset rowset to inspect
     * @return array of columns numbers (1 based) that need applying proficiency masks. Null if empty columns.
     * @throws PrmRowSetException if there is an underlying database error.
     */
    public static int[] findColumnIndexes(Set<String> colList, PrmRowSet rowset) throws PrmRowSetException {
        if ((colList == null) || colList.isEmpty()) return null;
        int[] temp = new int[colList.size()];
        int cnt = 0;
        PrmRowSetMetaData metaData = ((PrmRowSetMetaData) rowset.getMetaData());
        int columnCount = metaData.getColumnCount();
        for (int i = 1; i <= columnCount; i++) {
            if (colList.contains(metaData.getColumnName(i))) temp[cnt++] = i;
        }
        int[] rslt = new int[cnt];
        System.arraycopy(temp, 0, rslt, 0, cnt);
        return rslt;
    }

    

    public static boolean hasPrivOnAllWbsRows(PRequest req, String priv, PrmRowSet wbsRows) {
        String  strUserId  = req.getUserId().toString();
        AbstractUserPrivsCache    upc        = ServerUserPrivsCache.getServerUserPrivsCache(getDbId(req));
        try {
            String  wbsId;
            for ( wbsRows.beforeFirst(); wbsRows.next(); ) {
                wbsId = wbsRows.getString("WbsId");
                if ( !upc.userHasPrivOnProject(req, strUserId, wbsId, priv) ) return false;
            }
        } catch (PrmRowSetException sqlex) {
            LogMgrRegistry.getLogger2(SecurityHelper2.class).error(sqlex.getMessage(), sqlex);
            return false;
        }
        return true;
    }
   
    
    /**
     * Determines whether the user can access the given object.
     */
    public static boolean canUserAccessObject(PRequest req, String objectName, String wbsId, String pk) throws PhoenixException {
        if (isProjectIssueBo(objectName)) {
            return (canAccessProjectIssue(req, wbsId, pk));
        } else if (isSpwBo(objectName)) {
            return (canAccessWorkspace(req, wbsId, pk));
        }
        //default, we'll go after permisions...
        AbstractUserPrivsCache userPrivsCache = ServerUserPrivsCache.getServerUserPrivsCache(req.getDBID());
        return userPrivsCache.canUserSeeWbs(req, req.getUserId().toString(), wbsId);
    }


    /*
     * figure out the resourceId for this user.
     */
    private static ObjectId findResourceIdForUser(PTransaction transaction, String userId) throws PhoenixException {
        Resource[] resources = ServerDAOFactory.getInstance().getDAO(Resource.class).load(transaction, "ResourceId", "UserId=" + userId);
        if (resources == null || resources.length == 0) {
            return null;
        } else {
            return resources[0].getResourceId();
        }

    }

    private static boolean isResourceAssignedToActivities(PTransaction transaction, Set<ObjectId> activityIds, ObjectId resourceId) throws PhoenixException {
        //is the given resource assigned to the given activities
        String keyORClause = SQLStatementUtil.getKeyORClause("ActivityId", activityIds);
        Assignment[] assignments = ServerDAOFactory.getInstance().getDAO(Assignment.class).load(transaction, "ResourceId", keyORClause + " and ResourceId=" + resourceId);
        if (assignments != null && assignments.length > 0) {
            return true;
        }
        Activity[] activities = ServerDAOFactory.getInstance().getDAO(Activity.class).load(transaction, "ActivityId", keyORClause + " and PrimaryResourceId=" + resourceId);
        if (activities != null && activities.length > 0) {
            return true;
        }
        return false;
    }

    /*
     * Determine if the user can access the given workspace.
     */
    private static boolean canAccessWorkspace(PRequest request, String wbsId, String workspaceId) throws PhoenixException {
        AbstractUserPrivsCache userPrivsCache = ServerUserPrivsCache.getServerUserPrivsCache(request.getDBID());
        String userIdStr = request.getUserId().toString();
        if (userPrivsCache.userHasObsAccess(request, userIdStr, wbsId)) {
            return true;
        }
        //owner has access
        if (userPrivsCache.isUserOwnerOfWbs(request, userIdStr, wbsId)) {
            return true;
        }
     
        PTransaction transaction = PTransactionFactory.createPTransaction(request, false, false);
        Spw vo = ServerDAOFactory.getInstance().getDAO(Spw.class).load(transaction, "WorkspaceType", ObjectId.fromString(workspaceId));
        ServerDAOFactory.getInstance().getDAO(Spw.class).validate(vo);

        //request everyone has acccess
        if (vo.getWorkspaceType() == WorkspaceType.REQUEST) {
            return true;
        }
        String workspaceKey = Integer.valueOf(workspaceId).toString();
        //* invited users.
        if (userPrivsCache.isUserInvitedToWbs(request, userIdStr, wbsId)) {
            InvitedUser[] users = ServerDAOFactory.getInstance().getDAO(InvitedUser.class).load(transaction, "UserId", "WorkspaceId=" + workspaceKey + " and UserId=" + userIdStr);
            if (users != null && users.length > 0) {
                return true;
            }
        }
        if (userPrivsCache.isUserTeamMemberofWbs(request, userIdStr, wbsId)) {
            //is the user assigned to activities in the package
            ObjectId resourceId = findResourceIdForUser(transaction, userIdStr);
            if (resourceId == null) {
                return false;
            }
            WorkspaceActivity[] workspaceActivities = ServerDAOFactory.getInstance().getDAO(WorkspaceActivity.class).load(transaction, "ActivityId", "WorkspaceId=" + workspaceKey);
            if (workspaceActivities == null || workspaceActivities.length <= 0) {
                return false;
            }
            Set activityIds = new TreeSet();
            for (int i = 0; i < workspaceActivities.length; i++) {
                activityIds.add(workspaceActivities[i].getActivityId());
            }
            return isResourceAssignedToActivities(transaction, activityIds, resourceId);
        }
        return false; //user has no access
    }

    /*
     * Determine if the user can access the given projectissue.
     */
    private static boolean canAccessProjectIssue(PRequest request, String wbsId, String issueId) throws PhoenixException {
        AbstractUserPrivsCache userPrivsCache = ServerUserPrivsCache.getServerUserPrivsCache(request.getDBID());
        String userIdStr = request.getUserId().toString();
        if (userPrivsCache.userHasObsAccess(request, userIdStr, wbsId)) {
            return true;
        }
        //owner has access
        if (userPrivsCache.isUserOwnerOfWbs(request, userIdStr, wbsId)) {
            return true;
        }
        PTransaction transaction = PTransactionFactory.createPTransaction(request, false, false);
        ProjectIssue projectIssue = ServerDAOFactory.getInstance().getDAO(ProjectIssue.class).load(transaction, "ProjectId,ResourceId,ObsId,ActivityId,WorkspaceId", ObjectId.fromString(issueId));
        ServerDAOFactory.getInstance().getDAO(ProjectIssue.class).validate(projectIssue);
        //is the user having obs access for this issue obsId
        if (userPrivsCache.getUserObsProfile(request, userIdStr, projectIssue.getObsId().toString()) != null) {
            return true;
        }

        //is this person the resource associated with the Issue 
        ObjectId resourceId = projectIssue.getResourceId();
        ObjectId currentResourceId = findResourceIdForUser(transaction, userIdStr);
        if (resourceId != null && resourceId.equals(currentResourceId)) {
            return true;
        }

        ObjectId activityId = projectIssue.getActivityId();

        if (userPrivsCache.isUserTeamMemberofWbs(request, userIdStr, wbsId) || userPrivsCache.isUserInvitedToWbs(request, userIdStr, wbsId)) {

            String sqlStr;
            //if the issues table is open to them. 
            ProjPortalSettings setting = ServerDAOFactory.getInstance().getDAO(ProjPortalSettings.class).load(transaction, "IssuesAllowTeamAndInvited", projectIssue.getProjectId());
            ServerDAOFactory.getInstance().getDAO(ProjPortalSettings.class).validate(setting);
            if (setting.getIssuesAllowTeamAndInvited()) {
                return true;
            }

            //or if the user is related to the issue in some special way.
            String issueType = "2";
            String issueKey = Integer.valueOf(issueId).toString();
            sqlStr = "((SouceItemTypeId=" + issueType + " and SourceId=" + issueKey + ")"
                    + " or (RelatedItemTypeId=" + issueType + " and RelatedItemId=" + issueKey + "))";
            RelateItem[] relatedData = ServerDAOFactory.getInstance().getDAO(RelateItem.class).load(transaction, "ProjectId", sqlStr);
            if (relatedData != null && relatedData.length > 0) {
                return true;
            }

            //is the issue associated with a workspace
            if (projectIssue.getWorkspaceId() != null) {
                return true;
            }
            //is the activity that this issue is related to part of a workspace
            if (activityId != null) {
                WorkspaceActivity[] workspaceActivities = ServerDAOFactory.getInstance().getDAO(WorkspaceActivity.class).load(transaction, "WorkspaceId", "ActivityId=" + activityId);
                if (workspaceActivities != null && workspaceActivities.length > 0) {
                    //allow the access;
                    return true;
                }
            }
        }

        //is this user assigned to the activity associated with the issue
        if (activityId != null && userPrivsCache.isUserTeamMemberofWbs(request, userIdStr, wbsId) && currentResourceId != null) {
            //for now consider only reources assigned to issue activity
            Set activityIds = new TreeSet<ObjectId>();

            activityIds.add(activityId);
            if (isResourceAssignedToActivities(transaction, activityIds, currentResourceId)) {
                return true;
            }
        }
        return false; //default to no access
    }

    /*
     * Compares the root resource nodes of the current user with those of the target user.
     * When requireOwnNodes is set, a target without root nodes is only accessible
     * if the current user has root nodes.
     */
    private boolean checkResourceAccessToUser(PRequest request, String targetUserId, boolean requireOwnNodes) {
        String dbId = getDbId(this.request);
        String currentUserId = this.request.getUserId().toString();
        AbstractUserPrivsCache upc = ServerUserPrivsCache.getServerUserPrivsCache(dbId);
        Collection currentUserNodes = upc.getRootResourceNodes(request, currentUserId);
        if (currentUserNodes.contains("ALL_RESOURCE_NODES")) {
            return true;
        }
        Collection targetUserNodes = upc.getRootResourceNodes(request, targetUserId);
        if (targetUserNodes.contains("ALL_RESOURCE_NODES")) {
            return false;
        }
        if (targetUserNodes.isEmpty()) {
            return !requireOwnNodes || !currentUserNodes.isEmpty();
        }
        if (currentUserNodes.isEmpty()) {
            return false;
        }
        try {
            return SpecialQueryHelper.userHasResourceAccess(this.request, targetUserNodes.toArray()).getFetchSize() == 1;
        } catch (Exception ex) {
            return false;
        }
    }

    public static boolean hasResourceAccess(PRequest request, String sTargetResourceId) {
        if (sTargetResourceId == null) {
            return true;
        }
        try {
            PrmRowSet rowset = SpecialQueryHelper.userHasResourceAccess(request,
                    new Object[]{Integer.valueOf(sTargetResourceId)});
            return rowset.getFetchSize() == 1;
        } catch (Exception e) {
            return false;
        }
    }

    /*
     * Checks the parent resource given in the row. For an existing row an unchanged
     * parent is accepted; otherwise the user needs access to the new parent.
     */
    private boolean canSetParentResource(PrmRowSet rowset, boolean existingRow) {
        try {
            if (existingRow) {
                if (!rowset.columnExists("ParentResourceId")) {
                    return true;
                }
                Resource resource = ServerDAOFactory.getInstance().getDAO(Resource.class)
                        .load(PTransactionFactory.createPTransaction(request, false, false), "ParentResourceId,ResourceId",
                        new ObjectId(rowset.getInt("ResourceId")));
                if (resource != null && !parentResourceDiffers(rowset.getObject("ParentResourceId"), resource.getParentResourceId())) {
                    return true;
                }
                Object parentId = rowset.getObject("ParentResourceId");
                if (parentId != null && !PrmNull.NULL.equals(parentId) && hasResourceAccess(request, rowset.getString("ParentResourceId"))) {
                    return true;
                }
                return false;
            }
            if (!rowset.columnExists("ParentResourceId")) {
                return false;
            }
            Object parentId = rowset.getObject("ParentResourceId");
            if (parentId == null || PrmNull.NULL.equals(parentId)) {
                return false;
            }
            if (hasResourceAccess(request, rowset.getString("ParentResourceId"))) {
                return true;
            }
            return false;
        } catch (Exception ex) {
            return false;
        }
    }

    private boolean parentResourceDiffers(Object parentRsrcId1, ObjectId parentRsrcId2) {
        if (parentRsrcId2 == null) {
            return parentRsrcId1 != null && !parentRsrcId1.equals(PrmNull.NULL);
        }
        if (!(parentRsrcId1 instanceof Number)) {
            return false;
        }
        return !parentRsrcId2.equals(new ObjectId((Number) parentRsrcId1));
    }

    private boolean hasResourceAccessToUser(PRequest request, String sTargetUserId) {
        return checkResourceAccessToUser(request, sTargetUserId, false);
    }

    private boolean hasStrictResourceAccessToUser(PRequest request, String sTargetUserId) {
        return checkResourceAccessToUser(request, sTargetUserId, true);
    }

    public boolean canAccessWbsResource(PRequest request, String objName, ObjectId wbsResourceObjId, PrmRowSet rowset, ObjectId wbsContextId) throws BusinessRuleException,
            PhoenixException {
        ObjectId userId = request == null ? null : request.getUserId();
        if (!isSecurityEnabled()) {
            return true;
        }
        if (wbsContextId != null && wbsContextId.equals(ObjectId.SECURITY_OVERRIDE_WBSCONTEXT_ID)) {
            return true;
        }
        PRequestOptions requestOptions = request.getRequestOptions();
        if (requestOptions != null && requestOptions.getOption(PRequestOptionItem.API) != null) {
            String emptyValue = "";
            String wbsResourceId;
            if (rowset != null && rowset.columnExists("WbsResourceId")) {
                try {
                    wbsResourceId = rowset.getString("WbsResourceId");
                } catch (Exception ex) {
                    return false;
                }
            } else {
                if (wbsResourceObjId == null) {
                    return false;
                }
                wbsResourceId = ((Integer) wbsResourceObjId.getPrimaryKeyObjects().get(0)).toString();
            }
            WbsResource[] resources = ServerDAOFactory.getInstance().getDAO(WbsResource.class)
                    .load(PTransactionFactory.createPTransaction(request, false, false), "ResourceId,RoleId",
                    "WbsResourceId=" + wbsResourceId);
            if (resources != null && resources.length == 1) {
                ObjectId roleId = resources[0].getRoleId();
                ObjectId resourceId = resources[0].getResourceId();
                boolean hasResourcePriv = userPrivsCache.userHasPrivOnWbs(request, userId, wbsContextId, "124");
                boolean hasRolePriv = userPrivsCache.userHasPrivOnWbs(request, userId, wbsContextId, "146");
                boolean hasCommittedPriv = userPrivsCache.userHasPrivOnWbs(request, userId, wbsContextId, "147");
                if (rowset == null) {
                    if (resourceId != null && hasResourcePriv) {
                        return true;
                    }
                    if (resourceId == null && roleId != null && hasRolePriv) {
                        return true;
                    }
                    return false;
                }
                boolean hasResourceCol = rowset.columnExists("ResourceId");
                boolean hasRoleCol = rowset.columnExists("RoleId");
                boolean hasCommittedCol = rowset.columnExists("CommittedFlag");
                if (hasResourceCol && !hasResourcePriv || hasRoleCol && !hasRolePriv
                        || hasCommittedCol && !hasCommittedPriv) {
                    return false;
                }
                boolean committedAllowed = hasCommittedCol ? hasCommittedPriv : true;
                // role-only assignment
                if (roleId != null && resourceId == null) {
                    if (hasResourceCol && hasRoleCol) {
                        return hasResourcePriv && hasRolePriv && committedAllowed;
                    }
                    if (hasResourceCol) {
                        return hasResourcePriv && committedAllowed;
                    }
                    if (hasRoleCol) {
                        return hasRolePriv && committedAllowed;
                    }
                    if (hasCommittedCol) {
                        return hasRolePriv && hasCommittedPriv;
                    }
                    return hasRolePriv;
                }
                if (resourceId != null) {
                    if (!hasRoleCol && !hasResourceCol) {
                        if (hasCommittedCol) {
                            return hasResourcePriv && hasCommittedPriv;
                        }
                        return hasResourcePriv;
                    }
                    return hasResourcePriv && committedAllowed;
                }
                return false;
            }
            return false;
        }
        return userPrivsCache.userHasPrivOnWbs(request, userId, wbsContextId, "124") || userPrivsCache.userHasPrivOnWbs(request, userId, wbsContextId, "146")
                || userPrivsCache.userHasPrivOnWbs(request, userId, wbsContextId, "147");
    }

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
        Set<String> projIds = new HashSet(rowset.getColumnValues(projcol));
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
        case Expression.TYPE_AND: // and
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
        case Expression.TYPE_OR: // or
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
        case Expression.TYPE_COMPARE: // comparison
        {
            ComparisonExpression expression = (ComparisonExpression) expr;
            SqlExpression leftexpr = expression.getLeft();
            SqlExpression rightexpr = expression.getRight();
            // identifier compared with a literal
            if (leftexpr.kind() == Expression.TYPE_IDENTIFIER
                    && rightexpr.kind() == Expression.TYPE_NUMBER
                    && expression.getOp() == SqlToken.EQUAL)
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
        case Expression.TYPE_IN: // in
        {
            InExpression inexpr = (InExpression) expr;
            SqlExpression operand = inexpr.getOperand();
            if (operand.kind() == Expression.TYPE_IDENTIFIER)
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
        case Expression.TYPE_IS_NULL: // is null
        {
            NullExpression nexpr = (NullExpression) expr;
            SqlExpression operand = nexpr.getOperand();
            if (operand.kind() == Expression.TYPE_IDENTIFIER)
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
     * Returns true if a column of the rowset has field type COST or STRCOSTPERUNIT.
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
                // Starts as UNKNOWN and is overwritten for each column, from UDF metadata or from the
                // business object definition.
                int fieldtype = FieldType.UNKNOWN;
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
                containsfunction = ( (fieldtype == FieldType.COST) || (fieldtype == FieldType.STRCOSTPERUNIT));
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


    private static boolean hasPrivOnObject(PRequest request, ObjectId objId, String
        objName, ObjectId wbsId) throws PhoenixException
    {
      boolean hasPriv = true;

      AbstractUserPrivsCache originalBOUserPrivsCache = ServerUserPrivsCache.getServerUserPrivsCache(
          getDbId(request));

      BusinessObjectDef boDef2check = BODefFactory.getBODef(objName);
      if (boDef2check != null)
      {
        boDef2check = boDef2check.getOriginalBODef(); //get the original bo def, if it's baseline
      }

      // Only these project-level objects need a WBS context. The resource and rate objects further
      // down use a global privilege. Any other object, including an unknown name whose def is
      // null, falls through with hasPriv still true.
      if (boDef2check == ActivityDef.ACTIVITY_DEF ||
          boDef2check == AssignmentDef.ASSIGNMENT_DEF ||
          boDef2check == ActivityStepDef.ACTIVITYSTEP_DEF ||
          boDef2check == ActivityExpenseDef.ACTIVITYEXPENSE_DEF ||
          boDef2check == ProjwbsDef.PROJWBS_DEF ||
          boDef2check == ProjectIssueDef.PROJECTISSUE_DEF ||
          boDef2check == ProjectRiskDef.PROJECTRISK_DEF ||
          boDef2check == ProjectFundingDef.PROJECTFUNDING_DEF ||
          boDef2check == BudgetChangeLogDef.BUDGETCHANGELOG_DEF ||
          boDef2check == WPDocumentDef.WPDOCUMENT_DEF ||
          boDef2check == ActivityPeriodActualDef.ACTIVITYPERIODACTUAL_DEF ||
          boDef2check == AssignmentPeriodActualDef.ASSIGNMENTPERIODACTUAL_DEF) 
      {
        if (wbsId == null)
        {
          String errMsg = StringLocalizerFactory.getStringLocalizer(
              new Locale(request.getLanguage(), request.getCountry(),
              request.getVariant())).getLocalString("err.security.ContextWbsIdIsNull");
          throw new BoSecurityException(errMsg);
        }

        if (boDef2check == ActivityDef.ACTIVITY_DEF ||
            boDef2check == AssignmentDef.ASSIGNMENT_DEF ||
            boDef2check == ActivityStepDef.ACTIVITYSTEP_DEF)
        {
          // For activities, assignments and steps, "21" or "12" is required, and "20" must hold in
          // addition.
          hasPriv =  (originalBOUserPrivsCache.userHasPrivOnWbs(request, objId, wbsId,
                                              "21") ||
                      originalBOUserPrivsCache.userHasPrivOnWbs(request, objId, wbsId,
                                              "12"));

          // Short-circuit: "20" is checked only when the first test passed.
          hasPriv = hasPriv && originalBOUserPrivsCache.userHasPrivOnWbs(request, objId, wbsId,
                                              "20");
        }
        else if (boDef2check == ActivityExpenseDef.ACTIVITYEXPENSE_DEF)
        {
          // Same shape as the activity case, except that the second required privilege is "17".
          hasPriv = (originalBOUserPrivsCache.userHasPrivOnWbs(request, objId, wbsId,
                                              "21") ||
                     originalBOUserPrivsCache.userHasPrivOnWbs(request, objId, wbsId,
                                              "12"));

          hasPriv = hasPriv && originalBOUserPrivsCache.userHasPrivOnWbs(request, objId, wbsId,
                                              "17");
        }
        else if (boDef2check == ProjwbsDef.PROJWBS_DEF ||
                 boDef2check == ProjectFundingDef.PROJECTFUNDING_DEF)
        {
          // the privilege depends on whether the wbs is known to the wbs hierarchy cache
          if(ServerWbsHierCache.getInstance(getDbId(request)).hasWbsData(wbsId.toString()))
            hasPriv = originalBOUserPrivsCache.userHasPrivOnWbs(request, objId, wbsId,
                                              "23");
           else
            hasPriv = originalBOUserPrivsCache.userHasPrivOnWbs(request, objId, wbsId,
                                              "21");
        }
        else if (boDef2check == BudgetChangeLogDef.BUDGETCHANGELOG_DEF)
        {
          // Budget change logs, issues, risks, documents and period actuals all need only "21".
          // They are kept as separate branches but check the same code.
          hasPriv = originalBOUserPrivsCache.userHasPrivOnWbs(request, objId, wbsId,
                                              "21");
        }  
        else if( boDef2check == ProjectIssueDef.PROJECTISSUE_DEF ||
                 boDef2check == ProjectRiskDef.PROJECTRISK_DEF ||
                 boDef2check == WPDocumentDef.WPDOCUMENT_DEF )
        {
          hasPriv = originalBOUserPrivsCache.userHasPrivOnWbs(request, objId, wbsId,
                                              "21");
        }
        else if (boDef2check == ActivityPeriodActualDef.ACTIVITYPERIODACTUAL_DEF ||
          boDef2check == AssignmentPeriodActualDef.ASSIGNMENTPERIODACTUAL_DEF)
        {
          hasPriv = originalBOUserPrivsCache.userHasPrivOnWbs(request, objId, wbsId, "21");
        }
      }
      else if (boDef2check == ResourceRateDef.RESOURCERATE_DEF ||
               boDef2check == ResourceDef.RESOURCE_DEF||
               boDef2check == RoleRateDef.ROLERATE_DEF)
      {
          // The global check is keyed by objId, so objId must not be null here, or toString
          // throws.
          hasPriv = originalBOUserPrivsCache.userHasGlobalPriv(request,
              objId.toString(), "62");
      }

      return hasPriv;
    }

    /**
     *
     * @param request PRequest
     * @param objId ObjectId
     * @param objName String
     * @param prmRowSet PrmRowSet - The current record in the RowSet is used.
     * @param wbsId ObjectId - make sure this is the right wbs... - not just used the wbs
     *      field in the row set.
     * @return boolean - true is the user has priv on the object
     * @throws PhoenixException
     */
    private static boolean hasPrivOnObjectRow(PRequest request, ObjectId objId, String objName,
                                            PrmRowSet prmRowSet, ObjectId wbsId
                                            ) throws PhoenixException
    {
        // "Projwbs" is matched by name here, ignoring case. For that object, EPS rows are told
        // apart from other rows through the row's ProjwbsType column; every other object falls
        // back to hasPrivOnObject.
        if (objName.equalsIgnoreCase ("Projwbs"))
        {
            //must have a wbsId for checking
            if (wbsId != null)
            {
                // The wbsId is passed where the privilege cache expects the project/WBS node.
                ObjectId projId = wbsId;
                int qpcType = 1;
                AbstractUserPrivsCache originalBOUserPrivsCache = ServerUserPrivsCache.getServerUserPrivsCache(getDbId(request));
                try
                {
                    ProjwbsType checkType = ProjwbsType.getProjwbsType(prmRowSet.getString("ProjwbsType"));

                    if (checkType == ProjwbsType.EPS)
                    {
                        qpcType = 23;
                        return originalBOUserPrivsCache.userHasPrivOnWbs(request, objId, projId, String.valueOf(qpcType));
                    }
                    else
                    {
                        //Not EPS, just use the view on wbs qpc
                        qpcType = 21;
                        return originalBOUserPrivsCache.userHasPrivOnWbs(request, objId, projId, String.valueOf(qpcType));
                    }
                }
                catch (PrmRowSetException e)
                {
                    LogMgrRegistry.getLogger2(SecurityHelper2.class).error(e.getMessage(),e);
                    // If the type column cannot be read, access is denied rather than assumed.
                    return false;
                }
            }
            else
            {
                String errMsg = StringLocalizerFactory
                    .getStringLocalizer(
                    new Locale(request.getLanguage(), request.getCountry(),
                               request.getVariant())).getLocalString(
                    "err.security.ContextWbsIdIsNull");
                throw new BoSecurityException(errMsg);
            }
        }

        return hasPrivOnObject(request, objId, objName, wbsId);
    }


    /**
     * Check if the specified PrmRowSet has the columns necessary for an update
     * of the proficiency selector that will work.
     *
     * @param objectName the name of the business object this row set
     *      corresponds to
     * @param prmRowSet the row set that should be checked
     * @return true if the row set contains the columns necessary for an update
     *      of the proficiency.
     */
    private static boolean hasProficiencyColumns(String objectName,
            PrmRowSet prmRowSet) throws PhoenixException
    {
        try
        {
            BusinessObjectDef boDef2Check = BODefFactory.getBODef(objectName);

            if (boDef2Check != null)
            {
                boDef2Check = boDef2Check.getOriginalBODef(); //get the original bo def, if it's baseline
            }

            if (boDef2Check == AssignmentDef.ASSIGNMENT_DEF)
            {
                // either an assignment proficiency column or an assignment
                // proficiency integer column in the row set
                return prmRowSet.getColumnIndex(AssignmentDef.FLD_AssignmentProficiency) > 0
                        || prmRowSet.getColumnIndex(AssignmentDef.FLD_AssignmentProficiencyInt) > 0;
            }
            else if (boDef2Check == ResourceRoleDef.RESOURCEROLE_DEF)
            {
                // either a resource role skill level column or a resource role skill
                // level enum column in the row set
                return prmRowSet.getColumnIndex(ResourceRoleDef.FLD_SkillLevel) > 0
                       || prmRowSet.getColumnIndex(ResourceRoleDef.FLD_SkillLevelEnum) > 0;
            }
            else
            {
                // Only assignments and resource roles have proficiency columns.
                return false;
            }

        }
        catch (Exception exc)
        {
            throw new PhoenixException(exc.getMessage(), exc);
        }
    }

    /**
     * Checks the global privilege "108" for the given user.
     *
     * @param request For request and user information.
     * @param userId the user to check
     * @return true if the user has the privilege
     */
    private static boolean hasUserGlobalPriv(PRequest request, ObjectId userId)
    {
        AbstractUserPrivsCache originalBOUserPrivsCache = ServerUserPrivsCache.getServerUserPrivsCache(getDbId(request));
        return originalBOUserPrivsCache.userHasGlobalPriv(request, userId.toString(),
            "108");
    }

    /**
     * @param prmRowSet the PrmRowSet from which to generate the column list
     * @return the names of the UDF columns of logical type OBJECTID.
     */
    private static List<String> getUdfCodeColumns(PrmRowSet prmRowSet)
    {
        List<String> udfCodeColList = new ArrayList<String>();
        try
        {
            PrmRowSetMetaData prmRowSetMetaData = (PrmRowSetMetaData)prmRowSet.getMetaData();
            // Metadata columns are numbered from 1 up to and including getColumnCount.
            for (int i = 1; i <= prmRowSetMetaData.getColumnCount(); i++)
            {
                if (prmRowSetMetaData.getColumnIsUDF(i))
                {
                    if (prmRowSetMetaData.getColumnLogicalType(i) == FieldType.OBJECTID)
                    {  
                        udfCodeColList.add(prmRowSetMetaData.getColumnName(i));                                                
                    }
                }
            }    
        }
        catch (Exception e)
        {
            // metadata problems yield the columns found so far
        }
        return udfCodeColList;
    }    
    
    /**
     * 
     * @param projIds
     * @param withPrefix
     */
    public static String buildResourceFilterForProjects(int[] projIds, boolean withPrefix) 
    {
        if( projIds == null )
        {
            // A null array yields an empty filter. An empty array instead produces " in ()", which
            // is not valid SQL.
            return "";
        }
        StringBuilder strProjIDs = new StringBuilder();

        //Transform the array of ints into a string of comma delimited ints
        for( int i=0; i < projIds.length; i++ )
        {
            if( i > 0 )
            {
                strProjIDs.append(",");
            }
            strProjIDs.append(projIds[i]);
        }

        // append "in" and the string of comma delimited ints
        strProjIDs = new StringBuilder (" in (" + strProjIDs.toString() + ")");
        
        StringBuilder filter = new StringBuilder();
        // withPrefix picks the physical column rsrc.rsrc_id; otherwise the field name ResourceId
        // is used.
        if (withPrefix)
            filter.append("(rsrc.rsrc_id in( ");
        else
            filter.append("(ResourceId in( ");
        
        // A resource qualifies if any of these project-scoped tables refers to it; the union
        // merges the sources and removes duplicates.
        filter.append("(select tr.rsrc_id from taskrsrc tr, task t where tr.task_id=t.task_id and t.proj_id ");
        filter.append(strProjIDs);   
        filter.append(")");
        filter.append(" union ");
        
        filter.append("(select rsrc_id from task where task.proj_id");
        filter.append(strProjIDs);
        filter.append(")");
        filter.append(" union ");
        
        filter.append("(select rsrc_id from project where project.proj_id");
        filter.append(strProjIDs);
        filter.append(")");
        filter.append(" union ");
        
        filter.append("(select rsrc_id from projissu where projissu.proj_id");
        filter.append(strProjIDs);
        filter.append(")");
        filter.append(" union ");
        
        filter.append( "(select rsrc_id from projrisk where projrisk.proj_id");
        filter.append( strProjIDs);
        filter.append(")");
        filter.append(" union ");
        
        filter.append("(select rsrc_id from document where document.proj_id");
        filter.append(strProjIDs);          
        filter.append(")");
        filter.append(" union ");
        
        
        filter.append( "(select rsrc_id from wbsrsrc where wbsrsrc.proj_id");
        filter.append( strProjIDs );         
        filter.append(")");
        // Closes both the IN list and the outer parenthesis opened by the prefix.
        filter.append("))");
        return filter.toString();
        
    }
    
    /**
     * 
     * @param sessionId
     * @param withPrefix
     */
    public static String buildResourceFilterForSession(Integer sessionId, boolean withPrefix) 
    { 
        // Each subquery joins projshar and compares its proj_id with the given session. sessionId
        // must not be null, or toString throws.
        StringBuilder strProjIDs = new StringBuilder (" = projshar.proj_id and projshar.session_id = " + sessionId.toString());
        
        StringBuilder filter = new StringBuilder();
        if (withPrefix)
            filter.append("(rsrc.rsrc_id in( ");
        else
            filter.append("(ResourceId in( ");
        
        filter.append("(select tr.rsrc_id from taskrsrc tr, task t, projshar where tr.task_id=t.task_id and t.proj_id ");
        filter.append(strProjIDs);   
        filter.append(")");
        filter.append(" union ");
        
        filter.append("(select rsrc_id from task, projshar where task.proj_id");
        filter.append(strProjIDs);
        filter.append(")");
        filter.append(" union ");
        
        filter.append("(select rsrc_id from project, projshar where project.proj_id");
        filter.append(strProjIDs);
        filter.append(")");
        filter.append(" union ");
        
        filter.append("(select rsrc_id from projissu, projshar where projissu.proj_id");
        filter.append(strProjIDs);
        filter.append(")");
        filter.append(" union ");
        
        filter.append( "(select rsrc_id from projrisk, projshar where projrisk.proj_id");
        filter.append( strProjIDs);
        filter.append(")");
        filter.append(" union ");
        
        filter.append("(select rsrc_id from document, projshar where document.proj_id");
        filter.append(strProjIDs);          
        filter.append(")");
        filter.append(" union ");
        
        
        filter.append( "(select rsrc_id from wbsrsrc, projshar where wbsrsrc.proj_id");
        filter.append( strProjIDs );         
        filter.append(")");
        filter.append("))");

        return filter.toString();
        
    }
    
    /**
     * Returns the where clause to filter the resource table data based on the
     * user Id of the request, using the IN phrase.
     */
    public static String buildUserResourceClause( PRequest request, boolean withPrefix ) 
    {
        String userId = request.getUserId().toString();
        return buildUserResourceClause( userId, true, withPrefix );
    }

    /**
     * Returns the where clause to filter the resource table data based on the user ID
     * 
     * bDoFilter is set to true when the IN phrase is needed
     *           to false when the NOT IN phrase is needed
     */
    public static String buildResourceInClause( String userId, boolean bDoFilter ) 
    {
        return buildUserResourceClause( userId, bDoFilter, false );
    }

    /**
     * Returns the where clause to filter the resource table data based on the user Id
     * 
     * bDoFilter is set to true when the IN phrase is needed
     *           to false when the NOT IN phrase is needed
     */
    public static String buildUserResourceClause( String userId, boolean bDoFilter, boolean withPrefix ) 
    {
        StringBuilder filter = new StringBuilder();
        
        filter.append( withPrefix ? "rsrc.rsrc_id" : "rsrc_id" );  // "Rsrc_Id [NOT] IN (select pk_id from ..."
        // Note the asymmetric spacing: " IN" versus " NOT IN ". The "(" that follows works with
        // either form.
        filter.append(bDoFilter ? " IN" : " NOT IN ");
        
        filter.append( "( SELECT pk_id FROM upklist l, usession s WHERE l.context_id = " );
        // Context id 888 selects which upklist entries count; the user's sessions are limited to
        // the engine types listed below.
        filter.append( 888 );
        filter.append( " AND s.user_id = " );
        // userId is concatenated into the SQL text unquoted, so it must be a numeric id string.
        filter.append( userId );
        filter.append( " AND l.session_id = s.session_id AND s.db_engine_type in (" );
        filter.append( "'WU','TS','WEB_PM','WEB_RM','PM','INT_API','WS'" );
        filter.append( ") )" );

        return filter.toString();
    }

    /**
     * Combines the project share filter with the given query condition.
     */
    public static String addProjectShareFilter(String projectShareFilter, String
        query)
    {
        // A null or empty condition yields the share filter alone, with no " AND " joiner.
        if ((query == null) || (query.equals("")))
        {
            return projectShareFilter;
        }

        //i. Should ignore the white space caused problems.
        query = query.trim();

        //ii. ignore the case that causes problems.
        String tmp = query.toLowerCase();

        //                                "order by "
        Matcher orderByMather = orderByPattern.matcher(tmp);
        // The pattern only matches an "order by" whose remaining text has balanced single quotes,
        // so the phrase inside a string literal is skipped; an unmatched pattern yields -1,
        // replaced by the query length below.
        int orderByIndex = (orderByMather.find()) ? orderByMather.start() : -1;

        if (orderByIndex == -1)
        {
            orderByIndex = tmp.length();
        }

        //                                   "group by "
        Matcher groupByMather = groupByPattern.matcher(tmp);
        int groupByIndex = (groupByMather.find()) ? groupByMather.start() : -1;

        if (groupByIndex == -1)
        {
            groupByIndex = tmp.length();
        }

        Matcher connectByMather = connectByPattern.matcher(tmp);
        // A connect-by query is handled apart: the filter goes right after the first "where" that
        // follows the last "start with", not around the whole condition.
        int connectByIndex = (connectByMather.find()) ? connectByMather.start() : -1;

        ///ii. Add the where clause.
        if (connectByIndex != -1)
        {
          // where clause will be before start with (IF exists)
          int whereBeginIndex = tmp.lastIndexOf("start with");
          // If "start with" is absent, lastIndexOf gives -1 and the search for "where" starts at
          // the beginning. If no "where" follows either, whereBeginIndex stays -1 and the
          // substrings below throw.
          whereBeginIndex = tmp.indexOf("where", whereBeginIndex);
          // Offset 6 covers "where" plus one following character. With "where a=1" at index 10,
          // the filter is inserted at index 16, giving "where <filter> AND a=1".
          return query.substring(0, whereBeginIndex + 6) + projectShareFilter + " AND " + query.substring(whereBeginIndex + 6);
        }
        else
        {
          // The filter wraps only the text before the earlier of "order by" and "group by", so
          // those trailing clauses stay outside the parentheses.
          int filterIndex = (orderByIndex < groupByIndex) ? orderByIndex : groupByIndex;
          if (filterIndex == 0)
          {
            // A query that starts with "order by" or "group by" has no condition to wrap, so the
            // share filter is placed directly in front with no separator.
            return projectShareFilter + query;
          }
          else if (filterIndex == tmp.length())
          {
            // Neither clause was found, so the whole trimmed query becomes the parenthesised
            // second operand.
            return projectShareFilter + " AND ( " + query + " )";
          }
          else
          {
            // Indexes come from the lowercased copy. The cut is only right if lowercasing keeps
            // the string's length, which holds for plain ASCII SQL.
            return projectShareFilter + " AND ( " + query.substring(0, filterIndex) + " ) " +
                query.substring(filterIndex, query.length());
          }
        }
    }

    private static boolean isActivityCodeType (String tableName)
    {
        return ("ActivityCodeType".equals(tableName) || "ActivityCode".equals(tableName));

    }

    public static void checkBaselineSecurity(PRequest request, PrmRowSet pmdb, String operation)
            throws BusinessRuleException
    {
        // Make sure the user has baseline priv on this project
        AbstractUserPrivsCache bo_privsCache = ServerUserPrivsCache.getServerUserPrivsCache(request.getDBID());

        String wbsId = null;

        try
        {
            // A missing WbsId column becomes a BusinessRuleException. A null value would instead
            // throw a NullPointerException from toString.
            wbsId = pmdb.getObject("WbsId").toString();
        }
        catch (PrmRowSetException e)
        {
            throw new BusinessRuleException(
                "Inadequate information to determine security privilege on baselines.", e);
        }


        // Privilege "7" on the project given by the row's WbsId is required for any baseline
        // operation.
        if (!bo_privsCache.userHasPrivOnProject(request, request.getUserId().toString(),
              wbsId, "7"))
        {
            throw new BoSecurityException("User " + request.getUserId() +
                " does not have the security privilege to " + operation + " baseline.");
        }
    }


    /**
     * Check if the user is allowed to edit the data in the specified rows
     * given the current operation and target object associated with this request.
     *
     * @param request
     *                  the request object
     * @param objectName
     *                  the name of the object being a modified
     * @param objectIds
     *                  the array of object identifiers that are being modified.
     * @param rows
     *                  the set of objects being modified
     * @return true if modifications are allowed
     * @throws PhoenixException
     *                  if there was a problem trying to process the request.
     */
    public static boolean canEditProjectRows(PRequest request, String objectName,
        ObjectId[] objectIds, PrmRowSet rows) throws PhoenixException
    {
        ObjectId userObjectId = null;
        Object[] parameterList = null;
        String[] fieldList = null;

        Set<ObjectId> projectIds = null;
        // map the mayCheckout flag by id.
        Map<ObjectId, String> mayCheckoutById = mapCheckoutFlagsById(objectName,rows);

        // get a set of all ids we are interested in.
        projectIds = mayCheckoutById.keySet();

        // determine if we
        // potentially have problems either with current sessions that might
        // have the proj shared
        if (hasOtherSessionMatch(request,
            "select 1 from projshar, project parent, projwbs childwbs, project where projshar.access_level> 1 " +
            "AND parent.proj_id = project.orig_proj_id and parent.proj_id=projshar.proj_id " +
            "and project.proj_id = childwbs.proj_id " +
            "and childwbs.wbs_id in ", projectIds))
        {
            // Returns true as soon as a match is found. The result is true when the rows are
            // shared or checked out elsewhere, despite the method's name.
            return true;
        }

        //.. or checked out records.
        if (hasUnlockedMatch(request,
          "select parent.checkout_flag, childwbs.wbs_id from project parent, projwbs childwbs, project where parent.checkout_flag='Y' and "+
          "parent.proj_id = project.orig_proj_id and project.proj_id = childwbs.proj_id "+
          "and childwbs.wbs_id in ", projectIds, mayCheckoutById))
        {
            return true;
        }

      BusinessObjectDef boDef = BODefFactory.getBODef(objectName);
      // Only the first physical key field is used, which matches the single-part ids produced by
      // mapCheckoutFlagsById.
      String keyName = boDef.getKeyPhysicalFieldNames()[0];

      String tableName = boDef.getTableName();

      Object[] parameterList1 = {
          tableName, keyName
      };

      if (hasOtherSessionMatch(request,
          MessageFormat.format("select 1 from projshar, {0} where projshar.access_level>1 and {0}.proj_id = projshar.proj_id and {1} in ",
          parameterList1), projectIds) ||
          hasUnlockedMatch(request,
        MessageFormat.format("select project.checkout_flag, {1} from project, {0} where project.checkout_flag='''Y''' and {0}.proj_id = project.proj_id and {1} in ",
        parameterList1), projectIds, mayCheckoutById))
      {
        return true;
      }


        return false;
    }

    /**
     * Create a map of checkout flag values associated by id.
     * from the BO name.
     * @param objectName the name of the BO.
     * @param rows the modified rows.
     * @return the correct map between id and flag
     * @throws PhoenixException if something went wrong during the process or mapping.
     */
    public static Map<ObjectId, String> mapCheckoutFlagsById(
        String objectName, PrmRowSet rows) throws PhoenixException
    {
        try
        {

            Map<ObjectId, String> mayCheckoutById = new HashMap<ObjectId, String>();

            // A null or empty row set gives an empty map rather than an error.
            if (rows == null || rows.size() == 0)
            {
                return mayCheckoutById;
            }

            // use the key fields defined for the BO.
            BusinessObjectDef hDef = BODefFactory.getBODef(objectName);
            String[] arrayKeys = hDef.getKeyFieldNames();

            //get the checkout flag column
            int mayCheckout = rows.getColumnIndex(ProjwbsDef.FLD_ProjectCheckoutFlag);

            // find all the id indeces
            int[] idList = new int[arrayKeys.length];
            for (int i = 0; i < idList.length; i++)
            {
                idList[i] = rows.findColumn(arrayKeys[i]);
            }

            Object[] addParmsList = new Object[arrayKeys.length];
            ObjectId objectId = null;
            String mayCheckoutValue = null;
            // The cursor is rewound and left after the last row, so callers that still need the
            // current row must reposition it.
            rows.beforeFirst();
            while (rows.next())
            {
                for (int i = 0; i < idList.length; i++)
                {
                    addParmsList[i] = rows.getObject(idList[i]);
                }

                ObjectId tempObjId;
                tempObjId = new ObjectId(addParmsList);
                if (!tempObjId.isMultiPartKey())
                {
                  objectId = tempObjId;
                }
                else
                {
                  // For multi-part keys only the first part is kept, and it must be an Integer or
                  // the cast fails. Rows sharing that first part overwrite each other, and the
                  // last row wins.
                  objectId = new ObjectId(((Integer)tempObjId.getPrimaryKeyObjects().get(0)).intValue());
                }


                // "E" is the default flag when the column is absent, null or unreadable.
                if (mayCheckout <= 0)
                {
                    //no checkout field, assume not owned by anyone.
                    mayCheckoutValue = "E";
                }
                else
                {
                    //get the checkout mayCheckoutValue
                    try
                    {
                      mayCheckoutValue = rows.getString(mayCheckout);
                      if (mayCheckoutValue == null)
                      {
                        mayCheckoutValue = "E";
                      }
                    }
                    catch (PrmRowSetException pe)
                    {
                      mayCheckoutValue = "E";
                    }
                }

                mayCheckoutById.put(objectId, mayCheckoutValue);
            } // end while loop

            return mayCheckoutById;
        }
        catch (PrmRowSetException psexc)
        {
            throw new PhoenixException(psexc.getMessage(), psexc);
        }

    }

    private void requireCheckoutPriv(PRequest request,
        ObjectId wbsOID, PrmRowSet rows) throws BoSecurityException
    {
      ObjectId userObjectId = ((request == null) ? null : request.getUserId());

      // is the project checked out?
      boolean requireCheckoutPriv = rows.getColumnIndex(ProjwbsDef.FLD_ProjectCheckoutFlag) > 0;

      if (requireCheckoutPriv &&
          !userPrivsCache.userHasPrivOnWbs(request, userObjectId, wbsOID,
                                           "50"))
      {
        String result = StringLocalizerFactory
            .getStringLocalizer(new Locale(request.getLanguage(),
            request.getCountry(), request.getVariant())).getFormattedLocalString(
            "err.security.canteditcheckincheckout", new String[]
            {userObjectId.toString()});

        throw new BoSecurityException(result);
      }
    }

    /**
     * Checks whether the user may assign resource codes: the global privilege
     * "26" is required together with the code privilege "105" on the resource
     * code type or resource code given in the rows.
     */
    private boolean canEditResourceCodes(PRequest request, ObjectId user,
                                         PrmRowSet rows)
    {
        try
        {
            String resourceCodeTypeId = null;
            String resourceCodeId = null;

            if (rows.columnExists("ResourceCodeTypeId"))
            {
                resourceCodeTypeId = rows.getString("ResourceCodeTypeId");
            }

            if (rows.columnExists("ResourceCodeId"))
            {
                resourceCodeId = rows.getString("ResourceCodeId");
            }

            boolean hasAssignResCodePriv = userPrivsCache.userHasGlobalPriv(
                request, user.toString(), "26");

            // A code type id takes precedence over a code id; with neither present, the type check
            // runs with a null id.
            if (resourceCodeTypeId != null)
            {
                return (hasAssignResCodePriv &&
                        userPrivsCache.userHasCodePriv(request, "105",
                    "ResourceCodeType", new ObjectId(Integer.parseInt(resourceCodeTypeId)))
                    );
            }
            else if (resourceCodeId != null)
            {
                return (hasAssignResCodePriv &&
                        userPrivsCache.userHasCodePriv(request, "105",
                        "ResourceCode", new ObjectId(Integer.parseInt(resourceCodeId))));
            }
            else
            {
                return (hasAssignResCodePriv &&
                        userPrivsCache.userHasCodePriv(request, "105",
                        "ResourceCodeType", null));
            }

        }
        catch (PrmRowSetException e)
        {
            LogMgrRegistry.getLogger2(SecurityHelper2.class).error(e.getMessage(),e);
            return false;
        }
    }
}
