/*
 * Renders a day-total cell in the timesheet table from a DayHourTotals value. The background is
 * always a darkened read-only color, the border follows focus, and the text turns the over-limit
 * color when regular plus overtime hours exceed the daily cap. The text is the formatted total, or
 * blank for a null value or zero hours. setupRenderer ends by calling setupAccessibleContext,
 * which derives the column's date from the current timesheet period and builds the accessible name
 * and tooltip from it.
 */
package com.pelsavia.jpeg2k.controls.table;

import com.pelsavia.pr.common.dataif.IDrTimesheetPeriod;
import com.pelsavia.jpeg2k.constants.AppSettings;
import com.pelsavia.jpeg2k.gui.Borders;
import com.pelsavia.jpeg2k.support.DateFormatter;
import com.pelsavia.jpeg2k.support.MessageFormatter;
import com.pelsavia.jpeg2k.support.Messages;

import java.awt.Color;

import javax.accessibility.AccessibleContext;
import javax.swing.BorderFactory;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.LineBorder;

/**
 * Resource Hours Day Total cell renderer.
 */
public class RsrcHourDayTotalCellRenderer extends TimesheetCellRenderer
{
    private static final long serialVersionUID = 8036987444678823789L;

    /**
     * Default constructor.
     */
    public RsrcHourDayTotalCellRenderer()
    {
        setHorizontalAlignment(SwingConstants.CENTER);
    }

    /**
     * Renders the cell.
     */
    @Override
    public void setupRenderer(JTable table, Object value,
        boolean selectedFlag, boolean focusFlag, int row, int column)
    {
        /*
         * 1.  Use a darker shade of the read-only background color
         */
        if (focusFlag)
        {
            // The cast assumes the look and feel supplies a LineBorder here; only its thickness is
            // kept, drawn in the panel foreground color.
            LineBorder lb = (LineBorder)
                UIManager.getBorder("Table.focusCellHighlightBorder");

            int thickness = lb.getThickness();
            Color color = UIManager.getColor("Panel.foreground");
            Border flb = BorderFactory.createLineBorder(color, thickness);

            setBorder(flb);
        }
        else
        {
            setBorder(Borders.cellBorder);
        }

        DayHourTotals dht = (DayHourTotals) value;
        Color bkColor = AppSettings.getInstance().getReadOnlyColor();

        setBackground(darkerBackground(bkColor));

        // The cap defaults to 24 hours; for example, 20 regular plus 5 overtime gives 25, which is
        // over 24 and shows the over-limit color.
        double maxTimesheetResourceHour =  24.0;

        if (Messages.main.
            getAppPrefer().getMaxTimesheetResourceHourFlag())
        {
            // The preference is a string, so a non-numeric value makes parseDouble throw
            // NumberFormatException.
            maxTimesheetResourceHour = Double.parseDouble(Messages.main.
                getAppPrefer().getMaxTimesheetResourceHours());
        }

        if (value != null)
        {
            if (((DayHourTotals)value).overtimeHours + 
                ((DayHourTotals)value).regularHours > maxTimesheetResourceHour)
            {
                setForeground(AppSettings.getInstance().getOverLimitColor());
            }
            else
            {
                setForeground(UIManager.getColor("Table.foreground"));
            }
        }
        else
        {
            setForeground(UIManager.getColor("Table.foreground"));
        }

        if (value != null)
        {
            setTotalText(dht);
        }
        else
        {
            setText("");
        }

        setupAccessibleContext(getAccessibleContext(), table, value,
                               row, column);
    }

    /**
     * Sets up the accessible name and tooltip.
     */
    @Override
    public void setupAccessibleContext(AccessibleContext accContext, 
                                       JTable table, Object value,
                                       int row, int column)
    {
        if (value == null)
        {
            // A null value returns early, so the accessible name and tooltip from the previous
            // render stay on this reused component.
            return;
        }

        IDrTimesheetPeriod period =
            Messages.getTimesheetManager().getCurrentTimesheetPeriod();
        // The column is the day offset from the period start, so column 0 is the period's first
        // day.
        DateFormatter df =
            MessageFormatter.getDay(period.getStart(), column);

        // This reads the text that setupRenderer has just set, so it must run after setTotalText.
        String accDesc = getAccessibleNumberValue(getText());
        String accName = Messages.getString(
            "ACCNAME_DAY_TOTAL_CELL", accDesc, df.format());

        getAccessibleContext().setAccessibleName(accName);

        if (AppSettings.showTooltips)
        {
            // Newlines in the tooltip become spaces so it shows on a single line.
            setToolTipText(
                AppSettings.getToolTipFormatter().getToolTip(df).replace("\n", " "));
        }
        else
        {
            setToolTipText(null);
        }
    }

    /**
     * Displays the formatted total based on the specified hours.
     */
    private void setTotalText(DayHourTotals dht)
    {
        // Only when both totals are zero is the cell left blank instead of showing a formatted
        // zero.
        if (dht.regularHours == 0 && dht.overtimeHours == 0)
        {
            setText("");
            return;
        }

        setText(MessageFormatter.formatHourTotal(
            dht.regularHours, dht.overtimeHours, false));
    }
}
