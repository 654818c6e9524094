package com.pelsavia.pvapplets.activities.widgets.table.columns;

import com.pelsavia.bo.schema.def.WbsStepDef;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.pvapplets.common.FieldList;

import java.util.ArrayList;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.TableColumnModelEvent;

/**
 * The field list for the WBS Milestones table's column selection dialog.
 */
public class WbsMilestoneFieldList extends FieldList
{

  /**
   * @param localizer used to localize the field names
   */
  public WbsMilestoneFieldList(StringLocalizer localizer)
  {
    super(localizer);
    buildBoFieldDefMap();
  }

  /**
   * Populates the field list's HashMap with corresponding WBS step BO field object and its parent BO name.
   */
  private void buildBoFieldDefMap()
  {
    // Place a WBS step static FieldDef object in the MAP along with its WBS step BO name
    addFieldDef(WbsStepDef.WBSSTEP_DEF.findField(WbsStepDef.FLD_StepName), WbsStepDef.WBSSTEP_BO_NAME);
    // The step weight and complete flag are registered with the same WBS step BO name as the step
    // name.
    addFieldDef(WbsStepDef.WBSSTEP_DEF.findField(WbsStepDef.FLD_StepWeight), WbsStepDef.WBSSTEP_BO_NAME);
    addFieldDef(WbsStepDef.WBSSTEP_DEF.findField(WbsStepDef.FLD_CompleteFlag), WbsStepDef.WBSSTEP_BO_NAME);
  }

  /**
   * Initialize the default table fields.
   */
  @Override
  public void initDefaultFields()
  {
    // Initialize the array list which will hold the default fields for the WBS Milestones Table
    m_defaultFields = new ArrayList<String>();

    // All three registered fields are also the defaults, so a new table shows every available
    // column.
    m_defaultFields.add(WbsStepDef.FLD_StepName);
    m_defaultFields.add(WbsStepDef.FLD_StepWeight);
    m_defaultFields.add(WbsStepDef.FLD_CompleteFlag);
  }

  /**
   * Implement the TableColumnModelListener interface methods.
   */
  public void columnAdded(TableColumnModelEvent e)
  {
  }

  /**
   * Column model events are ignored; the field list only supplies definitions and defaults.
   */
  public void columnMarginChanged(ChangeEvent e)
  {
  }

  public void columnMoved(TableColumnModelEvent e)
  {
  }

  public void columnRemoved(TableColumnModelEvent e)
  {
  }

  public void columnSelectionChanged(ListSelectionEvent e)
  {
  }

}
