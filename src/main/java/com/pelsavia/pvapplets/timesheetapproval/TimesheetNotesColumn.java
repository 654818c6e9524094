/*
 * Defines the tree-table column for the timesheet notes field and its cell renderer. The renderer
 * reads the marker string that TimesheetNode.getValue returns for that field: the marker shows a
 * centered notes icon, and any other value leaves the cell blank.
 */
package com.pelsavia.pvapplets.timesheetapproval;

import com.pelsavia.bo.schema.def.TimesheetDef;
import com.pelsavia.bo.schema.def.UserDef;
import com.pelsavia.pvapplets.common.util.ImageIconFactory;
import com.pelsavia.pvapplets.common.widgets.treetable.columns.FieldTableColumn;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

/**
 * TimesheetNotesColumn
 * 
 * Column showing a notes icon for timesheets that have been started.
 */
public class TimesheetNotesColumn extends FieldTableColumn {

	private TimesheetApprovalContext m_context;

	public TimesheetNotesColumn(TimesheetApprovalContext context) {
		super(TimesheetDef.FLD_TimeSheetNotes, "");		
		m_context = context;
	}

	@Override
	public Class<?> getColumnClass() {
		return this.getClass();
	}

	@Override
	public TableCellRenderer getRenderer() {
		// A new renderer is made on each call, and it reads the group-by argument from the context
		// every time a cell is painted.
		return new TimesheetNotesCellRenderer();
	}

	private class TimesheetNotesCellRenderer extends DefaultTableCellRenderer {

		@Override
		public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
			super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
			if ("showNotesIcon".equals(value)) {
				setIcon(ImageIconFactory.getInstance().getImageIcon("notes.gif"));
				setHorizontalAlignment(SwingConstants.CENTER);
			} else {
				setIcon(null);
			}
			String groupBy = m_context.getArguments().getProperty(UserDef.FLD_TimesheetApprovalTimesheetGroupBy);			
			// When grouping is active, meaning a non-empty value other than timesheetGroupNone,
			// the cell takes the first group color as its background; otherwise the background set
			// by the default renderer stays.
			if (groupBy != null && groupBy.length() > 0 && !"timesheetGroupNone".equals(groupBy)) {
				setBackground(m_context.getGroupColors().get(0));
			}
			// The text is always cleared so the marker string never shows; the cell displays only
			// the icon or nothing.
			setText("");
			return this;
		}
	}
	
}
