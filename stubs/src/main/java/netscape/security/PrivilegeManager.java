// Stands in for the Netscape browser VM's security API (netscape.security).
package netscape.security;

/** Grants a named privilege when no security manager forbids everything outside the sandbox. */
public final class PrivilegeManager {
    private PrivilegeManager() { }

    @SuppressWarnings("removal")
    public static void enablePrivilege(String target) {
        SecurityManager sm = System.getSecurityManager();
        if (sm == null) return;
        try {
            sm.checkPermission(new java.security.AllPermission());
        } catch (SecurityException e) {
            throw new ForbiddenTargetException(target);
        }
    }
}
