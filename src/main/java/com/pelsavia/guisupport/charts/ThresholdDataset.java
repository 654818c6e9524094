/*
 * Tags a chart dataset with an internal name so threshold series such as limit lines can be told
 * apart from data series; LIMIT_LINE and PLANNING_LIMIT_LINE are the names offered for that.
 */
package com.pelsavia.guisupport.charts;

import com.ve.kavachart.chart.Dataset;

/**
 * Used for charts that have "threshold" series for
 * things like limits.
 */
public class ThresholdDataset extends Dataset
{

    public String getInternalName()
    {
        return m_InternalName;
    }

    public void setInternalName(String internalName)
    {
        m_InternalName = internalName;
    }

    public String m_InternalName;

    public static final String LIMIT_LINE = "limitline";
    public static final String PLANNING_LIMIT_LINE = "planninglimitline";
    private static final long serialVersionUID = 8118709029271771143L;
}
