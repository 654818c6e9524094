/*
 * Decides, during XML import, whether the current session may add or edit each imported object,
 * and which fields must be removed from a node first. Static tables built once at class load map
 * object names to required global or project privileges, and map object names to sets of financial
 * integration field names. Each instance holds the superuser flag and global privileges fetched at
 * construction, a project privilege set that setProjectContext or setEpsContext replaces, and a
 * per-EPS privilege cache. A context must be set before project-specific checks, because
 * hasProjectPrivilege answers false for a non-superuser while no project privilege set is loaded.
 * canAddObject and canEditBusinessObject stack checks in order: the generic edit table, the add or
 * type-edit table, an object-specific rule, then a secure-code check.
 */
package com.pelsavia.integration.client.xml.importer;

import com.pelsavia.ServerException;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.security.FinancialColumns;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.enm.ActivityCodeTypeScope;
import com.pelsavia.integration.client.bo.enm.CalendarType;
import com.pelsavia.integration.client.bo.enm.GlobalPrivilege;
import com.pelsavia.integration.client.bo.enm.ProjectPrivilege;
import com.pelsavia.integration.client.bo.enm.UDFDataType;
import com.pelsavia.integration.client.bo.helper.BOHelperMap;
import com.pelsavia.integration.client.bo.object.ActivityCodeType;
import com.pelsavia.integration.client.bo.object.Calendar;
import com.pelsavia.integration.client.bo.object.UDFType;
import com.pelsavia.integration.client.xml.importer.tracking.ImportNodeTracker;
import com.pelsavia.integration.network.NetworkException;
import com.pelsavia.integration.util.SecurityHelper;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

public class PrivilegeChecker
{
    /**
     * Messages are logged under the XMLImporter class name, so they appear with the importer's own
     * log output.
     */
    private final static Logger logger = Logger.getLogger(XMLImporter.class.getName());

    /**
     * Keys are code object names and values are their code type names; hasSecureCodeRights uses
     * membership in the values or in the keys to decide whether an object is a code type or a
     * code.
     */
    private final static Map<String, String> codeTypeNames = new HashMap<String, String>();
    /**
     * Object name to the global privilege needed to edit it; a name with no entry adds no
     * requirement from this table.
     */
    private final static Map<String, GlobalPrivilege> globalEditPrivileges;
    /**
     * Extra global privilege needed only when adding, checked in canAddObject after the edit check
     * has passed.
     */
    private final static Map<String, GlobalPrivilege> globalAddPrivileges;
    /**
     * Extra global privilege needed when editing an existing object, checked only in
     * canEditBusinessObject.
     */
    private final static Map<String, GlobalPrivilege> globalTypeEditPrivileges;
    private final static Map<String, ProjectPrivilege> projectEditPrivileges;
    private final static Map<String, ProjectPrivilege> projectAddPrivileges;
    private final static Map<String, ProjectPrivilege> projectTypeEditPrivileges;
    /**
     * Object name to the integration field names treated as project financials; filled by
     * initFinancialFields and read by applyFinancialFilter and hasFinancialAccess.
     */
    private final static Map<String, Set<String>> projectFinancialFields;
    private final static Map<String, Set<String>> resourceFinancialFields;
    private final static Map<String, Set<String>> roleFinancialFields;

    /**
     * Fixed at construction; when true, every public check returns true or, for
     * applyFinancialFilter, returns without removing anything.
     */
    private boolean superUser;
    private Session session;
    /**
     * Stays null for a superuser because the constructor skips the fetch; hasGlobalPrivilege
     * treats null as holding no privileges.
     */
    private Set<GlobalPrivilege> globalPrivileges = null;
    /**
     * Null until setProjectContext or setEpsContext loads a set for a non-superuser; each such
     * call replaces the whole set rather than adding to it.
     */
    private Set<ProjectPrivilege> projectPrivileges = null;
    /**
     * Separate from projectPrivileges: filled lazily by hasEpsPrivilege for EPS-scoped activity
     * code checks and kept for the life of the checker.
     */
    private Map<ObjectId, Set<ProjectPrivilege>> epsPrivilegeCache;
    

