/*
 * Adds two dynamic fields to a def built on the account def and checks that each is found by its
 * own sequence number, so the second add neither reuses nor shifts the first's number.
 */
package com.pelsavia.bo.defs;

import static org.junit.Assert.*;

import com.pelsavia.bo.schema.def.AccountDef;

import org.junit.Test;

public class DynamicBusinessObjectDefTest {
    @Test
    public void addedDynamicFieldIsFoundByItsId() {
        DynamicBusinessObjectDef def = new DynamicBusinessObjectDef(AccountDef.ACCOUNT_DEF);
        FieldDef first = def.addDynamicField("Extra1", "=account.acct_id", 4010, "account");
        // Same type and table as the first field; only the name and expression differ.
        FieldDef second = def.addDynamicField("Extra2", "=account.acct_name", 4010, "account");
        assertEquals("Extra1", def.getFieldName(first.sequenceNo));
        assertEquals("Extra2", def.getFieldName(second.sequenceNo));
    }
}
