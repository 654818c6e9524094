package com.pelsavia.pvapplets.gantt;

import com.pelsavia.guisupport.util.FinancialPeriodHelper;
import com.pelsavia.to.common.FinancialPeriodTO;

import ilog.views.gantt.scale.IlvBasicTimeScaleRow;
import ilog.views.util.time.IlvTimeIncrementPolicy;

import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;
import java.util.Date;

/**
 * <p>
 * FinancialPeriodTimeScaleRow is a time scale row showing one column per financial period.
 * </p>
 * 
 */
public class FinancialPeriodTimeScaleRow extends IlvBasicTimeScaleRow
{
    private static final long serialVersionUID = -673784188369866792L;

    /**
     * FinancialPeriodTimeScaleRow constructor.
     *
     * @param financialPeriods available financial periods
     */
    public FinancialPeriodTimeScaleRow(FinancialPeriodTO[] financialPeriods)
    {
        ((FinancialPeriodTimeIncrementPolicy) getTimeIncrementPolicy()).setHelper(new FinancialPeriodHelper(financialPeriods));
    }

    /**
     * Creates a {@link FinancialPeriodTimeIncrementPolicy} for this time scale.
     *
     * @return the financial period time increment policy
     */
    protected IlvTimeIncrementPolicy createTimeIncrementPolicy()
    {
        return new FinancialPeriodTimeIncrementPolicy();
    }

    /**
     * Returns the label of the financial period containing the given date.
     *
     * @param date date to format
     * @return the period label, or an empty string if no period contains the date
     */
    @Override
    protected String computeDateText(Date date)
    {
        return ((FinancialPeriodTimeIncrementPolicy) getTimeIncrementPolicy()).getPeriodLabel(date);
    }

    /**
     * Draw the given text in the specified rectangle.
     * The text is shortened from the end if it is too long.
     *
     * @param g The graphics context used for painting.
     * @param start the first point of the Rectangle containing the text
     * @param end the end point of that Rectangle
     * @param text The text to draw.
     */
    @Override
    protected void paintText(Graphics g, Point start, Point end, String text)
    {
        FontMetrics fm = g.getFontMetrics();
        int stringLength = fm.stringWidth(text);

        if(stringLength > end.x - start.x)
        {
            while(stringLength > end.x - start.x)
            {
                if(text.length() <= 1)
                    break;

                // Drops two characters per pass; the length check above stops at one character so
                // substring never gets a negative end.
                text = text.substring(0, text.length() - 2);
                stringLength = fm.stringWidth(text);
            }

            if(text.length() < 1)
                return;
        }

        // Centres the text vertically: half the spare height above the font height is taken off
        // the baseline.
        int extra = end.y - start.y - fm.getHeight();
        int xOffset = 2, yOffset = fm.getDescent();

        g.setColor(getTextColor());
        g.drawString(text, start.x + xOffset, end.y - yOffset - extra / 2);
    }
}