    /**
     * Runs once at class load, so every instance shares the same tables; initFinancialFields
     * depends on BOHelperMap already holding a helper for each object name it is given.
     */
    static
    {
        codeTypeNames.put("ActivityCode", "ActivityCodeType");
        codeTypeNames.put("ProjectCode", "ProjectCodeType");
        codeTypeNames.put("ResourceCode", "ResourceCodeType");
        codeTypeNames.put("UDFCode", "UDFType");

        globalEditPrivileges = new HashMap<String, GlobalPrivilege>();
        globalEditPrivileges.put("CostAccount", GlobalPrivilege.EDIT_COST_ACCOUNTS);
        globalEditPrivileges.put("Currency", GlobalPrivilege.EDIT_ADMIN_PREFERENCES_AND_CATEGORIES);
        globalEditPrivileges.put("ExpenseCategory", GlobalPrivilege.EDIT_ADMIN_PREFERENCES_AND_CATEGORIES);
        globalEditPrivileges.put("FinancialPeriod", GlobalPrivilege.EDIT_FINANCIAL_PERIOD_DATES);
        globalEditPrivileges.put("FundingSource", GlobalPrivilege.EDIT_FUNDING_SOURCES);
        globalEditPrivileges.put("NotebookTopic", GlobalPrivilege.EDIT_ADMIN_PREFERENCES_AND_CATEGORIES);
        globalEditPrivileges.put("OBS", GlobalPrivilege.EDIT_OBS);
        globalEditPrivileges.put("ProjectCode", GlobalPrivilege.EDIT_PROJECT_CODES);
        globalEditPrivileges.put("ProjectResourceCategory", GlobalPrivilege.EDIT_ADMIN_PREFERENCES_AND_CATEGORIES);
        globalEditPrivileges.put("ResourceCode", GlobalPrivilege.EDIT_RESOURCE_CODES);
        globalEditPrivileges.put("ResourceCurve", GlobalPrivilege.EDIT_RESOURCE_CURVES);
        globalEditPrivileges.put("ResourceRate", GlobalPrivilege.EDIT_RESOURCES);
        globalEditPrivileges.put("ResourceRole", GlobalPrivilege.EDIT_RESOURCES);
        globalEditPrivileges.put("RiskType", GlobalPrivilege.EDIT_ADMIN_PREFERENCES_AND_CATEGORIES);
        globalEditPrivileges.put("Role", GlobalPrivilege.EDIT_ROLES);
        globalEditPrivileges.put("RoleLimit", GlobalPrivilege.EDIT_ROLES);
        globalEditPrivileges.put("RoleRate", GlobalPrivilege.EDIT_ROLES);
        globalEditPrivileges.put("Shift", GlobalPrivilege.EDIT_RESOURCE_CALENDARS);
        globalEditPrivileges.put("ShiftPeriod", GlobalPrivilege.EDIT_RESOURCE_CALENDARS);
        globalEditPrivileges.put("UDFCode", GlobalPrivilege.EDIT_GLOBAL_ISSUE_CODES);
        globalEditPrivileges.put("UnitOfMeasure", GlobalPrivilege.EDIT_ADMIN_PREFERENCES_AND_CATEGORIES);
        globalEditPrivileges.put("WBSCategory", GlobalPrivilege.EDIT_ADMIN_PREFERENCES_AND_CATEGORIES);

        globalAddPrivileges = new HashMap<String, GlobalPrivilege>();
        globalAddPrivileges.put("ProjectCodeType", GlobalPrivilege.ADD_PROJECT_CODES);
        globalAddPrivileges.put("Resource", GlobalPrivilege.ADD_RESOURCES);
        globalAddPrivileges.put("ResourceCodeType", GlobalPrivilege.ADD_RESOURCE_CODES);

        globalTypeEditPrivileges = new HashMap<String, GlobalPrivilege>();
        globalTypeEditPrivileges.put("ProjectCodeType", GlobalPrivilege.EDIT_PROJECT_CODES);
        globalTypeEditPrivileges.put("Resource", GlobalPrivilege.EDIT_RESOURCES);
        globalTypeEditPrivileges.put("ResourceCodeType", GlobalPrivilege.EDIT_RESOURCE_CODES);

        projectEditPrivileges = new HashMap<String, ProjectPrivilege>();
        // Edit rule for Activity; hasObjectPrivilege does not use it and checks
        // DELETE_PROJECT_ACTIVITIES for Activity instead.
        projectEditPrivileges.put("Activity", ProjectPrivilege.ADD_OR_EDIT_PROJECT_ACTIVITIES_EXCEPT_RELATIONSHIPS);
        projectEditPrivileges.put("ActivityCode", ProjectPrivilege.EDIT_PROJECT_ACTIVITY_CODES);
        projectEditPrivileges.put("ActivityExpense", ProjectPrivilege.EDIT_PROJECT_EXPENSES);
        projectEditPrivileges.put("ActivityNote", ProjectPrivilege.ADD_OR_EDIT_PROJECT_ACTIVITIES_EXCEPT_RELATIONSHIPS);
        projectEditPrivileges.put("ActivityStep", ProjectPrivilege.ADD_OR_EDIT_PROJECT_ACTIVITIES_EXCEPT_RELATIONSHIPS);
        projectEditPrivileges.put("Calendar", ProjectPrivilege.EDIT_PROJECT_CALENDARS);
        projectEditPrivileges.put("ProjectBudgetChangeLog", ProjectPrivilege.EDIT_PROJECT_WBS_FINANCIALS);
        projectEditPrivileges.put("ProjectEstimate", ProjectPrivilege.PROJECT_TOP_DOWN_ESTIMATION);
        projectEditPrivileges.put("ProjectFunding", ProjectPrivilege.EDIT_PROJECT_WBS_FINANCIALS);
        projectEditPrivileges.put("ProjectIssue", ProjectPrivilege.EDIT_PROJECT_THRESHOLDS_ISSUES_AND_RISKS);
        projectEditPrivileges.put("ProjectNote", ProjectPrivilege.EDIT_PROJECT_WBS_EXCEPT_FINANCIALS);
        projectEditPrivileges.put("ProjectRisk", ProjectPrivilege.EDIT_PROJECT_THRESHOLDS_ISSUES_AND_RISKS);
        projectEditPrivileges.put("ProjectThreshold", ProjectPrivilege.EDIT_PROJECT_THRESHOLDS_ISSUES_AND_RISKS);
        projectEditPrivileges.put("Relationship", ProjectPrivilege.EDIT_PROJECT_ACTIVITY_RELATIONSHIPS);
        projectEditPrivileges.put("ResourceAssignment", ProjectPrivilege.ADD_OR_EDIT_PROJECT_ACTIVITIES_EXCEPT_RELATIONSHIPS);
        projectEditPrivileges.put("WBS", ProjectPrivilege.EDIT_PROJECT_WBS_EXCEPT_FINANCIALS);
        projectEditPrivileges.put("WBSMilestone", ProjectPrivilege.EDIT_PROJECT_WBS_EXCEPT_FINANCIALS);

        projectAddPrivileges = new HashMap<String, ProjectPrivilege>();
        // The only project-specific add rule, applied on top of the edit rule for
        // ActivityCodeType.
        projectAddPrivileges.put("ActivityCodeType", ProjectPrivilege.ADD_PROJECT_ACTIVITY_CODES);

        projectTypeEditPrivileges = new HashMap<String, ProjectPrivilege>();
        projectTypeEditPrivileges.put("ActivityCodeType", ProjectPrivilege.EDIT_PROJECT_ACTIVITY_CODES);

        projectFinancialFields = new HashMap<String, Set<String>>();
        // Project and WBS use the same projwbs column set, each mapped to its own integration
        // field names.
        initFinancialFields(projectFinancialFields, "Project", FinancialColumns.getProjwbsFinancialCols());
        initFinancialFields(projectFinancialFields, "WBS", FinancialColumns.getProjwbsFinancialCols());
        initFinancialFields(projectFinancialFields, "Activity", FinancialColumns.getActivityFinancialCols());
        initFinancialFields(projectFinancialFields, "ProjectFunding", FinancialColumns.getProjectFundingFinancialCols());
        // ResourceAssignment also appears in roleFinancialFields with proficiency columns, so both
        // maps can strip fields from the same node.
        initFinancialFields(projectFinancialFields, "ResourceAssignment", FinancialColumns.getAssignmentFinancialCols());
        initFinancialFields(projectFinancialFields, "ActivityExpense", FinancialColumns.getActivityExpenseFinancialCols());
        initFinancialFields(projectFinancialFields, "ProjectSpendingPlan", FinancialColumns.getWbsBudgetCols());

        resourceFinancialFields = new HashMap<String, Set<String>>();
        initFinancialFields(resourceFinancialFields, "Resource", FinancialColumns.getResourceFinancialCols());
        initFinancialFields(resourceFinancialFields, "ResourceRate", FinancialColumns.getResourceRoleRateFinancialCols());
        initFinancialFields(resourceFinancialFields, "RoleRate", FinancialColumns.getResourceRoleRateFinancialCols());

        roleFinancialFields = new HashMap<String, Set<String>>();
        initFinancialFields(roleFinancialFields, "ResourceAssignment", FinancialColumns.getAssignmentProficiencyCols());
        initFinancialFields(roleFinancialFields, "ResourceRole", FinancialColumns.getResourceRoleProficiencyCols());
    }

    
    /**
     * Loads the superuser flag and global privileges once; privilege changes made on the server
     * afterwards are not seen by this instance.
     */
    public PrivilegeChecker(Session session) throws ServerException, NetworkException, BusinessObjectException
    {
        epsPrivilegeCache = new HashMap<ObjectId, Set<ProjectPrivilege>>();
        
        this.session = session;
        superUser = SecurityHelper.isSuperUser(session);
        if (!superUser)
            globalPrivileges = SecurityHelper.getGlobalPrivileges(session);
    }

