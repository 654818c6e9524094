package com.pelsavia.pvapplets.users.tree;

import com.jidesoft.grid.EditingNotStoppedException;
import com.jidesoft.grid.TreeTable;
import com.jidesoft.validation.ValidationResult;

import javax.swing.JOptionPane;
import javax.swing.event.ChangeEvent;
import javax.swing.table.TableModel;

/**
 * Class for the actual tree table creation/management of the users.
 * 
 */
public class UsersTreeTable extends TreeTable
{  
  private static final long serialVersionUID = 2611261092026343027L;

  /**
   * Preference settings for table cell editing. Use double mouse click
   * for editing the cell a value.
   */
  private static final int CLICK_COUNT_FOR_EDITING = 2;

  /**
   * Constructor for the class.
   * 
   * @param model
   *          TableModel instance.
   */
  public UsersTreeTable(
      TableModel model)     
  {
    super(model);    
    
    // Set the preferences for the table
    setClickCountToStart(CLICK_COUNT_FOR_EDITING);
    // Selection is kept when the data changes, so the toolbar state that depends on it stays
    // valid.
    setClearSelectionOnTableDataChanges(false);
    setShowSortOrderNumber(false);
    setSortable(true);
    setScrollRowWhenRowHeightChanges(true);
  }

  /**
   * Clears the modified flags on all rows after save and repaints the table
   */
  public void removeFlagsOnSave()
  {
    ((UserGroupableTableModel) getTreeTableModel()).updateDirtyRows();
    // The repaint redraws the rows whose modified flags were just cleared.
    repaint();
  }

  public TableModel getActualModel()
  {
    // This returns the tree table model itself, not the model the table may wrap it in.
    return getTreeTableModel();
  }

  @Override
  public void editingStopped(ChangeEvent e)
  {
    // A failed validation shows its message in a dialog instead of propagating the exception.
    try {
      super.editingStopped(e);
    } catch (EditingNotStoppedException ex) {
      ValidationResult vr = ex.getValidationResult();
      JOptionPane.showMessageDialog(this.getRootPane(), vr.getMessage());
    }
  }
}
