/*
 * Toolbar action that opens the import dialog. The context's Gantt container must be an
 * ActivitiesContainer, since it is cast to that type on every trigger.
 */
package com.pelsavia.pvapplets.activities.gantt.commands;

import com.pelsavia.pvapplets.activities.ActivitiesContainer;
import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.gantt.commands.BaseAction;

import java.awt.event.ActionEvent;

public class ImportAction extends BaseAction
{
    private static final long serialVersionUID = -1566357160127449371L;
    public ImportAction(GanttContext gc)
    {
        super("gantt.action.import",gc);
	setIcon("/icons/import_excel.gif");
    }
    public void actionPerformed(ActionEvent e)
    {
        // Ends editing in all tables, passing false, before the dialog opens, so no cell editor is
        // still active while importing.
        m_context.getGanttContainer().stopAllTablesEditing(false);
        ((ActivitiesContainer)m_context.getGanttContainer()).showImportDialog();
    }

}
