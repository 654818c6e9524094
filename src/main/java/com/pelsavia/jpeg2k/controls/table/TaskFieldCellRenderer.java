/*
 * Renders cells of a task table from TaskCell values. setValue shows the cell's toString text, and
 * setupRenderer then picks the colours, adds a task icon in column 0, wraps the border and sets an
 * accessible name. Overhead tasks take the theme's overhead foreground, and odd rows get a
 * darkened background. Column 0's accessible name lists each field label with its value. Other
 * columns read as a read-only cell naming the field value and the task. Non-TaskCell values render
 * blank.
 */
package com.pelsavia.jpeg2k.controls.table;

import com.pelsavia.jpeg2k.constants.AppSettings;
import com.pelsavia.jpeg2k.support.MessageFormatter;
import com.pelsavia.jpeg2k.support.Messages;
import com.pelsavia.pr.common.dataif.IDrTaskSummary;

import java.awt.Color;

import javax.accessibility.AccessibleContext;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JTable;
import javax.swing.UIManager;

public class TaskFieldCellRenderer extends TimesheetCellRenderer
{   
	private static final long serialVersionUID = 1L;

    /**
     * This resource key forms the accessible name for columns after the first, taking the field
     * value and task name as arguments.
     */
    private static final String readOnlyCellKey = "ACCNAME_READ_ONLY_CELL";

	public TaskFieldCellRenderer() 
	{
		super();
	}
	
	@Override
	public void setupRenderer(JTable table,
                              Object value,
                              boolean isSelected,
                              boolean hasFocus,
                              int row,
                              int column)
	{
        // Null fails this test too, so from here on value is a TaskCell.
        if ((value instanceof TaskCell) == false)
        {
            setText("");
            return;
        }

		if (isSelected) 
		{
            setBackground(UIManager.getColor("Table.selectionBackground"));
            setForeground(UIManager.getColor("Table.selectionForeground"));
		} 
		else
		{ 
			// Only the foreground marks overhead tasks; the background still follows the row
			// stripe.
			if (value != null && isOverhead(value))
            {
				setForeground(AppSettings.getColorTheme().getOverheadColor());
            }
			else 
            {
                setForeground(UIManager.getColor("Table.foreground"));
            }
			Color bg = AppSettings.getColorTheme().getBackgroundColor();
			// Even rows keep the theme background, and odd rows use darkerBackground.
			if (row % 2 == 0)
				setBackground(bg);
			else
				setBackground(darkerBackground(bg));
		}

		if (column == 0 && value != null) 
		{
            TaskCell mcl = (TaskCell)value;

            IDrTaskSummary task = mcl.task;

            // The icon name depends on overhead status, on whether the task's resource id equals
            // the current resource's, and on the task itself.
            String iconUrl = MessageFormatter.getTaskIconName(task.getNonworkTypeId() != -99,
                                                          Messages.getCurrentResource().getRsrcId()
                                                           == task.getRsrcId(),
                                                          task);

            setIcon(new ImageIcon( Messages.images.getImage(iconUrl)));
		}
		else 
		{
			// The renderer is reused for every cell, so clearing here keeps column 0's icon off
			// the other columns.
			setIcon(null);
		}
		
		// The default renderer resets the border on each call, so this wrap adds one inner
		// table-cell border rather than nesting deeper each time.
		this.setBorder(
            BorderFactory.createCompoundBorder(this.getBorder(), 
                UIManager.getBorder("TableCell.border")));
		// Selected cells get this call again from afterSetupRenderer in the base class.
		setupAccessibleContext(getAccessibleContext(), table, value, row, column);
	}
    
     @Override
    public void setupAccessibleContext(AccessibleContext accessibleContext, JTable table,
                                       Object value, int row, int column) 
    {
		TaskCell mcl = (TaskCell)value;
		if (column == 0) {
			accessibleContext.setAccessibleName(buildFieldText(mcl));
		} else if (value == null) {
			accessibleContext.setAccessibleName("");
		} else {
            StringBuilder sb = new StringBuilder();
            FieldFormatter fmtr = mcl.formatter;
            Object fieldVal = fmtr.getValue(mcl.task);
            // The value is prefixed with a space, and a null field value becomes just " ".
            sb.append(" " + (fieldVal == null ? "" : fieldVal.toString()));

            String accName = Messages.format(readOnlyCellKey, sb.toString(),
                                                mcl.task.getTaskName());
            accessibleContext.setAccessibleName(accName);
		}
    }

    protected boolean isOverhead(Object value)
    {
        TaskCell lrl = (TaskCell)value;
        // Any nonwork type id other than -99 counts as overhead, the same test used for the icon
        // choice.
        return (lrl.task.getNonworkTypeId() != -99);
    }

	@Override
	protected void setValue(Object value)
	{
		if ((value instanceof TaskCell) == false)
		{
			this.setText("");
			return;
		}
		TaskCell rc = null;
		try {
			rc = ((TaskCell)value);
		} catch (ClassCastException e) {
			e.printStackTrace();
		}
		if(rc != null) {
			this.setText(rc.toString());
		} else {
			this.setText("");
		}
	}
    
    private String buildFieldText(TaskCell mcl)
    {
		// Entries follow the list's field id order and are joined by ", "; labels A and B with
		// values 3 and x give "A 3, B x".
		FieldList fl = mcl.fieldList;

        int[] fieldIds = fl.getFieldIds();
        StringBuilder sb = new StringBuilder();
        
        for (int i = 0; i < fieldIds.length; i++)     
        {
            if (i > 0) 
            {
                sb.append(", ");
            }
            
            String label = "";
            FieldDescriptor fd;
            
            try 
            {
                // A failed label lookup leaves the label empty, so that entry reads as " value".
                label = fl.getLabel(fieldIds[i]);
            } 
            catch (Exception ignored) 
            {
                // Catching any exceptions and continuing with empty label string
            }
        
            fd = fl.getDescriptor(fieldIds[i]);
            sb.append(appendFieldValue(label, fd, mcl));
        }
        return sb.toString();
    }
    
    private static String appendFieldValue(String labelValue, FieldDescriptor fd,
        TaskCell mcl)
    {
        FieldFormatter fmtr = fd.formatter;
        Object fieldVal = fmtr.getValue(mcl.task);
        // String concatenation writes a null field value as the word null.
        return labelValue + " " + fieldVal;
    }

}
