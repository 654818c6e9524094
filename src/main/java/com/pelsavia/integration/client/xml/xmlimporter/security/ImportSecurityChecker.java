/*
 * Decides, for one import session, whether each incoming object may be added, updated or deleted,
 * and strips the fields the user may not import. Static tables, built once in the static block,
 * map object names to the global or project privilege they need and to their restricted financial
 * or proficiency fields. The constructor records whether the user is a super user and, if not,
 * loads the global privileges; project privileges stay unloaded until loadProjectPrivileges or
 * loadEpsPrivileges is called, and until then each project privilege check for a non-super user
 * answers false. canAddObject and canUpdateObject run canEditObject first, then the add or edit
 * maps, then per-type rules, and end with secure-code checks that read the code type node from the
 * reference container. EPS privilege sets fetched for activity code scope checks are cached per
 * EPS id.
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
import com.pelsavia.integration.client.xml.xmlimporter.ObjectLogFormatter;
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
 * Holds per-session privilege state, so one instance serves one session; the project privilege set
 * it checks against is whichever load method ran last.
 */
public class ImportSecurityChecker
{
  /**
   * Maps the code field to the type object name for secure code check
   */
  private static final Map<String, String> CODE_TYPE_NAMES = new HashMap<String, String>();

  /**
   * Maps the object name to its corresponding global privilege
   */
  private static final Map<String, GlobalPrivilege> OBJECT_GLOBAL_PRIVILEGES;
  
  /**
   * Maps the object name to its corresponding add global privilege
   */
  private static final Map<String, GlobalPrivilege> ADD_GLOBAL_PRIVILEGES;
  
  /**
   * Maps the object name to its corresponding edit global privilege
   */
  private static final Map<String, GlobalPrivilege> EDIT_GLOBAL_PRIVILEGES;

  /**
   * Maps the object name to its corresponding project privilege
   */
  private static final Map<String, ProjectPrivilege> OBJECT_PROJECT_PRIVILEGES;
  
  /**
   * Maps the object name to its corresponding add project privilege
   */
  private static final Map<String, ProjectPrivilege> ADD_PROJECT_PRIVILEGES;

  /**
   * Maps the object name to its corresponding edit project privilege
   */
  private static final Map<String, ProjectPrivilege> EDIT_PROJECT_PRIVILEGES;

  /**
   * Maps the object name to its restricted project financial fields (skipped without the edit WBS financials
   * or view project costs privileges).
   */
  private static final Map<String, Set<String>> PROJECT_FINANCIAL_FIELDS;

  /**
   * Maps the object name to its restricted resource financial fields (skipped without the view resource and
   * role costs privilege).
   */
  private static final Map<String, Set<String>> RESOURCE_FINANCIAL_FIELDS;

  /**
   * Maps the object name to its restricted proficiency fields (skipped without the view resource role
   * proficiency privilege).
   */
  private static final Map<String, Set<String>> PROFICIENCY_FIELDS;

