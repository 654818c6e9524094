// Stands in for the iManage WorkSite API (not served by any registry): an in-memory document server.
package com.imanage.cms.api.workteam;

import com.imanage.cms.exceptions.workteam.WorkteamException;
import java.util.*;

/** A named access policy of a workspace: a default level plus levels for given trustees. */
public class SecurityPolicy extends Item {
    /** Access levels, each including the ones with lower codes. */
    public enum Access {
        NO_ACCESS(0), VIEW(1), MODIFY_CHILDREN(2), MODIFY(3), DELETE(4), FULL_CONTROL(5);
        private final int code;
        Access(int code) { this.code = code; }
        public int getCode() { return code; }
    }

    private Access defaultLevel = Access.NO_ACCESS;
    private final Map<Trustee, Access> levels = new LinkedHashMap<Trustee, Access>();

    SecurityPolicy(Library library, Workspace workspace) { super(library, workspace); }

    public Access getDefaultLevel() throws WorkteamException { return defaultLevel; }
    public void setDefaultLevel(Access level) throws WorkteamException { defaultLevel = level; }
    public void addTrusteeAccess(Trustee trustee, Access level) throws WorkteamException { levels.put(trustee, level); }

    /** True when the user, directly or through a group or domain, has at least the given access. */
    public boolean resolveTrusteeAccess(Access access, User user) throws WorkteamException {
        Access best = levels.get(user);
        if (best == null) {
            for (Map.Entry<Trustee, Access> e : levels.entrySet())
                if (e.getKey() instanceof TrusteeContainer && ((TrusteeContainer) e.getKey()).members.contains(user)
                        && (best == null || e.getValue().code > best.code)) best = e.getValue();
        }
        if (best == null) best = defaultLevel;
        return best.code >= access.code;
    }

    public void update() throws WorkteamException {
        modifiedDate = new Date();
        saved = new HashMap<String, Object>(props);
        if (!stored) {
            stored = true;
            ((Workspace) parent).policies.add(this);
            synchronized (library.store) { library.store.items.put(id, this); }
        }
    }
}
