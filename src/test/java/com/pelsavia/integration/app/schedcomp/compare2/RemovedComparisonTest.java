package com.pelsavia.integration.app.schedcomp.compare2;

import static org.junit.Assert.*;

import com.pelsavia.integration.app.schedcomp.comparators.ProjectActivityAddedComparator;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class RemovedComparisonTest {
    @Test
    public void compareLeavesTheLeftMapWhole() throws Exception {
        Map left = new HashMap();
        left.put("A1", "left activity");
        Map right = new HashMap();
        right.put("A1", "right activity");
        RemovedComparison comparison = new ProjectActivityAddedComparator();
        comparison.setLeftObjects(Arrays.asList(new Object[] {null, left}));
        comparison.setRightObjects(Arrays.asList(new Object[] {null, right}));
        comparison.compare();
        assertEquals("left activity", left.get("A1"));
        assertEquals(1, right.size());
    }
}