  /**
   * Runs once at class initialization, so the field tables are resolved through BOHelperMap before
   * any check runs and need a helper for each listed object name.
   */
  static
  {
    // Keys are code objects and values are their type objects. The secure-code checks test a class
    // name against the values (the object is itself a type) and then the keys (the object is a
    // code whose type must be looked up).
    CODE_TYPE_NAMES.put("ActivityCode", "ActivityCodeType");
    CODE_TYPE_NAMES.put("ProjectCode", "ProjectCodeType");
    CODE_TYPE_NAMES.put("ResourceCode", "ResourceCodeType");
    CODE_TYPE_NAMES.put("UDFCode", "UDFType");

    // Consulted by canEditObject and canDeleteObject only on the non-project path. An absent name
    // sets no global requirement in canEditObject, except EPS, which is handled there separately.
    OBJECT_GLOBAL_PRIVILEGES = new HashMap<String, GlobalPrivilege>();
    OBJECT_GLOBAL_PRIVILEGES.put("CostAccount", GlobalPrivilege.EDIT_COST_ACCOUNTS);
    OBJECT_GLOBAL_PRIVILEGES.put("Currency", GlobalPrivilege.EDIT_ADMIN_PREFERENCES_AND_CATEGORIES);
    OBJECT_GLOBAL_PRIVILEGES.put("ExpenseCategory", GlobalPrivilege.EDIT_ADMIN_PREFERENCES_AND_CATEGORIES);
    OBJECT_GLOBAL_PRIVILEGES.put("FinancialPeriod", GlobalPrivilege.EDIT_FINANCIAL_PERIOD_DATES);
    OBJECT_GLOBAL_PRIVILEGES.put("FundingSource", GlobalPrivilege.EDIT_FUNDING_SOURCES);
    OBJECT_GLOBAL_PRIVILEGES.put("NotebookTopic", GlobalPrivilege.EDIT_ADMIN_PREFERENCES_AND_CATEGORIES);
    OBJECT_GLOBAL_PRIVILEGES.put("OBS", GlobalPrivilege.EDIT_OBS);
    OBJECT_GLOBAL_PRIVILEGES.put("ProjectCode", GlobalPrivilege.EDIT_PROJECT_CODES);
    OBJECT_GLOBAL_PRIVILEGES.put("ProjectResourceCategory", GlobalPrivilege.EDIT_ADMIN_PREFERENCES_AND_CATEGORIES);
    OBJECT_GLOBAL_PRIVILEGES.put("ResourceCode", GlobalPrivilege.EDIT_RESOURCE_CODES);
    OBJECT_GLOBAL_PRIVILEGES.put("ResourceCurve", GlobalPrivilege.EDIT_RESOURCE_CURVES);
    OBJECT_GLOBAL_PRIVILEGES.put("ResourceRate", GlobalPrivilege.EDIT_RESOURCES);
    OBJECT_GLOBAL_PRIVILEGES.put("ResourceRole", GlobalPrivilege.EDIT_RESOURCES);
    OBJECT_GLOBAL_PRIVILEGES.put("RiskType", GlobalPrivilege.EDIT_ADMIN_PREFERENCES_AND_CATEGORIES);
    OBJECT_GLOBAL_PRIVILEGES.put("Role", GlobalPrivilege.EDIT_ROLES);
    OBJECT_GLOBAL_PRIVILEGES.put("RoleLimit", GlobalPrivilege.EDIT_ROLES);
    OBJECT_GLOBAL_PRIVILEGES.put("RoleRate", GlobalPrivilege.EDIT_ROLES);
    OBJECT_GLOBAL_PRIVILEGES.put("Shift", GlobalPrivilege.EDIT_RESOURCE_CALENDARS);
    OBJECT_GLOBAL_PRIVILEGES.put("ShiftPeriod", GlobalPrivilege.EDIT_RESOURCE_CALENDARS);
    OBJECT_GLOBAL_PRIVILEGES.put("UDFCode", GlobalPrivilege.EDIT_GLOBAL_ISSUE_CODES);
    OBJECT_GLOBAL_PRIVILEGES.put("UnitOfMeasure", GlobalPrivilege.EDIT_ADMIN_PREFERENCES_AND_CATEGORIES);
    OBJECT_GLOBAL_PRIVILEGES.put("WBSCategory", GlobalPrivilege.EDIT_ADMIN_PREFERENCES_AND_CATEGORIES);

    // Checked only after canEditObject has passed, so both must hold. For example, Resource is not
    // in OBJECT_GLOBAL_PRIVILEGES, so at this step adding a Resource needs only ADD_RESOURCES.
    ADD_GLOBAL_PRIVILEGES = new HashMap<String, GlobalPrivilege>();
    ADD_GLOBAL_PRIVILEGES.put("ProjectCodeType", GlobalPrivilege.ADD_PROJECT_CODES);
    ADD_GLOBAL_PRIVILEGES.put("Resource", GlobalPrivilege.ADD_RESOURCES);
    ADD_GLOBAL_PRIVILEGES.put("ResourceCodeType", GlobalPrivilege.ADD_RESOURCE_CODES);

    EDIT_GLOBAL_PRIVILEGES = new HashMap<String, GlobalPrivilege>();
    EDIT_GLOBAL_PRIVILEGES.put("ProjectCodeType", GlobalPrivilege.EDIT_PROJECT_CODES);
    EDIT_GLOBAL_PRIVILEGES.put("Resource", GlobalPrivilege.EDIT_RESOURCES);
    EDIT_GLOBAL_PRIVILEGES.put("ResourceCodeType", GlobalPrivilege.EDIT_RESOURCE_CODES);

    // Used on the project-specific path by canEditObject and canDeleteObject; names absent here
    // fall to the special cases in those methods.
    OBJECT_PROJECT_PRIVILEGES = new HashMap<String, ProjectPrivilege>();
    OBJECT_PROJECT_PRIVILEGES.put("Activity", ProjectPrivilege.ADD_OR_EDIT_PROJECT_ACTIVITIES_EXCEPT_RELATIONSHIPS);
    OBJECT_PROJECT_PRIVILEGES.put("ActivityCode", ProjectPrivilege.EDIT_PROJECT_ACTIVITY_CODES);
    OBJECT_PROJECT_PRIVILEGES.put("ActivityExpense", ProjectPrivilege.EDIT_PROJECT_EXPENSES);
    OBJECT_PROJECT_PRIVILEGES.put("ActivityNote", ProjectPrivilege.ADD_OR_EDIT_PROJECT_ACTIVITIES_EXCEPT_RELATIONSHIPS);
    OBJECT_PROJECT_PRIVILEGES.put("ActivityStep", ProjectPrivilege.ADD_OR_EDIT_PROJECT_ACTIVITIES_EXCEPT_RELATIONSHIPS);
    OBJECT_PROJECT_PRIVILEGES.put("Calendar", ProjectPrivilege.EDIT_PROJECT_CALENDARS);
    OBJECT_PROJECT_PRIVILEGES.put("ProjectBudgetChangeLog", ProjectPrivilege.EDIT_PROJECT_WBS_FINANCIALS);
    OBJECT_PROJECT_PRIVILEGES.put("ProjectEstimate", ProjectPrivilege.PROJECT_TOP_DOWN_ESTIMATION);
    OBJECT_PROJECT_PRIVILEGES.put("ProjectFunding", ProjectPrivilege.EDIT_PROJECT_WBS_FINANCIALS);
    OBJECT_PROJECT_PRIVILEGES.put("ProjectIssue", ProjectPrivilege.EDIT_PROJECT_THRESHOLDS_ISSUES_AND_RISKS);
    OBJECT_PROJECT_PRIVILEGES.put("ProjectNote", ProjectPrivilege.EDIT_PROJECT_WBS_EXCEPT_FINANCIALS);
    OBJECT_PROJECT_PRIVILEGES.put("ProjectRisk", ProjectPrivilege.EDIT_PROJECT_THRESHOLDS_ISSUES_AND_RISKS);
    OBJECT_PROJECT_PRIVILEGES.put("ProjectThreshold", ProjectPrivilege.EDIT_PROJECT_THRESHOLDS_ISSUES_AND_RISKS);
    OBJECT_PROJECT_PRIVILEGES.put("Relationship", ProjectPrivilege.EDIT_PROJECT_ACTIVITY_RELATIONSHIPS);
    OBJECT_PROJECT_PRIVILEGES.put("ResourceAssignment", ProjectPrivilege.ADD_OR_EDIT_PROJECT_ACTIVITIES_EXCEPT_RELATIONSHIPS);
    OBJECT_PROJECT_PRIVILEGES.put("WBS", ProjectPrivilege.EDIT_PROJECT_WBS_EXCEPT_FINANCIALS);
    OBJECT_PROJECT_PRIVILEGES.put("WBSMilestone", ProjectPrivilege.EDIT_PROJECT_WBS_EXCEPT_FINANCIALS);
    
    // ActivityCodeType also appears in the global activity code checks; these entries apply only
    // when the object is imported as project-specific.
    ADD_PROJECT_PRIVILEGES = new HashMap<String, ProjectPrivilege>();
    ADD_PROJECT_PRIVILEGES.put("ActivityCodeType", ProjectPrivilege.ADD_PROJECT_ACTIVITY_CODES);

    EDIT_PROJECT_PRIVILEGES = new HashMap<String, ProjectPrivilege>();
    EDIT_PROJECT_PRIVILEGES.put("ActivityCodeType", ProjectPrivilege.EDIT_PROJECT_ACTIVITY_CODES);

    PROJECT_FINANCIAL_FIELDS = new HashMap<String, Set<String>>();
    // Project and WBS both load the same column set, so both lose the same financial fields when
    // the project financial privileges are missing.
    loadFinancialFields(PROJECT_FINANCIAL_FIELDS, "Project", FinancialColumns.getProjwbsFinancialCols());
    loadFinancialFields(PROJECT_FINANCIAL_FIELDS, "WBS", FinancialColumns.getProjwbsFinancialCols());
    loadFinancialFields(PROJECT_FINANCIAL_FIELDS, "Activity", FinancialColumns.getActivityFinancialCols());
    loadFinancialFields(PROJECT_FINANCIAL_FIELDS, "ProjectFunding", FinancialColumns.getProjectFundingFinancialCols());
    loadFinancialFields(PROJECT_FINANCIAL_FIELDS, "ResourceAssignment", FinancialColumns.getAssignmentFinancialCols());
    loadFinancialFields(PROJECT_FINANCIAL_FIELDS, "ActivityExpense", FinancialColumns.getActivityExpenseFinancialCols());
    loadFinancialFields(PROJECT_FINANCIAL_FIELDS, "ProjectSpendingPlan", FinancialColumns.getWbsBudgetCols());
      
    RESOURCE_FINANCIAL_FIELDS = new HashMap<String, Set<String>>();
    loadFinancialFields(RESOURCE_FINANCIAL_FIELDS, "Resource", FinancialColumns.getResourceFinancialCols());
    // ResourceRate and RoleRate share one column set.
    loadFinancialFields(RESOURCE_FINANCIAL_FIELDS, "ResourceRate", FinancialColumns.getResourceRoleRateFinancialCols());
    loadFinancialFields(RESOURCE_FINANCIAL_FIELDS, "RoleRate", FinancialColumns.getResourceRoleRateFinancialCols());

    PROFICIENCY_FIELDS = new HashMap<String, Set<String>>();
    // Proficiency columns go through the same loader even though they are not financial;
    // ResourceAssignment therefore sits in both this map and the project financial map.
    loadFinancialFields(PROFICIENCY_FIELDS, "ResourceAssignment", FinancialColumns.getAssignmentProficiencyCols());
    loadFinancialFields(PROFICIENCY_FIELDS, "ResourceRole", FinancialColumns.getResourceRoleProficiencyCols());
  }