    /**
     * Baseline edit check shared by canAddObject and canEditBusinessObject: a table lookup first,
     * then hard-coded composite rules. Names matched by neither are allowed. It does not test
     * superUser itself, because both callers return earlier for superusers. For example, a
     * project-specific ProjectSpendingPlan has no table entry, so it reaches the composite rule
     * and needs both EDIT_PROJECT_WBS_FINANCIALS and VIEW_PROJECT_COSTS_OR_FINANCIALS.
     */
    private boolean canEditObject(String sObjectName, boolean bProjectSpecific)
    {
        if (bProjectSpecific)
        {
            ProjectPrivilege pp = projectEditPrivileges.get(sObjectName);
            if (pp != null)
            {
                if (!hasProjectPrivilege(pp))
                    return false;
            }
            else if ("ActivityPeriodActual".equals(sObjectName) ||
                "ResourceAssignmentPeriodActual".equals(sObjectName))
            {
                // Period actuals need all four privileges together; lacking any one of them
                // refuses the object.
                if (!hasProjectPrivilege(ProjectPrivilege.EDIT_PERIOD_PERFORMANCE) ||
                    !hasProjectPrivilege(ProjectPrivilege.ADD_OR_EDIT_PROJECT_ACTIVITIES_EXCEPT_RELATIONSHIPS) ||
                    !hasProjectPrivilege(ProjectPrivilege.EDIT_PROJECT_WBS_FINANCIALS) ||
                    !hasProjectPrivilege(ProjectPrivilege.VIEW_PROJECT_COSTS_OR_FINANCIALS))
                {
                    return false;
                }
            }
            else if ("ProjectResource".equals(sObjectName) ||
                "ProjectResourceQuantity".equals(sObjectName))
            {
                // Both resource-planning privileges are required for ProjectResource and
                // ProjectResourceQuantity.
                if (!hasProjectPrivilege(ProjectPrivilege.EDIT_RESOURCE_ASSIGNMENTS_FOR_RESOURCE_PLANNING) ||
                    !hasProjectPrivilege(ProjectPrivilege.EDIT_ROLE_ASSIGNMENTS_FOR_RESOURCE_PLANNING))
                {
                    return false;
                }
            }
            else if ("ProjectSpendingPlan".equals(sObjectName))
            {
                if (!hasProjectPrivilege(ProjectPrivilege.EDIT_PROJECT_WBS_FINANCIALS) ||
                    !hasProjectPrivilege(ProjectPrivilege.VIEW_PROJECT_COSTS_OR_FINANCIALS))
                {
                    return false;
                }
            }
        }
        else
        {
            // Global branch; EPS has no table entry and is judged by a project privilege, so its
            // answer depends on whichever project or EPS context was set last.
            GlobalPrivilege gp = globalEditPrivileges.get(sObjectName);
            if (gp != null)
            {
                if (!hasGlobalPrivilege(gp))
                    return false;
            }
            else if ("EPS".equals(sObjectName))
            {
                if (!hasProjectPrivilege(ProjectPrivilege.EDIT_EPS_EXCEPT_FINANCIALS))
                    return false;
            }
        }
        return true;
    }
    
