/*
 * Builds localized quarter labels for a Gantt time scale row: each date becomes quarter 1 to 4,
 * looked up as "txt.quarter" plus that number with the year filled in when in year mode, else as
 * "txt.q" plus the number.
 */
package com.pelsavia.pvapplets.gantt;

import com.pelsavia.common.i18n.StringLocalizer;

import ilog.views.gantt.scale.IlvQuarterTimeScaleRow;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class QuarterTimeScaleRow extends IlvQuarterTimeScaleRow
{
	private static final long serialVersionUID = 7896678678675390531L;
	private final StringLocalizer m_localizer;
	
	public QuarterTimeScaleRow(StringLocalizer localizer)
	{
		m_localizer = localizer;
	}
		
	@Override
	protected String computeDateText(Date date)
	{
		GregorianCalendar cl = new GregorianCalendar();
		cl.setTime(date);
		// Calendar months are zero-based, so August (7) gives 7/3+1 = 3.
		int q = cl.get( Calendar.MONTH ) / 3 + 1;
		
		String result;
		if( isYearMode() )
			result = m_localizer.getFormattedLocalString(
	            "txt.quarter" + q, new String[] { String.valueOf(cl.get(Calendar.YEAR)) });
		else
			result = m_localizer.getLocalString( "txt.q" + q );
		
		return result;
	}
	
}
