package com.pelsavia.pvapplets.activities.widgets.table.editors;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.schema.client.Dependency;
import com.pelsavia.bo.schema.def.DependencyDef;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.enm.DependencyType;
import com.pelsavia.pvapplets.activities.model.DependencyTableModel;
import com.pelsavia.pvapplets.activities.rules.DependencyChecker;
import com.pelsavia.pvapplets.common.widgets.table.editors.EnumValidator;

import java.util.Collection;

import javax.swing.JTable;

/**
 * An enum editor validator which ensures legal DependencyType values.
 */
public class DependencyTypeValidator implements EnumValidator
{
  ////////////////////////BEGIN PRIVATE DATA MEMBERS ///////////////////////////////
  private StringLocalizer m_localizer;

  ///////////////////////////BEGIN CONSTRUCTORS ////////////////////////////////////
  /**
   * Constructor (the ONLY constructor!).
   * @param localizer used to look up the String used in the error dialog.
   */
  public DependencyTypeValidator(StringLocalizer localizer)
  {
    m_localizer = localizer;

  }

  //////////////////////////////PUBLIC METHODS///////////////////////////////////////////
  /**
   * Validate the incoming value.  The value is valid if it represents an 
   * enum String value for a DependencyType.
   * @param value the intended new enum String value for the table cell.
   * @param table the table containing the cell under consideration.
   * @param row the model row of the cell under consideration.
   * @throws PhoenixException if the validation fails.
   */
  public void validate(Object value, JTable table, int row)
      throws PhoenixException
  {
    // Get the selected table row
    DependencyTableModel model = (DependencyTableModel) table.getModel();
    // The table model must be a DependencyTableModel whose rows wrap Dependency objects; anything
    // else fails with a ClassCastException.
    Dependency d = (Dependency) model.getTableRow(row)
        .getBusinessObject();

    boolean valid = false;
    String fromType = d
        .getRawString(DependencyDef.FLD_PredecessorActivityType);
    String toType = d.getRawString(DependencyDef.FLD_SuccessorActivityType);

    // The allowed types depend on the predecessor and successor activity types as stored, not on
    // their display strings.
    Collection<DependencyType> types = DependencyChecker
        .getValidDepTypesFromActType(fromType, toType);

    for (DependencyType t : types)
    {
      // The comparison is on the string form, so the value must match a DependencyType's toString
      // exactly. An empty collection rejects every value.
      if (value.toString().equals(t.toString()))
      {
        // If the input is one of the list of valid deptypes, validate.
        valid = true;
        break;
      }
    }
    // A rejection is reported by throwing, with a localized message rather than a return value.
    if (!valid)
    {
      throw new PhoenixException(m_localizer
          .getLocalString("err.InvalidDepType")); //$NON-NLS-1$
    }

  }

}
