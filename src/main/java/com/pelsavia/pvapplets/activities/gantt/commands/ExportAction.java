/*
 * Exports the Gantt data to Excel. It first ends any table edit in progress, then starts the
 * export through the context's JavaScript invoker.
 */
package com.pelsavia.pvapplets.activities.gantt.commands;

import com.pelsavia.pvapplets.gantt.ExternalMethodInvoker;
import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.gantt.commands.BaseAction;

import java.awt.event.ActionEvent;

/**
 * Exports the gantt data to Excel.
 */
public class ExportAction extends BaseAction
{
	private static final long serialVersionUID = -5894042643442507128L;

	//--------------------------------------------------------------------------
	// Construction
	//--------------------------------------------------------------------------

	public ExportAction(GanttContext gc)
	{
		super("gantt.action.export", gc);

		setIcon("/icons/export_excel.gif");
	}

	//--------------------------------------------------------------------------
	// Overridden Methods
	//--------------------------------------------------------------------------

	@Override
	public void actionPerformed(ActionEvent ae)
	{
		// Editing is stopped first so that no table is left mid-edit while the export runs; the
		// false flag is passed to stopAllTablesEditing as given.
		m_context.getGanttContainer().stopAllTablesEditing(false);
		// The export itself is carried out by the invoker obtained from the context, not by this
		// action.
		ExternalMethodInvoker exporter =
			m_context.getJavascriptInvoker();
		exporter.exportToExcel();
	}
}
