/*
 * Checks that compare() on an AddedComparison and on a RemovedComparison leaves both input maps
 * unchanged. Each side gets a two-element list whose second element is a map that holds activity
 * A1 with a different value on each side. After compare, the map on the named side still holds its
 * own A1 value, and the other map still has one entry.
 */
package com.pelsavia.integration.app.schedcomp.compare2;

import static org.junit.Assert.*;

import com.pelsavia.integration.app.schedcomp.comparators.ProjectActivityAddedComparator;
import com.pelsavia.integration.app.schedcomp.comparators.ProjectActivityDeletedComparator;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class AddedComparisonTest {
    @Test
    public void addedComparisonLeavesTheRightMapWhole() throws Exception {
        Map left = new HashMap();
        left.put("A1", "left activity");
        Map right = new HashMap();
        right.put("A1", "right activity");
        // The deleted comparator is used through its AddedComparison type.
        AddedComparison comparison = new ProjectActivityDeletedComparator();
        // The first element is null, and only the second carries the map of activities.
        comparison.setLeftObjects(Arrays.asList(new Object[] {null, left}));
        comparison.setRightObjects(Arrays.asList(new Object[] {null, right}));
        comparison.compare();
        // The right map must keep its own value for A1, not receive the left one.
        assertEquals("right activity", right.get("A1"));
        assertEquals(1, left.size());
    }

    @Test
    public void removedComparisonLeavesTheLeftMapWhole() throws Exception {
        Map left = new HashMap();
        left.put("A1", "left activity");
        Map right = new HashMap();
        right.put("A1", "right activity");
        RemovedComparison comparison = new ProjectActivityAddedComparator();
        comparison.setLeftObjects(Arrays.asList(new Object[] {null, left}));
        comparison.setRightObjects(Arrays.asList(new Object[] {null, right}));
        comparison.compare();
        // This mirrors the first test with the sides swapped.
        assertEquals("left activity", left.get("A1"));
        assertEquals(1, right.size());
    }
}
