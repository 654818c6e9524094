/*
 * Checks that BONode.getObjectIdObject builds the composite ObjectId of a ProjectResourceQuantity
 * from its three key fields. The resource id becomes an Integer, and the week and month start
 * texts become dates through XSDHelper.
 */
package com.pelsavia.integration.client.xml.importer;

import static org.junit.Assert.*;

import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.helper.BOHelperMap;
import com.pelsavia.integration.util.XSDHelper;

import org.junit.Test;

public class BONodeTest {
    @Test
    public void projectResourceQuantityIdIsBuiltFromItsThreeKeyFields() throws Exception {
        InternalBOHelper<? extends BusinessObject> helper =
            (InternalBOHelper<? extends BusinessObject>) BOHelperMap.getBOHelper("ProjectResourceQuantity");
        BONode node = new BONode("ProjectResourceQuantity");
        node.setValue("ProjectResourceObjectId", "4711");
        node.setValue("WeekStartDate", "2020-03-02T00:00:00");
        node.setValue("MonthStartDate", "2020-03-01T00:00:00");

        ObjectId id = node.getObjectIdObject(helper);
        assertNotNull(id);
        // The expected key holds 4711, then the week start, then the month start, so the id has to
        // keep that order of the three fields.
        assertEquals(new ObjectId(new Object[] {Integer.valueOf(4711),
            XSDHelper.getDateFromString("2020-03-02T00:00:00"),
            XSDHelper.getDateFromString("2020-03-01T00:00:00")}), id);
    }
}
