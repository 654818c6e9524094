// Stands in for the iManage WorkSite API (not served by any registry): an in-memory document server.
package com.imanage.cms.api.workteam;

import com.imanage.cms.exceptions.workteam.WorkteamException;
import java.util.*;

/** A facility of a library: the place workspaces are kept. */
public class Facility extends Container {
    Facility(Library library) { super(library, null); }

    public Workspace createWorkspace() throws WorkteamException { return new Workspace(library, this); }
    public void deleteWorkspace(Workspace w) throws WorkteamException { if (w.parent == this) w.remove(); }
    public Collection<Workspace> getAllWorkspaces() throws WorkteamException { return getAllChildren(Workspace.class); }

    public Collection<Workspace> searchWorkspaces(SearchArgument arg) throws WorkteamException {
        List<Workspace> l = new ArrayList<Workspace>();
        for (Workspace w : getAllChildren(Workspace.class)) if (arg.matches(w)) l.add(w);
        return arg.limit(l);
    }
}