    /**
     * Unlike canEditObject, an unknown name yields false here. Only names with a table entry,
     * Activity, or ProjectResource can return true for a non-superuser.
     */
    public boolean hasObjectPrivilege(String sObjectName, boolean bProjectSpecific)
    {
        if (superUser)
            return true;
        
        if (bProjectSpecific)
        {
            // Activity is answered by DELETE_PROJECT_ACTIVITIES alone, before the edit table is
            // consulted.
            if ("Activity".equals(sObjectName))
                return hasProjectPrivilege(ProjectPrivilege.DELETE_PROJECT_ACTIVITIES);
            
            ProjectPrivilege pp = projectEditPrivileges.get(sObjectName);
            if (pp != null)
            {
                if (hasProjectPrivilege(pp))
                    return true;
            }
            // ProjectResource has no entry in projectEditPrivileges, so pp is null for it and this
            // composite rule decides.
            if ("ProjectResource".equals(sObjectName))
            {
                return hasProjectPrivilege(ProjectPrivilege.EDIT_RESOURCE_ASSIGNMENTS_FOR_RESOURCE_PLANNING) &&
                    hasProjectPrivilege(ProjectPrivilege.EDIT_ROLE_ASSIGNMENTS_FOR_RESOURCE_PLANNING);
            }
        }
        else
        {
            GlobalPrivilege gp = globalEditPrivileges.get(sObjectName);
            if (gp != null)
            {
                if (hasGlobalPrivilege(gp))
                    return true;
            }
        }
        return false;
    }

    /**
     * Calendar and Project return directly, so the secure-code check at the end is skipped for
     * them. Worked case: a global ResourceCodeType has no edit-table entry and passes
     * canEditObject, then needs ADD_RESOURCE_CODES from the add table; if its node has
     * IsSecureCode "1", hasSecureCodeRights also requires VIEW_SECURE_CODES and
     * ADD_AND_DELETE_SECURE_CODES.
     */
    public <T extends BusinessObject> boolean canAddObject(InternalBOHelper<T> boHelper,
                                                               boolean bProjectSpecific,
                                                               ImportNode node,
                                                               ImportNodeTracker referenceContainer)
        throws BusinessObjectException, ServerException, NetworkException
    {
        if (superUser)
            return true;

        String sObjectName = boHelper.getClassName();
        if (!canEditObject(sObjectName, bProjectSpecific))
            return false;

        if (bProjectSpecific)
        {
            ProjectPrivilege pp = projectAddPrivileges.get(sObjectName);
            if (pp != null && !hasProjectPrivilege(pp))
                return false;
        }
        else
        {
            GlobalPrivilege gp = globalAddPrivileges.get(sObjectName);
            if (gp != null && !hasGlobalPrivilege(gp))
                return false;
        }

        // These object-specific rules apply only in global mode; a project-specific ActivityCode
        // is judged only by the tables above.
        if ("ActivityCode".equals(sObjectName) && !bProjectSpecific)
        {
            if (!canAccessActivityCode(boHelper, node, referenceContainer))
                return false;
        }
        else if ("ActivityCodeType".equals(sObjectName) && !bProjectSpecific)
        {
            if (!canAccessActivityCodeType(boHelper, node))
                return false;
        }
        else if ("Calendar".equals(sObjectName) && !bProjectSpecific)
        {
            // A missing or unparsable Type gives null, which canEditCalendarType treats like a
            // non-resource calendar and answers with EDIT_GLOBAL_CALENDARS.
            return canEditCalendarType(parseCalendarType(node));
        }
        else if ("Project".equals(sObjectName))
        {
            // Evaluated against the project privilege set from the most recent setProjectContext
            // or setEpsContext call.
            return hasProjectPrivilege(ProjectPrivilege.CREATE_PROJECT_WITHIN_EPS);
        }
        else if ("UDFType".equals(sObjectName) && hasSecureCodeRights(boHelper, node, referenceContainer))
        {
            if (!canAddUdfType(boHelper, node))
                return false;
        }

        return hasSecureCodeRights(boHelper, node, referenceContainer);
    }

