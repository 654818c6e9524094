/*
 * Checks how import/export settings read from system properties expand grouped project ids in
 * import mode. A comma group of import ids repeats its export id once per member and pads the
 * option list with 0, while the raw import string keeps its commas.
 */
package com.pelsavia.integration.app.importexport;

import static org.junit.Assert.*;

import org.junit.Test;

public class ImportExportSettingsTest {
    static final String[] KEYS = {"importexport.mode", "export.projectid", "import.projectid", "importexport.projectoption"};

    @Test
    public void importGroupsRepeatTheirExportIdAndPadTheirOption() {
        String[] values = {"IMPORT", "X:Y", "A,B:C", "U,N"};
        for (int i = 0; i < KEYS.length; i++)
            System.setProperty(KEYS[i], values[i]);
        try {
            ImportExportSettings s = new ImportExportSettings();
            s.loadFromSystemProperties();
            // Import groups A,B and C pair with export ids X and Y, so X repeats for A and B,
            // giving X:X:Y, and option U,N becomes U:0:N.
            assertEquals("X:X:Y", s.getExportProjectIds());
            assertEquals("U:0:N", s.getProjectOption());
            assertEquals("A:B:C", s.getImportProjectIds());
            assertEquals("A,B:C", s.getImportProjectIdsRaw());
            assertFalse(s.isExportMode());
            assertFalse(s.isUnzipMode());
        } finally {
            for (String k : KEYS)
                System.clearProperty(k);
        }
    }
}