  /**
   * When true, the public checks return true (removeRestrictedFields and the load methods return
   * at once), and no privilege set is ever fetched.
   */
  private boolean                            superUser          = false;
  private Session                            session;
  private Logger                             logger;
  /**
   * Stays null for a super user; hasGlobalPrivilege reads null as "not loaded" and answers false.
   */
  private Set<GlobalPrivilege>               globalPrivileges   = null;
  /**
   * Filled by either load method, each call replacing the previous set, so the project or EPS
   * loaded last decides all project privilege checks.
   */
  private Set<ProjectPrivilege>              projectPrivileges  = null;
  /**
   * Separate from projectPrivileges; it is filled only by hasEpsPrivilege and entries are never
   * removed, so a set is fetched at most once per EPS id for this instance.
   */
  private Map<ObjectId, Set<ProjectPrivilege>> epsPrivileges    = new HashMap<ObjectId, Set<ProjectPrivilege>>();

  public ImportSecurityChecker(Session session, Logger logger)
    throws XMLImporterException
  {
    super();
    // Each of the three checked failures is rethrown as XMLImporterException, keeping its message
    // and cause.
    try
    {
      this.session = session;
      this.logger = logger;
      // The super user test comes first so that only non-super users trigger the global privilege
      // fetch.
      superUser = SecurityHelper.isSuperUser(session);
      if (!superUser)
        globalPrivileges = SecurityHelper.getGlobalPrivileges(session);
    }
    catch (ServerException se)
    {
      throw new XMLImporterException(se.getMessage(), se);
    }
    catch (NetworkException ne)
    {
      throw new XMLImporterException(ne.getMessage(), ne);
    }
    catch (BusinessObjectException boe)
    {
      throw new XMLImporterException(boe.getMessage(), boe);
    }
  }

