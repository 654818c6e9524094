package com.pelsavia.to.treetable.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** The user's resource planning view settings: the optional grid columns, in display order. */
public class RPUserSettings implements Serializable
{
    private static final long serialVersionUID = 1L;

    private final List<String> m_selectedColumns = new ArrayList<String>();
    /**
     * The summary is on until it is set otherwise.
     */
    private boolean m_summaryEnabled = true;

    /** Sets the columns from a comma-separated list of column names; null or blank clears them. */
    public void setSelectedColumns(String columns)
    {
        // Order and duplicates are kept and blank entries are dropped: "a, ,b ,a" gives a, b, a.
        m_selectedColumns.clear();
        if (columns == null)
            return;
        for (String col : columns.split(","))
            if (col.trim().length() > 0)
                m_selectedColumns.add(col.trim());
    }

    public List<String> getSelectedColumnList()
    {
        // Returns the live list, so changes by the caller alter these settings.
        return m_selectedColumns;
    }

    public boolean isSummaryEnabled()
    {
        return m_summaryEnabled;
    }

    public void setSummaryEnabled(boolean summaryEnabled)
    {
        m_summaryEnabled = summaryEnabled;
    }
}
