/*
 * Adapts writes and reads for one assignment row. Units-per-time fields are stored as Percent when
 * the user's display preference asks for percentages. For hinted name fields, the chosen text is
 * written to the name field while the update goes to the matching id field. Search criteria bypass
 * the superclass entirely, and reads mask proficiency for users without access.
 */
package com.pelsavia.pvapplets.activities.assignment;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.ganttdata.UserAccessControl;
import com.pelsavia.bo.schema.client.Assignment;
import com.pelsavia.bo.schema.client.User;
import com.pelsavia.bo.schema.def.AssignmentDef;
import com.pelsavia.bo.schema.def.UserDef;
import com.pelsavia.common.value.Percent;
import com.pelsavia.pvapplets.common.pmapp.view.columnTypes.ObjectIdType;
import com.pelsavia.pvapplets.common.widgets.table.BOTableRowImpl;
import com.pelsavia.pvapplets.gantt.GanttContext;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Hinted name columns (resource, role, curve, account)
 * must use an id field even though
 * a name field was bound to the cell editor.
 * Units per time columns are parsed as percentages
 * when the user shows them as percentages.
 */
public class AssignmentTableRowImpl extends BOTableRowImpl
{
  /**
   * Fields whose typed text may be a percentage rather than a unit rate.
   */
  private static final Set<String> s_unitsPerTimeFields = new HashSet<String>();
  /**
   * Maps each hinted name field to the id field that the superclass update must target.
   */
  private static final Map<String, String> s_nameToIdMap = new HashMap<String, String>();

  private final GanttContext m_context;
  private UserAccessControl m_uac;
  
  static
  {
    s_unitsPerTimeFields.add(AssignmentDef.FLD_PlannedUnitsPerTime);
    s_unitsPerTimeFields.add(AssignmentDef.FLD_RemainingUnitsPerTime);
    s_nameToIdMap.put(AssignmentDef.FLD_ResourceName, AssignmentDef.FLD_ResourceId);
    s_nameToIdMap.put(AssignmentDef.FLD_RoleName, AssignmentDef.FLD_RoleId);
    s_nameToIdMap.put(AssignmentDef.FLD_CurveName, AssignmentDef.FLD_CurveId);
    s_nameToIdMap.put(AssignmentDef.FLD_AccountName, AssignmentDef.FLD_AccountId);
    
  }

  /** 
   * Constructor
   */
  public AssignmentTableRowImpl(final GanttContext context, UserAccessControl uac)
  {
    m_context = context;
    m_uac = uac;
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  protected void updateValue(Object newValue, String fieldName) throws PhoenixException
  {
    if (s_unitsPerTimeFields.contains(fieldName))
    {
      // Reads the first User in the data store, so at least one User must be loaded or next()
      // throws.
      User user = m_context.getGanttContainer().getDataStore().getBusinessObjects(User.class).iterator().next();

      if (user.getRawBoolean(UserDef.FLD_UnitsPerTimeShowAsPercentage))
      {
        // The parsed Percent is stored raw and the method returns, so the superclass update is
        // skipped. When the preference is off, the value falls through with the field unchanged.
        Percent per = m_businessObject.getFormatter().stringToPercent(newValue.toString());
        m_businessObject.setRawValue(fieldName, per);
        return;
      }
    }
    else if (s_nameToIdMap.get(fieldName) != null && newValue instanceof ObjectIdType)
    {
      m_businessObject.setRawValue(fieldName, ((ObjectIdType)newValue).getValue());
      // The original ObjectIdType, not its text, goes on to the superclass under the id field. A
      // name field given a plain value falls through unmapped.
      fieldName = s_nameToIdMap.get(fieldName);
    }
    else if (AssignmentDef.FLD_SearchCriteria.equals(fieldName))
    {  
      m_businessObject.setRawValue(fieldName, newValue);
      return;
    }   
    
    super.updateValue(newValue, fieldName);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Object getValue(String fieldName)
  {
    if (fieldName.equals(AssignmentDef.FLD_AssignmentProficiency))
    {
      if(!m_uac.canViewResRoleProficiency())
      {
        // Placeholder shown instead of the real value when proficiency may not be viewed.
        return "-- -- --";
      }
    }
    else if (AssignmentDef.FLD_SearchCriteria.equals(fieldName))
    {
      try
      {
        return(((Assignment)m_businessObject).getSearchCriteria());
      }
      catch (PhoenixException pe)
      {
        pe.printStackTrace();
        // A failed search criteria lookup yields null instead of propagating the exception.
        return null;
      }
    }
    
    return super.getValue(fieldName);
  }

}