  /**
   * @param sObjectName: the object name
   */
  private boolean canEditObject(String sObjectName, boolean bProjectSpecific)
  {
    // Answers true unless a matching rule denies, so any name not covered below passes. On the
    // project path: a mapped privilege, or four privileges for the two period actual objects, or
    // both planning privileges for ProjectResource and its quantity, or both financial privileges
    // for ProjectSpendingPlan, which is not in the map and so reaches the last branch.
    if (bProjectSpecific)
    {      
      ProjectPrivilege pp = OBJECT_PROJECT_PRIVILEGES.get(sObjectName);
      if (pp != null)
      {
        if (!hasProjectPrivilege(pp))
          return false;
      }
      else if ("ActivityPeriodActual".equals(sObjectName) ||
          "ResourceAssignmentPeriodActual".equals(sObjectName))
      {
        if (!hasProjectPrivilege(ProjectPrivilege.EDIT_PERIOD_PERFORMANCE) ||
            !hasProjectPrivilege(ProjectPrivilege.ADD_OR_EDIT_PROJECT_ACTIVITIES_EXCEPT_RELATIONSHIPS) ||
            !hasProjectPrivilege(ProjectPrivilege.EDIT_PROJECT_WBS_FINANCIALS) ||
            !hasProjectPrivilege(ProjectPrivilege.VIEW_PROJECT_COSTS_OR_FINANCIALS))
          return false;
      }
      else if ("ProjectResource".equals(sObjectName) || 
          "ProjectResourceQuantity".equals(sObjectName)) 
      {
        if (!hasProjectPrivilege(ProjectPrivilege.EDIT_RESOURCE_ASSIGNMENTS_FOR_RESOURCE_PLANNING) ||
            !hasProjectPrivilege(ProjectPrivilege.EDIT_ROLE_ASSIGNMENTS_FOR_RESOURCE_PLANNING))
          return false; 
      }
      else if ("ProjectSpendingPlan".equals(sObjectName) &&
          (!hasProjectPrivilege(ProjectPrivilege.EDIT_PROJECT_WBS_FINANCIALS) ||
           !hasProjectPrivilege(ProjectPrivilege.VIEW_PROJECT_COSTS_OR_FINANCIALS)))
      {
        return false;
      }
    }
    else
    {
      // Non-project path. EPS is tested with a project privilege, so it depends on a project or
      // EPS set having been loaded.
      GlobalPrivilege gp = OBJECT_GLOBAL_PRIVILEGES.get(sObjectName);      
      if (gp != null)
      {
        if (!hasGlobalPrivilege(gp))
          return false;
      }
      else if ("EPS".equals(sObjectName) && !hasProjectPrivilege(ProjectPrivilege.EDIT_EPS_EXCEPT_FINANCIALS))
        return false;      
    }
    
    return true;
  }

  /**
   * Defaults to false, unlike canEditObject, which defaults to true; an object is deletable only
   * if a rule below grants it.
   */
  public boolean canDeleteObject(String sObjectName, boolean bProjectSpecific)
  {
    if(superUser) 
      return true;
    if(bProjectSpecific)
    {
      // Activity is tested before the map lookup, so deletion needs DELETE_PROJECT_ACTIVITIES and
      // not the add-or-edit privilege mapped to Activity.
      if("Activity".equals(sObjectName))
        return hasProjectPrivilege(ProjectPrivilege.DELETE_PROJECT_ACTIVITIES);
      
      ProjectPrivilege pp = OBJECT_PROJECT_PRIVILEGES.get(sObjectName);
      if (pp != null && hasProjectPrivilege(pp))
        return true;
      
      // ProjectResource has no map entry, so this is its only route to true.
      if("ProjectResource".equals(sObjectName))
      {
        return hasProjectPrivilege(ProjectPrivilege.EDIT_RESOURCE_ASSIGNMENTS_FOR_RESOURCE_PLANNING) &&
          hasProjectPrivilege(ProjectPrivilege.EDIT_ROLE_ASSIGNMENTS_FOR_RESOURCE_PLANNING);
      }
    }
    else
    {
      GlobalPrivilege gp = OBJECT_GLOBAL_PRIVILEGES.get(sObjectName);
      if (gp != null && hasGlobalPrivilege(gp))
        return true;
    }    
    return false;
  }  

  /**
   * Checks if user can add such an object in the database.
   * If not, the object is not imported.
   */
  public <T extends BusinessObject> boolean canAddObject(InternalBOHelper<T> boHelper, boolean bProjectSpecific, 
    Node node, ReferenceContainer2 referenceContainer) throws XMLImporterException
  {
    // Order matters: the general edit rule, then the add-specific privilege, then the per-type
    // rules, then the secure-code rule. A false at any step rejects the object.
    try
    {
      if(superUser)
        return true;
      
      String sObjectName = boHelper.getClassName();
      if(!canEditObject(sObjectName, bProjectSpecific))
        return false;
      
      if (bProjectSpecific)
      {
        ProjectPrivilege pp = ADD_PROJECT_PRIVILEGES.get(sObjectName);
        if(pp  != null && !hasProjectPrivilege(pp))
          return false;
      }
      else
      {
        GlobalPrivilege gp = ADD_GLOBAL_PRIVILEGES.get(sObjectName);
        if(gp != null && !hasGlobalPrivilege(gp))
          return false;
      }

      // Non-project ActivityCode is judged by its code type's scope; project-specific ActivityCode
      // was already covered by OBJECT_PROJECT_PRIVILEGES.
      if("ActivityCode".equals(sObjectName) && !bProjectSpecific)
      {
        if (!hasActivityCodeAccess(boHelper, node, referenceContainer))
          return false;
      }
      else if("ActivityCodeType".equals(sObjectName) && !bProjectSpecific)
      {
        if (!hasActivityCodeTypeAddAccess(boHelper, node))
          return false;
      }
      else if("Calendar".equals(sObjectName) && !bProjectSpecific)
      {
        // Returns directly, so calendars skip the secure-code check. A missing Type gives null,
        // which hasCalendarAccess treats as a global calendar.
        return hasCalendarAccess(getCalendarType(node));
      }
      else if("Project".equals(sObjectName))
      {
        // Project creation depends only on CREATE_PROJECT_WITHIN_EPS, so the loaded project or EPS
        // set must contain it.
        return hasProjectPrivilege(ProjectPrivilege.CREATE_PROJECT_WITHIN_EPS);
      }
      else if("UDFType".equals(sObjectName) && canViewSecureCode(boHelper, node, referenceContainer))
      {
        if (!canAddUdf(boHelper, node))
          return false;
      }
  
      // Reached for every object not returned from above; objects that are neither codes nor code
      // types pass here.
      return canViewSecureCode(boHelper, node, referenceContainer);
    }
    catch (BusinessObjectException boe)
    {
      throw new XMLImporterException(boe.getMessage(), boe);
    }
    catch (ServerException se)
    {
      throw new XMLImporterException(se.getMessage(), se);
    }
    catch (NetworkException ne)
    {
      throw new XMLImporterException(ne.getMessage(), ne);
    }
  }

