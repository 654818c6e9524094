/*
 * Column for numeric fields that edits as text through a StringEditor and displays with a
 * NumberRenderer. It passes a null localizer.
 */
package com.pelsavia.pvapplets.gantt.columns;

import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.gantt.editors.StringEditor;
import com.pelsavia.pvapplets.gantt.renderers.NumberRenderer;

public class NumberColumn extends CustomColumn
{
    
    public NumberColumn(String displayName, String fieldName, int width, int fieldType, GanttContext context)
    {
        super(null, displayName, fieldName, width, fieldType, context);
        getColumn().setCellEditor(new StringEditor(m_context));
        getColumn().setCellRenderer(new NumberRenderer(m_context));
    }
}
