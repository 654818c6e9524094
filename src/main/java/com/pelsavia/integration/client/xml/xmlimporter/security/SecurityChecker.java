/*
 * Decides, during an XML import, whether the session's user may create, update or delete each
 * business object, assign secure codes or see financial fields, and strips from a node the fields
 * the user may not write. The constructor records whether the user is a super user and, if not,
 * loads the global privilege set once. For a super user, every public permission check returns
 * true and clearFields is a no-op. Project privileges live in one replaceable set that
 * loadProjectSecurityProfileByProject or loadProjectSecurityProfileByEPS fills; until one of them
 * runs, every project privilege reads as absent. Static maps built at class load tie object names
 * to the privilege each operation needs, and privilege sets for each EPS are cached as they are
 * fetched.
 */
package com.pelsavia.integration.client.xml.xmlimporter.security;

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
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.xmlimporter.LogHelper;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;
import com.pelsavia.integration.client.xml.xmlimporter.reference.ReferenceContainer2;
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
 * The super-user flag and the global set are fixed per instance, while the project set and the EPS
 * cache change as profiles load, so check results depend on the order of load calls.
 */
public class SecurityChecker
{
  /**
   * Maps each code object name to the name of its code-type object. The secure-code checks treat
   * keys as codes and values as types, and the value is the name used to find the type in the
   * reference container.
   */
  private static final Map<String, String> s_secureCodeDependency =
    new HashMap<String, String>();

  /**
   * Global maps serve the checks that are not project-specific. The edit map gates create, update
   * and delete. The add and update maps add a second, operation-specific privilege for a few
   * names.
   */
  private static final Map<String, GlobalPrivilege> s_canEditGlobal;
  private static final Map<String, GlobalPrivilege> s_canAddGlobal;
  private static final Map<String, GlobalPrivilege> s_canUpdateGlobal;

  /**
   * Project maps work the same way as the global ones, but their privileges are read from
   * whichever project profile was loaded last.
   */
  private static final Map<String, ProjectPrivilege> s_canEditProject;
  private static final Map<String, ProjectPrivilege> s_canAddProject;
  private static final Map<String, ProjectPrivilege> s_canUpdateProject;

  /**
   * Financial fields keyed by object name: Project, WBS, Activity,
   * ProjectFunding, ResourceAssignment, ActivityExpense, ProjectSpendingPlan.
   */
  private static final Map<String, Set<String>> s_projectFinancialFields;

  /**
   * Financial fields keyed by object name: Resource, ResourceRate, RoleRate.
   */
  private static final Map<String, Set<String>> s_resourceFinancialFields;
  /**
   * Proficiency fields keyed by object name (ResourceAssignment and ResourceRole). clearFields
   * removes them when the user lacks VIEW_RESOURCE_ROLE_PROFICIENCY.
   */
  private static final Map<String, Set<String>> s_roleProficiencyFields;

  /**
   * Set once in the constructor. When true, each public check returns true before any privilege
   * set is consulted.
   */
  private boolean m_bSuperUser = false;
  private Session m_session;
  private Logger m_logger;
  /**
   * Stays null for a super user because the constructor skips loading it; hasPrivilege returns
   * before reading it in that case.
   */
  private Set<GlobalPrivilege> m_globalPrivileges = null;
  /**
   * Replaced wholesale by each load call. It is null until the first load, so every project
   * privilege is denied before then.
   */
  private Set<ProjectPrivilege> m_projectPrivileges = null;

  /**
   * Caches project privileges per EPS id for hasEPSPrivilege. An EPS whose lookup returned null is
   * stored as an empty set, so each EPS is fetched at most once per checker.
   */
  private Map<ObjectId, Set<ProjectPrivilege>> m_epsPrivileges =
    new HashMap<ObjectId, Set<ProjectPrivilege>>();