  public <T extends BusinessObject> boolean canUpdateObject(InternalBOHelper<T> boHelper, boolean bProjectSpecific, 
    Node node, Node dbNode, ReferenceContainer2 referenceContainer) throws XMLImporterException
  {
    // Mirrors canAddObject, but type-defining values (activity code type scope, calendar type, UDF
    // data type, a type's secure flag) come from dbNode, the stored record, rather than the
    // incoming node.
    try
    {
      if(superUser)
        return true;

      String sObjectName = boHelper.getClassName();
      if(!canEditObject(sObjectName, bProjectSpecific))
        return false;
      
      if (bProjectSpecific)
      {
        ProjectPrivilege pp = EDIT_PROJECT_PRIVILEGES.get(sObjectName);
        if(pp  != null && !hasProjectPrivilege(pp))
          return false;
      }
      else
      {
        GlobalPrivilege gp = EDIT_GLOBAL_PRIVILEGES.get(sObjectName);
        if(gp != null && !hasGlobalPrivilege(gp))
          return false;
      }
      
      if ("ActivityCode".equals(sObjectName) && !bProjectSpecific)
      {
        if (!hasActivityCodeAccess(boHelper, node, referenceContainer))
          return false;
      }
      else if ("ActivityCodeType".equals(sObjectName) && !bProjectSpecific)
      {
        if (!hasActivityCodeTypeEditAccess(dbNode))
          return false;
      }
      else if ("Calendar".equals(sObjectName) && !bProjectSpecific)
      {
        // Uses the stored calendar's type, so an import cannot pass by changing the Type value in
        // the file.
        return hasCalendarAccess(getCalendarType(dbNode));
      }
      else if ("Project".equals(sObjectName))
      {
        return hasProjectPrivilege(ProjectPrivilege.EDIT_PROJECT_DETAILS_EXCEPT_FINANCIALS);
      }
      else if("UDFType".equals(sObjectName) && !canEditUdf(dbNode))
      {
        return false;
      }
      
      return canEditSecureCode(boHelper, node, dbNode, referenceContainer);
    }
    catch (BusinessObjectException boe)
    {
      throw new XMLImporterException(boe.getMessage(), boe);
    }
    catch (ServerException se)
    {
      throw new XMLImporterException(se.getMessage(), se);
    }
    catch (NetworkException ne)
    {
      throw new XMLImporterException(ne.getMessage(), ne);
    }
  }

  /**
   * Checks if the import can edit future periods
   */
  public boolean canEditFuturePeriods()
  {
    // For a non-super user this needs a project or EPS set to have been loaded, otherwise it
    // answers false.
    return superUser || hasProjectPrivilege(ProjectPrivilege.EDIT_FUTURE_PERIODS);
  }

  /**
   * Only Activity, Project and Resource are recognised; any other name gives false for a non-super
   * user.
   */
  public boolean canEditObjectType(String sObjectName)
  {
    if(superUser)
      return true;

    if ("Activity".equals(sObjectName))
      return hasProjectPrivilege(ProjectPrivilege.ADD_OR_EDIT_PROJECT_ACTIVITIES_EXCEPT_RELATIONSHIPS);
    if ("Project".equals(sObjectName))
      return hasProjectPrivilege(ProjectPrivilege.EDIT_PROJECT_DETAILS_EXCEPT_FINANCIALS);
    if("Resource".equals(sObjectName))
      return hasGlobalPrivilege(GlobalPrivilege.EDIT_RESOURCES);
   
    return false;
  }

  private <T extends BusinessObject> boolean hasActivityCodeAccess(InternalBOHelper<T> boHelper, Node node, 
    ReferenceContainer2 referenceContainer) throws BusinessObjectException, ServerException, NetworkException
  {
    // The CodeTypeObjectId is the id as it appears in the import, so the type is found through the
    // reference container's old-id lookup, not the database.
    String sCodeTypeOid = node.getValue("CodeTypeObjectId");
    ObjectId codeTypeOid = ObjectId.fromString(sCodeTypeOid);
    // A null id, or a type not present in the container, denies access.
    if(codeTypeOid == null) 
      return false;
    
    Node typeNode = referenceContainer.getNodeByOldId("ActivityCodeType", codeTypeOid);
    if(typeNode == null)
      return false;
    
    String sScope = typeNode.getValue("Scope");
    ActivityCodeTypeScope scope = null;
    // An absent or empty Scope leaves scope null, which falls through to the global activity code
    // privilege.
    if (sScope != null && sScope.length() > 0)
      scope = ActivityCodeTypeScope.getActivityCodeTypeScope(sScope);
    
    // EPS-scoped types need EDIT_EPS_ACTIVITY_CODES on their own EPS; a missing EPSObjectId
    // denies.
    if(scope != null && scope == ActivityCodeTypeScope.EPS)
    {
      String sEPSOid = typeNode.getValue("EPSObjectId");
      ObjectId epsOid = ObjectId.fromString(sEPSOid);
      if(epsOid != null)
        return hasEpsPrivilege(epsOid, ProjectPrivilege.EDIT_EPS_ACTIVITY_CODES);
      else    
        return false;
    }

    return hasGlobalPrivilege(GlobalPrivilege.EDIT_GLOBAL_ACTIVITY_CODES);
  }

