/*
 * Edit rules that make every scorecard gantt field read-only. isFieldEditable always returns
 * false, no defaults or dependent fields are supplied, and validation does nothing. Display text
 * comes from the node's getValue, and enum lists pass straight through from the EnumType.
 */
package com.pelsavia.pvapplets.projstat.scorecard;

import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.pvapplets.common.gantt.pmapp.rules.IPMUpdate;
import com.pelsavia.pvapplets.common.pmapp.view.columnTypes.EnumType;

import java.util.List;

/**
 * Edit rules for the scorecard gantt; no field is editable.
 * 
 *
 */
public class ScorecardGanttRules implements IPMUpdate
{
  public Object getDefaultValue(String fieldName, Object node)
  {
    return null;
  }

  public List<String> getDependantFields(String keyField)
  {
    return null;
  }

  public String getDisplayValue(String fieldName, Object node)
  {
    // The node must be a ScorecardGanttTreeNode or the cast throws. A null value gives null text,
    // not an empty string.
    Object val = ((ScorecardGanttTreeNode) node).getValue(fieldName);
    return val != null ? val.toString() : null;
  }

  public boolean isFieldEditable(String fieldname, Object node)
  {
    return false;
  }

  public void validateBO(BusinessObject bo)
  {
   
  }

  public String[] getEnumDescriptions(String fieldName, Object node,
    EnumType enumType)
  {
    return enumType.getEnumDescriptions();
  }

  public String[] getEnumValues(String fieldName, Object node,
    EnumType enumType)
  {
    return enumType.getEnumValues();
  }
}
