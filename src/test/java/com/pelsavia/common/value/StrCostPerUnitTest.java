/*
 * Checks that StrCostPerUnit values differing only in the case of the unit name are equal and hash
 * alike, so a HashSet keeps one of them.
 */
package com.pelsavia.common.value;

import java.util.HashSet;
import java.util.Set;

import org.junit.Assert;
import org.junit.Test;

public class StrCostPerUnitTest
{
    @Test
    public void testEqualValuesHashAlike()
    {
        StrCostPerUnit lower = new StrCostPerUnit("12.5", "qt_hour");
        StrCostPerUnit upper = new StrCostPerUnit("12.5", "QT_Hour");

        Assert.assertEquals(lower, upper);
        Assert.assertEquals(lower.hashCode(), upper.hashCode());

        Set<StrCostPerUnit> set = new HashSet<StrCostPerUnit>();
        set.add(lower);
        set.add(upper);
        // Had equals matched while hashCode differed, the set could hold both and report 2.
        Assert.assertEquals(1, set.size());
    }
}
