/*
 * Table model for WBS rows that combines the inherited edit flag with each cell's field
 * definition. Read-only and calculated fields are never editable, and cost fields also need the
 * edit cost flag, which setCanEditCost can change later.
 */
package com.pelsavia.pvapplets.activities.model;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.common.bo.FieldType;
import com.pelsavia.guisupport.pvapplets.widgets.treetable.columns.FieldColumn;
import com.pelsavia.pvapplets.activities.assignment.WbsTableRowImpl;
import com.pelsavia.pvapplets.common.widgets.table.BOTableRow;
import java.util.Comparator;
import java.util.List;

public class WbsTableModel extends EasyEditTableModel
{
    public WbsTableModel(List<FieldColumn> columns,
            Comparator<BOTableRow> comparator,
            boolean canEdit, boolean canEditCost)
    {
        super(columns, comparator, canEdit);
        m_canEditCost = canEditCost;
    }

    public boolean isCellEditable(int rowIndex, int columnIndex)
    {
        String columnName = getColumnFieldName(columnIndex);
        // A column name found in WbsTableRowImpl.s_nameToIdMap is replaced by its mapped name
        // before the field lookup.
        String mappedName = WbsTableRowImpl.s_nameToIdMap.get(columnName);
        
        if (mappedName != null)
        {
            columnName = mappedName;
        }
        
        // Colons are turned into underscores before the lookup, so a name "A:B" is searched for as
        // "A_B".
        FieldDef def = getTableRow(rowIndex).getBusinessObject()
           .getBODef().findField(columnName.replace(':', '_'));
        
        // cost fields (logical type COST) need the edit cost permission
        int type = def.getLogicalType();
        // The type test reduces to this: a COST field needs m_canEditCost, and any other type
        // passes.
        return super.isCellEditable(rowIndex, columnIndex) && !def.isReadOnly() && !def.isCalculated() && 
               (type != FieldType.COST || 
               (type == FieldType.COST && m_canEditCost));        
    }

    
    public void setCanEditCost(boolean editCost)
    {
        m_canEditCost = editCost;
    }
        
    //used to control the cost field editing
    private boolean m_canEditCost;
    
    private static final long serialVersionUID = -3186628613748382731L;
}
