/*
 * Column for true/false fields that pairs a BooleanEditor with a BooleanRenderer. It passes a null
 * localizer, so getLocalizer returns null.
 */
package com.pelsavia.pvapplets.gantt.columns;

import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.gantt.editors.BooleanEditor;
import com.pelsavia.pvapplets.gantt.renderers.BooleanRenderer;

public class BooleanColumn extends CustomColumn
{
    public BooleanColumn(String displayName, String fieldName, int width, int fieldType, GanttContext context)
    {
        super(null, displayName, fieldName, width, fieldType, context);
        getColumn().setCellEditor(new BooleanEditor());
        getColumn().setCellRenderer(new BooleanRenderer(context));
    }
}
