/*
 * Day time-scale row that labels each day with the E format and, when short text is on, cuts each
 * label to one character.
 */
package com.pelsavia.pvapplets.gantt;

import ilog.views.gantt.scale.IlvDayTimeScaleRow;

import java.util.Date;
import java.util.Locale;

public class DayOfWeekTimeScaleRow extends IlvDayTimeScaleRow
{
    protected boolean m_showShortText = false;
    protected boolean m_cutEndTextForShortText = true;

    public DayOfWeekTimeScaleRow(boolean showShortText, Locale locale)
    {
        super();

        // For Chinese locales the last character is kept instead of the first.
        if (Locale.CHINESE.getLanguage().equalsIgnoreCase(locale.getLanguage()))
        {
            m_cutEndTextForShortText = false;
        }

        setShowShortText(showShortText);

        setFormatString("E");
    }

    public void setShowShortText(boolean showShortText)
    {
        m_showShortText = showShortText;

    }

    @Override
    protected String computeDateText(Date date)
    {
        String text = super.computeDateText(date);

        if (m_showShortText)
        {

            // Empty labels are returned unchanged, which keeps substring in range.
            if (text.length() > 0)
            {

                if (m_cutEndTextForShortText)
                {
                    // For example, a label "Mon" becomes "M".
                    text = text.substring(0, 1);
                }
                else
                {
                    text = text.substring(text.length() - 1);
                }
            }

        }

        return text;
    }
}
