package com.pelsavia.pvapplets.common.doublepicklist;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class UtilTest {
    @Test
    public void anEmptyNameKeepsTheFollowingPairsTogether() {
        List<String>[] lists = Util.parseInput("1\u0001\u00012\u0001Two");
        assertEquals(Arrays.asList("1", "2"), lists[0]);
        assertEquals(Arrays.asList("", "Two"), lists[1]);
    }
}
