/*
 * Defines the column catalogue for the Assignment table in the table widget editor. The
 * constructor registers twenty-eight assignment fields with the inherited field list, all under
 * ASSIGNMENT_BO_NAME, and initDefaultFields supplies the six columns shown by default. Of the
 * column-model callbacks, only columnMarginChanged does any work: it snapshots every column's
 * current width into the inherited width map, keyed by BO field name, and raises the inherited
 * width-changed flag. That key comes from translating each column header through the inherited
 * header-to-field map, so a header must already be registered there for its width to land under a
 * real field name.
 */
package com.pelsavia.pvapplets.activities.widgets.table.columns;

import com.pelsavia.bo.schema.def.AssignmentDef;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.pvapplets.common.FieldList;

import java.util.ArrayList;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;

/**
 * Tracks current columns displayed in the Table Widget Editor
 * for the Assignment Table.  Provides utility methods/functions
 * for managing columns.<br>
 * 
 *
 */
public class AssignmentFieldList extends FieldList
{  
  /**
   * Constructur
   * @param stringLocalizer
   * @see FieldList
   */
  public AssignmentFieldList(StringLocalizer stringLocalizer)
  {
    super(stringLocalizer);
    // Runs after super so the inherited field-list state exists before addFieldDef is called on
    // it.
    buildBoFieldDefMap();
  }//end of Ctr
  
  /**
   * Adds FieldDefs to the fieldList
   */
  private void buildBoFieldDefMap()
  {
    // Each field is resolved from ASSIGNMENT_DEF by its FLD_ constant and filed under
    // ASSIGNMENT_BO_NAME. All six defaults in initDefaultFields are among these registrations, so
    // a new default column needs a line here as well.
    addFieldDef(AssignmentDef.ASSIGNMENT_DEF.findField(AssignmentDef.FLD_ResourceName),  AssignmentDef.ASSIGNMENT_BO_NAME);
    addFieldDef(AssignmentDef.ASSIGNMENT_DEF.findField(AssignmentDef.FLD_ResourceIDName),  AssignmentDef.ASSIGNMENT_BO_NAME);
    addFieldDef(AssignmentDef.ASSIGNMENT_DEF.findField(AssignmentDef.FLD_RoleIDName),  AssignmentDef.ASSIGNMENT_BO_NAME);
    addFieldDef(AssignmentDef.ASSIGNMENT_DEF.findField(AssignmentDef.FLD_ResourceType),  AssignmentDef.ASSIGNMENT_BO_NAME);
    addFieldDef(AssignmentDef.ASSIGNMENT_DEF.findField(AssignmentDef.FLD_RoleName),  AssignmentDef.ASSIGNMENT_BO_NAME);
    addFieldDef(AssignmentDef.ASSIGNMENT_DEF.findField(AssignmentDef.FLD_PrimaryResourceFlag),  AssignmentDef.ASSIGNMENT_BO_NAME);
    addFieldDef(AssignmentDef.ASSIGNMENT_DEF.findField(AssignmentDef.FLD_AssignmentProficiency),  AssignmentDef.ASSIGNMENT_BO_NAME);
    addFieldDef(AssignmentDef.ASSIGNMENT_DEF.findField(AssignmentDef.FLD_PlannedUnits),  AssignmentDef.ASSIGNMENT_BO_NAME);
    addFieldDef(AssignmentDef.ASSIGNMENT_DEF.findField(AssignmentDef.FLD_ActualUnits),  AssignmentDef.ASSIGNMENT_BO_NAME);
    addFieldDef(AssignmentDef.ASSIGNMENT_DEF.findField(AssignmentDef.FLD_RemainingUnits),  AssignmentDef.ASSIGNMENT_BO_NAME);
    addFieldDef(AssignmentDef.ASSIGNMENT_DEF.findField(AssignmentDef.FLD_AtCompletionUnits),  AssignmentDef.ASSIGNMENT_BO_NAME);
    addFieldDef(AssignmentDef.ASSIGNMENT_DEF.findField(AssignmentDef.FLD_PlannedUnitsPerTime),  AssignmentDef.ASSIGNMENT_BO_NAME);
    addFieldDef(AssignmentDef.ASSIGNMENT_DEF.findField(AssignmentDef.FLD_RemainingUnitsPerTime),  AssignmentDef.ASSIGNMENT_BO_NAME);
    addFieldDef(AssignmentDef.ASSIGNMENT_DEF.findField(AssignmentDef.FLD_PlannedDuration),  AssignmentDef.ASSIGNMENT_BO_NAME);
    addFieldDef(AssignmentDef.ASSIGNMENT_DEF.findField(AssignmentDef.FLD_ActualDuration),  AssignmentDef.ASSIGNMENT_BO_NAME);
    addFieldDef(AssignmentDef.ASSIGNMENT_DEF.findField(AssignmentDef.FLD_RemainingDuration),  AssignmentDef.ASSIGNMENT_BO_NAME);
    addFieldDef(AssignmentDef.ASSIGNMENT_DEF.findField(AssignmentDef.FLD_PricePerTime),  AssignmentDef.ASSIGNMENT_BO_NAME);
    addFieldDef(AssignmentDef.ASSIGNMENT_DEF.findField(AssignmentDef.FLD_PlannedCost),  AssignmentDef.ASSIGNMENT_BO_NAME);
    addFieldDef(AssignmentDef.ASSIGNMENT_DEF.findField(AssignmentDef.FLD_ActualCost),  AssignmentDef.ASSIGNMENT_BO_NAME);
    addFieldDef(AssignmentDef.ASSIGNMENT_DEF.findField(AssignmentDef.FLD_RemainingCost),  AssignmentDef.ASSIGNMENT_BO_NAME);
    addFieldDef(AssignmentDef.ASSIGNMENT_DEF.findField(AssignmentDef.FLD_AtCompletionCost),  AssignmentDef.ASSIGNMENT_BO_NAME);
    addFieldDef(AssignmentDef.ASSIGNMENT_DEF.findField(AssignmentDef.FLD_CurveName),  AssignmentDef.ASSIGNMENT_BO_NAME);
    addFieldDef(AssignmentDef.ASSIGNMENT_DEF.findField(AssignmentDef.FLD_RateSource),  AssignmentDef.ASSIGNMENT_BO_NAME);
    addFieldDef(AssignmentDef.ASSIGNMENT_DEF.findField(AssignmentDef.FLD_RateType),  AssignmentDef.ASSIGNMENT_BO_NAME);
    addFieldDef(AssignmentDef.ASSIGNMENT_DEF.findField(AssignmentDef.FLD_SyncUnitsFromCost),  AssignmentDef.ASSIGNMENT_BO_NAME);
    addFieldDef(AssignmentDef.ASSIGNMENT_DEF.findField(AssignmentDef.FLD_DriveActivityDates),  AssignmentDef.ASSIGNMENT_BO_NAME);
    addFieldDef(AssignmentDef.ASSIGNMENT_DEF.findField(AssignmentDef.FLD_AccountName),  AssignmentDef.ASSIGNMENT_BO_NAME);
    addFieldDef(AssignmentDef.ASSIGNMENT_DEF.findField(AssignmentDef.FLD_SearchCriteria),  AssignmentDef.ASSIGNMENT_BO_NAME);
  }//end of buildBoFieldDefMap()

