/*
 * Renders an enum cell as a rate type label taken from the assignment table model. The cell's text
 * is matched against the enum's descriptions, and the label at the same position is shown.
 */
package com.pelsavia.pvapplets.activities;

import com.pelsavia.pvapplets.activities.assignment.AssignmentTableModel;
import com.pelsavia.pvapplets.common.pmapp.view.columnTypes.EnumType;
import com.pelsavia.pvapplets.common.widgets.treetable.renderers.StringCellRenderer;

import javax.swing.JTable;

/**
 * The renderer for the different rate types in app.
 * 
 */
public class RateTypeRenderer extends StringCellRenderer{
        
    /* (non-Javadoc)
     * @see com.pelsavia.pvapplets.common.widgets.treetable.renderers.StringCellRenderer#getValue(java.lang.Object, javax.swing.JTable)
     */
    protected String getValue(Object value, JTable table) {
        
        // The table model must be an AssignmentTableModel and the value an EnumType, or the casts
        // throw ClassCastException.
        AssignmentTableModel tm = (AssignmentTableModel)table.getModel();
        EnumType enm = (EnumType)value;
        String [] desc = enm.getEnumDescriptions();       
        // If no description matches, the index stays 0, so the first label is shown. Example:
        // descriptions {"A","B"} with value "B" give index 1, which shows labels[1].
        int currIndex = 0;
        for(int i=0;i<desc.length;i++){
            if(enm.toString().equals(desc[i])){
                currIndex = i;
                break;
            }
        }                            
        return tm.getRateTypeLabels()[currIndex];        
    }
    
}
