/*
 * Reports that a schema cannot be upgraded from its installed version. The constructor takes the
 * install version first, but the localized message receives the installed version first.
 */
package com.pelsavia.database.tools.dbmt.actions;

import com.pelsavia.database.common.locale.StringLocalizer;

public class NoUpgradePathFromVersion extends Exception {

    public NoUpgradePathFromVersion(String installSchemaVersion, String installedVersion) {
        m_currentSchema = installSchemaVersion;
        m_installedSchema = installedVersion;
    }

    public String getLocalizedMessage() {
        return StringLocalizer.get("dbmt.error.install.nopugradepath", new String[] {
            m_installedSchema, m_currentSchema });
    }

    private final String m_currentSchema;
    private final String m_installedSchema;

}