  /**
   * Checks if user can add ActivityCodeType with given data.
   */
  private <T extends BusinessObject> boolean hasActivityCodeTypeAddAccess(InternalBOHelper<T> boHelper, Node node) 
    throws BusinessObjectException, ServerException, NetworkException
  {
    // Reads Scope and EPSObjectId from the incoming node, since no stored record exists yet for an
    // added type.
    String sScope = node.getValue("Scope");
    ActivityCodeTypeScope scope = null;
    if (sScope != null && sScope.length() > 0)
      scope = ActivityCodeTypeScope.getActivityCodeTypeScope(sScope);
    
    if (scope != null && scope == ActivityCodeTypeScope.EPS)
    {
      String sEPSOid = node.getValue("EPSObjectId");
      ObjectId epsOid = ObjectId.fromString(sEPSOid);
      if (epsOid != null)
        return hasEpsPrivilege(epsOid, ProjectPrivilege.ADD_EPS_ACTIVITY_CODES);
      else        
        return false;
    }
    
    return hasGlobalPrivilege(GlobalPrivilege.ADD_GLOBAL_ACTIVITY_CODES);
  }

  /**
   * Checks if the user can update ActivityCodeType with given data.
   */
  private boolean hasActivityCodeTypeEditAccess(Node dbNode)
    throws BusinessObjectException, ServerException, NetworkException
  {
    // Reads the stored record, so the stored scope, not the incoming one, decides which privilege
    // applies.
    ActivityCodeTypeScope scope = getActivityCodeTypeScope(dbNode);
    if(scope != null && scope == ActivityCodeTypeScope.EPS)
    {
      ObjectId epsOid = ObjectId.fromString(dbNode.getValue("EPSObjectId"));
      if(epsOid != null)
        return hasEpsPrivilege(epsOid, ProjectPrivilege.EDIT_EPS_ACTIVITY_CODES);
      else
        return false;
    }

    return hasGlobalPrivilege(GlobalPrivilege.EDIT_GLOBAL_ACTIVITY_CODES);
  }

  private boolean hasEpsPrivilege(ObjectId epsObjectId, ProjectPrivilege pp)
      throws BusinessObjectException, ServerException, NetworkException
  {
    // Fetched sets are cached; the shared projectPrivileges field is left untouched.
    if(superUser)
      return true;
    
    // EPS privileges are cached per EPS object id
    Set<ProjectPrivilege> epsPPs = epsPrivileges.get(epsObjectId);
    if(epsPPs == null)
    {
      epsPPs = SecurityHelper.getProjectPrivilegesByEPS(session, epsObjectId);
      // A null result is cached as an empty set, so later calls for the same EPS do not refetch
      // and answer false.
      if (epsPPs == null)
        epsPPs = new HashSet<ProjectPrivilege>();
      epsPrivileges.put(epsObjectId, epsPPs);
    }
    return epsPPs.contains(pp);
  }

  private boolean hasCalendarAccess(CalendarType calendarType)
  {
    // Only RESOURCE selects the resource calendar privilege; any other type, including null, needs
    // EDIT_GLOBAL_CALENDARS.
    if(CalendarType.RESOURCE.equals(calendarType))
      return hasGlobalPrivilege(GlobalPrivilege.EDIT_RESOURCE_CALENDARS);
    else
      return hasGlobalPrivilege(GlobalPrivilege.EDIT_GLOBAL_CALENDARS);
  }

  /**
   * Checks if an object can be assigned to a codeType
   * @param sTypeObjectName: the code type object's name
   * @param sTypeObjectId: the id of the corresponding code type object
   * @param referenceContainer: used to provide a reference from codeType object id to the codeType BO.
   */
  public boolean canAssignSecureCode(String sTypeObjectName, String sTypeObjectId, 
      ReferenceContainer2 referenceContainer)
  {
    // Denies only when the type is found, is flagged secure and ASSIGN_SECURE_CODES is missing; a
    // type not found in the container is treated as not secure.
    if(superUser)
      return true;
    
    boolean isSecureCode = false;
    ObjectId codeTypeOid = ObjectId.fromString(sTypeObjectId);
    Node typeNode = referenceContainer.getNodeByOldId(sTypeObjectName, codeTypeOid);
    if(typeNode != null)
      isSecureCode = isTrueValue(typeNode.getValue("IsSecureCode"));
    
    if(isSecureCode && !hasGlobalPrivilege(GlobalPrivilege.ASSIGN_SECURE_CODES))
      return false;
    
    return true;
  }
  
  /**
   * Checks if a secure code or has a secure code type can be viewed.
   */
  private <T extends BusinessObject> boolean canViewSecureCode(InternalBOHelper<T> boHelper, Node node, 
    ReferenceContainer2 referenceContainer)
  {
    // A code type checks its own IsSecureCode and needs VIEW_SECURE_CODES plus
    // ADD_AND_DELETE_SECURE_CODES. A code checks its type's flag and needs VIEW_SECURE_CODES plus
    // EDIT_SECURE_CODES. For example, a ResourceCode looks up ResourceCodeType by its
    // CodeTypeObjectId.
    boolean isSecureCode = false;
    if(CODE_TYPE_NAMES.values().contains(boHelper.getClassName()))
    {
      isSecureCode = isTrueValue(node.getValue("IsSecureCode"));
      if (isSecureCode && (!hasGlobalPrivilege(GlobalPrivilege.VIEW_SECURE_CODES) ||
                           !hasGlobalPrivilege(GlobalPrivilege.ADD_AND_DELETE_SECURE_CODES)))
          return false;
    }
    else if(CODE_TYPE_NAMES.containsKey(boHelper.getClassName()))
    {
      String sTypeObjectName = CODE_TYPE_NAMES.get(boHelper.getClassName());
      String sCodeTypeOid = node.getValue("CodeTypeObjectId");
      ObjectId codeTypeOid = ObjectId.fromString(sCodeTypeOid);
  
      // If the type is not in the container, isSecureCode stays false and the code passes.
      Node typeNode = referenceContainer.getNodeByOldId(sTypeObjectName, codeTypeOid);
      if(typeNode != null)
        isSecureCode = isTrueValue(typeNode.getValue("IsSecureCode"));
  
      if (isSecureCode && (!hasGlobalPrivilege(GlobalPrivilege.VIEW_SECURE_CODES) ||
                           !hasGlobalPrivilege(GlobalPrivilege.EDIT_SECURE_CODES)))
        return false;
    }
    
    return true;
  }

