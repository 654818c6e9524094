/*
 * Column for date fields that edits with a DateEditor and displays with a StringRenderer, both
 * built from the context. It passes a null localizer.
 */
package com.pelsavia.pvapplets.gantt.columns;

import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.gantt.editors.DateEditor;
import com.pelsavia.pvapplets.gantt.renderers.StringRenderer;

public class DateColumn extends CustomColumn
{

    public DateColumn(String displayName, String fieldName, int width, int fieldType, GanttContext context)
    {
        super(null, displayName, fieldName, width, fieldType, context);
        getColumn().setCellEditor(new DateEditor(m_context));
        getColumn().setCellRenderer(new StringRenderer(m_context));
    }
}