    /**
     * Follows the same order as canAddObject but uses the type-edit tables, and reads scope,
     * calendar type and data type from the existing object rather than from the node. bo is cast
     * according to the helper's class name, so the helper and object must describe the same class.
     * The final secure-code check reads IsSecureCode from bo for code types.
     */
    public <T extends BusinessObject> boolean canEditBusinessObject(InternalBOHelper<T> boHelper,
                                                                    boolean bProjectSpecific,
                                                                    ImportNode node,
                                                                    BusinessObject bo,
                                                                    ImportNodeTracker referenceContainer)
        throws BusinessObjectException, ServerException, NetworkException, XMLImporterException
    {
        if (superUser)
            return true;
        
        String sObjectName = boHelper.getClassName();
        if (!canEditObject(sObjectName, bProjectSpecific))
            return false;

        if (bProjectSpecific)
        {
            ProjectPrivilege pp = projectTypeEditPrivileges.get(sObjectName);
            if (pp != null && !hasProjectPrivilege(pp))
                return false;
        }
        else
        {
            GlobalPrivilege gp = globalTypeEditPrivileges.get(sObjectName);
            if (gp != null && !hasGlobalPrivilege(gp))
                return false;
        }

        if ("ActivityCode".equals(sObjectName) && !bProjectSpecific)
        {
            if (!canAccessActivityCode(boHelper, node, referenceContainer))
                return false;
        }
        else if ("ActivityCodeType".equals(sObjectName) && !bProjectSpecific)
        {
            // The EPS scope and EPS id come from the stored ActivityCodeType, not from the
            // incoming node.
            if (!canEditActivityCodeType((ActivityCodeType)bo))
                return false;
        }
        else if ("Calendar".equals(sObjectName) && !bProjectSpecific)
        {
            Calendar calendar = (Calendar)bo;
            // The stored calendar type decides between the resource and global calendar
            // privileges.
            return canEditCalendarType(calendar.getType());
        }
        else if ("Project".equals(sObjectName))
        {
            return hasProjectPrivilege(ProjectPrivilege.EDIT_PROJECT_DETAILS_EXCEPT_FINANCIALS);
        }
        else if ("UDFType".equals(sObjectName) && !canEditUdfType((UDFType)bo))
        {
            return false;
        }

        return hasSecureCodeRightsForBo(boHelper, node, bo, referenceContainer);
    }

    /**
     * For a non-superuser this reads the current project context, so it is false until a context
     * has been set.
     */
    public boolean canEditFuturePeriods()
    {
        return superUser || hasProjectPrivilege(ProjectPrivilege.EDIT_FUTURE_PERIODS);
    }

    /**
     * For a non-superuser only Activity, Project and Resource can return true; any other name
     * returns false.
     */
    public boolean canEditObjectType(String sObjectName)
    {
        if (superUser)
            return true;
        if ("Activity".equals(sObjectName))
            return hasProjectPrivilege(ProjectPrivilege.ADD_OR_EDIT_PROJECT_ACTIVITIES_EXCEPT_RELATIONSHIPS);
        else if ("Project".equals(sObjectName))
            return hasProjectPrivilege(ProjectPrivilege.EDIT_PROJECT_DETAILS_EXCEPT_FINANCIALS);
        else if ("Resource".equals(sObjectName))
            return hasGlobalPrivilege(GlobalPrivilege.EDIT_RESOURCES);
        
        return false;
    }


    private <T extends BusinessObject> boolean canAccessActivityCode(InternalBOHelper<T> boHelper,
                                                                     ImportNode node,
                                                                     ImportNodeTracker referenceContainer)
        throws BusinessObjectException, ServerException, NetworkException
    {
        // The code's type must already be tracked in referenceContainer; if getNode returns null,
        // the code is refused.
        String sCodeTypeOid = node.getValue("CodeTypeObjectId");
        // A null id from fromString refuses the code before any lookup.
        ObjectId codeTypeOid = ObjectId.fromString(sCodeTypeOid);
        if (codeTypeOid == null)
            return false;
        
        ImportNode typeNode = referenceContainer.getNode("ActivityCodeType", codeTypeOid);
        if (typeNode == null)
            return false;

        // Scope is parsed with Integer.parseInt with no catch here, so a non-numeric Scope ends
        // the check with a NumberFormatException instead of false.
        String sScope = typeNode.getValue("Scope");
        ActivityCodeTypeScope scope = null;
        if (sScope != null && sScope.length() > 0)
            scope = ActivityCodeTypeScope.getActivityCodeTypeScope(Integer.parseInt(sScope));
        // EPS-scoped codes are checked against the type's own EPS through the cache, not against
        // the current context. Any other scope, including a missing or unrecognized one, falls
        // through to the global privilege.
        if (scope != null && scope == ActivityCodeTypeScope.EPS)
        {
            String sEPSOid = typeNode.getValue("EPSObjectId");
            ObjectId epsOid = ObjectId.fromString(sEPSOid);
            if (epsOid != null)
                return hasEpsPrivilege(epsOid, ProjectPrivilege.EDIT_EPS_ACTIVITY_CODES);
            return false;
        }

        return hasGlobalPrivilege(GlobalPrivilege.EDIT_GLOBAL_ACTIVITY_CODES);
    }

    /**
     * The type is being added, so scope and EPS id are read from the incoming node itself, and the
     * ADD_ privileges are checked rather than the EDIT_ ones.
     */
    private <T extends BusinessObject> boolean canAccessActivityCodeType(InternalBOHelper<T> boHelper, ImportNode node)
        throws BusinessObjectException, ServerException, NetworkException
    {
        String sScope = node.getValue("Scope");
        ActivityCodeTypeScope scope = null;
        if (sScope != null && sScope.length() > 0)
            scope = ActivityCodeTypeScope.getActivityCodeTypeScope(Integer.parseInt(sScope));
        if (scope != null && scope == ActivityCodeTypeScope.EPS)
        {
            String sEPSOid = node.getValue("EPSObjectId");
            ObjectId epsOid = ObjectId.fromString(sEPSOid);
            if (epsOid != null)
                return hasEpsPrivilege(epsOid, ProjectPrivilege.ADD_EPS_ACTIVITY_CODES);
            return false;
        }

        return hasGlobalPrivilege(GlobalPrivilege.ADD_GLOBAL_ACTIVITY_CODES);
    }

