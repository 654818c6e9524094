/*
 * Fixes the sequence in which the XML importer processes object types, with one array for types
 * shared across projects and one for types that belong to a single project. Entries ending in "/"
 * are markers inside the project sequence, not types. The worker answers a marker by clearing that
 * type from its database lookup, and toImportList drops markers when it builds the membership
 * lists. The lists back isGlobal and isProjectSpecific, which the worker uses to decide whether a
 * group of file nodes is a known type. "Calendar", "ActivityCodeType" and "ActivityCode" are in
 * both sequences, so both checks accept them.
 */
package com.pelsavia.integration.client.xml.xmlimporter;

import java.util.ArrayList;
import java.util.List;

/**
 * Defines the import object order in XML Import.
 */
public class ImportOrder
{
    /**
     * Position matters: the worker walks this array once from start to end and rejects a file
     * group whose type it has already passed as out of order, so files must list global groups in
     * this same relative order. All 30 entries are plain type names.
     */
    private static final String[] IMPORT_GLOBAL_ORDER = {"ProjectResourceCategory",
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
                                                         "ResourceRole"};

    /**
     * Six of the 29 entries end in "/", namely the code type and code entries for projects,
     * activities and resources. When the worker reaches one, it clears the named type from its
     * lookup at exactly that point, for example after ResourceAssignment for the activity codes.
     * Plain "ActivityCodeType" and "ActivityCode" appear earlier as importable types, while
     * "ProjectCodeType" and "ResourceCodeType" appear only with a slash.
     */
    private static final String[] IMPORT_PROJECT_ORDER = {"ProjectCodeType/",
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
                                                          "ResourceAssignmentPeriodActual"};

    /**
     * Static initializers run in textual order, so these lines must stay below the arrays. Moved
     * above them, toImportList would receive null and class initialization would fail. The project
     * list ends up with 23 names and the global list with all 30.
     */
    private static final List<String> IMPORT_GLOBAL_ORDER_LIST = toImportList(IMPORT_GLOBAL_ORDER);
    private static final List<String> IMPORT_PROJECT_ORDER_LIST = toImportList(IMPORT_PROJECT_ORDER);

    /**
     * Returns array of strings of global object types in the order they must be imported.
     *
     * @return String[] Object types, in the order they must be imported.
     */
    public static String[] getGlobalImportOrder()
    {
        // The shared array itself is returned, not a copy, so callers must treat it as read-only
        // or the order changes for every later caller.
        return (IMPORT_GLOBAL_ORDER);
    }

    /**
     * Returns array of strings of project-specific object types in the order they must be imported.
     *
     * @return String[] Object types, in the order they must be imported.
     */
    public static String[] getProjectImportOrder()
    {
        return (IMPORT_PROJECT_ORDER);
    }

    /**
     * Get the list for global objects
     * @return the list
     */
    public static List<String> getGlobalImportOrderList()
    {
        // The same mutable ArrayList is returned on every call, so callers must not modify it.
        return IMPORT_GLOBAL_ORDER_LIST;
    }

    /**
     * Get the list for project objects
     * @return the list
     */
    public static List<String> getProjectImportOrderList()
    {
        return IMPORT_PROJECT_ORDER_LIST;
    }

    /**
     * Is the object a global object
     * @param sObjectName the object name
     * @return true if global, false otherwise
     */
    public static boolean isGlobal(String sObjectName)
    {
        // "Project" is accepted here although it is in neither list, so a project group stops the
        // worker's skip loop instead of being logged and discarded as an unsupported global type.
        // A null name gives false.
        return (IMPORT_GLOBAL_ORDER_LIST.contains(sObjectName) || "Project".equals(sObjectName));
    }

    /**
     * Is the object a project object
     * @param sObjectName the object name
     * @return true if project object, false otherwise
     */
    public static boolean isProjectSpecific(String sObjectName)
    {
        // Markers were removed from this list, so "ProjectCodeType" and "ResourceCodeType" give
        // false here, while "Calendar" gives true from both this and isGlobal.
        return (IMPORT_PROJECT_ORDER_LIST.contains(sObjectName));
    }

    private static List<String> toImportList(String[] importOrder)
    {
        List<String> importList = new ArrayList<String>();
        for (String name : importOrder)
        {
            // A trailing slash marks a lookup-clearing step rather than a type, so such entries
            // must not count as known types.
            if (!name.endsWith("/"))
            {
                importList.add(name);
            }
        }

        return importList;
    }

}
