// Stands in for the iManage WorkSite API (not served by any registry): an in-memory document server.
package com.imanage.workteam.extensions.wom.impl;

import com.imanage.cms.api.workteam.Folder;
import com.imanage.cms.exceptions.workteam.WorkteamException;
import java.util.*;

/** One prepared page of a folder: the wanted items, sorted, and whether more follow. */
public class BundleContainer extends Folder {
    private final Folder folder;
    private final List<Object> page;
    private final boolean overflow;

    BundleContainer(Folder folder, List<Object> page, boolean overflow) {
        super(folder);
        this.folder = folder;
        this.page = page;
        this.overflow = overflow;
    }

    public boolean hasItemOverflow() { return overflow; }
    public String getId() throws WorkteamException { return folder.getId(); }
    public String getName() throws WorkteamException { return folder.getName(); }
    public Collection getAllChildren() throws WorkteamException { return new ArrayList<Object>(page); }
    public Collection<Object> getAllFolderContent() throws WorkteamException { return getAllFolderContentByType(Object.class); }

    public <T> Collection<T> getAllChildren(Class<T> type) throws WorkteamException {
        List<T> l = new ArrayList<T>();
        for (Object o : page) if (type.isInstance(o)) l.add(type.cast(o));
        return l;
    }

    public <T> Collection<T> getAllFolderContentByType(Class<T> type) throws WorkteamException {
        List<T> l = new ArrayList<T>();
        for (T t : getAllChildren(type)) if (!(t instanceof Folder)) l.add(t);
        return l;
    }

    public Collection<Folder> getAllSubFolders() throws WorkteamException { return getAllChildren(Folder.class); }
}
