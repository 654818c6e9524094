// Stands in for the iManage WorkSite API (not served by any registry): an in-memory document server.
package com.imanage.cms.api.workteam;

import com.imanage.cms.exceptions.workteam.WorkteamException;
import java.util.Set;

/** A person: logon name, domain, names, contact details, preferences facility and worklist. */
public class User extends Trustee {
    private Worklist worklist;

    User(Library library) { super(library, EnumTrusteeClass.PERSONCLASS); }

    public String getLogonName() throws WorkteamException { return str("BASE::UID"); }
    public void setLogonName(String n) throws WorkteamException { props.put("BASE::UID", n); }
    public String getDomain() throws WorkteamException { return str("BASE::DOMAIN"); }
    public String getFirstName() throws WorkteamException { return str("BASE::FIRST_NAME"); }
    public void setFirstName(String n) throws WorkteamException { props.put("BASE::FIRST_NAME", n); }
    public String getLastName() throws WorkteamException { return str("BASE::LAST_NAME"); }
    public void setLastName(String n) throws WorkteamException { props.put("BASE::LAST_NAME", n); }
    public String getFullName() throws WorkteamException { return str("BASE::FULL_NAME"); }
    public void setFullName(String n) throws WorkteamException { props.put("BASE::FULL_NAME", n); }
    public void setEmail1(String e) throws WorkteamException { props.put("BASE::EMAIL1", e); }
    public void setBusinessPhone(String p) throws WorkteamException { props.put("BASE::BUSINESS_PHONE", p); }

    /** The facility named by the user's BASE::PREFERENCES_FACILITY property. */
    public Facility getPreferencesFacility() throws WorkteamException {
        Object name = props.get("BASE::PREFERENCES_FACILITY");
        if (name == null) throw new WorkteamException(getLogonName() + " has no preferences facility");
        return library.store.facility(name.toString());
    }

    public boolean hasPrivilege(Privilege.PrivilegeTypes type) throws WorkteamException {
        synchronized (library.store) {
            Set<Privilege.PrivilegeTypes> held = library.store.privileges.get(this);
            return held != null && held.contains(type);
        }
    }

    public synchronized Worklist getDocumentWorklist() throws WorkteamException {
        if (worklist == null) worklist = new Worklist(library, this);
        return worklist;
    }

    public synchronized void deleteWorklist(Worklist w) throws WorkteamException {
        if (w == worklist) worklist = null;
        else throw new WorkteamException("Not a worklist of " + getLogonName());
    }
}
