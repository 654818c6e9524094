package com.pelsavia.pvapplets.users.editors;

import com.jidesoft.combobox.ListComboBox;
import com.jidesoft.grid.ListComboBoxCellEditor;
import com.jidesoft.grid.TableModelWrapperUtils;
import com.jidesoft.grid.TableUtils;
import com.pelsavia.pvapplets.users.tree.UserGroupableTableModel;
import com.pelsavia.pvapplets.users.tree.UserGroupableTreeNode;
import com.pelsavia.pvapplets.users.validation.ValidatorForUsers;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTable;

public class UserComboBoxEditor extends ListComboBoxCellEditor implements
  ActionListener
{
  private static final long serialVersionUID = 8769150900164237561L;

  private UserGroupableTableModel m_model;
  private int m_row;
  /**
   * Package-private, unlike the other fields.
   */
  int m_column;
  private String m_currentValue;

  /**
   * Creates UserComboBoxEditor for the cell
   */
  public UserComboBoxEditor(Vector<?> items)
  {
    // The raw cast is needed because the superclass constructor takes an untyped Vector.
    super((Vector) items);
  }

  /**
   * Returns the combo box used to edit the given cell and starts listening
   * to its selection changes.
   */
  public Component getTableCellEditorComponent(JTable table, Object value,
    boolean isSelected, int row, int column)
  {
    // Gets the actual table model
    m_model =
      (UserGroupableTableModel) TableModelWrapperUtils
        .getActualTableModel(table.getModel());
    // Row and column are stored for actionPerformed, which edits this same cell in the model.
    m_row = row;
    m_column = column;
    m_currentValue = (String) value;
    ListComboBox cb =
      (ListComboBox) super.getTableCellEditorComponent(table, value,
        isSelected, row, column);
    cb.setSelectedItem(m_currentValue);
    // The listener is added on every edit start after removing any earlier registration, so
    // listeners do not stack when an edit ends without a selection.
    cb.removeActionListener(this);
    cb.addActionListener(this);
    // Moves the row scroll to the editing row position
    TableUtils.ensureRowVisible(table, row);
    return cb;

  }

  /**
   * Returns the current value of the edited cell
   */
  public Object getCellEditorValue()
  {
    // Stays at the value from edit start unless the change was accepted.
    return m_currentValue;
  }

  /**
   * if new value set is different from current value of the combo box original
   * value will be changed, the tree will move that user node to new selected
   * item node and an appropriate notification will be fired if the cell value
   * is the admin profile and there is no other users in that particular admin
   * profile the change will be ignored
   * 
   * @param e the combo box action event
   */
  public void actionPerformed(ActionEvent e)
  {
    ValidatorForUsers validator = new ValidatorForUsers();
    // initialize the combo box current value and new value
    ListComboBox cb = ((ListComboBox) e.getSource());
    String newValue = (String) cb.getSelectedItem();
    int index = cb.getSelectedIndex();
    // Index -1 means nothing is selected, and picking the current value again changes nothing.
    if ((index != -1) && (!newValue.equals(m_currentValue)))
    {
      ComboBoxModel model = getComboBox().getModel();
      String newSelectedName = (String) model.getSelectedItem();
      String oldValue = (String) m_model.getValueAt(m_row, m_column);
      // gets the row which are user editing to change
      UserGroupableTreeNode nodeToMove =
        m_model.getRowAt(m_row);

      // finds whether the modifying value is same as the value in the field
      if (!oldValue.equals(newSelectedName))
      {
        // give the profile id corresponding to the user before it is edited
        String profileId = m_model.getComboColumnIdValue(m_column, oldValue);
        // retrieves the number of users under the current parent
        int childCount =
          nodeToMove.getParent().getChildrenCount();
        // if there are no other users in the particular profile
        if (!validator.isThereAnyOtherUsersInAdminProfile(profileId, childCount))
        {
          // The edit is cancelled when the old profile has no other users, so the change is never
          // applied to the model.
          fireEditingCanceled();
          JOptionPane.showMessageDialog(new JFrame(), 
            validator.getErrorMessage(),
            validator.getErrorMessage(),
            JOptionPane.INFORMATION_MESSAGE);
        }
        else
        {
          // set the current value to the cell now being edited
          m_currentValue = newSelectedName;
          // Editing stops before the model changes, so the move below does not happen while the
          // editor is still active.
          fireEditingStopped();
          UserGroupableTreeNode newParent =
            m_model.getNodeWithName(newSelectedName);
          // Sets the value edited to the model, at the place of cell that is
          // being edited
          m_model.setValueAt(newSelectedName, m_row, m_column);
          // setting the profile id on the node to prepare to move
          nodeToMove.setValue(m_model.getComboBoxKeyFieldName(m_column), m_model
            .getComboColumnIdValue(m_column, newSelectedName));

          // moving the current row from one parent to other parent
          m_model.replaceNodes(newParent, nodeToMove);
          // sets the value the combo pick list indicates
          getComboBox().getModel().setSelectedItem(m_currentValue);
        }
      }
    }
    // Runs on every path; fireEditingStopped may follow an earlier cancel or stop, so editing ends
    // either way.
    cb.removeActionListener(this);
    fireEditingStopped();



  }
}
