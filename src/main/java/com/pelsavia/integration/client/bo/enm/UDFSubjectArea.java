package com.pelsavia.integration.client.bo.enm;

import java.util.HashMap;
import java.util.Map;

/**
 * Each instance's ordinal indexes valueNames and descriptions. The switch and lookupByText must
 * follow the same order.
 */
public class UDFSubjectArea extends EnumType
{
    /**
     * Private constructor.
     */
    private UDFSubjectArea(int type)
    {
        // valueNames is declared above the constants so it is initialized before any constructor
        // runs. NULL's -1 leaves ordinal unset.
        if ((type >= 0) && (type < valueNames.length))
            index = type;
    }

    @Override
    public String toString()
    {
        return this.getDescription();
    }

    /**
     * Get the "machine friendly" value for the enum type.
     * It can be passed to the <i>getXXX</i> methods that accept a <i>String</i> value.
     * @return the value of the enum type.
     */
    @Override
    public String getValue()
    {
        if (index >= 0)
            return valueNames[index];

        // Only NULL reaches this and returns null.
        return null;
    }

    /**
     * Get the "human friendly" description of the enum type.
     * It is intended for display purposes. It can also be passed to the
     * <i>getXXX</i> methods that accept a <i>String</i> value.
     * @return the description of the enum type.
     */
    @Override
    public String getDescription()
    {
        if (index >= 0)
            return descriptions[index];
        
        return "";
    }

    /**
     * Get the <i>UDFSubjectArea</i> instance matching the specified value
     * or description. Both values and descriptions are case-insensitive.
     * @param sUDFSubjectArea the enum UDF subject area value or description
     * of the <i>UDFSubjectArea</i> instance to be returned.
     * @return the <i>UDFSubjectArea</i> instance matching the specified UDF subject area
     * value or description, or <i>NULL</i> if there is no such instance.
     */
    public static UDFSubjectArea getUDFSubjectArea(String sUDFSubjectArea)
    {
        UDFSubjectArea type = null;
        
        // Input is lowercased to match the keys. For example, "TASKRSRC" and "Resource Assignment"
        // both give RESOURCE_ASSIGNMENT.
        if (sUDFSubjectArea != null)
            type = lookupByText.get(sUDFSubjectArea.toLowerCase());

        // Null or unknown text yields NULL, never a Java null.
        if (type == null)
            type = NULL;

        return type;
    }

    /**
     * Get the <i>UDFSubjectArea</i> instance matching the specified ordinal value.
     * @param iUDFSubjectArea the ordinal value of the enum type.
     * @return the <i>UDFSubjectArea</i> instance matching the specified ID.
     */
    public static UDFSubjectArea getUDFSubjectArea(int iUDFSubjectArea)
    {
        UDFSubjectArea type = null;

        // The cases follow the constructor ordinals. Any value outside 0 to 10 gives NULL.
        switch (iUDFSubjectArea)
        {
            case 0:
                type = ACTIVITY;
                break;
            case 1:
                type = ACTIVITY_EXPENSE;
                break;
            case 2:
                type = ACTIVITY_STEP;
                break;
            case 3:
                type = PROJECT;
                break;
            case 4:
                type = PROJECT_ISSUE;
                break;
            case 5:
                type = PROJECT_RISK;
                break;
            case 6:
                type = RESOURCE;
                break;
            case 7:
                type = RESOURCE_ASSIGNMENT;
                break;
            case 8:
                type = WBS;
                break;
            case 9:
                type = WORK_PRODUCTS_AND_DOCUMENTS;
                break;
            case 10:
                type = ACTIVITY_STEP_TEMPLATE_ITEM;
                break;
        }

        if (type == null)
            type = NULL;

        return type;
    }

    /**
     * Get the list of machine friendly values for this type. The values of this type
     * should only be the ones returned by this method. Any other values are considered
     * as invalid values.
     * @return the list of machine friendly values for this type.
     */
    public static String[] getEnumValues()
    {
        // Returns a copy, so callers cannot change the array read by getValue.
        String[] fields = new String[valueNames.length];
        System.arraycopy(valueNames, 0, fields, 0, valueNames.length);
        return fields;
    }

    /**
     * Get the list of human friendly descriptions for this type.
     * @return the list of human friendly descriptions for this type.
     */
    public static String[] getEnumDescriptions()
    {
        String[] fields = new String[descriptions.length];
        System.arraycopy(descriptions, 0, fields, 0, descriptions.length);
        return fields;
    }
    
