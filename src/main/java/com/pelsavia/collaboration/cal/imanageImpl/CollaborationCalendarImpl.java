/*
 * Adapts an iManage Calendar to the Calendar2 model. createAppointment creates an Event in this
 * calendar, gives it the calendar's security policy and extended ID properties, and wraps it in
 * CollaborationEventImpl. getAppointment finds an event by id with a linear scan over all events.
 * A missing event surfaces as CollaborationNotFoundException, and other failures become
 * PhoenixException.
 */
package com.pelsavia.collaboration.cal.imanageImpl;

import com.imanage.cms.api.workteam.Calendar;
import com.imanage.cms.api.workteam.Event;
import com.pelsavia.PhoenixException;
import com.pelsavia.collaboration.model.Appointment2;
import com.pelsavia.collaboration.model.Calendar2;
import com.pelsavia.collaboration.model.CollaborationNotFoundException;
import com.pelsavia.infr.SysServicesFactory;

import java.util.Collection;
import java.util.Iterator;

public class CollaborationCalendarImpl extends CollaborationItemImpl implements Calendar2 {
    /**
     * The same object that is passed to the superclass, kept here under its Calendar type for the
     * event calls.
     */
    Calendar calendar;

    protected CollaborationCalendarImpl(Calendar cal) {
        super(cal);
        this.calendar = cal;
    }

    public Appointment2 createAppointment(String projectId, String activityId, String pvpkId) throws com.pelsavia.PhoenixException {
        try {
            Event event = calendar.createEvent();
            // The new event copies the calendar's security policy, so it has the same access as
            // its container.
            event.setSecurityPolicy(calendar.getSecurityPolicy());

            // The project and activity ids are optional and a null skips the property, but pvpkId
            // is always written, even when it is null.
            if (projectId != null)
                event.setPropertyValue("EXT::PROJECTID", projectId);

            if (activityId != null)
                event.setPropertyValue("EXT::ACTIVITYID", activityId);

            event.setPropertyValue("EXT::pvpkid", pvpkId);

            CollaborationEventImpl cEvent = new CollaborationEventImpl(event);
            return cEvent;
        } catch (Exception ex) {
            SysServicesFactory.getSysServices().error("Failure creating collaborative event", ex);
            throw new PhoenixException("CollaborationCalendarImpl:createEvent", ex);
        }
    }

    public Appointment2 getAppointment(String id) throws PhoenixException {
        try {

            Collection<Event> c = calendar.getAllEvents();
            Event event = null;

            // Returns the first event whose id equals the argument; a null id never matches, so it
            // ends in not-found.
            for (Iterator<Event> i = c.iterator(); i.hasNext();) {
                event = i.next();
                if (event.getId().equals(id)) {
                    return new CollaborationEventImpl(event);
                }
            }

            throw new CollaborationNotFoundException("Could not find iManage Event Object.");
        } catch (CollaborationNotFoundException cnfe) {
            throw cnfe;
        } catch (Exception ex) {
            throw new PhoenixException("CollaborationCalendarImpl:getEventByName", ex);
        }
    }
}
