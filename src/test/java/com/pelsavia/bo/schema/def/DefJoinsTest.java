/*
 * Pins join and lookup details of several schema definitions. The assignment and project view
 * users join on the view key, the contract's primary contact join uses the contractor primary
 * contact field, and WbsId resolves by name in portal settings.
 */
package com.pelsavia.bo.schema.def;

import static org.junit.Assert.*;

import org.junit.Test;

public class DefJoinsTest {
    @Test
    public void assignmentViewJoinMatchesTheViewKey() throws Exception {
        // With a null second argument, the expected join text is the placeholder form with a ?
        // parameter.
        assertEquals("viewpref.view_pref_id=?", AssignmentViewUsersDef.ASSIGNMENTVIEWUSERS_DEF
                .objectIdToString("AssignmentView", null));
    }

    @Test
    public void projectViewJoinMatchesTheViewKey() throws Exception {
        assertEquals("viewpref.view_pref_id=?", ProjectViewUsersDef.PROJECTVIEWUSERS_DEF
                .objectIdToString("ProjectView", null));
    }

    @Test
    public void contractorPrimaryContactJoinKeysOnThePrimaryContact() {
        assertEquals(ContractDef.ID_ContractorPrimaryContactId, ContractDef.CONTRACT_DEF
                .getJoinedObjectDef("ContractorPrimaryContact").getSourceJoinFieldIds()[0]);
    }

    @Test
    public void projPortalSettingsFindsWbsIdByName() {
        assertEquals(ProjPortalSettingsDef.ID_WbsId,
                ProjPortalSettingsDef.PROJPORTALSETTINGS_DEF.getFieldId("WbsId"));
    }
}
