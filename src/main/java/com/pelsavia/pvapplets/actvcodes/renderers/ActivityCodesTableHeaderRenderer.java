package com.pelsavia.pvapplets.actvcodes.renderers;

import com.pelsavia.pvapplets.common.widgets.AbstractTableHeaderCellRenderer;

/**
 * Header renderer of the activity codes grid: the common wrapped, bordered header cells.
 */
public class ActivityCodesTableHeaderRenderer extends AbstractTableHeaderCellRenderer
{
    /**
     * Explicit serial version. The class adds no fields of its own.
     */
    private static final long serialVersionUID = 1L;
}
