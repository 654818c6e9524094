/*
 * Defines the column catalogue for the WBS budget change log table. The constructor registers six
 * budget-change-log fields with the inherited field list under BUDGETCHANGELOG_BO_NAME.
 * initDefaultFields lists the same six fields in the same order, so every registered column is
 * shown by default. All column-model callbacks are no-ops, so unlike AssignmentFieldList this
 * class does not record column widths.
 */
package com.pelsavia.pvapplets.activities.widgets.table.columns;

import com.pelsavia.bo.schema.def.BudgetChangeLogDef;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.pvapplets.common.FieldList;

import java.util.ArrayList;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.TableColumnModelEvent;

/**
 * Tracks current columns displayed in the Table Widget Editor for the
 * WBS Budget Log Table. Provides utility methods/functions
 * for managing columns.<br>
 * 
 *
 */
public class WbsBudgetLogFieldList extends FieldList
{   
  /**
   * Constructur
   * @param stringLocalizer
   * @see FieldList
   */
  public WbsBudgetLogFieldList(StringLocalizer stringLocalizer)
  {
    super(stringLocalizer);
    
    // Called after super so the inherited state exists before addFieldDef uses it.
    buildBoFieldDefMap();
  }//end of Ctr
  
  /**
   * Adds FieldDefs to the fieldList 
   */
  private void buildBoFieldDefMap()
  {

    addFieldDef(BudgetChangeLogDef.BUDGETCHANGELOG_DEF.findField(BudgetChangeLogDef.FLD_ChangeDate), BudgetChangeLogDef.BUDGETCHANGELOG_BO_NAME);
    addFieldDef(BudgetChangeLogDef.BUDGETCHANGELOG_DEF.findField(BudgetChangeLogDef.FLD_Amount), BudgetChangeLogDef.BUDGETCHANGELOG_BO_NAME);
    addFieldDef(BudgetChangeLogDef.BUDGETCHANGELOG_DEF.findField(BudgetChangeLogDef.FLD_Responsible), BudgetChangeLogDef.BUDGETCHANGELOG_BO_NAME);
    addFieldDef(BudgetChangeLogDef.BUDGETCHANGELOG_DEF.findField(BudgetChangeLogDef.FLD_BudgetChangeStatus), BudgetChangeLogDef.BUDGETCHANGELOG_BO_NAME);
    addFieldDef(BudgetChangeLogDef.BUDGETCHANGELOG_DEF.findField(BudgetChangeLogDef.FLD_Reason), BudgetChangeLogDef.BUDGETCHANGELOG_BO_NAME);
    addFieldDef(BudgetChangeLogDef.BUDGETCHANGELOG_DEF.findField(BudgetChangeLogDef.FLD_ChangeNumber), BudgetChangeLogDef.BUDGETCHANGELOG_BO_NAME);    

  }//end of buildBoFieldDefMap()
  
 
  /**
   * @see com.pelsavia.pvapplets.common.FieldList#initDefaultFields()
   */
  @Override
  public void initDefaultFields()
  {    
    // The list is rebuilt on each call, so repeated calls reset the defaults instead of appending.
    // A field added to buildBoFieldDefMap is not shown by default unless it is also added here.
    m_defaultFields = new ArrayList<String>(); 
    m_defaultFields.add(BudgetChangeLogDef.FLD_ChangeDate);
    m_defaultFields.add(BudgetChangeLogDef.FLD_Amount);
    m_defaultFields.add(BudgetChangeLogDef.FLD_Responsible);
    m_defaultFields.add(BudgetChangeLogDef.FLD_BudgetChangeStatus);
    m_defaultFields.add(BudgetChangeLogDef.FLD_Reason);
    m_defaultFields.add(BudgetChangeLogDef.FLD_ChangeNumber);
  }//end of initDefaultFields()
  
  public void columnAdded(TableColumnModelEvent e) {} //do-nothing
  
  /**
   * Margin changes are ignored, leaving the inherited width map and width-changed flag untouched.
   */
  public void columnMarginChanged(ChangeEvent e) {} //do-nothing

  public void columnMoved(TableColumnModelEvent e) {}//do-nothing

  public void columnRemoved(TableColumnModelEvent e) {}//do-nothing

  public void columnSelectionChanged(ListSelectionEvent e) {}   //do-nothing

}//end of class