    /**
     * Index order sets the ordinals. "PROJECT" is both the value and, once lowercased, the
     * description of index 3.
     */
    private static final String[] valueNames =
    {
        "TASK",
        "PROJCOST",
        "TASKPROC",
        "PROJECT",
        "PROJISSU",
        "PROJRISK",
        "RSRC",
        "TASKRSRC",
        "PROJWBS",
        "DOCUMENT",
        "PROCITEM"
    };

    private static final String[] descriptions =
    {
        "Activity",
        "Activity Expense",
        "Activity Step",
        "Project",
        "Project Issue",
        "Project Risk",
        "Resource",
        "Resource Assignment",
        "WBS",
        "Work Products and Documents",
        "Activity Step Template Item"
    };

    /**
     * A <i>UDFSubjectArea</i> instance that doesn't match any of the other enum
     * type instances of this enum. Typically returned when specifying invalid
     * input to the <i>getXXX</i> methods of this class.
     */
    public final static UDFSubjectArea NULL = new UDFSubjectArea(-1);

    /**
     * A <i>UDFSubjectArea</i> instance.
     */
    public final static UDFSubjectArea ACTIVITY = new UDFSubjectArea(0);
    
    /**
     * A <i>UDFSubjectArea</i> instance.
     */
    public final static UDFSubjectArea ACTIVITY_EXPENSE = new UDFSubjectArea(1);
    
    /**
     * A <i>UDFSubjectArea</i> instance.
     */
    public final static UDFSubjectArea ACTIVITY_STEP = new UDFSubjectArea(2);
    
    /**
     * A <i>UDFSubjectArea</i> instance.
     */
    public final static UDFSubjectArea PROJECT = new UDFSubjectArea(3);

    /**
     * A <i>UDFSubjectArea</i> instance.
     */
    public final static UDFSubjectArea PROJECT_ISSUE = new UDFSubjectArea(4);

    /**
     * A <i>UDFSubjectArea</i> instance.
     */
    public final static UDFSubjectArea PROJECT_RISK = new UDFSubjectArea(5);

    /**
     * A <i>UDFSubjectArea</i> instance.
     */
    public final static UDFSubjectArea RESOURCE = new UDFSubjectArea(6);

    /**
     * A <i>UDFSubjectArea</i> instance.
     */
    public final static UDFSubjectArea RESOURCE_ASSIGNMENT = new UDFSubjectArea(7);

    /**
     * A <i>UDFSubjectArea</i> instance.
     */
    public final static UDFSubjectArea WBS = new UDFSubjectArea(8);

    /**
     * A <i>UDFSubjectArea</i> instance.
     */
    public final static UDFSubjectArea WORK_PRODUCTS_AND_DOCUMENTS = new UDFSubjectArea(9);

    /**
     * A <i>UDFSubjectArea</i> instance.
     */
    public final static UDFSubjectArea ACTIVITY_STEP_TEMPLATE_ITEM = new UDFSubjectArea(10);

    /**
     * This map is declared after the constants so the stored instances are initialized.
     */
    private static Map<String, UDFSubjectArea> lookupByText = new HashMap<String, UDFSubjectArea>();
    /**
     * Keys are lower case. A value and a description that lowercase to the same text share one
     * key.
     */
    static 
    {
        lookupByText.put("task", ACTIVITY);
        lookupByText.put("activity", ACTIVITY);
        
        lookupByText.put("projcost", ACTIVITY_EXPENSE);
        lookupByText.put("activity expense", ACTIVITY_EXPENSE);
        
        lookupByText.put("taskproc", ACTIVITY_STEP);
        lookupByText.put("activity step", ACTIVITY_STEP);
        
        // "project" is both the lowercased value and the description for PROJECT, so one key
        // covers both.
        lookupByText.put("project", PROJECT);
        lookupByText.put("project", PROJECT);
        
        lookupByText.put("projissu", PROJECT_ISSUE);
        lookupByText.put("project issue", PROJECT_ISSUE);
        
        lookupByText.put("projrisk", PROJECT_RISK);
        lookupByText.put("project risk", PROJECT_RISK);
        
        lookupByText.put("rsrc", RESOURCE);
        lookupByText.put("resource", RESOURCE);
        
        lookupByText.put("taskrsrc", RESOURCE_ASSIGNMENT);
        lookupByText.put("resource assignment", RESOURCE_ASSIGNMENT);
        
        lookupByText.put("projwbs", WBS);
        lookupByText.put("wbs", WBS);

        lookupByText.put("document", WORK_PRODUCTS_AND_DOCUMENTS);
        lookupByText.put("work products and documents", WORK_PRODUCTS_AND_DOCUMENTS);
        
        lookupByText.put("procitem", ACTIVITY_STEP_TEMPLATE_ITEM);
        lookupByText.put("activity step template item", ACTIVITY_STEP_TEMPLATE_ITEM);
    }
}
