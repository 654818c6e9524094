/*
 * Produces an Excel template for later import. It ends any table edit in progress, then asks the
 * context's JavaScript invoker to build the template.
 */
package com.pelsavia.pvapplets.activities.gantt.commands;

import com.pelsavia.pvapplets.gantt.ExternalMethodInvoker;
import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.gantt.commands.BaseAction;

import java.awt.event.ActionEvent;

/**
 * Exports an Excel template that can be used for import.
 */
public class ExportToImportAction extends BaseAction
{
	private static final long serialVersionUID = 4926664433321390543L;

	//--------------------------------------------------------------------------
	// Construction
	//--------------------------------------------------------------------------

	public ExportToImportAction(GanttContext gc)
	{
		super("gantt.action.exportimport", gc);

		setIcon("/icons/excel_create_template.png");
	}

	//--------------------------------------------------------------------------
	// Overridden Methods
	//--------------------------------------------------------------------------

	@Override
	public void actionPerformed(ActionEvent ae)
	{
		// Ending table edits comes before the export call, so no cell is still being edited while
		// the template is produced.
		m_context.getGanttContainer().stopAllTablesEditing(false);
		ExternalMethodInvoker exporter = m_context.getJavascriptInvoker();
		// This calls a separate invoker method from the plain export, exportToImportExcel, which
		// yields the import template.
		exporter.exportToImportExcel();
	}
}