  /**
   * Checks if a secure code or has a secure code type can be assigned or updated.
   * @param dbNode: the database node, used on updates.
   */
  private <T extends BusinessObject> boolean canEditSecureCode(InternalBOHelper<T> boHelper, Node node, Node dbNode,
    ReferenceContainer2 referenceContainer) throws BusinessObjectException
  {
    // Both branches need VIEW_SECURE_CODES and EDIT_SECURE_CODES. A type's flag comes from the
    // stored record, while a code's type is found from the incoming CodeTypeObjectId.
    boolean isSecureCode = false;
      
    if(CODE_TYPE_NAMES.values().contains(boHelper.getClassName()))
    {
      isSecureCode  = isTrueValue(dbNode.getValue("IsSecureCode"));
    }
    else if(CODE_TYPE_NAMES.containsKey(boHelper.getClassName()))
    {
      String sTypeObjectName = CODE_TYPE_NAMES.get(boHelper.getClassName());
      String sCodeTypeOid = node.getValue("CodeTypeObjectId");
      ObjectId codeTypeOid = ObjectId.fromString(sCodeTypeOid);
  
      Node typeNode = referenceContainer.getNodeByOldId(sTypeObjectName, codeTypeOid);
      if(typeNode != null)
      {
        isSecureCode = isTrueValue(typeNode.getValue("IsSecureCode"));
      }
    }
    
    if (isSecureCode && (!hasGlobalPrivilege(GlobalPrivilege.VIEW_SECURE_CODES) ||
                         !hasGlobalPrivilege(GlobalPrivilege.EDIT_SECURE_CODES)))
      return false;    
    
    return true;
  }

  private <T extends BusinessObject> boolean canAddUdf(InternalBOHelper<T> boHelper, Node node)
  {
    // A CODE data type needs ADD_GLOBAL_ISSUE_CODES; every other data type needs
    // EDIT_USER_DEFINED_FIELDS.
    UDFDataType dataType = getUdfDataType(node);
    if(dataType == null)
    {
      // The object is described in the warning so the skipped record can be identified in the log.
      logger.log(Level.WARNING, MessageFormat.format(
              "{0} is not imported because of missing DataType field.",                   
              new Object[] {ObjectLogFormatter.describe(node, boHelper)}));
      return false;
    }
    
    if(dataType.equals(UDFDataType.CODE))
      return hasGlobalPrivilege(GlobalPrivilege.ADD_GLOBAL_ISSUE_CODES);
    else
      return hasGlobalPrivilege(GlobalPrivilege.EDIT_USER_DEFINED_FIELDS);
  }

  private boolean canEditUdf(Node dbNode) throws BusinessObjectException, XMLImporterException
  {
    // Same privilege split as canAddUdf, but with EDIT_GLOBAL_ISSUE_CODES for CODE.
    UDFDataType dataType = getUdfDataType(dbNode);
    if(dataType == null)
      throw new XMLImporterException("DataType must be loaded for UDFType.");

    if(dataType.equals(UDFDataType.CODE))
      return hasGlobalPrivilege(GlobalPrivilege.EDIT_GLOBAL_ISSUE_CODES);
    else
      return hasGlobalPrivilege(GlobalPrivilege.EDIT_USER_DEFINED_FIELDS);
  }

  private static boolean isTrueValue(String sValue)
  {
    // Exact, case-sensitive match on three spellings; "TRUE", "y" or null all count as false.
    return "1".equals(sValue) || "Y".equals(sValue) || "true".equals(sValue);
  }

  private UDFDataType getUdfDataType(Node node)
  {
    // An absent or empty DataType returns null before the enum lookup, so callers handle a missing
    // value themselves.
    String sDataType = node.getValue("DataType");

    if(sDataType == null || sDataType.equals(""))
      return null;
    
    return UDFDataType.getUDFDataType(sDataType);
  }

  private CalendarType getCalendarType(Node node)
  {
    // Reads the calendar's Type field; null or empty gives null, which hasCalendarAccess treats as
    // non-resource.
    String sDataType = node.getValue("Type");
    
    if(sDataType == null || sDataType.equals(""))
      return null;
    
    return CalendarType.getCalendarType(sDataType);
  }

  private ActivityCodeTypeScope getActivityCodeTypeScope(Node node)
  {
    // Same null-for-empty rule as the other readers, feeding hasActivityCodeTypeEditAccess.
    String sDataType = node.getValue("Scope");
    
    if (sDataType == null || sDataType.equals(""))
      return null;
    
    return ActivityCodeTypeScope.getActivityCodeTypeScope(sDataType);
  }

