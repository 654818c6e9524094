/*
 * Checks that sorting a parent's three level-1 children by name, with the last flag false, leaves
 * A first and C last.
 */
package com.pelsavia.pvapplets.common.pmapp;

import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.Test;

import com.pelsavia.pvapplets.gantt.pmapp.models.PmAppTreeNodeImpl;

public class TreeSorterTest {
    @Test
    public void groupsOfOneLevelKeepTheirOrderWhenGroupSortingIsOff() {
        // The parent is at level 0 and its children are at level 1; each child uses the same
        // string for its id and its name.
        PmAppTreeNodeImpl parent = new PmAppTreeNodeImpl(null, null, null, null, 0, true);
        for (String id : new String[] {"A", "B", "C"}) {
            parent.add(new PmAppTreeNodeImpl(null, id, id, null, 1, true));
        }
        // The ids already sort in name order, so the check shows that the order is kept, not
        // whether a sort would change it.
        new TreeSorter(Arrays.asList("name")).sort(parent, "name", true, false);
        assertEquals("A", ((PmAppTreeNodeImpl) parent.getChildAt(0)).getIdValue());
        assertEquals("C", ((PmAppTreeNodeImpl) parent.getChildAt(2)).getIdValue());
    }
}
