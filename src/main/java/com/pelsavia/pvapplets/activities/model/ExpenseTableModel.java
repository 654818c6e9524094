/*
 * Table model for activity expense rows that adds a cost check to the inherited edit flag. Every
 * cell is editable while editing is allowed, except cost-typed fields, which also need the view
 * costs permission.
 */
package com.pelsavia.pvapplets.activities.model;

import com.pelsavia.bo.schema.client.ActivityExpense;
import com.pelsavia.common.bo.FieldType;
import com.pelsavia.guisupport.pvapplets.widgets.treetable.columns.FieldColumn;
import com.pelsavia.pvapplets.common.widgets.table.BOTableRow;
import java.util.Comparator;
import java.util.List;

public class ExpenseTableModel extends EasyEditTableModel
{
    public ExpenseTableModel(List<FieldColumn> columns, boolean canEditActivity, boolean canViewCosts, Comparator<BOTableRow> comparator)
    {
        super(columns, comparator, canEditActivity);
        m_canViewCosts = canViewCosts;
    }

    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex)
    {
        boolean editable = false;
        if (m_canEdit)
        {
            // Each row's business object must be an ActivityExpense, and the field type is looked
            // up in its definition by the column's field name.
            ActivityExpense exp = (ActivityExpense)getTableRow(rowIndex).getBusinessObject();
            editable = true;
            
            // cost fields need the view costs permission
            if (FieldType.COST == exp.getBODef().safeGetFieldType(getColumnFieldName(columnIndex)))
            {
                // For example, with editing on but costs hidden, a COST column is read-only while
                // the other columns stay editable.
                if(!m_canViewCosts)
                    editable = false;
            }
        }
        
        return editable;
    }
    
    private boolean m_canViewCosts;
    private static final long serialVersionUID = -1199783630086818967L;
}
