package com.pelsavia.pvapplets.gantt;

import ilog.views.gantt.event.SelectionEvent;
import ilog.views.gantt.event.SelectionListener;

/**
 * Gantt listener that listens for row selection events.
 * Adjusting events are ignored.
 */
public class GanttRowSelectionListener implements SelectionListener
{
    private final GanttContainer m_container;

    /**
     * Constructor.
     *
     * @param container  GanttContainer.
     */
    public GanttRowSelectionListener(GanttContainer container)
    {
        m_container = container;
    }

    /**
     * Called whenever the selected rows in the Gantt table changes.
     *
     * @param event the selection event.
     */
    @Override
    public void selectionChanged(SelectionEvent event)
    {
        // Only the final event of a drag or multi-step change reaches the container, so it updates
        // once per gesture.
        if (event.isAdjusting())
            return;

        m_container.rowSelectionChanged();
    }
}
