/*
 * Routes edits of the hinted expense category and account name columns. The chosen display text is
 * written raw to the name field, that field's modified mark is cleared, and the update is passed
 * on under the matching id field.
 */
package com.pelsavia.pvapplets.activities.assignment;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.schema.def.ActivityExpenseDef;
import com.pelsavia.pvapplets.common.pmapp.view.columnTypes.ObjectIdType;
import com.pelsavia.pvapplets.common.widgets.table.BOTableRowImpl;

import java.util.HashMap;
import java.util.Map;

/**
 * Hinted columns Expense Category and Account must use an id field even though
 * a name field was bound to the cell editor.
 *
 */
public class ExpenseTableRowImpl extends BOTableRowImpl
{
  private static final Map<String, String> s_nameToIdMap = new HashMap<String, String>();
  
  static
  {
    s_nameToIdMap.put(ActivityExpenseDef.FLD_ExpenseCategoryName,
                        ActivityExpenseDef.FLD_ExpenseCategoryId);
    s_nameToIdMap.put(ActivityExpenseDef.FLD_AccountName, ActivityExpenseDef.FLD_AccountId);
  }
  /**
   * {@inheritDoc}
   */
  @Override
  protected void updateValue(Object newValue, String fieldName) throws PhoenixException
  {
    if (s_nameToIdMap.get(fieldName) != null)
    {
      m_businessObject.setRawValue(fieldName,
        newValue instanceof ObjectIdType ? ((ObjectIdType)newValue).getValue() : newValue);
      // Clears the name field's modified mark after the raw write; of the two fields, only the id
      // field then goes through the superclass update.
      m_businessObject.clearModifiedField(fieldName);
      fieldName = s_nameToIdMap.get(fieldName);
    }
    super.updateValue(newValue, fieldName);
  }

}
