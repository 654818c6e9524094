// Stands in for the iManage WorkSite API (not served by any registry): an in-memory document server.
package com.imanage.cms.api.workteam;

import com.imanage.cms.exceptions.workteam.WorkteamException;
import java.util.Collection;

/** A project inside a workspace, with folders and calendars. */
public class Project extends Container {
    Project(Library library, Container parent) { super(library, parent); }

    public Folder createFolder() throws WorkteamException { return new Folder(library, this); }
    public Calendar createCalendar() throws WorkteamException { return new Calendar(library, this); }
    public Collection<Folder> getAllFolders() throws WorkteamException { return getAllChildren(Folder.class); }
}
