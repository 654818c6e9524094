/*
 * Column for enumerated fields that edits with an EnumEditor and displays with an EnumRenderer,
 * both built from the context. It passes a null localizer.
 */
package com.pelsavia.pvapplets.gantt.columns;

import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.gantt.editors.EnumEditor;
import com.pelsavia.pvapplets.gantt.renderers.EnumRenderer;

public class EnumColumn extends CustomColumn
{

    public EnumColumn(String displayName, String fieldName, int width, int fieldType, GanttContext context)
    {
        super(null, displayName, fieldName, width, fieldType, context);
        getColumn().setCellEditor(new EnumEditor(context));
        getColumn().setCellRenderer(new EnumRenderer(m_context));
    }
}
