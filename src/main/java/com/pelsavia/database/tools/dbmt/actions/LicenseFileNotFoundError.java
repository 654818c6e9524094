/*
 * Signals a missing license file. Only getLocalizedMessage produces text, built from a localized
 * template with the file name as its argument, since no message is passed to Exception.
 */
package com.pelsavia.database.tools.dbmt.actions;

import com.pelsavia.database.common.locale.StringLocalizer;

public class LicenseFileNotFoundError extends Exception {
    private static final long serialVersionUID = -2858761859217548576L;

    public LicenseFileNotFoundError(String licenseFileName) {
        m_licenseFileName = licenseFileName;
    }

    public String getLocalizedMessage() {
        return StringLocalizer.get("dbmt.error.licensefilenotfound",
            new String[] { m_licenseFileName });
    }

    private final String m_licenseFileName;
}
