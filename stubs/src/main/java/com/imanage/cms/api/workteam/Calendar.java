// Stands in for the iManage WorkSite API (not served by any registry): an in-memory document server.
package com.imanage.cms.api.workteam;

import com.imanage.cms.exceptions.workteam.WorkteamException;
import java.util.Collection;

/** A project calendar holding events. */
public class Calendar extends Container {
    Calendar(Library library, Container parent) { super(library, parent); }

    public Event createEvent() throws WorkteamException { return new Event(library, this); }
    public Collection<Event> getAllEvents() throws WorkteamException { return getAllChildren(Event.class); }
}
