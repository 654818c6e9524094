/*
 * Checks that ImportOptions.clone gives an independent copy. Changing Project's import option and
 * Activity's delete-unreferenced flag on the copy leaves the original at UPDATE_EXISTING and
 * false.
 */
package com.pelsavia.integration.client.xml.importer;

import static org.junit.Assert.*;

import org.junit.Test;

public class ImportOptionsTest {
    @Test
    public void changingACloneLeavesTheOriginalAlone() throws Exception {
        ImportOptions original = new ImportOptions();
        original.setImportOption("Project", false, ImportOption.UPDATE_EXISTING);

        ImportOptions copy = (ImportOptions) original.clone();
        copy.setImportOption("Project", false, ImportOption.CREATE_NEW);
        copy.setDeleteUnreferenced("Activity", true);

        assertEquals(ImportOption.UPDATE_EXISTING, original.getImportOption("Project", false));
        // Activity was never set on the original, so this reads the unset value, false.
        assertFalse(original.isDeleteUnreferenced("Activity"));
        assertEquals(ImportOption.CREATE_NEW, copy.getImportOption("Project", false));
        assertTrue(copy.isDeleteUnreferenced("Activity"));
    }
}
