/*
 * Describes, as fixed field-name tables, how resource assignments are keyed, grouped and labelled
 * when the MapComparison base class compares them. The static initializer fills maps keyed by
 * "Project" and "ResourceAssignment" with String arrays of field names. Each overridden accessor
 * looks up its map by key type and returns a copy, so the shared static arrays never change after
 * class loading. The sixteen label keys are a subset of the twenty-one related fields. The other
 * five related fields are the activity, resource, cost account and role identifiers used for keys
 * and ids.
 */
package com.pelsavia.integration.app.schedcomp.comparators;

import com.pelsavia.integration.app.schedcomp.compare2.MapComparison;
import java.util.HashMap;
import java.util.Map;

public class ResourceAssignmentComparator extends MapComparison
{
    private static final String comparatorName
      = "ResourceAssignmentComparator";
    /**
     * Holds the same text as deletedName, so getTitleKey and getObjectName both return
     * "ResourceDifferences".
     */
    private static final String addedDeletedName
      = "ResourceDifferences";
    private static final String deletedName
      = "ResourceDifferences";
    
    private static final String[] groupTypes
      = new String[] { "Detail", "Group" };

    private static final String[] keyTypes
      = new String[] { "Project", "ResourceAssignment" };

    /**
     * Sixteen label keys. Every one also appears in the "ResourceAssignment" entry of
     * allFieldsByType, which adds ActivityId, ActivityName, ResourceId, CostAccountId and RoleId
     * for twenty-one names in all.
     */
    private static final String[] assignmentFields
      = new String[] { "ResourceName", "ActualCost",
                       "ActualUnits", "AtCompletionCost", "AtCompletionUnits",
                       "CostAccountName", "IsPrimaryResource",
                       "PlannedCost", "PlannedDuration", "PlannedUnits",
                       "PricePerUnit", "RemainingCost", "RemainingDuration",
                       "RemainingUnits", "RemainingUnitsPerTime", "RoleName" };
    
    private static final Map emptyFieldsByType;
    private static final Map keyFieldsByType;
    private static final Map allFieldsByType;
    private static final Map idFieldsByType;
    private static final Map nameFieldsByType;
    private static final Map noFieldsByType;
    

    // Field names per key type; the accessors below hand out copies.
    static
    {
        emptyFieldsByType = new HashMap();
        emptyFieldsByType.put("Project", new String[] { });
        emptyFieldsByType.put("ResourceAssignment", new String[] {  });

        keyFieldsByType = new HashMap();
        keyFieldsByType.put("Project", new String[] {  });
        // An assignment is keyed by four fields, activity id and name plus resource and role ids,
        // so two assignments that differ only in cost account share a key.
        keyFieldsByType.put("ResourceAssignment", new String[] {
            "ActivityId", "ActivityName", "ResourceId", "RoleId" });

        allFieldsByType = new HashMap();
        allFieldsByType.put("Project", new String[] { "Id", "Name" });
        allFieldsByType.put("ResourceAssignment", new String[] {
            "ActivityId", "ActivityName",
            "ResourceId", "ResourceName",
            "CostAccountId", "ActualCost",
            "ActualUnits", "AtCompletionCost",
            "AtCompletionUnits", "CostAccountName",
            "IsPrimaryResource", "PlannedCost",
            "PlannedDuration", "PlannedUnits",
            "PricePerUnit", "RemainingCost",
            "RemainingDuration", "RemainingUnits",
            "RemainingUnitsPerTime", "RoleId", "RoleName" });

        idFieldsByType = new HashMap();
        idFieldsByType.put("Project", new String[] { "Id" });
        // Four id fields. CostAccountId is an id here but not part of the key in keyFieldsByType.
        idFieldsByType.put("ResourceAssignment", new String[] {
            "ActivityId", "ResourceId", "CostAccountId", "RoleId" } );

        nameFieldsByType = new HashMap();
        nameFieldsByType.put("Project", new String[] { });
        nameFieldsByType.put("ResourceAssignment", new String[] {
            "ActivityId", "ActivityName" });

        noFieldsByType = new HashMap();
        noFieldsByType.put("Project", new String[] { });
        // The detail keys name the resource, while nameFieldsByType names the activity.
        noFieldsByType.put("ResourceAssignment",
            new String[] { "ResourceId", "ResourceName" } );
    }
    

