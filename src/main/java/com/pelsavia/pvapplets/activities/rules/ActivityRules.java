/*
 * Decides what the activities gantt table may edit and how it shows values. A field is editable
 * only on a non-group GanttTreeNode whose BO is an Activity, and only if the field is listed in
 * ACTIVITY_EDITABLE_FIELDS. Percent complete is further limited to activities with a physical
 * percent complete type. Display values come straight from the BO's getValue, with null when there
 * is no BO or the read fails. The other update hooks add nothing: no defaults, no validation, no
 * dependent fields, and the full enum list.
 */
package com.pelsavia.pvapplets.activities.rules;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.client.Activity;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.enm.PercentCompleteType;
import com.pelsavia.pvapplets.common.gantt.pmapp.rules.IPMUpdate;
import com.pelsavia.pvapplets.common.pmapp.view.columnTypes.EnumType;
import com.pelsavia.pvapplets.gantt.GanttTreeNode;
import java.util.*;

/**
 * Edit rules of the activities gantt.
 */
public class ActivityRules implements IPMUpdate
{
    /** Activity fields the user may edit in the gantt table (and import). */
    public static final Set<String> ACTIVITY_EDITABLE_FIELDS = Collections.unmodifiableSet(new HashSet<String>(Arrays.asList(
        ActivityDef.FLD_ActivityName, ActivityDef.FLD_ActivityCode, ActivityDef.FLD_ActivityType,
        ActivityDef.FLD_CalendarId, ActivityDef.FLD_PlannedDuration, ActivityDef.FLD_RemainingDuration,
        ActivityDef.FLD_PlannedStart, ActivityDef.FLD_PlannedFinish, ActivityDef.FLD_ActualStart,
        ActivityDef.FLD_ActualFinish, ActivityDef.FLD_PercentComplete)));

    /** Only a physical percent complete is entered by the user; the other types are computed. */
    public boolean isPercentCompleteEditable(Activity activity)
    {
        try {
            // Compares the activity's type string with the string form of PHYSICAL.
            return PercentCompleteType.PHYSICAL.toString().equals(activity.getPercentCompleteType());
        } catch (PhoenixException e) {
            // An unreadable type locks the field.
            return false;
        }
    }

    public boolean isFieldEditable(String fieldName, Object rowObject)
    {
        // Rows that are not GanttTreeNodes, group nodes, nodes without an Activity BO and unlisted
        // fields are all refused.
        if (!(rowObject instanceof GanttTreeNode) || ((GanttTreeNode) rowObject).isGroup()
            || !(((GanttTreeNode) rowObject).getBO() instanceof Activity) || !ACTIVITY_EDITABLE_FIELDS.contains(fieldName))
            return false;
        // Example: ActivityName on an activity node is editable. PercentComplete on the same node
        // is editable only if its type is physical.
        return !ActivityDef.FLD_PercentComplete.equals(fieldName)
            || isPercentCompleteEditable((Activity) ((GanttTreeNode) rowObject).getBO());
    }

    public String getDisplayValue(String fieldName, Object rowObject)
    {
        try {
            // The row must be a GanttTreeNode; it is cast without a check.
            BusinessObject bo = ((GanttTreeNode) rowObject).getBO();
            return bo == null ? null : bo.getValue(fieldName);
        } catch (PhoenixException e) {
            return null;
        }
    }

    public Object getDefaultValue(String fieldName, Object rowObject)
    {
        return null;
    }

    /**
     * No activity rule is checked, so every BO passes.
     */
    public void validateBO(BusinessObject bo)
    {
    }

    public List<String> getDependantFields(String keyField)
    {
        return null;
    }

    public String[] getEnumValues(String fieldName, Object rowObject, EnumType enumType)
    {
        // Every value of the enum type is offered, whatever the row.
        return enumType.getEnumValues();
    }
}
