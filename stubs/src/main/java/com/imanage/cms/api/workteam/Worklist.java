// Stands in for the iManage WorkSite API (not served by any registry): an in-memory document server.
package com.imanage.cms.api.workteam;

import com.imanage.cms.exceptions.workteam.WorkteamException;
import java.util.*;

/** A user's list of work items, at most a set number long (0: no limit). */
public class Worklist {
    private final Library library;
    private final User user;
    private final List<WorklistItem> items = new ArrayList<WorklistItem>();
    private int maxSize;

    Worklist(Library library, User user) { this.library = library; this.user = user; }

    public WorklistItem createWorklistItem(String name, String comment, Date due, ApplicationFormat format) throws WorkteamException {
        return createWorklistItem(name, comment, due, user.getLogonName(), format);
    }

    public WorklistItem createWorklistItem(String name, String comment, Date due, String owner, ApplicationFormat format) throws WorkteamException {
        return new WorklistItem(library, name, comment, due, owner, format);
    }

    public synchronized void addItem(WorklistItem item) throws WorkteamException {
        if (maxSize > 0 && items.size() >= maxSize) throw new WorkteamException("Worklist is full (" + maxSize + ")");
        if (!items.contains(item)) items.add(item);
    }

    public synchronized void removeItem(WorklistItem item) throws WorkteamException { items.remove(item); }
    public synchronized List<WorklistItem> getAllItems() throws WorkteamException { return new ArrayList<WorklistItem>(items); }
    public synchronized int size() throws WorkteamException { return items.size(); }
    public synchronized int getMaxSize() throws WorkteamException { return maxSize; }

    public synchronized void setMaxSize(int max) throws WorkteamException {
        maxSize = max;
        while (max > 0 && items.size() > max) items.remove(0);
    }

    /** Drops items whose due date has passed. */
    public synchronized void refresh() throws WorkteamException {
        Date now = new Date();
        for (Iterator<WorklistItem> i = items.iterator(); i.hasNext(); ) {
            Date d = i.next().due;
            if (d != null && d.before(now)) i.remove();
        }
    }

    public synchronized String dump() throws WorkteamException {
        StringBuilder b = new StringBuilder("Worklist of ").append(user.getLogonName()).append(" (").append(items.size()).append(")\n");
        for (WorklistItem i : items) b.append("  ").append(i).append('\n');
        return b.toString();
    }
}