    private boolean canEditActivityCodeType(ActivityCodeType codeType)
        throws BusinessObjectException, ServerException, NetworkException
    {
        // An EPS-scoped type with no EPS id is refused; every other scope needs
        // EDIT_GLOBAL_ACTIVITY_CODES.
        ActivityCodeTypeScope scope = codeType.getScope();
        if (scope != null && scope == ActivityCodeTypeScope.EPS)
        {
            ObjectId epsOid = codeType.getEPSObjectId();
            if (epsOid != null)
                return hasEpsPrivilege(epsOid, ProjectPrivilege.EDIT_EPS_ACTIVITY_CODES);
            return false;
        }

        return hasGlobalPrivilege(GlobalPrivilege.EDIT_GLOBAL_ACTIVITY_CODES);
    }

    private boolean hasEpsPrivilege(ObjectId epsObjectId, ProjectPrivilege pp)
        throws BusinessObjectException, ServerException, NetworkException
    {
        if (superUser)
            return true;

        // Privileges are fetched once per EPS and cached
        Set<ProjectPrivilege> epsPPs = epsPrivilegeCache.get(epsObjectId);
        if (epsPPs == null)
        {
            epsPPs = SecurityHelper.getProjectPrivilegesByEPS(session, epsObjectId);
            // A null result is cached as an empty set, so that EPS is not fetched again and every
            // later check for it answers false.
            if (epsPPs == null)
                epsPPs = new HashSet<ProjectPrivilege>();
            epsPrivilegeCache.put(epsObjectId, epsPPs);
        }

        return epsPPs.contains(pp);
    }

    /**
     * Only RESOURCE calendars use the resource calendar privilege; every other value, including
     * null, needs EDIT_GLOBAL_CALENDARS.
     */
    private boolean canEditCalendarType(CalendarType calendarType)
    {
        if (CalendarType.RESOURCE.equals(calendarType))
            return hasGlobalPrivilege(GlobalPrivilege.EDIT_RESOURCE_CALENDARS);
        return hasGlobalPrivilege(GlobalPrivilege.EDIT_GLOBAL_CALENDARS);
    }

    /**
     * Only a secure code type requires ASSIGN_SECURE_CODES. If the type is not tracked in
     * referenceContainer, it counts as not secure and assignment is allowed; canAccessActivityCode
     * instead refuses when the type is missing.
     */
    public boolean canAssignCode(String sTypeObjectName, 
                                 String sTypeObjectId,
                                 ImportNodeTracker referenceContainer)
    {
        if (superUser)
            return true;

        boolean isSecureCode = false;
        ObjectId codeTypeOid = ObjectId.fromString(sTypeObjectId);
        ImportNode typeNode = referenceContainer.getNode(sTypeObjectName, codeTypeOid);
        if (typeNode != null)
            isSecureCode = isTrueValue(typeNode.getValue("IsSecureCode"));

        if (isSecureCode && !hasGlobalPrivilege(GlobalPrivilege.ASSIGN_SECURE_CODES))
            return false;

        return true;
    }

    /**
     * For a code type (a value in codeTypeNames), IsSecureCode is read from the incoming node, and
     * a secure type requires VIEW_SECURE_CODES plus ADD_AND_DELETE_SECURE_CODES. For a code (a
     * key), the flag comes from the tracked type node, and a secure code requires
     * VIEW_SECURE_CODES plus EDIT_SECURE_CODES. Every other class, and a code whose type is not
     * tracked, passes.
     */
    private <T extends BusinessObject> boolean hasSecureCodeRights(InternalBOHelper<T> boHelper,
                                           ImportNode node,
                                           ImportNodeTracker referenceContainer)
    {
        boolean isSecureCode = false;
        if (codeTypeNames.values().contains(boHelper.getClassName()))
        {
            isSecureCode = isTrueValue(node.getValue("IsSecureCode"));
            if (isSecureCode &&
                (!hasGlobalPrivilege(GlobalPrivilege.VIEW_SECURE_CODES) ||
                !hasGlobalPrivilege(GlobalPrivilege.ADD_AND_DELETE_SECURE_CODES)))
            {
                return false;
            }
        }
        else if (codeTypeNames.containsKey(boHelper.getClassName()))
        {
            String sTypeObjectName = codeTypeNames.get(boHelper.getClassName());
            String sCodeTypeOid = node.getValue("CodeTypeObjectId");
            ObjectId codeTypeOid = ObjectId.fromString(sCodeTypeOid);
            ImportNode typeNode = referenceContainer.getNode(sTypeObjectName, codeTypeOid);
            if (typeNode != null)
                isSecureCode = isTrueValue(typeNode.getValue("IsSecureCode"));

            if (isSecureCode &&
                (!hasGlobalPrivilege(GlobalPrivilege.VIEW_SECURE_CODES) ||
                !hasGlobalPrivilege(GlobalPrivilege.EDIT_SECURE_CODES)))
            {
                return false;
            }
        }

        return true;
    }

