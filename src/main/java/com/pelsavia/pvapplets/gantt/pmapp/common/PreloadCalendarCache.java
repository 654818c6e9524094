/*
 * Builds a calendar facade for each calendar in a fixed array once, at construction. One of them
 * becomes the default: the first calendar whose default flag is set, or the first array element if
 * none is flagged. The others are stored by calendar id. Lookups fall back to the default when the
 * id is null or unknown.
 */
package com.pelsavia.pvapplets.gantt.pmapp.common;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.calendar.CalendarFacadeFactory;
import com.pelsavia.bo.schema.client.BOCalendar;
import com.pelsavia.bo.schema.def.BOCalendarDef;
import com.pelsavia.infr.calendar.CalendarFacade;

import java.util.HashMap;
import java.util.Map;

public class PreloadCalendarCache implements CalendarCache {

    protected CalendarFacade m_defaultCalendar;
    protected Map<String, CalendarFacade> m_calendarMap = new HashMap<String, CalendarFacade>();

    public PreloadCalendarCache(BOCalendar[] cals) {
        if (cals == null || cals.length == 0) {
            throw new IllegalArgumentException("Calendar Cache expects at least one calendar");
        }

        // The default is left out of the map, so a lookup of its own id is answered through the
        // fallback.
        BOCalendar defaultGlobalCal = getGlobalDefaultCalendar(cals);
        m_defaultCalendar = CalendarFacadeFactory.createCalendarFacade(defaultGlobalCal);
        for (int i = 0; i < cals.length; i++) {
            try {
                if (!cals[i].equals(defaultGlobalCal)) {
                    m_calendarMap.put(cals[i].getCalendarId(),
                            CalendarFacadeFactory.createCalendarFacade(cals[i]));
                }
            }
            catch (PhoenixException e) {
                // A calendar whose facade cannot be built is skipped, so lookups of its id return
                // the default.
                e.printStackTrace();
            }
        }
    }

    private BOCalendar getGlobalDefaultCalendar(BOCalendar[] cals) {
        BOCalendar defaultCalendar = null;
        try {
            for (BOCalendar cal : cals) {
                if (cal.getRawBoolean(BOCalendarDef.FLD_DefaultFlag)) {
                    defaultCalendar = cal;
                    break;
                }
            }
        }
        catch (PhoenixException pe) {
            // If reading a flag throws, the scan stops with nothing chosen, so cals[0] becomes the
            // default.
            pe.printStackTrace();
        }
        return defaultCalendar != null ? defaultCalendar : cals[0];
    }

    public CalendarFacade getDefaultCalendar() {
        return m_defaultCalendar;
    }

    public void setDefaultCalendar(CalendarFacade calendar) {
        m_defaultCalendar = calendar;
    }

    public CalendarFacade getCalendar(String calendarId) {
        return (calendarId != null && m_calendarMap.get(calendarId) != null) ? m_calendarMap.get(calendarId)
                : getDefaultCalendar();
    }

    public void clearCache() {
        m_calendarMap.clear();
        // After clearing, getCalendar returns null for every id until setDefaultCalendar is
        // called.
        m_defaultCalendar = null;
    }

}
