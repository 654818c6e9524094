// Stands in for the iManage WorkSite API (not served by any registry): an in-memory document server.
package com.imanage.cms.api.workteam;

import com.imanage.cms.api.workteam.auditlogging.ActivityType;
import com.imanage.cms.api.workteam.auditlogging.AuditEntry;
import java.util.*;
import java.util.concurrent.atomic.AtomicLong;

/** One library on one server: everything the server keeps for it, shared by all its sessions. */
final class Store {
    private static final Map<String, Store> STORES = new HashMap<String, Store>();
    final String server, name;
    final Map<String, Item> items = new LinkedHashMap<String, Item>();
    final List<Trustee> trustees = new ArrayList<Trustee>();
    final List<ApplicationFormat> formats = new ArrayList<ApplicationFormat>();
    final Map<String, ActivityType> activityTypes = new HashMap<String, ActivityType>();
    final Map<String, String> passwords = new HashMap<String, String>();
    /** Audit entries in the order recorded, each with the object it is about. */
    final Map<AuditEntry, Item> audit = new LinkedHashMap<AuditEntry, Item>();
    /** Library-wide privileges per user: the first user stored administers the library, others create, modify and delete. */
    final Map<User, Set<Privilege.PrivilegeTypes>> privileges = new HashMap<User, Set<Privilege.PrivilegeTypes>>();
    final Library system;
    final ThreadLocal<User> acting = new ThreadLocal<User>();
    private final AtomicLong ids = new AtomicLong();

    private Store(String server, String name) {
        this.server = server;
        this.name = name;
        system = new Library(this, null);
        String[][] known = { { "XML", "xml", "XML document" }, { "ANSI", "txt", "Text" }, { "HTML", "htm", "Web page" },
            { "WORD", "doc", "Word document" }, { "WORDX", "docx", "Word document" }, { "EXCEL", "xls", "Excel workbook" },
            { "EXCELX", "xlsx", "Excel workbook" }, { "ACROBAT", "pdf", "PDF document" }, { "PPT", "ppt", "Presentation" },
            { "MPP", "mpp", "Project file" }, { "ZIP", "zip", "Archive" }, { "MIME", "eml", "Mail message" } };
        for (String[] k : known) formats.add(new ApplicationFormat(system, k[0], k[1], k[2]));
    }

    static synchronized Store get(String server, String library) {
        String key = (server == null ? "" : server.toLowerCase()) + "/" + library.toLowerCase();
        Store s = STORES.get(key);
        if (s == null) STORES.put(key, s = new Store(server, library));
        return s;
    }

    String nextId(Class<?> type) { return name + "!" + type.getSimpleName() + ":" + ids.incrementAndGet(); }

    synchronized Facility facility(String facilityName) throws com.imanage.cms.exceptions.workteam.WorkteamException {
        for (Item i : items.values())
            if (i instanceof Facility && facilityName.equals(((Facility) i).str("APP::NAME"))) return (Facility) i;
        Facility f = new Facility(system);
        f.props.put("APP::NAME", facilityName);
        f.update();
        return f;
    }

    synchronized TrusteeContainer domain(String domainName) throws com.imanage.cms.exceptions.workteam.WorkteamException {
        for (Trustee t : trustees)
            if (t instanceof TrusteeContainer && domainName.equalsIgnoreCase(t.str("BASE::RDN"))) return (TrusteeContainer) t;
        TrusteeContainer d = new TrusteeContainer(system, Trustee.EnumTrusteeClass.DOMAINCLASS);
        d.props.put("BASE::RDN", domainName);
        d.props.put("BASE::UID", domainName);
        d.props.put("BASE::PREFERENCES_FACILITY", name);
        d.props.put("BASE::HOME_PAGE_WORKSPACE", "");
        d.update();
        return d;
    }

    /** Logs a user on: an unknown user joins the domain; a known one must give the password it was given first. */
    synchronized User logon(String domainName, String userId, String password) throws com.imanage.cms.exceptions.workteam.WorkteamException {
        String key = (domainName + "\\" + userId).toLowerCase();
        String known = passwords.get(key);
        if (known != null && !known.equals(password == null ? "" : password))
            throw new com.imanage.cms.exceptions.security.NoPrivilegeException("Logon failed for " + userId);
        passwords.put(key, password == null ? "" : password);
        TrusteeContainer d = domain(domainName);
        for (Trustee t : d.members)
            if (t instanceof User && userId.equalsIgnoreCase(((User) t).getLogonName())) { acting.set((User) t); return (User) t; }
        User u = (User) d.createChildTrustee(Trustee.EnumTrusteeClass.PERSONCLASS);
        u.props.put("BASE::UID", userId);
        u.props.put("BASE::RDN", userId);
        u.props.put("BASE::DOMAIN", domainName);
        u.props.put("BASE::PREFERENCES_FACILITY", d.props.get("BASE::PREFERENCES_FACILITY"));
        u.update();
        acting.set(u);
        return u;
    }
}
