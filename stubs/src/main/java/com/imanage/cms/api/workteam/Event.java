// Stands in for the iManage WorkSite API (not served by any registry): an in-memory document server.
package com.imanage.cms.api.workteam;

import com.imanage.cms.exceptions.workteam.WorkteamException;

/** A calendar event. */
public class Event extends Item {
    Event(Library library, Container parent) { super(library, parent); }

    public Project getProject() throws WorkteamException {
        Item i = parent;
        while (i != null && !(i instanceof Project)) i = i.parent;
        return (Project) i;
    }
}
