/*
 * Converts among an int index, a stored value string, a display description and a case-insensitive
 * name for four history levels, with one shared instance per level. Each constant keeps its
 * position in the parallel values and descriptions arrays in the inherited index field. NULL is
 * built with -1, so its index stays unset and it yields no value and an empty description. Parsing
 * by name or by number falls back to NULL instead of returning null.
 */
package com.pelsavia.integration.client.bo.enm;

import java.util.HashMap;
import java.util.Map;

public class HistoryLevel extends EnumType
{

    /**
     * Enum values, indexed by type
     */
    private static final String[] values = {
            "HL_None",
            "HL_Project",
            "HL_WBS",
            "HL_Task"
    };

    /**
     * Parallel to values. The stored "HL_Task" is shown as "Activity", and the other entries drop
     * the "HL_" prefix.
     */
    private static final String[] descriptions = {
            "None",
            "Project",
            "WBS",
            "Activity"
    };

   /**
    * NULL
    */
   public static final HistoryLevel NULL = new HistoryLevel(-1);

   /**
    * NONE
    */
   public static final HistoryLevel NONE = new HistoryLevel(0);

   /**
    * PROJECT
    */
   public static final HistoryLevel PROJECT = new HistoryLevel(1);

   /**
    * WBS
    */
   public static final HistoryLevel WBS = new HistoryLevel(2);

   /**
    * ACTIVITY
    */
   public static final HistoryLevel ACTIVITY = new HistoryLevel(3);

   /**
    * Each level has two lowercase keys, its stored value and its description. For example,
    * "HL_Task" and "Activity" both parse to ACTIVITY.
    */
   private static Map<String,HistoryLevel> byName = new HashMap<String, HistoryLevel>();
   static
   {
		byName.put("hl_none", HistoryLevel.NONE);
		byName.put("none", HistoryLevel.NONE);
		
		byName.put("hl_project", HistoryLevel.PROJECT);
		byName.put("project", HistoryLevel.PROJECT);
		
		byName.put("hl_wbs", HistoryLevel.WBS);
		byName.put("wbs", HistoryLevel.WBS);
		
		byName.put("hl_task", HistoryLevel.ACTIVITY);
		byName.put("activity", HistoryLevel.ACTIVITY);
    }

    /**
     * Private constructor
     *
     */
    private HistoryLevel(int type)
    {
        // Only 0 to 3 set index, so NULL's -1 leaves the field as EnumType starts it.
        if (type>=0 && type<values.length)
            index=type;
    }

    /**
     *
     * @return string representation of object
     */
    public String toString()
    {
        // ACTIVITY prints "Activity", and NULL prints an empty string.
        return getDescription();
    }

    /**
     * Returns the value of the Enum
     * @return value
     */
    public String getValue()
    {
        // Gives the prefixed stored form, e.g. "HL_WBS"; NULL gives null.
        if (index>=0)
            return values[index];
        else
            return null;
    }

    /**
     * Returns the description of the Enum
     * @return description
     */
    public String getDescription()
    {
        if (index>=0)
            return descriptions[index];
        else
            return "";
    }

    /**
     * Getter method
     * @param	sHistoryLevel
     * @return HistoryLevel
     */
    public static HistoryLevel getHistoryLevel(String sHistoryLevel) {
    	HistoryLevel type = null;
    	// Input is lowercased but not trimmed. "HL_PROJECT" and "Project" both match, while "Task"
    	// matches nothing and yields NULL.
    	if (sHistoryLevel != null)
    		type = HistoryLevel.byName.get(sHistoryLevel.toLowerCase());
        if (type == null)
            type = HistoryLevel.NULL;
        return type;
    }	

    /**
     * Getter method 
     * @param	iHistoryLevel
     * @return HistoryLevel
     */
    public static HistoryLevel getHistoryLevel(int iHistoryLevel)
    {
    	HistoryLevel type = null;
        // Indexes match the constructor calls, e.g. 3 gives ACTIVITY; any other number becomes
        // NULL.
        switch(iHistoryLevel)
        {
            case 0: type = HistoryLevel.NONE; break;
            case 1: type = HistoryLevel.PROJECT; break;
            case 2: type = HistoryLevel.WBS; break;
            case 3: type = HistoryLevel.ACTIVITY; break;
            default: break;
        }
        if (type == null)
            type = HistoryLevel.NULL;
        return type;
    }

    /**
     * Returns all the enum values
     * @return All enum values
     */
    public static String[] getEnumValues()
    {
        // Copies the array so callers cannot alter the shared values.
        String[] fields = new String[values.length];
        System.arraycopy(values, 0, fields, 0, values.length);
        return fields;
    }

    /**
     * Returns all the enum descriptions (NULL not included)
     * @return All enum descriptions
     */
    public static String[] getEnumDescriptions() {
        String[] fields = new String[descriptions.length];
        System.arraycopy(descriptions, 0, fields, 0, descriptions.length);
        return fields;
    }

}
