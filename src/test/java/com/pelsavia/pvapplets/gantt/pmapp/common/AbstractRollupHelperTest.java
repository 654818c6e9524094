/*
 * Checks that a SUM rollup returns the other operand when either side is NaN, whichever argument
 * position the NaN is in.
 */
package com.pelsavia.pvapplets.gantt.pmapp.common;

import static org.junit.Assert.*;

import org.junit.Test;

import com.pelsavia.bo.support.FieldRollupType;

public class AbstractRollupHelperTest {
    @Test
    public void sumSkipsAnInvalidValueOnEitherSide() {
        assertEquals(5.0, AbstractRollupHelper.rollupField(5.0, Double.NaN, FieldRollupType.SUM));
        assertEquals(5.0, AbstractRollupHelper.rollupField(Double.NaN, 5.0, FieldRollupType.SUM));
    }
}
