/*
 * Checks that a ProjectTreeItem reports the percent allocation its row holds when asked, not the
 * value the row held when the item was built.
 */
package com.pelsavia.pvapplets.rsrcplanning.guisupport;

import static org.junit.Assert.*;

import com.pelsavia.pvapplets.rsrcplanning.RsrcPlanApplicationImpl;
import com.pelsavia.to.treetable.data.RPGridRsrcRow;

import org.junit.Test;

public class AbstractTreeItemTest {
    @Test
    public void percentColumnShowsTheRowsCurrentAllocation() {
        // Constructed only for what its constructor does; the instance is discarded.
        new RsrcPlanApplicationImpl();
        RPGridRsrcRow row = new RPGridRsrcRow();
        row.setResourceId("R1");
        row.setPercentAllocation("25");
        ProjectTreeItem item = new ProjectTreeItem(row);
        // The row changes from 25 to 40 after the item exists, so the item must read 40.
        row.setPercentAllocation("40");
        assertEquals(40.0, item.getPercentAllocation().getAllocatedValue(), 0.0);
    }
}
