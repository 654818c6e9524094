/*
 * Checks that the subtree of the top WBS includes itself, its child and its grandchild when the
 * map lists the grandchild's link first.
 */
package com.pelsavia.summarizer.p7;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;

public class P7SummarizerWbsHierarchyTest {
    @Test
    public void topWbsSubTreeHoldsItselfWhenItsChildIsListedAfterTheGrandchild() {
        // LinkedHashMap fixes the iteration order: 1→2 is seen before 2→3.
        Map<Integer, Integer> childToParent = new LinkedHashMap<Integer, Integer>();
        childToParent.put(1, 2);
        childToParent.put(2, 3);
        P7SummarizerWbsHierarchy wbs = new P7SummarizerWbsHierarchy(childToParent);
        // The subtree of 3 is 3, its child 2 and grandchild 1.
        assertEquals(new HashSet<Integer>(Arrays.asList(1, 2, 3)), wbs.getWbsSubTreeIds(3));
    }
}
