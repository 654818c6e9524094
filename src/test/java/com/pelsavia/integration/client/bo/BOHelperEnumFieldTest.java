/*
 * Checks that BOHelper.setValue turns file text into an enum constant for Risk.Type and
 * ActivityUpdate.Status. The text may be the constant's display name or its number, and
 * getValueAsObject must then return that very constant, which is why the test uses assertSame.
 */
package com.pelsavia.integration.client.bo;

import static org.junit.Assert.*;

import com.pelsavia.integration.client.bo.enm.ApprovalStatus;
import com.pelsavia.integration.client.bo.enm.RiskType;
import com.pelsavia.integration.client.bo.helper.BOHelperMap;

import org.junit.Test;

public class BOHelperEnumFieldTest {
    /** The import and the update programs set enum fields from file text, by name or by number. */
    @Test
    public void enumFieldsAreSetFromTheirNameOrNumber() throws Exception {
        BOHelper risk = BOHelperMap.getBOHelper("Risk");
        BusinessObject r = risk.newBusinessObject(null);
        risk.setValue(r, "Type", "Threat");
        assertSame(RiskType.THREAT, risk.getValueAsObject(r, "Type"));
        // The number "0" gives the same THREAT constant that the name "Threat" gave.
        risk.setValue(r, "Type", "0");
        assertSame(RiskType.THREAT, risk.getValueAsObject(r, "Type"));

        BOHelper update = BOHelperMap.getBOHelper("ActivityUpdate");
        BusinessObject u = update.newBusinessObject(null);
        update.setValue(u, "Status", "Held");
        assertSame(ApprovalStatus.HELD, update.getValueAsObject(u, "Status"));
        // A number picks its own constant: "2" gives APPROVED even though the field last held
        // HELD, so the second setValue replaces the first.
        update.setValue(u, "Status", "2");
        assertSame(ApprovalStatus.APPROVED, update.getValueAsObject(u, "Status"));
    }
}
