/*
 * Enum column for the duration type field. It keeps EnumColumn's renderer but swaps in an editor
 * whose choices go through a DurationTypeBucketValidator built from the context's localizer.
 */
package com.pelsavia.pvapplets.gantt.columns;

import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.gantt.editors.EnumEditor;
import com.pelsavia.pvapplets.gantt.widgets.table.editors.DurationTypeBucketValidator;

public class DurationTypeColumn extends EnumColumn
{

    public DurationTypeColumn(
        String displayName,
        String fieldName,
        int width,
        int fieldType,
        GanttContext context)
    {
        super(displayName, fieldName, width, fieldType, context);

        // This replaces the plain EnumEditor that the EnumColumn constructor installed.
        getColumn().setCellEditor(
            new EnumEditor(new DurationTypeBucketValidator(context.getLocalizer()), context));
    }
}