  /**
   * Removes all the fields that shall not be imported, because of privileges.
   */
  public void removeRestrictedFields(String sObjectName, Node node)
  {
    // The three field groups are applied independently, so an object such as ResourceAssignment
    // can lose both its proficiency and its project financial fields.
    if(superUser)
      return;

    if(RESOURCE_FINANCIAL_FIELDS.containsKey(sObjectName) && !hasGlobalPrivilege(GlobalPrivilege.VIEW_RESOURCE_AND_ROLE_COSTS))
    {
      // Copies the set into a list only to get the array form that removeFields takes.
      List<String> resourceFinancialFields = new ArrayList<String>(RESOURCE_FINANCIAL_FIELDS.get(sObjectName));
      node.removeFields(resourceFinancialFields.toArray(new String[resourceFinancialFields.size()]));
    }
    if(PROFICIENCY_FIELDS.containsKey(sObjectName) && !hasGlobalPrivilege(GlobalPrivilege.VIEW_RESOURCE_ROLE_PROFICIENCY))
    {
      List<String> roleFinancialFields = new ArrayList<String>(PROFICIENCY_FIELDS.get(sObjectName));
      node.removeFields(roleFinancialFields.toArray(new String[roleFinancialFields.size()]));
    }
    // Needs both project financial privileges. Without a loaded project or EPS set, a non-super
    // user loses these fields.
    if(PROJECT_FINANCIAL_FIELDS.containsKey(sObjectName) && 
        (!hasProjectPrivilege(ProjectPrivilege.EDIT_PROJECT_WBS_FINANCIALS) ||
         !hasProjectPrivilege(ProjectPrivilege.VIEW_PROJECT_COSTS_OR_FINANCIALS)))
    {
      List<String> projectFinancialFields = new ArrayList<String>(PROJECT_FINANCIAL_FIELDS.get(sObjectName));
      node.removeFields(projectFinancialFields.toArray(new String[projectFinancialFields.size()]));
    }
    
    // Checks that the field is present first, so the warning is logged only when something is
    // actually removed.
    if ("Project".equals(sObjectName) && node.containsField("CurrentBaselineProjectObjectId") && 
        !hasProjectPrivilege(ProjectPrivilege.ASSIGN_PROJECT_BASELINE))
    {
      node.removeField("CurrentBaselineProjectObjectId");
      logger.log(Level.WARNING, "Field CurrentBaselineProjectObjectId of Project is skipped, as Assign Project Baseline privilege is not available."); 
    }
  }

  public boolean canViewObjectFinancials(String sObjectName)
  {
    if(superUser)
      return true;

    // The project financial map is tested first and needs both financial privileges; names in
    // neither map, including proficiency-only ones, return true.
    if(PROJECT_FINANCIAL_FIELDS.keySet().contains(sObjectName))
    {
      return  hasProjectPrivilege(ProjectPrivilege.EDIT_PROJECT_WBS_FINANCIALS) &&
      hasProjectPrivilege(ProjectPrivilege.VIEW_PROJECT_COSTS_OR_FINANCIALS);
    }

    if(RESOURCE_FINANCIAL_FIELDS.keySet().contains(sObjectName))
      return hasGlobalPrivilege(GlobalPrivilege.VIEW_RESOURCE_AND_ROLE_COSTS);      

    return true;
  }

  public boolean hasGlobalPrivilege(GlobalPrivilege gp)
  {
    // A null set means privileges were never loaded and denies everything for a non-super user.
    if(superUser)
      return true;
    else if(globalPrivileges == null) //privileges not loaded
      return false;
    else 
      return globalPrivileges.contains(gp);
  }

  public boolean hasProjectPrivilege(ProjectPrivilege pp)
  {
    // Null means no project or EPS has been loaded yet, so the answer is false.
    if(superUser)
      return true;
    else if(projectPrivileges == null) //privileges not loaded
      return false;
    else
      return projectPrivileges.contains(pp);
  }

  public void loadProjectPrivileges(ObjectId projectObjectId) throws XMLImporterException
  {
    // A null id leaves the previously loaded set in place rather than clearing it.
    if(superUser || projectObjectId == null)
      return;

    try
    {
      projectPrivileges = SecurityHelper.getProjectPrivilegesByProject(session, projectObjectId);
    }
    catch (BusinessObjectException boe)
    {
      throw new XMLImporterException(boe.getMessage(), boe);
    }
    catch (ServerException se)
    {
      throw new XMLImporterException(se.getMessage(), se);
    }
    catch (NetworkException ne)
    {
      throw new XMLImporterException(ne.getMessage(), ne);
    }
  }

  public void loadEpsPrivileges(ObjectId epsObjectId) throws XMLImporterException
  {
    if (superUser || epsObjectId == null)
      return;
    
    try
    {
      // Writes the same field as loadProjectPrivileges, not the epsPrivileges cache, so the later
      // of the two calls wins.
      projectPrivileges = SecurityHelper.getProjectPrivilegesByEPS(session, epsObjectId);
    }
    catch (BusinessObjectException boe)
    {
      throw new XMLImporterException(boe.getMessage(), boe);
    }
    catch (ServerException se)
    {
      throw new XMLImporterException(se.getMessage(), se);
    }
    catch (NetworkException ne)
    {
      throw new XMLImporterException(ne.getMessage(), ne);
    }
  }

  @SuppressWarnings("unchecked")
  private static void loadFinancialFields(Map<String, Set<String>> fieldsMap, 
    String sObjectName, Set<String> breFieldSet)
  {
    // Each column name in breFieldSet is resolved to a field id; a negative id is skipped, then
    // the integration field name is kept only if the helper reports it as a field. The resulting
    // set replaces any earlier entry for sObjectName.
    InternalBOHelper<? extends BusinessObject> boHelper = (InternalBOHelper<? extends BusinessObject>)
      BOHelperMap.getBOHelper(sObjectName);
    BusinessObjectDef boDef = boHelper.getBODef();
    Set<String> fieldSet = new HashSet<String>();
    for(String breFieldName : breFieldSet)
    {
      int fieldId = boDef.safeGetFieldId(breFieldName);
      if(fieldId < 0)
        continue;

      String fieldName = boDef.getIntegrationFieldName(fieldId);
      if(!boHelper.isField(fieldName))
        continue;

      fieldSet.add(fieldName);
    }
    fieldsMap.put(sObjectName, fieldSet);      
  }
}
