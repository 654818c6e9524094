package com.pelsavia.pvapplets.users.editors;

import com.jidesoft.grid.StringCellEditor;
import com.jidesoft.grid.TableModelWrapperUtils;
import com.jidesoft.validation.ValidationResult;
import com.pelsavia.bo.schema.def.UserDef;
import com.pelsavia.pvapplets.users.tree.UserGroupableTableModel;
import com.pelsavia.pvapplets.users.validation.ValidatorForUsers;

import java.awt.Component;

import javax.swing.JTable;

/**
 * UserStringCellEditor is a string cell editor which validates the uniqueness
 * of the login name field and the validity of the personal name field
 */
public class UserStringCellEditor extends StringCellEditor
{
  private static final long serialVersionUID = -6387577149972641626L;
  private UserGroupableTableModel m_model;
  private int m_row;
  int m_column;

  /**
   * Remembers the edited cell and returns the editor component for it
   */
  public Component getTableCellEditorComponent(JTable table, Object value,
    boolean isSelected, int row, int column)
  {
    // Gets the actual table model
    m_model =
      (UserGroupableTableModel) TableModelWrapperUtils
        .getActualTableModel(table.getModel());
    m_row = row;
    m_column = column;
    return super.getTableCellEditorComponent(table, value, isSelected, row,
      column);
  } 

  /**
   * Performs the necessary validation. If the validation fails then
   * corresponding error message is displayed
   * 
   * @return ValidationResult
   */
  public ValidationResult validate(Object oldValue, Object newValue)
  {
    // Initialize the validation object
    ValidationResult result = ValidationResult.OK;
    // The value comes from the model, not the oldValue argument, using the cell saved at edit
    // start.
    String nodeOldValue = (String) m_model.getValueAt(m_row, m_column);
    // If the new value and node old value are the same the edit is
    // rejected without further validation
    if ((nodeOldValue != null) && nodeOldValue.equals(newValue))
    {
      // An unchanged value gives a failing result with no message.
      return new ValidationResult(-1, false, ValidationResult.FAIL_BEHAVIOR_REVERT);
    }
    
    //Default proposition is the validation is true
    boolean isValid = true;
    
    ValidatorForUsers validator = new ValidatorForUsers();
    // User login field has to be validate for uniqueness
    if (m_model.getFieldName(m_column).equals(UserDef.FLD_UserName))
    {
      isValid = validator.isUniqueLoginName((String) newValue);
    }
    if (m_model.getFieldName(m_column).equals(UserDef.FLD_ActualName))
    {
      isValid = validator.isValidPersonalName((String) newValue);
    }

    if (isValid)
    {
      return ValidationResult.OK;
    }
    // Return a validation result with an error message if validation fails
    else
    {
      if (!isValid)
      {
        // Focus goes back to the editor text field so the user can fix the value in place.
        getTextField().grabFocus();
        return new ValidationResult(-1, false, ValidationResult.FAIL_BEHAVIOR_PERSIST,
          validator.getErrorMessage());

      }
    }
    return result;
  }
}
