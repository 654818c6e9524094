/*
 * Decides, for one session, whether an XML import may access, create, update or delete objects of
 * each class, and which fields of a node fall under column restrictions. Static maps built once at
 * class load link class names to the global or project privilege each action needs, and link
 * classes to the integration field names of their financial and proficiency columns. The
 * constructor records super-user status and loads global privileges; project privileges sit in one
 * field that loadProjectPrivileges or loadEpsPrivileges replaces, so callers must load them for
 * the project or EPS in hand before project checks, which otherwise return false. EPS-scoped
 * activity code checks keep their own per-EPS cache. A super user passes every public check, and
 * restrictColumns leaves the node unchanged.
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
import com.pelsavia.integration.client.xml.importer.registry.ImportNodeRegistry;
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

/**
 * Helper class used by XMLImporter that handles privilege checks related to XML importing.
 */

public class ImportPrivilegeChecker
{
    /**
     * Warnings from this class are logged under the importer's logger name, not this class's own.
     */
    private final static Logger logger = Logger.getLogger(XMLImporter.class.getName());
    // Maps for determining code type depending on code name.
    private final static Map<String, String> codeTypeByCodeName = new HashMap<String, String>();

    // Sets for checking edit actions.
    private final static Map<String, GlobalPrivilege> editGlobalPrivileges;
    /**
     * Global privilege needed only when a node would create a new object of the class;
     * canImportNode consults it after hasClassPrivileges has passed.
     */
    private final static Map<String, GlobalPrivilege> addGlobalPrivileges;
    /**
     * Counterpart of addGlobalPrivileges that canUpdateNode consults for objects that already
     * exist.
     */
    private final static Map<String, GlobalPrivilege> updateGlobalPrivileges;
    /**
     * Project privilege that hasClassPrivileges and canAccessClass require for a class listed
     * here; it is tested against whichever project or EPS privileges were loaded last.
     */
    private final static Map<String, ProjectPrivilege> editProjectPrivileges;
    /**
     * Extra project privilege canImportNode requires before creating an object of the class.
     */
    private final static Map<String, ProjectPrivilege> addProjectPrivileges;
    /**
     * Extra project privilege canUpdateNode requires before changing an existing object of the
     * class.
     */
    private final static Map<String, ProjectPrivilege> updateProjectPrivileges;
    // Sets for restricting columns.
    private final static Map<String, Set<String>> projectFinancialColumns;
    /**
     * Values are integration field names, not raw column names; cacheFinancialColumns converts
     * them.
     */
    private final static Map<String, Set<String>> resourceFinancialColumns;
    /**
     * Filled like the financial maps, but guarded by the proficiency privilege in restrictColumns.
     */
    private final static Map<String, Set<String>> proficiencyColumns;

    /**
     * Set once in the constructor; when true, no privilege sets are loaded and every check returns
     * true.
     */
    private boolean superUser = false;
    private Session session;
    /**
     * Left null for a super user; hasGlobalPrivilege treats null as holding no privileges.
     */
    private Set<GlobalPrivilege> globalPrivileges = null;
    /**
     * Null until loadProjectPrivileges or loadEpsPrivileges runs, and afterwards holds the set for
     * only the most recent project or EPS loaded.
     */
    private Set<ProjectPrivilege> projectPrivileges = null;
    /**
     * Keyed by EPS id and never cleared for the life of this instance; a null lookup result is
     * stored as an empty set so the same EPS is not queried again.
     */
    private Map<ObjectId, Set<ProjectPrivilege>> epsPrivilegeCache = new HashMap<ObjectId, Set<ProjectPrivilege>>();


