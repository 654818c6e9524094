package com.pelsavia.pvapplets.activities.assignment;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.schema.def.ActivityActivityCodeDef;
import com.pelsavia.pvapplets.common.pmapp.view.columnTypes.ObjectIdType;
import com.pelsavia.pvapplets.common.widgets.table.BOTableRowImpl;

import java.util.HashMap;
import java.util.Map;

/**
 * The hinted activity code short name column must use the activity code id field
 * even though a name field was bound to the cell editor.
 *
 */
public class ActivityCodeTableRowImpl extends BOTableRowImpl
{
  private static final Map<String, String> s_nameToIdMap = new HashMap<String, String>();
  
  static
  {
    s_nameToIdMap.put(ActivityActivityCodeDef.FLD_ShortName,
    ActivityActivityCodeDef.FLD_ActivityCodeId);
  }
  /**
   * {@inheritDoc}
   */
  @Override
  protected void updateValue(Object newValue, String fieldName) throws PhoenixException
  {
    // Only mapped name fields are redirected; every other field goes straight to the base update
    // under its own name.
    if (s_nameToIdMap.get(fieldName) != null)
    {
      // The name field keeps the display text (the value of an ObjectIdType) but is cleared as
      // modified, so only the id field counts as a change.
      m_businessObject.setRawValue(fieldName,
        newValue instanceof ObjectIdType ? ((ObjectIdType)newValue).getValue() : newValue);
      m_businessObject.clearModifiedField(fieldName);
      // From here the base update writes the full new value to the id field, not the name field.
      fieldName = s_nameToIdMap.get(fieldName);
    }
    super.updateValue(newValue, fieldName);
  }

}