    /**
     * Edit-time variant: for code types the flag is read from the existing object with
     * Boolean.parseBoolean, so only a case-insensitive "true" counts, whereas isTrueValue also
     * accepts "1" and "Y". Both code types and codes need VIEW_SECURE_CODES plus EDIT_SECURE_CODES
     * when secure.
     */
    private <T extends BusinessObject> boolean hasSecureCodeRightsForBo(InternalBOHelper<T> boHelper,
                                           ImportNode node,
                                           BusinessObject bo,
                                           ImportNodeTracker referenceContainer)
        throws BusinessObjectException
    {
        boolean isSecureCode = false;
        if (codeTypeNames.values().contains(boHelper.getClassName()))
        {
            isSecureCode = Boolean.parseBoolean(boHelper.getValue(bo, "IsSecureCode"));
        }
        else if (codeTypeNames.containsKey(boHelper.getClassName()))
        {
            String sTypeObjectName = codeTypeNames.get(boHelper.getClassName());
            String sCodeTypeOid = node.getValue("CodeTypeObjectId");
            ObjectId codeTypeOid = ObjectId.fromString(sCodeTypeOid);
            ImportNode typeNode = referenceContainer.getNode(sTypeObjectName, codeTypeOid);
            if (typeNode != null)
                isSecureCode = isTrueValue(typeNode.getValue("IsSecureCode"));
        }

        if (isSecureCode &&
            (!hasGlobalPrivilege(GlobalPrivilege.VIEW_SECURE_CODES) ||
            !hasGlobalPrivilege(GlobalPrivilege.EDIT_SECURE_CODES)))
        {
            return false;
        }

        return true;
    }

    /**
     * A DataType that is absent, empty, non-numeric, or mapped to no UDFDataType gives null; the
     * type is then refused with a warning instead of failing the import.
     */
    private <T extends BusinessObject> boolean canAddUdfType(InternalBOHelper<T> boHelper, ImportNode node)
    {
        UDFDataType dataType = parseUdfDataType(node);
        if (dataType == null)
        {
            logger.log(
                Level.WARNING,
                MessageFormat.format("{0} is not imported because of missing DataType field.", ImportLogUtil.describeNode(node, boHelper)));
            return false;
        }
        // CODE-typed UDFs need ADD_GLOBAL_ISSUE_CODES; every other data type needs
        // EDIT_USER_DEFINED_FIELDS.
        if (dataType.equals(UDFDataType.CODE))
            return hasGlobalPrivilege(GlobalPrivilege.ADD_GLOBAL_ISSUE_CODES);
        return hasGlobalPrivilege(GlobalPrivilege.EDIT_USER_DEFINED_FIELDS);
    }

    /**
     * Unlike canAddUdfType, a missing data type throws, so callers must load DataType on the
     * UDFType before asking.
     */
    private boolean canEditUdfType(UDFType udfType)
        throws BusinessObjectException, XMLImporterException
    {
        UDFDataType dataType = udfType.getDataType();
        if (dataType == null)
            throw new XMLImporterException("DataType must be loaded for UDFType.");

        if (dataType.equals(UDFDataType.CODE))
            return hasGlobalPrivilege(GlobalPrivilege.EDIT_GLOBAL_ISSUE_CODES);
        return hasGlobalPrivilege(GlobalPrivilege.EDIT_USER_DEFINED_FIELDS);
    }

    /**
     * Exact, case-sensitive match against three spellings: "TRUE" or "y" count as false, and so
     * does null.
     */
    private static boolean isTrueValue(String sValue)
    {
        return ("1".equals(sValue) || "Y".equals(sValue) || "true".equals(sValue));
    }

    /**
     * Returns null rather than throwing for an absent, empty or non-numeric DataType; a numeric
     * value is passed to getUDFDataType.
     */
    private UDFDataType parseUdfDataType(ImportNode node)
    {
        String sDataType = node.getValue("DataType");
        if (sDataType == null || sDataType.equals(""))
            return null;
        
        int iValue;
        try
        {
            iValue = Integer.parseInt(sDataType);
        }
        catch (NumberFormatException e)
        {
            return null;
        }
        return UDFDataType.getUDFDataType(iValue);        
    }

    /**
     * Same parsing as parseUdfDataType, applied to the calendar's Type field.
     */
    private CalendarType parseCalendarType(ImportNode node)
    {
        String sDataType = node.getValue("Type");
        if (sDataType == null || sDataType.equals(""))
            return null;
        
        int iValue;
        try
        {
            iValue = Integer.parseInt(sDataType);
        }
        catch (NumberFormatException e)
        {
            return null;
        }
        return CalendarType.getCalendarType(iValue);        
    }