    static {
        // Maps a code class to the class of its type node; for example, an ActivityCode node's
        // CodeTypeObjectId is looked up in the registry under ActivityCodeType. The values also
        // identify type classes in the secure-code checks.
        codeTypeByCodeName.put("ActivityCode", "ActivityCodeType");
        codeTypeByCodeName.put("ProjectCode", "ProjectCodeType");
        codeTypeByCodeName.put("ResourceCode", "ResourceCodeType");
        codeTypeByCodeName.put("UDFCode", "UDFType");

        // Global classes whose edit privilege gates any access; several administrative categories
        // share one privilege.
        editGlobalPrivileges = new HashMap<String, GlobalPrivilege>();
        editGlobalPrivileges.put("CostAccount", GlobalPrivilege.EDIT_COST_ACCOUNTS);
        editGlobalPrivileges.put("Currency", GlobalPrivilege.EDIT_ADMIN_PREFERENCES_AND_CATEGORIES);
        editGlobalPrivileges.put("ExpenseCategory", GlobalPrivilege.EDIT_ADMIN_PREFERENCES_AND_CATEGORIES);
        editGlobalPrivileges.put("FinancialPeriod", GlobalPrivilege.EDIT_FINANCIAL_PERIOD_DATES);
        editGlobalPrivileges.put("FundingSource", GlobalPrivilege.EDIT_FUNDING_SOURCES);
        editGlobalPrivileges.put("NotebookTopic", GlobalPrivilege.EDIT_ADMIN_PREFERENCES_AND_CATEGORIES);
        editGlobalPrivileges.put("OBS", GlobalPrivilege.EDIT_OBS);
        editGlobalPrivileges.put("ProjectCode", GlobalPrivilege.EDIT_PROJECT_CODES);
        editGlobalPrivileges.put("ProjectResourceCategory", GlobalPrivilege.EDIT_ADMIN_PREFERENCES_AND_CATEGORIES);
        editGlobalPrivileges.put("ResourceCode", GlobalPrivilege.EDIT_RESOURCE_CODES);
        editGlobalPrivileges.put("ResourceCurve", GlobalPrivilege.EDIT_RESOURCE_CURVES);
        editGlobalPrivileges.put("ResourceRate", GlobalPrivilege.EDIT_RESOURCES);
        editGlobalPrivileges.put("ResourceRole", GlobalPrivilege.EDIT_RESOURCES);
        editGlobalPrivileges.put("RiskType", GlobalPrivilege.EDIT_ADMIN_PREFERENCES_AND_CATEGORIES);
        editGlobalPrivileges.put("Role", GlobalPrivilege.EDIT_ROLES);
        editGlobalPrivileges.put("RoleLimit", GlobalPrivilege.EDIT_ROLES);
        editGlobalPrivileges.put("RoleRate", GlobalPrivilege.EDIT_ROLES);
        editGlobalPrivileges.put("Shift", GlobalPrivilege.EDIT_RESOURCE_CALENDARS);
        editGlobalPrivileges.put("ShiftPeriod", GlobalPrivilege.EDIT_RESOURCE_CALENDARS);
        editGlobalPrivileges.put("UDFCode", GlobalPrivilege.EDIT_GLOBAL_ISSUE_CODES);
        editGlobalPrivileges.put("UnitOfMeasure", GlobalPrivilege.EDIT_ADMIN_PREFERENCES_AND_CATEGORIES);
        editGlobalPrivileges.put("WBSCategory", GlobalPrivilege.EDIT_ADMIN_PREFERENCES_AND_CATEGORIES);

        // Only three global classes need a separate add privilege on top of their edit rule.
        addGlobalPrivileges = new HashMap<String, GlobalPrivilege>();
        addGlobalPrivileges.put("ProjectCodeType", GlobalPrivilege.ADD_PROJECT_CODES);
        addGlobalPrivileges.put("Resource", GlobalPrivilege.ADD_RESOURCES);
        addGlobalPrivileges.put("ResourceCodeType", GlobalPrivilege.ADD_RESOURCE_CODES);

        // Update counterparts of the three add entries above.
        updateGlobalPrivileges = new HashMap<String, GlobalPrivilege>();
        updateGlobalPrivileges.put("ProjectCodeType", GlobalPrivilege.EDIT_PROJECT_CODES);
        updateGlobalPrivileges.put("Resource", GlobalPrivilege.EDIT_RESOURCES);
        updateGlobalPrivileges.put("ResourceCodeType", GlobalPrivilege.EDIT_RESOURCE_CODES);

        // Project classes gated by an edit privilege; activity notes, steps and assignments share
        // the activity edit privilege.
        editProjectPrivileges = new HashMap<String, ProjectPrivilege>();
        editProjectPrivileges.put("Activity", ProjectPrivilege.ADD_OR_EDIT_PROJECT_ACTIVITIES_EXCEPT_RELATIONSHIPS);
        editProjectPrivileges.put("ActivityCode", ProjectPrivilege.EDIT_PROJECT_ACTIVITY_CODES);
        editProjectPrivileges.put("ActivityExpense", ProjectPrivilege.EDIT_PROJECT_EXPENSES);
        editProjectPrivileges.put("ActivityNote", ProjectPrivilege.ADD_OR_EDIT_PROJECT_ACTIVITIES_EXCEPT_RELATIONSHIPS);
        editProjectPrivileges.put("ActivityStep", ProjectPrivilege.ADD_OR_EDIT_PROJECT_ACTIVITIES_EXCEPT_RELATIONSHIPS);
        editProjectPrivileges.put("Calendar", ProjectPrivilege.EDIT_PROJECT_CALENDARS);
        editProjectPrivileges.put("ProjectBudgetChangeLog", ProjectPrivilege.EDIT_PROJECT_WBS_FINANCIALS);
        editProjectPrivileges.put("ProjectEstimate", ProjectPrivilege.PROJECT_TOP_DOWN_ESTIMATION);
        editProjectPrivileges.put("ProjectFunding", ProjectPrivilege.EDIT_PROJECT_WBS_FINANCIALS);
        editProjectPrivileges.put("ProjectIssue", ProjectPrivilege.EDIT_PROJECT_THRESHOLDS_ISSUES_AND_RISKS);
        editProjectPrivileges.put("ProjectNote", ProjectPrivilege.EDIT_PROJECT_WBS_EXCEPT_FINANCIALS);
        editProjectPrivileges.put("ProjectRisk", ProjectPrivilege.EDIT_PROJECT_THRESHOLDS_ISSUES_AND_RISKS);
        editProjectPrivileges.put("ProjectThreshold", ProjectPrivilege.EDIT_PROJECT_THRESHOLDS_ISSUES_AND_RISKS);
        editProjectPrivileges.put("Relationship", ProjectPrivilege.EDIT_PROJECT_ACTIVITY_RELATIONSHIPS);
        editProjectPrivileges.put("ResourceAssignment", ProjectPrivilege.ADD_OR_EDIT_PROJECT_ACTIVITIES_EXCEPT_RELATIONSHIPS);
        editProjectPrivileges.put("WBS", ProjectPrivilege.EDIT_PROJECT_WBS_EXCEPT_FINANCIALS);
        editProjectPrivileges.put("WBSMilestone", ProjectPrivilege.EDIT_PROJECT_WBS_EXCEPT_FINANCIALS);

        // ActivityCodeType is the only project class with a separate add privilege.
        addProjectPrivileges = new HashMap<String, ProjectPrivilege>();
        addProjectPrivileges.put("ActivityCodeType", ProjectPrivilege.ADD_PROJECT_ACTIVITY_CODES);

        // ActivityCodeType is also the only project class with a separate update privilege.
        updateProjectPrivileges = new HashMap<String, ProjectPrivilege>();
        updateProjectPrivileges.put("ActivityCodeType", ProjectPrivilege.EDIT_PROJECT_ACTIVITY_CODES);

        // Populate the financial column map.
        projectFinancialColumns = new HashMap<String, Set<String>>();
        // Project and WBS share one column set, so both entries hold the same field names.
        cacheFinancialColumns(projectFinancialColumns,
                "Project", FinancialColumns.getProjwbsFinancialCols());
        cacheFinancialColumns(projectFinancialColumns,
                "WBS", FinancialColumns.getProjwbsFinancialCols());
        cacheFinancialColumns(projectFinancialColumns,
                "Activity", FinancialColumns.getActivityFinancialCols());
        cacheFinancialColumns(projectFinancialColumns,
                "ProjectFunding", FinancialColumns.getProjectFundingFinancialCols());
        cacheFinancialColumns(projectFinancialColumns,
                "ResourceAssignment", FinancialColumns.getAssignmentFinancialCols());
        cacheFinancialColumns(projectFinancialColumns,
                "ActivityExpense", FinancialColumns.getActivityExpenseFinancialCols());
        cacheFinancialColumns(projectFinancialColumns,
                "ProjectSpendingPlan", FinancialColumns.getWbsBudgetCols());

        // ResourceRate and RoleRate share one resource-and-role rate column set.
        resourceFinancialColumns = new HashMap<String, Set<String>>();
        cacheFinancialColumns(resourceFinancialColumns,
                "Resource", FinancialColumns.getResourceFinancialCols());
        cacheFinancialColumns(resourceFinancialColumns,
                "ResourceRate", FinancialColumns.getResourceRoleRateFinancialCols());
        cacheFinancialColumns(resourceFinancialColumns,
                "RoleRate", FinancialColumns.getResourceRoleRateFinancialCols());
        // ResourceAssignment appears both here and in projectFinancialColumns; restrictColumns
        // tests this map first.
        proficiencyColumns = new HashMap<String, Set<String>>();
        cacheFinancialColumns(proficiencyColumns,
                "ResourceAssignment", FinancialColumns.getAssignmentProficiencyCols());
        cacheFinancialColumns(proficiencyColumns,
                "ResourceRole", FinancialColumns.getResourceRoleProficiencyCols());
    }


