package com.pelsavia.bo.security;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.BusinessRuleException;
import com.pelsavia.bo.base.PTransactionFactory;
import com.pelsavia.bo.base.server.ServerDAOFactory;
import com.pelsavia.bo.common.PRequest;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.datacaches.AbstractUserPrivsCache;
import com.pelsavia.bo.datacaches.WbsHierarchyCache;
import com.pelsavia.bo.schema.def.AccountDef;
import com.pelsavia.bo.schema.def.ActivityActivityCodeDef;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.bo.schema.def.ActivityExpenseDef;
import com.pelsavia.bo.schema.def.ActivityOwnerDef;
import com.pelsavia.bo.schema.def.ActivityPeriodActualDef;
import com.pelsavia.bo.schema.def.ActivityViewDef;
import com.pelsavia.bo.schema.def.AssignmentDef;
import com.pelsavia.bo.schema.def.AssignmentPeriodActualDef;
import com.pelsavia.bo.schema.def.DictionaryViewDef;
import com.pelsavia.bo.schema.def.FinancialPeriodDef;
import com.pelsavia.bo.schema.def.MSPTemplateDef;
import com.pelsavia.bo.schema.def.PortfolioViewPrefDef;
import com.pelsavia.bo.schema.def.ProjectPortfolioDef;
import com.pelsavia.bo.schema.def.ProjectProjectPortfolioDef;
import com.pelsavia.bo.schema.def.ProjectSetDataDef;
import com.pelsavia.bo.schema.def.ProjectSetDef;
import com.pelsavia.bo.schema.def.ScenarioDef;
import com.pelsavia.bo.schema.def.ScenarioNoteDef;
import com.pelsavia.bo.schema.def.StaffingAnalysisViewPrefDef;
import com.pelsavia.bo.schema.def.TemplateCategoryDef;
import com.pelsavia.bo.schema.def.TimesheetAuditDef;
import com.pelsavia.bo.schema.def.TimesheetDelegateDef;
import com.pelsavia.bo.schema.def.UIViewDef;
import com.pelsavia.bo.schema.def.WbsResourceDef;
import com.pelsavia.bo.schema.def.WbsResourceQtyDef;
import com.pelsavia.bo.schema.def.WorkflowTemplateDef;
import com.pelsavia.bo.schema.server.BOCalendar;
import com.pelsavia.bo.schema.server.FinancialPeriod;
import com.pelsavia.bo.schema.server.MSPTemplate;
import com.pelsavia.bo.schema.server.ProjectPortfolio;
import com.pelsavia.bo.schema.server.Projwbs;
import com.pelsavia.bo.schema.server.TimesheetPeriod;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.common.i18n.StringLocalizerFactory;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.PrmNull;
import com.pelsavia.enm.ProjwbsType;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;
import com.pelsavia.infr.log.LogMgrRegistry;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Pattern;

public class SecurityHelper2
{
    private static final Pattern groupByPattern = Pattern.compile("group\\s+by\\s[^']*('[^']*'[^']*)*$",
            Pattern.CASE_INSENSITIVE);
    static Set<String> cachedBoNames;
    static final Set<String> boNameSet;
    static final Set<String> objectNameSet;
    static final Set<String> entityNameSet;
    static final Set<String> typeNameSet;
    private final PRequest request;
    private final AbstractUserPrivsCache userPrivsCache;
    private final WbsHierarchyCache wbsCache;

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
            return isProject(user, userId);
        }

        if (boNameToCheck.equalsIgnoreCase("Projwbs"))
        {
            try
            {
                final ProjwbsType newObjectType = ProjwbsType
                        .getProjwbsType((String) rows.getString("ProjwbsType"));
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
                String committed = null;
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
                return canAccessTargetUserStrict(user, (String) rows.getString("UserId"))
                        && canAccessResource(request, (String) rows.getString("ResourceId"));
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

                return this.isParentResourceRestricted(rows, false);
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
                if (wbsCache.isProjectWbs(reqWbsId.toString()))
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
                                    (String) rows.getString("UDFTypeId"))));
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
                                (String) rows.getString("UDFTypeId"))));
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

}
