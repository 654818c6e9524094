package com.pelsavia.bo.remoting;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.client.BOCalendar;
import com.pelsavia.bo.schema.def.BOCalendarDef;
import com.pelsavia.enm.CalendarType;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The entry point to a collection of calendar objects on the client for sending and receiving to and from the server.
 */
public class CalendarDataStore extends DefaultRemoteDataStore
{
    /**
     * Creates an empty data store.
     *
     */
    public CalendarDataStore()
    {
    }

    /**
     * Creates an empty data store.
     *
     * @param psession the session to use.
     */
    public CalendarDataStore(PSessionCommands psession)
    {
        super(psession);
    }

    /**
     * Returns the default calendar.
     *
     * @return the default calendar.
     */
    public BOCalendar getDefaultCalendar()
    {
        // getBusinessObjects never returns null, so this check and the null return below it cannot
        // fire; an absent type yields an empty set.
        Set calSet = getBusinessObjects(BOCalendar.class);

        if (calSet == null) return null;

        // Iteration follows insertion order, so when several calendars carry the flag, the first
        // one added wins.
        for (Iterator iter=calSet.iterator(); iter.hasNext(); )
        {
            BOCalendar cal = (BOCalendar)iter.next();
            try
            {
                // The flag must be exactly "Y"; a lowercase or padded value, or a null flag, does
                // not count as default.
                if (!"Y".equals(cal.getDefaultFlag())) continue;
                return cal;
            }
            catch (PhoenixException pe)
            {
                // skip calendars whose fields cannot be read
            }
        }

        return null;
    }

    /**
     * Returns the global calendars.
     *
     * @return the global calendars in the store.
     */
    public Set<BOCalendar> getGlobalCalendars()
    {
        // A LinkedHashSet keeps the store's insertion order in the result.
        Set retSet = new LinkedHashSet();

        Set calSet = getBusinessObjects(BOCalendar.class);

        if (calSet == null) return null;

        for (Iterator iter=calSet.iterator(); iter.hasNext(); )
        {
            BOCalendar bo = (BOCalendar)iter.next();
            try
            {
                // A calendar whose type field cannot be read is skipped rather than aborting the
                // whole scan.
                if (CalendarType.getCalendarType(bo.getRawString(BOCalendarDef.FLD_CalendarType)) != CalendarType.GLOBAL) continue;
                retSet.add(bo);
            }
            catch (PhoenixException pe)
            {
                // skip calendars whose fields cannot be read
            }
        }

        // Callers get a read-only view of a fresh set, so later store changes do not show up in
        // it.
        return Collections.unmodifiableSet(retSet);
    }

    /**
     * Returns the resource calendars.
     *
     * @return the resource calendars in the store.
     */
    public Set<? extends BusinessObject> getResourceCalendars()
    {
        Set retSet = new LinkedHashSet();

        Set calSet = getBusinessObjects(BOCalendar.class);

        if (calSet == null) return null;

        for (Iterator iter=calSet.iterator(); iter.hasNext(); )
        {
            BOCalendar bo = (BOCalendar)iter.next();
            try
            {
                // Same filter as for global calendars, but selecting the resource type.
                if (CalendarType.getCalendarType(bo.getRawString(BOCalendarDef.FLD_CalendarType)) != CalendarType.RESOURCE) continue;
                retSet.add(bo);
            }
            catch (PhoenixException pe)
            {
                // skip calendars whose fields cannot be read
            }
        }

        return Collections.unmodifiableSet(retSet);
    }

    /**
     * Returns calendars for the given CalendarType.
     *
     * @return the calendars.
     */
    public Set<? extends BusinessObject> getCalendars(CalendarType cType)
    {
        // Only GLOBAL and RESOURCE are handled; any other type, including null, returns null
        // rather than an empty set.
        if (cType == CalendarType.GLOBAL)
        {
            return getGlobalCalendars();
        }
        if (cType == CalendarType.RESOURCE)
        {
            return getResourceCalendars();
        }
        return null;
    }
}
