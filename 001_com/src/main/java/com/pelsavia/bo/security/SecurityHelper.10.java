package com.pelsavia.bo.security;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.BusinessRuleException;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.PTransactionFactory;
import com.pelsavia.bo.base.SQLStatementUtil;
import com.pelsavia.bo.base.server.ServerDAOFactory;
import com.pelsavia.bo.common.PRequest;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.datacaches.AbstractUserPrivsCache;
import com.pelsavia.bo.datacaches.ServerUserPrivsCache;
import com.pelsavia.bo.remotable.SpecialQueryHelper;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.bo.schema.def.ActivityExpenseDef;
import com.pelsavia.bo.schema.def.AssignmentDef;
import com.pelsavia.bo.schema.server.Activity;
import com.pelsavia.bo.schema.server.Assignment;
import com.pelsavia.bo.schema.server.InvitedUser;
import com.pelsavia.bo.schema.server.ProjPortalSettings;
import com.pelsavia.bo.schema.server.ProjectIssue;
import com.pelsavia.bo.schema.server.RelateItem;
import com.pelsavia.bo.schema.server.Resource;
import com.pelsavia.bo.schema.server.Spw;
import com.pelsavia.bo.schema.server.WbsResource;
import com.pelsavia.bo.schema.server.WorkspaceActivity;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.PrmNull;
import com.pelsavia.enm.WorkspaceType;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;
import com.pelsavia.infr.db.PrmRowSetMetaData;
import com.pelsavia.infr.log.LogFactory;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Collection;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Pattern;

public class SecurityHelper {

    /**
     * Finds a trailing GROUP BY whose remainder holds only whole pairs of single quotes,
     * case-insensitive. "select a from t group by a" matches; "where n = 'group by x'" does not,
     * because one unpaired quote follows.
     */
    private static final Pattern groupByPattern = Pattern.compile("group\\s+by\\s[^']*('[^']*'[^']*)*$", Pattern.CASE_INSENSITIVE);

    static Set<String> restrictedColumnNames;
    static final Set<String> activityFinancialCols;
    static final Set<String> projectFundingFinancialCols;
    static final Set<String> activityExpenseFinancialCols;
    static final Set<String> assignmentProficiencyCols;
    static final Set<String> activityPeriodActualObjNames;
    static final Set<String> activityPeriodActualCols;
    static final Set<String> actualCostNames;
    static final Set<String> lockableObjNames;
    static final Set<String> activityAssignmentBoNames;

    private final PRequest request;
    private final AbstractUserPrivsCache userPrivsCache;
    private String cachedDbId = null;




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
        clearFinancialColumnsFromSet(activityPeriodActualCols, rowset);
    }


    public static void clearAssignmentPeriodActualFinancialCols(PrmRowSet rowset) throws PhoenixException {
        clearFinancialColumnsFromSet(actualCostNames, rowset);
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
        clearProficiencyColumns(req, userId, activityPeriodActualObjNames, rowset);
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
        Resource resources[] = (Resource[]) ServerDAOFactory.getInstance().getDAO(Resource.class).load(transaction, "ResourceId", "UserId="+userId);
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
        
        Assignment assigns[] = (Assignment[]) ServerDAOFactory.getInstance().getDAO(Assignment.class).load(transaction, "ResourceId", clause+" and ResourceId="+resourceId);
        if (assigns != null && assigns.length>0)
            return true;
        
        Activity acts[] = (Activity[]) ServerDAOFactory.getInstance().getDAO(Activity.class).load(transaction, "ActivityId", clause+" and PrimaryResourceId="+resourceId);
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
        Spw spw = (Spw) ServerDAOFactory.getInstance().getDAO(Spw.class).load(transaction, "WorkspaceType", ObjectId.fromString(workspaceId)); 
        ServerDAOFactory.getInstance().getDAO(Spw.class).validate(spw);
        // REQUEST workspaces are visible to every user who reaches this point. Only then do
        // invited users need an InvitedUser row for this workspace.
        if (spw.getWorkspaceType() == WorkspaceType.REQUEST)
            return true;
        
        if (upc.isUserInvitedToWbs(request, userId, wbsId)) {
            InvitedUser invitedUsers[] = (InvitedUser[]) ServerDAOFactory.getInstance().getDAO(InvitedUser.class).load(transaction, "UserId", "WorkspaceId="+workspaceIdText+" and UserId="+userId);
            if (invitedUsers != null && invitedUsers.length > 0)
                return true;
        }

        // Team members need their resource on at least one of the workspace's activities. A
        // workspace without activities grants nothing here.
        if (upc.isUserTeamMemberofWbs(request, userId, wbsId)) {
            ObjectId activityResourceId = findResourceIdForUser(transaction, userId);
            if (activityResourceId != null) {

                WorkspaceActivity activities[] = (WorkspaceActivity[]) ServerDAOFactory.getInstance().getDAO(WorkspaceActivity.class).load(transaction, "ActivityId", "WorkspaceId="+workspaceIdText);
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
        
        ProjectIssue issue = (ProjectIssue) ServerDAOFactory.getInstance().getDAO(ProjectIssue.class).load(transaction, "ProjectId,ResourceId,ObsId,ActivityId,WorkspaceId", ObjectId.fromString(issueId));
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
            
            ProjPortalSettings settings = (ProjPortalSettings) ServerDAOFactory.getInstance().getDAO(ProjPortalSettings.class).load(transaction, "IssuesAllowTeamAndInvited", issue.getProjectId());
            ServerDAOFactory.getInstance().getDAO(ProjPortalSettings.class).validate(settings);

            if (settings.getIssuesAllowTeamAndInvited())
                return true;
            
            String itemTypeIdText = "2";
            String issueIdText = String.valueOf(Integer.parseInt(issueId.trim()));
            String clause = "((SouceItemTypeId="+itemTypeIdText+" and SourceId="+issueIdText+")" + 
                    " or (RelatedItemTypeId="+itemTypeIdText+" and RelatedItemId="+issueIdText+"))";
            
            RelateItem[] items = (RelateItem[]) ServerDAOFactory.getInstance().getDAO(RelateItem.class).load(transaction, "ProjectId", clause);
            if (items != null && items.length > 0)
                return true;
            
            if (issue.getWorkspaceId() != null)
                return true;

            if (issueActivityId != null) {
                WorkspaceActivity activities[] = (WorkspaceActivity[]) ServerDAOFactory.getInstance().getDAO(WorkspaceActivity.class).load(transaction, "WorkspaceId", "ActivityId="+issueActivityId);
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
                Resource resourceObj = (Resource) ServerDAOFactory.getInstance().getDAO(Resource.class)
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
        WbsResource resources[] = (WbsResource[]) ServerDAOFactory.getInstance().getDAO(WbsResource.class).load(transaction, "ResourceId,RoleId", "WbsResourceId="+wbsResourceIdText);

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
}
