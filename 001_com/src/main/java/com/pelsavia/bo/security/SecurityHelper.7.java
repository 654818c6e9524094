package com.pelsavia.bo.security;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.BusinessRuleException;
import com.pelsavia.bo.base.PTransactionFactory;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.base.server.ServerDAOFactory;
import com.pelsavia.bo.common.PRequest;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.common.ProjwbsFieldType;
import com.pelsavia.bo.datacaches.AbstractUserPrivsCache;
import com.pelsavia.bo.datacaches.AbstractWbsHierCache;
import com.pelsavia.bo.datacaches.ServerUserPrivsCache;
import com.pelsavia.bo.datacaches.ServerWbsHierCache;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.bo.schema.def.ActivityOwnerDef;
import com.pelsavia.bo.schema.def.ActivityViewDef;
import com.pelsavia.bo.schema.def.PortfolioViewPrefDef;
import com.pelsavia.bo.schema.def.ProjwbsDef;
import com.pelsavia.bo.schema.def.ScenarioNoteDef;
import com.pelsavia.bo.schema.def.StaffingAnalysisViewPrefDef;
import com.pelsavia.bo.schema.def.WbsResourceDef;
import com.pelsavia.bo.schema.def.WbsResourceQtyDef;
import com.pelsavia.bo.schema.server.ActivityCode;
import com.pelsavia.bo.schema.server.ActivityCodeType;
import com.pelsavia.bo.schema.server.ActivityView;
import com.pelsavia.bo.schema.server.BOCalendar;
import com.pelsavia.bo.schema.server.FinancialPeriod;
import com.pelsavia.bo.schema.server.Projwbs;
import com.pelsavia.bo.schema.server.UserDefinedFieldType;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.common.i18n.StringLocalizerFactory;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.PrmNull;
import com.pelsavia.enm.ActivityCodeTypeScope;
import com.pelsavia.enm.ProjwbsType;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;
import com.pelsavia.infr.log.LogFactory;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.Locale;
import java.util.Set;
import java.util.TreeSet;

public class SecurityHelper 
{
    static Set<String> configuredNames;
    static final Set<String> reservedNames;
    static final Set<String> restrictedNames;
    static final Set<String> exemptNames;
    static final Set<String> specialNames;
    private final PRequest request;
    private final AbstractUserPrivsCache userPrivsCache;
    private final AbstractWbsHierCache wbsHierCache;
    private String cachedDbId = null;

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

        if (hasFlaggedColumn(bo, rowset) && !hasPrivForBusinessObject(request, userId, bo, newContextId))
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
                
                checkCanEditCheckinCheckout(request, objectId, rowset);
            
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
                case 1 :
                    return canEditWbs;
                case 2 :
                    return canEditProject;
                case 3 :
                    return false;
                case 4 :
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
            return hasResourceCodePriv(request, userId, rowset);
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
            ServerWbsHierCache.getServerWbsHierCache(getRequestDbId(request)));
            
        boolean bResult = securityHelper.canUserCreateBusinessObject(request, objName, rowset, contextId);
        
        if ((sMsgBuffer != null) && (securityHelper.getExceptionMessage() != null))
        {
            sMsgBuffer.append(securityHelper.getExceptionMessage());
        }

        return bResult;
    }
}
