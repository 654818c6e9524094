package com.pelsavia.pvapplets.activities.widgets.table.columns;

import com.pelsavia.bo.schema.def.ActivityNoteDef;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.pvapplets.common.FieldList;

import java.util.ArrayList;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.TableColumnModelEvent;

/**
 * The field list for the WBS Notebook table's column selection dialog.
 */
public class WbsNotebookFieldList extends FieldList
{

  /**
   * @param localizer
   *          used to localize the field names
   */
  public WbsNotebookFieldList(StringLocalizer localizer)
  {
    super(localizer);
    buildBoFieldDefMap();
  }

  /**
   * Populates the field list's HashMap with corresponding note BO field object and its parent BO name.
   */
  private void buildBoFieldDefMap()
  {
    // Place a note static FieldDef object in the MAP along with its note BO name
    addFieldDef(ActivityNoteDef.ACTIVITYNOTE_DEF.findField(ActivityNoteDef.FLD_Topic),
        ActivityNoteDef.ACTIVITYNOTE_BO_NAME);
    // The note field and the topic are both tagged with the activity note BO name, although the
    // list serves the WBS notebook.
    addFieldDef(ActivityNoteDef.ACTIVITYNOTE_DEF.findField(ActivityNoteDef.FLD_Note),
        ActivityNoteDef.ACTIVITYNOTE_BO_NAME);
  }

  /**
   * Initialize the default table fields.
   */
  @Override
  public void initDefaultFields()
  {
    // Initialize the array list which will hold the default fields for the Notebook Table
    m_defaultFields = new ArrayList<String>();

    // Both registered fields are defaults, so the column selection dialog starts with nothing
    // hidden.
    m_defaultFields.add(ActivityNoteDef.FLD_Topic);
    m_defaultFields.add(ActivityNoteDef.FLD_Note);
  }

  /**
   * Implement the TableColumnModelListener interface methods.
   */
  public void columnAdded(TableColumnModelEvent e)
  {
  }

  /**
   * Column model events are ignored by this field list.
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