    /**
     * Strips fields the user may not see before import. The resource and role groups are
     * exclusive; the project group is checked separately, so a ResourceAssignment can lose both
     * its proficiency columns and its project financial columns.
     */
    public void applyFinancialFilter(String sObjectName, ImportNode node)
    {
        if (superUser)
            return;

        // The field names are copied into an array because removeFields takes a String array; the
        // copy also keeps the shared static set out of the node.
        if (resourceFinancialFields.containsKey(sObjectName) && 
            !hasGlobalPrivilege(GlobalPrivilege.VIEW_RESOURCE_AND_ROLE_COSTS))
        {
            List<String> resourceFinancialFieldList =
                new ArrayList<String>(resourceFinancialFields.get(sObjectName));
            node.removeFields(resourceFinancialFieldList.toArray(new String[resourceFinancialFieldList.size()]));
        }
        else if (roleFinancialFields.containsKey(sObjectName) &&
            !hasGlobalPrivilege(GlobalPrivilege.VIEW_RESOURCE_ROLE_PROFICIENCY))
        {
            List<String> roleFinancialFieldList =
                new ArrayList<String>(roleFinancialFields.get(sObjectName));
            node.removeFields(roleFinancialFieldList.toArray(new String[roleFinancialFieldList.size()]));
        }
        // Project financial fields are kept only when both privileges are held, the same pair
        // canEditObject requires for ProjectSpendingPlan.
        if (projectFinancialFields.containsKey(sObjectName) &&
            (!hasProjectPrivilege(ProjectPrivilege.EDIT_PROJECT_WBS_FINANCIALS) ||
            !hasProjectPrivilege(ProjectPrivilege.VIEW_PROJECT_COSTS_OR_FINANCIALS)))
        {
            List<String> projectFinancialFieldList =
                new ArrayList<String>(projectFinancialFields.get(sObjectName));
            node.removeFields(projectFinancialFieldList.toArray(new String[projectFinancialFieldList.size()]));
        }

        // Only the baseline link is dropped, with a warning, so the rest of the Project still
        // imports.
        if ("Project".equals(sObjectName) &&
            node.containsField("CurrentBaselineProjectObjectId") &&
            !hasProjectPrivilege(ProjectPrivilege.ASSIGN_PROJECT_BASELINE))
        {
            node.removeField("CurrentBaselineProjectObjectId");
            logger.log(
                Level.WARNING,
                "Field CurrentBaselineProjectObjectId of Project is skipped, as Assign Project Baseline privilege is not available.");
        }
    }

    /**
     * The project check runs first, so ResourceAssignment is judged only by project privileges
     * here. roleFinancialFields is not consulted, and a name found in neither map returns true.
     */
    public boolean hasFinancialAccess(String sObjectName)
    {
        if (superUser)
            return true;

        if (projectFinancialFields.keySet().contains(sObjectName))
        {
            return (hasProjectPrivilege(ProjectPrivilege.EDIT_PROJECT_WBS_FINANCIALS) &&
                hasProjectPrivilege(ProjectPrivilege.VIEW_PROJECT_COSTS_OR_FINANCIALS));
        }
        else if (resourceFinancialFields.keySet().contains(sObjectName))
        {
            return hasGlobalPrivilege(GlobalPrivilege.VIEW_RESOURCE_AND_ROLE_COSTS);
        }
        return true;
    }

    /**
     * A null set means nothing was loaded, so every global privilege is reported as missing.
     */
    public boolean hasGlobalPrivilege(GlobalPrivilege gp)
    {
        if (superUser)
            return true;
        if (globalPrivileges == null)
            return false;
        return globalPrivileges.contains(gp);
    }

    /**
     * Returns false for every privilege until setProjectContext or setEpsContext has loaded a set.
     */
    public boolean hasProjectPrivilege(ProjectPrivilege pp)
    {
        if (superUser)
            return true;
        if (projectPrivileges == null)
            return false;
        return projectPrivileges.contains(pp);
    }

    /**
     * A null id returns early, so the previous context stays in force rather than being cleared;
     * otherwise the fetched set replaces whatever was loaded before.
     */
    public void setProjectContext(ObjectId projectObjectId)
        throws BusinessObjectException, ServerException, NetworkException
    {
        if (superUser || projectObjectId == null)
            return;
        projectPrivileges =
            SecurityHelper.getProjectPrivilegesByProject(session, projectObjectId);
    }

    /**
     * Writes the same projectPrivileges field as setProjectContext, so whichever of the two was
     * called last decides all project privilege checks.
     */
    public void setEpsContext(ObjectId epsObjectId)
        throws BusinessObjectException, ServerException, NetworkException
    {
        if (superUser || epsObjectId == null)
            return;
        projectPrivileges =
            SecurityHelper.getProjectPrivilegesByEPS(session, epsObjectId);
    }

    /**
     * Converts column names into integration field names for one object, dropping columns the
     * object or its helper does not expose. For example, a column whose safeGetFieldId is negative
     * contributes nothing to the set.
     */
    private static void  initFinancialFields(Map<String, Set<String>> fieldsMap, String sObjectName, Set<String> breFieldSet)
    {
        // The raw cast lets any registered helper be used; the name must have a helper in
        // BOHelperMap, or getBODef is called on whatever the map returns.
        InternalBOHelper<? extends BusinessObject> boHelper = (InternalBOHelper) BOHelperMap.getBOHelper(sObjectName);
        BusinessObjectDef boDef = boHelper.getBODef();
        Set<String> fieldSet = new HashSet<String>();
        for (String breFieldName : breFieldSet)
        {
            int fieldId = boDef.safeGetFieldId(breFieldName);
            if (fieldId < 0)
            {
                // The field is not defined for this business object
                continue;
            }
            String fieldName = boDef.getIntegrationFieldName(fieldId);
            if (!boHelper.isField(fieldName))
            {
                // The field is not available through the integration helper
                continue;
            }
            fieldSet.add(fieldName);
        }
        // The entry is stored even when the set is empty, so containsKey still holds and
        // hasFinancialAccess still requires the privileges for that name.
        fieldsMap.put(sObjectName, fieldSet);
    }

}
