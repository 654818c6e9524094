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
import com.pelsavia.infr.log.LogMgrRegistry;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Collection;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Pattern;

public class SecurityHelper2 
{

    private static final Pattern orderByPattern
    = Pattern.compile(
            "order\\s*by\\s[^']*('[^']*'[^']*)*$",
            Pattern.CASE_INSENSITIVE);
    static Set<String> cachedBoNames;


    static final Set<String> projectScopedObjectNames;

    static final Set<String> activityObjectNames;

    static final Set<String> wbsScopedObjectNames;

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

    private final PRequest request;
    private final AbstractUserPrivsCache userPrivsCache;
    private PrmRowSet rowSet;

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
        Resource[] resources = ((Resource[]) ServerDAOFactory.getInstance().getDAO(Resource.class).load(transaction, "ResourceId", "UserId=" + userId));
        if (resources == null || resources.length == 0) {
            return null;
        } else {
            return resources[0].getResourceId();
        }

    }

    private static boolean isResourceAssignedToActivities(PTransaction transaction, Set<ObjectId> activityIds, ObjectId resourceId) throws PhoenixException {
        //is the given resource assigned to the given activities
        String keyORClause = SQLStatementUtil.getKeyORClause("ActivityId", activityIds);
        Assignment[] assignments = (Assignment[]) ServerDAOFactory.getInstance().getDAO(Assignment.class).load(transaction, "ResourceId", keyORClause + " and ResourceId=" + resourceId);
        if (assignments != null && assignments.length > 0) {
            return true;
        }
        Activity[] activities = (Activity[]) ServerDAOFactory.getInstance().getDAO(Activity.class).load(transaction, "ActivityId", keyORClause + " and PrimaryResourceId=" + resourceId);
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
        Spw vo = ((Spw) ServerDAOFactory.getInstance().getDAO(Spw.class).load(transaction, "WorkspaceType", ObjectId.fromString(workspaceId)));
        ServerDAOFactory.getInstance().getDAO(Spw.class).validate(vo);

        //request everyone has acccess
        if (vo.getWorkspaceType() == WorkspaceType.REQUEST) {
            return true;
        }
        String workspaceKey = Integer.valueOf(workspaceId).toString();
        //* invited users.
        if (userPrivsCache.isUserInvitedToWbs(request, userIdStr, wbsId)) {
            InvitedUser[] users = (InvitedUser[]) ServerDAOFactory.getInstance().getDAO(InvitedUser.class).load(transaction, "UserId", "WorkspaceId=" + workspaceKey + " and UserId=" + userIdStr);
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
            WorkspaceActivity[] workspaceActivities = (WorkspaceActivity[]) ServerDAOFactory.getInstance().getDAO(WorkspaceActivity.class).load(transaction, "ActivityId", "WorkspaceId=" + workspaceKey);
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
        ProjectIssue projectIssue = ((ProjectIssue) ServerDAOFactory.getInstance().getDAO(ProjectIssue.class).load(transaction, "ProjectId,ResourceId,ObsId,ActivityId,WorkspaceId", ObjectId.fromString(issueId)));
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
            ProjPortalSettings setting = ((ProjPortalSettings) ServerDAOFactory.getInstance().getDAO(ProjPortalSettings.class).load(transaction, "IssuesAllowTeamAndInvited", projectIssue.getProjectId()));
            ServerDAOFactory.getInstance().getDAO(ProjPortalSettings.class).validate(setting);
            if (setting.getIssuesAllowTeamAndInvited()) {
                return true;
            }

            //or if the user is related to the issue in some special way.
            String issueType = "2";
            String issueKey = Integer.valueOf(issueId).toString();
            sqlStr = "((SouceItemTypeId=" + issueType + " and SourceId=" + issueKey + ")"
                    + " or (RelatedItemTypeId=" + issueType + " and RelatedItemId=" + issueKey + "))";
            RelateItem[] relatedData = ((RelateItem[]) ServerDAOFactory.getInstance().getDAO(RelateItem.class).load(transaction, "ProjectId", sqlStr));
            if (relatedData != null && relatedData.length > 0) {
                return true;
            }

            //is the issue associated with a workspace
            if (projectIssue.getWorkspaceId() != null) {
                return true;
            }
            //is the activity that this issue is related to part of a workspace
            if (activityId != null) {
                WorkspaceActivity[] workspaceActivities = (WorkspaceActivity[]) ServerDAOFactory.getInstance().getDAO(WorkspaceActivity.class).load(transaction, "WorkspaceId", "ActivityId=" + activityId);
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
                Resource resource = (Resource) ServerDAOFactory.getInstance().getDAO(Resource.class)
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
            WbsResource[] resources = (WbsResource[]) ServerDAOFactory.getInstance().getDAO(WbsResource.class)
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

}
