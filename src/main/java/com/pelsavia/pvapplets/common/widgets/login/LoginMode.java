package com.pelsavia.pvapplets.common.widgets.login;

/**
 * This enum captures the possible login modes used by micro clients
 */
public enum LoginMode {
    /**
     * Constant order fixes each ordinal, so reordering changes ordinal() and compareTo results.
     */
    REGULAR, LDAP, SSO
}
