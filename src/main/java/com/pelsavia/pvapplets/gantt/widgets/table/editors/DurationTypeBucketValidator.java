package com.pelsavia.pvapplets.gantt.widgets.table.editors;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.schema.client.Activity;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.enm.DurationType;
import com.pelsavia.pvapplets.common.widgets.table.editors.EnumValidator;
import com.pelsavia.pvapplets.gantt.GanttTreeNode;

import ilog.views.gantt.swing.IlvJTable;

import javax.swing.JTable;

/**
 * Validator for the Duration Type Column. Checks to see if the Duration Type
 * can be modified if Activity has assigned Buckets.
 */
public class DurationTypeBucketValidator implements EnumValidator{

  private final StringLocalizer m_localizer;
 
  public DurationTypeBucketValidator(StringLocalizer localizer)
  {
    m_localizer = localizer;
  }
  
  @Override
  public void validate(Object value, JTable table, int row)
    throws PhoenixException
  {
    // The cast assumes this validator is only attached to an IlvJTable; any other JTable fails
    // here with a ClassCastException.
    IlvJTable ilvTable = (IlvJTable)table;
    GanttTreeNode node = (GanttTreeNode)ilvTable.getNode(row);
    Activity activity = (Activity)node.getBO();
    // The bucket flag is checked first, so activities without manual curve assignments accept any
    // duration type without looking at the value.
    if(activity.getRawBoolean(ActivityDef.FLD_HasManualCurveAssignment) &&
      !isValidTypeForBuckets(value.toString()))
        throw new PhoenixException(
          m_localizer.getLocalString("err.changedurationtypewithbuckets"));

  }

  /**
   * Fixed Units and Fixed Units/Time are not accepted as duration types
   * for an activity with bucket assignments; every other type is.
   */
  private boolean isValidTypeForBuckets(String value)
  {
    // The value is matched by its string form, so it must use the same text as
    // DurationType.toString().
    if(value.equals(DurationType.FIXED_UNITS.toString()) ||
        value.equals(DurationType.FIXED_UNITS_PER_TIME.toString()))
      return false;
    return true;
  }
}
