package com.pelsavia.pvapplets.activities.widgets.table.editors;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.schema.client.Assignment;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.enm.RateSource;
import com.pelsavia.pvapplets.activities.assignment.AssignmentTableModel;
import com.pelsavia.pvapplets.common.widgets.table.editors.EnumValidator;

import javax.swing.JTable;

/**
 * An enum editor validator which ensures legal Rate Source values for Tasks.
 * If the roleId is empty, then the rate source cannot be ROLE.
 * If the roleId is set but the resId is empty, then the rate source cannot be RESOURCE.
 */
public class RateSourceValidator implements EnumValidator {

private StringLocalizer m_localizer;
  
  /**
   * Constructor (the ONLY constructor!).
   * @param localizer used to look up the String used in the error dialog.
   */
  public RateSourceValidator(StringLocalizer localizer){
    m_localizer = localizer;
  }
   /**
    * Validate the incoming value.  The value is valid if it represents an 
    * enum String valid Rate Source.
    * @param value the intended new enum String value for the table cell.
    * @param table the table containing the cell under consideration.
    * @param row the model row of the cell under consideration.
    * @throws PhoenixException if the validation fails.
    */
  public void validate(Object value, JTable table, int row)
      throws PhoenixException
  {
    // Get the selected table row
    AssignmentTableModel model = (AssignmentTableModel) table.getModel();
    Assignment a =  (Assignment) model.getTableRow(row).getBusinessObject();

    boolean valid = true;

    // An empty string counts the same as null for both ids.
    String roleId = a.getRoleId();
    String resId  = a.getResourceId();
    
    // With a role set, RESOURCE is rejected only when there is no resource. Without a role, ROLE
    // is rejected.
    if(roleId != null && roleId.length() != 0){
      if((resId == null || resId.length() == 0) && value.toString().equals(RateSource.RESOURCE.toString()))valid = false;
    } 
    else if(value.toString().equals(RateSource.ROLE.toString())){
      valid = false;
    } 
    
    if (!valid)
    {
      // The message is picked by whether a role exists, which matches the branch that failed.
      String msg = (roleId != null && roleId.length() != 0) ? "err.ratesource_cannot_be_resource_for_unstaffed_assignment" :
        "err.ratesource_cannot_be_role_for_assignment_with_no_role";
      throw new PhoenixException(m_localizer.getLocalString(msg)); 
    }

  }

}
