/*
 * Checks that ImportParameters.clone yields an independent copy. Changing Activity's option to
 * KEEP_EXISTING and setting Relationship's delete-unreferenced flag on the copy leave the original
 * at UPDATE_EXISTING and false.
 */
package com.pelsavia.integration.client.xml.xmlimporter.param;

import static org.junit.Assert.*;

import com.pelsavia.integration.client.xml.xmlimporter.ImportOption;

import org.junit.Test;

public class ImportParametersTest {
    @Test
    public void changingACloneLeavesTheOriginalAsItWas() throws Exception {
        ImportParameters original = new ImportParameters();
        original.setImportOption("Activity", true, ImportOption.UPDATE_EXISTING);

        ImportParameters copy = (ImportParameters) original.clone();
        copy.setImportOption("Activity", true, ImportOption.KEEP_EXISTING);
        copy.setDeleteUnreferenced("Relationship", true);

        assertEquals(ImportOption.KEEP_EXISTING, copy.getImportOption("Activity", true));
        assertEquals(ImportOption.UPDATE_EXISTING, original.getImportOption("Activity", true));
        // Relationship was set only on the copy, so the original still reads false.
        assertFalse(original.getDeleteUnreferenced("Relationship"));
    }
}
