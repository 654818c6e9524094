package com.pelsavia.guisupport.gantt;

import com.pelsavia.bo.base.groupandsort.GroupColumnHelper;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.common.groupandsort.GroupSpec;

import java.util.HashSet;
import java.util.Set;

/**
 * Utility methods for functionality specific to the Gantt application.
 * 
 */
public class GanttUtil
{
    /**
     * This holds the same value as GanttPropertyKeys.WBS_ID and is compared against the id field
     * of the parsed group spec.
     */
    public static final String WBS_ID = "WbsId";
    private static Set<String> dualFieldNames;

    /**
     * These fields group on two fields, so isDualFieldGroup answers true for them along with any
     * activity code type group.
     */
    static
    {
        dualFieldNames = new HashSet<String>();
        dualFieldNames.add(ActivityDef.FLD_WbsId);
        dualFieldNames.add(ActivityDef.FLD_PrimaryResourceId);
        dualFieldNames.add(ActivityDef.FLD_ProjectId);
    }

    /**
     * Return true if the first group level is WBS grouped to all levels
     * and if show empty group is unchecked.
     * @param groups A semicolon delimited set of groups
     * @param hideIfEmpty Whether or not the show empty group is checked
     * @return True if the first group level is WBS grouped to all levels
     */
    public static boolean isWbsGroup(String groups, boolean hideIfEmpty)
    {
        // Any failure while parsing the group spec gives false, so a malformed groups string reads
        // as no WBS grouping.
        try
        {
            // don't respond if grouping by nothing is active
            if (groups == null)  
            {
                return false;
            }
            
            // split the string and get the first fieldName from the array
            String[]  groupArray = groups.split(";");
            
            // Only the first group level is tested; an empty string still yields one element,
            // which the parser may reject, ending in false.
            GroupSpec groupSpec = GroupColumnHelper.parseOneGroupSpec(groupArray[0]);
                        
            // A to-level of -1 means the WBS grouping runs to all levels; the show-empty flag must
            // also be off for true.
            if ((groupSpec.getToLevel() == -1) && WBS_ID.equals(groupSpec.getIdField()) && (!hideIfEmpty))
            {
                return true;
            }
            else
            {
                return false;
            }
        }
        catch (Exception e)
        {
            return false;
        }
    }

    /**
     * Return true if the first group level is WBS and it isn't a tolevel
     * grouping.
     * @param groups A semicolon delimited set of groups
     * @return True if the first group level is WBS grouped to all levels
     */
    public static boolean isWbsToLevelAll(String groups)
    {
        try
        {
            // don't respond if grouping by nothing is active
            if (groups == null)
            {
                return false;
            }

            // split the string and get the first fieldName from the array
            String[]  groupArray = groups.split(";");

            GroupSpec groupSpec = GroupColumnHelper.parseOneGroupSpec(groupArray[0]);

            // Same test as isWbsGroup but without the show-empty check.
            if ((groupSpec.getToLevel() == -1) && WBS_ID.equals(groupSpec.getIdField()))
            {
                return true;
            }
            else
            {
                return false;
            }
        }
        catch (Exception e)
        {
            return false;
        }
    }

    /**
     * Given a groupby field name return true if the group involves two fields.
     * @param fieldName A groupby field name
     * @return True if the groupby field name involves two fields.
     */
    public static boolean isDualFieldGroup(String fieldName)
    {
        // A null field name throws NullPointerException here, since startsWith is called on it.
        return (dualFieldNames.contains(fieldName)
                || fieldName.startsWith("ActivityCodeType:"));
    }

    /**
     * Return true if the groupby field should hide empty fields by default.
     * This method does not use the show empty property, it simply returns
     * true for certain groupby fields.
     * @param fieldName A groupby field name
     * @return True if the groupby field should hide empty fields by default.
     */
    public static boolean isHideIfEmptyGroup(String fieldName)
    {
        // The project group is matched by its literal name rather than by the schema constant used
        // for WBS.
        return (fieldName.equals(ActivityDef.FLD_WbsId)
                || fieldName.startsWith("ActivityCodeType:")
                || fieldName.equals("ProjectId"));
    }

    /**
     * Return true if the groups contain a project group.
     * @param groups A semicolon delimited set of groups
     * @return True if the field is a project group
     */
    public static boolean isProjectGroup(String groups)
    {
        // This is a substring test over the whole string, so a project group at any level counts,
        // as does any group name containing "ProjectId".
        return (groups != null) ? (groups.contains("ProjectId")) : false;
    }
}
