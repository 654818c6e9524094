/*
 * Date column that refreshes its cell whenever the Gantt model reports an activity change, so the
 * dates shown follow changes made outside the table.
 */
package com.pelsavia.pvapplets.gantt.columns;

import com.pelsavia.pvapplets.gantt.GanttContext;

import ilog.views.gantt.IlvGanttModel;
import ilog.views.gantt.event.ActivityEvent;
import ilog.views.gantt.event.ActivityListener;

public class BarDateColumn extends DateColumn
{
    public BarDateColumn(IlvGanttModel model, String displayName, String fieldName, int width, int fieldType,
        GanttContext context)
    {
        super(displayName, fieldName, width, fieldType, context);

        // The anonymous listener is added to the given model and is never removed here, so it
        // stays registered for as long as the model holds it.
        model.addActivityListener(new ActivityListener()
        {
            public void activityChanged(ActivityEvent ae)
            {
                cellUpdated(ae.getActivity());
            }

        }
        );
    }
    
    
    @Override
    public String toString()
    {
        return "BarDateColumn[" + getDisplayName() + "]";
    }
}
