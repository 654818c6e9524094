package com.pelsavia.pvapplets.activities.gantt.commands;

import com.pelsavia.common.value.SearchTemplate;
import com.pelsavia.pvapplets.activities.gantt.EditResourcePanel;
import com.pelsavia.pvapplets.common.listeners.LinkListener;
import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.gantt.commands.BaseAction;

import java.awt.event.ActionEvent;

import javax.swing.JTable;

/**
 * Performs all Assign Resource Request-related actions that are
 * specific to Assignment Editor.
 */
public class AssignResourceRequestFromEditorAction
    extends BaseAction
    implements LinkListener
{
    private static final long serialVersionUID = -2823475963410741775L;

    /** The resource editor panel from which this Action is used. */
    private EditResourcePanel m_panel;

    /**
     * Constructs a new {@code AssignResourceRequestFromEditorAction} with the
     * given ganttContext.
     * 
     * @param  panel       A {@code EditResourcePanel}.
     * @param  gc          A {@code GanttContext}
     */
    public AssignResourceRequestFromEditorAction(
        EditResourcePanel panel,
        GanttContext gc)
    {
        // The first argument is a resource key, not display text; the base action resolves it.
        super("editor.action.assignresourcerequest", gc); //$NON-NLS-1$
        setIcon("/icons/rsrc_assign_search.gif"); //$NON-NLS-1$
        m_panel = panel;
    }

    @Override
    public void linkClicked(Object n, int column, JTable t)
    {
        // Only a null or a SearchTemplate link value opens the dialog; any other object is
        // ignored, so the cast cannot fail.
        if(n == null || n instanceof SearchTemplate)
            m_panel.showResourceSearchDialog((SearchTemplate)n, false);
    }

    /**
     * Opens the resource search dialog.
     */
    public void actionPerformed(ActionEvent ae)
    {
        // A toolbar or menu invocation starts with no template and passes true, unlike a link
        // click, which passes false.
        m_panel.showResourceSearchDialog(null, true);
    }
}
