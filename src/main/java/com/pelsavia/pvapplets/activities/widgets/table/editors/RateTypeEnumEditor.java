/*
 * An enum cell editor whose labels come from the assignment table model instead of the enum type;
 * values keep the superclass behaviour.
 */
package com.pelsavia.pvapplets.activities.widgets.table.editors;

import com.pelsavia.pvapplets.activities.assignment.AssignmentTableModel;
import com.pelsavia.pvapplets.common.pmapp.view.columnTypes.EnumType;
import com.pelsavia.pvapplets.common.widgets.table.editors.TableCellEnumEditor;

public class RateTypeEnumEditor
extends TableCellEnumEditor
{
  protected String[] getDisplayValues(EnumType enm) {
    // Needs m_table set, with an AssignmentTableModel as its model.
    AssignmentTableModel model = (AssignmentTableModel) m_table.getModel();
    return model.getRateTypeLabels();
  }

}
