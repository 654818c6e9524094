package com.pelsavia.bo.calendar;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.calendar.CalendarFacade;

/**
 * Interface which allows a separate implementation of loadClientSideCalendarFacade.
 */
public interface CalendarFacadeLoader
{
    /**
     * Client-side: Load an instance of a calendar interface given a calendar id.
     *
     * @param session    The server connection.
     * @param calId      Calendar object id.
     * @return Reference to the calendar interface.
     * @throws PhoenixException
     */
    public CalendarFacade loadClientSideCalendarFacade(PSessionCommands session,
                                                       ObjectId calId) throws PhoenixException;
}
