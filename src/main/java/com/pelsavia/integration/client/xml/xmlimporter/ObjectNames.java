package com.pelsavia.integration.client.xml.xmlimporter;

import java.util.ArrayList;
import java.util.List;

/**
 * Array position is import order: each code type precedes its codes, and ShiftPeriod precedes
 * Shift and Calendar. Calendar, ActivityCodeType and ActivityCode appear in both arrays.
 */
public class ObjectNames
{
  /**
   * The ordered list of global (non-project specific) objects supported for
   * import (Note: Project not included).
   */
  private static final String[] globalObjectNames =
  {
    "ProjectResourceCategory",
    "UnitOfMeasure",
    "CostAccount",
    "Currency",
    "UDFType",
    "UDFCode",
    "ExpenseCategory",
    "NotebookTopic",
    "RiskType",
    "WBSCategory",
    "FundingSource",
    "ThresholdParameter",
    "OBS",
    "ShiftPeriod",
    "Shift",
    "Calendar",
    "ProjectCodeType",
    "ProjectCode",
    "ResourceCodeType",
    "ResourceCode",
    "ResourceCurve",
    "Role",
    "RoleRate",
    "RoleLimit",
    "Resource",
    "ResourceRate",
    "ActivityCodeType",
    "ActivityCode",
    "FinancialPeriod",
    "ResourceRole"
  };

  /**
   * The ordered list of project specific objects supported for import.
   */
  private static final String[] projectObjectNames =
  {
    "ProjectCodeType/",
    "ProjectCode/",
    "Calendar",
    "WBS",
    "ProjectResource",
    "ProjectResourceQuantity",
    "ProjectBudgetChangeLog",
    "ProjectRisk",
    "WBSMilestone",
    "ProjectNote",
    "ProjectThreshold",
    "ProjectSpendingPlan",
    "ProjectFunding",
    "ProjectEstimate",
    "ActivityCodeType",
    "ActivityCode",
    "Activity",
    "ResourceAssignment",
    "ActivityCodeType/",
    "ActivityCode/",
    "ActivityExpense",
    "ActivityNote",
    "ActivityStep",
    "Relationship",
    "ActivityPeriodActual",
    "ResourceCodeType/",
    "ResourceCode/",
    "ProjectIssue",
    "ResourceAssignmentPeriodActual"
  };

  /**
   * The ordered list of global (non-Project specific) objects supported for import.
   */
  private static final List<String> globalObjectList = toImportList(globalObjectNames);

  /**
   * Returns the ordered names of global (non-Project specific) objects,
   * including entries ending in "/".
   * @return the ordered names of global (non-Project specific) objects.
   */
  public static String[] getGlobalObjectNames()
  {
    // Unlike getGlobalObjectList, this is the array itself, not a filtered copy.
    return globalObjectNames;
  }

  /**
   * Returns the ordered names of project specific objects, including entries
   * ending in "/".
   * @return the ordered names of project specific objects.
   */
  public static String[] getProjectObjectNames()
  {
    return projectObjectNames;
  }

  /**
   * Returns the list of global (non-Project specific) objects supported for
   * import.
   * @return the list of global (non-Project specific) objects supported for
   *         import.
   */
  public static List<String> getGlobalObjectList()
  {
    return globalObjectList;
  }

  /**
   * Returns the list of project specific objects supported for import.
   * @return the list of project specific objects supported for import.
   */
  public static List<String> getProjectObjectList()
  {
    // The field is declared below, but class initialization finishes before any call runs, so this
    // never returns null.
    return projectObjectList;
  }

  /**
   * The ordered list of project objects supported for import.
   */
  private static final List<String> projectObjectList = toImportList(projectObjectNames);

  /**
   * Tests if the specified object name is a global object.
   * @return <code>true</code> if the specified object name is a global object; <code>false</code>
   * otherwise.
   */
  public static boolean isGlobalObject(String sObjectName)
  {
    // "Project" is in neither array but counts as global. Names in both arrays, such as
    // "Calendar", pass both tests, and null fails both.
    return (globalObjectList.contains(sObjectName) || "Project".equals(sObjectName));
  }

  /**
   * Tests if the specified object name is a project object.
   * @return <code>true</code> if the specified object name is a project object; <code>false</code>
   * otherwise.
   */
  public static boolean isProjectObject(String sObjectName)
  {
    // Entries ending in "/" are filtered out, so "ProjectCode/" and "ProjectCode" both give false
    // here.
    return projectObjectList.contains(sObjectName);
  }

  /**
   * Filters out the entries ending in "/" from the import order and returns
   * the valid object names.
   * @param importOrder  The array of object names in the order to be imported.
   * @return the valid object names.
   */
  private static List<String> toImportList(String[] importOrder)
  {
    List<String> importList = new ArrayList<String>();
    for (String name : importOrder)
    {
      // For example, the project array has 29 entries, 6 ending in "/", so its list holds 23. The
      // global array has none, so all 30 remain.
      if (name.endsWith("/"))
        continue;
      // Order is preserved, so the lists keep the arrays' import order.
      importList.add(name);
    }
    return importList;
  }
}