    /**
     * Creates a new instance of the privilege cache. Initializes global privileges.
     */
    public ImportPrivilegeChecker(Session session)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // The session is kept because EPS lookups and later project or EPS privilege loads query
        // it.
        this.session = session;
        // Super-user status is fixed at construction; changes after that are not seen by this
        // instance.
        superUser = SecurityHelper.isSuperUser(session);
        if (!superUser) {
            // Only global privileges are loaded here; project privileges wait for an explicit load
            // call.
            globalPrivileges = SecurityHelper.getGlobalPrivileges(session);
        }
    }


    /**
     * Tests if class can be accessed by importer at all.
     * Similar to canAccessClass, but does not test DELETE_PROJECT_ACTIVITIES.
     */
    private boolean hasClassPrivileges(String className, boolean isProject) {
        // Unlike canAccessClass, a class with no rule here passes, so this acts as a filter that
        // only denies listed classes.
        if (isProject) {

            // A listed class needs its edit privilege; Activity therefore needs the activity edit
            // privilege, not the delete one.
            ProjectPrivilege editPrivilege = editProjectPrivileges.get(className);
            if (editPrivilege != null) {
                if (!hasProjectPrivilege(editPrivilege)) {
                    return false;
                }
            } else if ("ActivityPeriodActual".equals(className)
                       || "ResourceAssignmentPeriodActual".equals(className))
            {
                // Period actuals need all four privileges; missing any one denies the class.
                if (!hasProjectPrivilege(ProjectPrivilege.EDIT_PERIOD_PERFORMANCE)
                    || !hasProjectPrivilege(ProjectPrivilege.ADD_OR_EDIT_PROJECT_ACTIVITIES_EXCEPT_RELATIONSHIPS)
                    || !hasProjectPrivilege(ProjectPrivilege.EDIT_PROJECT_WBS_FINANCIALS)
                    || !hasProjectPrivilege(ProjectPrivilege.VIEW_PROJECT_COSTS_OR_FINANCIALS)) {
                    return false;
                }
            } else if ("ProjectResource".equals(className)
                       || "ProjectResourceQuantity".equals(className))
            {
                // ProjectResource and ProjectResourceQuantity need both the resource and the role
                // planning privileges.
                if (!hasProjectPrivilege(ProjectPrivilege.EDIT_RESOURCE_ASSIGNMENTS_FOR_RESOURCE_PLANNING)
                    || !hasProjectPrivilege(ProjectPrivilege.EDIT_ROLE_ASSIGNMENTS_FOR_RESOURCE_PLANNING))
                {
                    return false;
                }
            } else if ("ProjectSpendingPlan".equals(className)) {
                // Spending plans need both the WBS financial edit privilege and the cost view
                // privilege.
                if (!hasProjectPrivilege(ProjectPrivilege.EDIT_PROJECT_WBS_FINANCIALS)
                    || !hasProjectPrivilege(ProjectPrivilege.VIEW_PROJECT_COSTS_OR_FINANCIALS))
                {
                    return false;
                }
            }

        } else {
            // Global classes are denied only when they are listed and their edit privilege is
            // missing.
            GlobalPrivilege globalPrivilege = editGlobalPrivileges.get(className);
            if (globalPrivilege != null) {
                if (!hasGlobalPrivilege(globalPrivilege)) {
                    return false;
                }
            } else if ("EPS".equals(className)) {
                // EPS is a global class but is tested against project privileges, so the outcome
                // depends on which project or EPS privileges were loaded last.
                if (!hasProjectPrivilege(ProjectPrivilege.EDIT_EPS_EXCEPT_FINANCIALS))
                {
                    return false;
                }
            }

        }
        // If we got here, then we can, at least, access the class.
        return true;
    }


    /**
     * Returns true, if there is any privilege at all that allows to work with the class impacted by XML import.
     */
    public boolean canAccessClass(String className, boolean isProject)
    {
        // Returns true only when some privilege lets the session work with the class; unmapped
        // classes return false.
        if (superUser) {
            return true;
        }
        // Activities are only checked for DELETE_PROJECT_ACTIVITIES; other classes need an edit privilege.
        if (isProject) {
            // Activity access depends only on the delete privilege; holding the activity edit
            // privilege alone gives false.
            if ("Activity".equals(className)) {
                return hasProjectPrivilege(ProjectPrivilege.DELETE_PROJECT_ACTIVITIES);
            }
            // A listed class with its privilege returns true; without it, control falls through to
            // the ProjectResource test and then false.
            ProjectPrivilege privilege = editProjectPrivileges.get(className);
            if (privilege != null) {
                if (hasProjectPrivilege(privilege)) {
                    return true;
                }
            }
            // Only ProjectResource is special-cased here; ProjectResourceQuantity has no rule and
            // ends at false.
            if ("ProjectResource".equals(className)) {
                return hasProjectPrivilege(ProjectPrivilege.EDIT_RESOURCE_ASSIGNMENTS_FOR_RESOURCE_PLANNING)
                       && hasProjectPrivilege(ProjectPrivilege.EDIT_ROLE_ASSIGNMENTS_FOR_RESOURCE_PLANNING);
            }

        } else {
            // Global classes pass only through editGlobalPrivileges, so EPS, for example, returns
            // false here.
            GlobalPrivilege globalPrivilege = editGlobalPrivileges.get(className);
            if (globalPrivilege != null) {
                if (hasGlobalPrivilege(globalPrivilege)) {
                    return true;
                }
            }
        }
        // Reached for unmapped classes and for mapped classes whose privilege is missing.
        return false;
    }


    /**
     * Determines if the given node can be imported into the database using the current session.
     * If not, it will be ignored by the importer.
     */
    public boolean canImportNode(InternalBOHelper bodh, boolean isProject, ImportNode node,
                                 ImportNodeRegistry nodeRegistry) throws BusinessObjectException,
                                 ServerException, NetworkException
    {
        // Checks run in order: class access, add privilege, class-specific rule, then secure-code
        // access.
        if (superUser) {
            return true;
        }
        // The class name comes from the helper, so node and helper must describe the same class.
        String classStr = bodh.getClassName();
        // Denies at once when hasClassPrivileges rejects the class for this scope.
        if (!hasClassPrivileges(classStr, isProject)) {
            return false;
        }
        if (isProject) {
            // Note that this does not check for code type privileges, see hasActivityCodeAddPrivilege for that.
            ProjectPrivilege requiredPrivilege = addProjectPrivileges.get(classStr);
            // Classes with no add entry skip this step and rely on the other checks.
            if ((requiredPrivilege != null) && !hasProjectPrivilege(requiredPrivilege)) {
                return false;
            }
        } else {
            // Note that this does not check for code type privileges, see hasActivityCodeAddPrivilege for that.
            GlobalPrivilege requiredPrivilege = addGlobalPrivileges.get(classStr);
            if ((requiredPrivilege != null) && !hasGlobalPrivilege(requiredPrivilege)) {
                return false;
            }
        }

        // Do additional checks.
        if ("ActivityCode".equals(classStr) && !isProject) {
            // A global activity code needs the edit privilege of its type's scope; the type is
            // resolved through the registry.
            if (!hasActivityCodeEditPrivilege(bodh, node, nodeRegistry)) {
                return false;
            }
        } else if ("ActivityCodeType".equals(classStr) && !isProject) {
            // A new activity code type is checked against the scope and EPS written in its own
            // node.
            if (!hasActivityCodeAddPrivilege(bodh, node)) {
                return false;
            }
        } else if ("Calendar".equals(classStr) && !isProject) {
            // Calendars return here and skip the secure-code check; a missing or non-numeric Type
            // yields null, which hasCalendarPrivilege treats as global.
            return hasCalendarPrivilege(getCalendarType(node));
        } else if ("Project".equals(classStr)) {
            // Projects return here; the result depends only on the create privilege in the
            // currently loaded project privileges.
            return hasProjectPrivilege(ProjectPrivilege.CREATE_PROJECT_WITHIN_EPS);
        } else if ("UDFType".equals(classStr)) {
            // The UDF privilege is required only when the secure-code check passes; if that check
            // fails, the final return gives false anyway.
            if (checkSecureCodeAccess(bodh, node, nodeRegistry) && !hasUdfPrivilege(bodh, node)) {
                return false;
            }
        }
        // Runs for every class that did not return above, including classes with no rule, which
        // pass when they are not code or code-type classes.
        return checkSecureCodeAccess(bodh, node, nodeRegistry);
    }


    /**
     * Determines if BO can be updated with the current privileges.
     * The node and the BO must be supplied to do additional checks.
     *
     * @param bodh         BO helper.
     */
    public boolean canUpdateNode(InternalBOHelper bodh, boolean isProject,
                                 ImportNode node, BusinessObject bo,
                                 ImportNodeRegistry nodeRegistry) throws BusinessObjectException,
                                 ServerException, NetworkException, XMLImporterException
    {
        // Mirrors canImportNode but uses update maps and reads the existing business object where
        // it can.
        if (superUser) {
            return true;
        }
        // Same class filter as for imports.
        String classStr = bodh.getClassName();
        if (!hasClassPrivileges(classStr, isProject)) {
            return false;
        }
        // Only ActivityCodeType in project scope, and three global classes, have update entries.
        if (isProject) {
            ProjectPrivilege requiredPrivilege = updateProjectPrivileges.get(classStr);
            if ((requiredPrivilege != null) && !hasProjectPrivilege(requiredPrivilege)) {
                return false;
            }
        } else {
            GlobalPrivilege requiredPrivilege = updateGlobalPrivileges.get(classStr);
            if ((requiredPrivilege != null) && !hasGlobalPrivilege(requiredPrivilege)) {
                return false;
            }
        }

        // Do additional checks.
        if ("ActivityCode".equals(classStr) && !isProject) {
            // Global activity codes use the same type lookup as on import, since the code's type
            // is resolved from the registry.
            if (!hasActivityCodeEditPrivilege(bodh, node, nodeRegistry)) {
                return false;
            }
        } else if ("ActivityCodeType".equals(classStr) && !isProject) {
            // The object must be an ActivityCodeType here, since the cast throws
            // ClassCastException otherwise; its stored scope decides the privilege.
            if (!hasActivityCodeTypeEditPrivilege((ActivityCodeType)bo)) {
                return false;
            }
        } else if ("Calendar".equals(classStr) && !isProject) {
            // Calendar type is read from the stored object, not from the node, so a node cannot
            // change which privilege applies.
            return hasCalendarPrivilege(((Calendar)bo).getType());
        } else if ("Project".equals(classStr)) {
            // Updating a project needs the project details edit privilege from the loaded project
            // privileges.
            return hasProjectPrivilege(ProjectPrivilege.EDIT_PROJECT_DETAILS_EXCEPT_FINANCIALS);
        } else if ("UDFType".equals(classStr)) {
            // Throws XMLImporterException when the object's DataType was not loaded, instead of
            // returning false.
            if (!hasUdfTypePrivilege((UDFType)bo)) {
                return false;
            }
        }
        // For type classes the secure flag is read from the stored object; for code classes it
        // comes from the type node in the registry.
        return checkSecureCodeEditAccess(bodh, node, bo, nodeRegistry);

    }


    /**
     * Tests if user is allowed to perform DeleteObject.
     * There are specific classes from which import objects are deleted.
     */
    public boolean canDeleteObject(String sClassName)
    {
        // Only Activity, Project and Resource can be deleted by a non-super user; any other class
        // returns false.
        if (superUser) {
            return true;
        } else if ("Activity".equals(sClassName)) {
            // Activity and Project deletes are tested against the currently loaded project
            // privileges.
            return hasProjectPrivilege(ProjectPrivilege.DELETE_PROJECT_ACTIVITIES);
        } else if ("Project".equals(sClassName)) {
            return hasProjectPrivilege(ProjectPrivilege.EDIT_PROJECT_DETAILS_EXCEPT_FINANCIALS);
        } else if ("Resource".equals(sClassName)) {
            return hasGlobalPrivilege(GlobalPrivilege.EDIT_RESOURCES);
        }
        return false;
    }


    /**
     * Reads the code's CodeTypeObjectId, finds that type's node in the registry, and uses the
     * type's Scope and EPSObjectId to choose an EPS or a global privilege.
     */
    private boolean hasActivityCodeEditPrivilege(InternalBOHelper bodh, ImportNode node,
                                                 ImportNodeRegistry nodeRegistry) throws BusinessObjectException,
                                                 ServerException, NetworkException
    {
        // A code without a CodeTypeObjectId is denied.
        ObjectId codeTypeId = ObjectId.fromString(node.getValue("CodeTypeObjectId"));
        if (codeTypeId == null) {
            return false;
        }
        // A type that is not in the registry is denied, since its scope cannot be read.
        ImportNode codeTypeNode = nodeRegistry.findNode("ActivityCodeType", codeTypeId);
        if (codeTypeNode == null) {
            return false;
        }
        ActivityCodeTypeScope scope = null;
        String scopeStr = codeTypeNode.getValue("Scope");
        // A missing or empty Scope leaves scope null, which falls to the global privilege.
        if ((scopeStr != null) && (scopeStr.length() > 0)) {
            // Integer.valueOf throws NumberFormatException for a non-numeric Scope, so that error
            // reaches the caller.
            scope = ActivityCodeTypeScope.getActivityCodeTypeScope(Integer.valueOf(scopeStr).intValue());
        }

        // Check if scope is EPS, if so, in order to validate the privileges, get the Scope EPSObjectId
        // otherwise, it is global, and use a global query.
        if (scope != null && scope == ActivityCodeTypeScope.EPS) {

            // An EPS-scoped type without an EPSObjectId is denied instead of being treated as
            // global.
            ObjectId epsId = ObjectId.fromString(codeTypeNode.getValue("EPSObjectId"));
            if (epsId != null) {
                return hasEpsPrivilege(epsId, ProjectPrivilege.EDIT_EPS_ACTIVITY_CODES);
            } else {
                return false;
            }
        } else {
            return hasGlobalPrivilege(GlobalPrivilege.EDIT_GLOBAL_ACTIVITY_CODES);
        }
    }


    /**
     * Reads the scope from the node itself, because the type being added is not stored yet; the
     * rules otherwise match hasActivityCodeEditPrivilege.
     */
    private <T extends BusinessObject> boolean hasActivityCodeAddPrivilege(InternalBOHelper<T> bodh,
                                                                           ImportNode node) throws BusinessObjectException,
                                                                           ServerException, NetworkException
    {
        ActivityCodeTypeScope scope = null;
        String scopeStr = node.getValue("Scope");
        if ((scopeStr != null) && (scopeStr.length() > 0)) {
            // A non-numeric Scope throws NumberFormatException, as in the edit check.
            scope = ActivityCodeTypeScope.getActivityCodeTypeScope(Integer.valueOf(scopeStr).intValue());
        }
        if (scope != null && scope == ActivityCodeTypeScope.EPS) {
            ObjectId epsId = ObjectId.fromString(node.getValue("EPSObjectId"));
            if (epsId != null) {
                return hasEpsPrivilege(epsId, ProjectPrivilege.ADD_EPS_ACTIVITY_CODES);
            } else {
                return false;
            }
        } else {
            return hasGlobalPrivilege(GlobalPrivilege.ADD_GLOBAL_ACTIVITY_CODES);
        }
    }


    /**
     * Uses the stored type's scope and EPS id; any scope other than EPS, including null, needs the
     * global edit privilege.
     */
    private boolean hasActivityCodeTypeEditPrivilege(ActivityCodeType codeType) throws BusinessObjectException,
                                                     ServerException, NetworkException
    {
        // Check if scope is EPS, if so, in order to validate the privileges, get the Scope EPSObjectId
        // otherwise, it is global, and use a global query.
        ActivityCodeTypeScope scope = codeType.getScope();
        if (scope != null && scope == ActivityCodeTypeScope.EPS) {
            ObjectId epsId = codeType.getEPSObjectId();
            if (epsId != null) {
                return hasEpsPrivilege(epsId, ProjectPrivilege.EDIT_EPS_ACTIVITY_CODES);
            } else {
                return false;
            }
        } else {
            return hasGlobalPrivilege(GlobalPrivilege.EDIT_GLOBAL_ACTIVITY_CODES);
        }
    }


    /**
     * Checks privileges for an EPS other than the loaded one, caching each EPS's set so repeated
     * codes under one EPS cost a single query.
     */
    private boolean hasEpsPrivilege(ObjectId epsId, ProjectPrivilege privilege) throws BusinessObjectException,
                                                                                       ServerException, NetworkException
    {
        if (superUser) {
            return true;
        }
        // The cache is separate from projectPrivileges, so this lookup never changes what
        // hasProjectPrivilege sees.
        Set<ProjectPrivilege> privileges = epsPrivilegeCache.get(epsId);
        if (privileges == null) {
            // On a cache miss the set is fetched from the server through the session.
            privileges = SecurityHelper.getProjectPrivilegesByEPS(session, epsId);
            if (privileges == null) {
                privileges = new HashSet<ProjectPrivilege>();
            }
            epsPrivilegeCache.put(epsId, privileges);
        }

        // For example, an EPS whose lookup returned null is cached as empty, so every privilege
        // tested against it gives false.
        return privileges.contains(privilege);
    }


    /**
     * Resource calendars need the resource calendar privilege; any other type, including null,
     * needs the global one.
     */
    private boolean hasCalendarPrivilege(CalendarType type)
    {
        if (CalendarType.RESOURCE.equals(type)) {
            return hasGlobalPrivilege(GlobalPrivilege.EDIT_RESOURCE_CALENDARS);
        } else {
            return hasGlobalPrivilege(GlobalPrivilege.EDIT_GLOBAL_CALENDARS);
        }
    }


    /**
     * Codes whose type is not in the registry, or is not flagged secure, can always be assigned.
     */
    public boolean canAssignSecureCode(String codeTypeName, String codeTypeId, ImportNodeRegistry nodeRegistry)
    {
        if (superUser) {
            return true;
        }
        boolean isSecure = false;
        // The type id is parsed from a string and looked up under the given type class name.
        ImportNode codeType = nodeRegistry.findNode(codeTypeName, ObjectId.fromString(codeTypeId));
        if (codeType != null) {
            isSecure = isTrueValue(codeType.getValue("IsSecureCode"));
        }

        if (isSecure) {
            if (!hasGlobalPrivilege(GlobalPrivilege.ASSIGN_SECURE_CODES)) {
                return false;
            }
        }
        return true;
    }


    /**
     * Type classes are checked through their own IsSecureCode field; code classes through their
     * type node's field; all other classes pass.
     */
    private boolean checkSecureCodeAccess(InternalBOHelper bodh, ImportNode node,
                                          ImportNodeRegistry nodeRegistry)
    {
        boolean isSecure = false;
        // For a type node marked secure, both the view and the add-and-delete secure-code
        // privileges are needed.
        if (codeTypeByCodeName.values().contains(bodh.getClassName()))
        {
            if (isTrueValue(node.getValue("IsSecureCode"))) {
                if (!hasGlobalPrivilege(GlobalPrivilege.VIEW_SECURE_CODES)
                    || !hasGlobalPrivilege(GlobalPrivilege.ADD_AND_DELETE_SECURE_CODES))
                {
                    return false;
                }
            }
        } else if (codeTypeByCodeName.containsKey(bodh.getClassName())) {
            // For example, a ResourceCode node's CodeTypeObjectId is looked up under
            // ResourceCodeType; if that type is missing, the code counts as not secure.
            ImportNode codeType = nodeRegistry.findNode(codeTypeByCodeName.get(bodh.getClassName()),
                                                        ObjectId.fromString(node.getValue("CodeTypeObjectId")));
            if (codeType != null) {
                isSecure = isTrueValue(codeType.getValue("IsSecureCode"));
            }
            if (isSecure) {
                // Codes of a secure type need the view and edit secure-code privileges.
                if (!hasGlobalPrivilege(GlobalPrivilege.VIEW_SECURE_CODES)
                    || !hasGlobalPrivilege(GlobalPrivilege.EDIT_SECURE_CODES))
                {
                    return false;
                }
            }
        }
        // Classes in neither role of codeTypeByCodeName always pass.
        return true;
    }


    /**
     * Like checkSecureCodeAccess, but type classes read the secure flag from the stored object and
     * need the edit rather than add-and-delete privilege.
     */
    private boolean checkSecureCodeEditAccess(InternalBOHelper bodh, ImportNode node,
                                              BusinessObject bo, ImportNodeRegistry nodeRegistry)
        throws BusinessObjectException
    {
        boolean isSecure = false;
        if (codeTypeByCodeName.values().contains(bodh.getClassName()))
        {
            // Boolean.parseBoolean accepts only true in any letter case, whereas node values go
            // through isTrueValue.
            isSecure = Boolean.parseBoolean(bodh.getValue(bo, "IsSecureCode"));
        } else if (codeTypeByCodeName.containsKey(bodh.getClassName())) {
            ImportNode codeType = nodeRegistry.findNode(codeTypeByCodeName.get(bodh.getClassName()),
                                                        ObjectId.fromString(node.getValue("CodeTypeObjectId")));
            // A code whose type node is absent counts as not secure.
            if (codeType != null) {
                isSecure = isTrueValue(codeType.getValue("IsSecureCode"));
            }
        }
        // The same pair of privileges applies to types and codes in the edit path.
        if (isSecure) {
            if (!hasGlobalPrivilege(GlobalPrivilege.VIEW_SECURE_CODES)
                || !hasGlobalPrivilege(GlobalPrivilege.EDIT_SECURE_CODES))
            {
                return false;
            }
        }
        return true;
    }


    /**
     * Chooses the privilege from the node's DataType: CODE needs the add issue codes privilege,
     * any other type needs the UDF edit privilege.
     */
    private <T extends BusinessObject> boolean hasUdfPrivilege(InternalBOHelper<T> bodh, ImportNode node)
    {
        UDFDataType dataType = getUdfDataType(node);
        if (dataType == null) {
            // The node is skipped with a warning when DataType is missing, empty or non-numeric,
            // since getUdfDataType returns null for all three.
            logger.log(Level.WARNING,
                       MessageFormat.format("{0} is not imported because of missing DataType field.",
                                            ImportDescriptions.describe(node, bodh)));
            return false;
        } else if (dataType.equals(UDFDataType.CODE)) {
            return hasGlobalPrivilege(GlobalPrivilege.ADD_GLOBAL_ISSUE_CODES);
        } else {
            return hasGlobalPrivilege(GlobalPrivilege.EDIT_USER_DEFINED_FIELDS);
        }
    }


    /**
     * Update counterpart of hasUdfPrivilege that reads the stored object; CODE needs the edit
     * issue codes privilege here.
     */
    private boolean hasUdfTypePrivilege(UDFType udf) throws BusinessObjectException, XMLImporterException
    {
        UDFDataType dataType = udf.getDataType();
        if (dataType == null) {
            // Missing DataType on a stored UDF is treated as an error, not a denial.
            throw new XMLImporterException("DataType must be loaded for UDFType.");
        } else if (dataType.equals(UDFDataType.CODE)) {
            return hasGlobalPrivilege(GlobalPrivilege.EDIT_GLOBAL_ISSUE_CODES);
        } else {
            return hasGlobalPrivilege(GlobalPrivilege.EDIT_USER_DEFINED_FIELDS);
        }
    }


    /**
     * Exact, case-sensitive match: 1, Y and true are true; y, TRUE, N and null are false.
     */
    private static boolean isTrueValue(String sValue)
    {
        return "1".equals(sValue) || "Y".equals(sValue) || "true".equals(sValue);
    }


    /**
     * Returns null for a missing, empty or non-numeric DataType, so callers treat all three alike.
     */
    private UDFDataType getUdfDataType(ImportNode node)
    {
        String udfDataTypeStr = node.getValue("DataType");
        if ((udfDataTypeStr == null) || udfDataTypeStr.equals("")) {
            return null;
        }
        // The -1 start value is always replaced or the method returns early.
        int enumVal = -1;
        try {
            enumVal = Integer.parseInt(udfDataTypeStr);
        } catch(NumberFormatException nfe) {
            return null;
        }
        // Any integer is passed through to the enum lookup.
        return UDFDataType.getUDFDataType(enumVal);
    }


    /**
     * Same parsing rules as getUdfDataType, applied to the node's Type field.
     */
    private CalendarType getCalendarType(ImportNode node)
    {
        String calendarTypeStr = node.getValue("Type");
        if ((calendarTypeStr == null) || calendarTypeStr.equals("")) {
            return null;
        }
        int enumVal = -1;
        try {
            enumVal = Integer.parseInt(calendarTypeStr);
        } catch(NumberFormatException nfe) {
            return null;
        }
        // Any integer is passed through to the enum lookup.
        return CalendarType.getCalendarType(enumVal);
    }


    /**
     * Restricts columns in the given node so that generated update XML would only contain columns that
     * the current session can update.
     *
     * @param className       Class of the object represented in the ImportNode param.
     */
    public void restrictColumns(String className, ImportNode nodeWritable)
    {
        // At most one branch runs: resource, then proficiency, then project columns.
        if (superUser) {
            return;
        }
        // Resource classes are restricted when the session cannot view resource and role costs.
        if (resourceFinancialColumns.containsKey(className)
            && !hasGlobalPrivilege(GlobalPrivilege.VIEW_RESOURCE_AND_ROLE_COSTS))
        {
            // The cached set is copied into an array of field names for removeFieldsExcept.
            List<String> columns = new ArrayList<String>(resourceFinancialColumns.get(className));
            nodeWritable.removeFieldsExcept(columns.toArray(new String[columns.size()]));
        } else if (proficiencyColumns.containsKey(className)
                   && !hasGlobalPrivilege(GlobalPrivilege.VIEW_RESOURCE_ROLE_PROFICIENCY))
        {
            // For ResourceAssignment, when the proficiency privilege is missing this branch runs
            // and the project financial branch is skipped on this call.
            List<String> columns = new ArrayList<String>(proficiencyColumns.get(className));
            nodeWritable.removeFieldsExcept(columns.toArray(new String[columns.size()]));
        }
        else
        if (projectFinancialColumns.containsKey(className)){
            // Project columns are restricted unless both the WBS financial edit and cost view
            // privileges are in the loaded project privileges.
            if (!hasProjectPrivilege(ProjectPrivilege.EDIT_PROJECT_WBS_FINANCIALS) ||
                    !hasProjectPrivilege(ProjectPrivilege.VIEW_PROJECT_COSTS_OR_FINANCIALS)) {
                List<String> columns = new ArrayList<String>(projectFinancialColumns.get(className));
                nodeWritable.removeFieldsExcept(columns.toArray(new String[columns.size()]));
            }
        }
    }


    /**
     * Tests if session can see financial columns for the given class.
     */
    public boolean canViewFinancialColumns(String className)
    {
        // Only the project and resource financial maps are consulted; the proficiency map is not.
        if (superUser) {
            return true;
        }
        // Project classes need both the WBS financial edit and the cost view privileges.
        if (projectFinancialColumns.keySet().contains(className))
        {
            return hasProjectPrivilege(ProjectPrivilege.EDIT_PROJECT_WBS_FINANCIALS)
                && hasProjectPrivilege(ProjectPrivilege.VIEW_PROJECT_COSTS_OR_FINANCIALS);
        } else if (resourceFinancialColumns.keySet().contains(className)) {
            return hasGlobalPrivilege(GlobalPrivilege.VIEW_RESOURCE_AND_ROLE_COSTS);
        }
        // Classes in neither map can always show financial columns.
        return true;
    }


    /**
     * Tests the global set loaded by the constructor.
     */
    public boolean hasGlobalPrivilege(GlobalPrivilege privilege)
    {
        if (superUser) {
            return true;
        }
        // The set is null only when it was never loaded, so a null set gives false.
        if (globalPrivileges == null) {
            return false;
        }
        return globalPrivileges.contains(privilege);
    }


    /**
     * Tests the set from the most recent loadProjectPrivileges or loadEpsPrivileges call.
     */
    public boolean hasProjectPrivilege(ProjectPrivilege privilege)
    {
        if (superUser) {
            return true;
        }
        // Before any load call, every project privilege check returns false.
        if (projectPrivileges == null) {
            return false;
        }
        return projectPrivileges.contains(privilege);
    }


    /**
     * Loads privileges for the given Project object.
     */
    public void loadProjectPrivileges(ObjectId projectId) throws BusinessObjectException,
                                                                 ServerException, NetworkException
    {
        // A null id returns without change, leaving the previous project's or EPS's privileges in
        // place.
        if (superUser || (projectId == null)) {
            return;
        }
        // Replaces the whole set, discarding privileges loaded for an earlier project or EPS.
        projectPrivileges = SecurityHelper.getProjectPrivilegesByProject(session, projectId);
    }


    /**
     * Loads privileges for the EPS object.
     */
    public void loadEpsPrivileges(ObjectId epsId) throws BusinessObjectException,
                                                         ServerException, NetworkException
    {
        // A null id returns without change, as in loadProjectPrivileges.
        if (superUser || (epsId == null)) {
            return;
        }
        // Overwrites the same field as loadProjectPrivileges, so the two loads must not be mixed
        // up for one object; epsPrivilegeCache is not updated.
        projectPrivileges = SecurityHelper.getProjectPrivilegesByEPS(session, epsId);
    }


    /**
     * Builds financial column list for the given column set.
     */
    private static void cacheFinancialColumns(Map<String, Set<String>> cacheMap,
                                               String className, Set<String> unqualifiedColumns)
    {
        // Runs inside the static initializer, so BOHelperMap must resolve each class name when
        // this class loads.
        InternalBOHelper<? extends BusinessObject> bodh =
            (InternalBOHelper<? extends BusinessObject>)BOHelperMap.getBOHelper(className);
        BusinessObjectDef def = bodh.getBODef();
        Set<String> columnNames = new HashSet<String>();
        for (String colName : unqualifiedColumns) {
            // A negative field id marks a column unknown to the class definition; it is skipped.
            int boFieldId = def.safeGetFieldId(colName);
            if (boFieldId < 0) {
                continue;
            }
            // Get the integration field name.
            String fieldName = def.getIntegrationFieldName(boFieldId);
            // Make sure that it is a valid integration field.
            if (!bodh.isField(fieldName)) {
                // Fields that the helper does not recognize by their integration name are left
                // out.
                continue;
            }
            columnNames.add(fieldName);
        }
        // Replaces any earlier entry for the class; a class whose columns were all skipped gets an
        // empty set.
        cacheMap.put(className, columnNames);
    }

}
