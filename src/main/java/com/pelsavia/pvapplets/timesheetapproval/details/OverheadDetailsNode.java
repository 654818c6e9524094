/*
 * Presents a NonWorkType object as a timesheet detail row. Before each value or comparable lookup,
 * it swaps the assignment activity name and code field names for the non-work type name and code
 * fields; every other field name passes to the inherited behaviour unchanged.
 */
package com.pelsavia.pvapplets.timesheetapproval.details;

import com.pelsavia.bo.schema.client.NonWorkType;
import com.pelsavia.bo.schema.def.AssignmentDef;
import com.pelsavia.bo.schema.def.NonWorkTypeDef;

public class OverheadDetailsNode extends TimesheetDetailsNodeImpl
{
  public OverheadDetailsNode(NonWorkType nwt)
  {
    super();
    setBusinessObject(nwt);
  }

  /**
   * For example, a request for ActivityCode reads NonWorkCode.
   */
  private String getAdjustedFieldName(String fieldName)
  {
    if (AssignmentDef.FLD_ActivityName.equals(fieldName))
    {
      return NonWorkTypeDef.FLD_NonWorkType;
    }
    else if (AssignmentDef.FLD_ActivityCode.equals(fieldName))
    {
      return NonWorkTypeDef.FLD_NonWorkCode;
    }
    else
    {
      return fieldName;
    }
  }

  public Object getValue(String fieldName)
  {
    return super.getValue(getAdjustedFieldName(fieldName));
  }

  public Comparable<?> getComparableValue(String fieldName)
  {
    return super.getComparableValue(getAdjustedFieldName(fieldName));
  }
}
