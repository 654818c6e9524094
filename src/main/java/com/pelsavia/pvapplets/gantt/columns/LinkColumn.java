/*
 * Column that draws its field with a LinkRenderer. It keeps the localizer passed in and installs
 * no cell editor of its own.
 */
package com.pelsavia.pvapplets.gantt.columns;

import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.gantt.renderers.LinkRenderer;

public class LinkColumn extends CustomColumn
{
    public LinkColumn(StringLocalizer localizer, String displayName, String fieldName, int width, int fieldType,
        GanttContext context)
    {
        super(localizer, displayName, fieldName, width, fieldType, context);
        getColumn().setCellRenderer(new LinkRenderer(m_context));
    }
}
