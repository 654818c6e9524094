/*
 * Decides, for the user behind one Session, whether an XML import may create, update or delete
 * each kind of business object, and strips from import nodes the fields that user may not write.
 * Static tables built once at class load map object names to the global or project privilege that
 * governs them, code names to their code type names, and object names to the integration names of
 * their financial and proficiency fields. The constructor records whether the user is a super
 * user, which short-circuits every public check to allow, and otherwise loads the global
 * privileges once. Project privileges form a single current profile that callers must load with
 * loadProjectSecurityProfileByProject or loadProjectSecurityProfileByEPS before checking project
 * objects; until then every project privilege reads as absent. EPS-scoped activity code privileges
 * are fetched per EPS and cached apart from that profile, and secure-code checks read type nodes
 * from the import's ReferenceContainer.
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
import com.pelsavia.integration.client.xml.importer.containers.ReferenceContainer;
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

public class XMLImportSecurityChecker
{
    /**
     * Logs under the importer's logger name, so these warnings appear alongside the importer's own
     * output.
     */
    private static final Logger s_logger = Logger.getLogger(XMLImporter.class.getName());

    /**
     * Keys are code object names and values are the names of their code types, so one map answers
     * both "is this a code type" (values) and "which type does this code belong to" (keys).
     */
    private static final Map<String, String> s_secureCodeDependency;
    /**
     * Object name to the global privilege needed to edit it; canEdit, canDelete and
     * canCreate/canUpdate all consult this table for objects not tied to a project.
     */
    private static final Map<String, GlobalPrivilege> s_canEditGlobal;
    /**
     * Extra global privileges needed only when creating these objects, checked after the edit
     * privilege has passed.
     */
    private static final Map<String, GlobalPrivilege> s_canAddGlobal;
    private static final Map<String, GlobalPrivilege> s_canUpdateGlobal;
    private static final Map<String, ProjectPrivilege> s_canEditProject;
    private static final Map<String, ProjectPrivilege> s_canAddProject;
    private static final Map<String, ProjectPrivilege> s_canUpdateProject;
    /**
     * Object name to the integration field names that need the project financial privileges; built
     * by translateAddFields, so names with no integration field are already dropped.
     */
    private static final Map<String, Set<String>> s_projectFinancialFields;
    private static final Map<String, Set<String>> s_resourceFinancialFields;
    private static final Map<String, Set<String>> s_roleProficiencyFields;

    /**
     * When true, every public check returns early with full access and no privilege sets are ever
     * loaded.
     */
    private boolean m_bSuperUser = false;
    private Session m_session;
    /**
     * Stays null for super users; hasPrivilege treats null as having nothing.
     */
    private Set<GlobalPrivilege> m_globalPrivileges = null;
    /**
     * Current project security profile, replaced on each load call; null until the first load, so
     * project checks fail until then.
     */
    private Set<ProjectPrivilege> m_projectPrivileges = null;
    /**
     * Per-EPS cache used only by hasEPSPrivilege; an empty set is stored when the lookup returns
     * null so the same EPS is not fetched twice.
     */
    private Map<ObjectId, Set<ProjectPrivilege>> m_epsPrivileges = new HashMap<ObjectId, Set<ProjectPrivilege>>();

    static
    {
        // Code types are registered under their class simple names where a client class exists and
        // as literals otherwise; both must match what InternalBOHelper.getClassName returns.
        s_secureCodeDependency = new HashMap<String, String>();
        s_secureCodeDependency.put("ActivityCode", ActivityCodeType.class.getSimpleName());
        s_secureCodeDependency.put("ProjectCode", "ProjectCodeType");
        s_secureCodeDependency.put("ResourceCode", "ResourceCodeType");
        s_secureCodeDependency.put("UDFCode", UDFType.class.getSimpleName());

        // Map for can edit global object privileges
        s_canEditGlobal = new HashMap<String, GlobalPrivilege>();
        s_canEditGlobal.put("CostAccount", GlobalPrivilege.EDIT_COST_ACCOUNTS);
        s_canEditGlobal.put("Currency", GlobalPrivilege.EDIT_ADMIN_PREFERENCES_AND_CATEGORIES);
        s_canEditGlobal.put("ExpenseCategory", GlobalPrivilege.EDIT_ADMIN_PREFERENCES_AND_CATEGORIES);
        s_canEditGlobal.put("FinancialPeriod", GlobalPrivilege.EDIT_FINANCIAL_PERIOD_DATES);
        s_canEditGlobal.put("FundingSource", GlobalPrivilege.EDIT_FUNDING_SOURCES);
        s_canEditGlobal.put("NotebookTopic", GlobalPrivilege.EDIT_ADMIN_PREFERENCES_AND_CATEGORIES);
        s_canEditGlobal.put("OBS", GlobalPrivilege.EDIT_OBS);
        s_canEditGlobal.put("ProjectCode", GlobalPrivilege.EDIT_PROJECT_CODES);
        s_canEditGlobal.put("ProjectResourceCategory", GlobalPrivilege.EDIT_ADMIN_PREFERENCES_AND_CATEGORIES);
        s_canEditGlobal.put("ResourceCode", GlobalPrivilege.EDIT_RESOURCE_CODES);
        s_canEditGlobal.put("ResourceCurve", GlobalPrivilege.EDIT_RESOURCE_CURVES);
        s_canEditGlobal.put("ResourceRate", GlobalPrivilege.EDIT_RESOURCES);
        s_canEditGlobal.put("ResourceRole", GlobalPrivilege.EDIT_RESOURCES);
        s_canEditGlobal.put("RiskType", GlobalPrivilege.EDIT_ADMIN_PREFERENCES_AND_CATEGORIES);
        s_canEditGlobal.put("Role", GlobalPrivilege.EDIT_ROLES);
        s_canEditGlobal.put("RoleLimit", GlobalPrivilege.EDIT_ROLES);
        s_canEditGlobal.put("RoleRate", GlobalPrivilege.EDIT_ROLES);
        s_canEditGlobal.put("Shift", GlobalPrivilege.EDIT_RESOURCE_CALENDARS);
        s_canEditGlobal.put("ShiftPeriod", GlobalPrivilege.EDIT_RESOURCE_CALENDARS);
        s_canEditGlobal.put("UDFCode", GlobalPrivilege.EDIT_GLOBAL_ISSUE_CODES);
        s_canEditGlobal.put("UnitOfMeasure", GlobalPrivilege.EDIT_ADMIN_PREFERENCES_AND_CATEGORIES);
        s_canEditGlobal.put("WBSCategory", GlobalPrivilege.EDIT_ADMIN_PREFERENCES_AND_CATEGORIES);

        // Map for can add global object privileges
        s_canAddGlobal = new HashMap<String, GlobalPrivilege>();
        s_canAddGlobal.put("ProjectCodeType", GlobalPrivilege.ADD_PROJECT_CODES);
        s_canAddGlobal.put("Resource", GlobalPrivilege.ADD_RESOURCES);
        s_canAddGlobal.put("ResourceCodeType", GlobalPrivilege.ADD_RESOURCE_CODES);

        // Map for can update global object privileges
        s_canUpdateGlobal = new HashMap<String, GlobalPrivilege>();
        s_canUpdateGlobal.put("ProjectCodeType", GlobalPrivilege.EDIT_PROJECT_CODES);
        s_canUpdateGlobal.put("Resource", GlobalPrivilege.EDIT_RESOURCES);
        s_canUpdateGlobal.put("ResourceCodeType", GlobalPrivilege.EDIT_RESOURCE_CODES);

        // Map for can edit project specific object privileges
        s_canEditProject = new HashMap<String, ProjectPrivilege>();
        s_canEditProject.put("Activity", ProjectPrivilege.ADD_OR_EDIT_PROJECT_ACTIVITIES_EXCEPT_RELATIONSHIPS);
        s_canEditProject.put("ActivityCode", ProjectPrivilege.EDIT_PROJECT_ACTIVITY_CODES);
        s_canEditProject.put("ActivityExpense", ProjectPrivilege.EDIT_PROJECT_EXPENSES);
        s_canEditProject.put("ActivityNote", ProjectPrivilege.ADD_OR_EDIT_PROJECT_ACTIVITIES_EXCEPT_RELATIONSHIPS);
        s_canEditProject.put("ActivityStep", ProjectPrivilege.ADD_OR_EDIT_PROJECT_ACTIVITIES_EXCEPT_RELATIONSHIPS);
        s_canEditProject.put(Calendar.class.getSimpleName(), ProjectPrivilege.EDIT_PROJECT_CALENDARS);
        s_canEditProject.put("ProjectBudgetChangeLog", ProjectPrivilege.EDIT_PROJECT_WBS_FINANCIALS);
        s_canEditProject.put("ProjectEstimate", ProjectPrivilege.PROJECT_TOP_DOWN_ESTIMATION);
        s_canEditProject.put("ProjectFunding", ProjectPrivilege.EDIT_PROJECT_WBS_FINANCIALS);
        s_canEditProject.put("ProjectIssue", ProjectPrivilege.EDIT_PROJECT_THRESHOLDS_ISSUES_AND_RISKS);
        s_canEditProject.put("ProjectNote", ProjectPrivilege.EDIT_PROJECT_WBS_EXCEPT_FINANCIALS);
        s_canEditProject.put("ProjectRisk", ProjectPrivilege.EDIT_PROJECT_THRESHOLDS_ISSUES_AND_RISKS);
        s_canEditProject.put("ProjectThreshold", ProjectPrivilege.EDIT_PROJECT_THRESHOLDS_ISSUES_AND_RISKS);
        s_canEditProject.put("Relationship", ProjectPrivilege.EDIT_PROJECT_ACTIVITY_RELATIONSHIPS);
        s_canEditProject.put("ResourceAssignment", ProjectPrivilege.ADD_OR_EDIT_PROJECT_ACTIVITIES_EXCEPT_RELATIONSHIPS);
        s_canEditProject.put("WBS", ProjectPrivilege.EDIT_PROJECT_WBS_EXCEPT_FINANCIALS);
        s_canEditProject.put("WBSMilestone", ProjectPrivilege.EDIT_PROJECT_WBS_EXCEPT_FINANCIALS);

        // Map for can add project specific object privileges
        s_canAddProject = new HashMap<String, ProjectPrivilege>();
        s_canAddProject.put(ActivityCodeType.class.getSimpleName(), ProjectPrivilege.ADD_PROJECT_ACTIVITY_CODES);

        // Map for can update project specific object privileges
        s_canUpdateProject = new HashMap<String, ProjectPrivilege>();
        s_canUpdateProject.put(ActivityCodeType.class.getSimpleName(), ProjectPrivilege.EDIT_PROJECT_ACTIVITY_CODES);

        // Map for project specific financial fields
        s_projectFinancialFields = new HashMap<String, Set<String>>();
        // Project and WBS share the same financial column set because both come from the
        // project/WBS columns.
        translateAddFields(s_projectFinancialFields, "Project", FinancialColumns.getProjwbsFinancialCols());
        translateAddFields(s_projectFinancialFields, "WBS", FinancialColumns.getProjwbsFinancialCols());
        translateAddFields(s_projectFinancialFields, "Activity", FinancialColumns.getActivityFinancialCols());
        translateAddFields(s_projectFinancialFields, "ProjectFunding", FinancialColumns.getProjectFundingFinancialCols());
        translateAddFields(s_projectFinancialFields, "ResourceAssignment", FinancialColumns.getAssignmentFinancialCols());
        translateAddFields(s_projectFinancialFields, "ActivityExpense", FinancialColumns.getActivityExpenseFinancialCols());
        translateAddFields(s_projectFinancialFields, "ProjectSpendingPlan", FinancialColumns.getWbsBudgetCols());

        // Map for resource financial fields
        s_resourceFinancialFields = new HashMap<String, Set<String>>();
        translateAddFields(s_resourceFinancialFields, "Resource", FinancialColumns.getResourceFinancialCols());
        translateAddFields(s_resourceFinancialFields, "ResourceRate", FinancialColumns.getResourceRoleRateFinancialCols());
        translateAddFields(s_resourceFinancialFields, "RoleRate", FinancialColumns.getResourceRoleRateFinancialCols());

        // Map for resource role proficiency fields
        s_roleProficiencyFields = new HashMap<String, Set<String>>();
        // ResourceAssignment also appears in the project financial map, which is why clearFields
        // checks the project group independently of this one.
        translateAddFields(s_roleProficiencyFields, "ResourceAssignment", FinancialColumns.getAssignmentProficiencyCols());
        translateAddFields(s_roleProficiencyFields, "ResourceRole", FinancialColumns.getResourceRoleProficiencyCols());
    }

    public XMLImportSecurityChecker(Session session)
            throws ServerException, NetworkException, BusinessObjectException
    {
        m_session = session;
        // Super-user status is fixed for the life of this checker; a privilege change on the
        // server is not seen until a new checker is built.
        m_bSuperUser = SecurityHelper.isSuperUser(session);
        if (!m_bSuperUser)
        {
            m_globalPrivileges = SecurityHelper.getGlobalPrivileges(session);
        }
    }

    /**
     * Returns true for any name not named in its tables, so unlisted objects pass this gate; it
     * has no super-user test of its own because its callers return early for super users first.
     */
    private boolean canEdit(String sObjectName, boolean bProjectSpecific)
    {
        if (bProjectSpecific)
        {
            ProjectPrivilege pp = s_canEditProject.get(sObjectName);
            if (pp != null)
            {
                if (!hasPrivilege(pp))
                {
                    return false;
                }
            }
            else if ("ActivityPeriodActual".equals(sObjectName) ||
                "ResourceAssignmentPeriodActual".equals(sObjectName))
            {
                if (!hasPrivilege(ProjectPrivilege.EDIT_PERIOD_PERFORMANCE) ||
                    !hasPrivilege(ProjectPrivilege.ADD_OR_EDIT_PROJECT_ACTIVITIES_EXCEPT_RELATIONSHIPS) ||
                    !hasPrivilege(ProjectPrivilege.EDIT_PROJECT_WBS_FINANCIALS) ||
                    !hasPrivilege(ProjectPrivilege.VIEW_PROJECT_COSTS_OR_FINANCIALS))
                {
                    return false;
                }
            }
            else if ("ProjectResource".equals(sObjectName) ||
                "ProjectResourceQuantity".equals(sObjectName))
            {
                if (!hasPrivilege(ProjectPrivilege.EDIT_RESOURCE_ASSIGNMENTS_FOR_RESOURCE_PLANNING) ||
                    !hasPrivilege(ProjectPrivilege.EDIT_ROLE_ASSIGNMENTS_FOR_RESOURCE_PLANNING))
                {
                    return false;
                }
            }
            else if ("ProjectSpendingPlan".equals(sObjectName))
            {
                if (!hasPrivilege(ProjectPrivilege.EDIT_PROJECT_WBS_FINANCIALS) ||
                    !hasPrivilege(ProjectPrivilege.VIEW_PROJECT_COSTS_OR_FINANCIALS))
                {
                    return false;
                }
            }
        }
        else
        {
            GlobalPrivilege gp = s_canEditGlobal.get(sObjectName);
            if (gp != null)
            {
                if (!hasPrivilege(gp))
                {
                    return false;
                }
            }
            else if ("EPS".equals(sObjectName))
            {
                if (!hasPrivilege(ProjectPrivilege.EDIT_EPS_EXCEPT_FINANCIALS))
                {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Unlike canEdit, an object not listed anywhere is denied here; for example a project
     * ActivityNote is allowed only when the current profile has the activity edit privilege, and
     * an unknown name returns false.
     */
    public boolean canDelete(String sObjectName, boolean bProjectSpecific)
    {
        if (m_bSuperUser)
        {
            return true;
        }

        if (bProjectSpecific)
        {
            // Activities use a dedicated delete privilege rather than the edit privilege, and are
            // checked before the edit table so an edit-only user cannot delete them.
            if ("Activity".equals(sObjectName))
            {
                return hasPrivilege(ProjectPrivilege.DELETE_PROJECT_ACTIVITIES);
            }

            ProjectPrivilege pp = s_canEditProject.get(sObjectName);
            if (pp != null && hasPrivilege(pp))
            {
                return true;
            }

            // ProjectResource has no edit-table entry, so it reaches this fallback and needs both
            // planning privileges.
            if ("ProjectResource".equals(sObjectName))
            {
                return hasPrivilege(ProjectPrivilege.EDIT_RESOURCE_ASSIGNMENTS_FOR_RESOURCE_PLANNING)
                        && hasPrivilege(ProjectPrivilege.EDIT_ROLE_ASSIGNMENTS_FOR_RESOURCE_PLANNING);
            }
        }
        else
        {
            GlobalPrivilege gp = s_canEditGlobal.get(sObjectName);
            if (gp != null && hasPrivilege(gp))
            {
                return true;
            }
        }

        return false;
    }

    /**
     * Applies the gates in order: the edit privilege, then any add-specific privilege, then an
     * object-specific rule, and finally the secure-code rule; the first failure denies.
     */
    public <T extends BusinessObject> boolean canCreate(InternalBOHelper<T> boHelper, boolean bProjectSpecific, ImportNode node,
            ReferenceContainer referenceContainer) throws BusinessObjectException, ServerException, NetworkException
    {
        if (m_bSuperUser)
        {
            return true;
        }

        String sObjectName = boHelper.getClassName();
        if (!canEdit(sObjectName, bProjectSpecific))
        {
            return false;
        }

        if (bProjectSpecific)
        {
            ProjectPrivilege pp = s_canAddProject.get(sObjectName);
            if (pp != null && !hasPrivilege(pp))
            {
                return false;
            }
        }
        else
        {
            GlobalPrivilege gp = s_canAddGlobal.get(sObjectName);
            if (gp != null && !hasPrivilege(gp))
            {
                return false;
            }
        }

        // The object-specific branches only apply to global imports, except Project, which is
        // matched whatever bProjectSpecific says.
        if ("ActivityCode".equals(sObjectName) && !bProjectSpecific)
        {
            if (!canEditGlobalActivityCode(boHelper, node, referenceContainer))
            {
                return false;
            }
        }
        else if (ActivityCodeType.class.getSimpleName().equals(sObjectName) && !bProjectSpecific)
        {
            if (!canCreateGlobalActivityCodeType(boHelper, node))
            {
                return false;
            }
        }
        else if (Calendar.class.getSimpleName().equals(sObjectName) && !bProjectSpecific)
        {
            // Calendars return directly, so the secure-code check at the end is not reached for
            // them; an unreadable Type yields null and falls back to the global calendar
            // privilege.
            return canEditCalendar(getCalendarType(node));
        }
        else if ("Project".equals(sObjectName))
        {
            // Creating a project is governed only by the current profile's create-within-EPS
            // privilege; no global or secure-code rule is applied.
            return hasPrivilege(ProjectPrivilege.CREATE_PROJECT_WITHIN_EPS);
        }
        else if (UDFType.class.getSimpleName().equals(sObjectName) && canCreateSecureCode(boHelper, node, referenceContainer))
        {
            if (!canCreateUDFType(boHelper, node))
            {
                return false;
            }
        }
        // For names outside the secure-code map this returns true, so the outcome rests on the
        // earlier gates.
        return canCreateSecureCode(boHelper, node, referenceContainer);
    }

    /**
     * Mirrors canCreate but reads ownership facts from the existing object bo instead of the
     * import node; bo must be an ActivityCodeType, Calendar or UDFType when sObjectName names that
     * type, since it is cast without a check.
     */
    public <T extends BusinessObject> boolean canUpdate(InternalBOHelper<T> boHelper, boolean bProjectSpecific, ImportNode node,
            BusinessObject bo, ReferenceContainer referenceContainer)
                    throws BusinessObjectException, ServerException, NetworkException, XMLImporterException
    {
        if (m_bSuperUser)
        {
            return true;
        }

        String sObjectName = boHelper.getClassName();
        if (!canEdit(sObjectName, bProjectSpecific))
        {
            return false;
        }

        if (bProjectSpecific)
        {
            ProjectPrivilege pp = s_canUpdateProject.get(sObjectName);
            if (pp != null && !hasPrivilege(pp))
            {
                return false;
            }
        }
        else
        {
            GlobalPrivilege gp = s_canUpdateGlobal.get(sObjectName);
            if (gp != null && !hasPrivilege(gp))
            {
                return false;
            }
        }

        if ("ActivityCode".equals(sObjectName) && !bProjectSpecific)
        {
            if (!canEditGlobalActivityCode(boHelper, node, referenceContainer))
            {
                return false;
            }
        }
        else if (ActivityCodeType.class.getSimpleName().equals(sObjectName) && !bProjectSpecific)
        {
            // For an existing code type, the scope and EPS come from the stored object, not from
            // the incoming node.
            if (!canUpdateGlobalActivityCodeType((ActivityCodeType) bo))
            {
                return false;
            }
        }
        else if (Calendar.class.getSimpleName().equals(sObjectName) && !bProjectSpecific)
        {
            Calendar calendar = (Calendar) bo;
            // The type is taken from the stored calendar, so an import cannot widen its own access
            // by changing the Type value.
            return canEditCalendar(calendar.getType());
        }
        else if ("Project".equals(sObjectName))
        {
            return hasPrivilege(ProjectPrivilege.EDIT_PROJECT_DETAILS_EXCEPT_FINANCIALS);
        }
        else if (UDFType.class.getSimpleName().equals(sObjectName))
        {
            if (!canUpdateUDFType((UDFType)bo))
            {
                return false;
            }
        }
        // Code types and codes also need the secure-code privileges when their type is marked
        // secure.
        return canUpdateSecureCode(boHelper, node, bo, referenceContainer);
    }

    public boolean canEditResourceAssignmentSpread()
    {
        // Spread edits depend on the future-period privilege in the current project profile.
        return m_bSuperUser || hasPrivilege(ProjectPrivilege.EDIT_FUTURE_PERIODS);
    }

    /**
     * Only Activity, Project and Resource can receive code assignments; any other name is denied
     * to non-super users.
     */
    public boolean canEditCodeAssignments(String sObjectName)
    {
        if (m_bSuperUser)
        {
            return true;
        }
        if ("Activity".equals(sObjectName))
        {
            return hasPrivilege(ProjectPrivilege.ADD_OR_EDIT_PROJECT_ACTIVITIES_EXCEPT_RELATIONSHIPS);
        }
        if ("Project".equals(sObjectName))
        {
            return hasPrivilege(ProjectPrivilege.EDIT_PROJECT_DETAILS_EXCEPT_FINANCIALS);
        }
        if ("Resource".equals(sObjectName))
        {
            return hasPrivilege(GlobalPrivilege.EDIT_RESOURCES);
        }
        return false;
    }

    /**
     * The scope comes from the referenced code type node, so that type must already be in
     * referenceContainer; otherwise the edit is denied. A missing or unparsable
     * CodeTypeObjectId denies the edit.
     */
    private <T extends BusinessObject> boolean canEditGlobalActivityCode(InternalBOHelper<T> boHelper, ImportNode node,
            ReferenceContainer referenceContainer) throws BusinessObjectException, ServerException, NetworkException
    {
        // The code's type is located through the referenced type's ObjectId, not by name.
        String sCodeTypeOid = node.getValue("CodeTypeObjectId");
        ObjectId codeTypeOid = ObjectId.fromString(sCodeTypeOid);
        if (codeTypeOid == null)
        {
            return false;
        }
        ImportNode typeNode = referenceContainer.getNode(ActivityCodeType.class.getSimpleName(), codeTypeOid);
        if (typeNode == null)
        {
            return false;
        }
        String sScope = typeNode.getValue("Scope");
        ActivityCodeTypeScope scope = null;
        // An absent or empty Scope leaves scope null, which is treated as a global code type; a
        // non-numeric Scope makes parseInt throw NumberFormatException out of this method.
        if (sScope != null && sScope.length() > 0)
        {
            scope = ActivityCodeTypeScope.getActivityCodeTypeScope(Integer.parseInt(sScope));
        }

        // EPS-scoped types are checked against that EPS's own privileges, not the current project
        // profile.
        if (scope != null && scope == ActivityCodeTypeScope.EPS)
        {
            String sEPSOid = typeNode.getValue("EPSObjectId");
            ObjectId epsOid = ObjectId.fromString(sEPSOid);
            if (epsOid != null)
            {
                return hasEPSPrivilege(epsOid, ProjectPrivilege.EDIT_EPS_ACTIVITY_CODES);
            }
            else
            {
                return false;
            }
        }

        // Any scope other than EPS, including null, needs the global activity code edit privilege.
        return hasPrivilege(GlobalPrivilege.EDIT_GLOBAL_ACTIVITY_CODES);
    }

    /**
     * Reads Scope and EPSObjectId from the node being imported, since the type does not exist yet;
     * an EPS scope without a parseable EPSObjectId is denied.
     */
    private <T extends BusinessObject> boolean canCreateGlobalActivityCodeType(InternalBOHelper<T> boHelper, ImportNode node)
            throws BusinessObjectException, ServerException, NetworkException
    {
        String sScope = node.getValue("Scope");
        ActivityCodeTypeScope scope = null;
        if (sScope != null && sScope.length() > 0)
        {
            scope = ActivityCodeTypeScope.getActivityCodeTypeScope(Integer.parseInt(sScope));
        }

        if (scope != null && scope == ActivityCodeTypeScope.EPS)
        {
            String sEPSOid = node.getValue("EPSObjectId");
            ObjectId epsOid = ObjectId.fromString(sEPSOid);
            if (epsOid != null)
            {
                return hasEPSPrivilege(epsOid, ProjectPrivilege.ADD_EPS_ACTIVITY_CODES);
            }
            else
            {
                return false;
            }
        }

        return hasPrivilege(GlobalPrivilege.ADD_GLOBAL_ACTIVITY_CODES);
    }

    private boolean canUpdateGlobalActivityCodeType(ActivityCodeType codeType)
            throws BusinessObjectException, ServerException, NetworkException
    {
        // An existing type with EPS scope but no EPS id is denied rather than treated as global.
        ActivityCodeTypeScope scope = codeType.getScope();
        if (scope != null && scope == ActivityCodeTypeScope.EPS)
        {
            ObjectId epsOid = codeType.getEPSObjectId();
            if (epsOid != null)
            {
                return hasEPSPrivilege(epsOid, ProjectPrivilege.EDIT_EPS_ACTIVITY_CODES);
            }
            else
            {
                return false;
            }
        }

        return hasPrivilege(GlobalPrivilege.EDIT_GLOBAL_ACTIVITY_CODES);
    }

    /**
     * Looks up the privileges the user holds on one EPS, fetching them on first use and reusing
     * the cached set afterwards; this never touches m_projectPrivileges.
     */
    private boolean hasEPSPrivilege(ObjectId epsObjectId, ProjectPrivilege pp)
            throws BusinessObjectException, ServerException, NetworkException
    {
        if (m_bSuperUser)
        {
            return true;
        }

        Set<ProjectPrivilege> epsPPs = m_epsPrivileges.get(epsObjectId);
        if (epsPPs == null)
        {
            epsPPs = SecurityHelper.getProjectPrivilegesByEPS(m_session, epsObjectId);
            if (epsPPs == null)
            {
                epsPPs = new HashSet<ProjectPrivilege>();
            }
            m_epsPrivileges.put(epsObjectId, epsPPs);
        }
        return epsPPs.contains(pp);
    }

    /**
     * Only RESOURCE maps to the resource calendar privilege; every other type, including null,
     * needs the global calendar privilege.
     */
    private boolean canEditCalendar(CalendarType calendarType)
    {
        if (CalendarType.RESOURCE.equals(calendarType))
        {
            return hasPrivilege(GlobalPrivilege.EDIT_RESOURCE_CALENDARS);
        }
        return hasPrivilege(GlobalPrivilege.EDIT_GLOBAL_CALENDARS);
    }

    /**
     * A type that is not in referenceContainer counts as not secure, so assigning a code from it
     * is allowed; only a type marked secure needs the assign privilege.
     */
    public boolean canAssignSecureCode(String sTypeObjectName, String sTypeObjectId, ReferenceContainer referenceContainer)
    {
        if (m_bSuperUser)
        {
            return true;
        }
        boolean isSecureCode = false;
        ObjectId codeTypeOid = ObjectId.fromString(sTypeObjectId);
        ImportNode typeNode = referenceContainer.getNode(sTypeObjectName, codeTypeOid);
        if (typeNode != null)
        {
            isSecureCode = isTrue(typeNode.getValue("IsSecureCode"));
        }
        if (isSecureCode && !hasPrivilege(GlobalPrivilege.ASSIGN_SECURE_CODES))
        {
            return false;
        }
        return true;
    }

    /**
     * Code types (map values) are judged by their own IsSecureCode and need view plus
     * add-and-delete rights; codes (map keys) inherit security from their type node and need view
     * plus edit rights.
     */
    private <T extends BusinessObject> boolean canCreateSecureCode(InternalBOHelper<T> boHelper, ImportNode node,
            ReferenceContainer referenceContainer)
    {
        boolean isSecureCode = false;
        if (s_secureCodeDependency.values().contains((boHelper.getClassName())))
        {
            isSecureCode = isTrue(node.getValue("IsSecureCode"));
            if (isSecureCode && (!hasPrivilege(GlobalPrivilege.VIEW_SECURE_CODES) ||
                !hasPrivilege(GlobalPrivilege.ADD_AND_DELETE_SECURE_CODES)))
            {
                return false;
            }
        }
        else if (s_secureCodeDependency.containsKey(boHelper.getClassName()))
        {
            String sTypeObjectName = s_secureCodeDependency.get(boHelper.getClassName());
            String sCodeTypeOid = node.getValue("CodeTypeObjectId");
            ObjectId codeTypeOid = ObjectId.fromString(sCodeTypeOid);
            // If the type node is absent from the container, the code is treated as not secure and
            // passes.
            ImportNode typeNode = referenceContainer.getNode(sTypeObjectName, codeTypeOid);
            if (typeNode != null)
            {
                isSecureCode = isTrue(typeNode.getValue("IsSecureCode"));
            }
            if (isSecureCode && (!hasPrivilege(GlobalPrivilege.VIEW_SECURE_CODES) ||
                !hasPrivilege(GlobalPrivilege.EDIT_SECURE_CODES)))
            {
                return false;
            }
        }
        return true;
    }

    /**
     * Same split as canCreateSecureCode, except that both code types and codes need view plus edit
     * rights here.
     */
    private <T extends BusinessObject> boolean canUpdateSecureCode(InternalBOHelper<T> boHelper, ImportNode node, BusinessObject bo,
            ReferenceContainer referenceContainer) throws BusinessObjectException
    {
        boolean isSecureCode = false;
        if (s_secureCodeDependency.values().contains((boHelper.getClassName())))
        {
            // The stored value goes through Boolean.parseBoolean, so only "true" in any letter
            // case counts as secure; the "1" and "Y" forms accepted by isTrue do not apply to this
            // branch.
            isSecureCode = Boolean.parseBoolean(boHelper.getValue(bo, "IsSecureCode"));
        }
        else if (s_secureCodeDependency.containsKey(boHelper.getClassName()))
        {
            String sTypeObjectName = s_secureCodeDependency.get(boHelper.getClassName());
            String sCodeTypeOid = node.getValue("CodeTypeObjectId");
            ObjectId codeTypeOid = ObjectId.fromString(sCodeTypeOid);
            ImportNode typeNode = referenceContainer.getNode(sTypeObjectName, codeTypeOid);
            if (typeNode != null)
            {
                isSecureCode = isTrue(typeNode.getValue("IsSecureCode"));
            }
        }
        if (isSecureCode && (!hasPrivilege(GlobalPrivilege.VIEW_SECURE_CODES) ||
            !hasPrivilege(GlobalPrivilege.EDIT_SECURE_CODES)))
        {
            return false;
        }
        return true;
    }


    /**
     * A node with no usable DataType is rejected with a warning rather than allowed.
     */
    private <T extends BusinessObject> boolean canCreateUDFType(InternalBOHelper<T> boHelper, ImportNode node)
    {
        UDFDataType dataType = getUDFDataType(node);
        if (dataType == null)
        {
            s_logger.log(Level.WARNING, MessageFormat.format("{0} is not imported because of missing DataType field.",
                LogHelper.getDescriptor(node, boHelper)));
            return false;
        }
        // Code-valued UDF types are governed by the issue code privilege; every other data type
        // needs the user-defined fields privilege.
        if (dataType.equals(UDFDataType.CODE))
        {
            return hasPrivilege(GlobalPrivilege.ADD_GLOBAL_ISSUE_CODES);
        }
        return hasPrivilege(GlobalPrivilege.EDIT_USER_DEFINED_FIELDS);
    }

    private boolean canUpdateUDFType(UDFType udfType) throws BusinessObjectException, XMLImporterException
    {
        UDFDataType dataType = udfType.getDataType();
        if (dataType == null)
        {
            // Unlike creation, an update with no loaded DataType is an error, so bo must be
            // fetched with that field.
            throw new XMLImporterException("DataType must be loaded for UDFType.");
        }
        if (dataType.equals(UDFDataType.CODE))
        {
            return hasPrivilege(GlobalPrivilege.EDIT_GLOBAL_ISSUE_CODES);
        }
        return hasPrivilege(GlobalPrivilege.EDIT_USER_DEFINED_FIELDS);
    }

    /**
     * Case-sensitive match of exactly "1", "Y" or "true"; null, "TRUE" or "yes" all return false.
     */
    private static boolean isTrue(String sValue)
    {
        return ("1".equals(sValue) || "Y".equals(sValue) || "true".equals(sValue));
    }

    /**
     * Returns null for a missing, empty or non-numeric DataType; otherwise the mapping is left to
     * UDFDataType.getUDFDataType.
     */
    private UDFDataType getUDFDataType(ImportNode node)
    {
        String sDataType = node.getValue("DataType");
        if (sDataType != null && !sDataType.equals(""))
        {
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
        return null;
    }

    /**
     * Same parsing as getUDFDataType but for the calendar's Type field; a null result leads
     * canEditCalendar to the global calendar privilege.
     */
    private CalendarType getCalendarType(ImportNode node)
    {
        String sDataType = node.getValue("Type");
        if (sDataType != null && !sDataType.equals(""))
        {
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
        return null;
    }

    /**
     * Removes fields the user may not write from the node before it is imported. The resource and
     * proficiency groups are exclusive, and project financial fields are checked separately. For
     * ResourceAssignment, which appears in both the proficiency and project maps, both groups are
     * checked.
     */
    public void clearFields(String sObjectName, ImportNode node)
    {
        if (m_bSuperUser)
        {
            return;
        }

        if (s_resourceFinancialFields.containsKey(sObjectName) &&
            !hasPrivilege(GlobalPrivilege.VIEW_RESOURCE_AND_ROLE_COSTS))
        {
            // The set is copied into a list only to build the String array that removeFields
            // takes.
            List<String> resourceFinancialFields = new ArrayList<String>(s_resourceFinancialFields.get(sObjectName));
            node.removeFields(resourceFinancialFields.toArray(new String[resourceFinancialFields.size()]));
        }
        else if (s_roleProficiencyFields.containsKey(sObjectName) &&
            !hasPrivilege(GlobalPrivilege.VIEW_RESOURCE_ROLE_PROFICIENCY))
        {
            List<String> roleFinancialFields = new ArrayList<String>(s_roleProficiencyFields.get(sObjectName));
            node.removeFields(roleFinancialFields.toArray(new String[roleFinancialFields.size()]));
        }
        // Checked outside the else chain above, so ResourceAssignment can lose both proficiency
        // and project financial fields in one call.
        if (s_projectFinancialFields.containsKey(sObjectName) &&
            (!hasPrivilege(ProjectPrivilege.EDIT_PROJECT_WBS_FINANCIALS) ||
            !hasPrivilege(ProjectPrivilege.VIEW_PROJECT_COSTS_OR_FINANCIALS)))
        {
            List<String> projectFinancialFields =  new ArrayList<String>(s_projectFinancialFields.get(sObjectName));
            node.removeFields(projectFinancialFields.toArray(new String[projectFinancialFields.size()]));
        }

        // The baseline link is removed and logged instead of failing the whole Project when the
        // assign-baseline privilege is missing.
        if ("Project".equals(sObjectName) &&
            node.containsField("CurrentBaselineProjectObjectId") &&
            !hasPrivilege(ProjectPrivilege.ASSIGN_PROJECT_BASELINE))
        {
            node.removeField("CurrentBaselineProjectObjectId");
            s_logger.log(Level.WARNING, "Field CurrentBaselineProjectObjectId of Project is skipped, as " +
                "Assign Project Baseline privilege is not available.");
        }
    }

    /**
     * Answers whether the financial fields of an object may be written; names in neither financial
     * map return true, and proficiency fields are not considered here.
     */
    public boolean hasFinancialFieldPrivilege(String sObjectName)
    {
        if (m_bSuperUser)
        {
            return true;
        }
        if (s_projectFinancialFields.keySet().contains(sObjectName))
        {
            // Writing project financials needs both the edit and the view privilege; either one
            // alone is not enough.
            return (hasPrivilege(ProjectPrivilege.EDIT_PROJECT_WBS_FINANCIALS) &&
                hasPrivilege(ProjectPrivilege.VIEW_PROJECT_COSTS_OR_FINANCIALS));
        }
        else if (s_resourceFinancialFields.keySet().contains(sObjectName))
        {
            return hasPrivilege(GlobalPrivilege.VIEW_RESOURCE_AND_ROLE_COSTS);
        }
        return true;
    }

    public boolean hasPrivilege(GlobalPrivilege gp)
    {
        if (m_bSuperUser)
        {
            return true;
        }

        // Only reached for non-super users, whose global set is loaded in the constructor.
        if (m_globalPrivileges == null)
        {
            return false;
        }
        return m_globalPrivileges.contains(gp);
    }

    public boolean hasPrivilege(ProjectPrivilege pp)
    {
        if (m_bSuperUser)
        {
            return true;
        }

        // Null until a load method has run with a non-null id, so every project privilege check
        // fails before that.
        if (m_projectPrivileges == null)
        {
            return false;
        }
        return m_projectPrivileges.contains(pp);
    }

    /**
     * Replaces the current project profile with the user's privileges on this project; a null id
     * leaves the previous profile in place, so a caller switching projects must pass a real id.
     */
    public void loadProjectSecurityProfileByProject(ObjectId projectObjectId)
            throws BusinessObjectException, ServerException, NetworkException
    {
        if (m_bSuperUser || projectObjectId == null)
        {
            return;
        }
        m_projectPrivileges = SecurityHelper.getProjectPrivilegesByProject(m_session, projectObjectId);
    }

    public void loadProjectSecurityProfileByEPS(ObjectId epsObjectId)
            throws BusinessObjectException, ServerException, NetworkException
    {
        if (m_bSuperUser || epsObjectId == null)
        {
            return;
        }
        // Loads the profile through the EPS, for objects that belong to an EPS rather than a
        // project; this same set is what canEdit uses for EPS.
        m_projectPrivileges = SecurityHelper.getProjectPrivilegesByEPS(m_session, epsObjectId);
    }

    /**
     * Converts internal column names to integration field names for one object and stores the
     * result, even when empty, so containsKey later reports the object as known.
     */
    private static void translateAddFields(Map<String, Set<String>> fieldsMap, String sObjectName,
            Set<String> breFieldSet)
    {
        InternalBOHelper<? extends BusinessObject> boHelper =
            (InternalBOHelper<? extends BusinessObject>) BOHelperMap.getBOHelper(sObjectName);
        BusinessObjectDef boDef = boHelper.getBODef();
        Set<String> fieldSet = new HashSet<String>();
        for (String breFieldName : breFieldSet)
        {
            // Columns the object's definition does not know return a negative id and are skipped.
            int fieldId = boDef.safeGetFieldId(breFieldName);
            if (fieldId < 0)
            {
                continue;
            }
            String fieldName = boDef.getIntegrationFieldName(fieldId);
            // Only names the helper exposes as fields are kept, so removeFields is only given
            // names the import can carry.
            if (!boHelper.isField(fieldName))
            {
                continue;
            }
            fieldSet.add(fieldName);
        }
        fieldsMap.put(sObjectName, fieldSet);
    }
}
