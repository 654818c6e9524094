package com.pelsavia.pvapplets.staffinganalysis.chart;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.support.Formatter;
import com.ve.kavachart.chart.ChartInterface;

import java.text.DecimalFormat;
import java.text.Format;
import java.text.NumberFormat;

/**
 * Store the various options setup for StaffingAnalysisChart. This
 * information is centralized here instead of being in the chart itself
 */
public class StaffingAnalysisChartOptions
{
    private PSessionCommands m_psession; 
    private ChartInterface m_chart;
    
    // Y label formatter for the dwell.
    private NumberFormat m_dwellYLabelFormat;


    public StaffingAnalysisChartOptions(PSessionCommands psession,
                                        ChartInterface chart)
    {
        m_psession = psession;
        m_chart = chart;

        // Axis options are applied only once, here. If the formatter cannot be read,
        // m_dwellYLabelFormat stays null and the axis keeps its existing format.
        setAxisOptions();
    }
    
    /**
     * Setup axis options
     */
    private void setAxisOptions()
    {
        Formatter userFormatter = m_psession.getFormatter();

        try
        {
            // The dwell labels use the user's number format as is.
            Format userFormat = userFormatter.getNumberFormat();
            m_dwellYLabelFormat = (NumberFormat) userFormat;

            // The Y axis labels use a copy of the user's format without fraction digits.
            DecimalFormat axisFormat = (DecimalFormat) userFormat.clone();
            // Axis values are rounded to whole numbers. For example, 2.6 becomes 3 under half-even
            // rounding.
            axisFormat.setMaximumFractionDigits(0);
            axisFormat.setDecimalSeparatorAlwaysShown(false);
            axisFormat.setParseIntegerOnly(true);
            m_chart.getYAxis().setLabelFormat(axisFormat);
        }
        catch (PhoenixException e)
        {
            // Ignored; the axis keeps its current label format.
        }
    }


    /**
     * Get the dwell axis number format.
     * @return the user's number format, or null if it could not be read
     */
    public NumberFormat getDwellYLabelFormat()
    {
        return m_dwellYLabelFormat;
    }
}
