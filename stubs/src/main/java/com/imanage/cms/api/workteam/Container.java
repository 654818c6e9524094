// Stands in for the iManage WorkSite API (not served by any registry): an in-memory document server.
package com.imanage.cms.api.workteam;

import com.imanage.cms.api.workteam.auditlogging.AuditEntry;
import com.imanage.cms.exceptions.workteam.WorkteamException;
import java.util.*;

/** An item holding other items. */
public class Container extends Item {
    final List<Item> children = new ArrayList<Item>();
    String contentType;

    Container(Library library, Container parent) { super(library, parent); }

    public Collection getAllChildren() throws WorkteamException { return new ArrayList<Item>(children); }

    public <T> Collection<T> getAllChildren(Class<T> type) throws WorkteamException {
        List<T> l = new ArrayList<T>();
        for (Item i : children) if (type.isInstance(i)) l.add(type.cast(i));
        return l;
    }

    public int getNumberOfChildren() throws WorkteamException { return children.size(); }

    public void deleteAllChildren() throws WorkteamException {
        for (Item i : new ArrayList<Item>(children)) trash(i);
    }

    /** Deleted items go to the workspace trash until it is purged. */
    void trash(Item i) throws WorkteamException {
        i.remove();
        Workspace w = getWorkspace();
        if (w != null) w.trash.add(i);
    }

    public void moveChild(Item item) throws WorkteamException {
        if (item.parent != null) item.parent.children.remove(item);
        item.parent = this;
        if (item.stored) children.add(item); else item.update();
    }

    public void moveChild1(Item item, AuditEntry entry) throws WorkteamException {
        moveChild(item);
        if (entry != null) entry.record(this);
    }

    public String getContentType() throws WorkteamException { return contentType; }
    public void setContentType(String type) throws WorkteamException { contentType = type; }
}
