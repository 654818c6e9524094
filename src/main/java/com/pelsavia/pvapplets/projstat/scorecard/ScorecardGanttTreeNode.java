/*
 * Tree node for one scorecard row, backed by a business object identified by its WBS id. It holds
 * checked, editable and project flags used by the checkbox and link columns. It ignores every time
 * change, has no start or finish date fields, and computes payback period when read. canModify
 * combines a user privilege map from the remote data store with the object's type, dates and
 * project ids.
 */
package com.pelsavia.pvapplets.projstat.scorecard;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.common.ROIFieldHelper;
import com.pelsavia.bo.schema.client.Projwbs;
import com.pelsavia.bo.schema.def.ProjwbsDef;
import com.pelsavia.enm.ProjwbsType;
import com.pelsavia.pvapplets.common.pmapp.view.columnTypes.FieldValueInfo;
import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.gantt.GanttTreeNode;

import ilog.views.gantt.IlvTimeInterval;

import java.util.Date;
import java.util.Map;

public class ScorecardGanttTreeNode extends GanttTreeNode
{
  private static final long serialVersionUID = -8353990832197581342L;

  /**
   * Nodes start checked and editable, and count as projects only after setProject(true).
   */
  private boolean m_checked = true;
  private boolean m_editable = true;
  private boolean m_project = false;
   
  public ScorecardGanttTreeNode(final GanttContext ganttContext)
  {
    super(ganttContext);
  }
  
  public String getIdFieldName()
  {
    return ProjwbsDef.FLD_WbsId;
  }

  @Override
  protected String getFinishDateField()
  {
    // No date field exists for scorecard rows. canModify passes this null, and the start field's
    // null, on to getRawValue for its date checks.
    return null;
  }

  @Override
  protected String getStartDateField()
  {
    return null;
  }
  
  @Override
  public String getNodeValueForEditing()
  {
    // The editing text is the same as the displayed node value.
    return getNodeValue();
  }
  
  public boolean canModify()
  {
    try
    {
      // Any exception, including a failed cast when the business object is not a Projwbs, is
      // printed and yields false.
      return canModify((Projwbs) getBO());
    }
    catch (Exception e)
    {
      e.printStackTrace();
      return false;
    }
  }

  public boolean canModify(final Projwbs projwbs) throws PhoenixException
  {
    // All five conditions must hold. Evaluation stops at the first false one, so the privilege
    // lookup runs first.
    return userHasEditRightsOnWbs(projwbs.getWbsId()) && 
      ProjwbsType.PROJECT.toString().equals(projwbs.getRawValue(ProjwbsDef.FLD_ProjwbsType)) && 
      (projwbs.getRawValue(getStartDateField()) != null) &&
      (projwbs.getRawValue(getFinishDateField()) != null) &&
      (!isScenarioProjwbs(projwbs));
  }

  public boolean userHasEditRightsOnWbs(final String wbsId)
  {
    // The map stored under "user_privileges" is keyed by WBS id and must be present. An id missing
    // from it means no edit rights.
    final Map<String, Boolean> userAccess = (Map)
      m_context.getRemoteDataStore().getProperty("user_privileges");
    final Boolean access = userAccess.get(wbsId);
    return access != null ? access.booleanValue() : false;
  }
  
  private boolean isScenarioProjwbs(Projwbs projwbs) throws PhoenixException
  {
    // Returns true when the project id equals the original project id, which makes canModify
    // refuse the object.
    return projwbs.getProjectId().equals(projwbs.getProjectOriginalId());
  }

  @Override
  public void setStartTime(Date startTime)
  {
    // override so that the super method is not invoked
  }

  @Override
  public void setEndTime(Date startTime)
  {
    // override so that the super method is not invoked
  }

  @Override
  public void setTimeInterval(IlvTimeInterval interval)
  {
    // override so that the super method is not invoked
  }

  /**
   * For showing correct project payback period.
   */  
  @Override
  public Object getValue(String fieldName)
  {
    try
    {
      // The match ignores case. ROIFieldHelper computes the payback from the stored field value
      // and the discount application period using the object's formatter. A PhoenixException gives
      // null, and every other field goes to the superclass.
      if (fieldName.equalsIgnoreCase(ProjwbsDef.FLD_PaybackPeriod))
      {
        Object value = null;
        ROIFieldHelper roi = new ROIFieldHelper();
        BusinessObject bo = getBO();
        String dapStr =
            bo.getValue(ProjwbsDef.FLD_DiscountApplicationPeriod);
        value = roi.calculatePaybackPeriod(bo.getFormatter(), bo.getValue(fieldName), dapStr);
        
        return new FieldValueInfo(fieldName, value);
      }
    }
    catch (PhoenixException e)
    {
      e.printStackTrace();
      return null;
    }
    
    return super.getValue(fieldName);
  }
  
  public boolean isChecked()
  {
    return m_checked;
  }

  public void setChecked(boolean checked)
  {
    m_checked = checked;
  }

  public boolean isEditable()
  {
    return m_editable;
  }

  public void setEditable(boolean editable)
  {
    m_editable = editable;
  }
  
  public boolean isProject()
  {
    return m_project;
  }

  public void setProject(boolean project)
  {
    m_project = project;
  }
  
  public String getFieldKeyName(String str){
    // Builds the key by plain concatenation; for example, "Name" becomes
    // "fld.Projwbs.ProjectName".
    return "fld.Projwbs.Project"+str;
  }
  
  public boolean allowFillDown(String fieldName)
  {
    // Fill-down is refused for every field.
    return false;
  }
}
