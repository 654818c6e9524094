/*
 * Column for text fields that edits with a StringEditor and displays with a StringRenderer, both
 * built from the context. It passes a null localizer.
 */
package com.pelsavia.pvapplets.gantt.columns;

import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.gantt.editors.StringEditor;
import com.pelsavia.pvapplets.gantt.renderers.StringRenderer;

import java.util.HashSet;
import java.util.Set;

public class StringColumn extends CustomColumn
{
    /**
     * Private static set that holds only the activity name field.
     */
    private static final Set<String> wrappingFields;

    static
    {
        wrappingFields = new HashSet<String>();
        wrappingFields.add(ActivityDef.FLD_ActivityName);
    }

    public StringColumn(String displayName, String fieldName, int width, int fieldType, GanttContext context)
    {
        super(null, displayName, fieldName, width, fieldType, context);
        getColumn().setCellEditor(new StringEditor(m_context));
        getColumn().setCellRenderer(new StringRenderer(m_context));
    }
}
