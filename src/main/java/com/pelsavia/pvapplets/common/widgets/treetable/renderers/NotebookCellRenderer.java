package com.pelsavia.pvapplets.common.widgets.treetable.renderers;

import com.pelsavia.common.util.HTMLUtils;

import javax.swing.JTable;

/**
 * Renders notebook values as plain text with the HTML markup removed.
 */
public class NotebookCellRenderer extends StringCellRenderer
{
    private static final long serialVersionUID = 8850396908806636256L;


    //
    // Overridden StringCellRenderer methods
    //

    protected String getValue(Object value, JTable table)
    {
        // Assumes value is not null; a null value throws NullPointerException here.
        return HTMLUtils.getRawTextFromHTMLString(value.toString());
    }
}