  /**
   * Populates the default fields for Assignment Table.
   * @return void
   */
  @Override
  public void initDefaultFields()
  {    
    // A fresh list replaces any earlier one, so calling this again resets the defaults to these
    // six fields in this order rather than appending duplicates.
    m_defaultFields = new ArrayList<String>(); 
    m_defaultFields.add(AssignmentDef.FLD_ResourceName);
    m_defaultFields.add(AssignmentDef.FLD_RoleName);
    m_defaultFields.add(AssignmentDef.FLD_PlannedUnits);
    m_defaultFields.add(AssignmentDef.FLD_ActualUnits);
    m_defaultFields.add(AssignmentDef.FLD_RemainingUnits);
    m_defaultFields.add(AssignmentDef.FLD_PlannedUnitsPerTime);
  }//end of initDefaultFields()
  
  /**
   * Adding, moving, removing and selecting columns are ignored; only margin (width) changes are
   * recorded.
   */
  public void columnAdded(TableColumnModelEvent e) {} //do-nothing
  
  public void columnMarginChanged(ChangeEvent e)
  {
    // The flag is set on every margin event, even when the model has no columns, and nothing in
    // this class clears it.
    m_isColumnWidthChanged = true;
    
    // The cast assumes the event comes from a DefaultTableColumnModel; any other source throws
    // ClassCastException.
    DefaultTableColumnModel columnModel = (DefaultTableColumnModel)e.getSource();
    int numColumns = columnModel.getColumnCount();
    // A ChangeEvent carries only its source, not which column was resized, so every column's width
    // is re-read. For example, widths 120, 80 and 200 produce three map entries, each overwriting
    // that field's earlier value.
    for(int i = 0; i < numColumns; ++i)
    {
      TableColumn col = columnModel.getColumn(i);
      // Widths are stored by BO field name rather than by the displayed header, by translating
      // each header through the inherited header-to-field map.
      String fieldName = m_fieldNameHeaderValueMap.get(col.getHeaderValue());
      int colWidth = col.getWidth();
      m_fieldColumnWidthMap.put(fieldName, colWidth);
    }
  }
  
  public void columnMoved(TableColumnModelEvent e) {}//do-nothing

  public void columnRemoved(TableColumnModelEvent e) {}//do-nothing

  public void columnSelectionChanged(ListSelectionEvent e) {}   //do-nothing

}//end of class
