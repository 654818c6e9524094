/*
 * Renders a right-aligned cell holding one task's regular and overtime hour totals. The cell shows
 * those totals only when either one is nonzero, and is left blank otherwise. Through the base
 * class, setValue runs first, then setupRenderer colours the cell and sets its text. That text,
 * together with the task name, then forms the accessible name and a task-name tooltip. Values that
 * are not DayHourTotals, null included, give a blank cell.
 */
package com.pelsavia.jpeg2k.controls.table;

import com.pelsavia.jpeg2k.constants.AppSettings;
import com.pelsavia.jpeg2k.gui.TimesheetPanel;
import com.pelsavia.jpeg2k.support.MessageFormatter;
import com.pelsavia.jpeg2k.support.Messages;

import java.awt.Color;

import javax.accessibility.AccessibleContext;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;

public class RsrcHourTaskTotalCellRenderer extends TimesheetCellRenderer
{
    private static final long serialVersionUID = 843551977778883526L;

    private TimesheetPanel timesheetPanel;

	public RsrcHourTaskTotalCellRenderer()
	{
		super();
		// The alignment is set once here and holds for every cell this shared instance paints.
		this.setHorizontalAlignment(SwingConstants.RIGHT);
	}

    @Override
    protected void setValue(Object value)
    {
        // Blanking here keeps the default renderer's toString text out of non-total cells.
        if ((value instanceof DayHourTotals) == false)
        {
            setText("");
            return;
        }
        super.setValue(value); 
    }

	@Override
	public void setupRenderer(final JTable table, final Object value, 
        boolean isSelected, boolean hasFocus, final int row, final int column) 
    {
        // Other values stop before any colouring or accessibility work, so only the blank text is
        // applied.
        if ((value instanceof DayHourTotals) == false)
        {
            setText("");
            return;
        }

        // Selection colours are the default, and the branch below replaces them for unselected
        // cells.
        Color bg = UIManager.getColor("Table.selectionBackground");
        Color fg = UIManager.getColor("Table.selectionForeground");

        if (!isSelected)
		{
            // Normal cell, not selected
            bg = AppSettings.getColorTheme().getBackgroundColor();
            fg = UIManager.getColor("Table.foreground");
            // Odd rows get a darkened background; for example, a channel of 200 becomes floor(200
            // * 0.975) = 195.
            if (row % 2 != 0)
            	bg = darkerBackground(bg);
        }
        setForeground(fg);
        setBackground(bg);

		DayHourTotals ht = (DayHourTotals)value;
		
		// Either value being nonzero is enough to show the total, so 0 regular and 2 overtime
		// hours still prints.
		if ((ht.regularHours != 0 || ht.overtimeHours != 0))
		{
			this.setText(MessageFormatter.formatHourTotal(ht.regularHours, ht.overtimeHours, 
                                            false));
			// This must follow setText, because setupAccessibleContext reads getText to build the
			// spoken value.
			setupAccessibleContext(getAccessibleContext(), table, value, row, column);
		}
		else
		{
		    this.setText("");
			setupAccessibleContext(getAccessibleContext(), table, value, row, column);
		}
	}
    
    @Override
    public void setupAccessibleContext(AccessibleContext accessibleContext, JTable table,
                                       Object value, int row, int column)
    {
        try 
        {
        	if (value == null)
    		{
    			return;
    		}
    		// Text with a "/" is read as a value with overtime, and text without one as plain
    		// hours; blank text reads as "0".
    		String valueString = TimesheetCellRenderer.getAccessibleNumberValue(this.getText());
    		DayHourTotals ht = (DayHourTotals) value;
    		String taskName = ht.taskName;
    		String accName = Messages.format("ACCNAME_TASK_TOTAL_CELL", 
                                        valueString,
    									taskName);

    		this.getAccessibleContext().setAccessibleName( accName );
    		if (AppSettings.showTooltips == true)
    		{
    			// Long names are cut to MAX_CHARS_IN_TOOLTIP characters plus "...", so a
    			// 30-character name shows as 28 characters.
    			if (taskName.length() > TimesheetCellRenderer.MAX_CHARS_IN_TOOLTIP)
    			{
    				String taskNameSubString = taskName.substring(0, 
    						TimesheetCellRenderer.MAX_CHARS_IN_TOOLTIP);
    				taskNameSubString = taskNameSubString + "...";
    				taskName = taskNameSubString;
    			}
    			this.setToolTipText(taskName);
    		}
    		else
    			this.setToolTipText(null);
		} 
        catch (IndexOutOfBoundsException e) 
        {
			// The error is only logged, keeping whatever name or tooltip was already set for this
			// row.
			Messages.logError("IndexOutOfBoundsException in " + 
                          "RsrcHourTaskTotalCellRenderer.setupAccessibleContext " +
						  "for row: " + row);
		}
    }

    private void updateTotalText(DayHourTotals ht)
    {
		// A blank cell is used when both totals are zero, the same rule setupRenderer applies.
		if (ht.regularHours == 0 && ht.overtimeHours == 0)
        {
            this.setText("");
            return;
        }

		this.setText(MessageFormatter.formatHourTotal(ht.regularHours, ht.overtimeHours, 
                                        false));
    }

	public final TimesheetPanel getTimesheetPanel()
	{
		return null;
	}
	
}
