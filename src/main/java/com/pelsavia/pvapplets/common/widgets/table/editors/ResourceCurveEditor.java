/*
 * Commits a picklist choice for an assignment's curve from a table cell. If the row's current
 * curve id equals MAN_CURV_ID, the user is first asked to confirm. On confirmation it copies the
 * decoded text of the picked ObjectIdType into the inherited label and stops the edit. On refusal
 * it cancels the edit, so the table keeps the old value.
 */
package com.pelsavia.pvapplets.common.widgets.table.editors;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.AssignmentDef;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.common.util.EncodingUtil;
import com.pelsavia.pvapplets.common.pmapp.view.columnTypes.ObjectIdType;
import com.pelsavia.pvapplets.common.widgets.table.BOTableModel;

import java.util.Properties;

import javax.swing.JOptionPane;
import javax.swing.JTable;

/**
 * The <H3>ResourceCurveEditor</H3> class is an editor to change the
 * Assignment Curve.
 */

public class ResourceCurveEditor extends PicklistCellEditor 
{

  private static final long serialVersionUID = -8864428044873893106L;
  
  /**
   * Curve id that triggers the confirmation dialog in setCellValue; it is compared with the raw
   * FLD_CurveId of the edited row.
   */
  private static final int MAN_CURV_ID = 9;
  
  /**
   * Create a ResourceCurveEditor.
   * @param localizer Localizer for Error message.
   * @param attr Properties passed to the picklist editor.
   */

  public ResourceCurveEditor(StringLocalizer localizer, 
                             Properties attr)
  {
    super(localizer, attr);
  }

  protected void setCellValue(JTable table, int row, int column)
  {
    try
    {
      BOTableModel model = (BOTableModel)table.getModel();
      BusinessObject bo = model.getTableRow(row).getBusinessObject();

      // A PhoenixException from this read or from the row lookup goes to the catch below, which
      // only prints the trace, so the edit is neither stopped nor cancelled.
      int curvId = bo.getRawInt(AssignmentDef.FLD_CurveId);
      
      // Defaults to YES so rows with any other curve id skip the dialog and commit at once.
      int option = JOptionPane.YES_OPTION;

      // If the current Assignment Curve is Manual, ask the user
      // for confirmation.
      if(curvId == MAN_CURV_ID)
        option = JOptionPane.showConfirmDialog(table,
                                              m_localizer.getLocalString(
                                              "err.deletecurve"),
                                              m_localizer.getJSLocalString("title"
                                              + ".primavera"), 
                                              JOptionPane.YES_NO_OPTION);

      if(option == JOptionPane.YES_OPTION)
      {
        // The picked value's text is HTML-decoded before it is shown, so entity-encoded names
        // appear as plain characters in the label.
        String text = EncodingUtil.decodeHTML((((ObjectIdType)m_editorValue)).getValue());
        m_label.setText(text);
        super.fireEditingStopped();
      }
      else 
      {
        super.fireEditingCanceled();
      }
    }
    catch(PhoenixException pe)
    {
      pe.printStackTrace();
    }  
  }
}