  /**
   * Builds every lookup map once when the class loads. The financial-field maps go through
   * translateAddFields, which needs BOHelperMap to resolve each listed object name.
   */
  static
  {
    s_secureCodeDependency.put("ActivityCode", "ActivityCodeType"); //$NON-NLS-N$
    s_secureCodeDependency.put("ProjectCode", "ProjectCodeType"); //$NON-NLS-N$
    s_secureCodeDependency.put("ResourceCode", "ResourceCodeType"); //$NON-NLS-N$
    s_secureCodeDependency.put("UDFCode", "UDFType"); //$NON-NLS-N$

    //Initialize the privilege maps

    s_canEditGlobal = new HashMap<String, GlobalPrivilege>();
    s_canEditGlobal.put("CostAccount", //$NON-NLS-N$
                        GlobalPrivilege.EDIT_COST_ACCOUNTS);
    s_canEditGlobal.put("Currency", //$NON-NLS-N$
                        GlobalPrivilege.EDIT_ADMIN_PREFERENCES_AND_CATEGORIES);
    s_canEditGlobal.put("ExpenseCategory", //$NON-NLS-N$
                        GlobalPrivilege.EDIT_ADMIN_PREFERENCES_AND_CATEGORIES);
    s_canEditGlobal.put("FinancialPeriod", //$NON-NLS-N$
                        GlobalPrivilege.EDIT_FINANCIAL_PERIOD_DATES);
    s_canEditGlobal.put("FundingSource", //$NON-NLS-N$
                        GlobalPrivilege.EDIT_FUNDING_SOURCES);
    s_canEditGlobal.put("NotebookTopic", //$NON-NLS-N$
                        GlobalPrivilege.EDIT_ADMIN_PREFERENCES_AND_CATEGORIES);
    s_canEditGlobal.put("OBS", //$NON-NLS-N$
                        GlobalPrivilege.EDIT_OBS);
    s_canEditGlobal.put("ProjectCode", //$NON-NLS-N$
                        GlobalPrivilege.EDIT_PROJECT_CODES);
    s_canEditGlobal.put("ProjectResourceCategory", //$NON-NLS-N$
                        GlobalPrivilege.EDIT_ADMIN_PREFERENCES_AND_CATEGORIES);
    s_canEditGlobal.put("ResourceCode", //$NON-NLS-N$
                        GlobalPrivilege.EDIT_RESOURCE_CODES);
    s_canEditGlobal.put("ResourceCurve", //$NON-NLS-N$
                        GlobalPrivilege.EDIT_RESOURCE_CURVES);
    s_canEditGlobal.put("ResourceRate", //$NON-NLS-N$
                        GlobalPrivilege.EDIT_RESOURCES);
    s_canEditGlobal.put("ResourceRole", //$NON-NLS-N$
                        GlobalPrivilege.EDIT_RESOURCES);
    s_canEditGlobal.put("RiskType", //$NON-NLS-N$
                        GlobalPrivilege.EDIT_ADMIN_PREFERENCES_AND_CATEGORIES);
    s_canEditGlobal.put("Role", //$NON-NLS-N$
                        GlobalPrivilege.EDIT_ROLES);
    s_canEditGlobal.put("RoleLimit", //$NON-NLS-N$
                        GlobalPrivilege.EDIT_ROLES);
    s_canEditGlobal.put("RoleRate", //$NON-NLS-N$
                        GlobalPrivilege.EDIT_ROLES);
    s_canEditGlobal.put("Shift", //$NON-NLS-N$
                        GlobalPrivilege.EDIT_RESOURCE_CALENDARS);
    s_canEditGlobal.put("ShiftPeriod", //$NON-NLS-N$
                        GlobalPrivilege.EDIT_RESOURCE_CALENDARS);
    s_canEditGlobal.put("UDFCode", //$NON-NLS-N$
                        GlobalPrivilege.EDIT_GLOBAL_ISSUE_CODES);
    s_canEditGlobal.put("UnitOfMeasure", //$NON-NLS-N$
                        GlobalPrivilege.EDIT_ADMIN_PREFERENCES_AND_CATEGORIES);
    s_canEditGlobal.put("WBSCategory", //$NON-NLS-N$
                        GlobalPrivilege.EDIT_ADMIN_PREFERENCES_AND_CATEGORIES);

    // Add maps apply only in canCreate, after canEdit passes. Resource has no edit-map entry, so
    // canEdit lets it through and ADD_RESOURCES here is the only privilege that decides.
    s_canAddGlobal = new HashMap<String, GlobalPrivilege>();
    s_canAddGlobal.put("ProjectCodeType", //$NON-NLS-N$
                       GlobalPrivilege.ADD_PROJECT_CODES);
    s_canAddGlobal.put("Resource", //$NON-NLS-N$
                       GlobalPrivilege.ADD_RESOURCES);
    s_canAddGlobal.put("ResourceCodeType", //$NON-NLS-N$
                       GlobalPrivilege.ADD_RESOURCE_CODES);

    // Update maps apply only in canUpdate, after canEdit. For example, updating a ResourceCodeType
    // needs EDIT_RESOURCE_CODES, while creating one needs ADD_RESOURCE_CODES instead.
    s_canUpdateGlobal = new HashMap<String, GlobalPrivilege>();
    s_canUpdateGlobal.put("ProjectCodeType", //$NON-NLS-N$
                          GlobalPrivilege.EDIT_PROJECT_CODES);
    s_canUpdateGlobal.put("Resource", //$NON-NLS-N$
                          GlobalPrivilege.EDIT_RESOURCES);
    s_canUpdateGlobal.put("ResourceCodeType", //$NON-NLS-N$
                          GlobalPrivilege.EDIT_RESOURCE_CODES);

    // Names absent from this map and from the special cases in canEdit need no project privilege
    // to edit. canDelete still denies them, except ProjectResource.
    s_canEditProject = new HashMap<String, ProjectPrivilege>();
    s_canEditProject.put("Activity", //$NON-NLS-N$
                         ProjectPrivilege.ADD_OR_EDIT_PROJECT_ACTIVITIES_EXCEPT_RELATIONSHIPS);
    s_canEditProject.put("ActivityCode", //$NON-NLS-N$
                         ProjectPrivilege.EDIT_PROJECT_ACTIVITY_CODES);

    s_canEditProject.put("ActivityExpense", //$NON-NLS-N$
                         ProjectPrivilege.EDIT_PROJECT_EXPENSES);
    s_canEditProject.put("ActivityNote", //$NON-NLS-N$
                         ProjectPrivilege.ADD_OR_EDIT_PROJECT_ACTIVITIES_EXCEPT_RELATIONSHIPS);
    s_canEditProject.put("ActivityStep", //$NON-NLS-N$
                         ProjectPrivilege.ADD_OR_EDIT_PROJECT_ACTIVITIES_EXCEPT_RELATIONSHIPS);
    s_canEditProject.put("Calendar", //$NON-NLS-N$
                         ProjectPrivilege.EDIT_PROJECT_CALENDARS);

    s_canEditProject.put("ProjectBudgetChangeLog", //$NON-NLS-N$
                         ProjectPrivilege.EDIT_PROJECT_WBS_FINANCIALS);
    s_canEditProject.put("ProjectEstimate", //$NON-NLS-N$
                         ProjectPrivilege.PROJECT_TOP_DOWN_ESTIMATION);
    s_canEditProject.put("ProjectFunding", //$NON-NLS-N$
                         ProjectPrivilege.EDIT_PROJECT_WBS_FINANCIALS);

    s_canEditProject.put("ProjectIssue", //$NON-NLS-N$
                         ProjectPrivilege.EDIT_PROJECT_THRESHOLDS_ISSUES_AND_RISKS);
    s_canEditProject.put("ProjectNote", //$NON-NLS-N$
                         ProjectPrivilege.EDIT_PROJECT_WBS_EXCEPT_FINANCIALS);

    s_canEditProject.put("ProjectRisk", //$NON-NLS-N$
                         ProjectPrivilege.EDIT_PROJECT_THRESHOLDS_ISSUES_AND_RISKS);
    s_canEditProject.put("ProjectThreshold", //$NON-NLS-N$
                         ProjectPrivilege.EDIT_PROJECT_THRESHOLDS_ISSUES_AND_RISKS);
    s_canEditProject.put("Relationship", //$NON-NLS-N$
                         ProjectPrivilege.EDIT_PROJECT_ACTIVITY_RELATIONSHIPS);
    s_canEditProject.put("ResourceAssignment", //$NON-NLS-N$
                         ProjectPrivilege.ADD_OR_EDIT_PROJECT_ACTIVITIES_EXCEPT_RELATIONSHIPS);
    s_canEditProject.put("WBS", //$NON-NLS-N$
                         ProjectPrivilege.EDIT_PROJECT_WBS_EXCEPT_FINANCIALS);
    s_canEditProject.put("WBSMilestone", //$NON-NLS-N$
                         ProjectPrivilege.EDIT_PROJECT_WBS_EXCEPT_FINANCIALS);

    // ActivityCodeType appears only in the project add and update maps. Its global form is judged
    // by scope in canCreateGlobalActivityCodeType and canUpdateGlobalActivityCodeType.
    s_canAddProject = new HashMap<String, ProjectPrivilege>();
    s_canAddProject.put("ActivityCodeType", //$NON-NLS-N$
                        ProjectPrivilege.ADD_PROJECT_ACTIVITY_CODES);

    s_canUpdateProject = new HashMap<String, ProjectPrivilege>();
    s_canUpdateProject.put("ActivityCodeType", //$NON-NLS-N$
                           ProjectPrivilege.EDIT_PROJECT_ACTIVITY_CODES);

    // Internal column sets are translated to integration field names. Project and WBS share the
    // same column set.
    s_projectFinancialFields = new HashMap<String, Set<String>>();
    translateAddFields(s_projectFinancialFields,
                       "Project", //$NON-NLS-N$
                       FinancialColumns.getProjwbsFinancialCols());
    translateAddFields(s_projectFinancialFields,
                       "WBS", //$NON-NLS-N$
                       FinancialColumns.getProjwbsFinancialCols());
    translateAddFields(s_projectFinancialFields,
                       "Activity", //$NON-NLS-N$
                       FinancialColumns.getActivityFinancialCols());
    translateAddFields(s_projectFinancialFields,
                       "ProjectFunding", //$NON-NLS-N$
                       FinancialColumns.getProjectFundingFinancialCols());
    translateAddFields(s_projectFinancialFields,
                       "ResourceAssignment", //$NON-NLS-N$
                       FinancialColumns.getAssignmentFinancialCols());
    translateAddFields(s_projectFinancialFields,
                       "ActivityExpense", //$NON-NLS-N$
                       FinancialColumns.getActivityExpenseFinancialCols());
    translateAddFields(s_projectFinancialFields,
                       "ProjectSpendingPlan", //$NON-NLS-N$
                       FinancialColumns.getWbsBudgetCols());

    // ResourceRate and RoleRate share one rate column set.
    s_resourceFinancialFields = new HashMap<String, Set<String>>();
    translateAddFields(s_resourceFinancialFields,
                       "Resource", //$NON-NLS-N$
                       FinancialColumns.getResourceFinancialCols());
    translateAddFields(s_resourceFinancialFields,
                       "ResourceRate", //$NON-NLS-N$
                       FinancialColumns.getResourceRoleRateFinancialCols());
    translateAddFields(s_resourceFinancialFields,
                       "RoleRate", //$NON-NLS-N$
                       FinancialColumns.getResourceRoleRateFinancialCols());

    s_roleProficiencyFields = new HashMap<String, Set<String>>();
    translateAddFields(s_roleProficiencyFields,
                       "ResourceAssignment", //$NON-NLS-N$
                       FinancialColumns.getAssignmentProficiencyCols());
    translateAddFields(s_roleProficiencyFields,
                       "ResourceRole", //$NON-NLS-N$
                       FinancialColumns.getResourceRoleProficiencyCols());

  }

