// Stands in for the iManage WorkSite API (not served by any registry): an in-memory document server.
package com.imanage.cms.api.workteam;

import com.imanage.cms.exceptions.workteam.WorkteamException;
import java.util.*;

/** A group or domain of trustees. */
public class TrusteeContainer extends Trustee {
    final List<Trustee> members = new ArrayList<Trustee>();

    TrusteeContainer(Library library, EnumTrusteeClass trusteeClass) { super(library, trusteeClass); }

    public Trustee createChildTrustee(EnumTrusteeClass type) throws WorkteamException {
        Trustee t = type == EnumTrusteeClass.PERSONCLASS ? new User(library) : new TrusteeContainer(library, type);
        t.props.put("BASE::DOMAIN", str("BASE::RDN"));
        members.add(t);
        return t;
    }

    public void deleteChildTrustee(User user) throws WorkteamException {
        if (!members.remove(user)) throw new com.imanage.cms.exceptions.workteam.ObjectNotFoundException(user + " is not in " + this);
        synchronized (library.store) {
            library.store.trustees.remove(user);
            library.store.items.remove(user.id);
            library.store.privileges.remove(user);
        }
    }
}
