// Stands in for the iManage WorkSite API (not served by any registry): an in-memory document server.
package com.imanage.cms.api.workteam;

import com.imanage.cms.api.workteam.auditlogging.ActivityType;
import com.imanage.cms.exceptions.workteam.ObjectNotFoundException;
import com.imanage.cms.exceptions.workteam.WorkteamException;
import com.imanage.workteam.extensions.wom.impl.BundleLibrary;
import java.util.*;

/** A library as seen by one logged-on user. */
public class Library {
    final Store store;
    final User user;
    boolean closed;

    Library(Store store, User user) { this.store = store; this.user = user; }

    /** Who acts: the session's user, or for the server's own objects the user last active on this thread. */
    User actor() {
        if (user == null) return store.acting.get();
        store.acting.set(user);
        return user;
    }

    protected Library(Library other) { this(other.store, other.user); }

    public String getName() throws WorkteamException { return store.name; }
    public User getLoggedOnUser() throws WorkteamException { return actor(); }

    public Object getObjectById(String id) throws WorkteamException {
        if (closed) throw new WorkteamException("Library " + store.name + " is closed");
        synchronized (store) {
            Item i = store.items.get(id);
            if (i == null) throw new ObjectNotFoundException("No object " + id + " in library " + store.name);
            return i;
        }
    }

    public Collection<Facility> getAllFacilities() throws WorkteamException {
        List<Facility> l = new ArrayList<Facility>();
        synchronized (store) { for (Item i : store.items.values()) if (i instanceof Facility) l.add((Facility) i); }
        return l;
    }

    public Collection<ApplicationFormat> getAllApplicationFormats() throws WorkteamException { return new ArrayList<ApplicationFormat>(store.formats); }

    public Collection<ApplicationFormat> getApplicationFormat(String name) throws WorkteamException {
        List<ApplicationFormat> l = new ArrayList<ApplicationFormat>();
        for (ApplicationFormat f : store.formats)
            if (name.equalsIgnoreCase(f.getName()) || name.equalsIgnoreCase(f.getExtension())) l.add(f);
        return l;
    }

    /** The audit activity type with the given code; the server keeps one per code. */
    public ActivityType getActivityType(String code) throws WorkteamException {
        synchronized (store) {
            ActivityType t = store.activityTypes.get(code);
            if (t == null) store.activityTypes.put(code, t = new ActivityType(code));
            return t;
        }
    }

    public Collection<Trustee> searchTrustees(SearchArgument arg) throws WorkteamException {
        List<Trustee> l = new ArrayList<Trustee>();
        synchronized (store) { for (Trustee t : store.trustees) if (arg.matches(t)) l.add(t); }
        return arg.limit(l);
    }

    public BundleLibrary makeBundleLibrary() throws WorkteamException { return new BundleLibrary(this); }
    public void close() throws WorkteamException { closed = true; }
}
