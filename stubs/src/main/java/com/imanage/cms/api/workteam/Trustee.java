// Stands in for the iManage WorkSite API (not served by any registry): an in-memory document server.
package com.imanage.cms.api.workteam;

import com.imanage.cms.exceptions.workteam.WorkteamException;
import java.util.EnumSet;

/** A person or a group of people (domain) known to a library. */
public class Trustee extends Item {
    public enum EnumTrusteeClass { PERSONCLASS, GROUPCLASS, DOMAINCLASS }

    final EnumTrusteeClass trusteeClass;

    Trustee(Library library, EnumTrusteeClass trusteeClass) {
        super(library, null);
        this.trusteeClass = trusteeClass;
    }

    public EnumTrusteeClass getTrusteeClass() throws WorkteamException { return trusteeClass; }
    public String getName() throws WorkteamException { return str("BASE::UID"); }

    public void update() throws WorkteamException {
        modifiedDate = new java.util.Date();
        saved = new java.util.HashMap<String, Object>(props);
        if (!stored) {
            stored = true;
            synchronized (library.store) {
                library.store.items.put(id, this);
                library.store.trustees.add(this);
                if (this instanceof User) library.store.privileges.put((User) this, library.store.privileges.isEmpty()
                        ? EnumSet.allOf(Privilege.PrivilegeTypes.class) : EnumSet.of(Privilege.PrivilegeTypes.CREATE_MODIFY_OBJECT, Privilege.PrivilegeTypes.DELETE_OBJECT));
            }
        }
    }
}