    //
    // Constructors
    //

    public ResourceAssignmentComparator()
    {
    }


    @Override
    public String[] getGroupLevels()
    {
        String[] result = new String[groupTypes.length];
        System.arraycopy(groupTypes, 0, result, 0, groupTypes.length);
        return result;
    }

    @Override
    public String[] getKeyPaths()
    {
        String[] result = new String[keyTypes.length];
        System.arraycopy(keyTypes, 0, result, 0, keyTypes.length);
        return result;
    }
    
    /**
     * Copies the allFieldsByType entry: twenty-one names for an assignment, {"Id","Name"} for a
     * project. An unknown key type gives null from HashMap.get, so temp.length throws
     * NullPointerException.
     */
    @Override
    public String[] getRelatedFields(String keyType)
    {
        String[] temp = (String[]) allFieldsByType.get(keyType);
        String[] result = new String[ temp.length ];
        System.arraycopy(temp, 0, result, 0, temp.length);
        return result;
    }

    /**
     * Reads idFieldsByType: {"Id"} for a project, the four id fields for an assignment.
     */
    @Override
    public String[] getFieldsFor(String keyType)
    {
        String[] temp = (String[]) idFieldsByType.get(keyType);
        String[] result = new String[temp.length];
        System.arraycopy(temp, 0, result, 0, result.length);
        return result;
    }
    
    @Override
    public String[] getChildNames(String keyType)
    {
        String[] temp = (String[]) nameFieldsByType.get(keyType);
        String[] result = new String[temp.length];
        System.arraycopy(temp, 0, result, 0, result.length);
        return result;
    }
    
    /**
     * Reads noFieldsByType: {"ResourceId","ResourceName"} for an assignment, empty for a project.
     */
    @Override
    public String[] getDetailKeys(String keyType)
    {
        String[] temp = (String[]) noFieldsByType.get(keyType);
        String[] result = new String[temp.length];
        System.arraycopy(temp, 0, result, 0, result.length);
        return result;
    }
    
    /**
     * Reads keyFieldsByType, so an assignment yields its four key fields and a project yields
     * none.
     */
    @Override
    public String[] getPropertyNames(String keyType)
    {
        String[] temp = (String[]) keyFieldsByType.get(keyType);
        String[] result = new String[temp.length];
        System.arraycopy(temp, 0, result, 0, result.length);
        return result;
    }
    
    /**
     * Reads emptyFieldsByType, which is empty for both key types.
     */
    @Override
    public String[] getValueNames(String keyType)
    {
        String[] temp = (String[]) emptyFieldsByType.get(keyType);
        String[] result = new String[temp.length];
        System.arraycopy(temp, 0, result, 0, result.length);
        return result;
    }
    
    @Override
    public String getObjectName()
    {
        return deletedName;
    }

    @Override
    public String getTitleKey()
    {
        return addedDeletedName;
    }

    @Override
    public String[] getLabelKeys()
    {
        // Copies all sixteen label keys, so the static assignmentFields array cannot be changed
        // through the result.
        String[] result = new String[ assignmentFields.length ];
        System.arraycopy(assignmentFields, 0, result, 0,
            result.length);

        return result;
    }
    
    @Override
    public String getDetailKey()
    {
        return comparatorName;
    }
    
    /**
     * Constant false, so this comparator never requests grouping.
     */
    private final static boolean mysql = false;
    @Override
    public boolean isGroupingRequested()
    {
        return mysql;
    }
}
