package com.pelsavia.pvapplets.activities.assignment;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.schema.def.ProjwbsDef;
import com.pelsavia.pvapplets.common.listeners.WbsChangedListener;
import com.pelsavia.pvapplets.common.pmapp.view.columnTypes.ObjectIdType;
import com.pelsavia.pvapplets.common.widgets.table.BOTableRowImpl;

import java.util.HashMap;
import java.util.Map;

/**
 * This class overrides the updateValue method to map WBS name columns to their
 * id fields and to notify the listener of parent, OBS and category changes.
 * 
 */
public class WbsTableRowImpl extends BOTableRowImpl
{
  /**
   * Public, so other classes can read the same name-to-id mapping.
   */
  public static final Map<String, String> s_nameToIdMap = new HashMap<String, String>();
  
  private WbsChangedListener m_listener;

  static
  {
    s_nameToIdMap.put(ProjwbsDef.FLD_ObsName, ProjwbsDef.FLD_ObsId); 
    s_nameToIdMap.put(ProjwbsDef.FLD_ParentWbsName, ProjwbsDef.FLD_ParentWbsId);
    s_nameToIdMap.put(ProjwbsDef.FLD_PhaseName, ProjwbsDef.FLD_PhaseId);
  }
  
  /** Constructor
   * 
   * @param listener Wbs listener
   */
  public WbsTableRowImpl(WbsChangedListener listener)
  {
    m_listener = listener;
  }
  
  /**
   * Adds code to handle name to ID mapping and listener to handle OBS and Category changes
   * 
   *@param newValue the value to update the field with
   *@param fieldName the field to update
   */
  @Override
  protected void updateValue(Object newValue, String fieldName) throws PhoenixException
  {
    if (s_nameToIdMap.get(fieldName) != null)
    {
      m_businessObject.setRawValue(fieldName,
        newValue instanceof ObjectIdType ? ((ObjectIdType)newValue).getValue() : newValue);
      // Unlike the expense and code rows, the name field is not cleared as modified here.
      fieldName = s_nameToIdMap.get(fieldName);
    }
    super.updateValue(newValue, fieldName);

    // Listeners are told only after the base update has stored the value, so they see the new
    // value.
    if (fieldName.equals(ProjwbsDef.FLD_ParentWbsId))
    {
      m_listener.parentChanged();
    }
    else if (fieldName.equals(ProjwbsDef.FLD_ObsId))
    {
      String id = null;
      String name = null;
      if (newValue instanceof ObjectIdType)
      {
        id = ((ObjectIdType)newValue).getId();
        name = ((ObjectIdType)newValue).getValue();
      }
      else
      {
        // A plain value serves as both id and name; a null value would throw here.
        id = newValue.toString();
        name = newValue.toString();
      }

      // An empty OBS id is not sent to the listener, so clearing the OBS is never applied to
      // children.
      if (!id.isEmpty())
      {
        m_listener.treeChanged(id, name, new Object[] {name}, "", "txt.applyObsToChildren",
          ProjwbsDef.FLD_ObsId, ProjwbsDef.FLD_ObsName);
      }
    }
    else if (fieldName.equals(ProjwbsDef.FLD_PhaseId))
    {
      String id = null;
      String name = null;
      if (newValue instanceof ObjectIdType)
      {
        id = ((ObjectIdType)newValue).getId();
        name = ((ObjectIdType)newValue).getValue();
      }
      else
      {
        id = newValue.toString();
        name = id;
      }

      // Category changes are always sent, including an empty id, which pairs with the
      // remove-from-children message key; the WBS name is passed as the second message argument.
      m_listener.treeChanged(id, name, new Object[]
      {name, m_listener.getWbsName()}, "txt.removeWbsCategoryFromChildren", "txt.applyWbsCategoryToChildren",
        ProjwbsDef.FLD_PhaseId, ProjwbsDef.FLD_PhaseName);
    }
  }
}
