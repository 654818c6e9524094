package com.pelsavia.pvapplets.timesheetapproval;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import com.pelsavia.pvapplets.common.widgets.treetable.BOTreeTableNode;
import com.pelsavia.pvapplets.common.widgets.treetable.BOTreeTableNodeImpl;

/**
 * Builds a root with three groups, each holding one empty child, and sorts by name. Every node has
 * the same unset fields, so the groups compare equal and must keep their insertion order.
 */
public class TimesheetTreeSorterTest {
    @Test
    public void sortingKeepsTheOrderOfGroupsThatCompareEqual() {
        BOTreeTableNodeImpl root = new BOTreeTableNodeImpl();
        List<BOTreeTableNode> groups = new ArrayList<BOTreeTableNode>();
        for (int i = 0; i < 3; i++) {
            BOTreeTableNodeImpl group = new BOTreeTableNodeImpl();
            group.addChild(new BOTreeTableNodeImpl());
            root.addChild(group);
            groups.add(group);
        }
        // sort must report true for this tree.
        assertTrue(new TimesheetTreeSorter(Arrays.asList("name")).sort(root, "name", true));
        // The children must still be in the order the groups were added, the same list as groups.
        assertEquals(groups, root.getChildren());
    }
}