  /**
   * Super-user status and the global privilege set are fetched once here. Server, network and
   * business-object failures are rethrown as XMLImporterException with the same message and cause.
   */
  public SecurityChecker(Session session, Logger logger)
    throws XMLImporterException
  {
    try
    {
      m_session = session;
      m_logger = logger;
      m_bSuperUser = SecurityHelper.isSuperUser(session);

      //if not super user, retrieve the global security profile.
      if (!m_bSuperUser)
        m_globalPrivileges = SecurityHelper.getGlobalPrivileges(session);
    }
    catch (ServerException exc)
    {
      throw new XMLImporterException(exc.getMessage(), exc);
    }
    catch (NetworkException exc)
    {
      throw new XMLImporterException(exc.getMessage(), exc);
    }
    catch (BusinessObjectException exc)
    {
      throw new XMLImporterException(exc.getMessage(), exc);
    }
  }

  /**
   * return true if current user has the edit privilege for given object
   */
  private boolean canEdit(String sObjectName, boolean bProjectSpecific)
  {
    // Defaults to true: a name with no map entry and no special case needs no privilege. There is
    // no super-user test here because hasPrivilege covers it, and both callers return early for
    // super users anyway.
    if (bProjectSpecific)
    {
      //----------------------------------------------------------
      //check edit privilege for project specific objects
      //----------------------------------------------------------

      ProjectPrivilege pp = s_canEditProject.get(sObjectName);
      // A mapped project object needs just its one privilege. The else-if cases below are reached
      // only for names missing from s_canEditProject.
      if (pp != null)
      {
        if (!hasPrivilege(pp))
        {
          return false;
        }
      }
      else if ("ActivityPeriodActual".equals(sObjectName) //$NON-NLS-N$
        || "ResourceAssignmentPeriodActual".equals(sObjectName)) //$NON-NLS-N$
      {
        // Period actuals need all four privileges. For example, a user holding every project
        // privilege except VIEW_PROJECT_COSTS_OR_FINANCIALS cannot edit ActivityPeriodActual.
        if (!hasPrivilege(ProjectPrivilege.EDIT_PERIOD_PERFORMANCE)
          || !hasPrivilege(ProjectPrivilege.ADD_OR_EDIT_PROJECT_ACTIVITIES_EXCEPT_RELATIONSHIPS)
          || !hasPrivilege(ProjectPrivilege.EDIT_PROJECT_WBS_FINANCIALS)
          || !hasPrivilege(ProjectPrivilege.VIEW_PROJECT_COSTS_OR_FINANCIALS))
        {
          return false;
        }
      }
      else if ("ProjectResource".equals(sObjectName) //$NON-NLS-N$
        || "ProjectResourceQuantity".equals(sObjectName)) //$NON-NLS-N$
      {
        // Resource-planning objects need both the resource assignment and the role assignment
        // privilege; either one alone denies.
        if (!hasPrivilege(ProjectPrivilege.EDIT_RESOURCE_ASSIGNMENTS_FOR_RESOURCE_PLANNING)
          || !hasPrivilege(ProjectPrivilege.EDIT_ROLE_ASSIGNMENTS_FOR_RESOURCE_PLANNING))
        {
          return false;
        }
      }
      else if ("ProjectSpendingPlan".equals(sObjectName)) //$NON-NLS-N$
      {
        // Spending plans need the same pair of financial privileges that clearFields and
        // hasFinancialFieldPrivilege use for project financial fields.
        if (!hasPrivilege(ProjectPrivilege.EDIT_PROJECT_WBS_FINANCIALS)
          || !hasPrivilege(ProjectPrivilege.VIEW_PROJECT_COSTS_OR_FINANCIALS))
        {
          return false;
        }
      }

    }
    else
    {
      //------------------------------------------------------
      //check edit privilege for global specific objects
      //------------------------------------------------------

      GlobalPrivilege gp = s_canEditGlobal.get(sObjectName);

      if (gp != null)
      {
        if (!hasPrivilege(gp))
        {
          return false;
        }
      }
      else if ("EPS".equals(sObjectName)) //$NON-NLS-N$
      {
        // EPS is handled on the global side but is tested with a project privilege. The answer
        // therefore comes from whichever project profile was loaded last, or is false if none was.
        if (!hasPrivilege(ProjectPrivilege.EDIT_EPS_EXCEPT_FINANCIALS))
        {
          return false;
        }
      }
    }
    return true;
  }

