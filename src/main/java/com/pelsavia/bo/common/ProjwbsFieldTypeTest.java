/*
 * Checks two flag combinations of determineProjectWBSFieldType directly, with no row set or data
 * access involved.
 */
package com.pelsavia.bo.common;

import org.junit.Assert;
import org.junit.Test;

public class ProjwbsFieldTypeTest {

    @Test
    public void testDetermineProjectWBSFieldTypeHasCommon() {
        int type = ProjwbsFieldType.OTHER;
        boolean hasCommonField = true;

        boolean hasWbsField = false;
        boolean hasProjectField = true;

        boolean hasProjectUDFField = false;
        boolean hasWbsUDFField = false;

        // With a common field and a project field but no WBS field, the branch that requires no
        // common field is skipped, and the last branch, with no UDFs, gives PROJECT_OR_WBS.
        type = ProjwbsFieldType.determineProjectWBSFieldType(type, hasCommonField, 
                										   hasWbsUDFField, hasProjectUDFField, 
                										   hasWbsField, hasProjectField);
        Assert.assertEquals(ProjwbsFieldType.PROJECT_OR_WBS, type);
    }

    @Test
    public void testDetermineProjectWBSFieldTypeHasProject() {
        int type = ProjwbsFieldType.OTHER;
        boolean hasCommonField = false;

        boolean hasWbsField = false;
        boolean hasProjectField = true;

        boolean hasProjectUDFField = false;
        boolean hasWbsUDFField = false;

        // Without the common field, the same flags take the project-only branch.
        type = ProjwbsFieldType.determineProjectWBSFieldType(type, hasCommonField, 
                										   hasWbsUDFField, hasProjectUDFField, 
                										   hasWbsField, hasProjectField);
        Assert.assertEquals(ProjwbsFieldType.PROJECT_ONLY, type);
    }

}
