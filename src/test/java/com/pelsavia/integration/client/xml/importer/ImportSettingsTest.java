/*
 * Checks that ImportSettings.clone gives an independent copy. A new import option for Project and
 * a delete-unreferenced flag for Activity, both set on the copy, must not reach the original.
 */
package com.pelsavia.integration.client.xml.importer;

import static org.junit.Assert.*;

import org.junit.Test;

public class ImportSettingsTest {
    @Test
    public void changingACloneLeavesTheOriginalAlone() throws Exception {
        ImportSettings original = new ImportSettings();
        original.setImportOption("Project", false, ImportOption.UPDATE_EXISTING);

        ImportSettings copy = (ImportSettings) original.clone();
        copy.setImportOption("Project", false, ImportOption.CREATE_NEW);
        copy.setDeleteUnreferenced("Activity", true);

        assertEquals(ImportOption.UPDATE_EXISTING, original.getImportOption("Project", false));
        // The original never set Activity, so the copy's call must not have added an entry to it.
        assertFalse(original.getDeleteUnreferenced("Activity"));
        assertEquals(ImportOption.CREATE_NEW, copy.getImportOption("Project", false));
        assertTrue(copy.getDeleteUnreferenced("Activity"));
    }
}