  /**
   * Unlike canEdit, this defaults to deny: an object name with no rule here returns false.
   * Activities need the dedicated delete privilege rather than the edit one. Other project objects
   * reuse the edit map, and among unmapped project names only ProjectResource is handled, needing
   * both planning privileges. Global objects are deletable only through the global edit map.
   */
  public boolean canDelete(String sObjectName, boolean bProjectSpecific)
  {
    if (m_bSuperUser)
    {
      return true;
    }

    if (bProjectSpecific)
    {
      if ("Activity".equals(sObjectName)) //$NON-NLS-N$
      {
        return hasPrivilege(ProjectPrivilege.DELETE_PROJECT_ACTIVITIES);
      }
      else
      {
        ProjectPrivilege pp = s_canEditProject.get(sObjectName);

        if (pp != null)
        {
          if (hasPrivilege(pp))
          {
            return true;
          }
        }
        else if (("ProjectResource".equals(sObjectName))) //$NON-NLS-N$
        {
          if (hasPrivilege(ProjectPrivilege.EDIT_RESOURCE_ASSIGNMENTS_FOR_RESOURCE_PLANNING)
            && hasPrivilege(ProjectPrivilege.EDIT_ROLE_ASSIGNMENTS_FOR_RESOURCE_PLANNING))
          {
            return true;
          }
        }
      }
    }
    else
    {
      GlobalPrivilege gp = s_canEditGlobal.get(sObjectName);

      if (gp != null)
      {
        if (hasPrivilege(gp))
        {
          return true;
        }
      }
    }
    return false;
  }

  public <T extends BusinessObject> boolean canCreate(InternalBOHelper<T> boHelper,
                                                     boolean bProjectSpecific,
                                                     Node node,
                                                     ReferenceContainer2 referenceContainer)
    throws XMLImporterException
  {
    // Checks run in order: super user, canEdit, the add-map privilege, then per-type rules.
    // Calendar and Project return their own answer and skip the final secure-code check. Every
    // other path, UDFType included, must also pass canCreateSecureCode. Example: a global
    // ActivityCodeType with Scope EPS passes canEdit and the add map, since neither lists it
    // globally. It then needs ADD_EPS_ACTIVITY_CODES on that EPS and, if IsSecureCode is set, the
    // secure-code pair.
    try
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

        if (pp != null)
        {
          if (!hasPrivilege(pp))
          {
            return false;
          }
        }
      }
      else
      {
        GlobalPrivilege gp = s_canAddGlobal.get(sObjectName);

        if (gp != null)
        {
          if (!hasPrivilege(gp))
          {
            return false;
          }
        }
      }

      // Only global activity codes and code types get scope checks; project-specific ones rely on
      // the project maps above. Calendar takes its type from the incoming node, and a missing Type
      // is passed on as null.
      if ("ActivityCode".equals(sObjectName) && !bProjectSpecific) //$NON-NLS-N$
      {
        if (!canEditGlobalActivityCode(boHelper, node, referenceContainer))
        {
          return false;
        }
      }

      else if ("ActivityCodeType".equals(sObjectName) && !bProjectSpecific) //$NON-NLS-N$
      {
        if (!canCreateGlobalActivityCodeType(boHelper, node))
        {
          return false;
        }
      }

      else if ("Calendar".equals(sObjectName) && !bProjectSpecific) //$NON-NLS-N$
      {
        //for Calendar check the type privilege too.
        return canEditCalendar(getCalendarType(node));
      }

      else if ("Project".equals(sObjectName)) //$NON-NLS-N$
      {
        // CREATE_PROJECT_WITHIN_EPS is read from the project profile loaded last. No secure-code
        // check follows for Project.
        return hasPrivilege(ProjectPrivilege.CREATE_PROJECT_WITHIN_EPS);
      }

      else if ("UDFType".equals(sObjectName)) //$NON-NLS-N$
      {
        // UDFType must pass the secure-code check first, then the data-type rule in
        // canCreateUDFType.
        if (canCreateSecureCode(boHelper, node, referenceContainer))
        {
          return canCreateUDFType(boHelper, node);
        }
        else
        {
          return false;
        }
      }

      // Reached for every other object, including global ActivityCode and ActivityCodeType after
      // their scope checks pass. Objects that are neither codes nor code types get true here.
      return canCreateSecureCode(boHelper, node, referenceContainer);

    }
    catch (BusinessObjectException exc)
    {
      throw new XMLImporterException(exc.getMessage(), exc);
    }
    catch (ServerException exc)
    {
      throw new XMLImporterException(exc.getMessage(), exc);
    }
    catch (NetworkException exc)
    {
      throw new XMLImporterException(exc.getMessage(), exc);
    }
  }

  /**
   * returns true if the user can update the object with provided data.
   */
  public <T extends BusinessObject> boolean canUpdate(InternalBOHelper<T> boHelper,
                                                     boolean bProjectSpecific,
                                                     Node node,
                                                     Node dbNode,
                                                     ReferenceContainer2 referenceContainer)
    throws XMLImporterException
  {
    // Mirrors canCreate but uses the update maps. Rules that depend on existing state read the
    // stored record in dbNode: ActivityCodeType scope, Calendar type and UDFType data type. A
    // global ActivityCode still reads its type id from the incoming node.
    try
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
        if (pp != null)
        {
          if (!hasPrivilege(pp))
          {
            return false;
          }
        }
      }
      else
      {
        GlobalPrivilege gp = s_canUpdateGlobal.get(sObjectName);
        if (gp != null)
        {
          if (!hasPrivilege(gp))
          {
            return false;
          }
        }
      }

      if ("ActivityCode".equals(sObjectName) && !bProjectSpecific) //$NON-NLS-N$
      {
        if (!canEditGlobalActivityCode(boHelper, node, referenceContainer))
        {
          return false;
        }
      }

      else if ("ActivityCodeType".equals(sObjectName) && !bProjectSpecific) //$NON-NLS-N$
      {
        // Scope is taken from the stored type. An import that changes Scope is judged by the scope
        // the type had before.
        if (!canUpdateGlobalActivityCodeType(dbNode))
        {
          return false;
        }
      }

      else if ("Calendar".equals(sObjectName) && !bProjectSpecific) //$NON-NLS-N$
      {
        //for Calendar check the type privilege too.
        return canEditCalendar(getCalendarType(dbNode));
      }

      else if ("Project".equals(sObjectName)) //$NON-NLS-N$
      {
        // Needs EDIT_PROJECT_DETAILS_EXCEPT_FINANCIALS from the project profile loaded last, and
        // skips the secure-code check.
        return hasPrivilege(ProjectPrivilege.EDIT_PROJECT_DETAILS_EXCEPT_FINANCIALS);
      }

      else if ("UDFType".equals(sObjectName)) //$NON-NLS-N$
      {
        // If the stored UDFType has no DataType, canUpdateUDFType throws XMLImporterException.
        // That exception leaves this method unwrapped, because only the other three exception
        // types are caught.
        if (!canUpdateUDFType(dbNode))
        {
          return false;
        }
      }
      // Every path not returned above ends here, including UDFType once its data-type rule passes.
      return canUpdateSecureCode(boHelper, node, dbNode, referenceContainer);

    }
    catch (BusinessObjectException exc)
    {
      throw new XMLImporterException(exc.getMessage(), exc);
    }
    catch (ServerException exc)
    {
      throw new XMLImporterException(exc.getMessage(), exc);
    }
    catch (NetworkException exc)
    {
      throw new XMLImporterException(exc.getMessage(), exc);
    }
  }

  /**
   * EDIT_FUTURE_PERIODS is read from the currently loaded project profile.
   */
  public boolean canEditResourceAssignmentSpread()
  {
    return m_bSuperUser
      || hasPrivilege(ProjectPrivilege.EDIT_FUTURE_PERIODS);
  }

  /**
   * Activity and Project code assignments use project privileges, and Resource uses a global one.
   * Any other object name is denied for non-super users.
   */
  public boolean canEditCodeAssignments(String sObjectName)
  {
    if (m_bSuperUser)
    {
      return true;
    }

    if ("Activity".equals(sObjectName)) //$NON-NLS-N$
    {
      return hasPrivilege(ProjectPrivilege.ADD_OR_EDIT_PROJECT_ACTIVITIES_EXCEPT_RELATIONSHIPS);
    }
    else if ("Project".equals(sObjectName)) //$NON-NLS-N$
    {
      return hasPrivilege(ProjectPrivilege.EDIT_PROJECT_DETAILS_EXCEPT_FINANCIALS);
    }
    else if ("Resource".equals(sObjectName)) //$NON-NLS-N$
    {
      return hasPrivilege(GlobalPrivilege.EDIT_RESOURCES);
    }

    return false;
  }

  /**
   * Finds the code's type in the reference container by the CodeTypeObjectId from the incoming
   * node, an id from the imported data. It denies when that id does not parse to an ObjectId. An
   * EPS-scoped type needs EDIT_EPS_ACTIVITY_CODES on the type's own EPS, and denies when that EPS
   * id is missing. A blank or non-EPS scope falls to the global EDIT_GLOBAL_ACTIVITY_CODES
   * privilege.
   */
  private <T extends BusinessObject> boolean canEditGlobalActivityCode(InternalBOHelper<T> boHelper,
                                                              Node node,
                                                              ReferenceContainer2 referenceContainer)
    throws BusinessObjectException, ServerException, NetworkException
  {
    String sCodeTypeOid = node.getValue("CodeTypeObjectId"); //$NON-NLS-N$

    ObjectId codeTypeOid = ObjectId.fromString(sCodeTypeOid);
    if (codeTypeOid == null)
    {
      return false;
    }

    // The code type must already be in the reference container; a missing type node denies.
    Node typeNode =
        referenceContainer.getNodeByOldId("ActivityCodeType", //$NON-NLS-N$
                                   codeTypeOid);
    if (typeNode == null)
    {
      return false;
    }

    String sScope = typeNode.getValue("Scope"); //$NON-NLS-N$
    ActivityCodeTypeScope scope = null;
    if (sScope != null && sScope.length() > 0)
    {
      scope = ActivityCodeTypeScope.getActivityCodeTypeScope(sScope);
    }

    if (scope != null && scope == ActivityCodeTypeScope.EPS)
    {
      String sEPSOid = typeNode.getValue("EPSObjectId"); //$NON-NLS-N$
      ObjectId epsOid = ObjectId.fromString(sEPSOid);
      if (epsOid != null)
      {
        return hasEPSPrivilege(epsOid,
                               ProjectPrivilege.EDIT_EPS_ACTIVITY_CODES);
      }
      return false;
    }
    else
    {
      return hasPrivilege(GlobalPrivilege.EDIT_GLOBAL_ACTIVITY_CODES);
    }
  }

  /**
   * Applies the same scope rule as canEditGlobalActivityCode, but reads the new type's own node
   * and uses the add privileges: ADD_EPS_ACTIVITY_CODES on its EPS, or ADD_GLOBAL_ACTIVITY_CODES
   * otherwise.
   */
  private <T extends BusinessObject> boolean canCreateGlobalActivityCodeType(InternalBOHelper<T> boHelper,
                                                                    Node node)
    throws BusinessObjectException, ServerException, NetworkException
  {
    String sScope = node.getValue("Scope"); //$NON-NLS-N$
    ActivityCodeTypeScope scope = null;
    if (sScope != null && sScope.length() > 0)
    {
      scope = ActivityCodeTypeScope.getActivityCodeTypeScope(sScope);
    }

    if (scope != null && scope == ActivityCodeTypeScope.EPS)
    {
      String sEPSOid = node.getValue("EPSObjectId"); //$NON-NLS-N$
      ObjectId epsOid = ObjectId.fromString(sEPSOid);
      if (epsOid != null)
      {
        return hasEPSPrivilege(epsOid,
                               ProjectPrivilege.ADD_EPS_ACTIVITY_CODES);
      }
      return false;
    }
    else
    {
      return hasPrivilege(GlobalPrivilege.ADD_GLOBAL_ACTIVITY_CODES);
    }
  }

  /**
   * Judged from the stored type. EPS scope needs EDIT_EPS_ACTIVITY_CODES on the stored EPS id; a
   * missing EPS id denies. Other scopes need EDIT_GLOBAL_ACTIVITY_CODES.
   */
  private boolean canUpdateGlobalActivityCodeType(Node dbNode)
    throws BusinessObjectException, ServerException, NetworkException
  {
    ActivityCodeTypeScope scope = getActivityCodeTypeScope(dbNode);

    if (scope != null && scope == ActivityCodeTypeScope.EPS)
    {
      ObjectId epsOid =
          ObjectId.fromString(dbNode.getValue("EPSObjectId")); //$NON-NLS-N$
      if (epsOid != null)
      {
        return hasEPSPrivilege(epsOid,
                               ProjectPrivilege.EDIT_EPS_ACTIVITY_CODES);
      }
      return false;
    }
    else
    {
      return hasPrivilege(GlobalPrivilege.EDIT_GLOBAL_ACTIVITY_CODES);
    }
  }

  /**
   * Fetches the project privileges granted under one EPS only on the first request for that id.
   * Later calls read the cached set for the checker's lifetime. It neither reads nor changes
   * m_projectPrivileges, so it is independent of the loaded project profile.
   */
  private boolean hasEPSPrivilege(ObjectId epsObjectId,
                                  ProjectPrivilege pp)
    throws BusinessObjectException, ServerException, NetworkException
  {
    if (m_bSuperUser)
    {
      return true;
    }
    Set<ProjectPrivilege> epsPPs = m_epsPrivileges.get(epsObjectId);
    if (epsPPs == null)
    {
      epsPPs =
          SecurityHelper.getProjectPrivilegesByEPS(m_session,
                                                   epsObjectId);
      // A null result is cached as an empty set, so that EPS denies every privilege and is not
      // fetched again.
      if (epsPPs == null)
      {
        epsPPs = new HashSet<ProjectPrivilege>();
      }
      m_epsPrivileges.put(epsObjectId, epsPPs);
    }

    return epsPPs.contains(pp);
  }

  /**
   * Only a RESOURCE calendar uses the resource-calendar privilege. Any other type, including null
   * from a missing Type field, needs EDIT_GLOBAL_CALENDARS.
   */
  private boolean canEditCalendar(CalendarType calendarType)
  {
    if (CalendarType.RESOURCE.equals(calendarType))
    {
      return hasPrivilege(GlobalPrivilege.EDIT_RESOURCE_CALENDARS);
    }
    else
    {
      return hasPrivilege(GlobalPrivilege.EDIT_GLOBAL_CALENDARS);
    }
  }

  /**
   * @return true if the code type is not secure or the user has the
   *         privilege to assign secure codes.
   */
  public boolean canAssignSecureCode(String sTypeObjectName,
                                     String sTypeObjectId,
                                     ReferenceContainer2 referenceContainer)
  {
    if (m_bSuperUser)
    {
      return true;
    }

    // A type not found in the reference container counts as not secure, so the assignment is
    // allowed. Only a found type whose IsSecureCode is true requires ASSIGN_SECURE_CODES.
    boolean isSecureCode = false;
    ObjectId codeTypeOid = ObjectId.fromString(sTypeObjectId);
    Node typeNode = referenceContainer.getNodeByOldId(sTypeObjectName, codeTypeOid);

    if (typeNode != null)
    {
      isSecureCode = isTrue(typeNode.getValue("IsSecureCode")); //$NON-NLS-N$
    }

    if (isSecureCode)
    {
      if (!hasPrivilege(GlobalPrivilege.ASSIGN_SECURE_CODES))
      {
        return false;
      }
    }

    return true;
  }

  /**
   * Applies only to names in s_secureCodeDependency. A code type (map value) is judged by its own
   * IsSecureCode and, if secure, needs VIEW_SECURE_CODES and ADD_AND_DELETE_SECURE_CODES. A code
   * (map key) is judged by its type's flag, found by CodeTypeObjectId, and, if secure, needs
   * VIEW_SECURE_CODES and EDIT_SECURE_CODES. A type not found counts as not secure, and any other
   * object is allowed. For example, creating a ProjectCode under a secure ProjectCodeType needs
   * the edit pair, not the add pair.
   */
  private <T extends BusinessObject> boolean canCreateSecureCode(InternalBOHelper<T> boHelper,
                                                               Node node,
                                                               ReferenceContainer2 referenceContainer)
  {
    boolean isSecureCode = false;
    if (s_secureCodeDependency.values().contains(boHelper.getClassName()))
    {
      isSecureCode = isTrue(node.getValue("IsSecureCode")); //$NON-NLS-N$
      if (isSecureCode)
      {
        if (!hasPrivilege(GlobalPrivilege.VIEW_SECURE_CODES)
          || !hasPrivilege(GlobalPrivilege.ADD_AND_DELETE_SECURE_CODES))
        {
          return false;
        }
      }
    }
    else if (s_secureCodeDependency.containsKey(boHelper.getClassName()))
    {
      String sTypeObjectName = s_secureCodeDependency.get(boHelper.getClassName());

      String sCodeTypeOid = node.getValue("CodeTypeObjectId"); //$NON-NLS-N$

      ObjectId codeTypeOid = ObjectId.fromString(sCodeTypeOid);
      Node typeNode = referenceContainer.getNodeByOldId(sTypeObjectName, codeTypeOid);

      if (typeNode != null)
      {
        isSecureCode = isTrue(typeNode.getValue("IsSecureCode")); //$NON-NLS-N$
      }

      if (isSecureCode)
      {
        if (!hasPrivilege(GlobalPrivilege.VIEW_SECURE_CODES)
          || !hasPrivilege(GlobalPrivilege.EDIT_SECURE_CODES))
        {
          return false;
        }
      }
    }
    return true;

  }

  /**
   * For a code type, the flag comes from the stored record in dbNode, so the stored setting
   * decides even if the import changes IsSecureCode. For a code, the flag comes from the
   * referenced type's node. Either way, a secure result needs VIEW_SECURE_CODES and
   * EDIT_SECURE_CODES.
   */
  private <T extends BusinessObject> boolean canUpdateSecureCode(InternalBOHelper<T> boHelper,
                                                               Node node,
                                                               Node dbNode,
                                                               ReferenceContainer2 referenceContainer)
    throws BusinessObjectException
  {
    boolean isSecureCode = false;

    if (s_secureCodeDependency.values().contains(boHelper.getClassName()))
    {
      isSecureCode = isTrue(dbNode.getValue("IsSecureCode")); //$NON-NLS-N$
    }
    else if (s_secureCodeDependency.containsKey(boHelper.getClassName()))
    {
      String sTypeObjectName = s_secureCodeDependency.get(boHelper.getClassName());

      String sCodeTypeOid = node.getValue("CodeTypeObjectId"); //$NON-NLS-N$

      ObjectId codeTypeOid = ObjectId.fromString(sCodeTypeOid);
      Node typeNode = referenceContainer.getNodeByOldId(sTypeObjectName, codeTypeOid);

      if (typeNode != null)
      {
        isSecureCode = isTrue(typeNode.getValue("IsSecureCode")); //$NON-NLS-N$
      }
    }

    if (isSecureCode)
    {
      if (!hasPrivilege(GlobalPrivilege.VIEW_SECURE_CODES)
        || !hasPrivilege(GlobalPrivilege.EDIT_SECURE_CODES))
      {
        return false;
      }
    }
    return true;
  }

  /**
   * A UDFType without DataType is logged as a warning and refused rather than failing the import.
   * CODE types need ADD_GLOBAL_ISSUE_CODES, and every other data type needs
   * EDIT_USER_DEFINED_FIELDS.
   */
  private <T extends BusinessObject> boolean canCreateUDFType(InternalBOHelper<T> boHelper,
                                                            Node node)
  {
    UDFDataType dataType = getUDFDataType(node);
    if (dataType == null)
    {
      m_logger.log(Level.WARNING,
                   MessageFormat.format("{0} is not imported because of missing DataType field.", //$NON-NLS-N$
                                        LogHelper.getDescriptor(node,
                                                                boHelper)));
      return false;
    }
    if (dataType.equals(UDFDataType.CODE))
    {
      return hasPrivilege(GlobalPrivilege.ADD_GLOBAL_ISSUE_CODES);
    }
    else
    {
      return hasPrivilege(GlobalPrivilege.EDIT_USER_DEFINED_FIELDS);
    }
  }

  /**
   * Unlike creation, a missing DataType on the stored record is an error and throws. CODE types
   * need EDIT_GLOBAL_ISSUE_CODES, and others need EDIT_USER_DEFINED_FIELDS.
   */
  private boolean canUpdateUDFType(Node dbNode)
    throws BusinessObjectException, XMLImporterException
  {
    UDFDataType dataType = getUDFDataType(dbNode);
    if (dataType == null)
    {
      throw new XMLImporterException("DataType must be loaded for UDFType."); //$NON-NLS-N$
    }
    if (dataType.equals(UDFDataType.CODE))
    {
      return hasPrivilege(GlobalPrivilege.EDIT_GLOBAL_ISSUE_CODES);
    }
    else
    {
      return hasPrivilege(GlobalPrivilege.EDIT_USER_DEFINED_FIELDS);
    }
  }

  /**
   * Matches only the exact strings "1", "Y" and "true". Null, "y", "TRUE" and "0" all read as
   * false, so an absent IsSecureCode means not secure.
   */
  private static boolean isTrue(String sValue)
  {
    return "1".equals(sValue) //$NON-NLS-N$
      || "Y".equals(sValue) //$NON-NLS-N$
      || "true".equals(sValue); //$NON-NLS-N$
  }

  /**
   * Null or empty DataType gives null, which canCreateUDFType treats as a skip and
   * canUpdateUDFType as an error.
   */
  private UDFDataType getUDFDataType(Node node)
  {
    String sDataType = node.getValue("DataType"); //$NON-NLS-N$
    if (sDataType != null && !sDataType.equals("")) //$NON-NLS-N$
    {
      return UDFDataType.getUDFDataType(sDataType);
    }
    return null;
  }

  /**
   * Null or empty Type gives null, which canEditCalendar treats as a non-resource calendar.
   */
  private CalendarType getCalendarType(Node node)
  {
    String sDataType = node.getValue("Type"); //$NON-NLS-N$
    if (sDataType != null && !sDataType.equals("")) //$NON-NLS-N$
    {
      return CalendarType.getCalendarType(sDataType);
    }
    return null;
  }

  /**
   * Null or empty Scope gives null, which the activity code type checks treat as non-EPS and so
   * route to the global privileges.
   */
  private ActivityCodeTypeScope getActivityCodeTypeScope(Node node)
  {
    String sDataType = node.getValue("Scope"); //$NON-NLS-N$
    if (sDataType != null && !sDataType.equals("")) //$NON-NLS-N$
    {
      return ActivityCodeTypeScope.getActivityCodeTypeScope(sDataType);
    }
    return null;
  }

  /**
   * Removes, in place on the node, fields the user may not write: resource cost fields, role
   * proficiency fields, project financial fields and the project's current baseline link. Super
   * users keep every field. For example, a non-super user without VIEW_RESOURCE_AND_ROLE_COSTS
   * importing a ResourceRate loses every field in that map entry, whatever other privileges they
   * hold.
   */
  public void clearFields(String sObjectName,
                          Node node)
  {
    if (m_bSuperUser)
    {
      return;
    }

    // Of the resource and proficiency branches only the first match applies. The project financial
    // check runs on its own, so a name found in two maps, as ResourceAssignment is in the
    // proficiency and project maps, can lose both sets of fields.
    if (s_resourceFinancialFields.containsKey(sObjectName)
      && !hasPrivilege(GlobalPrivilege.VIEW_RESOURCE_AND_ROLE_COSTS))
    {
      // The set is copied to a list to build the String array that removeFields takes.
      List<String> resourceFinancialFields =
          new ArrayList<String>(s_resourceFinancialFields.get(sObjectName));

      node.removeFields(
                        resourceFinancialFields.toArray(new String[resourceFinancialFields.size()])
      );
    }
    else if (s_roleProficiencyFields.containsKey(sObjectName)
      && !hasPrivilege(GlobalPrivilege.VIEW_RESOURCE_ROLE_PROFICIENCY))
    {

      List<String> roleFinancialFields =
          new ArrayList<String>(s_roleProficiencyFields.get(sObjectName));

      node.removeFields(
                        roleFinancialFields.toArray(new String[roleFinancialFields.size()])
      );
    }
    // Project financial fields need both EDIT_PROJECT_WBS_FINANCIALS and
    // VIEW_PROJECT_COSTS_OR_FINANCIALS from the loaded project profile; missing either one strips
    // them.
    if (s_projectFinancialFields.containsKey(sObjectName)
      && (!hasPrivilege(ProjectPrivilege.EDIT_PROJECT_WBS_FINANCIALS)
      || !hasPrivilege(ProjectPrivilege.VIEW_PROJECT_COSTS_OR_FINANCIALS)))
    {
      List<String> projectFinancialFields =
          new ArrayList<String>(s_projectFinancialFields.get(sObjectName));
      node.removeFields(
                        projectFinancialFields.toArray(new String[projectFinancialFields.size()])
      );
    }

    // The baseline link is removed only when present, so the warning is logged only when a field
    // is actually dropped.
    if ("Project".equals(sObjectName)//$NON-NLS-N$
      && node.containsField("CurrentBaselineProjectObjectId") //$NON-NLS-N$
      && !hasPrivilege(ProjectPrivilege.ASSIGN_PROJECT_BASELINE))
    {
      node.removeField("CurrentBaselineProjectObjectId"); //$NON-NLS-N$
      m_logger.log(Level.WARNING,
                   "Field CurrentBaselineProjectObjectId of Project is skipped, as Assign Project Baseline privilege is not available."); //$NON-NLS-N$
    }
  }

  /**
   * Tests the project map before the resource map. ResourceAssignment, which is in the project and
   * proficiency maps, is judged by the project pair. Names in neither map, and proficiency-only
   * names such as ResourceRole, return true.
   */
  public boolean hasFinancialFieldPrivilege(String sObjectName)
  {
    if (m_bSuperUser)
    {
      return true;
    }
    else if (s_projectFinancialFields.keySet().contains(sObjectName))
    {
      return hasPrivilege(ProjectPrivilege.EDIT_PROJECT_WBS_FINANCIALS)
        && hasPrivilege(ProjectPrivilege.VIEW_PROJECT_COSTS_OR_FINANCIALS);
    }
    else if (s_resourceFinancialFields.keySet().contains(sObjectName))
    {
      return hasPrivilege(GlobalPrivilege.VIEW_RESOURCE_AND_ROLE_COSTS);
    }
    return true;
  }

  /**
   * Reads the global set loaded in the constructor; a null set denies every global privilege.
   */
  public boolean hasPrivilege(GlobalPrivilege gp)
  {
    if (m_bSuperUser)
    {
      return true;
    }
    if (m_globalPrivileges == null)
    {
      return false;
    }
    return m_globalPrivileges.contains(gp);
  }

  /**
   * Reads the set from the most recent load call. Before any load, or when the load returned null,
   * every project privilege is denied.
   */
  public boolean hasPrivilege(ProjectPrivilege pp)
  {
    if (m_bSuperUser)
    {
      return true;
    }
    if (m_projectPrivileges == null)
    {
      return false;
    }
    return m_projectPrivileges.contains(pp);
  }

  /**
   * Replaces the current project profile with the one for this project. canCreate, canUpdate,
   * canDelete, clearFields and the other project checks use it until the next load. A null id
   * keeps the previous profile, and super users never load one.
   */
  public void loadProjectSecurityProfileByProject(ObjectId projectObjectId)
    throws XMLImporterException
  {
    if (m_bSuperUser || projectObjectId == null)
    {
      return;
    }
    try
    {
      m_projectPrivileges =
          SecurityHelper.getProjectPrivilegesByProject(m_session,
                                                       projectObjectId);
    }
    catch (BusinessObjectException exc)
    {
      throw new XMLImporterException(exc.getMessage(), exc);
    }
    catch (ServerException exc)
    {
      throw new XMLImporterException(exc.getMessage(), exc);
    }
    catch (NetworkException exc)
    {
      throw new XMLImporterException(exc.getMessage(), exc);
    }
  }

  /**
   * Fetches the privileges granted under an EPS into the same m_projectPrivileges field, so the
   * latest load of either kind wins. It does not fill the m_epsPrivileges cache that
   * hasEPSPrivilege uses.
   */
  public void loadProjectSecurityProfileByEPS(ObjectId epsObjectId)
    throws XMLImporterException
  {
    if (m_bSuperUser || epsObjectId == null)
    {
      return;
    }
    try
    {
      m_projectPrivileges =
          SecurityHelper.getProjectPrivilegesByEPS(m_session,
                                                   epsObjectId);
    }
    catch (BusinessObjectException exc)
    {
      throw new XMLImporterException(exc.getMessage(), exc);
    }
    catch (ServerException exc)
    {
      throw new XMLImporterException(exc.getMessage(), exc);
    }
    catch (NetworkException exc)
    {
      throw new XMLImporterException(exc.getMessage(), exc);
    }
  }

  /**
   * Converts one object's internal column names into integration field names and stores the result
   * under that object name, replacing any earlier entry. A column the definition does not know
   * (negative field id) is skipped. So is one whose integration name is not a field of the helper.
   * The stored set can therefore be smaller than the input, or empty.
   */
  private static void translateAddFields(Map<String, Set<String>> fieldsMap,
                                         String sObjectName,
                                         Set<String> breFieldSet)
  {
    @SuppressWarnings("unchecked")
    InternalBOHelper<? extends BusinessObject> boHelper =
        (InternalBOHelper<? extends BusinessObject>)BOHelperMap.getBOHelper(sObjectName);
    BusinessObjectDef boDef = boHelper.getBODef();
    Set<String> fieldSet = new HashSet<String>();
    for (String breFieldName : breFieldSet)
    {
      int fieldId = boDef.safeGetFieldId(breFieldName);
      if (fieldId < 0)
      {
        continue;
      }
      String fieldName = boDef.getIntegrationFieldName(fieldId);
      if (!boHelper.isField(fieldName))
      {
        continue;
      }
      fieldSet.add(fieldName);
    }
    fieldsMap.put(sObjectName, fieldSet);
  }

}
